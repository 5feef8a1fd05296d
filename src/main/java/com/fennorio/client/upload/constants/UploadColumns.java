/*
 * Fixed string keys for the upload part of the client, and each value is the constant's own name.
 * As compile-time constants they are copied into every class that reads them, so changing a value
 * means recompiling those classes too.
 */
package com.fennorio.client.upload.constants;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class UploadColumns {

	public static final String DOCUMENT_TARGET = "DOCUMENT_TARGET";
	public static final String EXTRA_CHARS = "EXTRA_CHARS";
	public static final String FILE_NAME_CHARS = "FILE_NAME_CHARS";
	public static final String FILE_NAME_RULES = "FILE_NAME_RULES";
	public static final String FILE_RULES = "FILE_RULES";
	public static final String FILE_TYPES = "FILE_TYPES";
	public static final String FOLDER_TARGET = "FOLDER_TARGET";
	public static final String NOTES_CHARS = "NOTES_CHARS";
	public static final String NUMBER_CHARS = "NUMBER_CHARS";
	public static final String REFERENCE_CHARS = "REFERENCE_CHARS";
	public static final String TITLE_CHARS = "TITLE_CHARS";
}
