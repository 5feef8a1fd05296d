package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * (H) Corresponds to the table dm_work_packages.
 */
public class DmWorkpackageVO extends BaseVO {

	/**
	 * An int, so an id that was never set reads as 0.
	 */
	public int workpackage_id;

	public String workpackage_name;

	public String description;

}
