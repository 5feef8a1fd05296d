/*
 * Describes one folder node of a project tree through public mutable fields, holding its children
 * either in the untyped child_folders list or in the typed list below.
 */
package com.fennorio.dms.bizlogic.persist;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class FolderTreeVO extends BaseVO {

	public String folder_title;

	public boolean isPublic,isFavourite;// true =public, false=private

	public boolean hasSubFolder;// true, if subfolder exists

	public int projectId,folderId;
	
	public String hfolderId;

	public int permission_value;

	public int folderPublishPrivateRevPref;

	public ArrayList child_folders;

	public String baseFilePath;

	public String folderPath;
	
	public int isActive;
	
	public String sysLocation;
	
	public Integer clonedFolderId;
	
	/**
	 * Starts empty, unlike child_folders, which stays null until assigned.
	 */
	public List<FolderTreeVO> childfolderTreeVOList=new ArrayList<FolderTreeVO>();
}
