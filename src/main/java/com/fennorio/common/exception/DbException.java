/*
 * Checked exception built from a message text alone.
 */
package com.fennorio.common.exception;

public class DbException extends Exception {

	public DbException(String message) {
		super(message);
	}
}
