/*
 * Adds a user collection to the distribution-list selection it inherits; the two collections are
 * held separately and set independently.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import java.util.Collection;

public class DistributionListPresentation_TO extends DistributionListSelection_TO
{
	private Collection userList;
	public Collection getUserList ()
	{
		return this.userList;
	}
	public void setUserList ( Collection pUserList )
	{
		this.userList = pUserList;
	}
}
