/*
 * Holds the shared string keys and integer codes of the document module. These include JNDI
 * datasource names, result-set column labels, session and request attribute names, form control
 * names, audit action numbers with their display texts, and bit flags for refresh, close and print
 * options. Every field is implicitly public, static and final because it sits in an interface.
 * Since it extends IConstants, a class implementing it sees both sets of names unqualified. The
 * String and int values are compile-time constants that javac copies into each reading class, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
package com.fennorio.collab.dms.common.constants;

import com.fennorio.base.shared.constants.IConstants;
import com.fennorio.collab.distribute.bizlogic.DistributionFacadeHome;

/**
 * Class for using common constants used in DMS 
 */
public interface ISystemConstantsDM extends IConstants {
	/**
	 * JNDI names in the java:/ namespace; a lookup of a name the container has not bound throws
	 * NamingException at run time, never at compile time. DATASOURCE and
	 * DEFAULT_PROJECT_DATASOURCE differ only by the _master suffix and are two separate bindings.
	 */
	public static final String DATASOURCE 								= "java:/dmsdb_master";
	public static final String DATASOURCE_PROJECTSDB 					= "java:/projectsdb";
	public static final String DEFAULT_PROJECT_DATASOURCE				= "java:/dmsdb";
	public static final String TPD_DATASOURCE							= "java:/tpd";
	public static final String SUPERNOVA_DATASOURCE						= "java:/supernovadb";
	public static final String LPORTAL_DATASOURCE						= "java:/lportal";
	/**
	 * The default and US horde names differ only by the _us suffix. The regional master names that
	 * follow use the same suffix scheme (_us, _uk, _aus), while DATASOURCE carries no region
	 * suffix.
	 */
	public static final String DEFAULT_PROJECT_HORDE_DATASOURCE			= "java:/horde";
	public static final String US_PROJECT_HORDE_DATASOURCE				= "java:/horde_us";
	/**
	 * Nothing in this interface ties these three regional master names to the data-centre ids 1, 2
	 * and 3 or to the extensions near the end; the link is by naming only, so a new region needs
	 * an entry in each group.
	 */
	public static final String US_PROJECT_MASTER_DATASOURCE				= "java:/dmsdb_master_us";
	public static final String UK_PROJECT_MASTER_DATASOURCE				= "java:/dmsdb_master_uk";
	public static final String AUS_PROJECT_MASTER_DATASOURCE			= "java:/dmsdb_master_aus";
	/**
	 * Two pipe characters, not one. Because | is a regex metacharacter, String.split on this
	 * separator needs the pattern "\\|\\|" or Pattern.quote(SEPERATOR_STR). Passing the raw value
	 * would be an alternation of empty patterns that matches between every character.
	 */
	public static final String SEPERATOR_STR							= "||";
	public static final String USP										= "USP";
	public static final String DOCUMENT_VIEWERS							= "DocViewers";
	/**
	 * Single-pipe joiner matching COOKIE_SPLITTER: "12" + COOKIE_SEPARATOR + "abc" gives "12|abc",
	 * which that pattern splits back into "12" and "abc".
	 */
	public static final String COOKIE_SEPARATOR							= "|";
	/**
	 * Worked case: "a|b|".split(COOKIE_SPLITTER) returns ["a", "b"], because String.split drops
	 * trailing empty strings, while a leading pipe would give an empty first element. Splitting on
	 * the raw "|" instead breaks the text into single characters, ["a", "|", "b", "|"].
	 */
	public static final String COOKIE_SPLITTER							= "\\|"; // | has special meaning in split method.
	
	/**
	 * The "UserSessionProfile." prefix keeps these keys apart from the short keys near the end,
	 * such as PROXY_USER_NAME_STRING ("proxyUserName") and PROXY_ORG_NAME_STRING. Despite the
	 * similar constant names, these are different strings and so different attributes.
	 */
	public static final String IS_PROXY_USER_WORKING = "UserSessionProfile.isWorkingAsProxy";
	public static final String IS_PAPER_USER = "UserSessionProfile.isPaperUser";
	public static final String PROXY_USER_NAME = "UserSessionProfile.proxyUserName";
	public static final String PROXY_ORG_NAME = "UserSessionProfile.proxyOrgName";
	/**
	 * TPD_USER_NAME and TPD_ORG_NAME further down hold the unprefixed "tpdUserName" and
	 * "tpdOrgName", so they address different attributes from these two prefixed keys.
	 */
	public static final String USP_TPD_USER_NAME = "UserSessionProfile.tpdUserName";
	public static final String USP_TPD_ORG_NAME = "UserSessionProfile.tpdOrgName";
	
	/**
	 * Both request-type flags are plain camel-case keys; only the key text is fixed here, and a
	 * request that never set one returns null from getAttribute rather than false.
	 */
	public static final String IS_SOAP_REQUEST							= "isSOAPRequest";
	public static final String IS_API_REQUEST							= "isApiRequest";
	
	
	
	/**
	 * The literal "folder_id" is shared by many constants below, such as GET_DRAWINGS_FOLDER_ID,
	 * COLUMN_FOLDER_ID, PLACEHOLDER_FOLDER_ID and LINK_DOC_FOLDERID. The session keys
	 * SESSION_FOLDER_ID and HASHED_FOLDER_ID use "folderId" and "hashed_folderId" instead, so
	 * mixing the snake-case and camel-case spellings reads a different attribute and getAttribute
	 * returns null.
	 */
	public static final String FOLDER_ID								= "folder_id";
	public static final String FOLDER_DES								= "folder_des";
	public static final String FOLDER_ACCESS_TYPE						= "folder_access_type";
	/**
	 * APD_FOLDER_ID and HASHED_APD_FOLDER_ID are two distinct keys; storing a value under one
	 * leaves the other unset.
	 */
	public static final String APD_FOLDER_ID							= "project_APD_folder_id";
	public static final String HASHED_APD_FOLDER_ID							= "hashed_project_APD_folder_id";
	/**
	 * One privilege key per App, Proj and Doc prefix; the values differ only in that prefix, so
	 * each set of privileges is held under its own attribute.
	 */
	public static final String APP_PRIVS								= "App_Privileges";
	public static final String PROJ_PRIVS		 						= "Proj_Privileges";
	public static final String DOC_PRIVS		 						= "Doc_Privileges";
	public static final String FORM_MSG_ID		 						= "msgId";
	public static final String USER_EMAIL		 						= "email";
	/**
	 * These two constants keep lower camel-case names, unlike the rest. Their values
	 * "ckProjViewerID" and "ckBimEnabled" are plain tokens without separators or spaces, so they
	 * are valid as cookie names as they stand.
	 */
	public static final String cookieProjViewerID = "ckProjViewerID";
	public static final String cookieBimEnabled = "ckBimEnabled";
	/**
	 * "ASessionID" is also the tail of PARAM_FLASH_ASESSIONID ("flash_ASessionID") near the end;
	 * the two are separate parameter names.
	 */
	public static final String A_SESSION_ID								= "ASessionID";
	public static final String USER_PROJECT_DATASOURCE					= "UserProjectDataSource";
	/**
	 * A relative path segment with its trailing slash included, so a file name can be appended
	 * directly: "def/" + "a.pdf" gives "def/a.pdf". A base path placed in front must end with its
	 * own separator, or the two run together.
	 */
	public static final String FILEPATH_DEF								="def/";
	public static final String ASSOCIATE_DOCUMENTS_FRAME_NAME			= "assocdoc";
	
	public static final String WORKSPACE_LABEL         = "Workspace";
	public static final String TOP_LEVEL_FOLDER_DESC                    = "All Workspace Documents";
    public static final String AD_DOWNLOAD_ID                           = "ad_download_id";
	
	
	/**
	 * The literal "revision_id" recurs as REVISION_ID, GETPARAMETER_REVISION_ID,
	 * PLACEHOLDER_REV_ID, SESSION_DOCUMENTCOMMENTVO_REVISIONID and many column constants. The one
	 * string therefore serves as request parameter, session key and result-set label alike,
	 * whereas "revisionId" and "docRevisionId" are different attributes.
	 */
	public static final String PARAM_REVISION_ID						= "revision_id";
	
	/**
	 * Work-package columns are read by the plain labels "code", "description" and
	 * "workpackage_id", which recur in several groups below. GET_DB_WORKPACKAGE_ID, _CODE and
	 * _DESC use the "wp_" aliases, so a query shaped for one set cannot be read with the other
	 * set's constants.
	 */
	public static final String GET_WORKPACKAGES_DB_FIELD				= "code";
	public static final String GET_WORKPACKAGES_DB_DESCRIPTION_FIELD	= "description";
	public static final String GET_WORKPACKAGES_DB_FIELD_ID				= "workpackage_id";
	
	/**
	 * The bare label "name" is reused below for organisation, drawing series, role, action-type
	 * and access-type columns. If a row has two columns labelled "name", a JDBC ResultSet getter
	 * given that label returns the first matching column, which is why the aliased labels such as
	 * "ds_name" and "recipient_org_name" exist further down.
	 */
	public static final String GET_DRAWINGSERIES_DB_FIELD				= "name";
	public static final String GET_DRAWINGSERIES_DB_FIELD_ID			= "drawing_series_id";
	
	/**
	 * Status id and name are labelled "status_id" and "status_name" here. The drawings group below
	 * reads its status id from "doc_status_id" instead, so the two groups expect different query
	 * shapes.
	 */
	public static final String GET_DOCUMENTSTATUS_DB_FIELD				= "status_name";
	public static final String GET_DOCUMENTSTATUS_DB_FIELD_ID			= "status_id";
	
	public static final String GET_RECIPIENTACTION_DB_FIELD 			="action_name";
	public static final String GET_RECIPIENTACTION_DB_FIELD_ID 			="action_id";
	public static final String IS_NEXT																= "is_next";

	
	/**
	 * This group reads the revision from "doc_revision_id", not "revision_id", and the comment id
	 * from "comment_id". The DMCOMMENTVO group below also uses "doc_revision_id" but reads its
	 * comment id from "comment_msg_id".
	 */
	public static final String GET_REVCOMMENTVO_REVISION_ID_FIELD		= "doc_revision_id";
	public static final String GET_REVCOMMENTVO_DOCNAME_FIELD			= "filename";
	public static final String GET_REVCOMMENTVO_COMMENT_ID_FIELD		= "comment_id";
	public static final String GET_REVCOMMENTVO_COMMENT_TITLE_FIELD		= "comment_title";
	public static final String GET_REVCOMMENTVO_COMMENT_TEXT_FIELD		= "comment_text";
	
	public static final String GET_PERMISSIONID_FIELD					= "permission_id";
	
	/**
	 * Each attribute pair gives an id label and a display label. The drawing-series name here is
	 * the bare "name", unlike the "drawing_series_name" label used by the ISSUEVO group.
	 */
	public static final String GET_DOCUMENTATTRIBUIESVO_DRAWING_SERIES_ID_FIELD = "drawing_series_id";
	public static final String GET_DOCUMENTATTRIBUIESVO_DRAWING_SERIES_NAME_FIELD = "name";
	public static final String GET_DOCUMENTATTRIBUIESVO_PAPER_SIZE_ID_FIELD = "psize_id";
	public static final String GET_DOCUMENTATTRIBUIESVO_PAPER_SIZE_NAME_FIELD = "psize_name";
	public static final String GET_DOCUMENTATTRIBUIESVO_WORKPACKAGES_ID_FIELD = "workpackage_id";
	public static final String GET_DOCUMENTATTRIBUIESVO_WORKPACKAGES_CODE_FIELD = "code";
	public static final String GET_DOCUMENTATTRIBUIESVO_WORKPACKAGES_DESCRIPTION_FIELD = "description";
	/**
	 * The value is the "ext_type_id" column label; no values for that column are defined in this
	 * interface.
	 */
	public static final String CONFIRM_IS_DRAWING_FIELD  = "ext_type_id";
	
	
	/**
	 * Folder-permission rows are read by folder id and the generic "value" label; "value" is also
	 * LINK_CRITERIA_VALUE, so the same label serves unrelated queries.
	 */
	public static final String GET_FOLDER_PERMISSION_VALUES_FOLDERID_FIELD  = "folder_id";
	public static final String GET_FOLDER_PERMISSION_VALUES_PERMISSION_VALUE_FIELD  = "value";
	
	
	public static final String GET_BASE_PERMISSIONS_NAME_FIELD  = "name";
	
	/**
	 * Both ASSOC_ groups read the revision from "assoc_revision_id", but their comment ids differ:
	 * "assoc_comment_id" for comment messages and the plain "comment_id" for forms. Swapping the
	 * constants reads the other column.
	 */
	public static final String ASSOC_COMMENT_MESSAGE_ID_REVID_FIELD  		= "assoc_revision_id";
	public static final String ASSOC_COMMENT_MESSAGE_ID_COMMENTID_FIELD  	= "assoc_comment_id";
	
	
	public static final String ASSOC_FORM_MESSAGE_ID_REVID_FIELD  		= "assoc_revision_id";
	public static final String ASSOC_FORM_MESSAGE_ID_COMMENTID_FIELD  	= "comment_id";
	
	public static final String GET_DOCUMENTBYREVISIONID_DOCNAME_FIELD  		= "filename";
	
	/**
	 * "folder_title" also backs GET_FOLDERPATHS_FOLDER_TITLE, GET_FOLDER_PATH and
	 * COUNT_INCOMPACTIONS_UNREADCOMMENTS_FOLDERDESC_FIELD. ASSOC_GET_FOLDER_PATH prepends "ASSOC_"
	 * and so names a different label.
	 */
	public static final String GET_FOLDER_FOR_BASEFILEPATH_FOLDERDESC_FIELD			=	"folder_title";
	
	/**
	 * "proxy_Orgname" mixes case. Labels passed to JDBC ResultSet getters are matched without
	 * regard to case, so it also finds a column named proxy_orgname; as a map key or request
	 * parameter name, however, the exact case matters.
	 */
	public static final String GET_DRAWINGS_PROXY_PUBLISHER_USER_ID_FIELD	=	"proxy_user_id";
	public static final String GET_DRAWINGS_PROXY_PUBLISHER_USER_NAME_FIELD	=	"proxy_username";
	public static final String GET_DRAWINGS_PROXY_PUBLISHER_ORG_NAME_FIELD	=	"proxy_Orgname";
	 
	
	/**
	 * Publishers, action assigners and recipients use identical labels for first name, last name,
	 * user id, org name and org id, so one query shape can feed any of the three groups; only the
	 * assigner group adds "action_assigner_type_id".
	 */
	public static final String GET_PUBLISHERS_FNAME_FIELD			    	=	"fname";
	public static final String GET_PUBLISHERS_LNAME_FIELD			    	=	"lname";
	public static final String GET_PUBLISHERS_DB_FIELD_ID	        		=	"user_id";
	public static final String GET_PUBLISHERS_ORG_NAME_FIELD				=	"name";
	public static final String GET_PUBLISHERS_ORG_DB_FIELD_ID	        	=	"org_id";
	
	public static final String GET_ACTIONASSIGNERS_FNAME_FIELD			    =	"fname";
	public static final String GET_ACTIONASSIGNERS_LNAME_FIELD			   	=	"lname";
	public static final String GET_ACTIONASSIGNERS_DB_FIELD_ID	        	=	"user_id";
	public static final String GET_ACTIONASSIGNERS_ORG_NAME_FIELD			=	"name";
	public static final String GET_ACTIONASSIGNERS_ORG_DB_FIELD_ID	       	=	"org_id";
	public static final String GET_ACTIONASSIGNERS_USER_TYPE_ID			   	=	"action_assigner_type_id";
	
	public static final String GET_RECIPIENTS_FNAME_FIELD			    	=	"fname";
	public static final String GET_RECIPIENTS_LNAME_FIELD			    	=	"lname";
	public static final String GET_RECIPIENTS_DB_FIELD_ID	        		=	"user_id";
	public static final String GET_RECIPIENTS_ORG_NAME_FIELD				=	"name";
	public static final String GET_RECIPIENTS_ORG_DB_FIELD_ID	        	=	"org_id";
	
	/**
	 * GET_DRAWINGS_IS_LOCK_ID_FIELD and GET_DRAWINGS_IS_COMMENT_READ_ID_FIELD hold the same label
	 * "revision_id", as does GET_DRAWINGS_REVISIONID_FIELD, so within one row all three read the
	 * same value. Only the comment flag uses "doc_revision_id"; all three flags read id columns
	 * rather than boolean ones.
	 */
	public static final String GET_DRAWINGS_IS_LOCK_ID_FIELD				=	"revision_id";
	public static final String GET_DRAWINGS_HAS_COMMENT_ID_FIELD			=	"doc_revision_id";
	public static final String GET_DRAWINGS_IS_COMMENT_READ_ID_FIELD		=	"revision_id";
	public static final String GET_DRAWINGS_FILENAME_FIELD			    	=	"filename";
	public static final String GET_BASKET_DRAWINGS_FOLDERPATH			    =	"folderpath";
	public static final String GET_DRAWINGS_FILEDESC_FIELD			    	=	"description";
	public static final String GET_DRAWINGS_IS_LINK			    	=	"is_link";
	public static final String GET_DRAWINGS_HAS_LINK			    	=	"has_link";
	public static final String GET_DRAWINGS_LINKED_REV_ID			    	=	"linked_rev_id";
	/**
	 * The has-zip flag is read from the "zip_file_name" column, the same label that
	 * GET_ISSUEVO_HAS_ZIP_FIELD and DM_REV_DET_ZIP_FILE_NAME use.
	 */
	public static final String GET_DRAWINGS_HAS_ZIP_FIELD			    	=	"zip_file_name";
	public static final String GET_DRAWINGS_REVISION_FIELD		        	=	"revision_num";
	public static final String GET_DRAWINGS_ISSUE_DATE_FIELD	        	=	"revision_date";
	/**
	 * The status id comes from "doc_status_id" here but from "status_id" in the ISSUEVO and
	 * status-type groups; a query feeding both groups must supply both labels.
	 */
	public static final String GET_DRAWINGS_FILESTATUS_ID_FIELD		   		=	"doc_status_id";
	public static final String GET_DRAWINGS_FILESTATUS_FIELD				=	"status_name";
	public static final String GET_DRAWINGS_ISSUENUMBER_FIELD			   	=	"revision_counter";
	public static final String GET_DRAWINGS_PUBLISHER_FNAME_FIELD			=	"fname";
	public static final String GET_DRAWINGS_PUBLISHER_LNAME_FIELD			=	"lname";
	/**
	 * The "dist_" prefix keeps the assigner's first and last name apart from the publisher's bare
	 * "fname" and "lname" in the same row. Without it, the first-match rule for duplicate labels
	 * would return the publisher's names for both.
	 */
	public static final String GET_DRAWINGS_ACTION_ASSIGNER_FNAME_FIELD		=	"dist_fname";
	public static final String GET_DRAWINGS_ACTION_ASSIGNER_LNAME_FIELD		=	"dist_lname";
	public static final String GET_DRAWINGS_ACTION_NAME_FIELD				=	"action_name";
	public static final String GET_DRAWINGS_ACTION_TIME_FIELD				=	"action_due_by_date";
	public static final String GET_DRAWINGS_REVISIONID_FIELD				=	"revision_id";
	public static final String GET_DRAWINGS_DOCUMENTID_FIELD				=	"doc_id";
	public static final String GET_DRAWINGS_ACTION_ID_FIELD					=	"action_id";
	public static final String GET_DRAWINGS_ACTION_NOTES_FIELD				=	"action_notes";
	public static final String GET_DRAWINGS_DIST_LIST_ID_FIELD				=	"dist_list_id";
	/**
	 * Three user ids come from one row under distinct labels: the publisher as "author_user_id",
	 * the distributor as "distributor_user_id" and the recipient as the bare "user_id".
	 */
	public static final String GET_DRAWINGS_PUBLISHER_USER_ID_FIELD		=	"author_user_id";
	public static final String GET_DRAWINGS_DISTRIBUTOR_USER_ID_FIELD 		= "distributor_user_id";
	public static final String GET_DRAWINGS_RECIPIENT_USER_ID_FIELD 		= "user_id";
	/**
	 * This constant and GET_DRAWINGS_PUBLISHER_ORG_NAME_FIELD, three lines below, both hold
	 * "name". If one drawings row carried both columns under that label, both reads would return
	 * whichever came first.
	 */
	public static final String GET_DRAWINGS_DRAWING_SERIES_NAME_FIELD		= "name";
	public static final String GET_DRAWINGS_ACTION_COMPLETE_DATE_FIELD		= "action_complete_date";
	public static final String GET_DRAWINGS_PUBLISHER_ORG_ID_FIELD			= "org_id";
	public static final String GET_DRAWINGS_PUBLISHER_ORG_NAME_FIELD		= "name";
	/**
	 * The associated-forms flag reads "assoc_revision_id", the same label as the ASSOC_ message-id
	 * groups above.
	 */
	public static final String GET_DRAWINGS_HAS_ASSOC_FORMS_FIELD			= "assoc_revision_id";
	public static final String GET_DRAWINGS_FILE_SIZE_FIELD					= "revision_size";
	/**
	 * The camel-case label "hasXref" sits among snake-case ones; DM_REV_DET_HAS_XREF holds the
	 * same text.
	 */
	public static final String GET_DRAWINGS_HAS_XREF						= "hasXref";
	public static final String GET_DRAWINGS_FOLDER_ID						= "folder_id";
	public static final String GET_DRAWINGS_PUBLISHER_EMAIL_ID				= "email";
	/**
	 * These are two separate activity columns, "is_active" and "document_is_active". The same pair
	 * appears in the DOCINFOCOMMONVO and ISSUEVO groups, while IS_DOCUMENT_ACTIVE and
	 * IS_ENTIRE_DOCUMENT_ACTIVE near the end are different strings.
	 */
	public static final String GET_DRAWINGS_IS_DOC_ACTIVE					= "is_active";
	public static final String GET_DRAWINGS_IS_ENTIRE_DOC_ACTIVE			= "document_is_active";
	
	/**
	 * The msg_approve_ labels mirror the plain "user_type_id" and "proxy_user_id" with a prefix,
	 * so the approver's details and the author's can sit in one row without two columns sharing a
	 * label.
	 */
	public static final String GET_USER_TYPE_ID 					= "user_type_id";
	public static final String GET_PROXY_USER_ID 					= "proxy_user_id";
	public static final String GET_MSG_APPROVE_USER_TYPE_ID			= "msg_approve_user_type_id";
	public static final String GET_MSG_APPROVE_USER_ID				= "msg_approve_user_id";
	public static final String GET_MSG_APPROVE_PROXY_USER_ID		= "msg_approve_proxy_user_id";
	public static final String MSG_APPROVE_USER_NAME				= "msg_approve_user_name";
	public static final String MSG_APPROVE_ORG_NAME					= "msg_approve_org_name";

	/**
	 * Selected-drawing state comes from "action_complete" and "view_date". The comment groups
	 * below also read their is-read flag from "action_complete".
	 */
	public static final String GET_SELECTED_DRAWINGS_ACTION_COMPLETE_FIELD   =	"action_complete";
	public static final String GET_SELECTED_DRAWINGS_VIEWED_BY_FIELD		 =	"view_date";
	public static final String GET_SUBFOLDERID_FOR_BASEFILEPATH_FIELD		  = "folder_id";
	/**
	 * "base_filepath" recurs as GET_BASEFILEPATH_FOR_ACTIVE_FOLDER_FIELD and
	 * GET_COMMENTVO_FIELD_FOLDER_PATH_NAME.
	 */
	public static final String GET_BASEFILEPATH_FOR_FOLDERID_FIELD	= "base_filepath";	

	public static final String GET_IMAGE_PATH = "image_path";
	public static final String GET_HTTP_DMS_PATH =  "http_dms_path";

	
	/**
	 * These three read from one count query. "Expr1" is a literal column label, so renaming that
	 * column in the query without changing this constant makes the JDBC label lookup throw
	 * SQLException.
	 */
	public static final String COUNT_INCOMPACTIONS_UNREADCOMMENTS_FOLDERDESC_FIELD = "folder_title";
	public static final String COUNT_INCOMPACTIONS_UNREADCOMMENTS_ACTION_FIELD = "action_due_by_date";
	public static final String COUNT_INCOMPACTIONS_UNREADCOMMENTS_COMMENTS_FIELD = "Expr1";
	
	public static final String GET_BASEFILEPATH_FOR_ACTIVE_FOLDER_FIELD = "base_filepath";	

	/**
	 * DOC_SEARCH_TYPE is a parameter name, while the three strings after it are lowercase tokens
	 * compared as written, so "Comment_Unread" would not equal DOC_SEARCH_TYPE_UNREAD_COMMENT.
	 */
	public static final String DOC_SEARCH_TYPE = "docSearchType"; 
	public static final String DOC_SEARCH_TYPE_OVERDUE_ACTION = "doc_action_overdue";
	public static final String DOC_SEARCH_TYPE_INCOMPLETE_ACTION = "doc_action_incomplete";
	public static final String DOC_SEARCH_TYPE_UNREAD_COMMENT = "comment_unread";

	public static final String GET_FOLDERPATHS_FOLDER_ID = "folder_id";
	public static final String GET_FOLDERPATHS_FOLDER_TITLE = "folder_title";
	
	public static final String HAS_DOCUMENT_ACTIVE_LINK = "is_active";

	public static final String GET_DOCINFOCOMMONVO_IS_DOCUMENT_ACTIVE_FIELD = "is_active";
	public static final String GET_DOCINFOCOMMONVO_IS_ENTIRE_DOCUMENT_ACTIVE_FIELD = "document_is_active";
	public static final String GET_DOCINFOCOMMONVO_FILENAME_FIELD = "filename";
	public static final String GET_DOCINFOCOMMONVO_DESCRIPTION_FIELD = "description";
	public static final String GET_DOCINFOCOMMONVO_DRGSERIES_FIELD = "name";
	public static final String GET_DOCINFOCOMMONVO_WORKPACKAGES_FIELD = "code";
	public static final String GET_DOCINFOCOMMONVO_WORKPACKAGES_DESCRIPTION_FIELD = "description";
	

	/**
	 * In the ISSUEVO labels, the drawing series comes from "drawing_series_name" rather than the
	 * bare "name" that other groups use, and the zip file name and path are separate columns.
	 */
	public static final String GET_ISSUEVO_REVISION_ID_FIELD = "revision_id";
	public static final String GET_ISSUEVO_REVISION_DESCRIPTION_FIELD  = "description";
	public static final String GET_ISSUEVO_REVISION_COUNTER_FIELD = "revision_counter";
	public static final String GET_ISSUEVO_HAS_ZIP_FIELD = "zip_file_name";
	public static final String GET_ISSUEVO_ZIP_FILE_FILEPATH_FIELD = "zip_file_path";
	public static final String GET_ISSUEVO_REVISION_NUM_FIELD = "revision_num";
	public static final String GET_ISSUEVO_STATUS_ID_FIELD = "status_id";
	public static final String GET_ISSUEVO_STATUS_NAME_FIELD = "status_name";
	public static final String GET_ISSUEVO_REVISION_DATE_FIELD = "revision_date";
	public static final String GET_ISSUEVO_AUTHOR_USER_ID_FIELD = "author_user_id";
	public static final String GET_ISSUEVO_USER_FNAME_FIELD = "fname";
	public static final String GET_ISSUEVO_USER_LANME_FIELD = "lname";
	public static final String GET_ISSUEVO_REVISION_SIZE_FIELD = "revision_size";
	public static final String GET_ISSUEVO_ORG_NAME_FIELD = "name";
	public static final String GET_ISSUEVO_EMAIL_FIELD = "email";
	public static final String GET_ISSUEVO_SCALE_FIELD = "scale";
	public static final String GET_ISSUEVO_IS_ACTIVE_FIELD = "is_active";
	public static final String GET_ISSUEVO_DOCUMENT_IS_ACTIVE_FIELD = "document_is_active";
	public static final String GET_ISSUEVO_DRAWING_SERIES_FIELD = "drawing_series_name";
	public static final String DOC_INFO_DISTRIBUTION_ANCHOR_NAME = "anchor_name";

	
	

	/**
	 * Issue-detail rows carry both the distributor and the recipient. Distributor fields use
	 * "dist_" labels ("dist_fname", "dist_lname", "dist_orgname") and the recipient the bare ones,
	 * so both org names can be read from one row.
	 */
	public static final String GET_ISSUEDETAILSVO_DISTRIBUTOR_USER_ID_FIELD = "distributor_user_id";
	public static final String GET_ISSUEDETAILSVO_DISTRIBUTOR__FNAME_FIELD = "dist_fname";
	public static final String GET_ISSUEDETAILSVO_DISTRIBUTOR_LNAME_FIELD = "dist_lname";
	public static final String GET_ISSUEDETAILSVO_REVISION__DISTRIBUTION_DATE_FIELD = "revision_distribution_date";
	public static final String GET_ISSUEDETAILSVO_USER_ID_FIELD = "user_id";
	public static final String GET_ISSUEDETAILSVO_USER_FNAME_FIELD = "fname";
	public static final String GET_ISSUEDETAILSVO_USER_LNAME_FIELD = "lname";
	public static final String GET_ISSUEDETAILSVO_ACTION_ID_FIELD = "action_id";
	public static final String GET_ISSUEDETAILSVO_ACTION_NAME_FIELD = "action_name";
	public static final String GET_ISSUEDETAILSVO_ACTION_NOTES_FIELD = "action_notes";
	public static final String GET_ISSUEDETAILSVO_ACTION_DUE_BY_DATE_FIELD = "action_due_by_date";
	public static final String GET_ISSUEDETAILSVO_ACTION_COMPLETE_DATE_FIELD = "action_complete_date";
	public static final String GET_ISSUEDETAILSVO_VIEW_DATE_FIELD = "view_date";
	public static final String GET_ISSUEDETAILSVO_DISTRIBUTOR_ORG_NAME_FIELD = "dist_orgname";
	public static final String GET_ISSUEDETAILSVO_USER_ORG_NAME_FIELD = "name";
	public static final String COLUMN_SEND_NOTIFICATION = "send_notification";
	
		/**
		 * In the revision-detail labels, the size constant reads "revision_size", the same label
		 * the drawings and ISSUEVO groups use, and the notes come from "revision_notes".
		 */
		public static final String GET_DOCINFOREVISIONDETAILSVO_REVISION_ID_FIELD =	"revision_id";
		public static final String GET_DOCINFOREVISIONDETAILSVO_ZIP_FILE_NAME_FIELD =	"zip_file_name";
		public static final String GET_DOCINFOREVISIONDETAILSVO_ZIP_FILE_FILEPATH_FIELD = "zip_file_path";
		public static final String GET_DOCINFOREVISIONDETAILSVO_REVISION_COUNTER_FIELD = "revision_counter";
		public static final String GET_DOCINFOREVISIONDETAILSVO_REVISION_NUMBER_FIELD =	"revision_num";
		public static final String GET_DOCINFOREVISIONDETAILSVO_REVISION_DATE_FIELD  = "revision_date";
		public static final String GET_DOCINFOREVISIONDETAILSVO_STATUS_NAME_FIELD = "status_name";
		public static final String GET_DOCINFOREVISIONDETAILSVO_AUTHOR_USER_ID_FIELD = "author_user_id";
		public static final String GET_DOCINFOREVISIONDETAILSVO_AUTHOR_USER_FNAME_FIELD = "fname";
		public static final String GET_DOCINFOREVISIONDETAILSVO_AUTHOR_USER_LNAME_FIELD = "lname";
		public static final String GET_DOCINFOREVISIONDETAILSVO_ORG_NAME_FIELD = "name";
		public static final String GET_DOCINFOREVISIONDETAILSVO_REVISION_NOTES_FIELD = "revision_notes";
		public static final String GET_DOCINFOREVISIONDETIALSVO_REVISION_SIZE_FILED = "revision_size";
		
		
	/**
	 * Both the org name and the action-type name are "name" in this group, and the action-type id
	 * is read from "action_id". A query feeding both names needs aliases, or the first-match rule
	 * returns the same value for both.
	 */
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_USER_ID_FIELD = "user_id";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_USER_FNAME_FIELD = "fname";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_USER_LNAME_FIELD = "lname";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_ORG_ID_FIELD = "org_id";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_ORG_NAME_FIELD = "name";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_ACTION_TYPE_ID_FIELD = "action_id";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_ACTION_TYPE_NAME_FIELD = "name";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_REVISION_ID_FIELD = "revision_id";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_REVISION_NUM_FIELD = "revision_num";
	public static final String GET_DOCINFOACCESS_SEARCHPARAMETERVO_REVISION_DATE_FIELD = "revision_date";
	
	/**
	 * The access-type id comes from "action_type_id" while the access id comes from "action_id".
	 * The revision name is read from "revision_num" and the counter from "revision_counter".
	 */
	public static final String GET_DOCINFOACCESSDETAILSVO_USER_ID_FIELD = "user_id";
	public static final String GET_DOCINFOACCESSDETAILSVO_USER_FNAME_FIELD = "fname";
	public static final String GET_DOCINFOACCESSDETAILSVO_USER_LNAME_FIELD = "lname";
	public static final String GET_DOCINFOACCESSDETAILSVO_ORG_ID_FIELD = "org_id";
	public static final String GET_DOCINFOACCESSDETAILSVO_ORG_NAME_FIELD = "name";
	public static final String GET_DOCINFOACCESSDETAILSVO_ACTION_DATE_FIELD = "action_date";
	public static final String GET_DOCINFOACCESSDETAILSVO_REVISION_COUNTER_FIELD = "revision_counter";
	public static final String GET_DOCINFOACCESSDETAILSVO_REVISION_NAME_FIELD = "revision_num";
	public static final String GET_DOCINFOACCESSDETAILSVO_ACCESS_TYPE_ID_FIELD = "action_type_id";
	public static final String GET_DOCINFOACCESSDETAILSVO_ACCESS_ID_FIELD = "action_id";
	public static final String GET_DOCINFOACCESSDETAILSVO_ACCESS_TYPE_NAME_FIELD = "name";
	
	public static final String GET_DOCINFOPROCESSVO_REVISION_ID_FIELD = "revision_id";
	public static final String GET_DOCINFOPROCESSVO_REVISION_NUM_FIELD = "revision_num";
	public static final String GET_DOCINFOPROCESSVO_REVISION_DATE_FIELD = "revision_date";
	
	/**
	 * A status change is read as a pair: "status_id_from" with "status_name" for the old state,
	 * and "status_id_to" with "new_status_name" for the new one. The two reason constants read
	 * different columns, "description" and "reason".
	 */
	public static final String GET_DOCINFOPROCESSDETAILSVO_REVISION_ID_FIELD = "revision_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_DOCUMENT_NAME_FIELD = "filename";
	public static final String GET_DOCINFOPROCESSDETAILSVO_STATUS_ID_FIELD = "status_id_from";
	public static final String GET_DOCINFOPROCESSDETAILSVO_STATUS_NAME_FIELD = "status_name";
	public static final String GET_DOCINFOPROCESSDETAILSVO_NEW_STATUS_ID_FIELD = "status_id_to";
	public static final String GET_DOCINFOPROCESSDETAILSVO_NEW_STATUS_NAME_FIELD = "new_status_name";
	public static final String GET_DOCINFOPROCESSDETAILSVO_USER_ID_FIELD = "user_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_USER_FNAME_FIELD = "fname";
	public static final String GET_DOCINFOPROCESSDETAILSVO_USER_LNAME_FIELD = "lname";
	public static final String GET_DOCINFOPROCESSDETAILSVO_ORG_NAME_FIELD = "name";
	public static final String GET_DOCINFOPROCESSDETAILSVO_ACTION_DATE_FIELD = "action_date";
	public static final String GET_DOCINFOPROCESSDETAILSVO_REASON_CHANGE_FIELD = "description";
	public static final String GET_DOCINFOPROCESSDETAILSVO_REASON_FOR_CHANGE_FIELD = "reason";
	public static final String GET_DOCINFOPROCESSDETAILSVO_FORM_ID_FIELD = "form_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_FORM_TITLE_FIELD = "title";
	public static final String GET_DOCINFOPROCESSDETAILSVO_FORM_NUM_FIELD = "form_num";
	public static final String GET_DOCINFOPROCESSDETAILSVO_FORM_TYPE_NAME = "form_type_name";
	public static final String GET_DOCINFOPROCESSDETAILSVO_FORM_CODE_FIELD = "code";
					
	/**
	 * The link labels reuse the plain revision, folder and user labels and add
	 * "revision_distribution_date", the same label as
	 * GET_ISSUEDETAILSVO_REVISION__DISTRIBUTION_DATE_FIELD.
	 */
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_REIVISIONID_FIELD = "revision_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_FILENAME_FIELD = "filename";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_FOLDERID_FIELD = "folder_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_FNAME_FIELD = "fname";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_LNAME_FIELD = "lname";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_ORGNAME_FIELD = "name";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_REIVISION_COUTNTER_FIELD = "revision_counter";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_REIVISION_NUM_FIELD= "revision_num";
	public static final String GET_DOCINFOPROCESSDETAILSVO_LINK_REIVISION_DIST_DATE_FIELD = "revision_distribution_date";

	

	public static final String GET_DOCINFOPROCESSDETAILSVO_WORKPACKAGE_ID_FIELD="workpackage_id";
	public static final String GET_DOCINFOPROCESSDETAILSVO_WORKPACKAGE_NAME_FIELD="code";
	public static final String GET_DOCINFOPROCESSDETAILSVO_WORKPACKAGE_DESCRIPTION_FIELD="description";


	/**
	 * In comment rows by revision, the comment id is "comment_msg_id", whereas the GET_COMMENTVO
	 * group reads "comment_id". The privacy and draft flags share "is_private" and "is_draft" with
	 * the message groups.
	 */
	public static final String GET_DMCOMMENTVO_BYREVISIONID_REVISION_ID_FIELD = "doc_revision_id";
	public static final String GET_DMCOMMENTVO_BYREVISIONID_COMMENT_ID_FIELD = "comment_msg_id";
	public static final String GET_DMCOMMENTVO_BYREVISIONID_IS_PRIVATE_FIELD="is_private";
	public static final String GET_DMCOMMENTVO_BYREVISIONID_IS_DRAFT_FIELD="is_draft";
	
	public static final String GET_USER_ID_FIELD = "user_id";
	
	/**
	 * The revision parameter here is "docinfo_revisionId", distinct from the plain "revision_id"
	 * parameter, so the two can carry different values in one request.
	 */
	public static final String GETPARAM_DOCINFO_REVISION_ID 			= "docinfo_revisionId";
	public static final String GETPARAM_DOCINFO_COMMENT_MESSAGE_ID		= "docinfo_commentmsgId";

	/**
	 * The revision distribution-list id label is "revision_dist_list_id". REVISION_DIST_LIST_ID
	 * near the end holds the hyphenated "revision-dist-list-id", a different string.
	 */
	public static final String GET_RDL_USER_ID_FIELD							= "user_id";
	public static final String GET_RDL_REVISIOON_DIST_LIST_ID_FIELD				= "revision_dist_list_id";
	public static final String GET_RDL_ACTION_ID_FIELD							= "action_id";
	public static final String GET_RDL_ACTION_COMPLETE_FIELD					= "action_complete";
	public static final String GET_RDL_ACTION_NOTES_FIELD						= "action_notes";
	public static final String GET_RDL_ACTION_DUE_BY_DATE_FIELD					= "action_due_by_date";
	public static final String GET_RDL_ACTION_COMPLETE_DATE_FIELD				= "action_complete_date";
	public static final String GET_RDL_FNAME_FIELD								= "fname";
	public static final String GET_RDL_LNAME_FIELD								= "lname";
	public static final String GET_RDL_ACTION_NAME_FIELD						= "action_name";
	public static final String GET_RDL_NAME_FIELD								= "name";
	public static final String HAS_FOR_COMMENT_FIELD								= "has_for_comment";
	
	//For doc report.
	public static final String EXPORT_DOCS_REPORT_KEY	= "COLLAB002";
	/**
	 * The two report keys differ only in their final digit, so a copy-and-paste between them
	 * changes which report is named without any compile error.
	 */
	public static final String EXPORT_DISTLIST_REPORT_KEY	= "COLLAB003";

	public static final String PARAM_CRYSTAL_ID = "crystalId";
	
	/**
	 * The comment-message group reads the comment id as "comment_id" but the message id as
	 * "comment_msg_id". The read flag GET_COMMENTMESSAGE_FIELD_IS_READ comes from
	 * "action_complete", the same column as GET_COMMENTVO_FIELD_IS_READ.
	 */
	public static final String GET_COMMENTMESSAGE_FIELD_REVISION_ID		= "revision_id";
	public static final String GET_COMMENTMESSAGE_FIELD_COMMENT_ID			= "comment_id";
	public static final String GET_MESSAGEVO_FIELD_COM_CRE_DATE			= "cmsg_creation_date";
	public static final String GET_MESSAGEVO_FIELD_COM_DUE_DATE			= "comment_due_date";
	public static final String GET_MESSAGEVO_FIELD_COM_MSG_ID				= "comment_msg_id";
	public static final String GET_MESSAGEVO_FIELD_COM_TEXT				= "comment_text";
	public static final String GET_MESSAGEVO_FIELD_COM_TITLE				= "comment_title";
	public static final String GET_MESSAGEVO_FIELD_IS_PRIVATE   		    ="is_private";
	public static final String GET_MESSAGEVO_FIELD_IS_DRAFT   		    	="is_draft";
	public static final String GET_MESSAGEVO_FIELD_MARKUP_ID				= "markup_id";
	public static final String GET_MESSAGEVO_FIELD_MSG_USER_ID				= "msg_user_id";
	/**
	 * The author is read both as "username" and as separate "fname" and "lname" columns, while the
	 * org name is the bare "name".
	 */
	public static final String GET_MESSAGEVO_FIELD_AUTHOR_NAME				= "username";
	public static final String GET_MESSAGEVO_FIELD_AUTHOR_FNAME				= "fname";
	public static final String GET_MESSAGEVO_FIELD_AUTHOR_LNAME				= "lname";
	public static final String GET_MESSAGEVO_FIELD_ORG_NAME					= "name";
	public static final String GET_MESSAGEVO_FIELD_MESSAGE_TYPE_ID			= "message_type_id";
	public static final String GET_MESSAGEVO_FIELD_PARENT_MESSAGE_ID		= "parent_message_id";
	public static final String GET_COMMENTMESSAGE_FIELD_IS_READ = "action_complete";
	public static final String GET_COMMENTMESSAGE_FIELD_COMMENT_NUM = "comment_num";
	public static final String GET_COMMENTMESSAGE_FIELD_IS_APPROVE = "is_approve";
	public static final String GET_COMMENTMESSAGE_FIELD_IS_APPROVE_DATE = "cmsg_approve_date";
	public static final String GET_COMMENTMESSAGE_FIELD_APPROVE_USERNAME = "approve_username";
	public static final String GET_COMMENTMESSAGE_FIELD_APPROVE_ORGNAME = "approve_orgname";

	/**
	 * The GET_COMMENTVO labels repeat many message labels. Its author id is "msg_user_id", and its
	 * markup file name and path match the GET_MARKUPVO labels.
	 */
	public static final String GET_COMMENTVO_FIELD_COMMENT_TITLE			= "comment_title";
	public static final String GET_COMMENTVO_FIELD_COMMENT_TEXT			= "comment_text";
	public static final String GET_COMMENTVO_FIELD_IS_PRIVATE   		    ="is_private";
	public static final String GET_COMMENTVO_FIELD_IS_DRAFT   		    ="is_draft";
	public static final String GET_COMMENTVO_FIELD_AUTHOR_ID				= "msg_user_id";
	public static final String GET_COMMENTVO_FIELD_COMMENT_ID 				="comment_id";
	public static final String GET_COMMENTVO_FIELD_AUTHOR_FNAME				= "fname";
	public static final String GET_COMMENTVO_FIELD_AUTHOR_NAME 				="username";
	public static final String GET_COMMENTVO_FIELD_ORG_NAME				= "name";
	public static final String GET_COMMENTVO_FIELD_COMMENT_CREATION_DATE	= "cmsg_creation_date";
	public static final String GET_COMMENTVO_FIELD_MARKUP_ID 				="markup_id";
	public static final String GET_COMMENTVO_FIELD_MARKUP_FILENAME 				="markup_filename";
	public static final String GET_COMMENTVO_FIELD_MARKUP_FILEPATH 				= "markup_filepath";
	public static final String GET_COMMENTVO_FIELD_MARKUP_DESCRIPTION 			="markup_description";
	public static final String GET_COMMENTVO_FIELD_IS_READ = "action_complete";	

	public static final String GET_COMMENTVO_FIELD_DOC_FILENAME = "doc_filename";	

	public static final String GET_DMCDLUSER_FIELD_RECIPIENT_USER_ID		= "recipient_user_id";

	/**
	 * The form type code is the bare "code", the same label the work-package groups use, so a row
	 * joining forms and work packages needs aliases to read both.
	 */
	public static final String GET_DMFORMVO_FIELD_FORM_ID		= "form_id";
	public static final String GET_DMFORMVO_FIELD_TITLE		= "title";
	public static final String GET_DMFORMVO_FIELD_FORM_TYPE_CODE		= "code";
	
	public static final String GET_DMFORMVO_FIELD_FORM_NUM		= "form_num";
	public static final String GET_DMFORMVO_FIELD_FORM_NAME		= "form_type_name";
	
	public static final String GET_DMFORMVO_FIELD_INSTANCE_GROUP_ID		= "instance_group_id";

	public static final String GET_STATUSTYPEVO_STATUS_ID  = "status_id";
	public static final String GET_STATUSTYPEVO_STATUS_NAME  = "status_name";
	public static final String GET_STATUSTYPEVO_STATUS_DESC  = "description";

	/**
	 * Markup rows keep author and proxy details side by side under distinct labels: "user_id" with
	 * "proxy_user_id", and "org_name" with "proxy_org_name". The proxy author name is
	 * "proxy_user_name".
	 */
	public static final String GET_MARKUPVO_FIELD_MARKUP_ID = "markup_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_FILENAME = "markup_filename";
	public static final String GET_MARKUPVO_FIELD_MARKUP_FILEPATH = "markup_filepath";
	public static final String GET_MARKUPVO_FIELD_REVISION_ID = "revision_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_DESCRIPTION = "markup_description";
	public static final String GET_MARKUPVO_FIELD_MARKUP_DATA = "markup_data";
	public static final String GET_MARKUPVO_FIELD_IS_ATTACHED = "is_attached";
	public static final String GET_MARKUPVO_FIELD_COMMENT_ID = "comment_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_PROXY_AUTHOR_NAME = "proxy_user_name";
	public static final String GET_MARKUPVO_FIELD_MARKUP_USER_ID = "user_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_PROXY_USER_ID = "proxy_user_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_USER_TYPE_ID = "user_type_id";
	public static final String GET_MARKUPVO_FIELD_MARKUP_USER_ORG_NAME = "org_name";
	public static final String GET_MARKUPVO_FIELD_MARKUP_PROXY_USER_ORG_NAME = "proxy_org_name";

	/**
	 * Among the association and folder labels for comments, "base_filepath" is read under the
	 * constant name FOLDER_PATH_NAME. The link flag and linked revision match the drawings group's
	 * "is_link" and "linked_rev_id".
	 */
	public static final String GET_COMMENTVO_FIELD_ASSOC_REVISION_ID = "assoc_revision_id";
	public static final String GET_COMMENTVO_FIELD_ASSOC_COMMENT_ID = "assoc_comment_id";
	public static final String GET_COMMENTVO_FIELD_ASSOC_FORM_ID = "assoc_form_id";
	public static final String GET_COMMENTVO_FIELD_DOC_ID = "doc_id";
	public static final String GET_COMMENTVO_FIELD_FILENAME = "filename";
	public static final String GET_COMMENTVO_FIELD_WORKPACKAGE_ID = "workpackage_id";
	public static final String GET_COMMENTVO_FIELD_WORKPACKAGE_CODE = "code";
	public static final String GET_COMMENTVO_FIELD_MESSAGE_TYPE_ID = "message_type_id";
	public static final String GET_COMMENTVO_FIELD_PARENT_MESSAGE_ID = "parent_message_id";
	public static final String GET_COMMENTVO_FIELD_FOLDER_ID = "folder_id";
	public static final String GET_COMMENTVO_FIELD_REV_ID = "revision_id";
    public static final String GET_COMMENTVO_FIELD_FOLDER_PATH_NAME = "base_filepath";
    public static final String GET_COMMENTVO_FIELD_IS_LINK = "is_link";
	public static final String GET_COMMENTVO_FIELD_LINKED_REV_ID = "linked_rev_id";

	
	/**
	 * Each of these session attribute keys names one attribute. A value stored under one key is
	 * not visible under any other, however similar the constant names.
	 */
	public static final String SESSION_DRAWINGVO 							= "DrawingVO";
	public static final String SESSION_COMMENT_DOCDETAILVO					= "comment_docDetailVO";
	public static final String SESSION_COMMENT_MESSAGE_VOLIST				= "comment_msg_volist";
	public static final String SESSION_USERNAME 							= "UserName";
	public static final String SESSION_USER_ID								= "UserId";
	public static final String SESSION_ORGNAME 								= "OrgName";
	public static final String SESSION_COMMENTVO 							= "commentVO";
	public static final String SESSION_DOCSEARCH_MDB						= "docSearchMDB";
	public static final String SESSION_COLUMN_SELECTED						= "column_selected";
	
	/**
	 * SESSION_FOLDER_ID, SESSION_FOLDERID and COM_FOLDER_ID all hold "folderId", so they read and
	 * write one and the same attribute; storing under any of them replaces what the others return.
	 */
	public static final String SESSION_FOLDER_ID							= "folderId";
	public static final String ADP_SESSION_FOLDER_ID							= "adpfolderId";
	/**
	 * HASHED_SESSION_FOLDER_ID and HASHED_FOLDER_ID both hold "hashed_folderId" and are
	 * interchangeable as keys.
	 */
	public static final String HASHED_SESSION_FOLDER_ID							= "hashed_folderId";
	public static final String HASHED_FOLDER_ID							= "hashed_folderId";
	public static final String HASHED_DOC_ID							= "hashed_docId";
	public static final String ZERO_HASHED_FOLDER_ID							= "zero_hashed_folderId";
	public static final String ZERO_HASHED_COMMENT_MSG_ID							= "zero_hashed_comment_msg_id";
	public static final String ZERO_HASHED_DOC_ID							= "zero_hashed_doc_id";
	public static final String ZERO_HASHED_FORM_ID							= "zero_hashed_form_id";	
	public static final String MINUS_ONE_HASHED_FORM_ID							= "minus_one_hashed_form_id";	
	public static final String MINUS_TWO_HASHED_FORM_ID							= "minus_two_hashed_form_id";
	/**
	 * The source and target folder keys are distinct, so setting one never overwrites the other.
	 */
	public static final String HASHED_SRC_FOLDER_ID 					= "hashed_srcFolderId";
	public static final String HASHED_TARGET_FOLDER_ID 					= "hashed_targetFolderId";
	public static final String HASHED_COMMENT_MSG_ID						= "hashed_comment_msg_id";
	public static final String DIST_FOLDER_ID							= "distFolderId";
	/**
	 * SESSION_APD_FOLDER_ID ("apdFolderId") and ADP_SESSION_FOLDER_ID ("adpfolderId") differ in
	 * letter order and case, so they are two separate attributes.
	 */
	public static final String SESSION_APD_FOLDER_ID					= "apdFolderId";
	public static final String SESSION_FOLDERID_MAP						= "folderIdMap";
	public static final String SESSION_EDIT_FOL_ID						= "editFolderId";
	public static final String SESSION_FOLDER_ID_COLLECTION				= "folderIdCollection";
	/**
	 * "comment_msg_id" is also GETPARAMETER_COMMENT_MSG_ID, COMMENT_MSG_ID, ASSOC_COMMENT_MSG_ID,
	 * HAS_MARKUP_COMMENT_MSG_ID and GET_MESSAGEVO_FIELD_COM_MSG_ID. The one literal therefore
	 * serves as session key, request parameter and column label.
	 */
	public static final String SESSION_DEF_COMMENT_MSG_ID				= "comment_msg_id";
	public static final String SESSION_PARENT_FOLDER_ID					= "parentFolderId";
	public static final String HASHED_SESSION_PARENT_FOLDER_ID					= "hashed_parentFolderId";
	public static final String SESSION_DRAWINGVO_CALLTYPE				= "DrawingVO_Calltype";
	public static final String SESSION_COMMENT_ID_LIST					= "commentIdList";
	public static final String SESSION_COMMENT_MSG_ID_LIST				= "commentMsgIdList";
	public static final String SESSION_FOLDER_ID_LIST					= "folderIdList";
	
	public static final String SESSION_BATCH_DRAWINGVO_LIST				= "drawingVOList";
	
	
	public static final String SESSION_COMMENT_CHECK_LINK				= "check_link";
	public static final String SESSION_COMMENT_CHECK_BOX_PERMISSION		= "box_permission";
	public static final String SESSION_DMCOMMENTLIST 					= "dmcommentList";
	/**
	 * The plain and amend distribution action-type keys are separate attributes, differing by the
	 * "amend_" prefix.
	 */
	public static final String SESSION_DISTRIBUTION_ACTION_TYPE 		= "dist_action_type";
	public static final String SESSION_AMEND_DISTRIBUTION_ACTION_TYPE 	= "amend_dist_action_type";
	public static final String SESSION_BRAVA_DOCVO						= "brava_docVO";
	public static final String SESSION_REACTIVATE_FOLDER_LIST			="reactive_folderList";

	/**
	 * The Servlet API matches request parameter names case-sensitively, so "CommentId" here and
	 * "comment_id" elsewhere are different parameters.
	 */
	public static final String GETPARAMETER_COMMENT_ID 					= "CommentId";
	public static final String GETPARAMETER_SELECT_REV					= "selectrev";
	public static final String GETPARAMETER_CHANGESTATUS_TYPE_ID 		= "newstatus_type_id";
	public static final String GETPARAMETER_CHANGESTATUS_REASON 		= "newstatus_reason";
	public static final String GETPARAMETER_INC_COMMENTS_SUBMIT 		= "submit3";
	/**
	 * GETPARAMETER_INC_COMMENTS_CHECKBOX, GETPARAMETER_ACKNOWLEDGE_SUBMIT and
	 * GETPARAMETER_COMMENTS_IS_PRIVATE_CHECKBOX all read the parameter "checkbox2", so on a form
	 * that posts that field all three return the same value.
	 */
	public static final String GETPARAMETER_INC_COMMENTS_CHECKBOX 		= "checkbox2";
	public static final String GETPARAMETER_INC_COMMENTS_FORMTITLE 		= "form_title2";
	public static final String GETPARAMETER_ACKNOWLEDGE_SUBMIT 			= "checkbox2";
	public static final String GETPARAMETER_COMMENT_MSG_ID 				= "comment_msg_id";
	public static final String GETPARAMETER_MARKUP_ID 					= "markup_id";
	public static final String GETPARAMETER_COMMENTS_IS_PRIVATE_CHECKBOX 		= "checkbox2";
	public static final String GETPARAMETER_COMMENTS_IS_PRIVATE 		= "IsPrivate";
	public static final String GETPARAMETER_EXPTECTED_DATE 				= "Expected_date";
	public static final String GETPARAMETER_REVISION_ID					= "revision_id";
	/**
	 * "Doc_id" starts with a capital D. The lowercase "doc_id" held by DOC_ID and other constants
	 * is a different request parameter.
	 */
	public static final String GETPARAMETER_DOC_ID						= "Doc_id";
	
 
	/**
	 * Frame names come in top, middle and bottom triples, with the distribute set ending in _3 and
	 * the associate set in _2. A frame target must match the name exactly.
	 */
	public static final String FRAME_COMMENT_DISTRIBUTE_TOP			= "mainFrame_3";
	public static final String FRAME_COMMENT_DISTRIBUTE_MID			= "result_3";
	public static final String FRAME_COMMENT_DISTRIBUTE_BOTTOM		= "bottomFrame_3";
	
	public static final String FRAME_COMMENT_ASSOC_TOP				= "mainFrame_2";
	public static final String FRAME_COMMENT_ASSOC_MID				= "result_2";
	public static final String FRAME_COMMENT_ASSOC_BOTTOM			= "bottomFrame_2";
	
	/**
	 * This holds the same "markup_id" value as GETPARAMETER_MARKUP_ID, so either constant reads
	 * the same parameter.
	 */
	public static final String GETPARAMETER_MARKUP_I				= "markup_id";
	public static final String FRAME_COMMENT_ASSOC_DOCS_MAIN		=	"CommentFrame2";
	
	/**
	 * This is another "folderId" key, identical to SESSION_FOLDER_ID.
	 */
	public static final String SESSION_FOLDERID							= "folderId";
	public static final String SESSION_CREATE_FOLDERID					= "createFolderId";
	public static final String SESSION_FOLDER_DESC						= "folderDesc";
	public static final String SESSION_DOC_FOLDER_PATH					= "docSearchFolderPath";
	/**
	 * SESSION_TOTAL_RECORDS is "sessiondoctotalrecords". SESSION_COMMNET_TOTAL_RECS
	 * ("totalrecords") and PAGING_TOTAL_RECORD ("totalRecords") are different strings, so the
	 * three are three separate attributes.
	 */
	public static final String SESSION_TOTAL_RECORDS					= "sessiondoctotalrecords";
	public static final String SESSION_PAGE_RECORDS						= "sessiondocpagerecords";
	public static final String SESSION_PAGE_NO							= "pageno";
	public static final String SESSION_ADD_BUTTON							= "addbutton";
	public static final String SESSION_USER_BEAN						= "userBean";
	public static final String SESSION_PRESENT_SORT						= "presentsort";
	public static final String SESSION_SORT_ORDER						= "sortorder";
	public static final String SESSION_ASSOCIATED_COMMETS				= "comments";
	
	/**
	 * The revision lives under "docRevisionId" and its hash under "hashedRevisionId".
	 * SESSION_DRAWINGVO_REVISIONID and SESSION_LINK_REVID share "revisionId", a third key.
	 */
	public static final String SESSION_DOC_REVISION_ID					= "docRevisionId";
	public static final String HASHED_REVISION_ID					= "hashedRevisionId";
	public static final String SESSION_DOC_ACTION_ID					= "docActionId";
	public static final String SESSION_CMP_DOC_ACTION_ID				="cmpDocActionId";
	public static final String SESSION_ASSOC_DOCS						= "assocDocs";
	public static final String SESSION_DRAWINGVO_NUMBER					="drawingVONumber";
	public static final String SESSION_DRAWINGVO_REVISIONID				="revisionId";
	
	public static final String SESSION_LISTCACHE						="docSearchListCache";
	public static final String SESSION_DOCSEARCH_BASKET_LISTCACHE		="docSearchBasketListCache";
	public static final String SESSION_DEACTIVATE_LISTCACHE				="deactivateListCache";
	public static final String SESSION_LINKING_DRAWINGVO_LIST			= "linkingDrawingVOList";
	public static final String SESSION_COLLAB_SESSIONID					= "collab_sessionid";
	public static final String SESSION_FOLDER_ID_NO_HASHMAP				="folderIDNo_hashmap";
	/**
	 * The search type can be kept under two keys, "session_docSearchType" and
	 * "session_topframe_docSearchType". Updating one leaves the other unchanged.
	 */
	public static final String SESSION_DOC_SEARCH_TYPE					="session_docSearchType";
	public static final String TYPE_DISTLIST_SEARCH						="distListSearch";
	public static final String SESSION_TOPFRAME_DOC_SEARCH_TYPE			="session_topframe_docSearchType";
	public static final String SESSION_DOCSEARCH_DOWNLOAD_LISTCACHE		= "docsearch_download_listcache";
	public static final String SESSION_COMMENTVO_BRAVA_L3				= "commentVO_l3";
	public static final String SESSION_ACTIVE_LINK_DOCS					= "activeLinkDocs";
	public static final String SESSION_ACTIVE_BASKET_LINK_DOCS			= "activeLinkBasketDocs";
	public static final String SESSION_TOTAL_FILESIZE               	= "totalFileSizeOfBasket";
	/**
	 * The two placeholder deactivation strings differ only in their _yes and _no suffix.
	 * DEACTIVATE_DOCUMENTS_FOR_FLAG holds "hideButton", unrelated to its constant name.
	 */
	public static final String DEACTIVATE_DOCUMENTS_FOR_PLACEHOLDER_YES		= "deactivateDocPlaceholder_yes";
	public static final String DEACTIVATE_DOCUMENTS_FOR_PLACEHOLDER_NO		= "deactivateDocPlaceholder_no";
	public static final String DEACTIVATE_DOCUMENTS_FOR_FLAG					= "hideButton";
	/**
	 * The key text "xRefFound" does not follow the constant name, so a search for
	 * "download_listcache" will not find this attribute.
	 */
	public static final String SESSION_DOCSEARCH_DOWNLOAD_LISTCACHE_XREF = "xRefFound";
	
	/**
	 * The assoc_ keys mirror the plain search keys with an "assoc_" prefix; for example, "pageno"
	 * becomes "assoc_pageno". Folder, paging, sort and cache state stored under them therefore
	 * never overwrites the unprefixed attributes.
	 */
	public static final String SESSION_ASSOC_FOLDERID							= "assoc_folderId";
	public static final String SESSION_ASSOC_CREATE_FOLDERID					= "assoc_createFolderId";
	public static final String SESSION_ASSOC_FOLDER_DESC						= "assoc_folderDesc";
	public static final String SESSION_ASSOC_DOC_FOLDER_PATH					= "assoc_docSearchFolderPath";
	public static final String SESSION_FOR_ASSOC_TOP_FRAME					= "for_assoc_top";
	public static final String SESSION_FOR_ASSOC_BOTTOM_FRAME					= "for_assoc_bottom";
	public static final String SESSION_FOR_ASSOC_SELECT_SEARCH					= "for_assoc_select_search";
	public static final String SESSION_ASSOC_COMMENTS					= "for_assoc_comments";
	public static final String SESSION_ASSOC_USER_BEAN						= "assoc_userBean";
	public static final String SESSION_ASSOC_SEARCH_ACTION				= "assoc_searchAction";
	public static final String SESSION_ASSOC_TOTAL_RECORDS					= "assoc_totalrecords";
	public static final String SESSION_ASSOC_PAGE_RECORDS						= "assoc_pagerecords";
	public static final String SESSION_ASSOC_PAGE_NO							= "assoc_pageno";
	public static final String SESSION_ASSOC_LISTCACHE					= "assoc_docSearchListCache";
	public static final String SESSION_ASSOC_DOC_BASKET_LISTCACHE					= "assoc_docBasketListCache";
	public static final String SESSION_ASSOC_PRESENT_SORT						= "assoc_presentsort";
	public static final String SESSION_ASSOC_SORT_ORDER						= "assoc_sortorder";
	/**
	 * "arrayRevCommentVO" is camel case without the assoc_ prefix used by its neighbours.
	 */
	public static final String SESSION_ASSOCIATED_REVCOMMENTVO = "arrayRevCommentVO";
	public static final String CALLER_FILE_NAME = "caller_file_name";
	
	
	
														
	/**
	 * The process revision ids are kept under separate top and result keys,
	 * "process_top_revision_id" and "process_result_revision_id", so the two can differ.
	 */
	public static final String SESSION_DOCUMENT_ID						= "session_document_id";
	public static final String SESSION_PROCESS_TOP_REVISION_ID			= "process_top_revision_id";
	public static final String SESSION_PROCESS_RESULT_REVISION_ID		= "process_result_revision_id";
	public static final String SESSION_DOCINFOVO						= "session_DocInfoVO";
	public static final String SESSION_DOCINFO_FILEFOLDERPATH			= "docinfo_filefolderpath";
	public static final String SESSION_DOCINFO_DRAWINGVO				= "docinfo_drawingVO";
	public static final String SESSION_DOCREVISION_DOWNLOAD				= "docrevision_download";

	/**
	 * These permission names have spaces and capitals. "Deactivate / Edit Folder" includes a slash
	 * with a space on each side, and a comparison with equals must match that spacing and case
	 * exactly.
	 */
	public static final String SESSION_PERMISSION_VIEW_LIST				= "View List";

	public static final String SESSION_PERMISSION_VIEW_BRAVA				= "View Brava";
	public static final String SESSION_PERMISSION_VIEW_AUDIT_TRAIL			= "View Audit Trail";
	public static final String SESSION_PERMISSION_VIEW_REVISION_HISTORY		= "View Revision History";
	public static final String SESSION_PERMISSION_CREATE_FOLDER				= "Create Folder";
	public static final String SESSION_PERMISSION_DOWNLOAD					= "Download";
	public static final String SESSION_PERMISSION_UPLOAD					= "Upload";
	public static final String SESSION_PERMISSION_LINK					= "Link";
	public static final String SESSION_PERMISSION_DEACTIVATE					= "Deactivate";
	public static final String SESSION_PERMISSION_DEACTIVATE_FOLDER					= "Deactivate / Edit Folder";

	public static final String SESSION_PLACEHOLDER_TEMPLATE_FROM			= "from";
	public static final String SESSION_PLACEHOLDER_TEMPLATE_ASP				= "asp";
	public static final String SESSION_PLACEHOLDER_TEMPLATE_JSP				= "jsp";
	
	/**
	 * Folder permission ids run 1 to 6, and each FOLDER_PERMISSION_VALUE_FOR_* pairs with the id
	 * of the same suffix. The values do not rise with the id (id 4 has 1023, id 5 has 175), so
	 * mapping between them has to go by name, not by position or order.
	 */
	public static final int FOLDER_PERMISSION_ID_FOR_NO_ACCESS										=	1;
	public static final int FOLDER_PERMISSION_VALUE_FOR_NO_ACCESS									=	0;
	public static final int FOLDER_PERMISSION_ID_FOR_VIEW											=	2;
	public static final int FOLDER_PERMISSION_VALUE_FOR_VIEW										=	47;
	public static final int FOLDER_PERMISSION_ID_FOR_PUBLISH										=	3;
	public static final int FOLDER_PERMISSION_VALUE_FOR_PUBLISH										=	111;
	public static final int FOLDER_PERMISSION_ID_FOR_ADMIN											=	4;
	public static final int FOLDER_PERMISSION_VALUE_FOR_ADMIN										=	1023;
	public static final int FOLDER_PERMISSION_ID_FOR_VIEW_N_LINK									=	5;
	public static final int FOLDER_PERMISSION_VALUE_FOR_VIEW_N_LINK									=	175;
	public static final int FOLDER_PERMISSION_ID_FOR_PUBLISH_N_LINK									=	6;
	public static final int FOLDER_PERMISSION_VALUE_FOR_PUBLISH_N_LINK								=	239;
	 
	public static final String SESSION_BASKET_LISTCACHE					= "basketListCache";
	public static final String SESSION_SELECTED_LISTCACHE				= "selectListCache";
	public static final String SESSION_BASKET_ACTION					= "action";
	public static final String SESSION_BATCH_ACTION						= "batch";
	/**
	 * The value is "downlaodZip" exactly as written; a key spelled any other way is a different
	 * attribute.
	 */
	public static final String SESSION_DOWNLOAD_ZIP						= "downlaodZip";
	public static final String SESSION_PRINT_DOCS						= "printDocs";
	public static final String SESSION_PRINT_DOCS_MARKUP				= "printDocsMarkup";
	public static final String SESSION_BRAVA_DOC_TO						= "bravaDocTO";
	public static final String SESSION_FOLDER_UTILITY_MDB				= "folderUtilityMDB";
	public static final String SESSION_DOCBASKET_DOWNLOAD_LISTCACHE		= "docbasket_download_listcache";
	public static final String SESSION_DOC_DIST_REPORT_LISTCACHE		= "dist_report_list_cache";
	
	public static final String SESSION_PRINT_SETTOBANNER				= "printSetToBanner";
	
	
 	public static final String CREATE_COMMENT_FORM1_COMMENT 			= "commentVal";
 	public static final String CREATE_COMMENT_FORM1_COMMENT_TEXT		= "commentText";
 	public static final String CREATE_COMMENT_FORM1_IS_COMPLETE 		= "commentCompl";

	/**
	 * These are checkbox name prefixes, and "chk_dist" is itself a prefix of "chk_dist2". A
	 * startsWith test for PREFIX_CHKBOX_DISTRIBUTION therefore also matches every name built on
	 * PREFIX_CHKBOX_DISTRIBUTION2, so the longer prefix has to be tested first to tell them apart.
	 */
	public static final String PREFIX_CHKBOX_COL1_DOC 					= "chk_col_1_doc";
	public static final String PREFIX_CHKBOX_COL1_COMMENT 				= "chk_col_1_com";
	public static final String PREFIX_CHKBOX_MARKUP 					= "chk_markup";
	public static final String PREFIX_CHKBOX_DISTRIBUTION 				= "chk_dist";
	public static final String PREFIX_CHKBOX_DISTRIBUTION2 				= "chk_dist2";
	public static final String PREFIX_CHKBOX_COL2_FORM 					= "chk_col_2_form";
	public static final String PREFIX_CHKBOX_COL3_ATTRIB 				= "chk_col_3_attrib";
	public static final String PREFIX_CHKBOX_COL4_ATTACH 				= "chk_col_4_attach";
	public static final String PREFIX_CHKBOX_APPROVE_COMMENT 			= "chk_comid";
	
	/**
	 * The message type ids are 1 and 2. NEW_COMMENT and REPLY_COMMENT further down hold the same
	 * two numbers.
	 */
	public static final int CREATE_COMMENT_MESSAGE_TYPE_ID 				= 1;
	public static final int RESPONSE_COMMENT_MESSAGE_TYPE_ID 			= 2;
	public static final String GET_WORKPACKAGE_FIELD_WORKPACKAGE_ID 			= "workpackage_id";
	public static final String GET_WORKPACKAGE_FIELD_CODE 						= "code";
	public static final String GET_WORKPACKAGE_FIELD_DESCRIPTION 				= "description";
	/**
	 * User and role permission rows both read "permission_id". Each reads its display name from a
	 * different label: "username" for users and "name" for roles.
	 */
	public static final String GET_USER_PERSMISSION_USER_ID 	 		= "user_id";
	
	public static final String GET_USER_PERSMISSION_ID 	 		= "permission_id";
	public static final String GET_USER_PERSMISSION_USER_NAME 	 		= "username";
	public static final String GET_USER_PERSMISSION_ORG_NAME 	 		= "name";
	public static final String GET_ROLE_PERSMISSION_ROLE_ID 	 		= "role_id";
	public static final String GET_ROLE_PERSMISSION_ID 	 		= "permission_id";
	public static final String GET_ROLE_PERSMISSION_ROLE_NAME 	 		= "name";
	
	public static final String GET_DEF_FOLDER_PERSMISSION_ID 	 		= "permission_id";

	/**
	 * These recipient action ids are not contiguous, and some share values. VALUE_ACTION_APPROVAL
	 * and VALUE_FOR_COMMENT_COORIDINATION are both 10, and VALUE_ACTION_CHANGESTATUS is 14 like
	 * VALUE_ACTION_PLACEHOLDER_CREATED below. Two such constants cannot both be case labels in one
	 * switch, since javac rejects duplicate case labels.
	 */
	public static final int VALUE_ACTION_VIEWDOCUMENT							= 0;
	public static final int VALUE_ACTION_ACKNOWLEDGE							= 8;
	/**
	 * VALUE_ACTION_FORACTION is 35, the same number as VALUE_ACTION_TYPE_DOCS_ASSOCIATION_REMOVED
	 * and VALUE_ACTION_DOC_ASSOCIATION_REMOVED.
	 */
	public static final int VALUE_ACTION_FORACTION								= 35;
	public static final int VALUE_ACTION_COMMENT								= 9;
	public static final int VALUE_ACTION_APPROVAL								= 10;
	public static final int VALUE_ACTION_INC_COMMENTS							= 11;
	public static final int VALUE_ACTION_DISTRIBUTE								= 12;
	public static final int VALUE_ACTION_INFORMATION							= 13;
	public static final int VALUE_ACTION_CHANGESTATUS							= 14;
	public static final int VALUE_ACTION_READ_COMMENT							= 15;
	public static final int VALUE_ACTION_INC_COM_PUBLISH						= 18;
	public static final int VALUE_ACTION_INFO_PUBLISHER							= 20;
	public static final int VALUE_UNDO_CHECKOUT_ACTION							= 27;
	public static final int VALUE_ACTION_FOR_PUBLISHING							= 28;
	public static final int VALUE_FOR_COMMENT_COORIDINATION						= 10;
	
	/**
	 * The audit action-type ids in this block run without gaps from 1 to 39. The extra
	 * VALUE_ACTION_* names after 39 reuse numbers from this range rather than adding new ones.
	 */
	public static final int VALUE_ACTION_TYPE_UPLOADED							= 1;
	public static final int VALUE_ACTION_TYPE_VIEW								= 2;
	public static final int VALUE_ACTION_TYPE_DOWNLOADED						= 3;
	public static final int VALUE_ACTION_TYPE_PRINTED							= 4;
	public static final int VALUE_ACTION_TYPE_ACTION_COMPLETE					= 5;
	public static final int VALUE_ACTION_TYPE_STATUS_CHANGE						= 6;
	public static final int VALUE_ACTION_TYPE_LINKED							= 7;
	public static final int VALUE_ACTION_TYPE_DEACTIVATED						= 8;
	public static final int VALUE_ACTION_TYPE_LINK_DEACTIVATED					= 9;
	public static final int VALUE_ACTION_TYPE_COMMENT_CREATED					= 10;
	public static final int VALUE_ACTION_TYPE_DISTRIBUTED						= 11;
	public static final int VALUE_ACTION_TYPE_ATTRIBUTES_EDITED					= 12;
	public static final int VALUE_ACTION_TYPE_DOCUMENT_LINKED					= 13;
	public static final int VALUE_ACTION_TYPE_PH_CREATED						= 14;
	public static final int VALUE_ACTION_TYPE_COMMENT_MARKED_AS_READ			= 15;
	public static final int VALUE_ACTION_TYPE_LINKED_FROM_PWF						= 16;
	public static final int VALUE_ACTION_TYPE_CLEARED							= 17;
	public static final int VALUE_ACTION_TYPE_COMMENTS_READ						= 18;
	public static final int VALUE_ACTION_TYPE_DRAFT								= 19;
	public static final int VALUE_ACTION_TYPE_REACTIVATED						= 20;
	public static final int VALUE_ACTION_TYPE_LINK_REACTIVATED					= 21;
	public static final int VALUE_ACTION_TYPE_ACTION_CLEARED					= 22;
	public static final int VALUE_ACTION_TYPE_EXPORTED							= 23;
	public static final int VALUE_ACTION_TYPE_MARKUP_CREATED					= 24;
	public static final int VALUE_ACTION_TYPE_DOCUMENT_MOVED					= 25;
	public static final int VALUE_ACTION_TYPE_CHECKEDOUT						= 26;
	public static final int VALUE_ACTION_TYPE_UNDO_CHECKEDOUT					= 27;
	public static final int VALUE_ACTION_TYPE_LINK_DELETED						= 28;
	/**
	 * ATTRIBUTES_EDITED (12) and ATTRIBUTES_EDITED_2 (29) are different ids.
	 * VALUE_ACTION_ATTRIBUTES_EDITED near the end holds 29, the second of them.
	 */
	public static final int VALUE_ACTION_TYPE_ATTRIBUTES_EDITED_2				= 29;
	public static final int VALUE_ACTION_TYPE_MARKED_PRIVATE					= 30;
	public static final int VALUE_ACTION_TYPE_MARKED_PUBLIC						= 31;
	public static final int VALUE_ACTION_TYPE_EXTERNAL_ACCESS_REMOVED			= 32;
	public static final int VALUE_ACTION_TYPE_DOCS_ASSOCIATED							= 33;
	public static final int VALUE_ACTION_TYPE_DOCS_ATTACHED								= 34;
	public static final int VALUE_ACTION_TYPE_DOCS_ASSOCIATION_REMOVED					= 35;
	public static final int VALUE_ACTION_TYPE_DOCS_ATTACH_REMOVED						= 36;
	public static final int VALUE_ACTION_TYPE_REVIEWED						= 37;
	public static final int VALUE_ACTION_TYPE_ACTION_REACTIVATED						= 38;
	public static final int VALUE_ACTION_TYPE_ACTION_DEACTIVATED						= 39;
	/**
	 * These aliases repeat ids from the range above. NO_COMMENT_ACTION 10 equals COMMENT_CREATED,
	 * DISTRIBUTION_ACTION 11 equals DISTRIBUTED, ATTRIBUTES_AMENDED 12 equals ATTRIBUTES_EDITED,
	 * and REVISION_DISTRIBUTED 20 equals REACTIVATED. A lookup by number cannot tell an alias from
	 * the entry it shares a value with.
	 */
	public static final int VALUE_ACTION_NO_COMMENT_ACTION						= 10;
	public static final int VALUE_ACTION_DISTRIBUTION_ACTION					= 11;
	public static final int VALUE_ACTION_ATTRIBUTES_AMENDED						= 12;
	public static final int VALUE_ACTION_TYPE_REVISION_DISTRIBUTED						= 20;
	/**
	 * ACTION_CLEARED is 22 like VALUE_ACTION_TYPE_ACTION_CLEARED, VALUE_ACTION_DRAFT is 19 like
	 * VALUE_ACTION_TYPE_DRAFT, and VALUE_ACTION_PLACEHOLDER_CREATED is 14 like
	 * VALUE_ACTION_TYPE_PH_CREATED.
	 */
	public static final int ACTION_CLEARED = 22;
	public static final int VALUE_ACTION_DRAFT	= 19;
	public static final int VALUE_ACTION_PLACEHOLDER_CREATED	= 14;	
	
	/**
	 * The NO_COMMENT_ACTION text below ("Comment Created") shares its suffix with
	 * VALUE_ACTION_NO_COMMENT_ACTION, whose number 10 is also VALUE_ACTION_TYPE_COMMENT_CREATED.
	 * Some texts repeat: TEXT_ACTION_TYPE_DOCUMENT_LINKED and TEXT_ACTION_DOCUMENT_LINKED are both
	 * "Document Linked".
	 */
	public static final String TEXT_ACTION_TYPE_UPLOADED						= "Uploaded";
	public static final String TEXT_ACTION_TYPE_VIEW							= "Viewed";
	public static final String TEXT_ACTION_TYPE_DOWNLOADED						= "Downloaded";
	public static final String TEXT_ACTION_TYPE_PRINTED							= "Printed";
	public static final String TEXT_ACTION_TYPE_ACTION_COMPLETE					= "Action Complete";
	/**
	 * "For Status Change" is also ACTION_FOR_STAT_CHANGE. Equal literals are one interned String,
	 * but text read from a request or a database is a separate object, so comparisons need equals
	 * rather than ==.
	 */
	public static final String TEXT_ACTION_TYPE_STATUS_CHANGE					= "For Status Change";
	public static final String TEXT_ACTION_TYPE_DOCUMENT_LINKED					= "Document Linked";
	public static final String TEXT_ACTION_TYPE_DEACTIVATED						= "Deactivated";
	public static final String TEXT_ACTION_TYPE_LINK_DEACTIVATED				= "Link Deactivated";	
	public static final String TEXT_ACTION_NO_COMMENT_ACTION                   = "Comment Created";
	public static final String TEXT_ACTION_TYPE_REVISION_DISTRIBUTED						= "Revision Distributed";
	public static final String TEXT_ACTION_ATTRIBUTES_AMENDED = "Attributes Amended";
	public static final String TEXT_ACTION_DOCUMENT_LINKED = "Document Linked";
	public static final String TEXT_ACTION_PH_CREATED = "Placeholder Created";
	public static final String TEXT_ACTION_COMMENT_READ = "Marked as Read";
	public static final String TEXT_ACTION_LINKED_FROM_PWF = "Linked From PWF";
	public static final String TEXT_ACTION_CLEARED = "Action Cleared";
	/**
	 * Form_TEXT_ACTION_CLEARED is just "Cleared", whereas TEXT_ACTION_CLEARED is "Action Cleared";
	 * the two do not compare equal.
	 */
	public static final String Form_TEXT_ACTION_CLEARED = "Cleared";
	public static final String TEXT_ACTION_COMMENTS_READ = "Comments Read";
	public static final String TEXT_ACTION_DRAFT = "Draft";
	public static final String TEXT_ACTION_REACTIVATED = "Reactivated";
	public static final String TEXT_ACTION_LINK_REACTIVATED = "Link Reactivated";
	public static final String TEXT_ACTION_EXPORTED = "Exported";
	public static final String TEXT_ACTION_MARKUP_CREATED = "Markup Created";
	public static final String TEXT_ACTION_DOCUMENT_MOVED = "Document Moved";
	public static final String TEXT_ACTION_DOCUMENT_CHECKED_OUT = "Checked Out";
	public static final String TEXT_ACTION_DOCUMENT_UNDO_CHECK_OUT = "Undo Check Out";
	public static final String TEXT_ACTION_LINK_DELETED = "Link Deleted";
	public static final String TEXT_ACTION_ATTRIBUTES_EDITED = "Attributes Edited";
	public static final String TEXT_ACTION_MARKED_PRIVATE = "Marked Private";
	public static final String TEXT_ACTION_MARKED_PUBLIC = "Marked Public";
	public static final String TEXT_ACTION_EXTERNAL_ACCESS_REMOVED = "External Excess Removed";
	public static final String TEXT_ACTION_DOCS_ASSOCIATED = "Document Associated";
	public static final String TEXT_ACTION_DOCS_ATTACHED = "Document Attached";
	public static final String TEXT_ACTION_DOCS_ASSOCIATION_REMOVED = "Document Association Removed";
	public static final String TEXT_ACTION_DOCS_ATTACHED_REMOVED = "Document Attachment Removed";
	public static final String TEXT_ACTION_REVIEWED = "Reviewed";
	public static final String TEXT_ACTION_ACTION_DEACTIVATED = "Action Deactivated";
	public static final String TEXT_ACTION_ACTION_REACTIVATED = "Action Reactivated";
	public static final String TEXT_ACTION_TYPE_LINKED							= "Linked and Distributed";
	/**
	 * These four texts have letter-for-letter twins further down: "For Distribution" is
	 * ACTION_FOR_DIST, "For Acknowledgement" is ACTION_FOR_ACK and "For Comment Incorp." is
	 * ACTION_FOR_COMMENT_INCORP. "For Action" has no ACTION_FOR_ twin.
	 */
	public static final String TEXT_ACTION_DISTRIBUTION_ACTION							= "For Distribution";
	public static final String TEXT_ACTION_ACKNOWLEDGED							= "For Acknowledgement";
	public static final String TEXT_ACTION_FORACTION							= "For Action";
	public static final String TEXT_ACTION_COMMENT_INCORPORATED							= "For Comment Incorp.";
	/**
	 * These remark strings differ in small details. The FOR_ACK remark and the FORACTION
	 * description have two spaces after the dash. The FORACTION remarks string ends with "Remarks
	 * - " so text can follow directly; with "Done" it gives "Action Complete - For Action: Remarks
	 * - Done".
	 */
	public static final String TEXT_ACCESS_HISTORY_REMARKS_FCI													= "Action Completed - For Comment Incorporation";
	public static final String TEXT_ACCESS_HISTORY_REMARKS_FCC													= "Action Completed - For Comment Coordination";
	public static final String TEXT_ACCESS_HISTORY_REMARKS_FOR_ACK													= "Action Completed -  For Acknowledgement";
	public static final String TEXT_ACCESS_HISTORY_DESC_FOR_FORACTION													= "Action Completed -  For Action";
	public static final String TEXT_ACCESS_HISTORY_REMARKS_FOR_FORACTION													= "Action Complete - For Action: Remarks - ";
	/**
	 * "For Comment Coordination" is also ACTION_FOR_COMMENT_COORD, and "For Publishing" pairs by
	 * name with VALUE_ACTION_FOR_PUBLISHING (28).
	 */
	public static final String TEXT_ACTION_COMMENT_APPROVED							= "For Comment Coordination";
	public static final String TEXT_ACTION_PUBLISHED							= "For Publishing";
	
	/**
	 * 130 lies outside the ranges of the action ids above, so it cannot equal any of them.
	 */
	public static final int VALUE_ACTION_ATTACH_DOCS							= 130;
	
	public static final String FRAME_DISTRIBUTE_TOP						= "frame_distribute_top";
	public static final String FRAME_DISTRIBUTE_MID						= "frame_distribute_mid";
	public static final String FRAME_DISTRIBUTE_SENT_TOP				= "frame_distribute_sent_top";
	public static final String FRAME_DISTRIBUTE_SENT_BOTTOM				= "frame_distribute_sent_bottom";
	public static final String FRAME_DISTRIBUTE_BOTTOM					= "frame_distribute_bottom";
	
	/**
	 * These generic column labels duplicate the literals of many group-specific constants above.
	 * "doc_status_id" here matches GET_DRAWINGS_FILESTATUS_ID_FIELD rather than the "status_id" of
	 * the status-type group.
	 */
	public static final String DOC_ID="doc_id";
	public static final String REVISION_ID="revision_id";
	public static final String FILENAME="filename";
	public static final String DESCRIPTION="description";
	public static final String REVISION_COUNTER="revision_counter";
	public static final String REVISION_NUM="revision_num";
	public static final String DOC_STATUS_ID="doc_status_id";
	public static final String STATUS_NAME="status_name";
	
	public static final String DM_ASP_DOC = "dm_asp_doc";
	public static final String DM_ASP_DOC_TEMP_ID = "dm_asp_doc_temp_id";
	
	public static final String DISTRIBUTE_REVISION_ID = "distribute_revision_id";
	
	/**
	 * The "_ida" and "voa" variants are their own keys, distinct from the unsuffixed distribute
	 * keys above and below.
	 */
	public static final String DISTRIBUTE_REVISION_IDA = "distribute_revision_ida";
	public static final String DISTRIBUTE_UPLOADDOCVO = "distribute_uploaddocvo";
	public static final String DISTRIBUTE_UPLOADDOCVOA = "distribute_uploaddocvoa";
	public static final String UPLOADED_REV_LIST = "uploaded_rev_list";
	
	public static final String DISTRIBUTE_REV_TYPE = "distribute_rev_type";
	public static final String PARENT_REV_ID = "parent_rev_id";
	public static final String PARENT_FILE_NAME = "parent_filename";
	/**
	 * CREATEFOLDERMDB and INHERIT_CREATEFOLDERMDB hold their own names as values, so each string
	 * equals its constant name.
	 */
	public static final String CREATEFOLDERMDB = "CREATEFOLDERMDB";
    public static final String INHERIT_CREATEFOLDERMDB = "INHERIT_CREATEFOLDERMDB";
	
    /**
     * The leading slash makes this an absolute path within the application. Appended to a context
     * path such as "/app", it gives "/app/CreateFolderController".
     */
    public static final String CREATEFOLDERCONTROLLER = "/CreateFolderController";
	public static final String CF_ORGNAME_SESSION = "cf_orgname_session";
	public static final String AS_DEFAULT = "As default";
	public static final String ROLE = "role";
	public static final String USER = "user";
	
	public static final String DEF_PERMISSION_ID = "defPermissionId";
	
	//Error msg
	public static final String FOLDER_ERROR 						= "Folder already Exists";
	/**
	 * Unlike the copy-folder messages near the end, this length message states no limit number.
	 */
	public static final String FOLDER_LENGTH_ERROR 					= "Folder length too long";

	
	public static final String SEQUENCE_DELEGATE_ERROR				= "Sequence Delegate Error";
	public static final String FOLDER_PARENT_ERROR					= "Parent Folder not found in Database";
	public static final String FOLDER_DEACTIVATED					= "Folder is Deactivated";
	
	public static final String FOLDER_NAME					= "folderName";
	public static final String FOLDER_IS_ACTIVE				= "isActive";
	
	/**
	 * If passed to getRequestDispatcher, a leading slash makes each path relative to the web
	 * application root rather than to the current request path.
	 */
	public static final String CTHANKS_JSP							= "/cthanks.jsp";
	public static final String CUPTHANKS_JSP							= "/cupthanks.jsp";
	public static final String CHK_ROLE_SELCTED						=	"chkroleselected";
	 
	public static final String FOLDER_NAME_INHERIT						=	"folderNameInherit";
	public static final String RETURN_URL_AFTER_DISTRIBUTE						=	"returnurlafterdistribute";
	/**
	 * The comment modes are numbered 0 to 4 without gaps. 0 is a real mode here
	 * (COMMENT_FROM_ICON), so an int field left at its default 0 already reads as that mode.
	 */
	public static final int COMMENT_FROM_ICON  							=	0;
	public static final int COMMENT_FROM_LINK  							=	1;
	public static final int COMMENT_EDIT_COMMENT  							=	2;
	public static final int COMMENT_NO_COMMENT  							=	3;
	public static final int COMMENT_RESPOND_COMMENT  							=	4;
	public static final int ACTION_TYPE_ID_DOCS					=2;
	
	
	/**
	 * These are plain names without the java:/ prefix that the datasource names carry.
	 */
	public static final String SYSTEMROLEFACADEREMOTE 			= "SystemRoleFacadeRemote";
	public static final String CREATEFOLDERREMOTE 				= "CreateFolderRemote";
	
	/**
	 * Unlike the other fields, this is a Class object, not a compile-time constant. It is read at
	 * run time rather than inlined, and it makes this interface depend on DistributionFacadeHome
	 * at compile time. The raw Class type gives callers no generic type check.
	 */
	public static final Class DISTRIBUTION_FACADE_HOME					=	DistributionFacadeHome.class;
	
	/**
	 * These three request parameter names share the "jsp_refresh" prefix. The int flags below are
	 * the numbers that can be combined into one value.
	 */
	public static final String PARAMETER_REFRESH_CALL					=	"jsp_refresh_call";
	public static final String PARAMETER_REFRESH_REVISION_ID			=	"jsp_refresh_rev_id";
	public static final String PARAMETER_REFRESH_CLOSE_ME				=	"jsp_refresh_close";
	
	/**
	 * The refresh, recall, update and reload flags take the powers of two from 1 to 4096, one bit
	 * each, so any mix fits in one int. PARAMETER_REFRESH_VIEWDOCUMENT_L1 |
	 * PARAMETER_REFRESH_SEARCHPAGE is 1 | 256 = 257, and (257 & 256) != 0 shows the search-page
	 * bit is set.
	 */
	public static final int PARAMETER_REFRESH_VIEWDOCUMENT_L1			=	1;
	public static final int PARAMETER_REFRESH_VIEWDOCUMENT_L1_OPENER	=	2;
	public static final int PARAMETER_REFRESH_VIEWDOCUMENT_L2			=	4;
	public static final int PARAMETER_REFRESH_VIEWDOCUMENT_L2_OPENER	=	8;
	
	public static final int PARAMETER_RECALL_VIEWDOCUMENT_L1			=	16;
	public static final int PARAMETER_REACLL_VIEWDOCUMENT_L1_OPENER		=	32;
	public static final int PARAMETER_RECALL_VIEWDOCUMENT_L2			=	64;
	public static final int PARAMETER_RECALL_VIEWDOCUMENT_L2_OPENER		=	128;

	public static final int PARAMETER_REFRESH_SEARCHPAGE				=	256;
	public static final int PARAMETER_REFRESH_SEARCHPAGE_OPENER			=	512;

	public static final int PARAMETER_UPDATED_VIEWDOCUMENT_L1			=	1024;
	public static final int PARAMETER_UPDATED_VIEWDOCUMENT_L1_OPENER	=	2048;

	/**
	 * 4096 is 2 to the 12th, the highest bit in this set of thirteen flags.
	 */
	public static final int PARAMETER_RELOAD_TOP						=	4096;

	/**
	 * The close flags reuse the values 1, 2, 4 and 8, the same bits as the first four refresh
	 * flags. A close mask therefore has to travel in its own int: once combined, a 1 here and a 1
	 * above cannot be told apart.
	 */
	public static final int PARAMETER_CLOSE_THIS						=	1;
	public static final int PARAMETER_CLOSE_PARENT						=	2;
	public static final int PARAMETER_CLOSE_TOP							=	4;
	public static final int PARAMETER_CLOSE_OPENER						=	8;
	
	/**
	 * UPDATE_BOTH_ACTION_VIEW_DATE is 3, which equals UPDATE_ACTION_COMPLETE | UPDATE_VIEW_DATE (1
	 * | 2). UPDATE_ACTION_CLEARED is 4, a separate bit, so 4 & 3 is 0.
	 */
	public static final int UPDATE_ACTION_COMPLETE								=	1;
	public static final int UPDATE_VIEW_DATE									=	2;
	public static final int UPDATE_BOTH_ACTION_VIEW_DATE						=	3;
	public static final int UPDATE_ACTION_CLEARED								=	4;
	
	
	/**
	 * The call-origin codes run 1 to 4. ORing the two basic origins, 1 | 2, gives the same number
	 * as DRAWINGVO_CALL_FROM_SEARCHPAGE_ACTION (3), so these codes cannot be combined as flags.
	 */
	public static final int DRAWINGVO_CALL_FROM_SEARCHPAGE						=	1;
	public static final int DRAWINGVO_CALL_FROM_OTHERPAGE						=	2;
	public static final int DRAWINGVO_CALL_FROM_SEARCHPAGE_ACTION				=	3;
	public static final int DRAWINGVO_CALL_FROM_OTHERPAGE_ACTION				=	4;
	
	/**
	 * These procedure call texts use positional ? placeholders. Each ? is bound by its 1-based
	 * index, so the number and order of bound values must match the placeholder list exactly, or
	 * execution fails with SQLException.
	 */
	public static final String SP_GET_DIST_LIST_WITHOUT_WORKPACKAGES = "dbo.getDistListWOWP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	public static final String SP_GET_DIST_LIST_WITH_WORKPACKAGES = "dbo.getDistListWWP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The SECURITY variants carry more placeholders than the plain ones, so switching a caller
	 * from one variant to the other also changes how many parameters must be bound.
	 */
	public static final String SP_GET_DIST_LIST_WITHOUT_WP_SECURITY = "dbo.getDistListWOWPSecurity(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	public static final String SP_GET_DIST_LIST_WITH_WP_SECURITY = "dbo.getDistListWWPSecurity(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Full action names; "For Comment Incorp." ends with a full stop that is part of the text and
	 * must be present for equals to match.
	 */
	public static final String ACTION_FOR_ACK = "For Acknowledgement";
	public static final String ACTION_FOR_COMMENT = "For Comment";
	public static final String ACTION_FOR_COMMENT_COORD = "For Comment Coordination";
	public static final String ACTION_FOR_COMMENT_INCORP = "For Comment Incorp.";
	public static final String ACTION_FOR_DIST = "For Distribution";
	public static final String ACTION_FOR_INFO = "For Information";
	public static final String ACTION_FOR_STAT_CHANGE = "For Status Change";
	
	// Abbreviated action names.
	public static final String ABB_ACTION_FOR_ACK = "For Ack";
	/**
	 * Seven short forms pair by suffix with the seven ACTION_FOR_* names above.
	 * ABB_ACTION_FOR_COMMENT is just "Comment", without the "For " of its long form.
	 */
	public static final String ABB_ACTION_FOR_COMMENT = "Comment";
	public static final String ABB_ACTION_FOR_COMMENT_COORD = "Co-ord Comment";
	public static final String ABB_ACTION_FOR_COMMENT_INCORP = "Incorp Comment";
	public static final String ABB_ACTION_FOR_DIST = "Distribute";
	public static final String ABB_ACTION_FOR_INFO = "For Info";
	public static final String ABB_ACTION_FOR_STAT_CHANGE = "Status";
	
	public static final String REQUEST_ID_VAL="request_id_val";
	/**
	 * The key is "Document_Commnet_ShowTree" exactly as written; any other spelling names a
	 * different attribute.
	 */
	public static final String DOC_COMMENT_TREE_LIST="Document_Commnet_ShowTree";
	/**
	 * Prefix text: PREFIX_FOR_COMMENT + 12 gives "COM12".
	 */
	public static final String PREFIX_FOR_COMMENT 	= "COM";
	
	/**
	 * All, non-private and private markups and comments each have their own flag key, so each flag
	 * is stored and read on its own.
	 */
	public static final String HAS_ASSOCIATED_FORMS 		= "has_assocforms";
	public static final String HAS_MARKUPS 					= "has_markups";
	public static final String HAS_NON_PRIVATE_MARKUPS 		= "has_nonprivatemarkups";
	public static final String HAS_PRIVATE_MARKUPS 			= "has_privatemarkups";
	public static final String HAS_COMMENTS 				= "has_comments";
	public static final String HAS_NON_PRIVATE_COMMENTS 	= "has_nonprivatecomments";
	public static final String HAS_PRIVATE_COMMENTS 	    = "has_privatecomments";
	public static final String IS_CLEAR_ALL_ACTIONS 	    = "is_clear_all_actions";
	public static final String IS_CLEAR_ALL_ACTIONS_ALL_USER 	    = "is_clear_all_actions_all_user";
	
	/**
	 * Each access-type text ends in "Action Marked Complete". They are full phrases, unlike the
	 * short ACTION_FOR_* names.
	 */
	public static final String ACCESS_TYPE_FOR_INFO = "For Info Action Marked Complete";
	public static final String ACCESS_TYPE_FOR_ACK = "Acknowledgement Action Marked Complete";
	public static final String ACCESS_TYPE_FOR_COM = "Comment Made Action Marked Complete";
	public static final String ACCESS_TYPE_FOR_COM_COORD = "Comment Coordination Action Marked Complete";
	public static final String ACCESS_TYPE_FOR_DIST = "Distribute Action Marked Complete";
	public static final String ACCESS_TYPE_FOR_STATUS_CHANGE = "Status Change Action Marked Complete";

	public static final String STATUS_CHANGE = "Status Changed - Action Completed";
	
	/**
	 * Doc-search thread state is spread over four keys; reading only FIRST_PAGE_DOCS says nothing
	 * about whether the thread key was set.
	 */
	public static final String HAS_DOC_SEARCH_THREAD_EXECUTED = "is_DocSearch_Thread_Executed";
	public static final String FIRST_PAGE_DOCS = "First_PageDocs";
	public static final String TOTAL_PAGES_RETURNED = "Total_Pages_Returned";
	public static final String SEARCH_RESULT_INDEX = "Search_Result_Index";

	/**
	 * The link-view keys mirror the docinfo keys above with "link" in their text. For example,
	 * "link_docinfo_filefolderpath" is distinct from "docinfo_filefolderpath".
	 */
	public static final String SESSION_LINK_DOCUMENT_ID						= "session_link_document_id";
	public static final String SESSION_PROCESS_TOP_LINK_ID						= "process_top_link_id";
	public static final String SESSION_PROCESS_RESULT_LINK_ID					= "process_result_link_id";
	public static final String SESSION_LINK_DOCINFOVO							= "session_link_DocInfoVO";
	public static final String SESSION_LINK_DOCINFO_FILEFOLDERPATH				= "link_docinfo_filefolderpath";
	public static final String SESSION_LNIK_DOCINFO_DRAWINGVO					= "link_docinfo_drawingVO";
	public static final String SESSION_LINK_DOC_DOWNLOAD						= "link_doc_download";
	/**
	 * "linked_rev_id" is also the column label GET_DRAWINGS_LINKED_REV_ID, so the session key and
	 * the column label share text.
	 */
	public static final String SESSION_DRAWINGVO_LINKID							= "linked_rev_id";
	public static final String SESSION_DOCINFO_FILENAME							= "filename";
	public static final String SESSION_DOCINFO_FILETYPE							= "filetype";
	public static final String SESSION_DOCINFO_LINKTYPE							= "link_type";
	/**
	 * SOURCE_NAME is "Link" and LINK_DOCHIST_LINKTYPE is "static", both fixed texts.
	 */
	public static final String SOURCE_NAME										= "Link";
	public static final String LINK_DOCHIST_LINKTYPE							= "static";
	public static final String IS_LINK_DOCUMENT                                 ="isLinkedDoc";
	
	
	/**
	 * SESSION_LINK_FILETYPE repeats "filetype" from SESSION_DOCINFO_FILETYPE, SESSION_LINK_PROJECT
	 * repeats "filename", and SESSION_LINK_LINKTYPE repeats "link_type". Each of these pairs reads
	 * and writes one attribute.
	 */
	public static final String SESSION_LINK_FILETYPE							= "filetype";
	public static final String SESSION_LINK_PROJECT								= "filename";
	public static final String SESSION_LINK_LOCATION							= "filefolderpath";
	public static final String SESSION_LINK_LINKEDBY							= "publisher";
	public static final String SESSION_LINK_ISSNUM								= "issuenumber";
	public static final String SESSION_LINK_REVISION							= "revision";
	public static final String SESSION_LINK_LINKEDON							= "linked_on";
	public static final String SESSION_LINK_LINKTYPE							= "link_type";
	/**
	 * "publisher_org_name" is also COMMENT_PUBLISHER_ORG and GET_DB_PUBLISHER_ORG_NAME.
	 */
	public static final String SESSION_LINK_PUBORGNAME							= "publisher_org_name";
	public static final String SESSION_LINK_REVID                              = "revisionId";
	
	
	public static final String SESSION_LINKDOCINFO_FILENAME						= "linkFileName";
	public static final String LINK_DOC_FOLDERID								= "folder_id";
	/**
	 * The value is "fileSysLocaion" exactly as written; a key spelled otherwise is a different
	 * attribute.
	 */
	public static final String FILE_SYSTEM_LOCATION								= "fileSysLocaion";
	
	
	/**
	 * Comment creators and recipients use the same five labels ("org_id", "name", "user_id",
	 * "fname", "lname"), so one row cannot hold both without aliases.
	 */
	public static final String GET_COMCREATOR_ORG_ID 			= "org_id";
	public static final String GET_COMCREATOR_ORG_NAME 			= "name";
	public static final String GET_COMCREATOR_USER_ID 			= "user_id";
	public static final String GET_COMCREATOR_FNAME				= "fname";
	public static final String GET_COMCREATOR_LNAME				= "lname";
	
	public static final String GET_COMRECIPIENT_ORG_ID 			= "org_id";
	public static final String GET_COMRECIPIENT_ORG_NAME 		= "name";
	public static final String GET_COMRECIPIENT_USER_ID 		= "user_id";
	public static final String GET_COMRECIPIENT_FNAME			= "fname";
	public static final String GET_COMRECIPIENTR_LNAME			= "lname";
	
	/**
	 * "commentsListCache" here and "comSearchListCache" just below are two different cache keys.
	 */
	public static final String GET_COMMENT_SEARCH_LISTCACHE		= "commentsListCache";
	
	public static final String SESSION_DOCUMENTCOMMENTVO_REVISIONID	= "revision_id";
	public static final String SESSION_COMMENT_LISTCACHE 			= "comSearchListCache";
	/**
	 * The total key is the lowercase "totalrecords" and the page key is "comment_pagerecords".
	 */
	public static final String SESSION_COMMNET_TOTAL_RECS 			= "totalrecords";
	public static final String SESSION_COMMNET_PAGE_RECS			= "comment_pagerecords";
	
	public static final String COMENT_CREATOR_ORG					= "comment_creator_org_name";
	public static final String COMMENT_PUBLISHER_ORG				= "publisher_org_name";
	public static final String COMMENT_COLUMN_DOCUMENT_REF			= "documentRef";
	
		
	/**
	 * The comment-search labels have aliases of their own: the issue number is "issue_no", the
	 * revision is "revision" and the description is "file_description". The drawings group instead
	 * uses "revision_counter", "revision_num" and "description".
	 */
	public static final String COMMENT_SEARCH_DISPFNAME			= "filename";
	public static final String COMMENT_SEARCH_REVID			= "revision_id";
	public static final String COMMENT_SEARCH_REVSIZE			= "revision_size";
	public static final String COMMENT_SEARCH_DESC				= "file_description";
	public static final String COMMENT_SEARCH_REVCOUNT			= "issue_no";
	public static final String COMMENT_SEARCH_REVNUM			= "revision";
	public static final String COMMENT_SEARCH_COMNAME			= "comment_title";
	public static final String COMMENT_SEARCH_COMTEXT			= "comment_text";
	public static final String COMMENT_SEARCH_AUTH_ID			= "author_user_id";
	public static final String COMMENT_SEARCH_ISPRIVATE			= "is_private";
	public static final String COMMENT_SEARCH_ISDARFT			= "is_draft";
	public static final String COMMENT_SEARCH_CMSG_CREATIONDATE	= "comment_creation_date";
	/**
	 * "Private" and "Public" are capitalised display texts, unlike the lowercase "is_private" flag
	 * label.
	 */
	public static final String COMMENT_SEARCH_PRIVATE			= "Private";
	public static final String COMMENT_SEARCH_PUBLIC			= "Public";
	
	/**
	 * COM_SEARCH_TYPE holds "flag", the same parameter as PLACEHOLDER_FLAG, and COM_FOLDER_ID
	 * holds "folderId", the same as SESSION_FOLDER_ID.
	 */
	public static final String COM_SEARCH_TYPE 					= "flag";
	public static final String COM_FOLDER_ID					= "folderId";
	public static final String FROM_COMREG_TO_DISTREPORT		= "fromComRegToDistRep";
	public static final String FROM_COMREG_TO_DOCUMENTS			= "fromCommRegToDocuments";
	public static final String COMMENTS_SEARCH_OPTION			= "commentsSearch";
	public static final String SEARCH_FROM_PROJMENU				= "searchFromProjMenu";
	public static final String ASSOC_COMMENT_MSG_ID				= "comment_msg_id";
	
	public static final String COMMENT_MSG_ID					= "comment_msg_id";
	public static final String COM_PUB_FNAME					= "pubfname";
	public static final String COM_PUB_LNAME					= "publname";
	public static final String IS_FROM_COMREG					="isFromComReg";
	public static final String ASSOC_COMMENT_REG_REVID			="assoc_revision_id";
	/**
	 * COMMENT_recipient_id keeps a mixed-case name. Its value "recipient_user_id" equals
	 * GET_DMCDLUSER_FIELD_RECIPIENT_USER_ID and GET_DB_RECIPIENT_USER_ID.
	 */
	public static final String COMMENT_recipient_id				= "recipient_user_id";
	public static final String IS_ACTION_COMPLETE	= "action_complete";
	public static final String PRINT_PARAMETER_VALUE = "print_value";
	public static final String SESSION_PRINT_ATTACH_DOCS = "printAttachDocs";
	public static final String BRAVA_PRINT_OPTION_VALUE = "brava_print_value";
	public static final String PARAMETER_CLOSE_WINDOW = "close_me";	
	
	/**
	 * These six option flags are the powers of two from 2 to 64, one bit each, so they combine
	 * with OR: 4 | 8 is 12, and 12 & 8 is non-zero. The bit value 1 is not among them.
	 */
	public static final int OPTION_BRAVA_MARKUP_SINGLE = 2;
	public static final int OPTION_BRAVA_PRINT = 4;
	public static final int OPTION_BRAVA_MARKUP = 8;
	public static final int OPTION_BRAVA_CHANGEMARK = 16;
	public static final int OPTION_BRAVA_PRINT_AFTER_CLOSE = 32;
	public static final int OPTION_BRAVA_PRINT_UPDATE_AUDIT_TRAIL = 64;
	
	/**
	 * The print options use bits 10 to 13 (1 << 10 = 1024 up to 1 << 13 = 8192), above the option
	 * flags just before them, whose largest is 64, so both sets fit in one int without overlap.
	 * The shifts are constant expressions evaluated at compile time.
	 */
	public static final int OPTION_PRINT_DOC_COMMENTS           = (1 << 10);
	public static final int OPTION_PRINT_COMMENTS_ATTACHMENTS   = (1 << 11);
	public static final int OPTION_PRINT_PLACEHOLDER             = (1 << 12);
	public static final int OPTION_PRINT_PAPERDOC                = (1 << 13);
	
	/**
	 * The prefixed aliases (publisher_, assigner_, recipient_) let one row hold publisher,
	 * assigner and recipient details side by side without two columns sharing a label.
	 */
	public static final String GET_DB_PUBLISHER_USER_ID 	= "publisher_user_id";
	public static final String GET_DB_PUBLISHER_ORG_NAME	= "publisher_org_name";
	public static final String GET_DB_PUBLISHER_ORG_ID		= "publisher_org_id";
	public static final String GET_DB_PUBLISHER_FNAME		= "publisher_fname";
	public static final String GET_DB_PUBLISHER_LNAME		= "publisher_lname";
	
	public static final String GET_DB_ASSIGNER_USER_ID 		= "assigner_user_id"; 
	public static final String GET_DB_ASSIGNER_ORG_ID 		= "assigner_org_id";
	public static final String GET_DB_ASSIGNER_ORG_NAME 	= "assigner_org_name";
	public static final String GET_DB_ASSIGNER_FNAME 		= "assigner_fname";
	public static final String GET_DB_ASSIGNER_LNAME 		= "assigner_lname";

	public static final String GET_DB_RECIPIENT_USER_ID 		= "recipient_user_id"; 
	public static final String GET_DB_RECIPIENT_USER_TYPE_ID	= "recipient_user_type_id";
	public static final String GET_DB_RECIPIENT_ORG_ID 			= "recipient_org_id";
	public static final String GET_DB_RECIPIENT_ORG_NAME 		= "recipient_org_name";
	public static final String GET_DB_RECIPIENT_USER_NAME 		= "recipient_user_name"; 
	public static final String GET_DB_RECIPIENT_FNAME 			= "recipient_fname";
	public static final String GET_DB_RECIPIENT_LNAME 			= "recipient_lname";
	
	/**
	 * The "wp_" aliases differ from the plain "workpackage_id", "code" and "description" labels
	 * used elsewhere.
	 */
	public static final String GET_DB_WORKPACKAGE_ID 			= "wp_id";
	public static final String GET_DB_WORKPACKAGE_CODE 			= "wp_code";
	public static final String GET_DB_WORKPACKAGE_DESC 			= "wp_description";

	/**
	 * The "ds_" aliases differ from "drawing_series_id" and from both "name" and
	 * "drawing_series_name" used by other groups.
	 */
	public static final String GET_DB_DRAWING_SERIES_ID 		= "ds_id";
	public static final String GET_DB_DRAWING_SERIES_NAME 		= "ds_name";

	public static final String GET_DB_STATUS_ID 			= "status_id";
	public static final String GET_DB_STATUS_NAME 			= "status_name";	
	
	public static final String GET_DB_RECIPIENT_ACTION_ID 			= "recipient_action_id";
	public static final String GET_DB_RECIPIENT_ACTION_NAME 		= "recipient_action_name";	
	
	/**
	 * These TPD keys are camel case without the "UserSessionProfile." prefix of USP_TPD_USER_NAME
	 * and USP_TPD_ORG_NAME.
	 */
	public static final String TPD_USER_ID 	= "tpdUserId";
	public static final String TPD_ORG_ID 	= "tpdOrgId";
	public static final String URL_PASSED	= "url";
	public static final String TPD_USER_NAME 	= "tpdUserName";
	public static final String TPD_ORG_NAME 	= "tpdOrgName";
	public static final String USER_FIRST_NAME 	= "firstName";

	/**
	 * DM_REV_DET_HAS_XREF ("hasXref") and DM_REV_DET_IS_XREF ("isXref") are two different labels.
	 */
	public static final String DM_REV_DET_ZIP_FILE_NAME	 				= "zip_file_name";
	public static final String DM_REV_DET_ZIP_FILE_FILEPATH	 			= "zip_file_path";
	public static final String DM_REV_DET_HAS_XREF	 					= "hasXref";
	public static final String DM_REV_DET_IS_XREF	 					= "isXref";
    public static final String DM_REV_DET_REVISION_COUNTER 				= "revision_counter";
    public static final String DM_REV_DET_REVISION_ID					= "revision_id";
    public static final String DM_REV_DET_REVISION_NOTES				= "revision_notes";
    
    
    /**
     * "pagerecords" is read as an init parameter, while the two selected-paging names below are
     * separate request names.
     */
    public static final String INIT_PARAM_PAGE_RECORDS					= "pagerecords";
	public static final String SELECT_PARAM_PAGE_RECORDS 				= "selectedPageRecords";
	public static final String SELECT_PARAM_PAGE_NO						= "selectedPageNo";
	
	public static final String USE_FOLDERID_FROM_DRAWING_VO				= "useFolderIdFromDrawingVO";
	public static final String DIST_RECIPIENT_VO_LIST					= "distRecipientVOList";
	
	public static final String REQUEST_PARAM_SEARCH_FOLDERID			= "req_param_search_folderid";
	public static final String CLOSE_OR_NOT								= "close_or_not";
	
	public static final String DOC_INFO_DOWNLOAD_REV_DRAWINGVO			= "docInfoDownLoadDrawingVO";
	/**
	 * "is_Reading" has a capital R, so "is_reading" would be a different key.
	 */
	public static final String IS_READING								= "is_Reading";
	public static final String UNREAD_COM_TO_READ						= "unreadComToRead";
	public static final String REFRESH_COMMENT_REG						= "refreshComReg";
	public static final String REFRESH_DIST_REPORT						= "refreshDistRep";
	
	/**
	 * Search parameter names are matched exactly and case-sensitively. PARAM_SEARCH_RECEPIENTS is
	 * "recepients" as written, so a form field spelled any other way would not be read by it.
	 */
	public static final String PARAM_SEARCH_PUBLISHERS					= "publishers";
	public static final String PARAM_SEARCH_ACTIONASSIGNERS				= "actionassigners";
	public static final String PARAM_SEARCH_RECEPIENTS					= "recepients";
	public static final String PARAM_SEARCH_RECIPIENTACTION				= "recipientaction";
	public static final String PARAM_SEARCH_WORKPACKAGES				= "workpackages";
	public static final String PARAM_SEARCH_DRAWINGSERIES				= "drawingseries";
	public static final String PARAM_SEARCH_DOCUMENTSTATUS				= "documentstatus";
	
	public static final String PARAM_SEARCH_FILENAME					= "filename";
	public static final String PARAM_SEARCH_DESCRIPTION					= "description";
	public static final String PARAM_SEARCH_ACTIONSTATUS				= "actionstatus";
	public static final String PARAM_SEARCH_VIEWEDBY					= "viewedby";

	
	public static final String ASSOCS_FROM_COM_REG						= "assocFromComReg";	
	public static final String ASSOCS_FROM_COM_REG_FOLDERID				= "assoc_comreg_folderid";	
	public static final String ASSOCS_FROM_COM_REG_REVID				= "assoc_comreg_revid";	
	public static final String GET_ACTION_DB_FIELD   					= "action_id";
	
	
	public static final String COMMENT_REG_BATCH_UNREAD							= "batchUnreadComment";
	public static final String COMMENT_REG_BATCH_READ							= "batchReadComment";
	public static final String SESSION_SELECTED_DOCCOMMENTVO	      				= "sessionDocumentCommentVO";
	
	public static final String CHECK_SESSION_DOCCOMMENTVO                       = "checkDocCommentVO";
	
	public static final String GET_TITLE_DB_FIELD                       = "title";
	public static final String GET_DOCSTATUSID_DB_FIELD   			   		= "doc_status_id";
	public static final String GET_SCALE_DB_FIELD				   		 	= "scale";
	/**
	 * Paper size here is the "papersize" label, unlike the "psize_id" and "psize_name" pair in the
	 * attributes group.
	 */
	public static final String GET_PAPERSIZE_DB_FIELD					   	= "papersize";
	public static final String GET_REVISIONNOTES_DB_FIELD				   	= "revision_notes";
	
	public static final String GET_WORKPACKAGEID_DB_FIELD			   		= "workpackage_id";
	public static final String GET_DRAWINGSERIESID_DB_FIELD			   		= "drawing_series_id";
	public static final String GET_REVISIONID_DB_FIELD					   	= "revision_id";
	public static final String GET_DOCSTATUSNAME_DB_FIELD				   	= "status_name"; 
	public static final String GET_DRAWINGSERIESNAME_DB_FIELD			   	= "drawing_series_name";
	public static final String GET_REVISION_DB_FIELD					   	= "revision_num";
	public static final String GET_DOCID_DB_FIELD					   		= "doc_id";
	/**
	 * GET_DOCSTATUSID_FIELD ("status_id") and GET_DOCSTATUSID_DB_FIELD ("doc_status_id") have
	 * near-identical names but hold different labels.
	 */
	public static final String GET_DOCSTATUSID_FIELD = "status_id";
	public static final String AUTHOR_USER = "author_user";
	public static final String AUTHOR_ORGANISATION = "author_organisation";
	public static final String FOLDER_PATH = "folder_path";
	public static final String REVISION_SIZE = "revision_size";
	public static final String REVISION_DATE = "revision_date";

	public static final String IS_FROM_COMMNET_REGISSUE = "isIssueLink";
	public static final String IS_DRAWING									= "isDrawing";
	public static final String COMMENT_UPLOADDOCVO							= "comment_uploaddocvo";
	
	public static final String REPORTING_DOC_ISSUE_DIST_VO_LIST		= "issueDistReportVOList";
	public static final String REPORTING_DOC_ISSUE_VO				= "docIssueReportVO";
	/**
	 * "folder_permission_value" is distinct from ASSOC_FOLDER_PERMISSION_VALUE
	 * ("ASSOC_folder_permission_value").
	 */
	public static final String FOLDER_PERMISSION_VALUE			 	= "folder_permission_value";
	public static final String DOC_ATTRIB_CHANGE_PERMISSION			 	= "doc_attrib_change_permission";
	
	/**
	 * The selected and temporary attribute VO keys differ only by the "temp_" prefix, so a value
	 * in one is not seen in the other.
	 */
	public static final String REVISION_ID_LIST = "revision_id_list";
	public static final String SELECTED_REV_ATTRIBUTE_VO = "selected_rev_attribute_vo";
	public static final String TEMP_SELECTED_REV_ATTRIBUTE_VO = "temp_selected_rev_attribute_vo";
	public static final String PROJECT_WORKPACKAGES						= "project_workpackages";
	
	public static final String IS_BASKET								= "isBasket";
	public static final String IS_NOT_SUPPORTED_TO_PRINT				= "isNotSupported";
	public static final String NOT_SUPPORTED_EXT_LIST					= "notSupportedExtList";
	
	public static final String USER_ACTION_STATUS_FIELD_REVISION_ID					= "revision_id";
	public static final String USER_ACTION_STATUS_FIELD_ACTION_ID                      = "action_id";
	public static final String USER_ACTION_STATUS_FIELD_ACTION_COMPLETE                = "action_complete";
	
	
	public static final String HAS_MARKUP_COMMENT_MSG_ID	= "comment_msg_id";
	public static final String BASKET_SIZE	= "basketSize";
	
	
	public static final String COLUMN_PURPOSE_OF_ISSUE 			= "purpose";
	public static final String COLUMN_PURPOSE_OF_ISSUE_ID		= "purpose_issue_id";
	
	public static final String COLUMN_DOCUMENT_REF 				= "doc_ref";
	public static final String COLUMN_IS_PLACE_HOLDER 			= "is_fileplaceholder";
	public static final String COLUMN_FOLDER_ID 				= "folder_id";

	public static final String FOLDER_DOCREFS 					= "folderDocRefs";
	public static final String COLUMN_IS_ACTIVE					= "is_active";
	public static final String COLUMN_IS_LINK					= "is_link";
	
	/**
	 * The folder tree modes run 1 to 8 without gaps. None is 0, so an int field left at its
	 * default 0 matches no mode.
	 */
	public static final int FOLDER_TREE_TYPE_NORMAL				= 1;
	public static final int FOLDER_TREE_TYPE_LINK				= 2;
	public static final int FOLDER_TREE_TYPE_LINK_PWF_TO_TENDER	= 3;
	public static final int FOLDER_TREE_TYPE_MOVE_DOC			= 4;
	public static final int FOLDER_TREE_TYPE_MOVE_FOLDER_SRC	= 5;
	public static final int FOLDER_TREE_TYPE_MOVE_DEST_FOLDER	= 6;
	public static final int FOLDER_TREE_TYPE_COPY_FOLDER_STRUCTURE_SRC	= 7;	
	public static final int FOLDER_TREE_TYPE_MANAGE_DOCUMENT_NUMBERING	= 8;
	/**
	 * GET_FOLDER_PATH is "folder_title", a title label despite the path wording of its name.
	 */
	public static final String GET_FOLDER_PATH 					= "folder_title";

	
	/**
	 * The current and previous work-package ids travel as separate parameters, "wpVal" and
	 * "old_wpVal".
	 */
	public static final String PARAM_WORK_PACKAGE_IDS 		= "wpVal";	
	public static final String PARAM_OLD_WORK_PACKAGE_IDS 		= "old_wpVal";	
	/**
	 * "projectId" is also CONTROL_PARAM_PROJECT_ID, so both constants read the same parameter.
	 */
	public static final String PARAM_PROJECT_ID		 		= "projectId";
	public static final String PARAM_DOCUMENT_REF		 	= "documentRef";
	public static final String PARAM_FILE_TYPE			 	= "filetype";
	public static final String PARAM_IS_LINK			 	= "is_link";
	
	public static final String CONTROL_CHK_SELECT 			= "chkSelect";
	public static final String CONTROL_DOC_REF				= "txtDocRef";	
	public static final String CONTROL_DOC_TITLE 			= "txtDocTitle";
	public static final String CONTROL_STATUS				= "cmbDocStatus";	
	public static final String CONTROL_POI					= "cmbPOI";
	public static final String CONTROL_REV					= "txtRevision";
	public static final String CONTROL_REV_NOTES			= "txtRevNotes";
	public static final String CONTROL_CHK_DIST_LATER		= "d_checkbox_distribute";
	public static final String GET_PARAMETER_SUBMIT 		= "submit";
	
	/**
	 * "isAppenedIssNo" and, just below, "isAppenedRevNo" are matched exactly as written.
	 */
	public static final String CONTROL_CHK_PARENT_DOC 	 			= "isParentDoc";	
	public static final String CONTROL_CHK_XREF                    = "isXREF";
	public static final String CONTROL_CHK_ASSOC_FILES 	 			= "isAssocFiles";
	public static final String CONTROL_CHK_APPEND_ISS_NO 			= "isAppenedIssNo";
	public static final String CONTROL_CHK_FOLDER_STRUCT 			= "isFolderStructure";
	public static final String CONTROL_CHK_EXTRACT_FILES	 	 	= "isExtractFiles";
	public static final String GET_PARAMETER_EXTRACT_PATH	 	 	= "extractzippath";
	
	public static final String CONTROL_CHK_LOCK_FOR_EDITING 			= "isLockForEditing";
	public static final String CONTROL_CHK_APPEND_REV_NO 			= "isAppenedRevNo";
	public static final String CONTROL_CHK_ASSOCIATED_DOCUMENTS 			= "isAssociatedDocuments";
	public static final String CONTROL_CHK_ATTACHED_DOCUMENTS 			= "isAttachedDocuments";
	public static final String CONTROL_CHK_RENAME_WITH_DOC_REF 			= "isRenameWithDocRef";
	public static final String CONTROL_CHK_APPEND_DOC_TITLE 			= "isAppendDocTitle";
	public static final String CONTROL_PREFERENCE_TYPE 				    = "prefType";
	public static final String CONTROL_RADIO_UPLOAD 				    = "uploadPref";
	/**
	 * The four retain-criteria names share the "retainCriteria" stem, so a startsWith test on
	 * "retainCriteria" matches all four.
	 */
	public static final String CONTROL_CHK_RETAIN_CRITERIA 				= "retainCriteria";
	public static final String CONTROL_CHK_CRITERIA_AFTER_CREDFOLD		= "retainCriteriaAfterCrEdFolder";
	public static final String CONTROL_CHK_CRITERIA_BASKET				= "retainCriteriaBasket";
	public static final String CONTROL_CHK_CRITERIA_BASKET_CANCEL_PERFORM = "retainCriteriaBasketCancelPerform";
	public static final String CONTROL_PARAM_PROJECT_ID			 		= "projectId";
	public static final String CONTROL_RADIO_SUMMARY 				    = "summary";
	
	/**
	 * Each document action checkbox has an override partner named "override" plus the base name
	 * with its first letter capitalised; "docForAck" gives "overrideDocForAck". The pattern holds
	 * for every pair below except the review-draft form pair.
	 */
	public static final String CONTROL_CHK_DOC_FOR_ACKNOWLEDGE = "docForAck";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_ACKNOWLEDGE = "overrideDocForAck";
	
	public static final String CONTROL_CHK_DOC_FOR_ACTION = "docForAction";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_ACTION = "overrideDocForAction";
	
	public static final String CONTROL_CHK_DOC_FOR_COMMENT = "docForCom";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_COMMENT = "overrideDocForCom";
	
	public static final String CONTROL_CHK_DOC_FOR_COMMENT_COORDINATION = "docForComCoord";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_COMMENT_COORDINATION = "overrideDocForComCoord";
	
	public static final String CONTROL_CHK_DOC_FOR_COMMENT_INC = "docForComInc";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_COMMENT_INC = "overrideDocForComInc";
	
	public static final String CONTROL_CHK_DOC_FOR_DISTRIBUTION = "docForDist";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_DISTRIBUTION = "overrideDocForDist";
	
	public static final String CONTROL_CHK_DOC_FOR_INFORMATION = "docForInfo";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_INFORMATION = "overrideDocForInfo";
	
	public static final String CONTROL_CHK_DOC_FOR_PUBLISHING = "docForPublish";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_PUBLISHING = "overrideDocForPublish";
	
	public static final String CONTROL_CHK_DOC_FOR_STATUS_CHANGE = "docForStatusChange";
	public static final String CONTROL_CHK_OVERRIDE_DOC_FOR_STATUS_CHANGE = "overrideDocForStatusChange";
	
	/**
	 * These two comment checkboxes have no override partner.
	 */
	public static final String CONTROL_CHK_COMMENT_FOR_NO_COMMENT = "comForNoCom";
	public static final String CONTROL_CHK_COMMENT_FOR_UNREAD_COMMENTS = "comForUnreadCom";
	
	public static final String CONTROL_CHK_FORMS_ATTACH_DOCS = "formAttachDocs";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_ATTACH_DOCS = "overrideFormAttachDocs";
	
	public static final String CONTROL_CHK_FORMS_DISTRIBUTE = "formDistribute";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_DISTRIBUTE = "overrideFormDistribute";
	
	public static final String CONTROL_CHK_FORMS_FOR_INFORMATION = "formForInfo";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_FOR_INFORMATION = "overrideFormForInfo";
	
	public static final String CONTROL_CHK_FORMS_FOR_STATUS_CHANGE = "formForStatusChange";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_FOR_STATUS_CHANGE = "overrideFormForStatusChange";
	
	public static final String CONTROL_CHK_FORMS_RESPONSE = "formResponse";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_RESPONSE = "overrideFormResponse";
	
	public static final String CONTROL_CHK_FORMS_FOR_ACTION = "formForAction";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_FOR_ACTION = "overrideFormForAction";

	public static final String CONTROL_CHK_FORMS_FOR_ACK = "formForAck";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_FOR_ACK = "overrideFormForAck";

	/**
	 * This is the exception to the override naming. The partner drops the "form" part and is
	 * "overrideReviewDraft", so deriving it from "formReviewDraft" by the usual rule would give
	 * "overrideFormReviewDraft" instead.
	 */
	public static final String CONTROL_CHK_FORMS_REVIEW_DRAFT = "formReviewDraft";
	public static final String CONTROL_CHK_OVERRIDE_FORMS_REVIEW_DRAFT = "overrideReviewDraft";	
	
	/**
	 * This checkbox has no override partner. RELEASE_RESPONSE holds the display text "Release
	 * Response".
	 */
	public static final String CONTROL_CHK_FORMS_RELEASE_RESPONSE = "formReleaseResp";
	public static final String RELEASE_RESPONSE = "Release Response";
	
	public static final String CONTROL_CHK_APPLY_TO_ALL_PROJECTS = "applyToALL";
	public static final String CONTROL_CHK_HIDDEN_PROJECT_ID = "chkProjId";
	public static final String CONTROL_CHK_DISPLAY_PRINT_VIEW = "displayPrintView";
	public static final String CONTROL_CHK_REMOVE_BASKET_DOCS = "removeDocs";
	public static final String CONTROL_CHK_REMOVE_BASKET_FORMS = "removeForms";
	public static final String CONTROL_CHK_USE_DEFAULT_PRINTER = "useDefaultPrinter";
	
	public static final String SHOW_PUBLISHING = "show_publishing";	
	public static final String IS_FILEPLACEHOLDER = "isFileplaceHolders";
	
	/**
	 * "Incomplete & Overdue" contains an ampersand. It must be escaped as %26 inside a URL query
	 * string and as &amp; in HTML, or it is split or misread.
	 */
	public static final String DOCSEARCH_INCOMPLETE = "Incomplete";
	public static final String DOCSEARCH_COMPLETE = "Complete";
	public static final String DOCSEARCH_INCOMPLETE_OVERDUE = "Incomplete & Overdue";
	public static final String HAS_FORINFORMATION_ACTION	= "has_forInformation";	
	public static final String USER_PREFERENCE_VO			= "UserPreferenceVO";	
	
	/**
	 * PLACEHOLDER_FLAG is the same "flag" parameter as COM_SEARCH_TYPE.
	 */
	public static final String PLACEHOLDER_FLAG	= "flag";
	public static final String LINK_REV_ID	= "link_rev_id";
	public static final String SESSION_LINK_COUNT = "session_link_count";
	
	/**
	 * The placeholder ids reuse "revision_id" and "folder_id", so they read the same parameters as
	 * REVISION_ID and FOLDER_ID.
	 */
	public static final String PLACEHOLDER_REV_ID	= "revision_id";
	public static final String PLACEHOLDER_FOLDER_ID	= "folder_id";
	public static final String PLACEHOLDER_DRAWINGVO_SINGLE = "placeholder_drawingvo";
	public static final String SESSION_BASKET_TOTAL_RECORDS					= "sessionbasketdoctotalrecords";	
	/**
	 * This holds "commentVO_l3", the same key as the one declared among the document-search
	 * session keys, so both constants address one attribute.
	 */
	public static final String SESSION_COMMENTVO_FROM_PROCESS_AND_ASSOC = "commentVO_l3";
	public static final String PARAMETER_SORTON = "sortOn";
	
	public static final String SESSION_DOWNLOAD_OPTION_VO = "downloadVO";
	
	public static final String REFRESHING_FROM = "refreshingFrom";
	
	
	/**
	 * The application ids run 1 to 4 as plain ints. The compiler cannot stop one being passed
	 * where a caller code such as CALLER_NAVIGATOR, also 1, is expected.
	 */
	public static final int PWF_APPLICATION_ID = 1;
	public static final int TENDER_APPLICATION_ID = 2;
	public static final int ADP_APPLICATION_ID = 3;
	public static final int ADODDLE_APPLICATION_ID = 4;
	
	public static final String NO_BUTTON_CONSTANT = "NoButton";
	public static final String ASSOC_FORM_BUTTON = "AssocForms";
	
	public static final String REFRESH_PANE_L2_FLAG = "refreshPaneL2Flag";
	
	public static final String DISTRIBUTION_REPORT_FROM_PROJECT_MENU = "distReportFromProjectMenu";
	
	public static final int NEW_COMMENT = 1;
	public static final int REPLY_COMMENT = 2;
	
	/**
	 * The delegate array keys are short strings ("ddrvo_idarray", "ddto_idarray", "ddvo_idarray")
	 * that differ by a few letters. A mistyped key still compiles and makes getAttribute return
	 * null.
	 */
	public static final String DISTRIBUTE_DELEGATE_ID_ARRAY = "ddrvo_idarray";
	public static final String DELEGATED_DOCUMENT_LIST = "delegatedDocumentList";
	public static final String DISTRIBUTE_DELEGATE_TO_ARRAY = "ddto_idarray";
	public static final String DISTRIBUTE_DELEGATE_VO_ARRAY = "ddvo_idarray";
	/**
	 * The folder status is 0 for deactivated and 1 for active, so an int field left at its default
	 * 0 reads as deactivated.
	 */
	public static final int STATUS_DEACTIVATED_FOLDER = 0;
	public static final int STATUS_ACTIVE_FOLDER = 1;
	
	
	public static final String DISTRIBUTION_REPORT_FROM_MYDOCUMENTS = "distReportFromMyDocuments";

	public static final String TEMP_FILE_STORAGE = "tempFileStorage";	
	/**
	 * VALUE_ACTION_CLEARED is 17, like VALUE_ACTION_TYPE_CLEARED, while ACTION_CLEARED and
	 * VALUE_ACTION_TYPE_ACTION_CLEARED are 22. Form_VALUE_ACTION_CLEARED is 31, also held by
	 * VALUE_ACTION_TYPE_MARKED_PUBLIC.
	 */
	public static final int VALUE_ACTION_CLEARED	= 17;
	public static final int Form_VALUE_ACTION_CLEARED	= 31;
	public static final String REQUEST_SIZE_OVERFLOW = "requestSizeOverFlow";
	
	/**
	 * Whether a constant here starts PAPAER_ or PAPER_, only its value matters at run time.
	 * "docRef" equals PARAM_DOCREF and "revision" equals PARAM_REVISION_NUMBER.
	 */
	public static final String PAPAER_DOC_DOC_REF = "docRef";
	public static final String PAPER_DOC_REVISION = "revision";
	public static final String PAPER_DOC_DOCUMENT_TITLE = "documentTitle";
	public static final String PAPAER_DOC_PURPOSE_OF_ISSUE = "purposeOfIssue";
	public static final String PAPER_DOC_STATUS_ID = "statusId";
	public static final String PAPAER_DOC_REVISION_NOTES = "revisionNotes";
	public static final String PAPER_DOC_DRAWING_SERIES = "drawingSeries";
	public static final String PAPAER_DOC_PAPER_SIZE = "paperSize";
	public static final String PAPAER_DOC_SCALE = "scale"; 
	/**
	 * "workpackages" is also PARAM_SEARCH_WORKPACKAGES and COLUMN_WORKPACKAGES.
	 */
	public static final String PAPER_DOC_WORK_PACKAGES = "workpackages";
	public static final String PAPAER_DOC_ATTACH_FILE = "file";
	public static final String PAPAER_DOC_ACTION_DUE_DATE = "dueDate";
	public static final String DIST_LATER_ID = "distListId";
	public static final String TOTAL_PAPER_DOCS = "totalPaperDocs";
	public static final String DOCUMENT_COMMENT_VO_ARRAY = "dcvo_array";
	/**
	 * The three origin texts "Create Placeholder", "Create Paper Docs" and "Basket" contain spaces
	 * and capitals and are compared as written.
	 */
	public static final String FROM_CREATE_PLACEHOLDER = "Create Placeholder";
	public static final String FROM_CREATE_PAPER_DOCS = "Create Paper Docs";
	public static final String FROM_BASKET = "Basket";
	
	/**
	 * The dotted key "documents.comingFrom" holds upload-origin values such as "http_upload" and
	 * the flash variants near the end.
	 */
	public static final String COMING_FROM = "documents.comingFrom";
	public static final String COMING_FROM_HTTP_UPLOAD = "http_upload";
	public static final String APPLET_UPLOAD_PAGE = "show_applet";

	public static final int LOGO_TYPE_NOTES_ID = 1;
	public static final int LOGO_TYPE_VIEWFORM_ID = 2;
	
	/**
	 * The document kinds run 1 to 5. PLACEHOLDER and PAPERDOC are 2 and 3, while
	 * FOLDER_TREE_TYPE_LINK is also 2; the sets share small numbers and are told apart only by
	 * context.
	 */
	public static final int NORMAL_DOCUMENT = 1;
	public static final int PLACEHOLDER = 2;
	public static final int PAPERDOC = 3;
	public static final int SMARTOBJECT = 4;
	public static final int EMAIL = 5;
		
	/**
	 * The file type "msg" has no leading dot, so comparing it against an extension taken with its
	 * dot, like ".msg", fails unless the dot is removed first.
	 */
	public static final String EMAIL_DOC_FILE_TYPE = "msg";
	public static final String EMAIL_DOC_FILE_TYPE_REPORTING = "Email";
	
	//for reporting
	public static final String TEXT_ACTION_TYPE_REVISION_DEACTIVATED						= "Revision Deactivated";
	
	public static final String GET_SELECTED_DRAWINGS_ACTION_CLEARED_FIELD = "action_cleared";
	
	/**
	 * Each deactivation outcome list has its own key, so a document filed under one list is not
	 * seen when reading another.
	 */
	public static final String SESSION_DEACTIVATED_DOC_LIST = "sessionDeactivatedDocList";
	public static final String SESSION_DEACT_DOCS_SUCCESS_MAP = "sessionDeactDocsSuccessMap";
	public static final String DEACT_SUCCESS_DRAWING_LIST = "deactSuccessDrawingList";
	public static final String DEACT_ACTIVE_LINKES_DRAWING_LIST = "deactActiveLinkesDrawingList";
	public static final String DEACT_PLACEHOLDER_DRAWING_LIST = "deactPlaceholderDrawingList";
	public static final String DEACT_PAPERDOC_DRAWING_LIST = "deactPaperdocDrawingList";
	/**
	 * The value is "deactAlreadyDeativatedDrawingList" exactly as written.
	 */
	public static final String DEACT_ALREADY_DEACTIVATED_DRAWING_LIST = "deactAlreadyDeativatedDrawingList";
	
	public static final String FORM_ID = "formId";
	
	public static final String INFO_ID_DISTRIBUTION = "distribute";
	public static final String INFO_ID_REVISIONS = "revisions";
	public static final String INFO_ID_ACCESS = "access";
	public static final String INFO_ID_COMMENTANDASSOCIATION = "comment_and_association";
	public static final String SEARCH_RESULT_XML = "SearchResultXML";
	public static final String SEARCH_RESULT_XML_FIRST_25 = "SearchResultXMLFirst25";
	public static final String SEARCH_PANEL_XML = "SearchPanelXML";

	/**
	 * The audit paging set below prefixes "audit" and capitalises the next letter, so
	 * "totalRecords" becomes "auditTotalRecords" and "clientsiderecord" becomes
	 * "auditClientsiderecord". The ASSOC_ set prepends "ASSOC_" without changing case.
	 */
	public static final String PAGING_TOTAL_RECORD = "totalRecords";
	public static final String PAGING_RECORD_PER_PAGE = "recPerPage";
	public static final String PAGING_CURRENT_PAGE_NO = "currentPageNo";
	public static final String PAGING_SORT_FIELD = "sortField";
	public static final String PAGING_SORT_ORDER = "sortOrder";
	public static final String PAGING_SORT_FIEDL_TYPE = "sortFieldType";
	public static final String PAGING_CLIENT_SIDE_RECORD = "clientsiderecord";
	public static final String PAGING_CLIENT_SIDE_RECORD_START_FROM = "clientSideRecordStartFrom";
	public static final String PAGING_PAGE_SLABE = "pageSlabe";
	public static final String PAGING_REFRESH_PAGE = "refreshPage";
	
	public static final String REVISION_DETAILS = "revisionDetails";
	
	public static final String PAGING_AUDIT_TOTAL_RECORD = "auditTotalRecords";
	public static final String PAGING_AUDIT_RECORD_PER_PAGE = "auditRecPerPage";
	public static final String PAGING_AUDIT_CURRENT_PAGE_NO = "auditCurrentPageNo";
	public static final String PAGING_AUDIT_SORT_FIELD = "auditSortField";
	public static final String PAGING_AUDIT_SORT_ORDER = "auditSortOrder";
	public static final String PAGING_AUDIT_SORT_FIEDL_TYPE = "auditSortFieldType";
	public static final String PAGING_AUDIT_CLIENT_SIDE_RECORD = "auditClientsiderecord";
	public static final String PAGING_AUDIT_CLIENT_SIDE_RECORD_START_FROM = "auditClientSideRecordStartFrom";
	public static final String PAGING_AUDIT_PAGE_SLABE = "auditPageSlabe";
	public static final String PAGING_AUDIT_REFRESH_PAGE = "auditRefreshPage";
	
	public static final String INFO_ID_ACCESS_RESULT = "accessResult";
	public static final String DOC_INFO_ID = "docInfoId";
	public static final String DOC_INFO_DATA = "docInfoData";
	/**
	 * These are lowercase words; "Ascending" would not equal ASCENDING.
	 */
	public static final String ASCENDING = "ascending";
	public static final String DESCENDING = "descending";
	
	public static final String PAGING_SORT_ISSUE_NO = "issueNo";
	
	public static final String PROJECT_MENU_OPTION = "projectMenuOption";
	
	/**
	 * The flag values are capitalised "Yes" and "No". String equals is case-sensitive, so the
	 * lowercase YES_OPTION near the end does not match UNREAD_COMMENTS_FROM_PHP_YES_FLAG.
	 */
	public static final String UNREAD_COMMENTS_FROM_PHP = "isFromPHP";
	public static final String UNREAD_COMMENTS_FROM_PHP_YES_FLAG = "Yes";
	public static final String UNREAD_COMMENTS_FROM_PHP_NO_FLAG = "No";
	
	public static final String TRANSACTION_ID = "trans_id";
	public static final String COMMENT_HAS_ASSOC = "has_assoc";
	public static final String COMMENT_HAS_MARKUP = "has_markup";
	
	public static final String REVISION_SEARCH_RESULT_XML = "RevisionSearchResultXML";
	public static final String SEARCH_FIELD = "searchField";
	public static final String FORM_SEARCH_FIELD = "formSearchField";
	public static final String PARAM_PROJECT_NAME = "project_name";
	
	public static final String ASSOC_DOC_DISPLAY = "assocDocDisplay";
	public static final String FOLDER_TREE_XML = "folderTreeXML";
	public static final String SESSION_DEACTIVATE_COUNT = "session_deactivate_count";
	public static final String SESSION_DEACTIVATE_FROM_BASKET = "session_deactivate_from_basket";
	/**
	 * "removeDoc" is also REMOVE_DOC, so both constants address one key.
	 */
	public static final String SESSION_DEACTIVATE_REMOVE_FROM_BASKET = "removeDoc";
	public static final String IS_DEACTIVATE_FROM_BASKET = "is_deactivate_from_basket";
	
	public static final String PARAM_DOCUMENT_TYPE_ID = "documentTypeId";
	
	/**
	 * VALUE_COMMENTS_READ is 18, the same as VALUE_ACTION_TYPE_COMMENTS_READ and
	 * VALUE_ACTION_INC_COM_PUBLISH.
	 */
	public static final int VALUE_COMMENTS_READ = 18;
	
	public static final String IS_DOCUMENT_ACTIVE = "is_document_active";
	public static final String IS_ENTIRE_DOCUMENT_ACTIVE = "is_entire_document_active";
	
	
	/**
	 * The project-user org name is "org_name" here, not the bare "name" most other groups use.
	 */
	public static final String GET_DB_PROJECT_USER_ID = "user_id";
	public static final String GET_DB_PROJECT_ORG_ID = "org_id";
	public static final String GET_DB_PROJECT_USER_FNAME = "fname";
	public static final String GET_DB_PROJECT_USER_LNAME = "lname";
	public static final String GET_DB_PROJECT_ORG_NAME = "org_name";
	public static final String GET_DB_PROJECT_USER_IS_ACTIVE = "is_active";
	
	/**
	 * The leading space lets the marker be appended straight to a name: "Name" + PAPER_USER_SYMBOL
	 * gives "Name [P]".
	 */
	public static final String PAPER_USER_SYMBOL = " [P]";	
	
	/**
	 * User type 1 is online and 2 is paper, with display texts "Online" and "Paper" just below;
	 * neither is 0.
	 */
	public static final int USER_TYPE_ONLINE  = 1;
	public static final int USER_TYPE_PAPER  = 2;
	public static final String IS_PAPERDOC  = "isPaperDoc";
	/**
	 * There are spaces at both ends, so "A" + ON_BEHALF_OF + "B" gives "A On behalf of B".
	 */
	public static final String ON_BEHALF_OF  = " On behalf of ";
	public static final String USER_TYPE_ONLINE_STR  = "Online";
	public static final String USER_TYPE_PAPER_STR  = "Paper";
	
	public static final String USER_STATUS_ACTIVE_STR  = "Active";
	public static final String USER_STATUS_INACTIVE_STR  = "Inactive";
	
	/**
	 * Both audit texts end in "- ", so a count or list can be appended directly after the dash.
	 */
	public static final String EXPORT_COMMENT_REGISTER_AUDIT_DESC = "Comments Exported and Read - ";
	public static final String COMMENTS_PRINTED_AND_READ = "Comments Printed and Read - ";

	public static final String FLAG_COMMENTS_PRINTED = "printComments";
	public static final String FLAG_COMMENTS_EXPORTED = "exportComments";	

	/**
	 * REFERSH_YES_FLAG holds "resfreshList" exactly as written.
	 */
	public static final String REFRESH_LISTING_PAGE = "refreshListingPage";
	public static final String REFERSH_YES_FLAG = "resfreshList";

	/**
	 * "form_type_name" is also GET_DMFORMVO_FIELD_FORM_NAME and
	 * GET_DOCINFOPROCESSDETAILSVO_FORM_TYPE_NAME.
	 */
	public static final String COLOUMN_FORM_TYPE_ID = "form_type_id";
	public static final String COLOUMN_FORM_TYPE_NAME = "form_type_name";
	public static final String COLOUMN_FORM_TYPE_IS_ACTIVE = "form_type_is_active";

	
	public static final String COMMENT_DETAIL_XML = "commentDetailXML";
	public static final String SEARCH_PANEL_XML_FOR_PD_AND_PH = "docSearchPanelXML";


	public static final String COLUMN_ASSOC_FORM = "assoc_form";
	public static final String COLUMN_ATTACH_FILE = "attach_file";
	public static final String COLUMN_WORKPACKAGES = "workpackages";
	public static final String COLUMN_COMMENT_COUNT = "comment_count";
	public static final String VIEW_COMMENT_DETAILS_XML = "viewCommentDetailsXML";
	/**
	 * RESULTS_EXPORTED_TO_REPORT is 23, the same as VALUE_ACTION_TYPE_EXPORTED.
	 */
	public static final int RESULTS_EXPORTED_TO_REPORT = 23;
	/**
	 * Both texts end in "- ", so COMMENTS_EXPORTED_TO_REPORT + 5 gives "Comment Exported - 5".
	 */
	public static final String COMMENTS_EXPORTED_TO_REPORT = "Comment Exported - ";
	public static final String COMMENTS_EXPORTED_TO_PRINT = "Comment Printed - ";
	
	public static final String ASSOC_SEARCH_RESULT_XML = "ASSOC_SearchResultXML";
	public static final String ASSOC_SEARCH_RESULT_XML_FIRST_25 = "ASSOC_SearchResultXMLFirst25";
	public static final String ASSOC_SEARCH_PANEL_XML = "ASSOC_SearchPanelXML";

	public static final String ASSOC_PAGING_TOTAL_RECORD = "ASSOC_totalRecords";
	/**
	 * "ASSOC_totalFileSizeOfBasket" is the prefixed twin of SESSION_TOTAL_FILESIZE
	 * ("totalFileSizeOfBasket").
	 */
	public static final String ASSOC_SESSION_TOTAL_FILESIZE = "ASSOC_totalFileSizeOfBasket";
	public static final String ASSOC_PAGING_RECORD_PER_PAGE = "ASSOC_recPerPage";
	public static final String ASSOC_PAGING_CURRENT_PAGE_NO = "ASSOC_currentPageNo";
	public static final String ASSOC_PAGING_SORT_FIELD = "ASSOC_sortField";
	public static final String ASSOC_PAGING_SORT_ORDER = "ASSOC_sortOrder";
	public static final String ASSOC_PAGING_SORT_FIEDL_TYPE = "ASSOC_sortFieldType";
	public static final String ASSOC_PAGING_CLIENT_SIDE_RECORD = "ASSOC_clientsiderecord";
	public static final String ASSOC_PAGING_CLIENT_SIDE_RECORD_START_FROM = "ASSOC_clientSideRecordStartFrom";
	public static final String ASSOC_PAGING_PAGE_SLABE = "ASSOC_pageSlabe";
	public static final String ASSOC_PAGING_REFRESH_PAGE = "ASSOC_refreshPage";
	public static final String ASSOC_SESSION_ADD_BUTTON = "ASSOC_addbutton";
	public static final String ASSOC_SEARCH_RESULT_INDEX = "ASSOC_Search_Result_Index";
	
	public static final String ASSOC_FOLDER_PERMISSION_VALUE = "ASSOC_folder_permission_value";
	

	
	public static final String ASSOC_REVISION_SEARCH_RESULT_XML = "ASSOC_RevisionSearchResultXML";
	public static final String ASSOC_GET_FOLDER_PATH 					= "ASSOC_folder_title";
	public static final String ASSOC_FOLDER_ID = "ASSOC_folder_id";
	/**
	 * These error codes are Strings, not ints, so compare them with equals, or parse them:
	 * Integer.parseInt("-10001") gives -10001. They are declared out of numeric order (-10001,
	 * -10003, -10002).
	 */
	public static final String ERROR_CODE = "-10001";
	public static final String SECURITY_EXCEPTION_ERROR_CODE = "-10003";
	public static final String ERROR_CODE_FOLDER_NOT_EXIST = "-10002";
	
	 // API Related Constants
	public static final String BRANDING_ID = "branding_id";
	public static final String PARTNER_ID = "partner_id";

	/**
	 * The value is the same text as the constant name.
	 */
	public static final String PROJECTS_VISITED_IN_CURRENT_SESSION	= "PROJECTS_VISITED_IN_CURRENT_SESSION";
	public static final String OPTION_STRING = "optionString";
	public static final String ERRRO_IN_DOC_AUDIT_TRAIL = "DocAuditTrailException";
	public static final String PREVIOUS_ISSUE_REVISION_ID = "previousIssueRevisionId";
	public static final String  LATEST_REVISION_ID = "latest_rev_id";
	public static final String DEACT_LATEST_ISSUE_DRAWINGS_LIST = "deactLatestIssueDrawings";
	/**
	 * The key texts use "Cash" as written, "isDisplayCashResult" and "cashSearchResultXML".
	 */
	public static final String IS_DISPLAY_CASH_RESULT = "isDisplayCashResult";
	public static final String CASH_SEARCH_RESULT_XML = "cashSearchResultXML";
	public static final String REVISION_IDS = "revisionIds";
	public static final String ACTION_TO_CLEAR = "actionToClear";

	public static final String SPACE_TYPE_ID = "space_type_id";
	public static final String HASHED_SPACE_TYPE_ID = "hashed_space_type_id";
	public static final String SPACE_TYPE_NAME = "space_type_name";
	/**
	 * SPACE_TYPE_WORKFLOW and SPACE_TYPE_WORKSPACE are 1 and 2, the same numbers as
	 * PROJECT_WORKFLOW_TYPE_ID and PROJECT_WORKSPACE_TYPE_ID further down.
	 */
	public static final int SPACE_TYPE_WORKFLOW = 1;
	public static final int SPACE_TYPE_WORKSPACE = 2;
	
	/**
	 * The role names are exact texts. ROLE_WORKSPACE_ADMIN equals PA_ROLE_NAME_STRING, and the
	 * member role includes "(View Only)" with its parentheses.
	 */
	public static final String ROLE_WORKSPACE_ADMIN = "Workspace Administrator";
	public static final String ROLE_WORKSPACE_PUBLISHER = "Workspace Document Publisher";
	public static final String ROLE_WORKSPACE_MEMBER = "Workspace Member (View Only)";
	
	/**
	 * "fileplaceholder" differs from FILE_TYPE_PLACE_HOLDER ("i_placeholder").
	 */
	public static final String FILE_PLACEHOLDER = "fileplaceholder";
	
	public static final String VIEWER_ID = "ViewerId";
	public static final String VIEWER_NAME = "ViewerName";
	public static final String IS_COMING_FROM_SHOW_DUPLICATES = "isComingFromShowDuplicates";
	public static final String ATTACH_EXTERNAL = "attach_external";
	
	/**
	 * "BimEnabled" is a third key, distinct from the cookie name "ckBimEnabled" and from
	 * IS_PROJECT_BIM_ENABLED ("bim_enabled").
	 */
	public static final String BIM_ENABLED = "BimEnabled";
	
	public static final String FOR_PUBLISHING = "forPublishing";
	
	public static final String FILE_TYPE_PLACE_HOLDER = "i_placeholder";
	public static final String All_FAIl = "All_Fail";
	
	//Sorting fields constants
	public static final String SORTING_REVISIONID_FIELD = "revision-id";
	
	public static final String SMART_OBJECT_ICON_FILENAME = "bim_smartobject_icon";

	/**
	 * The sort field type is the lowercase word "number".
	 */
	public static final String SORTING_NUMBER_FIELD_TYPE = "number";
	
	//formstatus
	public static final int FOR_DISTRIBUTION_REPORT=1;
	/**
	 * The form-status set runs 1 (FOR_DISTRIBUTION_REPORT), 2 and 3.
	 */
	public static final int FOR_FORM_BASKET=2;
	public static final int FOR_FORM_SEARCH=3;
	
	public static final String PROXY_USER_NAME_STRING = "proxyUserName";
	public static final String PROXY_ORG_NAME_STRING = "proxyOrgName";
	public static final String CHECK_IS_PROXY_WORKING = "isProxyWorking";
	public static final String TRANSMITTAL_ID = "transmittal_id";
	public static final String COLUMN_DOCUMENT_TYPE_ID = "document_type_id";
	/**
	 * COLUMN_REVISION_ID reads "rev_id", not "revision_id", and COLUMN_REVISION_SIZE reads
	 * "rev_size".
	 */
	public static final String COLUMN_REVISION_ID = "rev_id";
	public static final String COLUMN_SYS_LOCATION = "sys_location";
	public static final String COLUMN_DOC_AUTHOR_ORG_NAME = "doc_author_org_name";
	public static final String COLUMN_DOC_AUTHOR_USER_NAME = "doc_author_user_name";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_REVISION_SIZE = "rev_size";
	public static final String COLUMN_LINK_DOC_ID ="link_doc_id";
	
	public static final String COLUMN_ISSUE_DATE = "issue_date";
	public static final String COLUMN_REVISION_NUM = "rev_num";
	
	/**
	 * "document_Id" and "Org_id" mix case. JDBC label lookup ignores case, but as map keys or
	 * parameter names the exact case matters.
	 */
	public static final String COLUMN_DOCUMENT_ID = "document_Id";
	public static final String COLUMN_ORG_ID = "Org_id";
	public static final String COLUMN_ORG_NAME = "name";
	public static final String COLUMN_USERNAME = "username";
	public static final String ORG_NAME_STRING = "orgName";
	public static final String USER_NAME_STRING = "userName";
	public static final String PROJECT_NAME_STRING = "projectName";
	public static final String USER_DESCRIPTION_STRING = "userdescription";
	public static final String REVISION_IDS_STRING = "revIds";
	public static final String REPORT_TYPE_STRING = "repType";
	public static final String TRANSMITTAL_NUMBER = "transmittal_number";
	public static final String PRINT_VIEW_STRING = "printview";
	public static final String FROM_FORMATS_PAGE_STRING = "fromFormatsPage";
	public static final String FROM_OPTIONS_PAGE_STRING = "fromOptionsPage";
	public static final String REPORT_TITLE_STRING = "reptitle";
	public static final String ASSIGNED_BY = "Assigned By";
	public static final String ASSIGNED_DATE = "Assigned Date";
	public static final String RECIPIENT = "Recipient";
	public static final String RECIPIENT_ACTION = "Recipient Action";
	public static final String ACTION_DUE_DATE = "Action Due";
	public static final String ACTION_NOTES = "Action Notes";
	/**
	 * Each distribution row field has its own "dist_" key, so a row is rebuilt only if every one
	 * of them is read.
	 */
	public static final String IS_DISTRIBUTION_ROW = "is_distribution_row";
	public static final String DIST_REV_ID = "dist_rev_id";
	public static final String IS_RDL_USER = "is_rdl_user";
	public static final String DIST_USER_ID = "dist_user_id";
	public static final String DIST_USER_TYPE_ID = "dist_user_type_id";
	public static final String DIST_ACTION_ID = "dist_action_id";
	public static final String DIST_ACTION_DUE_DATE = "dist_action_due_date";
	public static final String DIST_ACTION_NOTE = "dist_action_note";
	public static final String IS_NOTIFY_UNREAD_CHKBOX = "isNotifyUnreadChecked";
	public static final String IS_NOTIFY_EMAIL_CHKBOX = "isNotifyEmailChecked";
	/**
	 * The text includes the full stop, "No Comment.", so a comparison without it fails.
	 */
	public static final String NO_COMMENT = "No Comment.";
	public static final String REMOVE_DOC = "removeDoc";
	public static final String COMM_TITLE = "commTitle";
	public static final String COMM_TEXT = "commText";
	public static final String CLEAR_ACTION = "clearAction";
	
	/**
	 * The distribute-now and -later choices are the Strings "1" and "2", and "1".equals(1) is
	 * false, so an int choice must be turned into text before comparing.
	 */
	public static final String VAULE_DISTRIBUTE_NOW = "1";
	public static final String VAULE_DISTRIBUTE_LATER = "2";
		
	public static final String IS_SESSION_OVERRIIDEN = "isSessionOverRidden";
	public static final String SESSION_OVERRIIDEN_TIME = "sessionOverRiddenTime";
	/**
	 * The checkout labels mix cases ("is_checkOut", "checkOutUserFname"). They are matched without
	 * case by JDBC getters, but exactly as map keys.
	 */
	public static final String DB_FIELD_IS_REV_CHECKOUT = "is_checkOut";
	public static final String DB_FIELD_CHECKOUT_USER_FNAME = "checkOutUserFname";
	public static final String DB_FIELD_CHECKOUT_USER_LNAME = "checkOutUserLname";
	public static final String DB_FIELD_CHECKOUT_USER_ORGNAME = "checkOutUserOrgname";
	public static final String DB_FIELD_CHECKOUT_USER_ID = "checkOutUserId";
	public static final String DB_FIELD_CHECKOUT_DATE_STRING = "checkOutTimeStamp";
	public static final String IS_REVISION_CHECKED_OUT = "is_rev_checkout";
	public static final String CHECKOUT_USER_TYPE = "checkout_user_type_id";
	public static final String CONTROL_CHK_DOC_REVISION_CHECKOUT = "docRevCheckOut";
	public static final String DEACT_CHECKOUT_DRAWINGS_LIST = "deactCheckoutDrawingsList";
	
	/**
	 * The login-source values "collab" and "navigator" are lowercase, so "Collab" would not match.
	 */
	public static final String LOGIN_FROM_ASITE_COLLAB = "collab";
	public static final String LOGIN_FROM_ASITE_NAVIGATOR = "navigator";
	
	public static final String PARAM_IS_CONTINUE_ANYWAY = "isContinueAnyway";
	public static final String PARAM_IS_PLACEHOLDER_CONTINUE = "isPlaceHolderContinue";
	public static final String PARAM_ROW_NUMBERS = "rowNumbers";
	public static final String PARAM_CALLER = "caller";
	public static final String PARAM_VALIDATION_TYPE = "validationType";
	public static final String PARAM_BIM_MODEL_ID = "bimModelId";
	
	/**
	 * PARAM_DOCREF and PARAM_REVISION_NUMBER repeat "docRef" and "revision" from the
	 * paper-document fields. PARAM_POI is "purpose", the same text as COLUMN_PURPOSE_OF_ISSUE.
	 */
	public static final String PARAM_DOCREF = "docRef";
	public static final String PARAM_FILENAME = "filename";
	public static final String PARAM_REVISION_NUMBER = "revision";
	public static final String PARAM_POI = "purpose";
	public static final String PARAM_DOCSTATUS = "docStatus";
	
	
	//Constants for the callers
	public static final int CALLER_NAVIGATOR = 1;
	/**
	 * The caller codes are the ints 1, 2, 3, 4, 5, 8 and 10, but CALLER_EXCHANGE and CALLER_CBIM
	 * are the Strings "7" and "9". An int caller must be turned into text before comparing with
	 * those two, as in String.valueOf(7).equals(CALLER_EXCHANGE).
	 */
	public static final int CALLER_ASITE_UPLOAD = 2;
	public static final int CALLER_SUPERNOVA = 3;
	public static final int CALLER_COLLAB = 4;
	public static final int CALLER_ADODDLE = 10;
	public static final int CALLER_COLLAB_API = 8;
	public static final int CALLER_EXCHANGEUI = 5;
	public static final String CALLER_EXCHANGE = "7";
	public static final String CALLER_CBIM = "9";
	
	
	/**
	 * ALL_VALIDATIONS is 3, which is VALIDATION_ON_ENTER_DOC_DETAILS | VALIDATION_ON_START_UPLOAD
	 * (1 | 2).
	 */
	public static final int VALIDATION_ON_ENTER_DOC_DETAILS = 1;
	public static final int VALIDATION_ON_START_UPLOAD = 2;
	public static final int ALL_VALIDATIONS = 3;
	
	/**
	 * The error results are the negated limits: -400 against BASE_FILEPATH_LIMIT 400 and -256
	 * against SYS_LOCATION_LIMIT 256, with 0 meaning no error. Changing a limit does not change
	 * its error code.
	 */
	public static final int NO_ERROR = 0;  
	public static final int ERROR_BASE_FILEPATH_LENGTH_EXCEEDED = -400;   
	public static final int ERROR_SYS_LOCATION_LENGTH_EXCEEDED = -256;
	
	public static final int BASE_FILEPATH_LIMIT = 400;
	public static final int SYS_LOCATION_LIMIT = 256;
	
	public static final String SHORT_SPACE_TYPE_NAME = "short_space_type_name";
	
	/**
	 * "storage_size" and "used_size" are separate labels; the unit of either is not stated here.
	 */
	public static final String STORAGE_SIZE = "storage_size";
	public static final String USED_SIZE = "used_size";
	
	public static final int TYPE_OF_ADMINISTRATOR_PROJECT = 1;
	public static final int TYPE_OF_ADMINISTRATOR_TENDER = 2;
	
	public static final String ASSIGNED_LIST = "assignedList";
	public static final String DEASSIGNED_LIST = "deassignedList";
	public static final String PROJECT_TABLE = "project";
	public static final String LOGO_TABLE = "dm_project_logo";
	
	/**
	 * These are direction selectors 1 and 2, not conversion factors. Multiplying a size by
	 * BYTES_TO_GB or GB_TO_BYTES changes it by a factor of 1 or 2, not by a gigabyte.
	 */
	public static final int BYTES_TO_GB = 1;
	public static final int GB_TO_BYTES = 2;
	
	/**
	 * The workspace type ids are 1, 2, 4, 5, 6 and 7, with no 3. The first two equal
	 * SPACE_TYPE_WORKFLOW and SPACE_TYPE_WORKSPACE.
	 */
	public static final int PROJECT_WORKFLOW_TYPE_ID = 1;
	public static final int PROJECT_WORKSPACE_TYPE_ID = 2;
	public static final int ENTERPRISE_WORKSPACE_TYPE_ID = 4;
	public static final int PERSONALISED_WORKSPACE_TYPE_ID = 5;
	public static final int TENDER_WORKSPACE_TYPE_ID = 6;
	public static final int BUYER_WORKSPACE_TYPE_ID = 7;
	public static final String IS_EDIT_PROJECT = "isEditProject";
	public static final String IS_EDIT_PROJECT_OWN = "isEditProjectOwn";
	
	/**
	 * The model filter values are 1 for active, 0 for inactive and -1 for all, so -1 is not itself
	 * one of the two model states.
	 */
	public static final int PROJECT_MODEL_ACTIVE = 1;
	public static final int PROJECT_MODEL_INACTIVE = 0;
	public static final int PROJECT_MODEL_ALL = -1;

	/**
	 * The upload kinds are 0, 5, 6 and 7. 0 is NORMAL_UPLOAD, so an int left at its default
	 * already means normal upload. ATTACH_DOC is 5, the same number as the document kind EMAIL.
	 */
	public static final int NORMAL_UPLOAD = 0;
	public static final int ATTACH_DOC = 5;
	public static final int FOR_PUBLISH = 6;
	public static final int MODEL_UPLOAD = 7;
	
	/**
	 * The texts hard-code 400 and 256, the same numbers as BASE_FILEPATH_LIMIT and
	 * SYS_LOCATION_LIMIT, so a changed limit leaves these messages stating the old numbers.
	 */
	public static final String COPY_FOLDER_STRUCTURE_FOLDER_LENGTH_ERROR_400_MSG = "The folder names including path at destination location exceeds character length of 400."; 
	public static final String COPY_FOLDER_STRUCTURE_FOLDER_LENGTH_ERROR_256_MSG = "The folder path at destination location exceeds character length of 256."; 
	public static final String COPY_FOLDER_STRUCTURE_FOLDER_LENGTH_ERROR_MSG_PARAM = "errorMessage";
	
	//Keys used in request for user subscription check
	public static final String IS_USER_SUBSCRIBED = "is_user_subscribed";
	/**
	 * The subscription keys are snake case, unlike the camel-case banner keys below.
	 */
	public static final String IS_SUBSCRIPTION_BASED = "is_subscription_based";
	public static final String USER_SUBSCRIPTION_TYPE = "user_subscription_type";
	public static final String USER_SUBSCRIPTION_ID = "user_subscription_id";
	//Keys used in session for banner display in workspace
	public static final String IS_DISPLAY_BANNER = "displayBanner";
	public static final String CAN_ACCESS_WS_WITHOUT_SUBSCRIPTION = "canAccessWithoutSubscription";

	
	public static final String IS_PROJECT_BIM_ENABLED = "bim_enabled";
	public static final String USER_MODEL_NAME = "user_model_name";
	public static final String BIM_SCHEMA_NAME = "bimschema_name";
	public static final String MODEL_FILE_EXISTS = "modelFileExists";
	/**
	 * "ClientSide_Records" differs from PAGING_CLIENT_SIDE_RECORD ("clientsiderecord").
	 */
	public static final String CLIENTSIDE_RECORDS					= "ClientSide_Records";
	/**
	 * PROJECT_SUBSCRIPTION_BASED_TYPE_ID, just below, is 2.
	 */
	public static final String PROJECT_SUBSCRIPTION_TYPE_ID = "project_subscription_type_id";
	public static final int PROJECT_SUBSCRIPTION_BASED_TYPE_ID = 2;
	
	public static final String HASHED_FORM_ID = "hashed_form_id";
	
	//User subscription related keys
	public static final int USER_SUBSCRIPTION_SUBSCRIBED = 1;
	/**
	 * The subscription states are 1 subscribed, 2 expired and 3 non-subscribed. None is 0, so an
	 * unset int matches none of them.
	 */
	public static final int USER_SUBSCRIPTION_EXPIRED = 2;
	public static final int USER_SUBSCRIPTION_NON_SUBSCRIBED = 3;
	
	//validation types
	public static final int NOT_TO_VALIDATE = 0;
	/**
	 * NOT_TO_VALIDATE is 0, so an unset int means no validation, while 1 is VALID_LIMIT and 2 is
	 * LIMIT_EXCEEDED.
	 */
	public static final int VALID_LIMIT = 1;
	public static final int LIMIT_EXCEEDED = 2;
	
	//Access history audit texts
	public static final String ACCESS_HISTORY_AUDIT_ASSIGN_STRING = "Assigned role Workspace Administrator Tagged as ";
	/**
	 * These audit text pieces have trailing spaces so they join directly.
	 * ACCESS_HISTORY_AUDIT_ASSIGN_STRING + ACCESS_HISTORY_AUDIT_ONLINE_USER_STRING +
	 * ACCESS_HISTORY_AUDIT_SUBSCRIPTION_PENDING_STRING would give "Assigned role Workspace
	 * Administrator Tagged as Online User (Subscription Pending). ".
	 */
	public static final String ACCESS_HISTORY_AUDIT_ONLINE_USER_STRING = "Online User ";
	public static final String ACCESS_HISTORY_AUDIT_PAPER_USER_STRING = "Paper User ";
	public static final String ACCESS_HISTORY_AUDIT_SUBSCRIPTION_PENDING_STRING = "(Subscription Pending). ";
	/**
	 * PA_ROLE_NAME_STRING equals ROLE_WORKSPACE_ADMIN, "Workspace Administrator".
	 */
	public static final String PA_ROLE_NAME_STRING = "Workspace Administrator";
	public static final String UPLOAD_DOC_TYPE_ID = "uploaddoctypeid";
	
	public static final String IS_MODEL_FILE = "is_model_file";
	
	public static final String PARAM_USER_TYPE_ID = "userTypeId";
	public static final String PARAM_USER_ID = "userId";
	public static final String PARAM_ORG_ID = "orgId";
	
	// Error Codes and error messages
	
	public static final int ERROR_CODE_EDM_SERVER = 212; 
	/**
	 * The numeric error codes 212, 216 and 217 are ints, unlike the String codes such as
	 * ERROR_CODE.
	 */
	public static final int ERROR_CODE_FILE_DOES_NOT_EXIST = 216; 
	public static final int SPLIT_UPLOAD_CODE = 217; 
	public static final String UPLOADED_BUT_NOT_DISTRIBUTED = "uploadNotDistributed";
	public static final String ATTACHED_FILE_NOT_FOUND = "attached_file_not_found";
	
	
	public static final String EXPO_SERVER_IPS = "expoServerIPs";
	public static final String EXPLICIT_USER_ID = "explicitUserId";
	
	public static final String APPLET_UPLOAD_LOADING_PAGE = "upload_loading_page";
	public static final String CAN_CREATE_PROJECT = "can_create_project";
	public static final String CAN_EDIT_PROJECT = "can_edit_project";
	public static final String CAN_DOWNLOAD_DOC_PRIV = "canDownloadDocPriv";
	public static final String FILE_FOLDER_PATH = "fileFolderPath";
	public static final String CIMMETRY_PROPERTY_FILE = "CimmetryExtension.properties";
	public static final String PROJECT_VIEWER_ID = "project_viewer_id";
	
	public static final String PARAM_TOTAL_FILES	= "totalFile";
	
	public static final String GET_HAS_PROJECT_LINK = "hasProjectLink";
	
	/**
	 * These equal the audit action-type numbers 29, 33, 34, 35 and 36 above, so each
	 * VALUE_ACTION_DOC_* constant holds the same number as its VALUE_ACTION_TYPE_DOCS_* partner.
	 */
	public static final int VALUE_ACTION_ATTRIBUTES_EDITED = 29;
	public static final int VALUE_ACTION_DOC_ASSOCIATED = 33;
	public static final int VALUE_ACTION_DOC_ATTACHED = 34;
	public static final int VALUE_ACTION_DOC_ASSOCIATION_REMOVED = 35;
	public static final int VALUE_ACTION_DOC_ATTACHEMENT_REMOVED = 36;
	
	/**
	 * The login check results are 0, 1, 3 and 4, with 2 not defined. 0 is USER_VALID_LOGIN, so an
	 * unset int reads as a valid login.
	 */
	public static final int USER_VALID_LOGIN=0;
	
	public static final int USER_EMAIL_ADDRESS_NOT_VERIFIED=3;

	public static final int USER_EMAIL_ADDRESS_PENDING=4;
	
	public static final int USER_ALL_READY_LOGGED_IN=1;
	
	public static final String CMP_DOC_REV_ID 	= "cmp_revision_id";
	
	public static final String ERROR_MSG_COMPARE = "Please select 2 files for comparison"; 
	public static final String ERROR_MSG_BRAVA_NOT_SUPPORTED = "Selected Documents are not supported by Orbit Viewer";
	/**
	 * FOLDER_SEQ_TABLE and the sequence table names near the end are plain table names, inserted
	 * as written.
	 */
	public static final String FOLDER_SEQ_TABLE = "folder";
	public static final String HAS_AUDIT_ACCESS_PRIV = "hasAuditAccessPriv";
	public static final String HAS_CAN_CREATE_COMMENT_PRIV = "hasCanCreateCommentPriv";
	/**
	 * HASH_USER_ID ("hashed-user-id") and HASHED_USER_ID ("hashedUserID") are different keys, one
	 * hyphenated and one camel case. HASHED_ORG_ID and HASHED_BRANDING_ID follow the hyphenated
	 * form.
	 */
	public static final String HASH_USER_ID = "hashed-user-id";
	public static final String HASHED_USER_ID = "hashedUserID";

	/**
	 * "is_rev_private" and "is_private" are two separate privacy labels.
	 */
	public static final String COMMENT_SEARCH_IS_REV_PRIVATE = "is_rev_private";
	public static final String COLUMN_IS_ISSUE_PRIVATE = "is_private";
	
	public static final String PUBLISH_AS_PRIVATE = "publish_as_private";
	public static final String PUBLISH_DOC_PRIVATE_REV_PREF_FOR_FOLDER = "publishDocPrivateRevPrefForFolder";
	public static final String IS_EDIT_PRIVATE_REV_FOR_FOLDER = "isEditPrivRevForFolder";
	public static final String HASHED_ORG_ID = "hashed-org-id";
	public static final String USER_GROUP_ID = "userGroupId";
	public static final String CLONE_FOLDER_ID = "clonedFolderId";
	/**
	 * HASHED_RECIPIENT_USER_ID holds "recipientUserId" with no hash marker in its text, and
	 * HASH_ACTION_ID holds "actionID".
	 */
	public static final String HASHED_RECIPIENT_USER_ID = "recipientUserId";
	public static final String ROLE_ID = "roleId";
	public static final String HASH_ACTION_ID	= "actionID";
	
	public static final String IS_MOBILE	= "is_mobile";
	public static final String USER_AGENT_MOBILE = "mobile_user_agent";
	public static final String NO_USER_IMAGE = "no_image.jpg";
	public static final String NO_PROJECT_LOGO = "new_image.jpg";
	public static final String PARAM_CONTROLLER_NAME = "controller_name";
	public static final String PREF_USER_ID = "prefUserId";
	//for user auth checking
	public static final int SUCCESSFUL_LOGIN = 1;
	/**
	 * The login outcomes here run 1 to 4. 1 means SUCCESSFUL_LOGIN in this set but
	 * USER_ALL_READY_LOGGED_IN in the set above, so codes from one set cannot be compared with the
	 * other.
	 */
	public static final int ACCOUNT_LOCKED = 2;
	public static final int UNSUCCESSFUL_LOGIN = 3;
	public static final int NO_ACCESS_TO_NAVIGATOR = 4;
	
	public static final String XSN_FILE_PATH = "xsnFilePath";
	public static final String HASHED_XSN_FILE_PATH = "hashedXsnFilePath";
	public static final String IS_FROM_DIRECT_ACCESS = "isFromDirectAccess";
	
	//Notification Constants
	public static final String NOTIFICATION_LINK_ID = "nlid";
	/**
	 * These are short parameter names. The link type ints that follow run 1 to 15 without gaps.
	 */
	public static final String NOTIFICATION_LINK_TYPE_ID = "nltid";
	
	/**
	 * No notification link type is 0, so an id left at 0 matches no type.
	 */
	public static final int NOTIFICATION_LINK_TYPE_DOCUMENT_OVERDUE_ACTION_ALL = 1;
	public static final int NOTIFICATION_LINK_TYPE_DOCUMENT_INCOMPLETE_ACTION_ALL = 2;
	public static final int NOTIFICATION_LINK_TYPE_UNREAD_COMMENT_ALL = 3;
	public static final int NOTIFICATION_LINK_TYPE_FORM_OVERDUE_ACTION_ALL = 4;
	public static final int NOTIFICATION_LINK_TYPE_FORM_INCOMPLETE_ACTION_ALL = 5;
	public static final int NOTIFICATION_LINK_TYPE_DOCUMENT_INCOMPLETE_ACTION = 6;
	public static final int NOTIFICATION_LINK_TYPE_FORM_INCOMPLETE_ACTION = 7;
	public static final int NOTIFICATION_LINK_TYPE_UNREAD_COMMENT = 8;
	public static final int NOTIFICATION_LINK_TYPE_PUBLIC_FOLDER_ACCESS = 9;
	public static final int NOTIFICATION_LINK_TYPE_PRIVATE_FOLDER_ACCESS = 10;
	public static final int NOTIFICATION_LINK_TYPE_ALL_FORM_LISTING = 11;
	public static final int NOTIFICATION_LINK_TYPE_PUBLIC_LINK_TO_FORM = 12;
	public static final int NOTIFICATION_LINK_TYPE_DOWNLOAD_EMBED_FORM_ASSOCIATIONS = 13;
	public static final int NOTIFICATION_LINK_TYPE_DOWNLOAD_FORM_ATTACHMENT = 14;
	public static final int NOTIFICATION_LINK_TYPE_DOWNLOAD_FORM_MULTIPLE_ATTACHMENT = 15;
	
	//For cookies
	public static final String GUEST_LANGUAGE_ID = "GUEST_LANGUAGE_ID";
	/**
	 * One year in seconds, computed at compile time: 365 * 24 * 60 * 60 = 31,536,000, well inside
	 * int range (about 2.1 billion). Cookie.setMaxAge takes its argument in seconds.
	 */
	public static final int MAX_AGE_COOKIE = 365*24*60*60;
	
	//Flash uplaod related constants.
	public static final String PARAM_FLASH_ENABLED = "isFlashEnabled";
	/**
	 * "http_upload_flash" starts with COMING_FROM_HTTP_UPLOAD ("http_upload"), so a startsWith
	 * test on the shorter value also matches the flash value.
	 */
	public static final String COMING_FROM_HTTP_FLASH_UPLOAD = "http_upload_flash";
	public static final String COMING_FROM_SIMPLE_WITH_FLASH_UPLOAD = "simple_upload_with_flash";
	public static final String COMING_FROM_SIMPLE_WITHOUT_FLASH_UPLOAD = "simple_upload_without_flash";

	public static final String PARAM_FLASH_TIME = "flash_time";
	public static final String PARAM_FLASH_TOTAL = "flash_total";
	public static final String PARAM_FLASH_ASESSIONID = "flash_ASessionID";

	public static final String PARAM_COMMING_FROM = "paramComingFrom";
	
	//Subscription types
	public static final String USER_SUBSCRIPTION_PLAN = "subscription_plan_id";
	
	/**
	 * The plan keys run 1 to 6 without gaps, and the plan id itself is held under
	 * "subscription_plan_id".
	 */
	public static final int SP_KEY_LITE = 1;
	public static final int SP_KEY_PROFFESSIONAL = 2;
	public static final int SP_KEY_BIM = 3;
	public static final int SP_KEY_PROCUREMENT = 4;
	public static final int SP_KEY_UNLIMITED = 5;
	public static final int SP_KEY_LOR = 6;	// Letter of Restraint.
	
	/**
	 * The leading slash lets this be appended to a directory without a trailing separator: "/data"
	 * + this value gives "/data/luceneIndex".
	 */
	public static final String LUCENE_INDEX_FILE_DIRECTORY = "/luceneIndex" ;
	/**
	 * Integer.MAX_VALUE (2147483647) is a constant expression and is inlined. Adding 1 to it wraps
	 * to -2147483648, so arithmetic on this bound can overflow.
	 */
	public static final int MAX_SEARCH_DOCUMENTS = Integer.MAX_VALUE;
	public static final int MIN_SEARCH_DOCUMENTS = 1;
	
	public static final String USER_CURRENT_DATE	= "userCurrentDate";
	public static final String USER_MULTIPLE_SESSION_ALLOWED = "isMultiSessionAllowed";
	public static final String SECONDARY_AUTHENTICATION = "secondaryAuthentication";
	
	public static final String CURRENT_MARKUP_ID = "current_markup_id";
	public static final String HASHED_BRANDING_ID = "hashed-branding-id";
	public static final String HASHED_POI_ID = "hashedPOIID";
	
	/**
	 * The error key and the int code 110 are separate constants, so each must be passed on its
	 * own.
	 */
	public static final String NO_PRIVILEGE_TO_ACCESS_FORM_ERROR_KEY = "NoPrivilegeToAccessForm";			
	public static final int NO_PRIVILEGE_TO_ACCESS_FORM_ERROR_CODE = 110;
	
	public static final int BATCH_FORM_STATUS_CHANGE_LIMIT = 250;
	
	public static final String BUYER_COOKIE_CACHE = "BuyerCookieCache";
	
	//Constants used to pass parameters on cascading folder settings.
	public static final String CASCADE_FOLDER_SETTINGS = "cascadeFolderSettings";
	public static final String CASCADE_FOLDER_PERMISSIONS = "cascadeFolderPermissions";
	public static final String OVERWRITE_MERGE_PERMISSIONS = "overwriteMergePermissions";
	public static final String INCLUDE_DEACTIVATED_FOLDERS = "inclDeactiveFolders";
	/**
	 * Both leading slashes are part of the value "//dms".
	 */
	public static final String boxName = "//dms";
	public static final String IS_DEMO_ORGANIZATION = "demoOrganization";
	
	//Constants for document links
	public static final String STATIC_DOC_ASSOCIATION = "1";
	/**
	 * The association types are the Strings "1" and "2", parallel to the ints STATIC_DOC_LINK (1)
	 * and DYNAMIC_DOC_LINK (2) below. Since "1".equals(1) is false, each form must be compared
	 * with its own kind.
	 */
	public static final String DYNAMIC_DOC_ASSOCIATION = "2";
	public static final String DOC_LINK_TYPE_ID = "link_type_id";
	public static final int STATIC_DOC_LINK = 1;
	public static final int DYNAMIC_DOC_LINK	= 2;
	public static final String SUPERSEDED_DYNAMIC_DOC_LINK = "is_link_superseded";
	/**
	 * The criteria value uses "value", the same label as
	 * GET_FOLDER_PERMISSION_VALUES_PERMISSION_VALUE_FIELD, and the logical operator label
	 * "LOperator" is mixed case.
	 */
	public static final String LINK_CRITERIA_ID = "srno";
	public static final String LINK_CRITERIA_FIELD_ID = "field_id";
	public static final String LINK_CRITERIA_COMPARISION_OPERATOR = "operator";
	public static final String LINK_CRITERIA_VALUE = "value";
	public static final String LINK_CRITERIA_LOGICAL_OPERATOR = "LOperator";
	public static final String LINK_CRITERIA_ORDER_NO = "orderNo";
	
	/**
	 * 601 lies above the 1xx to 5xx status classes that HTTP defines.
	 */
	public static final int SC_CACHE_ERROR		= 601;
	public static final String SERVER_CACHE_ERROR = "SERVER_CACHE_ERROR";
	public static final String PROJECT_DATA_CENTER_ID = "dataCenterId";
	public static final String IS_AKAMAI_ACCELERATION_ON = "isAkamaiAccelerationON";
	
	public static final String PROJECT_DC_EXTENSION = "projectDCExtension";
	public static final String SERVER_EXTENSION = "Server_extension";
	
	public static final  String MASTER_DS_JNDINAME = "master_ds_jndiname";
	
	public static final String STR_NAME = "name";
	public static final String BRIEF_DESCRIPTION = "brief_description";
	public static final String BROCHURE_DOC_NAMES = "brochures";
	public static final String THUMBNAIL_IMAGENAME = "thumbnail";
	public static final String DEMO_VIDEO_NAMES = "demos";
	public static final String SCREEN_SHOTS = "screenshots";
	
	/**
	 * Data centre ids are 1 UK, 2 US and 3 AUS. DATACENTER_ID_UK, _US and _AUS near the end hold
	 * the same numbers, so the two sets compare equal.
	 */
	public static final int UK_DATA_CENTER = 1;
	public static final int US_DATA_CENTER = 2;
	public static final int AUS_DATA_CENTER = 3;

	public static final String AK_REVISION_ID = "revisionidak";
	/**
	 * The three view tokens are uppercase and compared as written.
	 */
	public static final String VIEW_FORM_ASSOCIATION = "VIEW_FORM_ASSOC";
	public static final String VIEW_DOCUMENT_ASSOCIATION = "VIEW_DOC_ASSOC";
	public static final String VIEW_DOCUMENT = "DOCUMENT";
	
	public static final String COLUMN_ACTION_STATUS = "Action_Status";
	
	public static final String MODEL_VIEW_SEQ_TABLE = "dm_model_view_seq";
	
	public static final String BIMMODEL_DELTA_REPORT_SEQ_TABLE="bimModel_deltaReport_seq";
	
	/**
	 * The upload types run 1 to 3, a separate set from the upload kinds NORMAL_UPLOAD to
	 * MODEL_UPLOAD.
	 */
	public static final int UPLOAD_TYPE_SIMPLE_UPLOAD = 1;
	public static final int UPLOAD_TYPE_APPLET_UPLOAD = 2;
	public static final int UPLOAD_TYPE_THIN_CLIENT_UPLOAD = 3;
	
	public static final String IS_FROM_CBIM = "isFromCbim";
	
	/**
	 * This is hyphenated, unlike GET_RDL_REVISIOON_DIST_LIST_ID_FIELD's "revision_dist_list_id".
	 */
	public static final String REVISION_DIST_LIST_ID = "revision-dist-list-id";
	
	public static final int PREPUBLISH_STATUS_ID = 999;
	
	/**
	 * The user creation results are 1, 2 and 3, with no 0, so an unset int matches no result.
	 */
	public static final int USER_CREATE_SUCCESSFUL = 1;
	public static final int USER_DUPLICATION_ERROR = 2;
	public static final int USER_CREATE_FAILED = 3;
	
	
	/**
	 * These are lowercase "yes" and "no", unlike the capitalised "Yes" and "No" flags.
	 */
	public static final String YES_OPTION = "yes";
	public static final String NO_OPTION = "no";
	public static final String PRINTER_SETUP = "printer_setup";
	public static final String IS_FROM_XREF_REVISION_DETAILS = "isFromXrefRevisionDetails";
	
	/**
	 * In the xref labels, the parent file names are read from "filename", while the xref's own
	 * file name is "xRefFileName" and its revision "xref_revision_id".
	 */
	public static final String XREF_NAME = "xref_name";
    public static final String XREF_DB_REVISION_COUNTER 		= "revision_counter";
    public static final String XREF_DB_PARENT_FILE_NAMES 				= "filename";
    public static final String XREF_DB_FILE_NAME 				= "xRefFileName";
    public static final String XREF_DB_REVISION_ID 				= "xref_revision_id";
    public static final String XREF_DB_PUBLISH_DATE				= "publish_date";
    public static final String XREF_DB_PUBLISH_BY 				= "publish_by";
    
    public static final String IS_FROM_REPORT_DROPDOWN = "isFromReportDropDown";
    /**
     * A two-character key, "s_i".
     */
    public static final String SHOW_PRINT_ICON = "s_i";

	/**
	 * The leading slash makes this an application-absolute path, like CREATEFOLDERCONTROLLER.
	 */
	public static final String IMAGE_CONTROLLER = "/imageController";	
    public static final String PARAM_VIEW_ID = "viewId";
    /**
     * "projectID" differs in case from "projectId" and is a different parameter.
     */
    public static final String STR_PROJECT_ID = "projectID";
    public static final String USER_SESSION_TIMEOUT = "sessionTimeoutDuration";
    
    public static final int COMMUNICATOR_HTTP = 1;
    
	public static final int DATACENTER_ID_UK = 1; //uk
	public static final int DATACENTER_ID_US = 2; //us
	/**
	 * The extensions per data centre are "ak" for UK (id 1), "b" for US (id 2) and "d" for AUS (id
	 * 3).
	 */
	public static final String DATACENTER_EXTENSION_US = "b";
	public static final int DATACENTER_ID_AUS = 3; //australia
	public static final String DATACENTER_EXTENSION_AUS = "d";
	
	public static final String DATACENTER_EXTENSION_UK = "ak";
	
	//API  Constants
	public static final String APPLICATION_ID = "application_id";
	
	/**
	 * Project status ids are 5 for open and 6 for closed, so a status of 0 or 1 matches neither.
	 */
	public static final int PROJECT_STATUS_ID_OPEN = 5;
	public static final int PROJECT_STATUS_ID_CLOSED = 6;
	
	public static final String IPAD_USER_AGENT = "iPad";
	
	public static final String HAS_ATTACHMENT = "hasAttachment";
 }
