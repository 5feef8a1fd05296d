package com.fennorio.client.login.text;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class LoginMessages {

	public static final String ALREADY_LOGGED_IN = "ALREADY_LOGGED_IN";
	public static final String SESSION_OVERRIDDEN = "SESSION_OVERRIDDEN";
}
