/*
 * Describes one user row in a distribution list: identity, organisation, the action assigned with
 * its notes, due date and completion state, and notification checkboxes. Every field except
 * noOfDaysForAction is public and also has a getter and setter, so both routes read and write the
 * same value. No method derives one field from another.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.sql.Timestamp;

/**
 * Value object for Users included in the 'Distribution List' panel
 */
public class DistributionListSelection_VO extends BaseVO
{
	/**
	 * userID and hashedUserID are stored independently; nothing here computes one from the other,
	 * so callers must set both when both are needed.
	 */
	public Integer userID;
	public String hashedUserID;
	public String fname;
	public String lname;
	public String userOrgName;
	/**
	 * A primitive int, so an unset organisation reads as 0 rather than null.
	 */
	public int userOrgId;
	public String actionRequired;
	/**
	 * Kept as text and separate from the Timestamp in actionCompletionDate; setting one leaves the
	 * other unchanged.
	 */
	public String actionCompletedDate;
	/**
	 * Boxed Integer, so it is null until set, and unboxing it to int in that state throws
	 * NullPointerException.
	 */
	public Integer isChecked; //flag indicating document is checked in
	
	public String actionDue_by_date;
	public String action_notes;
	public String recipientFullName;
	public Timestamp actionCompletionDate;	
	public boolean addedFlag;
	public Integer actionId;
	public String username;
	/**
	 * Boxed Integer, null when unset, unlike the int userOrgId.
	 */
	public Integer user_type;
	public String remarks; 
	public boolean isActionComplete;
	/**
	 * Both notification flags are explicitly initialised to false, the same value Java gives a
	 * boolean field by default.
	 */
	public boolean notifyChecked=false;
	public boolean notifyDisabled=false;
	public int hasForComment;
	/**
	 * Private, unlike the surrounding fields, so code must use getNoOfDaysForAction and
	 * setNoOfDaysForAction; reads 0 when never set.
	 */
	private int noOfDaysForAction;
	
	/**
	 * Held separately from actionId, with no link kept between the two by this class.
	 */
	public String hashedActionId;
	
	public String getHashedActionId() {
		return hashedActionId;
	}

	public void setHashedActionId(String hashedActionId) {
		this.hashedActionId = hashedActionId;
	}

	public Integer getUserID ()
	{
		return this.userID;
	}
 	public void setUserID ( Integer pUserID )
	{
		this.userID = pUserID;
	}
	
	public String getFname()
	{
		return this.fname;
	}
	public void setFname ( String pFname )
	{
		this.fname = pFname;
	}
	
	public String getLname()
	{
		return this.lname;
	}
	public void setLname ( String pLname )
	{	
		this.lname = pLname;
	}

	public String getUserOrgName ()
	{
		return this.userOrgName;
	}
	public void setUserOrgName ( String pOrgName )
	{
		this.userOrgName = pOrgName;
	}
	
	public int getUserOrgId()
	{
		return this.userOrgId;
	}
	
	public void setUserOrgId ( int pOrgId )
	{
		this.userOrgId = pOrgId;
	}
	

	public String getActionRequired()
	{
		return this.actionRequired;
	}
	public void setActionRequired ( String pActionRequired )
	{
		this.actionRequired = pActionRequired;
	}
	
	public String getActionCompletedDate()
	{
		return this.actionCompletedDate;
	}
	public void setActionCompletedDate ( String pCompletionDate )
	{
		this.actionCompletedDate = pCompletionDate;
	}
	
	public Integer getIsChecked()
	{
		return this.isChecked;
	}
	public void setIsChecked ( Integer pIsChecked )
	{
		this.isChecked = pIsChecked;
	}
	public String getActionDue_by_date() {
		return actionDue_by_date;
	}
	public void setActionDue_by_date(String actionDue_by_date) {
		this.actionDue_by_date = actionDue_by_date;
	}
	public String getAction_notes() {
		return action_notes;
	}
	public void setAction_notes(String action_notes) {
		this.action_notes = action_notes;
	}
	
	public String getRecipientFullName() {
		return recipientFullName;
	}

	public void setRecipientFullName(String recipientFullName) {
		this.recipientFullName = recipientFullName;
	}

	public Timestamp getActionCompletionDate() {
		return actionCompletionDate;
	}
	public void setActionCompletionDate(Timestamp actionCompletionDate) {
		this.actionCompletionDate = actionCompletionDate;
	}
	public boolean isAddedFlag() {
		return addedFlag;
	}
	public void setAddedFlag(boolean addedFlag) {
		this.addedFlag = addedFlag;
	}
	public Integer getActionId() {
		return actionId;
	}
	public void setActionId(Integer actionId) {
		this.actionId = actionId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getUser_type() {
		return user_type;
	}
	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * The accessors drop the is prefix of the field: isActionComplete and setActionComplete both
	 * work on the isActionComplete field.
	 */
	public boolean isActionComplete() {
		return isActionComplete;
	}
	public void setActionComplete(boolean isActionComplete) {
		this.isActionComplete = isActionComplete;
	}
	
	public boolean isNotifyChecked(){
		return notifyChecked;
		}

		public void setNotifyChecked(boolean notifyChecked){
			this.notifyChecked = notifyChecked;
		}
		
		
		
		public boolean isNotifyDisabled()
		{
			return notifyDisabled;
		}

		public void setNotifyDisabled(boolean notifyDisabled)
		{
			this.notifyDisabled = notifyDisabled;
		}
		
		public int getHasForComment()
		{
			return this.hasForComment;
		}
		
		public void setHasForComment(int hasForComment)
		{
			this.hasForComment = hasForComment;
		}

		public int getNoOfDaysForAction() {
			return noOfDaysForAction;
		}

		public void setNoOfDaysForAction(int noOfDaysForAction) {
			this.noOfDaysForAction = noOfDaysForAction;
		}

		public String getHashedUserID() {
			return hashedUserID;
		}

		public void setHashedUserID(String hashedUserID) {
			this.hashedUserID = hashedUserID;
		}
}
