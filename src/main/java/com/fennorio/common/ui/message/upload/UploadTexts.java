package com.fennorio.common.ui.message.upload;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class UploadTexts {

	public static final String QUEUED_MESSAGE = "QUEUED_MESSAGE";
}
