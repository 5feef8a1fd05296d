/*
 * Gathers the result of an upload: a numeric status and its name, links, hashed ids, an error
 * message, publish report XML, a merge status, sets of succeeded and failed items, and a file map.
 * The add methods append to successList and failList. The set methods replace a whole collection,
 * so later adds go into whatever set was last supplied. The collections use raw HashSet and
 * HashMap types, so nothing checks their element types.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.HashMap;
import java.util.HashSet;

public class UploadStatusVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	/**
	 * status starts at 0 instead of null, so getStatus returns a usable Integer before any
	 * setStatus call.
	 */
	private Integer status = new Integer(0);
	private String statusName;
	private String docLink;
	private String hashedRevId;
	private String hashedDocId;
	private String uniqueId;
	private String errorMessage;
	private String[] publishReportXml;
	
	
	public String getHashedDocId() {
		return hashedDocId;
	}
	public void setHashedDocId(String hashedDocId) {
		this.hashedDocId = hashedDocId;
	}
	public String getHashedRevId() {
		return hashedRevId;
	}
	public void setHashedRevId(String hashedRevId) {
		this.hashedRevId = hashedRevId;
	}
	
	/**
	 * Both sets and the map start empty, with capacity 0 only sizing the first table, so the add
	 * methods work without an earlier setter. If a setter passes null, later adds throw
	 * NullPointerException.
	 */
	private HashSet successList = new HashSet(0);
	private HashSet failList = new HashSet(0);
	private HashMap uploadFileMap = new HashMap(0);
	private int collabServerId;
	private String uploadFileName;
	private int readMergeStatus;
	public String getUploadFileName() {
		return uploadFileName;
	}
	public void setUploadFileName(String uploadFileName) {
		this.uploadFileName = uploadFileName;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public HashSet getSuccessList() {
		return successList;
	}
	public void setSuccessList(HashSet successList) {
		this.successList = successList;
	}
	public HashSet getFailList() {
		return failList;
	}
	public void setFailList(HashSet failList) {
		this.failList = failList;
	}
	public void addToSuccessList(ThinUploadDocVO thinUploadDocVO){
		this.successList.add(thinUploadDocVO);
	}
	public void addToFailList(ThinUploadDocVO thinUploadDocVO){
		this.failList.add(thinUploadDocVO);
	}
	public void addAllToSuccessList(HashSet thinUploadDocVOSet){
		this.successList.addAll(thinUploadDocVOSet);
	}
	/**
	 * Because the sets are raw, this method accepts elements of any type, so the fail list can mix
	 * the ThinUploadDocVO objects added by addToFailList with whatever this set holds.
	 */
	public void addAllToFailList(HashSet fileNameSet){
		this.failList.addAll(fileNameSet);
	}
	public HashMap getUploadFileMap() {
		return uploadFileMap;
	}
	public void setUploadFileMap(HashMap uploadFileMap) {
		this.uploadFileMap = uploadFileMap;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getDocLink() {
		return docLink;
	}
	public void setDocLink(String docLink) {
		this.docLink = docLink;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String[] getPublishReportXml() {
		return publishReportXml;
	}
	public void setPublishReportXml(String[] publishReportXml) {
		this.publishReportXml = publishReportXml;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId =  uniqueId;
	}
	public String getUniqueId() {
		return uniqueId;
	}
	public int getCollabServerId() {
		return collabServerId;
	}
	public void setCollabServerId(int collabServerId) {
		this.collabServerId = collabServerId;
	}
	/**
	 * The accessor pair is spelled getreadMergeStatus and setreadMergeStatus, so callers must use
	 * that exact spelling; JavaBeans introspection still names the property readMergeStatus.
	 */
	public int getreadMergeStatus() {
		return readMergeStatus;
	}
	public void setreadMergeStatus(int getMergeStatus) {
		this.readMergeStatus = getMergeStatus;
	}
	
}
