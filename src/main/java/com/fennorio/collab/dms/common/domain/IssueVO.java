/*
 * Holds the display values of one document revision, such as dates, revision number, status,
 * author, link and file details. It also holds a raw issueDetailsVO list whose element type is not
 * checked. All fields are public and there are no methods, so callers fill and read them directly.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

/**
 * (H)
 * Holds values of document's revisions.
 */

public class IssueVO extends BaseVO {

	/**
	 * @value_disp_Rev Date
	 */
	public String revision_date;
	
	/**
	 * @value_disp_Revision No.
	 */
	public int revision_counter;
	
	/**
	 * @value_disp_Revision No.
	 */
	public String revision_num;
	
	/**
	 * @value_disp_Rev Notes
	 * @value_disp_Distribution Notes
	 */
	public String description;
	
	/**
	 * @value_disp_Organization
	 * @value_not set
	 */
	public String org_name;
	
	/**
	 * @value_disp_Organization
	 * @value_not set
	 */
	public String email;
	
	/**
	 * @value_disp_Status
	 * @value_not set
	 */
	public String status_name;
	
	/**
	 * @value_set_ml
	 */
	public ArrayList issueDetailsVO;
	
	public String zip_file_filepath;
	
	
	/**
	 * An unset int id reads as 0, so 0 cannot be told apart from a missing revision. hRevisionId
	 * below is a separate String, and no link to this value is kept.
	 */
	public int revision_id;

	public String hRevisionId;
	
	
	public int status_id;
	
	public String author_user_name;
	
	public int author_user_id;
	
	public long revision_size;
	
	public boolean has_zip;

	/**
	 * @disp_Purpose of Issue
	 */

	public String purposeOfIssue;
	
	public boolean isFilePlaceHolder;
	
	public boolean is_link;
	
	public int linked_rev_id;
	
	public String link_type;
	
	public int link_type_id;


	public String filename;
	
	public String filetype;
	
	public int documentTypeId;

	/** @value_default_true
	 */
	public boolean has_brava_support;
	
	/**
	 * @value_default_true
	 */
	public boolean is_active;
	
	/**
	 * @value_default_true
	 */
	public boolean is_document_active;
	
	/**
	 * @value_default_true
	 */
	public boolean is_entire_document_active;

	public String drawingSeries;
	
	public int proxyUserId;
	
	public String publisherInfo;
	
	public String paperSize;
	
	public String scale;
	
	/**
	 * This is an int while revision_size is a long, so copying a size above Integer.MAX_VALUE into
	 * it would overflow.
	 */
	public int revisionsize_report; 

	public String authorUserName_report;
	
	public boolean is_bim_enabled;
	
	public String user_model_name;
	
	public String bimschema_name;
	
	public String ifcProjectModel;
	
	public String revisionPublicURL;
	
	public boolean revisionPublicStatus;
	
	public boolean is_issue_private;
	
	public String issue_private_report;
	
	public String notificationLinkId;
}
