package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * (H) Holds values of actions one drawing.
 */
public class DrawingActionVO extends BaseVO
{
	/**
	 * @value_disp_Revision_Id
	 */
	public int revisionId;
	
	/**
	 * @value_disp_parent_RevisionId
	 */
	public int pRevisionId;
	
	/**
	 * @value_disp_Action Name
	 * @value_disp_Distributor Name
	 * @value_disp_Recipient Name(s)
	 */
	public String action_name;
	
	
	/**
	 * @value_disp_Action Due Date
	 * @disp_Mailed On
	 */
	public String action_due_date;
	
	public int action_id;
	
	/**
	 * @value_disp_Due Date Set On
	 */
	public String action_time;
	
	/**
	 * @value_disp_Action Complete Date
	 */
	public String action_time_report;

	/**
	 * @states_Set-By
	 */
	public String action_assigner_name;

	public String action_notes;
	
	/**
	 * dist_list_id and the other int ids read 0 when never set, which looks the same as a real id
	 * of 0.
	 */
	public int dist_list_id;
	
	/**
	 * @value_default_0
	 * @value_set
	 */
	public boolean is_action_cleared;
	
	/**
	 * @value_default_1
	 * @value_set
	 */
	public int is_action_active;

	/**
	 * Starts true, so an action counts as assigned to the login user until code clears the flag.
	 */
	public boolean is_action_assigned_to_login_user = true;
	
	public int distributor_user_id;
	
	/**
	 * @value_default_0
	 * @value_set_0/1
	 */
	public boolean is_action_complete;
	
	/**
	 * @value_disp_Action Status
	 * @value_set_get value from java code based on is_action_complete
	 */
	public String actionstatus;
	
	/**
	 * @value_disp_Viewed By
	 * @value_set&gets
	 */
	public String viewedby;
}
