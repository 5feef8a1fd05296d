/*
 * Describes one workset of a BIM model: its id, name, type, owning model id, folder and revision
 * ids. Every field is public with a getter and setter that only read or assign it, and BIMModelVO
 * holds a list of these.
 */
package com.fennorio.collab.bim.shared;

import com.fennorio.base.persistence.transfer.BaseVO;

public class BIMWorksetVO extends BaseVO
{
	
	public int worksetId;
	public String worksetName;
	public int bimModelId;
	public int worksetTypeId;
	public String worksetTypeName;
	/**
	 * folderId and folderPath are set separately; nothing here keeps the path matching the id.
	 */
	public int folderId;
	/**
	 * All revision ids share one String; nothing here splits, parses or checks it.
	 */
	public String revisionIds;
	public String folderPath;

	/**
	 * @return the folderPath
	 */
	public String getFolderPath() {
		return folderPath;
	}
	/**
	 * @param folderPath the folderPath to set
	 */
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	public int getWorksetId() {
		return worksetId;
	}
	public void setWorksetId(int worksetId) {
		this.worksetId = worksetId;
	}
	public String getWorksetName() {
		return worksetName;
	}
	public void setWorksetName(String worksetName) {
		this.worksetName = worksetName;
	}
	public int getBimModelId() {
		return bimModelId;
	}
	public void setBimModelId(int bimModelId) {
		this.bimModelId = bimModelId;
	}
	public int getWorksetTypeId() {
		return worksetTypeId;
	}
	public void setWorksetTypeId(int worksetTypeId) {
		this.worksetTypeId = worksetTypeId;
	}
	public String getWorksetTypeName() {
		return worksetTypeName;
	}
	public void setWorksetTypeName(String worksetTypeName) {
		this.worksetTypeName = worksetTypeName;
	}
	public int getFolderId() {
		return folderId;
	}
	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}
	public String getRevisionIds() {
		return revisionIds;
	}
	public void setRevisionIds(String revisionIds) {
		this.revisionIds = revisionIds;
	}

}
