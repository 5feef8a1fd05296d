package com.fennorio.collab.customattributes.shared.constants;

public interface ICustomAttributeManagerConstants {

    /**
     * This parameter is used to set the projectId parameter from session to
     * attributes.
     */
    public static final String CA_PROJECT_ID = "projectId";

    /**
     * This parameter is used to set the projectId parameter.
     */
    public static final String CA_SEARCH_PROJECT_ID = "ca_projectId";

    /**
     * This parameter is used to set the folderId parameter from session to
     * attributes.
     */
    public static final String CA_FOLDER_ID = "folderId";

    /** This parameter is used to search a field with action or status or stent */
    public static final String CA_KEY_TO_SEARCH_ACTION = "KeyToSearchAction";

    /** This constant contains if we have to get fields for link or not */
    public static final String CA_IS_LINK = "is_link";

    /**
     * There are 7 different input type for custom attributes.<BR>
     * <BR>
     * INPUT_TYPE_TEXT = 21;<BR>
     * INPUT_TYPE_DATE_PIKER = 22;<BR>
     * INPUT_TYPE_YES_NO_RADIO = 23;<BR>
     * INPUT_TYPE_MULTIPLE_SELECTION_CHECKBOX = 24;<BR>
     * INPUT_TYPE_NUMBER = 25;<BR>
     * INPUT_TYPE_DROPDOWN_LIST = 26;<BR>
     * INPUT_TYPE_IMAGE = 27;
     */
    public static final int INPUT_TYPE_TEXT = 21;
    /**
     * INPUT_TYPE_DATE_PIKER_STRING holds the same code as text, so change both together. Input
     * codes 21 to 27 overlap neither the validation codes 7 to 12 nor the compound code 6.
     */
    public static final int INPUT_TYPE_DATE_PIKER = 22;
    public static final String INPUT_TYPE_DATE_PIKER_STRING = "22";
    public static final int INPUT_TYPE_YES_NO_RADIO = 23;
    public static final int INPUT_TYPE_MULTIPLE_SELECTION_CHECKBOX = 24;
    public static final int INPUT_TYPE_NUMBER = 25;
    public static final int INPUT_TYPE_DROPDOWN_LIST = 26;
    public static final int INPUT_TYPE_IMAGE = 27;


    /**
     * There are 6 different validation type for custom attributes.<BR>
     * VALIDATION_TYPE_INTEGER = 7;<BR>
     * VALIDATION_TYPE_DECIMAL = 8;<BR>
     * VALIDATION_TYPE_EMAIL = 9;<BR>
     * VALIDATION_TYPE_LETTERS_AND_NUMBERS = 10;<BR>
     * VALIDATION_TYPE_LETTERS = 11;<BR>
     * VALIDATION_TYPE_DATE_TIME=12;<BR>
     */
    public static final int VALIDATION_TYPE_INTEGER = 7;
    public static final int VALIDATION_TYPE_DECIMAL = 8;
    public static final int VALIDATION_TYPE_EMAIL = 9;
    public static final int VALIDATION_TYPE_LETTERS_AND_NUMBERS = 10;
    public static final int VALIDATION_TYPE_LETTERS = 11;
    public static final int VALIDATION_TYPE_DATE_TIME = 12;

    /**
     * There are 1 different type of compound custom attributes.<BR>
     * COMPOUND_CUSTOM_ATTRIBUTE = 6;
     */
    public static final int COMPOUND_CUSTOM_ATTRIBUTE = 6;

    /**
     * There are two request attribute 1. Map of which contains custom attribute
     * and user entered value 2. Map to check if any check box unchecked
     */
    public static final String CUSTOM_ATTRIBUTE_MAP = "customAttributeMap";
    public static final String CUSTM_ATTRIB = "custmAttrib_";
    public static final String CA_IS_CHECK_BOX_SELECTED = "CA_is_Check_Box_Selected_";
    /**
     * CUSTOM_ATTRIB_HEADER is CUSTM_ATTRIB followed by "0_", so the two prefixes must change
     * together.
     */
    public static final String CUSTOM_ATTRIB_HEADER = "custmAttrib_0_";
    public static final String CA_REVISION_ID_KEY = "ca_revision_id_";
    public static final String CA_REVISION_MAP_KEY = "ca_revision_map";

    public static final String CA_INDEX_FIELD_PROJECT_ID = "ca_project_id";
    public static final String CA_INDEX_FIELD_DOC_REV_ID = "ca_doc_rev_id";
    public static final String CA_INDEX_FIELD_FOLDER_ID = "ca_folder_id";
    public static final String CA_INDEX_FIELD_ATTRIBUTE = "ca_attribute_";
    public static final String CA_INDEX_FIELD_ATTRIBUTE_VALUE = "docCAData";
    public static final String CA_REVISION_ID = "caRevisionId";
    public static final String CA_DB_TYPE = "caDbType";

    /**
     * This will be use to as a separator between attribute id and attribute
     * value
     */
    public static final String CA_HASH_SEPARATOR = "#";
    /**
     * Several separators contain others: "##" and "#|#" contain "#", and "||" and "#|#" contain
     * "|". Split on the longer ones first, or splitting on a single "#" or "|" cuts them apart.
     * "|" is a regex metacharacter, so String.split needs it quoted.
     */
    public static final String CA_PIPE_SEPARATOR = "|";
    public static final String CA_SEMIC_SEPARATOR = "##";
    public static final String CA_COLON_SEPARATOR = "||";
    public static final String CA_PERCENTAGE_SEPARATOR = "#|#";
    public static final String CUSTM_ATTRIB_OLD = "custmAttribOld_";
    public static final String CA_COMA_SEPARATOR = ",";

    /**
     * This two variable will make a decision that if a insert operation will be
     * performed or a update operation will be performed
     */
    public static final int CA_DB_INSERT = 1;
    /**
     * These operation codes are a separate set from the field codes below. CA_DB_UPDATE and
     * CA_REVISION are both 2, so a bare code does not say which set it comes from.
     */
    public static final int CA_DB_UPDATE = 2;
    public static final int CA_DB_LINK_DOCUMENT = 4;
    public static final int CA_GRP_PUBLISH = 15;

    public static final String CA_DOC_TYPE_ID = "docTypeId";

    /**
     * Field codes run 1 to 11 without gaps. CA_PUBLISH_AS_PRIVATE shares the value 6 with
     * COMPOUND_CUSTOM_ATTRIBUTE.
     */
    public static final int CA_DOC_REF = 1;
    public static final int CA_REVISION = 2;
    public static final int CA_DOC_TITLE = 3;
    public static final int CA_POI = 4;
    public static final int CA_STATUS_ID = 5;
    public static final int CA_PUBLISH_AS_PRIVATE = 6;
    public static final int CA_REVISION_NOTES = 7;
    public static final int CA_ATTACH_FILE = 8;
    public static final int CA_DRAWING_SERIES = 9;
    public static final int CA_PAPER_SIZE = 10;
    public static final int CA_SCALE = 11;
    /**
     * "documentTypeId" is a different key from CA_DOC_TYPE_ID's "docTypeId", and the two are not
     * interchangeable.
     */
    public static final String CA_DOCUMENT_TYPE_ID = "documentTypeId";

    /**
     * This constants will contain the field id of the document filter
     */
    public static final String GET_PROJECTID_DB_FIELD_ID = "project_id";
    public static final String GET_FOLDERID_DB_FIELD_ID = "folder_id";
    public static final String GET_REVISIONID_DB_FIELD_ID = "revision_id";
    public static final int NORMAL_DOCUMENT_TYPE = 0;
    public static final String CA_SUB_GROUP = "subGroup";
    public static final String CA_FOLDER_IDS = "folderIds";

    public static final int REPORT_FIELD_LENGTH = 30;
    public static final String CA_REV_INFO = "caRevInfo";
    public static final String CA_ALLOW_DEACTIVATED = "allowDeactivated";
    public static final String CA_REV_SET_INFO = "caRevSetInfo";
    public static final String CA_IS_BATCH = "caIsBatch";
    public static final String CA_PH_EXCEL_JSON = "ca_excel_placeholder_json";
    public static final String CA_SUB_GRP_DOC_TYPE = "caSubgrpDocType";

    /** These constants contain the values which are used in search */
    public static final String KEY_SEARCH_FIELD_LIST = "searchFieldList";
    public static final String KEY_LOGICAL_OPERATOR_LIST = "logicalOperatorList";
    public static final String KEY_SEARCH_VALUE_LIST = "searchValueList";
    public static final String KEY_ANDOR_OPERATOR_LIST = "ANDOROperatorList";

    public static final String CA_EQUALS = "equals";
    public static final String CA_NOT_EQUALS = "not equal to";
    public static final String CA_STARTS_WITH = "starts with";
    public static final String CA_CONTAINS = "contains";
    public static final String CA_DOES_NOT_CONTAINS = "does not contain";
    public static final String CA_LESS_THAN = "less than";
    public static final String CA_GREATER_THAN = "greater than";
    public static final String CA_LESS_THAN_OR_EQUAL = "less or equal";
    public static final String CA_GREATER_THAN_OR_EQUAL = "greater or equal";

    public static final String CA_SEARCH_ATTRIBUTE_HEADER = "Attribute_Header";
    public static final String CA_SEARCH_OPERATOR = "Operator";
    public static final String CA_SEARCH_VALUE = "value";
    public static final String CA_SEARCH_ADJOIN_QUERY = "Adjoin_Query";
    public static final String CA_SEARCH_INPUT_TYPE = "input_type";
    public static final String IS_UPDATE_PROJECT_LINK = "isUpdateProjectLink";

}
