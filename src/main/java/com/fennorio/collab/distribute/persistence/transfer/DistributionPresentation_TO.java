/*
 * Extends the selection transfer object with the option lists a distribution screen offers: user
 * grouping types, organisations, roles, distribution groups, users, role users, group users,
 * actions, privileges, email preferences and day choices, plus default-day and default-action
 * maps. Every field is private behind plain accessors and none is initialised, so each reads as
 * null, or false for formsOnlyDistGroup, until set.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DistributionPresentation_TO extends DistributionSelection_TO
{
	private Collection userGroupingTypeList;
	private Collection orgList;
	private Collection roleList;
	private Collection distributionGroupList;
	private Collection userList;
	private Collection roleUserList;
	private Collection actionList;	
	
	/**
	 * Raw HashMaps, so key and value types are not fixed by this class and readers must cast what
	 * they get.
	 */
	private HashMap defaultDaysMap;
	private HashMap defaultActionsMap;
	private Collection groupuserList;
	private Collection privilegeList;
	private ArrayList emailPreferenceList;
	private boolean formsOnlyDistGroup;
	/**
	 * Independent of defaultDaysMap; setting one does not fill the other.
	 */
	private Collection daysOptionList;
	
	
	
	public Collection getDaysOptionList() {
		return daysOptionList;
	}

	public void setDaysOptionList(Collection daysOptionList) {
		this.daysOptionList = daysOptionList;
	}

	public boolean isFormsOnlyDistGroup() {
		return formsOnlyDistGroup;
	}

	/**
	 * Returns the same field as isFormsOnlyDistGroup, so the two getters always agree.
	 */
	public boolean getFormsOnlyDistGroup() {
		return this.formsOnlyDistGroup;
	}

	public void setFormsOnlyDistGroup(boolean formsOnlyDistGroup) {
		this.formsOnlyDistGroup = formsOnlyDistGroup;
	}


	public ArrayList getEmailPreferenceList() {
		return emailPreferenceList;
	}

	public void setEmailPreferenceList(ArrayList emailPreferenceList) {
		this.emailPreferenceList = emailPreferenceList;
	}

	public HashMap getDefaultActionsMap() {
		return defaultActionsMap;
	}

	public void setDefaultActionsMap(HashMap defaultActionsMap) {
		this.defaultActionsMap = defaultActionsMap;
	}

	public HashMap getDefaultDaysMap() {
		return defaultDaysMap;
	}

	public void setDefaultDaysMap(HashMap defaultDaysMap) {
		this.defaultDaysMap = defaultDaysMap;
	}

	public Collection getActionList ()
	{
		return this.actionList;
	}
	public void setActionList ( Collection pActionList )
	{
		this.actionList = pActionList;
	}
	
	public Collection getUserGroupingTypeList ()
	{
		return this.userGroupingTypeList;
	}
	public void setUserGroupingTypeList ( Collection pUGTypeList )
	{
		this.userGroupingTypeList = pUGTypeList;
	}
	
	public Collection getOrgList ()
	{
		return this.orgList;
	}
	public void setOrgList ( Collection pOrgList )
	{
		this.orgList = pOrgList;
	}
	
	public Collection getDistributionGroupList ()
	{
		return this.distributionGroupList;
	}
	public void setDistributionGroupList ( Collection pDGList )
	{
		this.distributionGroupList = pDGList;
	}
	
	public Collection getUserList ()
	{
		return this.userList;
	}
	public void setUserList ( Collection pUserList )
	{
		this.userList = pUserList;
	}
	
	/**
	 * Writes roleList, the field getRoleList reads, although the setter is named setRolesList
	 * rather than setRoleList.
	 */
	public void setRolesList ( Collection roleList )
	{
		this.roleList = roleList;
	}
	
	public Collection getRoleList()
	{
		return this.roleList;
	}
	
	public void setRoleUserList ( Collection roleUserList )
	{
		this.roleUserList = roleUserList;
	}
	
	public Collection getRoleUserList()
	{
		return this.roleUserList;
	}
	
	/**
	 * Reads the field groupuserList; the accessor spells it with a capital U.
	 */
	public Collection getGroupUserList ()
	{
		return this.groupuserList;
	}
	
	public void setGroupUserList ( Collection gUserList )
	{
		this.groupuserList = gUserList;
	}
	
	public Collection getPrivilegeList ()
	{
		return this.privilegeList;
	}
	
	public void setPrivilegeList ( Collection pPrivList )
	{
		this.privilegeList = pPrivList;
	}

}
