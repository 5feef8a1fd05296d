package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

/**
 * (H)
 * Holds the issue list and the booleans to know whether the
 * user can clear or delegate the action
 */
public class DistributeVO extends BaseVO {

	/**
	 * Raw list, so the element type is not checked. Both flags default to false, so a new instance
	 * grants neither privilege.
	 */
	public ArrayList issueVO;

	public boolean hasClearActionPrivilege;

	/**
	 * @value_100
	 */
	public boolean hasDelegateActionPrivilege;

}
