/*
 * Holds one record as public fields with no accessors; its int fields default to 0 and its strings
 * to null until assigned.
 */
package com.fennorio.collab.installedclient.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class ICPurposeDocIssueVO extends BaseVO
{
	public int purpose_issue_id;
	public int created_by_org_id;
	public String purpose;
	public int project_id;
	public int purpose_doc_issue_id_active;
	public int is_active;
	public String name;
	public String username;
}
