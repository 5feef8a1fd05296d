package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;
import com.fennorio.collab.distribute.persistence.transfer.RecipientSelection_VO;

/**
 * This class presents a external recipient tree entry
 * A tree entry is normally presented as a
 * combinattion of uer name and organizatin name.
 * This class is being used in the management of tree
 * in advanced distribution .Ther is an attribute of
 * 	RecipientSelection_VO to hold the selection information.
 */
public class ExtRecipientPresentation_VO extends BaseVO
{
	/**
	 * This attribute is for holding the first name.
	 */
	public String fname;

	/**
	 * This attribute is for holding the last name.
	 */
	public String lname;

	/**
	 * This attribute is for holding the organization name.
	 */
	public String userOrgName;

	/**
	 * This attribute is for holding the action name.
	 */
	public String actionName;

	/**
	 * This attribute is for holding the recipient selection
	 * information.
	 */
	public RecipientSelection_VO rsVO;
}
