/*
 * Holds a public two-dimensional string array with no behavior of its own.
 */
package com.fennorio.client.transfer.model;

public class StringGrid {
	public String[][] cells;
}
