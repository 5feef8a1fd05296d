/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.fennorio.common.exception;

public class ApplicationException extends Exception {

	public ApplicationException(String message) {
		super(message);
	}
}
