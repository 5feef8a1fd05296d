package com.fennorio.common.exception;

/**
 * Thrown when a date text does not match its pattern.
 */
public class DateParseException extends Exception {

	public DateParseException(String message) {
		super(message);
	}
}
