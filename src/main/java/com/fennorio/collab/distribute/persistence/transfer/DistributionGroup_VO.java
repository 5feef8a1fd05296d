package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/*
 * Value object holding the id and name of a distribution group.
 */
public class DistributionGroup_VO extends BaseVO
{
	/**
	 * Public fields and accessors reach the same state, so either route can change it.
	 */
	public Integer	distGroupID;
	public String distGroupName;
	
	public Integer getDistGroupID(){
		return distGroupID;
	}
	public void setDistGroupID ( Integer pDistId )
	{
		this.distGroupID = pDistId;
	}
	
	public String getDistGroupName ()
	{
		return this.distGroupName;
	}
	
	public void setDistGroupName ( String pNewName )
	{
		this.distGroupName = pNewName;
	}


}
