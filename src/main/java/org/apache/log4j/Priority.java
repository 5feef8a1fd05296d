package org.apache.log4j;

/**
 * Type only: named by the log4j API filler methods of Logger.
 */
public class Priority {
}
