/*
 * String constants naming upload message and header keys, each valued with its own field name, so
 * all thirteen stay distinct. As public static final Strings they are inlined into callers at
 * compile time, so changing a value reaches those callers only after they are recompiled.
 */
package com.fennorio.framework.resource.text.upload;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class ErrorMessages {

	public static final String CHECKEDOUT_HEADER = "CHECKEDOUT_HEADER";
	public static final String CHECKED_OUT_LIST_HEADER = "CHECKED_OUT_LIST_HEADER";
	public static final String DEACTIVATED_HEADER = "DEACTIVATED_HEADER";
	public static final String DEACTIVATED_LIST_HEADER = "DEACTIVATED_LIST_HEADER";
	public static final String DEFAULT_HEADER = "DEFAULT_HEADER";
	public static final String LINKED_HEADER = "LINKED_HEADER";
	public static final String LINKED_LIST_HEADER = "LINKED_LIST_HEADER";
	public static final String MODEL_MISSING_MESSAGE = "MODEL_MISSING_MESSAGE";
	public static final String NONEXISTING_HEADER = "NONEXISTING_HEADER";
	public static final String NONEXISTING_PROMPT = "NONEXISTING_PROMPT";
	public static final String PREVIEW_HEADER = "PREVIEW_HEADER";
	public static final String RESTRICTED_MESSAGE = "RESTRICTED_MESSAGE";
	public static final String SAME_NAME = "SAME_NAME";
}
