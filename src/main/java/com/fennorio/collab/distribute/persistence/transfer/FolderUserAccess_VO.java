/*
 * Bundles user and role collections with a default folder permission as public fields with no
 * accessors.
 */
package com.fennorio.collab.distribute.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.Collection;

public class FolderUserAccess_VO extends BaseVO
{

	public Collection userList;
	
	public Collection roleList;
	
	
	public Integer defaultFolderPermission;
}
