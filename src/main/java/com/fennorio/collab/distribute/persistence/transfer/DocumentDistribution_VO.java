/*
 * Pairs a revision id with a Boolean flag as public fields; both are null until assigned.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class DocumentDistribution_VO extends BaseVO
{
	public Integer revisionID;
	public Boolean updateActionCompleted;
	
}
