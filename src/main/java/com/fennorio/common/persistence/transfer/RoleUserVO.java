package com.fennorio.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * A user of a role, as the distribution presentation lists it.
 */
public class RoleUserVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	public Integer userID;
	public String username;
	public Integer roleID;
	public String orgName;
	public Integer user_type;
	public String fname;
	public String lname;
	public String hUserID;
}
