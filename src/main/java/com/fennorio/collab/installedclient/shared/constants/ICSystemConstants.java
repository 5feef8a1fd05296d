/*
 * Collects string keys, LDAP setting strings, buffer sizes and numeric upload and merge status
 * codes. Some keys share the same text, so either name reaches the same entry, and some status
 * numbers share a value, so a number alone does not always identify one status.
 */
package com.fennorio.collab.installedclient.shared.constants;

public interface ICSystemConstants {

    public static final String IC_FOLDER_ID = "folderId";

    public static final String IC_PROJECT_ID = "projectId";

    public static final String IC_XML_DATA_REQUIRED_FOR = "xmlDataFor";

    public static final String IC_XML_DATA_REQUIRED_FOR_DOCS_LIST = "xmlDataForDocsList";

    public static final String IC_ACTION_ID = "action_id";

    public static final String IC_USER_ID = "userId";

    public static final String IC_ORG_ID = "orgId";

    /**
     * Has the same text as TEMP_ID_HASH_NAME, so either constant reads or writes the same entry.
     */
    public static final String AN_TEMP_ID = "temp_id";

    public static final String AN_UPLOAD_FILE_MAP = "uploadFileMap";

    public static final String PARAM_FILENAME = "filename";

    public static final String PARAM_STARTING_BYTES = "startingBytes";

    public static final String PARAM_REVISION_ID = "revisionId";

    public static final String PARAM_SELECTED_REVIDS = "selectedRevIds";

    public static final String PARAM_IS_SMART_OBJECT = "isSmartObject";
    
    public static final String PARAM_IS_CONTINUE_PRESSED = "isContinue";

    public static final String AN_USER_PASSWORD = "password";

    /**
     * This is the standard JNDI factory class for LDAP contexts, and "simple" below is the JNDI
     * authentication type for a bind by DN and password.
     */
    public static final String LDAP_INITIAL_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";

    public static final String LDAP_AUTHENTICATION_TYPE = "simple";

    /**
     * Joined as pre + u + post, for a uid u these give the well-formed filter
     * (&(uid=u)(objectclass=msbuser)(!(msbstatus=DL))), which matches only when all three terms
     * hold.
     */
    public static final String LDAP_PRE_SEARCH_FILTER_STRING = "(&(uid=";

    public static final String LDAP_POST_SEARCH_FILTER_STRING = ")(objectclass=msbuser)(!(msbstatus=DL)))";

    /**
     * Joined as pre + x + post + y, these give the DN ou=Members, ou=x, ou=TradingPartners, o=y.
     */
    public static final String LDAP_PRE_USER_DN_STRING = "ou=Members, ou=";

    public static final String LDAP_POST_USER_DN_STRING = ", ou=TradingPartners, o=";

    public static final String LDAP_PORTAL_ID_STRING = "asite";

    public static final String AN_USER_SESSION_PROFILE = "asiteNavigatorUserSessionProfile";
    
    public static final String CLINET_SIDE_A_SESSION_ID = "clientASessionId";
    
    public static final String LDAP_URL_CONSTANT = "LDAPurl";
    
    public static final String LDAP_LOGINID_CONSTANT = "LDAPloginId";
    
    public static final String LDAP_PASSWORD_CONSTANT = "LDAPpassword";
    
    public static final String USER_PASSWORD_STRING_TOCHECK = "userPassword";
    
    public static final String AN_SYSTEM_ACCESS_LOGS = "systemAccessLogs";

    public static final String AN_PROJECT_ACCESS_LOGS = "projectAccessLogs";

    public static final String EXCEED_STORAGE_LIMIT_ERROR = "exceedStorageLimit";

    public static final String UPLOADED_BUT_NOT_DISTRIBUTED = "uploadNotDistributed";

    public static final String AN_LOGOUT_FLAG = "asiteNavigatorLogOut";

    /**
     * 524288 bytes is 512 × 1024, which is 64 times the 8192-byte OUTPUT_STREAM_BUFFER.
     */
    public static final int DATA_BUFFER = 524288;
    public static final int OUTPUT_STREAM_BUFFER = 8192;
    public static final int MERGE_COMPLETE = 1;
    public static final int UPLOAD_COMPLETE = 2;
    public static final int UPLOADED_NOT_DISTRIBUTED = 3;
    public static final int MERGE_STATUS_NOT_RETRIEVED = 4;
    /**
     * Shares the value 3 with UPLOADED_NOT_DISTRIBUTED, so a status of 3 alone does not tell the
     * two apart, and both cannot be case labels of one switch.
     */
    public static final int MERGED_FILE_STATUS_FAIL = 3;
    public static final int UPLOAD_FAILED=5;

    public static final String IC_TPD_USER_ID = "tpd_user_id";
    public static final String IC_TPD_ORG_ID = "tpd_org_id";
    public static final String IC_USER_TYPE_ID = "userTypeId";

    public static final String EMAIL_ID = "emailID";
    public static final String FAVOURITE_PROJECT = "favouriteProject";
    public static final String SHOW_ALL_PROJECTS = "showAllProjects";
    public static final String USER_SUBSCRIBE_ID = "userSubscribeId";

    public static final String TEMP_ID_HASH_NAME = "temp_id";   
    
    /**
     * These two values flag whether a merge status has been read; 1 also equals MERGE_COMPLETE, so
     * the value alone does not say which set it comes from.
     */
    public static final int NOT_READ_MERGE_STATUS = 0;
    public static final int READ_MERGE_STATUS = 1;
}
