package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * VO class for the type of user groupings
 *
 */
public class UserGroupingType_VO extends BaseVO
{
	/**
	 * Public fields with no accessors; an id that was never set is null.
	 */
	public Integer userGroupingTypeID;
	public String userGroupingTypeName;
}
