/*
 * Checked ApplicationException built from a message text alone.
 */
package com.fennorio.common.exception;

public class ServiceException extends ApplicationException {

	public ServiceException(String message) {
		super(message);
	}
}
