package com.fennorio.shared.ui.text.messages;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class DistributionMessages {

	public static final String nothingToMergeMessage = "nothingToMergeMessage";
	public static final String nothingToRemoveMessage = "nothingToRemoveMessage";
}
