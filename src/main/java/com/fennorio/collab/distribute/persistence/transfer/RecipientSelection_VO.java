/*
 * Represents one chosen recipient with the action, notes, due date and notification flags that go
 * with that recipient. Every field is public and also has a getter and setter that touch the same
 * storage, so either route works and the two always agree.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * Value object for a recipient selected for distribution
 */
public class RecipientSelection_VO extends BaseVO
{
	/**
	 * actionID is an Integer and null until set; actionName is kept separately and is not looked
	 * up from it.
	 */
	public Integer actionID;
	public Integer userID;
	public String actionNotes;
	public String remarks; 
	/**
	 * The due date is held as text, so no date format is checked here.
	 */
	public String actionDueDate; 
	public String userOrgName;
	public String fname;
	public String lname;
	public String actionName;

	/**
	 * Boxed Booleans, so each flag has three states: null until set, then true or false; unboxing
	 * a null one into a boolean throws NullPointerException.
	 */
	public Boolean isDistributable;
	public Boolean isSendNotification;	
	public Boolean userCannotOverrideNotification;
	public Boolean isNotifyUsers;	
	public Integer user_type;
	/**
	 * A primitive int, so an unset project reads as 0, unlike the Integer projectId of
	 * DistributionSelection_TO.
	 */
	public int projectId;
	public Boolean isNotificationDisabled;
	
	/**
	 * Getters for the Boolean flags keep the is in their names, such as getIsNotificationDisabled,
	 * so the bean property names include it.
	 */
	public Boolean getIsNotificationDisabled() {
		return isNotificationDisabled;
	}
	public void setIsNotificationDisabled(Boolean isNotificationDisabled) {
		this.isNotificationDisabled = isNotificationDisabled;
	}
	
	public Integer getActionID() {
		return actionID;
	}
	public void setActionID(Integer actionID) {
		this.actionID = actionID;
	}
	
	public Integer getUserID()
	{
		return this.userID;
	}
	
	public void setUserID ( Integer pID )
	{
		this.userID = pID;
	}
	
	public String getActionNotes()
	{
		return this.actionNotes;
	}
	
	public void setActionNotes ( String pData )
	{
		this.actionNotes = pData;
	}

	public String getRemarks()
	{
		return this.remarks;
	}
	
	public void setRemarks ( String pData )
	{
		this.remarks = pData;
	}
	
	public String getActionDueDate()
	{
		return this.actionDueDate;
	}
	
	public void setActionDueDate ( String pData )
	{
		this.actionDueDate = pData;
	}
	
	public String getUserOrgName()
	{
		return this.userOrgName;
	}
	
	public void setUserOrgName ( String pData )
	{
		this.userOrgName = pData;
	}
	
	public String getFname()
	{
		return this.fname;
	}
	
	public void setFname ( String pData )
	{
		this.fname = pData;
	}

	public String getLname()
	{
		return this.lname;
	}
	
	public void setLname ( String pData )
	{
		this.lname = pData;
	}

	
	public String getActionName()
	{
		return this.actionName;
	}
	
	public void setActionName ( String pData )
	{
		this.actionName = pData;
	}
	
	public Boolean getIsDistributable()
	{
		return this.isDistributable;
	}
	
	public void setIsDistributable ( Boolean pData )
	{
		this.isDistributable = pData;
	}
	
	public Boolean getIsSendNotification()
	{
		return this.isSendNotification;
	}
	
	public void setIsSendNotification ( Boolean pData )
	{
		this.isSendNotification = pData;
	}
	public Boolean getUserCannotOverrideNotification()
	{
		return this.userCannotOverrideNotification;
	}
	
	public void setUserCannotOverrideNotification ( Boolean pData )
	{
		this.userCannotOverrideNotification = pData;
	}
	
	public Boolean getIsNotifyUsers()
	{
		return this.isNotifyUsers;
	}
	
	public void setIsNotifyUsers ( Boolean pData )
	{
		this.isNotifyUsers = pData;
	}
	public Integer getUser_type() {
		return user_type;
	}
	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}
	public int getProjectId() {
		return projectId;
	}
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
}
