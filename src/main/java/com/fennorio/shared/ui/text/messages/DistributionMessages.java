/*
 * Eight distribution message keys, each valued with its own field name. The two lower-case fields
 * keep lower-case values, so any lookup by these keys must match that case exactly.
 */
package com.fennorio.shared.ui.text.messages;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class DistributionMessages {

	public static final String nothingToMergeMessage = "nothingToMergeMessage";
	public static final String nothingToRemoveMessage = "nothingToRemoveMessage";
	public static final String RESULT_TITLE = "RESULT_TITLE";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	public static final String RESULT_USER = "RESULT_USER";
	public static final String RESULT_DOCUMENT = "RESULT_DOCUMENT";
	public static final String RESULT_FOLDER = "RESULT_FOLDER";
	public static final String RESULT_OK = "RESULT_OK";
}
