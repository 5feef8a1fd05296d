package com.fennorio.common;

import java.io.IOException;

/**
 * Thrown by the client's HTTP layer (HttpResponse.execute / send) when a request
 * cannot be carried out or the server gives no valid HTTP answer.
 */
public class AsiteException extends IOException {

	public AsiteException(String message) {
		super(message);
	}
}
