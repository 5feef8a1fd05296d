package com.fennorio.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * A request whose form fields are written one after another, in the order
 * given (see com.fennorio.common.http.SessionHandle). The callers use several
 * names for the same steps; all of them are here.
 */
public interface RequestWriter {

	/* form-field arrays */
	void setFields(FormField[] fields);

	void putAll(FormField[] fields);

	void addFields(FormField[] fields);

	/* string fields */
	void addField(String name, String value);

	void put(String name, String value);

	void addParam(String name, String value);

	void writeField(String name, String value);

	/* number and flag fields */
	void addIntField(String name, int value);

	void addIntParam(String name, int value);

	void addLongParam(String name, long value);

	void addBooleanParam(String name, boolean value);

	/** Connect and read timeout in milliseconds. */
	void setTimeout(int millis);

	String describe();

	/** The body of the server's answer. */
	InputStream getInputStream() throws IOException;

	InputStream openStream() throws IOException;

	void close();
}
