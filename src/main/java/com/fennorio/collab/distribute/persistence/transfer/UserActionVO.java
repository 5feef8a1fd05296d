/*
 * Carries one flat record that joins a user's identity and organisation with an action, its
 * default days and due date, a distribution group, folder access and user type. Every field is
 * public and each get/set pair only reads or writes its own field, with no checks or conversion.
 * Direct field access and the accessors therefore reach the same state, and either may be used.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class UserActionVO extends BaseVO
{
	// Users Table Entries ...
	public Integer userID;
	public String username;
	public String fname;
	public String lname;
	public String email;
	public Integer orgID;
	public Integer statusID;
	public String tpdUserID;
	
	// Action Table Entries ...
	public Integer actionID;
	public String actionName;
	public Integer defaultDays;
	
	// Actions completed By user ...
	public String actionDueDate;
	
	public Integer distGroupId;
	
	// By default folder is accessible to every one.
	public Integer folderAccess = new Integer(1);
	
	// orgName
	public String orgName;
	
	// User Type
	public Integer user_type;
	
	/**
	 * These String fields are kept apart from the Integer userID, actionID and orgID. Setting one
	 * side never updates the other.
	 */
	public String hUserID;
	public String hActionID;
	public String hOrgID;
	public Integer getUserID()
	{
		return this.userID;
	}
	public void setUserID(Integer uID)
	{
		this.userID = uID;
	}
	public String getUsername()
	{
		return this.username;
	}
	public void setUsername(String newName)
	{
		this.username = newName;
	}

	public String getFname()
	{
		return this.fname;
	}
	public void setFname(String newFName)
	{
		this.fname = newFName;
	}
	public String getLname()
	{
		return this.lname;
	}
	public void setLname(String newLName)
	{
		this.lname = newLName;
	}
	public String getEmail()
	{
		return this.email;
	}
	public void setEmail(String newEmail)
	{
		this.email = newEmail;
	}
	public Integer getOrgID()
	{
		return this.orgID;
	}
	public void setOrgID(Integer oID)
	{
		this.orgID = oID;
	}
	public Integer getStatusID()
	{
		return this.statusID;
	}
	public void setStatusID(Integer sID)
	{
		this.statusID = sID;
	}
	
	public String getTpdUserID()
	{
		return this.tpdUserID;
	}
	public void setTpdUserID(String tID)
	{
		this.tpdUserID = tID;
	}
	// Action ......
	public Integer getActionID()
	{
		return this.actionID;
	}
	public void setActionID(Integer aID)
	{
		this.actionID = aID;
	}
	public String getActionName()
	{
		return this.actionName;
	}
	public void setActionName(String newName)
	{
		this.actionName = newName;
	}
	public Integer getDefaultDays()
	{
		return this.defaultDays;
	}
	public void setDefaultDays(Integer defDays)
	{
		this.defaultDays = defDays;
	}
	public String getActionDueDate()
	{
		return this.actionDueDate;
	}
	public void setActionDueDate(String dueDay)
	{
		this.actionDueDate = dueDay;
	}
	
	public Integer getDistGroupId()
	{
		return this.distGroupId;
	}
	public void setDistGroupId(Integer distGroupId)
	{
		this.distGroupId = distGroupId;
	}
	
	public Integer getFolderAccess()
	{
		return this.folderAccess;
	}
	public void setFolderAccess(Integer folderAccess)
	{
		this.folderAccess = folderAccess;
	}
	
	public String getOrgName()
	{
		return this.orgName;
	}
	public void setOrgName(String orgName)
	{
		this.orgName = orgName;
	}
	
	public Integer getUser_type() {
		return user_type;
	}
	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}
	
	/**
	 * The lower-case h after get still lets JavaBeans introspection find a property named hUserID,
	 * which matches the field.
	 */
	public String gethUserID() {
		return hUserID;
	}
	public void sethUserID(String hUserID) {
		this.hUserID = hUserID;
	}
	public String gethActionID() {
		return hActionID;
	}
	public void sethActionID(String hActionID) {
		this.hActionID = hActionID;
	}
	public String gethOrgID() {
		return hOrgID;
	}
	public void sethOrgID(String hOrgID) {
		this.hOrgID = hOrgID;
	}
}
