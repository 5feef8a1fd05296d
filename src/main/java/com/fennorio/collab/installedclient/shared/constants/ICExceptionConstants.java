/*
 * Holds the numeric codes and user-facing texts reported when an upload or distribution is
 * checked. The nine codes from 2010 to 2018 each match one message constant by wording, a pairing
 * that fits the UploadExceptionVO(int, String) constructor. The two distribution messages have no
 * code.
 */
package com.fennorio.collab.installedclient.shared.constants;

public interface ICExceptionConstants {

	/**
	 * Interface fields are implicitly public static final, and these ints are compile-time
	 * constants copied into the classes that use them, so changing one needs those classes
	 * recompiled.
	 */
	public static final int CODE_DEACTIVATED_FOLDER = 2010;

	public static final int CODE_NO_PUBLISH_PERMISSION = 2011;

	public static final int CODE_DUPLICATE_FILENAME = 2012;

	public static final int CODE_PLACEHOLDER = 2013;

	public static final int CODE_LINKED_DOC = 2014;

	public static final int CODE_DEACTIVATED_DOC = 2015;

	public static final int CODE_DUPLICATE_REVNUM = 2016;

	public static final int CODE_DEACTIVATED_PLACEHOLDER = 2017;

	public static final int CODE_FOR_PUBLISH_ACTION = 2018;

	public static final String UPLOAD_EXCEPTION_FOLDER_DEACTIVATED = "The target folder is already deactivated.";

	public static final String UPLOAD_EXCEPTION_NO_PUBLISH_PERMISSION = "You do not have the permission to Publish in the folder.";

	public static final String UPLOAD_EXCEPTION_DUPLICATE_FILENAME = "The selected file(s) already exist for a different Doc Ref. Select a different file.";

	public static final String UPLOAD_EXCEPTION_PLACEHOLDER = "Doc. Ref. for which a placeholder already exists in the target folder and you do not have incomplete “For Publishing” action on the Placeholder.";

	public static final String UPLOAD_EXCEPTION_LINKED_DOCUMENT = "Doc. Ref. already exists for a linked document in the target folder.";

	public static final String UPLOAD_EXCEPTION_DEACTIVATED_DOCUMENT = "The following Doc Ref. have all the revisions deactivated. Enter differnet Doc Ref.";

	public static final String UPLOAD_EXCEPTION_DEACTIVATED_PLACEHOLDER = "The following Doc Ref. have a deactivated placeholder as the latest revision. Enter different Doc Ref.";

	/**
	 * Unlike the UPLOAD_EXCEPTION texts, this text and the one below ask the user to pick OK or
	 * Start upload versus Cancel, so codes 2016 and 2018 go with a prompt rather than a refusal.
	 */
	public static final String UPLOAD_MESSAGE_DUPLICATE_REVNUM = "The following document(s) have the same revision number as entered for previous issue. Click on OK to proceed with the uploading of documents or Cancel to edit the atttributes.";

	public static final String UPLOAD_MESSAGE_FOR_PUBLISH_ACTION = "The folder has placeholders pending to be associated. Click on Start upload to upload documents as new revisions without associating them or Cancel to associate placeholders.";

	/**
	 * The toLowerCase call runs at class initialization, giving "User is inactive in the target
	 * workspace"; as this is not a compile-time constant, it is read from this interface at run
	 * time rather than inlined.
	 */
	public static final String DISTRIBUTION_EXCEPTION_INACTIVE_USER = "User is inactive in the target " + "Workspace".toLowerCase();

	public static final String DISTRIBUTION_EXCEPTION_NO_TARGET_FOLDER_ACCESS = "User does not have access to the target folder";
}
