/*
 * Gathers a user's choices while building a distribution: the selected grouping type,
 * organisation, distribution group and role, users to add and remove, the recipients so far,
 * default action and days, folder access data, a metadata bean and a permission map. All fields
 * are private behind getters and setters with no logic, so values pass through unchanged and
 * reference types are stored as given. DistributionPresentation_TO builds on this class to add the
 * choice lists.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseTO;
import com.fennorio.collab.distribute.bizlogic.helper.DistributionMetaDataBean;

import java.util.Collection;
import java.util.HashMap;

/**
 * Should be used to contain all the user's selection
 * when creating a new Distribution
 */
public class DistributionSelection_TO  extends BaseTO
{
	/**
	 * Boxed Integers, so null means no selection, whereas selectedRoleID below is an int that
	 * reads 0 when unset.
	 */
	private Integer selectedUserGroupingTypeID;
	private Integer selectedOrgID;
	private Integer selectedDistributionGroupID;
	
	private Collection recipientVOList;
	private Collection selectedUserList;
	private Collection removeUserList;
	private DistributionMetaDataBean distributionMDB;
	private FolderUserAccess_VO folderUserAccessVO;
	
	private Integer defaultActionID;
	private Integer defaultActionDays;
	
	/**
	 * Reached through setFolderPermissionMap and getFolderPermissionMap, whose names differ from
	 * the field's.
	 */
	private HashMap folerPermissionMap;
	private Integer projectId;
	private int selectedRoleID;
	/**
	 * Defaults to true, so callers must clear it explicitly to turn it off.
	 */
	private boolean collectAllData = true;
	private boolean isFromBasket;
	/**
	 * Stored apart from defaultActionID; this class does not keep the two in step.
	 */
	private String hashedDefaultActionId;
	
	
	
	
	public Integer getSelectedUserGroupingTypeID()
	{
		return this.selectedUserGroupingTypeID;
	}
	public void setSelectedUserGroupingTypeID ( Integer pSelectedID )
	{
		this.selectedUserGroupingTypeID = pSelectedID;
	}
	
	public Integer getSelectedOrgID()
	{
		return this.selectedOrgID;
	}
	public void setSelectedOrgID ( Integer pSelectedID )
	{
		this.selectedOrgID = pSelectedID;
	}
	
	public Integer getSelectedDistributionGroupID()
	{
		return this.selectedDistributionGroupID;
	}
	
	public void setSelectedDistributionGroupID(Integer pSelectedID)
	{
		this.selectedDistributionGroupID = pSelectedID;
	}
	
	public Collection getRecipientVOList()
	{
		return this.recipientVOList;
	}

	public void setRecipientVOList ( Collection pVOList )
	{
		this.recipientVOList = pVOList;
	}
	
	public DistributionMetaDataBean getDistributionMDB()
	{
		return this.distributionMDB;
	}
	
	public void setDistributionMDB ( DistributionMetaDataBean pMDB )
	{
		this.distributionMDB = pMDB;
	}
	
	/**
	 * The add-user accessors read and write the field selectedUserList, so the property name and
	 * field name differ.
	 */
	public Collection getAddUserList()
	{
		return this.selectedUserList;
	}

	public void setAddUserList ( Collection addUserList )
	{
		this.selectedUserList = addUserList;
	}
	
	public Collection getRemoveUserList()
	{
		return this.removeUserList;
	}
	
	public void setRemoveUserList ( Collection removeUserList )
	{
		this.removeUserList = removeUserList;
	}

	public FolderUserAccess_VO getFolderUserAccessVO() {
		return folderUserAccessVO;
	}

	public void setFolderUserAccessVO(FolderUserAccess_VO folderUserAccessVO) {
		this.folderUserAccessVO = folderUserAccessVO;
	}
	public Integer getDefaultActionID() {
		return defaultActionID;
	}

	public void setDefaultActionID(Integer iDefaultActionID) {
		this.defaultActionID = iDefaultActionID;
	}

	public Integer getDefaultActionDays() {
		return defaultActionDays;
	}

	public void setDefaultActionDays(Integer iDefaultActionDays) {
		this.defaultActionDays = iDefaultActionDays;
	}
	
	public void setFolderPermissionMap(HashMap fPermissionMap){
		this.folerPermissionMap = fPermissionMap;
	}
	
	public HashMap getFolderPermissionMap()
	{
		return this.folerPermissionMap;
	}

	/**
	 * An Integer here, null until set.
	 */
	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public int getSelectedRoleID() {
		return selectedRoleID;
	}

	public void setSelectedRoleID(int selectedRoleID) {
		this.selectedRoleID = selectedRoleID;
	}

	public boolean isCollectAllData() {
		return collectAllData;
	}

	public void setCollectAllData(boolean collectAllData) {
		this.collectAllData = collectAllData;
	}
	
	/**
	 * The accessors drop the is prefix: isFromBasket and setFromBasket work on the isFromBasket
	 * field.
	 */
	public boolean isFromBasket() {
		return isFromBasket;
	}
	
	public void setFromBasket(boolean isFromBasket) {
		this.isFromBasket = isFromBasket;
	}
	
	public String getHashedDefaultActionId() {
		return hashedDefaultActionId;
	}
	
	public void setHashedDefaultActionId(String hashedDefaultActionId) {
		this.hashedDefaultActionId = hashedDefaultActionId;
	}
}
