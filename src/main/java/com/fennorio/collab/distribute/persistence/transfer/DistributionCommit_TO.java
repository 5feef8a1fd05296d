/*
 * Carries everything needed to commit one distribution in a single object: the chosen recipients,
 * the recipients drawn from distribution lists, a RecipientDistribution_VO describing what is
 * distributed, and the users to notify, plus flags that shape the commit. Some fields are public
 * and also have accessors, so a direct field write and a setter call change the same value.
 * projectId, isCommentModule and allowSolrUpdate have no accessors and are reached only through
 * the field.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class DistributionCommit_TO extends BaseTO
{
	private Collection rsVOList; // List of Selected Recipient VO's -- The recipients under "Send To" column
	private Collection dlsVOList; // List of Recipient VO's from Distrubtion List
	private RecipientDistribution_VO rdVO; // Recipient Distribution vo, predominately contains properties about the object of distribution
	/**
	 * Typed as a raw ArrayList, so element types are not checked at compile time.
	 */
	private ArrayList notifyUsersList;	// List of Users to Notify
	public Integer projectId;
	public boolean isCommentModule;
	public long transmittalId;
	public boolean isSelfDistribution;
	public boolean isUpdateMDLOnly;
	/**
	 * Starts as true, so a freshly built instance permits the update unless a caller sets the
	 * field to false.
	 */
	public boolean allowSolrUpdate = true;
	private boolean pendingDistributionAction;
	/**
	 * Stays null until setDistListIdMap is called, so getDistListIdMap on a new instance returns
	 * null rather than an empty map.
	 */
	private Map<Integer, Integer> distListIdMap = null;
	/**
	 * Reads 0 when no type has been set.
	 */
	private int distributionType = 0;
		
	public void setNotifyUsersList(ArrayList usersList){
		this.notifyUsersList = usersList;
	}
	
	public ArrayList getNotifyUsersList(){
		return this.notifyUsersList;
	}
	
	public Collection getDistributionListSelectionVOList()
	{
		return this.dlsVOList;
	}
	
	public void setDistributionListSelectionVOList ( Collection pVOList )
	{
		this.dlsVOList = pVOList;
	}
	
	public Collection getRecipientSelectionVOList()
	{
		return this.rsVOList;
	}
	
	public void setRecipientSelectionVOList   ( Collection pVOList )
	{
		this.rsVOList = pVOList;
	}
	
	public RecipientDistribution_VO getRecipientDistributionVO()
	{
		return this.rdVO;
	}
	
	public void setRecipientDistributionVO ( RecipientDistribution_VO pVO )
	{
		this.rdVO = pVO;
	}

	public long getTransmittalId() {
		return transmittalId;
	}

	public void setTransmittalId(long transmittalId) {
		this.transmittalId = transmittalId;
	}	
	
	public boolean isSelfDistribution() {
		return isSelfDistribution;
	}

	public void setSelfDistribution(boolean isSelfDistribution) {
		this.isSelfDistribution = isSelfDistribution;
	}

	public boolean isUpdateMDLOnly() {
		return isUpdateMDLOnly;
	}

	public void setUpdateMDLOnly(boolean isUpdateMDLOnly) {
		this.isUpdateMDLOnly = isUpdateMDLOnly;
	}
	
	public boolean isPendingDistributionAction() {
		return pendingDistributionAction;
	}

	public void setPendingDistributionAction(boolean pendingDistributionAction) {
		this.pendingDistributionAction = pendingDistributionAction;
	}

	public Map<Integer, Integer> getDistListIdMap() {
		return distListIdMap;
	}

	public void setDistListIdMap(Map<Integer, Integer> distListIdMap) {
		this.distListIdMap = distListIdMap;
	}
	
	public int getDistributionType() {
		return distributionType;
	}

	public void setDistributionType(int distributionType) {
		this.distributionType = distributionType;
	}
}
