/*
 * String keys for the client's table columns, one public constant per column. Each value is the
 * constant's own name spelled out, so a key reads the same in logs, maps and comparisons as it
 * does in code.
 */
package com.fennorio.client.ui.labels;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class ColumnTitles {

	/**
	 * These are compile-time constants, so their literal values are copied into every class that
	 * reads them.
	 */
	public static final String DATE_COLUMN = "DATE_COLUMN";
	public static final String ICON_COLUMN_1 = "ICON_COLUMN_1";
	public static final String ICON_COLUMN_3 = "ICON_COLUMN_3";
	public static final String ICON_COLUMN_4 = "ICON_COLUMN_4";
	public static final String LABEL_COLUMN = "LABEL_COLUMN";
	public static final String STATUS_COLUMN = "STATUS_COLUMN";
	public static final String TEXT_COLUMN_10 = "TEXT_COLUMN_10";
	public static final String TEXT_COLUMN_12 = "TEXT_COLUMN_12";
	public static final String TEXT_COLUMN_13 = "TEXT_COLUMN_13";
	public static final String TEXT_COLUMN_5 = "TEXT_COLUMN_5";
	public static final String TEXT_COLUMN_6 = "TEXT_COLUMN_6";
	public static final String TEXT_COLUMN_7 = "TEXT_COLUMN_7";
	public static final String TEXT_COLUMN_8 = "TEXT_COLUMN_8";
	public static final String TEXT_COLUMN_9 = "TEXT_COLUMN_9";
}
