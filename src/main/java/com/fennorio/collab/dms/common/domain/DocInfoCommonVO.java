package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

/**
 * (H) Holds values of Documents and it's information.
 */
public class DocInfoCommonVO extends BaseVO {

	/**
	 * @value_disp_Doc Name
	 */
	public String filename;

	/**
	 * @value_disp_Doc Title
	 */
	public String docTitle;

	/**
	 * @value_disp_Doc(Folder) Path
	 */
	public String documentPath;

	/**
	 * @value_value_disp_Doc Ref
	 */
	public String documentRef;

	/**
	 * @value_disp_Workpackage(s)
	 */
	public String workPackages;

	/**
	 * @value
	 */
	public ArrayList revisionIds;

	/**
	 * @value
	 */
	public String drawingSeriesName;

	public boolean hasDocumentAttributeChangePrivilege;

	public String blankString;

	public String docRefPublicURL;
	
	public boolean revisionPublicStatus;
	
	/**
	 * Differs from workPackages above only by case: that one is a String and this one is a list,
	 * and nothing here keeps them in step.
	 */
	public ArrayList workpackages;

	public int folder_id;
	
	public int documentId;
	
	public int publisher_user_id;
	
	/**
	 * An int flag, unlike the boolean is_link used in the revision VOs.
	 */
	public int isLink;
	
	public int link_type_id;
	
}
