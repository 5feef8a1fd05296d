package com.fennorio.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * An organisation of the distribution presentation.
 */
public class OrgVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	public String orgName;
	public Integer orgID;
}
