/*
 * Gathers shared constants for user preferences: Integer preference category ids, Integer ids for
 * single preference settings grouped by tab, and String keys naming columns and sort-field
 * entries. Being interface fields, they are all implicitly public, static and final, and there is
 * no behaviour.
 */
package com.fennorio.collab.dms.common.constants;

/**
 * Every Integer here is created with new Integer, which gives a distinct object, so == against
 * another Integer with the same number is false; compare with equals or intValue. The category ids
 * are not in declaration order: PREF_DOWNLOAD is 1 and PREF_UPLOAD is 2. PREF_ALL is 0, below the
 * 1 to 7 used by the single categories.
 */
public interface UserPreferenceConstants {

	// preference catagory ids from preference catagory table
	public static final Integer
			 PREF_ALL = new Integer(0),
			 PREF_UPLOAD = new Integer(2),
			 PREF_DOWNLOAD = new Integer(1),
			 PREF_SEARCH = new Integer(4),
			 PREF_EMAIL_NOTIFICATION = new Integer(3),
			 PREF_FORM_SETTINGS = new Integer(5),
			 PREF_BASKET_SETTINGS = new Integer(6),
			 PREF_DOCUMENT_SETTINGS = new Integer(7);
	
	/* User preference and setting reference ids */
	
	/* Document's basic preferences */
	public static final Integer PID_isParentDoc =new Integer(1);
	
	public static final Integer PID_isXREF = new Integer(2);
	
	public static final Integer PID_isAssocFiles = new Integer(3);
	
	public static final Integer PID_isAppenedIssNo = new Integer(4);
	
	public static final Integer PID_isFolderStructure = new Integer(5);
	
	public static final Integer PID_isExtractFiles = new Integer(6);
	
	public static final Integer PID_extractZipPath = new Integer(7);
	
	/**
	 * Document preference ids jump here from 7 to 31, and later to 48, so a setting's group cannot
	 * be read off a numeric range. The upload ids below likewise run from 8 to 26 and resume at 44
	 * to 47.
	 */
	public static final Integer PID_COMMENTS_ASSOCIATED_DOCS = new Integer(31);
	
	public static final Integer PID_COMMENTS_ATTACHED_DOCS = new Integer(32);
	
	public static final Integer PID_RENAME_WITH_DOC_REF = new Integer(33);
	
	public static final Integer PID_APPEND_REV_NO = new Integer(34);
	
	public static final Integer PID_isAppendDocTitle = new Integer(48);

	/* Upload preferences */
	
	public static final Integer PID_uploadType = new Integer(8);
	
	public static final Integer PID_isRetainCreteria = new Integer(9);
	
	public static final Integer PID_isSummary = new Integer(10);
	
	public static final Integer PID_DOC_forAcknowledge = new Integer(11);
	
	public static final Integer PID_DOC_forAction = new Integer(44);
	
	public static final Integer PID_DOC_forComment = new Integer(12);
	
	public static final Integer PID_DOC_forCommentCoordination = new Integer(13);
	
	public static final Integer PID_DOC_forCommentIncorp = new Integer(14);
	
	public static final Integer PID_DOC_forDistribution = new Integer(15);
	
	public static final Integer PID_DOC_forInformation = new Integer(16);
	
	public static final Integer PID_DOC_forPublishing = new Integer(17);
	
	public static final Integer PID_DOC_forStatusChange = new Integer(18);
	
	public static final Integer PID_COMMENT_forNoComment = new Integer(19);
	
	public static final Integer PID_COMMENT_forUnreadComments = new Integer(20);
	
	public static final Integer PID_FORM_attachDocs = new Integer(21);
	
	public static final Integer PID_FORM_distribute = new Integer(22);
	
	public static final Integer PID_FORM_forInformation = new Integer(23);
	
	public static final Integer PID_FORM_forStatusChange = new Integer(24);
	
	public static final Integer PID_FORM_response = new Integer(25);
	
	public static final Integer PID_FORM_releaseResponse = new Integer(26);
	
	public static final Integer PID_FORM_forAction = new Integer(45);
	
	public static final Integer PID_FORM_forAcknowledge = new Integer(46);
	
	public static final Integer PID_FORM_reviewDraft = new Integer(47);

	/* Download's preference */
	
	public static final Integer PID_isDisplayFormPrintView = new Integer(27);
	
	public static final Integer PID_isRemoveDocs = new Integer(28);
	
	public static final Integer PID_isRemoveForms = new Integer(29);
	
	public static final Integer PID_CHECKOUT_document_revision = new Integer(30);

	
	/**
	 * A sort field type id, which is a separate numbering from the PID_ preference ids. Its value
	 * 1 matches PID_isParentDoc only by number, so the two kinds must not be mixed in one lookup.
	 */
	public static final Integer docListBasket_sort_field_type_id=new Integer(1);
	
	public static final Integer formListBasket_sort_field_type_id=new Integer(4);
	
	public static final Integer PID_formListSort = new Integer(35);
	
	public static final Integer PID_formDistSort = new Integer(36);
	
	public static final Integer PID_formBasketSort = new Integer(37);
	/**
	 * Paging for Form List Page
	 */
	public static final Integer PID_formsPerPage = new Integer(38);
	

	/** Document Tab preferences
	 * 
	 */
	
	public static final Integer PID_docListSort = new Integer(39);
	
	public static final Integer PID_docDistSort = new Integer(40);
	
	public static final Integer PID_comRegSort = new Integer(41);
	
	public static final Integer PID_docBasketSort = new Integer(42);
	public static final Integer PID_docsPerPage = new Integer(43);
	
	public static final Integer PID_applyToAllWorkspace = new Integer(44);
	
	public static final Integer PID_useDefaultPrinter = new Integer(49);
	

	// Table/Columns User Preference
	public final static String PREF_ID = "preference_id", 
							   PREF_NAME = "preference_name", 
							   PREF_VALUE = "preference_value";
	// Table/Columns for masters
	public final static String DISPLAY_TEXT = "display_text";
	// Table/Columns for master
	public final static String USER_ID = "user_id";
	
		
	/**
	 * Each list or basket view has a pair of keys, one for the chosen sort field's id and one for
	 * its name. The pairs differ only by view prefix, except that the document and form basket id
	 * keys spell Basket in full while their name keys use Bask, so the two keys cannot be built
	 * from one stem.
	 */
	public final static String PREF_DOCLIST_SORT_FIELD_ID = "docListSortFieldId",
	
							   PREF_DOCLIST_SORT_FIELD_NAME = "docListSortFieldName";
	
	public final static String PREF_DOCDIST_SORT_FIELD_ID = "docDistSortFieldId",
	
								PREF_DOCDIST_SORT_FIELD_NAME = "docDistSortFieldName";
	
	public final static String PREF_DOCBASK_SORT_FIELD_ID ="docBasketSortFieldId",
	
								PREF_DOCBASK_SORT_FIELD_NAME ="docBaskSortFieldName";
	
	public final static String PREF_COMREG_SORT_FIELD_ID = "comRegSortFieldId",
	
								PREF_COMREG_SORT_FIELD_NAME = "comRegSortFieldName";
	
	public final static String PREF_FORMLIST_SORT_FIELD_ID = "formListSortFieldId",
	
								PREF_FORMLIST_SORT_FIELD_NAME = "formListSortFieldName";
	
	public final static String PREF_FORMDIST_SORT_FIELD_ID = "formDistSortFieldId",
	
								PREF_FORMDIST_SORT_FIELD_NAME = "formDistSortFieldName";
	
	public final static String PREF_FORMBASK_SORT_FIELD_ID = "formBasketSortFieldId",
	
								PREF_FORMBASK_SORT_FIELD_NAME = "formBaskSortFieldName";
	
	/**
	 * Unlike the camel-case view keys above, these three are snake-case names, like the column
	 * names such as preference_id earlier in this interface.
	 */
	public final static String PREF_SORT_FIELD_ID = "field_id";
	
	public final static String PREF_SORT_FIELD_NAME = "field_name";
	
	public final static String PREF_SORT_ORDER = "order_val";
	
	public final static String PREF_VALUES_SEPERATOR = "_";
	
	public static final String WS_QR_CODE_SETTINGS_CACHE_KEY_PRIFIX = "QrCodeSettingsForWS_";

}
