/*
 * Checked exception for failed lookups, built from a message text alone.
 */
package com.fennorio.common.locator;

public class ServiceLocatorException extends Exception {

	public ServiceLocatorException(String message) {
		super(message);
	}
}
