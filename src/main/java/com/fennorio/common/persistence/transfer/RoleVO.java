package com.fennorio.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * A role of the distribution presentation.
 */
public class RoleVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	public String roleName;
	public Integer roleID;
}
