package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

/**
 * (H) Holds values of document's revisions.
 * 
 * @see DocInfoCommonVO
 */
public class DocInfoRevisionVO extends BaseVO {

	/**
	 * @required
	 */
	public ArrayList docInfoRevisionDetailsVO;
}
