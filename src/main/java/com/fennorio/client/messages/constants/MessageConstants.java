package com.fennorio.client.messages.constants;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class MessageConstants {

	public static final String MESSAGE_LABEL_TEXT = "MESSAGE_LABEL_TEXT";
}
