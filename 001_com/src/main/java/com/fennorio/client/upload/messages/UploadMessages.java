package com.fennorio.client.upload.messages;

/**
 * Constants of the client. Each has its own distinct value.
 */
public class UploadMessages {

	public static final String ACTION_ADD_FILES = "ACTION_ADD_FILES";
	public static final String ACTION_ADD_FOLDER = "ACTION_ADD_FOLDER";
	public static final String ACTION_CHECK = "ACTION_CHECK";
	public static final String ACTION_REMOVE_ROW = "ACTION_REMOVE_ROW";
	public static final String ACTION_REMOVE_SELECTED = "ACTION_REMOVE_SELECTED";
	public static final String ACTION_SUBMIT = "ACTION_SUBMIT";
	public static final String ACTION_UPLOAD = "ACTION_UPLOAD";
	public static final String ADD_FILES = "ADD_FILES";
	public static final String BROWSE = "BROWSE";
	public static final String CANCEL = "CANCEL";
	public static final String CHOICE_TITLE = "CHOICE_TITLE";
	public static final String CLEAR = "CLEAR";
	public static final String CLEAR_ACTION = "CLEAR_ACTION";
	public static final String CLEAR_ALL = "CLEAR_ALL";
	public static final String CLEAR_ALL_ACTION = "CLEAR_ALL_ACTION";
	public static final String CLEAR_COMMAND = "CLEAR_COMMAND";
	public static final String CLEAR_LABEL = "CLEAR_LABEL";
	public static final String CLOSE = "CLOSE";
	public static final String CLOSE_LABEL = "CLOSE_LABEL";
	public static final String COMPACT_TITLE = "COMPACT_TITLE";
	public static final String COMPLETED_BUTTON_LABEL = "COMPLETED_BUTTON_LABEL";
	public static final String COMPLETED_MAIL_RESULT = "COMPLETED_MAIL_RESULT";
	public static final String COMPLETED_STATUS_TEXT = "COMPLETED_STATUS_TEXT";
	public static final String COMPLETED_SUBTITLE = "COMPLETED_SUBTITLE";
	public static final String COMPLETED_TITLE = "COMPLETED_TITLE";
	public static final String DATE_FUTURE = "DATE_FUTURE";
	public static final String DATE_INVALID = "DATE_INVALID";
	public static final String DATE_REQUIRED = "DATE_REQUIRED";
	public static final String DIALOG_TITLE = "DIALOG_TITLE";
	public static final String DUPLICATE_ATTACHMENTS = "DUPLICATE_ATTACHMENTS";
	public static final String DUPLICATE_FILE = "DUPLICATE_FILE";
	public static final String DUPLICATE_FILES = "DUPLICATE_FILES";
	public static final String FILE_NOT_FOUND = "FILE_NOT_FOUND";
	public static final String FOLDER_ONLY = "FOLDER_ONLY";
	public static final String FOOTER_TEXT = "FOOTER_TEXT";
	public static final String INVALID_FILE_TYPE = "INVALID_FILE_TYPE";
	public static final String INVALID_TEMPLATE = "INVALID_TEMPLATE";
	public static final String LENGTH_200 = "LENGTH_200";
	public static final String LENGTH_50 = "LENGTH_50";
	public static final String LENGTH_500 = "LENGTH_500";
	public static final String MISMATCH_WARNING = "MISMATCH_WARNING";
	public static final String MULTIPLE_FILES_MESSAGE = "MULTIPLE_FILES_MESSAGE";
	public static final String MULTI_NOT_ALLOWED = "MULTI_NOT_ALLOWED";
	public static final String NOTES_LENGTH_500 = "NOTES_LENGTH_500";
	public static final String NOTICE_MESSAGE = "NOTICE_MESSAGE";
	public static final String NOTICE_TEXT = "NOTICE_TEXT";
	public static final String NO_ROW_SELECTED_MESSAGE = "NO_ROW_SELECTED_MESSAGE";
	public static final String PENDING_FILES = "PENDING_FILES";
	public static final String PURPOSE = "PURPOSE";
	public static final String SELECT_ONE = "SELECT_ONE";
	public static final String SELECT_ONE_SINGLE = "SELECT_ONE_SINGLE";
	public static final String SHOW_DETAILS = "SHOW_DETAILS";
	public static final String STYLE = "STYLE";
	public static final String SUBMIT = "SUBMIT";
	public static final String SUBMIT_COMMAND = "SUBMIT_COMMAND";
	public static final String UNSUPPORTED_FILES = "UNSUPPORTED_FILES";
	public static final String UPLOAD = "UPLOAD";
	public static final String UPLOAD_BUTTON_LABEL = "UPLOAD_BUTTON_LABEL";
	public static final String UPLOAD_FAILED = "UPLOAD_FAILED";
	public static final String UPLOAD_FAILED_MESSAGE = "UPLOAD_FAILED_MESSAGE";
	public static final String UPLOAD_MAIL_RESULT = "UPLOAD_MAIL_RESULT";
	public static final String UPLOAD_REJECTED = "UPLOAD_REJECTED";
	public static final String UPLOAD_STATUS = "UPLOAD_STATUS";
	public static final String UPLOAD_STATUS_TEXT = "UPLOAD_STATUS_TEXT";
	public static final String UPLOAD_SUBTITLE = "UPLOAD_SUBTITLE";
	public static final String UPLOAD_TITLE = "UPLOAD_TITLE";
	public static final String invalidDateMessage = "invalidDateMessage";
	public static final String message = "message";
	public static final String pastDateMessage = "pastDateMessage";
	public static final String title = "title";
	public static final String uploadDisabled = "uploadDisabled";
}
