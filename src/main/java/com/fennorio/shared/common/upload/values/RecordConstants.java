package com.fennorio.shared.common.upload.values;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class RecordConstants {

	public static final String ACTION_TYPE = "ACTION_TYPE";
	public static final String UPLOAD_LABEL = "UPLOAD_LABEL";
}
