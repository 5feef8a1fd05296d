/*
 * Checked exception, with or without a message, kept separate from ClientException.
 */
package com.fennorio.client.exception;

public class ClientStateException extends Exception{
	public ClientStateException(){
		super();
	}
	
	public ClientStateException(String strMessage) {
		super(strMessage);
	}
}
