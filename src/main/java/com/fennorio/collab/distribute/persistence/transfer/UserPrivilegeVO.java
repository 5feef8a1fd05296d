/*
 * Holds one user and privilege pairing within an organisation, as Integer ids plus two String
 * fields. Its accessors store and return the values unchanged.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class UserPrivilegeVO extends BaseVO
{
	public Integer userID;
	
	public Integer privilegeID;
	
	public Integer orgID;
	
	/**
	 * Unlike the public Integer ids, these two are private, so the get/set pair is the only way to
	 * reach them.
	 */
	private String hUserID;
	private String hOrgID;
	
	public Integer getUserID()
	{
		return this.userID;
	}
	
	public void setUserID(Integer usergsID)
	{
		this.userID = usergsID;
	}
	
	public Integer getPrivilegeID()
	{
		return this.privilegeID;
	}
	
	public void setPrivilegeID(Integer privID)
	{
		this.privilegeID = privID;
	}
	
	public Integer getOrgID()
	{
		return this.orgID;
	}
	
	public void setOrgID(Integer orgId)
	{
		this.orgID = orgId;
	}

	public String gethUserID() {
		return hUserID;
	}

	public void sethUserID(String hUserID) {
		this.hUserID = hUserID;
	}

	public String gethOrgID() {
		return hOrgID;
	}

	public void sethOrgID(String hOrgID) {
		this.hOrgID = hOrgID;
	}
	
}
