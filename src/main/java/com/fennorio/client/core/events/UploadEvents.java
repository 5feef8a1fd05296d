/*
 * Defines the string keys of the client's messages and events, then sorts 33 of the 43 into four
 * topic groups, info, notice, alert and refresh, by which array holds them. Each value equals its
 * constant's name, and no key sits in two arrays, so a grouped topic belongs to exactly one group.
 */
package com.fennorio.client.core.events;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class UploadEvents {

	public static final String ABORT_MESSAGE = "ABORT_MESSAGE";
	/**
	 * ALERT_MESSAGE is in no topic array, ALERT_TOPICS included; the same holds for ABORT_MESSAGE,
	 * DOWNLOAD_REFUSED_MESSAGE, EXIT_MESSAGE, EXIT_NOTICE, FATAL_ERROR, FATAL_ERROR_MESSAGE,
	 * MESSAGE, NOTICE_MESSAGE and errorMessage.
	 */
	public static final String ALERT_MESSAGE = "ALERT_MESSAGE";
	public static final String ALERT_TOPIC = "ALERT_TOPIC";
	public static final String CLIENT_STATE_ERROR = "CLIENT_STATE_ERROR";
	public static final String DOWNLOAD_REFUSED_MESSAGE = "DOWNLOAD_REFUSED_MESSAGE";
	public static final String ERROR_EVENT = "ERROR_EVENT";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String ERROR_TOPIC = "ERROR_TOPIC";
	public static final String EXIT_MESSAGE = "EXIT_MESSAGE";
	public static final String EXIT_NOTICE = "EXIT_NOTICE";
	public static final String EXPECTED_ERROR = "EXPECTED_ERROR";
	public static final String FAILURE = "FAILURE";
	public static final String FATAL_ERROR = "FATAL_ERROR";
	public static final String FATAL_ERROR_MESSAGE = "FATAL_ERROR_MESSAGE";
	public static final String GENERAL_ERROR = "GENERAL_ERROR";
	public static final String GENERAL_FAILURE = "GENERAL_FAILURE";
	public static final String GENERIC_ERROR = "GENERIC_ERROR";
	public static final String HANDLED_ERROR = "HANDLED_ERROR";
	/**
	 * INFO_EVENT belongs to NOTICE_TOPICS, not INFO_TOPICS; a key's group comes from the arrays,
	 * not from its name.
	 */
	public static final String INFO_EVENT = "INFO_EVENT";
	public static final String INFO_MESSAGE = "INFO_MESSAGE";
	public static final String INFO_TOPIC = "INFO_TOPIC";
	public static final String INIT_ERROR = "INIT_ERROR";
	public static final String KNOWN_ERROR = "KNOWN_ERROR";
	public static final String KNOWN_ERROR_TOPIC = "KNOWN_ERROR_TOPIC";
	public static final String KNOWN_FAILURE = "KNOWN_FAILURE";
	public static final String MATCHED_ERROR = "MATCHED_ERROR";
	public static final String MESSAGE = "MESSAGE";
	public static final String NOTICE_MESSAGE = "NOTICE_MESSAGE";
	public static final String NOTICE_TOPIC = "NOTICE_TOPIC";
	public static final String RECOGNIZED_FAILURE = "RECOGNIZED_FAILURE";
	public static final String REFRESH_TOPIC = "REFRESH_TOPIC";
	public static final String SESSION_ERROR = "SESSION_ERROR";
	public static final String STATUS_MESSAGE = "STATUS_MESSAGE";
	public static final String UNEXPECTED_ERROR = "UNEXPECTED_ERROR";
	public static final String UPDATE_FAILED = "UPDATE_FAILED";
	public static final String UPDATE_REJECTED = "UPDATE_REJECTED";
	public static final String UPLOAD_ERROR = "UPLOAD_ERROR";
	public static final String UPLOAD_STATUS_FAILED = "UPLOAD_STATUS_FAILED";
	public static final String UPLOAD_STATUS_UNAVAILABLE = "UPLOAD_STATUS_UNAVAILABLE";
	public static final String USER_AUTHENTICATION_FAILED = "USER_AUTHENTICATION_FAILED";
	public static final String WARNING_MESSAGE = "WARNING_MESSAGE";
	public static final String WRONG_URL_PASSED = "WRONG_URL_PASSED";
	/**
	 * A value separate from ERROR_MESSAGE; only ERROR_MESSAGE is an alert topic.
	 */
	public static final String errorMessage = "errorMessage";

	/*
	 * The join of the published topics with MessageDialogSubscriber (ClientSession subscribes it to all of them):
	 * each published topic opens the dialog of its group. A "known" error (the exception message is one of the
	 * two the publishers test) opens the notice, any other error the alert.
	 */
	public static final String[] INFO_TOPICS = { INFO_TOPIC, INFO_MESSAGE };
	/**
	 * Fourteen keys. A new topic has to be put into exactly one of the four arrays, or it joins no
	 * group.
	 */
	public static final String[] NOTICE_TOPICS = { NOTICE_TOPIC, WARNING_MESSAGE, INFO_EVENT, KNOWN_ERROR,
			KNOWN_ERROR_TOPIC, KNOWN_FAILURE, RECOGNIZED_FAILURE, HANDLED_ERROR, EXPECTED_ERROR, MATCHED_ERROR,
			SESSION_ERROR, UPDATE_REJECTED, USER_AUTHENTICATION_FAILED, UPLOAD_STATUS_UNAVAILABLE };
	/**
	 * Fifteen keys, UPLOAD_STATUS_FAILED among them, while UPLOAD_STATUS_UNAVAILABLE is a notice.
	 */
	public static final String[] ALERT_TOPICS = { ALERT_TOPIC, ERROR_MESSAGE, ERROR_EVENT, GENERAL_ERROR, ERROR_TOPIC,
			FAILURE, GENERAL_FAILURE, GENERIC_ERROR, UNEXPECTED_ERROR, INIT_ERROR, UPLOAD_ERROR, UPDATE_FAILED,
			WRONG_URL_PASSED, UPLOAD_STATUS_FAILED, CLIENT_STATE_ERROR };
	/**
	 * Two keys; with two info, fourteen notice and fifteen alert keys that makes 33 grouped keys.
	 */
	public static final String[] REFRESH_TOPICS = { REFRESH_TOPIC, STATUS_MESSAGE };
}
