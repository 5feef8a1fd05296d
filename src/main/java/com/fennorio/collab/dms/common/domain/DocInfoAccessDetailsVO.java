package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.sql.Timestamp;

/**
 * (H)
 * Holds the details of the allowed documents to their corresponding users.
 * 
 * @see DocInfoCommonVO
 * @see DocInfoRevisionVO
 */
public class DocInfoAccessDetailsVO extends BaseVO {

	/**
	 * @value_disp_Revision No.
	 */
	public int revision_counter;

	/**
	 * @value_disp_Revision
	 */
	public String revision_name;

	/**
	 * @value_disp_View/Download ID
	 */
	public int user_id;

	/**
	 * @value_disp_View/Download Name
	 */
	public String user_name;

	/**
	 * @value_disp_Organization ID
	 */
	public int org_id;

	/**
	 * @value_disp_Organization
	 */
	public String org_name;

	/**
	 * @value_disp_Access Privilege
	 */
	public int access_type_id;

	/**
	 * @value_disp_Access Privilege
	 */
	public String access_type_name;

	/**
	 * @value_disp_Document Viewed Date
	 * @value_not set
	 * @value_set
	 */
	public Timestamp action_date;

	/**
	 * @value_disp_Document Viewed Date
	 */
	public String action_date_str;

	/**
	 * @value_disp_Remarks
	 */
	public String remarks;
	/**
	 * Nothing in this class derives action_date_str from action_date, so both must be filled for a
	 * row to show a consistent date. The int ids read 0 when never set.
	 */
	public String publisherInfo;
	public String proxyuserorgname_report;

}
