package com.fennorio.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * A user of an organisation, as the distribution presentation lists it.
 */
public class UserVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	public Integer userID;
	public String username;
	public Integer orgID;
	public String orgName;
	public Integer user_type;
	public String fname;
	public String lname;
	public String hUserID;
}
