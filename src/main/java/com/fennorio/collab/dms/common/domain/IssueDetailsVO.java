package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * (H)
 * Holds the details of the issues / forms attached to that 
 * document.
 */

public class IssueDetailsVO extends BaseVO {
	
	/**
	 * @value_disp_Distributor Name
	 */
	public int distributor_user_id;
	
	/**
	 * @value_disp_Distributor Name
	 * @value_disp_Distribution Notes
	 */
	public String distributor_user_name;
	
	/**
	 * @value_disp_Mailed On
	 */
	public String revision_distribution_date;
	
	/**
	* @value_disp_Recipient Name(s)	
	*/
	public int recipient_user_id;
	
	/**
	* @value_disp_Recipient Name(s)
	*/
	public int user_id;
	
	/**
	* @value_disp_Recipient Name(s)
	*/
	public String user_name;
	
	/**
	 * @value_disp_Action
	 */
	public int action_id;
	
	/**
	 * @value_disp_Action
	 */
	public String action_name;
	
	/**
	 * @value_disp_Action Instructions
	 */
	public String action_notes;
	
	/**
	 * @value_disp_Action Due Date
	 */
	public String action_due_by_date;
		
	/**
	 * @value_set_issue vo
	 * @value_disp_Action Complete Date
	 */
	public String action_complete_date;
	
	/**
	 * @value_disp_Viewed By
	 */
	public String view_date;
	
	/**
	 * @value_disp_Distributor Organization
	 * @value_disp_Organization
	 */
	public String distributor_org_name;
	
	/**
	 * @value_disp_Organization
	 */
	public String user_org_name;

	/**
	 * @disp_Remarks
	 */
	public String remarks;
	
	public int dist_list_id;
	
	public int proxyUserId;
	
	public String proxyUserName;
	
	public String proxyUserOrg;
	
	public int proxyUserTypeId;
	
	public String assignedBy;
	
	public String instant_email_notif;

	/**
	 * @value_disp_Organization
	 */
	public String user_org_name_report;
	
	public String action_status;
	
	public String user_image;

	/**
	 * The four sort keys start empty rather than null, so string comparisons on them do not throw
	 * before they are filled.
	 */
	public String rev_dist_dt_sorting = "";
	public String act_due_by_dt_sorting = "";
	public String act_com_dt_sorting = "";
	public String view_dt_sorting = "";
	
	/**
	 * A boxed Long, so a missing transmittal stays null rather than 0.
	 */
	public Long transmittal_id;
	public String transmittal_no;
	
	public boolean is_issue_private;
	
	/**
	 * Only remarks is set here, so it starts as an empty string while every other String field
	 * starts as null.
	 */
	public IssueDetailsVO(){
		remarks="";
	}
}
