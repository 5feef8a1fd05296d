/*
 * Builds a multipart/form-data POST on top of HttpRequest. The base perform asks the hooks here in
 * turn: hasBody forces POST even without fields, getContentType names the boundary, prepareBody
 * switches to chunked streaming, and writeBody emits each entry of the shared parameters list as
 * one part in insertion order. At most one of those entries is the file part, and its bytes are
 * streamed from a stored offset. The many setters only forward to the base time limit or parameter
 * list, so the last time limit set wins.
 */
package com.fennorio.common.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.io.InputStream;
import java.net.URLConnection;

import com.fennorio.net.FormField;
import com.fennorio.net.RequestWriter;

/**
 * A multipart/form-data request: text fields in the order given, and at most
 * one file part, sent from a byte offset on (so that an upload can resume).
 */
public class SessionHandle extends HttpRequest implements RequestWriter {
	/**
	 * Fixed for the life of the instance, so every part and the closing delimiter use the same
	 * boundary as the Content-Type header.
	 */
	private String boundary = "----FennorioBoundary" + Long.toHexString(System.nanoTime());
	/**
	 * writeBody finds the file part by reference (==), so a text field with the same name and
	 * value is still written as text.
	 */
	private FormField filePart;
	private File file;
	private long offset;
	private boolean binary;

	public SessionHandle(String url) {
		super(url);
	}

	/**
	 * The long is narrowed to int, so values above Integer.MAX_VALUE wrap. A negative result makes
	 * perform set no time limit.
	 */
	public void setTimestamp(long millis) {
		setLimit((int) millis);
	}

	public void setReadTimeout(long millis) {
		setLimit((int) millis);
	}

	public void setRequestTimeout(int millis) {
		setLimit(millis);
	}

	public void setTimeout(int millis) {
		setLimit(millis);
	}

	public void setFields(FormField[] fields) {
		setFormFields(fields);
	}

	public void putAll(FormField[] fields) {
		setFormFields(fields);
	}

	public void addFields(FormField[] fields) {
		setFormFields(fields);
	}

	public void addPart(String name, String value) {
		addParameter(name, value);
	}

	public void addField(String name, String value) {
		addParameter(name, value);
	}

	public void put(String name, String value) {
		addParameter(name, value);
	}

	public void addParam(String name, String value) {
		addParameter(name, value);
	}

	public void writeField(String name, String value) {
		addParameter(name, value);
	}

	public void addIntField(String name, int value) {
		setIntParameter(name, value);
	}

	public void addIntParam(String name, int value) {
		setIntParameter(name, value);
	}

	public void addLongParam(String name, long value) {
		addParameter(name, String.valueOf(value));
	}

	public void addBooleanParam(String name, boolean value) {
		addParameter(name, String.valueOf(value));
	}

	/**
	 * Adds the file part (replacing an earlier one): the bytes of the file from
	 * offset on. binary sends it as application/octet-stream, else with the type
	 * guessed from its name.
	 */
	public void addFile(String name, File file, long offset, boolean binary) {
		// A second call takes the earlier file part out of the list. Only the last file given is
		// sent.
		if (filePart != null) {
			parameters.remove(filePart);
		}
		this.filePart = new FormField(name, file.getName());
		this.file = file;
		this.offset = offset;
		this.binary = binary;
		// Appended at the end, so the file part follows fields added before this call and precedes
		// fields added after it.
		parameters.add(filePart);
	}

	/**
	 * The count includes the file part. For example, two fields plus a file sent from byte 100
	 * give "... with 3 parts, file <path> from byte 100".
	 */
	public String describe() {
		return "multipart POST " + getUrl() + " with " + parameters.size() + " parts"
				+ (file == null ? "" : ", file " + file.getPath() + " from byte " + offset);
	}

	/**
	 * Only valid after perform; before that the base class throws because there is no connection.
	 */
	public InputStream openStream() throws IOException {
		return getResponseStream();
	}

	protected boolean hasBody() {
		return true;
	}

	protected String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	protected void prepareBody(HttpURLConnection connection) {
		// Chunked mode sends the body without a precomputed length, so a large file is not
		// buffered in memory first.
		connection.setChunkedStreamingMode(65536);
	}

	protected void writeBody(OutputStream out) throws IOException {
		for (FormField field : parameters) {
			StringBuilder head = new StringBuilder();
			head.append("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(quote(field.getName())).append('"');
			if (field == filePart) {
				// If binary is false and the name has no known extension, guessContentTypeFromName
				// returns null and the part falls back to application/octet-stream.
				String type = binary ? null : URLConnection.guessContentTypeFromName(file.getName());
				head.append("; filename=\"").append(quote(file.getName())).append("\"\r\n");
				head.append("Content-Type: ").append(type == null ? "application/octet-stream" : type);
				head.append("\r\n\r\n");
				out.write(head.toString().getBytes(CHARSET));
				writeFile(out);
			} else {
				// A null value is sent as an empty part body.
				head.append("\r\n\r\n").append(text(field.getValue()));
				out.write(head.toString().getBytes(CHARSET));
			}
			// Each part ends with CRLF before the next delimiter, as the multipart format
			// requires.
			out.write("\r\n".getBytes(CHARSET));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
	}

	private void writeFile(OutputStream out) throws IOException {
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			// An offset past the end of the file is accepted by seek; read then returns -1 at once
			// and the part is empty.
			if (offset > 0) {
				in.seek(offset);
			}
			byte[] buffer = new byte[65536];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}

	private static String quote(String s) {
		// Escapes quote, CR and LF so that a name cannot close the quoted value or break the
		// header line. A null name becomes "".
		return text(s).replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
	}
}
