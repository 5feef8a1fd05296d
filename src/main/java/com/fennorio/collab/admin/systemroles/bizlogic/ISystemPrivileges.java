/*
 * Defines integer codes for system privileges and a few related settings, as interface constants
 * that any implementing class inherits and other code reads by name. Every value is distinct, from
 * 1 up to 126, but declaration order does not follow the numbers, and some numbers in that range
 * are unused, such as 53 to 57, 65, 66, 68, 79, 80 and 103 to 108. These are compile-time
 * constants, so the compiler copies each value into the code that uses it, and a changed number
 * only takes effect there once that code is recompiled.
 */
package com.fennorio.collab.admin.systemroles.bizlogic;

public interface ISystemPrivileges {
	// Integer -type privileges.
	public final static int PRIV_EDIT_USERS = 1;
	public final static int PRIV_EDIT_Organisations = 2;
	public final static int PRIV_MANAGE_SYSTEM_NOTICES = 3;
	public final static int PRIV_MANAGE_FORM_TEMPLATES = 4;
	public final static int PRIV_MANAGE_ROLE_TEMPLATES = 5;
	public final static int PRIV_MANAGE_DRAWING_SERIES_TEMPLATES = 6;
	public final static int PRIV_MANAGE_REPROGRAPHICS = 7;
    public final static int PRIV_CREATE_REPRO_ORDER = 8;
	public final static int PRIV_MANAGE_WORKSPACE_ROLES_USERS = 9;
	public final static int PRIV_MANAGE_PROJECT_ROLES = 10;
	public final static int PRIV_ASSIGN_USERS_PRIVILEGES = 11;
	public final static int PRIV_VIEW_USER_PRIVILEGES = 12;
	public final static int PRIV_MANAGE_NOTICES = 13;
	public final static int PRIV_ASSIGN_FORMS_TO_PROJECT = 14;
	public final static int PRIV_EDIT_PROJECT_FORM_SETTINGS = 15;
	public final static int PRIV_MANAGE_PROJECT_WORKPACKAGES = 16;
	public final static int PRIV_MANAGE_PROJECT_DOCUMENT_STATUS = 17;
	public final static int PRIV_MANAGE_PROJECT_DRAWING_SERIRES = 18;
	public final static int PRIV_CREATE_FOLDER = 19;
	public final static int PRIV_AMEND_FOLDER_PERMISSIONS = 20;
	public final static int PRIV_ASSIGN_DOCUMENT_ATTRIBUTES = 21;
	public final static int PRIV_DEACTIVATE_DOCUMENTS = 22;
	public final static int PRIV_DISTRIBUTE_DOCUMENTS = 23;
	public final static int PRIV_CREATE_COMMENTS = 24;
	public final static int PRIV_CAN_BE_ASSIGNED__ACTION_CHANGE_STATUS = 25;
	public final static int PRIV_CAN_BE_ASSIGNED__ACTION_DISTRIBUTE = 26;
	public final static int PRIV_CAN_BE_ASSIGNED__ACTION_INC_COMMENTS = 27;
	public final static int PRIV_MANAGE_PROJECT_DISTRIUBTIION_GROUPS = 28;
	public final static int PRIV_VIEW_REPORTS = 29;
	/**
	 * Numbering jumps here from 29 to 34; 30 to 33 and 35 to 36 are declared in the next group.
	 */
	public final static int PRIV_CHANGE_STATUS = 34;
	public final static int PRIV_PURPOSEOF_DOC_ISSUE = 37;
	public final static int PRIV_MANAGE_ORGANIZATION_PLACEHOLDERS = 38;
	public final static int PRIV_MANAGE_PROJECT_PLACEHOLDERS = 39;
	
	// FormProjectPrivilege types
	public final static int PRIV_FORM_PROJECT_PRIV_CREATE = 30;
	public final static int PRIV_FORM_PROJECT_PRIV_CONTROL = 31;
	public final static int PRIV_FORM_PROJECT_PRIV_VIEW = 33;
	public final static int PRIV_FORM_NO_ACCESS = 35;
	public final static int PRIV_FORM_VIEW_ALL_PRIVATE_FORMS = 36;
	/**
	 * Declared with the form group but holds 32, which fills the gap between 31 and 33 in that
	 * group.
	 */
	public final static int PRIV_CREATE_PARENT_FOLDERS = 32;
	/**
	 * Clear and delegate rights come as one constant per scope (organisation, project or own),
	 * with consecutive values 40 to 45, rather than one code plus a scope.
	 */
	public final static int PRIV_CAN_CLEAR_ACTIONS_ORG = 40;
	public final static int PRIV_CAN_CLEAR_ACTIONS_PROJECT = 41;
	public final static int PRIV_CAN_CLEAR_ACTIONS_OWN = 42;
	public final static int PRIV_CAN_DELEGATE_ACTIONS_ORG = 43;
	public final static int PRIV_CAN_DELEGATE_ACTIONS_PROJECT = 44;
	public final static int PRIV_CAN_DELEGATE_ACTIONS_OWN = 45;
	public final static int PRIV_CAN_CLEAR_COMMENTS = 46;
	public final static int PRIV_ACCESS_DEACTIVATED_DOCUMENTS = 47;
	public final static int PRIV_MANAGE_PROJECT_PAPER_DOCUMENTS = 48;
	public final static int PRIV_CAN_DEACTIVATE_USERS_FROM_PROJECT = 49;
	public final static int PRIV_CAN_ASSIGN_PROXY_USERS = 50;
	/**
	 * 51 is assigned below to VALUE_ALLOW_CUSTOM_DISTRIBUTION_ALL_ORG, so the sequence continues
	 * here at 52.
	 */
	public final static int PRIV_MANAGE_SPACES = 52;
	public final static int PRIV_MANAGE_USER_SUBSCRIPTIONS = 58;
	public final static int PRIV_MANAGE_PROJECTS_ALL_ORGS = 59;
	public final static int PRIV_MANAGE_PROJECT_MAILBOX = 60;
	public final static int PRIV_EDIT_PROJECT_DETAILS = 61;

	/**
	 * These two carry a VALUE_ prefix instead of PRIV_ and are not consecutive: 51 sits between 50
	 * and 52 above, and 62 comes after 61.
	 */
	public final static int VALUE_ALLOW_CUSTOM_DISTRIBUTION_ALL_ORG = 51;
	public final static int VALUE_ALLOW_CUSTOM_DISTRIBUTION_OWN_ORG = 62;
	
	/**
	 * Declared in reverse numeric order, 64 before 63.
	 */
	public final static int PRIV_CAN_CREATE_SUBSCRIPTION_PROJECTS = 64;
	public final static int PRIV_CAN_CREATE_FLAT_FEE_BASED_PROJECTS = 63;
	
	public final static int PRIV_CAN_CONFIGURE_DOCUMENT_NAMING = 67;
	
	public final static int PRIV_CAN_ACESS_AUDIT_INFO = 69;
	public final static int PRIV_CAN_CREATE_COMMENT = 70;
	public final static int PRIV_ASSIGN_ROLE_MEMBERSHIP_ALL_ORG = 71;
	public final static int PRIV_ASSIGN_ROLE_MEMBERSHIP_OWN_ORG = 72;
	public final static int PRIV_CAN_SAVE_WORKSPACE_AS_TEMPLATE = 73;
	public final static int PRIV_CAN_MANAGE_FORM_STATUSES = 74;
	public final static int PRIV_FORM_VIEW_PRIVATE_OWN_ORG = 75;
	public final static int PRIV_CAN_MANAGE_USER_PREFERENCES = 76;
	public final static int PRIV_CAN_DEACTIVATE_OWN_FORMS = 77;
	public final static int PRIV_CAN_DEACTIVATE_ALL_FORMS = 78;
	public final static int PRIV_CAN_DOWNLOAD_DOCUMENTS = 81;
	public final static int PRIV_CAN_PRINT_DOCUMENTS = 82;
	public final static int PRIV_CAN_ACCESS_WORKSPACE_WITHOUT_SUBSCRIPTION = 83;
	public final static int PRIV_CAN_ACCESS_WORKSPACE_CALENDAR = 84;
	/**
	 * From here some codes drop the PRIV_ prefix and start with CAN_, yet share the same number
	 * sequence, so the prefix alone does not separate them from the others.
	 */
	public final static int CAN_ACCESS_DISTRIBUTION_MODULE = 85;
	public final static int CAN_ACCESS_DESIGN_WORKFLOW = 86;
	public final static int CAN_ACCESS_PREQUALIFICATION_MODULE = 87;
	public final static int CAN_ACCESS_BIDDING_MODULE = 88;
	public final static int CAN_ACCESS_CONSTRUCTION_MODULE = 89;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_PWF = 90;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_PWS = 91;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_EWS = 92;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_SWS = 93;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_TWS = 94;
	public final static int PRIV_CAN_CREATE_DOCUMENT_MANAGER_PMW = 95;
    public final static int PRIV_CAN_ACCESS_NAVIGATOR = 96;
    public final static int PRIV_MANAGE_APPS = 97;
    public final static int PRIV_MANAGE_APP_SETTINGS = 98;
    public final static int CAN_BATCH_CHANGE_STATUS_OF_OWN_FORM = 99;
    public final static int CAN_REOPEN_CLOSED_FORM = 100;
    public final static int CAN_ASSIGN_TO_WORKSPACE_WITHOUT_ACCEPTANCE = 101;
    public final static int CAN_AMEND_ALL_FOLDER_PERMISSIONS = 102;
    /**
     * The numbers jump from 102 to 109; 103 to 108 are not assigned in this interface.
     */
    public final static int CAN_SHARE_SEARCH_VIEWS = 109;
    public final static int CAN_MANAGE_PROJECTS_MODELS = 110;
    public final static int CAN_BATCH_CHANGE_STATUS_OF_ALL_FORMS = 111;
    /**
     * 113 follows 111 here; 112 is assigned further down, to
     * PRIV_CAN_MANAGE_PROJECTS_MODELS_VIEWS.
     */
    public final static int PRIV_CAN_CREATE_ADHOC_REPORT = 113;
    public final static int PRIV_MANAGE_WORKFLOW_RULES = 114;

    /**
     * Deactivate and reactivate rights for form and document actions come in own-organisation and
     * all-organisation pairs from 115 to 122, each pair with consecutive values.
     */
    public final static int CAN_DEACTIVATE_FORM_ACTIONS_OWN_ORG = 115;
    public final static int CAN_DEACTIVATE_FORM_ACTIONS_ALL_ORG = 116;
    public final static int CAN_REACTIVATE_FORM_ACTIONS_OWN_ORG = 117;
    public final static int CAN_REACTIVATE_FORM_ACTIONS_ALL_ORG = 118;
    public final static int CAN_DEACTIVATE_DOCUMENT_ACTIONS_OWN_ORG = 119;
    public final static int CAN_DEACTIVATE_DOCUMENT_ACTIONS_ALL_ORG = 120;
    public final static int CAN_REACTIVATE_DOCUMENT_ACTIONS_OWN_ORG = 121;
    public final static int CAN_REACTIVATE_DOCUMENT_ACTIONS_ALL_ORG= 122;
    public final static int CAN_CREATE_USER_AND_ORGS = 123;
    
    public final static int PRIV_CAN_MANAGE_OBJECT_LISTS = 124;
    public final static int PRIV_CAN_MANAGE_PROJECTS_MODELS_VIEWS = 112;
    public final static int PRIV_CAN_MANAGE_CONFIGURABLE_ATTRIBUTES =125;
    /**
     * 126 is the highest value here, so the next unused number above the whole set is 127.
     */
    public final static int PRIV_CAN_MOVE_DOC = 126;
}
