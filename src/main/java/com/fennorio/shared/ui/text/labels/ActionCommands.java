/*
 * Eighteen UI label and action-command keys, each a String equal to its field name. In the
 * document's distribution tests, the page's action listener receives ITEM_SINGULAR as an event
 * command, so values must stay as listeners compare them. Being compile-time constants, changed
 * values reach callers only after recompiling.
 */
package com.fennorio.shared.ui.text.labels;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class ActionCommands {

	public static final String ACTION_LIST = "ACTION_LIST";
	public static final String BROWSE_FOLDER = "BROWSE_FOLDER";
	public static final String BROWSE_LABEL = "BROWSE_LABEL";
	public static final String BROWSE_LABEL_PURPOSE = "BROWSE_LABEL_PURPOSE";
	public static final String BUTTON_LABEL = "BUTTON_LABEL";
	public static final String CAPTION = "CAPTION";
	public static final String CONNECTION = "CONNECTION";
	public static final String DATE = "DATE";
	public static final String DATE_FILTER = "DATE_FILTER";
	public static final String EDITABLE_COLUMN = "EDITABLE_COLUMN";
	public static final String FOOTER = "FOOTER";
	public static final String ITEM_PLURAL = "ITEM_PLURAL";
	public static final String ITEM_SINGULAR = "ITEM_SINGULAR";
	public static final String MODE_BUTTON_LABEL = "MODE_BUTTON_LABEL";
	public static final String MODE_CAPTION = "MODE_CAPTION";
	public static final String MODE_FOOTER = "MODE_FOOTER";
	public static final String MODE_TITLE = "MODE_TITLE";
	public static final String TITLE = "TITLE";
}
