package com.fennorio.task;

import java.util.Map;

/**
 * Plain holder for one request's settings. Every field starts null, and no setter checks its
 * value.
 */
public class TaskConfig {

	private String title;
	private String url;
	private String token;
	/**
	 * Raw map with no key or value types, so callers must agree on what it holds.
	 */
	private Map headers;
	private String path;
	private String body;
	private String method;
	private String host;
	private String contentType;

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * @param path
	 *            the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @return the headers
	 */
	public Map getHeaders() {
		// Returns the stored map itself, not a copy, and is null if never set.
		return headers;
	}

	/**
	 * @param contentType
	 *            the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @param host
	 *            the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param method
	 *            the method to set
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @param headers
	 *            the headers to set
	 */
	public void setHeaders(Map headers) {
		// Keeps the caller's map itself, so later changes to it show here.
		this.headers = headers;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

}
