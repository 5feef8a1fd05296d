/*
 * Checked exception for client failures, with an optional message.
 */
package com.fennorio.client.exception;

public class ClientException extends Exception  {

	public ClientException() {
		super();
	}

	public ClientException(String strMessage) {
		super(strMessage);
	}
}
