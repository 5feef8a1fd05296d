/*
 * Holds one BIM model's details for transfer: identity and schema, location, counts of comments
 * and actions, dates held as text, project, workspace and creator, and the list of its worksets.
 * Every field is public and also has a getter and setter that only read or assign it, so code can
 * change a value either way, and no rule is enforced on any of them. Java supplies the defaults
 * (0, false or null), except for the data centre id and the two URLs, which are initialised here.
 * The workset list links each model to BIMWorksetVO entries.
 */
package com.fennorio.collab.bim.shared;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

public class BIMModelVO extends BaseVO
{
	
	/**
	 * Held as a raw int code; nothing here gives the meaning of each code or limits the range.
	 */
	public int uom ;
	public double longitude;
	public double latitude;
	public double elevation;
	public String workingFolder;
	
	/**
	 * A single String alongside worksetList; nothing here keeps the two in step.
	 */
	public String modelWorksets;
	public int numUnreadComments;
	/**
	 * The counts are plain ints with no bound enforced, so nothing here stops a negative value.
	 */
	public int numIncompletActions;
	public int numOverdueActions;
	
	public String workspaceName;
	/**
	 * The three dates are Strings, so their format is whatever the caller sets; nothing here
	 * parses or checks it.
	 */
	public String lastAccessedDate;
	public String modelUpdationDate;
	public String modelCreationDate;
	/**
	 * A Boolean, not boolean, so it can be null; unboxing the getter's result into a boolean while
	 * it is unset throws NullPointerException.
	 */
	public Boolean hasManageBimModelPriv;
	public String userModelName;
	public String bim_model_name;
	public String bim_repo_name;
	/**
	 * Kept as a String, while BIMWorksetVO stores its bimModelId as an int, so matching a workset
	 * to this model needs a conversion.
	 */
	public String bimModelId;
	public int bimSchemaId;
	public String bimSchemaName;
	public String modelDescription;
	/**
	 * Boxed like latestViewId, so null means unset and stays distinct from 0; the primitive
	 * workPackageId cannot make that distinction.
	 */
	public Integer projectId;
	public int workPackageId;
	public String creator_user_name;
	public int status;
	public int creator_user_id;
	public boolean deleteThisModel;
	  
	public int mergeLevel;
	/**
	 * setWorksetList stores the caller's list itself, and getWorksetList returns that same list,
	 * so changes made through either reference show in this object; it is null until set.
	 */
	public ArrayList<BIMWorksetVO> worksetList;
	public Integer latestViewId;
	
	/**
	 * Starts at 1 rather than 0, so a model that never has its data centre set still reports 1.
	 */
	public int dataCenterId = 1;
	/**
	 * Both URLs start as empty strings rather than null, so reading them before a setter runs
	 * yields a String; a setter can still store null.
	 */
	public String adoddleUrl = "";
	public String collabUrl = "";
	
	public String projectName;
	public boolean hasComments;
	public boolean checkCreateCommentPref;
	
	
	/**
	 * @return the checkCreateCommentPref
	 */
	public boolean isCheckCreateCommentPref() {
		return checkCreateCommentPref;
	}

	/**
	 * @param checkCreateCommentPref the checkCreateCommentPref to set
	 */
	public void setCheckCreateCommentPref(boolean checkCreateCommentPref) {
		this.checkCreateCommentPref = checkCreateCommentPref;
	}

	/**
	 * @return the hasComments
	 */
	public boolean isHasComments() {
		return hasComments;
	}

	/**
	 * @param hasComments the hasComments to set
	 */
	public void setHasComments(boolean hasComments) {
		this.hasComments = hasComments;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getBim_model_name()
	{
		return bim_model_name;
	}

	public void setBim_model_name(String bim_model_name)
	{
		this.bim_model_name = bim_model_name;
	}

	public String getBim_repo_name()
	{
		return bim_repo_name;
	}

	public void setBim_repo_name(String bim_repo_name)
	{
		this.bim_repo_name = bim_repo_name;
	}

	public String getBimModelId()
	{
		return bimModelId;
	}

	public void setBimModelId(String bimModelId)
	{
		this.bimModelId = bimModelId;
	}

	public int getBimSchemaId()
	{
		return bimSchemaId;
	}

	public void setBimSchemaId(int bimSchemaId)
	{
		this.bimSchemaId = bimSchemaId;
	}

	public String getBimSchemaName()
	{
		return bimSchemaName;
	}

	public void setBimSchemaName(String bimSchemaName)
	{
		this.bimSchemaName = bimSchemaName;
	}

	public String getCreator_user_name()
	{
		return creator_user_name;
	}

	public void setCreator_user_name(String creator_user_name)
	{
		this.creator_user_name = creator_user_name;
	}

	/**
	 * Uses the get prefix for a boolean, unlike isHasComments and isCheckCreateCommentPref.
	 */
	public boolean getDeleteThisModel()
	{
		return deleteThisModel;
	}

	public void setDeleteThisModel(boolean deleteThisModel)
	{
		this.deleteThisModel = deleteThisModel;
	}

	public String getModelDescription()
	{
		return modelDescription;
	}

	public void setModelDescription(String modelDescription)
	{
		this.modelDescription = modelDescription;
	}

	/**
	 * @return the projectId
	 */
	public Integer getProjectId() {
		return projectId;
	}

	/**
	 * @param projectId the projectId to set
	 */
	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getUserModelName()
	{
		return userModelName;
	}

	public void setUserModelName(String userModelName)
	{
		this.userModelName = userModelName;
	}

	public int getWorkPackageId()
	{
		return workPackageId;
	}

	public void setWorkPackageId(int workPackageId)
	{
		this.workPackageId = workPackageId;
	}

	public int getCreator_user_id() {
		return creator_user_id;
	}

	public void setCreator_user_id(int creator_user_id) {
		this.creator_user_id = creator_user_id;
	}

	public int getUom() {
		return uom;
	}

	public void setUom(int uom) {
		this.uom = uom;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getElevation() {
		return elevation;
	}

	public void setElevation(double elevation) {
		this.elevation = elevation;
	}

	public String getWorkingFolder() {
		return workingFolder;
	}

	public void setWorkingFolder(String workingFolder) {
		this.workingFolder = workingFolder;
	}

	public String getModelWorksets() {
		return modelWorksets;
	}

	public void setModelWorksets(String modelWorksets) {
		this.modelWorksets = modelWorksets;
	}

	public int getNumUnreadComments() {
		return numUnreadComments;
	}

	public void setNumUnreadComments(int numUnreadComments) {
		this.numUnreadComments = numUnreadComments;
	}

	public int getNumIncompletActions() {
		return numIncompletActions;
	}

	public void setNumIncompletActions(int numIncompletActions) {
		this.numIncompletActions = numIncompletActions;
	}

	public int getNumOverdueActions() {
		return numOverdueActions;
	}

	public void setNumOverdueActions(int numOverdueActions) {
		this.numOverdueActions = numOverdueActions;
	}

	public String getWorkspaceName() {
		return workspaceName;
	}

	public void setWorkspaceName(String workspaceName) {
		this.workspaceName = workspaceName;
	}
	
	public String getLastAccessedDate()
	{
		return lastAccessedDate;
	}

	public void setLastAccessedDate(String lastAccessedDate)
	{
		this.lastAccessedDate = lastAccessedDate;
	}

	public String getModelUpdationDate()
	{
		return modelUpdationDate;
	}

	public void setModelUpdationDate(String modelUpdationDate)
	{
		this.modelUpdationDate = modelUpdationDate;
	}

	public String getModelCreationDate()
	{
		return modelCreationDate;
	}

	public void setModelCreationDate(String modelCreationDate)
	{
		this.modelCreationDate = modelCreationDate;
	}

	/**
	 * Returns the boxed value as stored, null included.
	 */
	public Boolean getHasManageBimModelPriv() {
		return hasManageBimModelPriv;
	}

	public void setHasManageBimModelPriv(Boolean hasManageBimModelPriv) {
		this.hasManageBimModelPriv = hasManageBimModelPriv;
	}

	public int getMergeLevel() {
		return mergeLevel;
	}

	public void setMergeLevel(int mergeLevel) {
		this.mergeLevel = mergeLevel;
	}

	public ArrayList<BIMWorksetVO> getWorksetList() {
		return worksetList;
	}

	public void setWorksetList(ArrayList<BIMWorksetVO> worksetList) {
		this.worksetList = worksetList;
	}

	public Integer getLatestViewId() {
		return latestViewId;
	}

	public void setLatestViewId(Integer latestViewId) {
		this.latestViewId = latestViewId;
	}

	public int getDataCenterId() {
		return dataCenterId;
	}
	
	public void setDataCenterId(int dataCenterId) {
		this.dataCenterId = dataCenterId;
	}

	public String getAdoddleUrl() {
		return adoddleUrl;
	}

	public void setAdoddleUrl(String adoddleUrl) {
		this.adoddleUrl = adoddleUrl;
	}

	public String getCollabUrl() {
		return collabUrl;
	}

	public void setCollabUrl(String collabUrl) {
		this.collabUrl = collabUrl;
	}
	
}
