/*
 * Holds one collection of distribution-list selections behind a getter and setter; the raw
 * Collection type leaves its element type unchecked.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseTO;

import java.io.Serializable;
import java.util.Collection;

public class DistributionListSelection_TO extends BaseTO implements Serializable
{
	private Collection dlsVOList;

	public Collection getDistributionListSelectionList()
	{
		return this.dlsVOList;
	}
	
	public void setDistributionListSelectionList ( Collection pVOList )
	{
		this.dlsVOList = pVOList;
	}
}
