package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.common.vo.SolrPermissionsVO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * (H) Holds values of drawing tagged to each document.
 */
public class DrawingVO extends BaseVO
{
	/**
	 * Kept as a Timestamp for ordering. issue_date_string is the display copy and is not derived
	 * from it here.
	 */
	public Timestamp issue_date; //for sorting if sort on revision date is requested
	//this is NOT private because it's populated both ways, if it were private, code generation wouldn't work about it
	public String issue_date_string;
	
	/**
	 * @value_disp_Doc Name
	 */
	public String filename;

	public String filename_display;

	public String filetype;
	
	public boolean is_private;
	
	public int documentTypeId;
	
	public boolean isExternal;
	
	public int documentId;
	
	public int folder_id;
	
	public String assoc_Forms;
	
	public String attach_Files;
	
	public String remarks;
	
	public int user_type_id;
	
	/**
	 * @value_disp_Doc Size (KB)
	 */
	public long filesize;
	
	/**
	 * @value_disp_Doc Size (KB)
	 */
	public long filesize_report;
	
	/**
	 * @disp_ID
	 * @disp_SEL
	 */
	public boolean is_checked;
	
	/**
	 * @disp_Remark
	 * @disp_Distribution Notes
	 * @disp_Rev Notes
	 */
	public String filedesc;
	
	public boolean is_locked;
	
	/**
	 * @value_disp_Rev
	 * @value_disp_Revision No.
	 */
	public String revision;
	
	public int revisionId;
	
	public boolean isPrivRevEditable;

	public int issuenumber;

	public boolean hasNativeFile = false;
	
	public String publisher;
	
	public int publisher_user_id;

	public int publisher_org_id;
	
	public String publisher_org_name;

	public String publisher_email_id;

	/**
	 * @value_disp_Doc Status
	 */
	public String filestatus;
	
	public int filestatus_id;
	
	/**
	 * @value_set_dist_list vo
	 * @value_default_null
	 * @value_disp_Doc Status
	 */
	public String actionstatus;

	/**
	 * @value_disp_Distributor/By By
	 */
	public String action_assigner_name;
	
	public int action_assigner_id;

	/**
	 * @value_disp_Viewed Date
	 * @value_set_local void method to covert timestamp to string variable
	 */
	public String action_time;	
	
	/**
	 * @value_set_true
	 * @value_set_false
	 */
	public boolean is_document_active;
	
	public boolean is_document_read;

	public int distributor_user_id;
	
	public int dist_list_id; 
	
	public int action_id;
	
	
	public String action_notes;

	public boolean is_link;

	public int linked_rev_id;

	public String link_type;

	public int link_type_id;
	
	public boolean has_xref;
	
	public String purposeOfIssue;
	
	public int purpose_issue_id;
	
	public String documentRef;
	
	public boolean isFilePlaceHolder;

	/**
	 * @value_disp_Drawing Series
	 */
	public String drawing_series_name;
	
	public int drawing_series_id;
	
	/**
	 * @value_set_dist_list vo
	 * @value_disp_Action
	 */
	public String action_name;

	/**
	 * @value_set_Recipients
	 */
	public String viewedby;


	public boolean has_brava_support;

	public boolean is_comment_read;

	public boolean has_markup;

	public boolean has_comment;
	
	/**
	 * @value_disp_Has Files
	 * @value_set_local void method to set value
	 * @maxsize_1su
	 */
	public boolean has_zipfile;

	public String filefolderpath;
	
	public boolean is_action_complete;
	
	public int current_action_seq;
	
	public String workPackageIds;
	
	/**
	 * Starts at 0, the same as the int default.
	 */
	public int temp_id = 0;
	
	public boolean is_action_cleared;
	
	public int user_id;
	public int drawingVONumber;
	public boolean has_assoc_forms;
	/**
	 * Raw list, so element types are not checked at compile time.
	 */
	public ArrayList drawingActionVO;
	
	public int proxyUserID;
	
	public String workPackages;
	
	public boolean is_latest_revision;
	
	public String  proxy_publisher;

	public int proxy_publisher_user_id;

	public int proxy_publisher_org_id;

	public String proxy_publisher_org_name;
	
	public String action_due_date;
	
	public int comment_count;	
	
	public String folderName;
	
	public boolean is_entire_document_active;
	
	/**
	 * value_disp_active
	 */
	public String is_document_active_report;
	
	/**
	 * value_disp_action time
	 */
	public String action_time_report;
	
	/**
	 * Starts true, so a new instance grants view access until code sets it false.
	 */
	public boolean hasViewAccess = true; 
	
	public String hasComments_report;

	public String isRevCheckOut_report;
	
	public String isProjectPrivate_report;


	
	//Report
	/**
	 * @adjunct_Paper Size
	 */
	public String paperSize;
	/**
	 * @adjunct_Scale
	 */
	public String scale;
	
	public String revisionNotes;
	
	public boolean isRevCheckOut;
	
	public boolean isLatestRevCheckOut;
	
	public int folder_permission_value;
	
	/**
	 * DmCheckOutVO has no import, so it lives in this same package.
	 */
	public DmCheckOutVO dmCheckOutVO;
	
	public boolean hasForInfo = false;

	public boolean hasProjectLink = false;
	
	public boolean isProjectPrivate = false;
	
	/**
	 * filesize and filesize_report are longs and fileSizeInKB is a String; nothing here converts
	 * between them.
	 */
	public String fileSizeInKB;
	
	public String checkOutRevString;
	
	public String isPrivateString;
	
	public String isDocActiveString;
	
	public int isLinkSupersededRevision;
	
	public boolean isFolderPublic;
	
	/**
	 * Starts at -1, not 0, so a model id that was never set can be told apart from 0.
	 */
	public int model_id = -1;
	
	public int project_id;
	public String id;
	public String fileSysLocation;
	public boolean flag;
	public boolean worksetId;
	public String zipFilePath;
	public String zipFileName;
	
	/**
	 * Both lists are null until assigned, so check them before iterating.
	 */
	public List<Integer> distributionList; 
	
	public List<Integer> adminUserList;
	
	public boolean isxRef = false;
	
	public String uniqueId;

	public List<CustomAttributeVO> customAttributeList;
	
	/**
	 * Starts true, so Solr updates are allowed unless code sets it false.
	 */
	public boolean allowSolrUpdate = true;
	
	public SolrPermissionsVO solrACL;
	
}
