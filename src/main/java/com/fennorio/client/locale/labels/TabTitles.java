package com.fennorio.client.locale.labels;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class TabTitles {

	public static final String ATTACHMENTS_TAB = "ATTACHMENTS_TAB";
	public static final String DOCUMENTS_TAB = "DOCUMENTS_TAB";
}
