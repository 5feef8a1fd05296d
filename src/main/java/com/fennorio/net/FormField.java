package com.fennorio.net;

/**
 * One form parameter (name and value) of a request. A name may be used by
 * several fields: the server then gets a multi-valued parameter.
 */
public class FormField {
	private String name;
	private String value;

	public FormField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
