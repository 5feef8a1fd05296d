/*
 * Holds the client's shared string keys and two boolean switches; each string's value is its own
 * name, so a logged value reads as the constant that produced it.
 */
package com.fennorio.client.config.constants;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class AppConstants {

	public static final String APP_TITLE = "APP_TITLE";
	public static final String BASE_URL = "BASE_URL";
	public static final String DEFAULT_SETTING_VALUE = "DEFAULT_SETTING_VALUE";
	/**
	 * ProgressDialog passes this straight to JDialog as the window title, so its title bar shows
	 * the text DIALOG_TITLE; SelectionDialog hands it to WrapperDialog instead.
	 */
	public static final String DIALOG_TITLE = "DIALOG_TITLE";
	public static final String ERROR_TITLE = "ERROR_TITLE";
	public static final String FIXED_SELECTION_OPTION = "FIXED_SELECTION_OPTION";
	public static final String HEADER_PREFIX = "HEADER_PREFIX";
	public static final String HIDDEN_PURPOSE = "HIDDEN_PURPOSE";
	public static final String HIDDEN_PURPOSE_ALT = "HIDDEN_PURPOSE_ALT";
	public static final String ICON_LABEL_TEXT = "ICON_LABEL_TEXT";
	public static final String ICON_PATH = "ICON_PATH";
	public static final String IMAGE_PATH = "IMAGE_PATH";
	public static final String INFO_TITLE = "INFO_TITLE";
	public static final String MESSAGE_TITLE = "MESSAGE_TITLE";
	public static final String OPTION_A = "OPTION_A";
	public static final String OPTION_B = "OPTION_B";
	public static final String OPTION_C = "OPTION_C";
	public static final String OPTION_D = "OPTION_D";
	public static final String OPTION_MULTIPLE = "OPTION_MULTIPLE";
	public static final String OPTION_NONE = "OPTION_NONE";
	public static final String OPTION_SINGLE = "OPTION_SINGLE";
	public static final String PASSIVE_PURPOSE = "PASSIVE_PURPOSE";
	public static final String PASSIVE_PURPOSE_ALT = "PASSIVE_PURPOSE_ALT";
	public static final String PRESET_PURPOSE = "PRESET_PURPOSE";
	public static final String PRIMARY_CREATION_PURPOSE = "PRIMARY_CREATION_PURPOSE";
	public static final String PURPOSE_PRIMARY = "PURPOSE_PRIMARY";
	public static final String PURPOSE_SECONDARY = "PURPOSE_SECONDARY";
	/**
	 * A compile-time constant: javac copies its value into each class that reads it, so changing
	 * it takes effect there only after those classes are recompiled, and the same holds for every
	 * constant here.
	 */
	public static final boolean RESOLVE_VIA_PARENT_PATH = false;
	public static final String ROW_STATE_OPTION = "ROW_STATE_OPTION";
	public static final String SECONDARY_CREATION_PURPOSE = "SECONDARY_CREATION_PURPOSE";
	public static final String SECOND_METHOD_PURPOSE = "SECOND_METHOD_PURPOSE";
	public static final String SECOND_METHOD_PURPOSE_ALT = "SECOND_METHOD_PURPOSE_ALT";
	public static final String SKIP_EXPORT_OTHER_PURPOSE = "SKIP_EXPORT_OTHER_PURPOSE";
	public static final String SKIP_EXPORT_PURPOSE = "SKIP_EXPORT_PURPOSE";
	public static final String STANDARD_PURPOSE = "STANDARD_PURPOSE";
	public static final String STANDARD_PURPOSE_ALT = "STANDARD_PURPOSE_ALT";
	public static final String STATUS_LABEL_TEXT = "STATUS_LABEL_TEXT";
	public static final String STYLE_PRIMARY = "STYLE_PRIMARY";
	public static final String STYLE_SECONDARY = "STYLE_SECONDARY";
	public static final String STYLE_TERTIARY = "STYLE_TERTIARY";
	/**
	 * TITLE and title differ only in case, so equalsIgnoreCase counts them as equal while equals
	 * does not.
	 */
	public static final String TITLE = "TITLE";
	public static final String TRANSMIT_PURPOSE = "TRANSMIT_PURPOSE";
	public static final String TRANSMIT_PURPOSE_ALT = "TRANSMIT_PURPOSE_ALT";
	/**
	 * appTitle and APP_TITLE differ in case and by the underscore, so even equalsIgnoreCase tells
	 * them apart; the other lowercase keys relate to their uppercase kin in the same way.
	 */
	public static final String appTitle = "appTitle";
	public static final String dataHome = "dataHome";
	public static final String defaultRootPath = "defaultRootPath";
	public static final String iconHome = "iconHome";
	public static final String title = "title";
	/**
	 * Compile-time false, inlined into readers just like RESOLVE_VIA_PARENT_PATH.
	 */
	public static final boolean useSessionRoot = false;
}
