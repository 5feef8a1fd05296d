/*
 * Holds the shared constants for managing custom attributes and attribute sets: view names,
 * numeric type, scope and input codes with their display labels, column and map keys, request
 * parameter names, XML element names, cache key prefixes, sort keys and one compiled
 * character-check pattern. It has no methods and no state beyond these fixed values, so no call
 * order applies. Classes read each value as a named key, and lookups must match its text exactly.
 */
package com.fennorio.collab.admin.customattributes.shared.constants;

import java.util.regex.Pattern;

/**
 * Every field of an interface is implicitly public, static and final, so the explicit modifiers
 * change nothing, and an implementing class can use each name unqualified. The String and int
 * fields set from literals are compile-time constants that get inlined into the classes that use
 * them, so after changing a value those classes need recompiling to see it.
 */
public interface ICustomAttributesConstants {
	/**
	 * View names are bare words with no path or file extension.
	 */
	public static final String JSP_MANAGE_CUSTOM_ATTRIBUTES = "manage_custom_attributes";
	public static final String JSP_CREATE_CUSTOM_ATTRIBUTE = "create_custom_attribute";
	public static final String JSP_CUSTOM_ATTRIBUTES_LIST = "custom_attributes_list";
	public static final String JSP_ATTRIBUTES_SET_LIST = "attributes_set_list";
	public static final String JSP_CREATE_ATTRIBUTE_SET = "create_attribute_set";
	public static final String JSP_SHOW_AUDIT_DATA = "show_audit_data";
	public static final String JSP_SHOW_PREVIOUS_VIEW = "show_previous_view";
	
	/**
	 * Simple and compound attribute kinds are told apart by these two int codes; the display words
	 * ATTRIBUTE_TYPE_SIMPLE and ATTRIBUTE_TYPE_COMPOUND are separate String constants, and nothing
	 * here maps one to the other.
	 */
	public static final int SIMPLE_CUSTOM_ATTRIBUTE = 5;
	public static final int COMPOUND_CUSTOM_ATTRIBUTE = 6;

	/**
	 * Value-type codes start at 0, while the scope codes just below start at 1, so among these
	 * constants a scope of 0 matches neither SCOPE_LOCAL nor SCOPE_GLOBAL.
	 */
	public static final int INPUT_VALUE_TYPE_CUSTOM = 0;
	public static final int INPUT_VALUE_TYPE_SYSTEM = 1;
	/**
	 * STR_SCOPE_LOCAL and STR_SCOPE_GLOBAL are the text labels matching these two codes by name.
	 */
	public static final int SCOPE_LOCAL = 1;
	public static final int SCOPE_GLOBAL = 2;
	
	/**
	 * Input-type codes are distinct ints in the twenties, so a switch over them needs no overlap
	 * handling; the STR_ labels below are held apart from these codes and not linked to them here.
	 */
	public static final int INPUT_TYPE_TEXT_FIELD = 21;
	public static final int INPUT_TYPE_DATE_PICKER = 22;
	public static final int INPUT_TYPE_YES_NO_RADIO = 23;
	public static final int INPUT_TYPE_MULTI_SELECTBOX = 24;
	public static final int INPUT_TYPE_DROPDOWN_LIST = 26;
	public static final int INPUT_TYPE_IMAGE = 27;
	
	public static final int SYSTEM_ATTRIBUTE_MAX_RESERVED_SEQ = 1000;
	
	public static final int DOCREF_SYSTEM_ATTRIBUTE_ID = 1;

	/**
	 * Display labels contain spaces, a slash and mixed case, so a comparison with equals must
	 * match the text exactly, for example "Yes/No Radio" and not "Yes/No radio".
	 */
	public static final String STR_TEXT_BOX = "Textbox";
	public static final String STR_DATE_PICKER = "Date picker";
	public static final String STR_YES_NO = "Yes/No Radio";
	public static final String STR_MULTI_SELECT_CHECKBOX ="Multiple Selection Checkbox";
	public static final String STR_TEXT_AREA = "TextArea";
	public static final String STR_DROPDOWN_LIST ="Dropdown list";
	public static final String STR_IMAGE = "Image";

	/**
	 * Tab ids are Strings, not ints, so a request value such as "2" must be compared with equals
	 * against TAB_ID_ATTRIBUTE_SETS.
	 */
	public static final String TAB_ID_ATTRIBUTES = "1";
	public static final String TAB_ID_ATTRIBUTE_SETS = "2";
	public static final String ATTRIBUTE_TYPE_SIMPLE = "Simple";
	public static final String ATTRIBUTE_TYPE_COMPOUND ="Compound";

	public static final String STR_ACTION_CREATE = "create";
	public static final String STR_ACTION_UPDATE ="update";
	
	/**
	 * STR_BLANK is the empty string and STR_NULL is the four-letter text "null", not a null
	 * reference; STR_NULL.equals(x) is false when x is null and true only for that literal text.
	 */
	public static final String HASH_SEPARATOR = "#";
	public static final String STR_BLANK = "";
	public static final String STR_NULL = "null";
	public static final String STR_TRUE = "true";
	public static final String STR_COMMA = ",";
	/**
	 * STR_ZERO_COMMA is the two characters zero and comma, the same as STR_ZERO + STR_COMMA.
	 */
	public static final String STR_ZERO_COMMA = "0,";
	public static final String STR_ONE = "1";
	public static final String STR_ZERO = "0";
	
	/**
	 * The sequence-level codes run from 1 to 3 and the prefix/suffix codes are 0 and 1, so the two
	 * sets overlap at 1 and must not be mixed. The AUTOGEN_LEVEL_ strings further down carry the
	 * matching display text by name.
	 */
	public static final int AUTOGEN_SEQ_LEVEL_PROJECT = 1;
	public static final int AUTOGEN_SEQ_LEVEL_FOLDER = 2;
	public static final int AUTOGEN_SEQ_LEVEL_COMPOUND_PATTERN = 3;
	public static final int APPLY_SEQ_PREFIX = 0;
	public static final int APPLY_SEQ_SUFFIX = 1;
	
	/**
	 * The first value reads as placeholder text and the second as the label for every entity; both
	 * are compared as exact text.
	 */
	public static final String APPLIES_TO_ENTITY_TYPE = "Select Entity Type";
	public static final String APPLIES_TO_ALL_ENTITIES = "All";
	
	/**
	 * The three map-key strings are plain keys; a map filled under one of them must be read back
	 * with the same constant.
	 */
	public static final String STR_HASHED = "hashed_";
	public static final String STR_LANGUAGE_CODES_MAP="langCodesMap";
	public static final String STR_MAP_KEY_INHERITED_FOLDER_IDS ="keyInheritedFolderIds";
	public static final String STR_MAP_KEY_IS_INHERITED = "keyIsInherited";
	
	/**
	 * Yes and No are capitalised here, so a case-sensitive equals against "yes" fails.
	 */
	public static final String AUTO_GENERATE_SEQUENCE_YES = "Yes";
	public static final String AUTO_GENERATE_SEQUENCE_NO = "No";
	
	public static final String STR_SCOPE_LOCAL = "Local";
	public static final String STR_SCOPE_GLOBAL = "Global";
	//Column names
	public static final String COL_ATTRIBUTE_ID = "attribute_id";
	/**
	 * Column keys are read by name, so the string value, not the constant's name, is what must
	 * match the data source. For example COL_SEPERATOR holds "separator" and
	 * COL_APPLICATION_ENTITY_ID holds "applicable_entity_id".
	 */
	public static final String COL_ATTRIBUTE_TYPE_ID ="attribute_type_id";
	public static final String COL_ATTRIBUTE_NAME ="attribute_name";
	public static final String COL_ATTRIBUTE_DESCRIPTION ="attribute_desc";
	public static final String COL_INPUT_TYPE_ID = "input_type_id";
	public static final String COL_INPUT_VALUE_TYPE_ID ="input_value_type_id";
	public static final String COL_INPUT_DATA_TYPE_ID = "input_data_type_id";
	public static final String COL_DEFAULT_VALUE = "default_value";
	public static final String COL_VALUE_REQUIRED = "value_required";
	public static final String COL_VALIDATION_TYPE_ID = "validation_type_id";
	public static final String COL_SEPERATOR = "separator";
	public static final String COL_APPLICATION_ENTITY_ID = "applicable_entity_id";
	public static final String COL_ENTITY_NAME = "entity_name";
	public static final String COL_IS_EDITABLE = "is_editable";
	public static final String COL_SCOPE = "scope";
	public static final String COL_ATTRIBUTES_IDS = "attribute_ids";	
	public static final String COL_XML_DATA = "xml_data";

	public static final String COL_IS_GEN_AUTO_SEQ = "is_gen_auto_seq";
	public static final String COL_AUTO_SEQ_LEVEL = "auto_seq_level";
	public static final String COL_CHAR_LIMIT = "char_limit";
	public static final String COL_IS_PREFIX = "is_prefix";
	public static final String COL_STARTS_FROM = "starts_from";

	public static final String COL_INPUT_TYPE_NAME = "input_type_name";

	public static final String COL_ATTRIBUTE_SET_NAME = "attribute_set_name";
	public static final String COL_ATTRIBUTE_SET_DESCRIPTION = "attribute_set_desc";

	public static final String COL_AUDIT_SEQ_ID = "audit_seq_id";
	public static final String COL_USER_ID = "user_id";
	public static final String COL_ORG_ID = "org_id";
	public static final String COL_PROXY_USER_ID = "proxy_user_id";
	public static final String COL_PROXY_USER_NAME = "proxy_user_name";
	public static final String COL_PROXY_USER_ORG_NAME = "proxy_user_org_name";
	public static final String COL_USER_TYPE_ID = "user_type_id";
	public static final String COL_USER_NAME = "username";
	public static final String COL_ORG_NAME = "org_name";
	public static final String COL_MODIFICATION_DATE = "modification_date";
	public static final String COL_FOLDER_ID = "folder_id";
	/**
	 * Unlike the snake_case keys around it, this value is camelCase, "isCustomAttributeInherit",
	 * and has to be matched in that exact form.
	 */
	public static final String COL_IS_INHERIT = "isCustomAttributeInherit";
	public static final String COL_FOLDER_NAMES = "folder_names";
	public static final String COL_SEQ_NUM = "seq_num";
	public static final String COL_INDEX_ID = "index_id";
	//param names
	public static final String REQ_PARAM_ATTRIB_ID = "aiD";
	/**
	 * Request parameter names are matched with case counted, as the servlet parameter lookup is
	 * case-sensitive, so "aiD" and "aid" are different parameters.
	 */
	public static final String REQ_PARAM_ATTRIB_SET_ID = "siD";
	public static final String REQ_PARAM_ATTRIB_ACTION = "attribute_action";
	public static final String REQ_PARAM_VAL = "val1";
	public static final String REQ_PARAM_SELECTED_FOLDER_IDS = "selFds";
	public static final String REQ_PARAM_TAB_ID = "tiD";
	public static final String REQ_PARAM_ATTRIBUTE_STATUS = "attribStatus";
	public static final String REQ_PARAM_AUDIT_SEQ_ID = "sqiD";
	public static final String REQ_PARAM_USER_ID = "userID";
	public static final String REQ_PARAM_IS_DEFAULT_SET	="isDefaultSet";
	//XSN names
	public static final String XSN_NEW_ATTRIBUTE_VIEW ="NEW_ATTRIBUTE_VIEW";
	/**
	 * The view-name keys are all upper case with underscores and are used as exact strings.
	 */
	public static final String XSN_ATTRIBUTE_SET_VIEW ="ATTRIBUTE_SET_VIEW";
	public static final String XSN_NEW_ATTRIBUTE_PRINT_VIEW ="NEW_ATTRIBUTE_PRINT_VIEW";
	public static final String XSN_ATTRIBUTE_SET_PRINT_VIEW	="ATTRIBUTE_SET_PRINT_VIEW";
	
	/**
	 * COL_IS_DEFAULT and COL_ATTRIBUTE_SET_IS_DEFAULT both hold "is_default", so either constant
	 * reads or writes the same key.
	 */
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_VALUE = "value";
	public static final String COL_IS_DEFAULT = "is_default";
	public static final String COL_ATTRIBUTE_SET_ID = "attributeSet_id";
	public static final String COL_APPLIED_FOLDERS_IDS = "applied_folder_ids";
	public static final String COL_ASSIGNED_GROUP_IDS = "assigned_group_ids";
	/**
	 * The value is kept exactly as written, letter order included, since any key lookup compares
	 * it character for character.
	 */
	public static final String COL_ASSIGNED_SUB_GROUP_IDS = "assinged_sub_group_ids";
	public static final String COL_ASSIGNED_ATTRIBUTE_IDS = "assigned_attribute_ids";
	public static final String COL_SUB_GROUP_ID ="sub_group_id";
	public static final String COL_SUB_GROUP_NAME = "sub_group_name";
	public static final String COL_GROUP_ID ="group_id";
	public static final String COL_GROUP_NAME = "group_name";

	//String constants--individual words/phrases
	public static final String AUTOGEN_LEVEL_FOLDER = "Folder Specific";
	/**
	 * These three are the display texts for AUTOGEN_SEQ_LEVEL_PROJECT, _FOLDER and
	 * _COMPOUND_PATTERN, paired only by name.
	 */
	public static final String AUTOGEN_LEVEL_PROJECT = "Project Specific";
	public static final String AUTOGEN_LEVEL_COMPOUND_PATTERN = "Specific to Compound Pattern";

	/**
	 * XML element names are case-sensitive, so "Type" and "type" would name different elements;
	 * values such as "field77" or "group2" are used as they stand.
	 */
	public static final String XML_ELEMENT_IDENTIFIER ="Identifier";
	public static final String XML_ELEMENT_TYPE ="Type";
	public static final String XML_ELEMENT_SCOPE ="Scope";
	public static final String XML_ELEMENT_INPUT_TYPE ="Input_Type";
	public static final String XML_ELEMENT_DATA_TYPE ="DataType";
	public static final String XML_ELEMENT_DEFAULT_VALUE ="Default_Value";
	public static final String XML_ELEMENT_VALUE_REQUIRED ="Value_Required";
	public static final String XML_ELEMENT_INPUT_VALIDATION ="Input_Validation";
	public static final String XML_ELEMENT_APPLIES_TO ="Applies_To";
	public static final String XML_ELEMENT_APPLIES_TO_2 = "Applies_To2";
	public static final String XML_ELEMENT_ATTRIBUTE_DESC ="Attribute_Description";
	public static final String XML_ELEMENT_GRP_ATTRIBUTE_INPUT ="grp_Attribute_Input";
	public static final String XML_ELEMENT_GRP_INPUT_VALUES ="grp_Input_Values";
	public static final String XML_ELEMENT_INPUT_VALUES ="Input_Value";
	public static final String XML_ELEMENT_FIELD_77 ="field77";
	public static final String XML_ELEMENT_INPUT_VALUES_DEFAULT ="Input_Values_default";
	public static final String XML_ELEMENT_GRP_INPUT ="grp_Input";
	public static final String XML_ELEMENT_GRP_INPUT_DISPLAY_NAME ="grp_Input_Display_Name";
	public static final String XML_ELEMENT_INPUT_LANGUAGE ="Input_language";
	public static final String XML_ELEMENT_INPUT_NAME ="Input_Name";
	public static final String XML_ELEMENT_DATASOURCE ="DataSource";
	public static final String XML_ELEMENT_CA_INPUT_TYPES ="CA_INPUT_TYPES";
	public static final String XML_ELEMENT_CA_INPUT_VALIDATIONS ="CA_INPUT_VALIDATIONS";
	public static final String XML_ELEMENT_CA_APPLIES_TO ="CA_APPLIES_TO";
	public static final String XML_ELEMENT_CA_LANGUAGES ="CA_LANGUAGES";
	public static final String XML_ELEMENT_CA_UNASSIGNED_ATTRIBUTES ="CA_UNASSIGNED_ATTRIBUTES";
	public static final String XML_ELEMENT_CA_ASSIGNED_ATTRIBUTES ="CA_ASSIGNED_ATTRIBUTES";
	public static final String XML_ELEMENT_CA_GROUPS ="CA_GROUPS";
	public static final String XML_ELEMENT_CA_SUB_GROUPS ="CA_SUB_GROUPS";
	public static final String XML_ELEMENT_CA_ENTITIES = "CA_ENTITIES";
	public static final String XML_ELEMENT_ATTRIBUTE_SET_NAME ="Attribute_set_Name";
	public static final String XML_ELEMENT_ATTRIBUTE_SET_DESC ="Attribute_Set_Desc";
	public static final String XML_ELEMENT_ASSIGN_ATTRIBUTE ="grp_Assign_Attribute";
	public static final String XML_ELEMENT_ASSIGNED_ATTRIBUTES ="Assigned_Attributes";
	public static final String XML_ELEMENT_CA_ATTRIBUTES ="CA_Attributes";
	/**
	 * The value is the literal element text "CA_Attribute_detaills" and must match the document
	 * exactly.
	 */
	public static final String XML_ELEMENT_CA_ATTRIBUTE_DETAILS ="CA_Attribute_detaills";
	public static final String XML_ELEMENT_ATTRIBUTES ="Attributes";
	public static final String XML_ELEMENT_GROUP ="Group";
	public static final String XML_ELEMENT_SUBGROUP = "SubGroup";
	public static final String XML_ELEMENT_FIELD_84 ="field84";
	public static final String XML_ELEMENT_GRP_ASSIGNED_CA ="grp_AssignedCA";
	public static final String XML_ELEMENT_S_ASSIGNED_CA ="S_Assigned_CA";
	public static final String XML_ELEMENT_S_ASSIGNED_CA_ID ="S_Assigned_CA_ID";
	public static final String XML_ELEMENT_S_ASSIGNED_CA_IDENTIFIER	="S_Assigned_CA_Identifier";
	public static final String XML_ELEMENT_P_GRP_CA_TYPE ="P_grp_CAType";
	public static final String XML_ELEMENT_GRP_APPLIES_TO = "grp_Applies_to";
	public static final String XML_ELEMENT_GRP_MULTI_ATTRIBUTES ="grp_Multi_Attributes";
	public static final String XML_ELEMENT_MULTI_ATTRIBUTES ="Multi_Attributes";
	public static final String XML_ELEMENT_SEPARATOR ="Separator";

	public static final String XML_ELEMENT_AUTOGEN ="AutoGen";
	public static final String XML_ELEMENT_FIELD_82 ="field82";
	public static final String XML_ELEMENT_GROUP_2 ="group2";
	public static final String XML_ELEMENT_GROUP_1 = "group1";
	public static final String XML_ELEMENT_WIDTH = "Width";
	public static final String XML_ELEMENT_PREFIXSUFFIX = "prefixsuffix";
	public static final String XML_ELEMENT_POSTFIX ="postfix";
	public static final String XML_ELEMENT_FIELD_83 ="field83";
	public static final String XML_ELEMENT_START_FROM ="Startfrom";
	public static final String XML_ELEMENT_AUTO_SEQ_LEVEL ="S_level";
	public static final String XML_ELEMENT_GROUP_3 ="group3";
	public static final String XML_ELEMENT_GROUP_5 ="group5";

	/**
	 * These language keys mix casing styles, for example "grp_Lan_Lable" next to "CA_Label"; each
	 * has to be used with its exact spelling.
	 */
	public static final String XML_ELEMENT_GRP_ID_LANGUAGE = "grp_ID_Language";
	public static final String XML_ELEMENT_CA_LAN_DEFAULT = "CA_Lan_Default";
	public static final String XML_ELEMENT_GRP_LAN_LABEL ="grp_Lan_Lable";
	public static final String XML_ELEMENT_CA_LANGUAGE="CA_Language";
	public static final String XML_ELEMENT_CA_LABEL = "CA_Label";
	
	public static final String XML_ELEMENT_CA_SET_LANGUAGE ="CA_Set_Language";
	
	public static final String XML_ELEMENT_GRP_DEFAULT_VALUE ="grp_Default_Value";
	public static final String XML_ELEMENT_GRP_DEFAULT_VALUES = "grp_default_Values";
	public static final String XML_ELEMENT_DEFAULT_VALUES_LANGUAGE = "Default_Values_Language";
	public static final String XML_ELEMENT_DEFAULT_VALUES = "Default_Values";
	//Attribute set elements
	public static final String XML_ELEMENT_CA_ATTRIBUTE_TYPE ="CA_Attribute_Type";
	/**
	 * Attribute-set element names share the Att_ prefix for the per-attribute fields inside a
	 * compound entry.
	 */
	public static final String XML_ELEMENT_AS_COMPOUND ="AS_Compound";
	public static final String XML_ELEMENT_ATTR_COMPOUND ="Attr_Compound";
	public static final String XML_ELEMENT_ATT_INDEX_ID ="Att_Index_ID";
	public static final String XML_ELEMENT_ATT_VALUE ="Att_Value";
	public static final String XML_ELEMENT_ATT_SEQ_ID ="Att_Seq_ID";
	public static final String XML_ELEMENT_ATT_SEPARATOR="Att_Separator";

	//Cache constants
	public static final String CACHE_NAME_CUSTOM_ATTRIBUTES = "customAttributesCache";
	/**
	 * Each cache key prefix ends with an underscore, so appending an id such as 42 gives a
	 * distinct key, "manageAttributeList_42", that cannot run into the prefix itself.
	 */
	public static final String CACHE_KEY_MANAGE_ATTRIBUTE_LIST = "manageAttributeList_";
	public static final String CACHE_KEY_MANAGE_ALL_ATTRIBUTE_LIST_FOR_USER = "manageAllAttributeListForUser_";
	public static final String CACHE_KEY_CA_LOOKUP_DATA = "customAttributesLookUpData_";
	public static final String CACHE_KEY_WORKSPACE_ATTRIBUTE_SET_LIST = "workspaceAttributeSetList_";
	
	public static final String COL_ATTRIBUTE_VALUE_ID = "attributeValueId";
	/**
	 * Name and value differ: COL_LANGUAGE_ID holds "attributeValueLanguage", and
	 * COL_LABEL_LANGUAGE_ID holds "attributeLabelLanguage".
	 */
	public static final String COL_LANGUAGE_ID = "attributeValueLanguage";
	public static final String COL_ATTRIBUTE_VALUE_NAME = "attributeValueName";
	public static final String COL_ATTRIBUTE_VALUE = "attributeValue";
	public static final String COL_LABEL_ID = "label_id";
	public static final String COL_LABEL_LANGUAGE_ID = "attributeLabelLanguage";
	public static final String COL_LABEL = "label";
	public static final String COL_SUB_GRP_ID = "subGroupId";
	public static final String COL_SUB_GRP_NAME = "subGroupName";
	public static final String COL_GRP_NAME = "GroupName";
	public static final String COL_ATTRIBUTE_DEF_VALUE = "defaultValue";

		/**
		 * The sort-order values are lower-case words and the sort-field keys use hyphens, such as
		 * "attribute-name", unlike the underscore column keys.
		 */
		public static final String ATTRIBUTE_SORT_ORDER_ASCENDING = "ascending";
		public static final String ATTRIBUTE_SORT_ORDER_DESCENDING = "descending";
		public static final String ATTRIBUTE_NAME = "attribute-name";
		public static final String ATTRIBUTE_DESCRIPTION = "description";
		public static final String ATTRIBUTE_TYPE_ID = "attribute-type-id";
		public static final String ATTRIBUTE_AUTO_GEN_SEQ = "auto-gen-seq";
		public static final String ATTRIBUTE_APPLIES_TO = "applies-to";
		public static final String ATTRIBUTE_INPUT_TYPE = "input-type";
		public static final String ATTRIBUTE_ENTITY_NAME = "entity-name";
		public static final String COL_ATTRIBUTE_SET_LANGUAGE_LABEL = "setLanguageLabel";
		public static final String COL_ATTRIBUTE_IS_ACTIVE = "is_active";
		/**
		 * Same text as COL_IS_DEFAULT, so the two constants can be swapped for one another without
		 * changing which key is used.
		 */
		public static final String COL_ATTRIBUTE_SET_IS_DEFAULT = "is_default";
		public static final String COL_SUBGROUP_ATTRIBUTE_ID = "subgroup_attribute_ids";
		public static final String COL_PROJECT_ID = "project_id";
		public static final String COL_REVISION_ID = "revision_id";
		public static final String COL_ATTRIBUTE_VAL = "attribute_value";
		public static final String COL_CA_LANGUAGE_CODES = "CA_LANGUAGE_CODES";
		public static final String COL_ATTRIBUTE_INHERITANCE = "attribute_inheritance";
		public static final String COL_ATTRIBUTE_SET_INHERITANCE = "attributeSet_inheritance";
		public static final String COL_LANGUAGE_NAME = "languageName";
		public static final String COL_ASSIGNED_TO_COMPOUND = "assignedToCompound";
		public static final String COL_IS_SYSTEM_ATTRIBUTE = "isSystemAttribute";
		public static final String COL_DEFAULT_NAME = "defaultName";
		/**
		 * COL_REPORT_ATTRIBUTE_ID holds "attributeId" while COL_ATTRIBUTE_ID holds "attribute_id",
		 * so the two name different keys.
		 */
		public static final String COL_REPORT_ATTRIBUTE_ID = "attributeId";
		public static final String COL_ORIGINAL_ATTRIBUTE_ID = "original_attribute_id";
		public static final String COL_SEARCH_NAME = "searchName";
		/**
		 * The character class matches one character from this set: backslash, plus, minus, !,
		 * parentheses, colon, caret, square and curly brackets, @, ~, *, ?, /, #, any whitespace,
		 * &, $, %, semicolon, comma, single quote, backtick, period and double quote; the doubled
		 * backslashes in the Java string become one escaped backslash in the regex. Use
		 * matcher(s).find() to test for any such character: "my attr" finds the space, while
		 * "attr_1" finds nothing because underscore and digits are not in the set. Calling
		 * matches() on a whole string is true only for a single listed character. The Pattern is
		 * compiled once when the interface is initialised and, being immutable, can be shared
		 * across threads.
		 */
		public static final Pattern INVALID_CHARS_PATTERN = Pattern.compile("[\\\\+\\-\\!\\(\\)\\:\\^\\[\\]\\{\\}\\@\\~\\*\\?\\/\\#\\s\\&\\$\\%\\;\\,\\'\\`\\.\\\"]");
}
