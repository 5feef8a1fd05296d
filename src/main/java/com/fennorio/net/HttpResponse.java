package com.fennorio.net;

import java.io.IOException;

import org.apache.log4j.Logger;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;

/**
 * The HTTP client of a LoginHelper: it sends a request and hands back the
 * status code of the answer; the answer's body is then read from the request.
 * The session key given to setValue goes with every request as a cookie.
 */
public class HttpResponse {
	private Logger logger = Logger.getLogger(getClass());
	private String sessionKey;

	public HttpResponse() {
	}

	public void setValue(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/** Sends the request; a failure of the exchange is thrown as an AsiteException. */
	public int execute(HttpRequest request) throws IOException {
		int status;
		try {
			status = request.perform(sessionKey);
		} catch (AsiteException e) {
			throw e;
		} catch (IOException e) {
			AsiteException failure = new AsiteException(e.toString());
			failure.initCause(e);
			throw failure;
		}
		logger.debug("HTTP " + status + " from " + request.getUrl());
		return status;
	}

	public int send(RequestWriter writer) throws IOException {
		return execute((HttpRequest) writer);
	}

	public int send(HttpRequest request) throws IOException {
		return execute(request);
	}

	public int send(SessionHandle request) throws IOException {
		return execute(request);
	}
}
