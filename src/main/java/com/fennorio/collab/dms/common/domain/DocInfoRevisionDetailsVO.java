package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.sql.Timestamp;

/**
 * (H)
 * Holds the revision details of a document tagged to in the file manager.
 * 
 * @see DocInfoCommonVO
 * @see DocInfoRevisionVO
 */
public class DocInfoRevisionDetailsVO extends BaseVO {

	/**
	 * @value_disp_Revision No.
	 */
	public int revision_counter;
	
	/**
	 * @maxsize_256
	 */
	public String revision_number;
	
	/**
	 * revision_id is an int and hRevision_id is a String; nothing in this class ties one to the
	 * other.
	 */
	public int revision_id;

	public String hRevision_id;
	
	public boolean has_zip;
	
	/**
	 * @value_disp_Rev Notes
	 * @maxsize_2048
	 */
	public String revision_notes;
	
	public String zip_file_name;
	
	public String zip_file_filepath;

	/**
	 * @value_disp_Status
	 * @maxsize_128
	 */
	public String status_name;

	public int rev_status_link_id;
	
	/**
	 * @value_disp_Rev Date
	 */
	public Timestamp revision_date;
	
	/**
	 * @maxsize_512
	 */
	public String revision_date_str;

	public int author_user_id;
	
	/**
	 * @value_disp_Author
	 * @maxsize_256
	 */
	public String author_user_name;
	
	/**
	 * @value_disp_Organization
	 * @maxsize_128
	 */
	public String org_name;
	
	/**
	 * @disp_X-Refs
	 */

	// Hardcode set to either true or false, depending on whether the
	// revision has Xrefs or not.
	public Boolean hasxRef;

	/**
	 * Boxed Boolean, like hasxRef, so it can be null as well as true or false. Unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	public Boolean isxRef;

	/**
	 * @disp_Purpose of Issue
	 */

	public String purposeOfIssue;

	public String filetype;

	/**
	 * @value_default_true
	 */
	public boolean is_document_active;

	/**
	 * @value_default_true
	 */
	public boolean is_entire_document_active;
	
	/** @value_default_true
	 */
	public boolean isFilePlaceHolder;

	/** @value_default_true
	 */
	public boolean has_brava_support;
	
	/**
	 * @value_disp_link_indicatior
	 */
	public boolean is_link;
	
	/**
	 * @value_disp_link_indicatior
	 */
	public boolean hasAttachment;
	
	public int link_type_id;
	
	public String link_type;
	
	public int documentTypeId;
	
	public String documentTitle;
	
	/**
	 * @maxsize_128
	 */
	public String filename;
	
	/**
	 * A long, so sizes beyond the int range fit.
	 */
	public long filesize;
	
	public String publisherInfo;
	
	public int proxyUserId;
	
	public String has_zip_report;

	public String author_user_org_name_report;
	
	public boolean userPrivilege;
	
	/**
	 * Starts at -1 rather than the int default of 0, so a model id of 0 can be told apart from a
	 * model id that was never set.
	 */
	public int model_id = -1;
	
	public String new_file_sys_location;
	
	/**
	 * VALUES SET WHILE INITIALIZING TABLE FOR REPORT
	 */
	
	public long longRevisionDate;
}
