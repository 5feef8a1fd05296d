/*
 * Holds string keys for the header parts of a table view: a button, a state icon, a type icon and
 * numbered columns. Each value is spelled exactly like its constant's name, so a key read back as
 * text names its constant.
 */
package com.fennorio.client.view.constants;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class ViewConstants {

	public static final String HEADER_BUTTON = "HEADER_BUTTON";
	public static final String HEADER_COLUMN_2 = "HEADER_COLUMN_2";
	public static final String HEADER_COLUMN_4 = "HEADER_COLUMN_4";
	public static final String HEADER_COLUMN_5 = "HEADER_COLUMN_5";
	public static final String HEADER_COLUMN_6 = "HEADER_COLUMN_6";
	public static final String HEADER_COLUMN_7 = "HEADER_COLUMN_7";
	public static final String HEADER_COLUMN_8 = "HEADER_COLUMN_8";
	public static final String HEADER_COLUMN_9 = "HEADER_COLUMN_9";
	public static final String HEADER_STATE_ICON = "HEADER_STATE_ICON";
	public static final String HEADER_TYPE_ICON = "HEADER_TYPE_ICON";
}
