/*
 * Numbers each client action with a distinct int, from 10 up to 113. The early values leave gaps
 * (10, 20, 30, 40, 41, 50, 60), while 70 to 113 run without a break. The names group related
 * actions, such as the upload steps at 60 to 67 and the chunked-upload steps at 106 to 109, and
 * three names lack the AN_ prefix but sit in the same sequence.
 */
package com.fennorio.collab.installedclient.shared.constants;

public interface ICSystemActions {
    /**
     * Each value must stay unique across the interface, since two equal values could not both be
     * case labels of one switch; as compile-time constants they are inlined into callers, so
     * renumbering needs those callers recompiled.
     */
    public static final int AN_PROJECT_LISTING = 10;
    public static final int AN_FOLDER_TREE = 20;
    public static final int AN_DOCUMENTS_LISTING = 30;
    public static final int AN_SYNC_DOCUMENTS = 40;
    public static final int AN_DOWNLOAD_HSF_FILE = 41;
    public static final int AN_LOGOUT_USER = 50;
    public static final int AN_UPLOAD_DOCUMENT_PAGE = 60;
    public static final int AN_EDIT_WORKPACKAGE_PAGE = 61;
    public static final int AN_VALIDATE_UPLOAD = 62;
    public static final int AN_SAVE_UPLOADED_DOC = 63;
    public static final int AN_GET_SELECTED_REVISION_DATA = 64;
    public static final int AN_UPLOAD_MODEL_PAGE = 65;
    public static final int AN_GET_BYTES_RECIEVED = 66;
    public static final int AN_SAVE_ATTACH_DOC = 67;
    /**
     * From here values run 70 to 113 with no gap, so the lowest unused value above them is 114,
     * while below 70 numbers such as 68 and 69 are free.
     */
    public static final int AN_DOC_DISTRIBUTION_PAGE = 70;
    public static final int AN_CHECK_FOLDER_ACCESS = 71;
    public static final int AN_COMMIT_DISTRIBUTION_DATA = 72;
    public static final int AN_DOWNLOAD_XREFS = 73;
    public static final int AN_GET_FOLDER_SYSTEM_PATH = 74;
    public static final int AN_GET_AUDITTRAIL_DOCUMENT_INFO = 75;
    public static final int AN_GET_AUDITTRAIL_DOCUMENT_ISSUE_DETAIL = 76;
    public static final int AN_GET_AUDITTRAIL_DOCUMENT_REVISION_DETAIL = 77;
    public static final int AN_GET_AUDITTRAIL_DOCUMENT_ACCESS_DETAIL = 78;
    public static final int AN_CHECKOUT_REVISION = 79;
    public static final int AN_UNDO_CHECKOUT_REVISION = 80;
    public static final int AN_SET_WORKING_FOLDER = 81;
    public static final int AN_GET_WORKING_FOLDER_LIST = 82;
    public static final int AN_GET_DOWNLOAD_ATTACHMENT = 83;
    public static final int AN_GET_FOLDER_PATH = 84;
    public static final int AN_GET_FIRST_PAGE_RECORDS = 85;
    public static final int AN_GET_NEXT_PAGE_RECORDS = 86;
    public static final int AN_GET_DOCUMENT_DETAIL = 87;

    public static final int AN_VALIDATE_STORAGE_SPACE = 88;

    public static final int AN_GET_NAVIGATOR_PROPERTIES = 89;

    public static final int AN_GET_EMAIL_PREF_FOR_USER = 90;

    public static final int AN_GET_DOC_SEARCH_PARAMS_DATA = 91;
    public static final int AN_GET_SELECTED_SEARCH_DOCS_LIST = 92;
    public static final int AN_VALIDATE_RULES = 93;

    public static final int AN_GET_FOLDER_TREE_MAP = 94;
    public static final int AN_GET_FOLDER_SIZE_INCL_SUBFOLDERS = 95;

    public static final int AN_GET_FEW_PAGES_RECORDS = 96;
    public static final int AN_SAVE_MODEL_DOC = 97;

    public static final int AN_CHECK_UPLOAD_STATUS = 98;
    public static final int AN_SEND_DISTRIBUTION_DATA = 99;

    public static final int AN_GET_APD_LIST = 100;
    public static final int AN_UPDATE_PROJECT_FAV_FLAG = 101;

    public static final int AN_GET_ALL_FILEVO_IN_SELECTED_FOLDER = 102;

    /**
     * Belongs to the action sequence at 103 despite the missing AN_ prefix, as do 110 and 111
     * below.
     */
    public static final int PUBLISH_DOC_PRIVATE_REF_PREF = 103;

    public static final int AN_GET_NEXT_FILEVO_IN_SELECTED_FOLDER = 104;

    public static final int AN_GET_DIST_LIST = 105;
    
    /**
     * Together with 107 to 109, these four numbers name, by their names, the steps of a chunked
     * upload: save a chunk, merge, query bytes received per chunk, and check that all chunks
     * arrived.
     */
    public static final int AN_SAVE_MULTITHREAD_UPLOAD_DOC = 106;

    public static final int AN_MERGE_MULTITHREAD_UPLOAD_DOC = 107;

    public static final int AN_GET_BYTES_RECIEVED_FOR_CHUNK = 108;

    public static final int AN_CHECK_FOR_ALL_CHUNK = 109;

    public static final int CHECK_APPLIED_FOLDER_RULES = 110;
    
    public static final int CHECK_UPLOAD_COMPLETE_STATUS = 111;
    
    public static final int AN_GET_CUSTOM_ATTRIBUTE_DETAILS = 112;
    
    public static final int AN_GET_XREF_DETAILS = 113;
}
