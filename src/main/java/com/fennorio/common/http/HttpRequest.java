package com.fennorio.common.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.common.AsiteException;
import com.fennorio.net.FormField;

/**
 * A plain HTTP request of the client: headers and form parameters (names and
 * values as given, in the order given; a name may repeat). It is sent by
 * com.fennorio.net.HttpResponse; then the answer's body is read with
 * getResponseStream(). A URL that is not absolute is resolved against the base
 * URI that UploadApplet.start hands to SettingsReader.initBaseUri.
 */
public class HttpRequest {
	protected static final String CHARSET = "UTF-8";

	private String url;
	private List<String[]> headers = new ArrayList<String[]>();
	protected List<FormField> parameters = new ArrayList<FormField>();
	protected int timeout;
	private HttpURLConnection connection;
	private InputStream responseStream;

	public HttpRequest(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	/** Connect and read time limit in milliseconds (0 = none). */
	public void setLimit(int millis) {
		this.timeout = millis;
	}

	public void addParameter(String name, String value) {
		parameters.add(new FormField(name, value));
	}

	public void setParameter(String name, String value) {
		addParameter(name, value);
	}

	public void setIntParameter(String name, int value) {
		addParameter(name, String.valueOf(value));
	}

	public void setFormFields(FormField[] fields) {
		for (int i = 0; i < fields.length; i++) {
			parameters.add(fields[i]);
		}
	}

	/**
	 * Sends the request (POST when it carries parameters, else GET) and
	 * returns the status code of the answer.
	 */
	public int perform(String sessionKey) throws IOException {
		close();
		URL target;
		try {
			target = new URL(url);
		} catch (MalformedURLException e) {
			URI base = SettingsReader.getCodeBaseUri();
			if (base == null || !base.isAbsolute()) {
				throw new AsiteException("no base URI to resolve " + url);
			}
			target = new URL(base.toURL(), url);
		}
		connection = (HttpURLConnection) target.openConnection();
		connection.setUseCaches(false);
		if (timeout > 0) {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
		}
		for (String[] header : headers) {
			if (header[0] != null && header[0].length() > 0) { // HTTP has no nameless header
				connection.setRequestProperty(header[0], header[1]);
			}
		}
		if (sessionKey != null) {
			connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionKey);
		}
		if (hasBody()) {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", getContentType());
			prepareBody(connection);
			OutputStream out = connection.getOutputStream();
			try {
				writeBody(out);
			} finally {
				out.close();
			}
		}
		int status = connection.getResponseCode();
		if (status == -1) {
			throw new AsiteException("no valid HTTP answer from " + target);
		}
		return status;
	}

	protected boolean hasBody() {
		return !parameters.isEmpty();
	}

	protected String getContentType() {
		return "application/x-www-form-urlencoded; charset=" + CHARSET;
	}

	protected void prepareBody(HttpURLConnection connection) {
	}

	protected void writeBody(OutputStream out) throws IOException {
		StringBuilder body = new StringBuilder();
		for (FormField field : parameters) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(text(field.getName()), CHARSET)).append('=')
					.append(URLEncoder.encode(text(field.getValue()), CHARSET));
		}
		out.write(body.toString().getBytes(CHARSET));
	}

	protected static String text(String s) {
		return s == null ? "" : s;
	}

	/** The body of the answer (for an error status, the error body). */
	public InputStream getResponseStream() throws IOException {
		if (responseStream == null) {
			if (connection == null) {
				throw new AsiteException("request not sent: " + url);
			}
			if (connection.getResponseCode() < 400) {
				responseStream = connection.getInputStream();
			} else {
				responseStream = connection.getErrorStream();
				if (responseStream == null) {
					responseStream = new ByteArrayInputStream(new byte[0]);
				}
			}
		}
		return responseStream;
	}

	public InputStream getInputStream() throws IOException {
		return getResponseStream();
	}

	public void release() {
		close();
	}

	public void close() {
		if (responseStream != null) {
			try {
				responseStream.close();
			} catch (IOException e) {
				// the answer is no longer needed
			}
			responseStream = null;
		}
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}
}
