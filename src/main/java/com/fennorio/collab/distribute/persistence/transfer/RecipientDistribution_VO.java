/*
 * Holds module ids, the distributing user's id, message details and a document-distribution
 * collection as public fields; its Boolean fields can be null as well as true or false, and the
 * two int fields default to 0.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.Collection;

public class RecipientDistribution_VO extends BaseVO
{
	
	public Integer parentModuleID;
	public Integer distributerUserID;
	public Integer moduleID;
	public Integer associatedModuleID;
	public Collection documentDistributionVOList;
	public Boolean checkFolderUserAccess;
	public String msgType;
	public String msgNum;
	public Boolean isLink;
	public int proxyUserId;
	public int userTypeId;
	
	
	

}
