/*
 * Carries the result of checking an upload: a message code with its text, separate folder,
 * filename and doc-ref texts, and raw lists of the documents affected. Every field is private with
 * a plain getter and setter, and each setter stores the reference it is given, so later changes to
 * a passed list show through the getter. Any field not set stays null, or 0 for messageCode.
 */
package com.fennorio.dms.bizlogic.persist;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

public class UploadExceptionVO extends BaseVO {

	private String folderExceptionString;

	private String filenameExceptionString;

	private String docRefExceptionString;

	/**
	 * Pairs with exceptionString, and the two-argument constructor is the only place that sets
	 * both at once.
	 */
	private int messageCode;

	private String exceptionString;

	/**
	 * These lists are raw ArrayList, so element types are unchecked and readers must cast. This
	 * class creates none of them, so a getter returns null until its setter has run.
	 */
	private ArrayList emptyPlaceHolders;

	private ArrayList docRefs;

	private ArrayList fileNames;

	private ArrayList revNums;

	private ArrayList validExistingFileList;

	private ArrayList nonExistingFileList;

	private ArrayList checkedOutFileList;

	private ArrayList deactivatedFileList;

	private ArrayList linkedFileList;

	private ArrayList uploadedDocRefIFC;

	private ArrayList uploadedDocRefNonIFC;
	
	private ArrayList modelInactiveForPrevRivList;
	
	private ArrayList uploadedDocRefModelId;

	private ArrayList anotherRevFileList;
	
	/**
	 * Returns the stored list itself, not a copy, so edits made by the caller change this object's
	 * state.
	 */
	public ArrayList getLinkedFileList() {
		return linkedFileList;
	}

	public void setLinkedFileList(ArrayList linkedFileList) {
		this.linkedFileList = linkedFileList;
	}

	public ArrayList getDeactivatedFileList() {
		return deactivatedFileList;
	}

	public void setDeactivatedFileList(ArrayList deactivatedFileList) {
		this.deactivatedFileList = deactivatedFileList;
	}

	public ArrayList getCheckedOutFileList() {
		return checkedOutFileList;
	}

	public void setCheckedOutFileList(ArrayList checkedOutFileList) {
		this.checkedOutFileList = checkedOutFileList;
	}

	public ArrayList getValidExistingFileList() {
		return validExistingFileList;
	}

	public void setValidExistingFileList(ArrayList validExistingFileList) {
		this.validExistingFileList = validExistingFileList;
	}

	public ArrayList getNonExistingFileList() {
		return nonExistingFileList;
	}

	public void setNonExistingFileList(ArrayList nonExistingFileList) {
		this.nonExistingFileList = nonExistingFileList;
	}

	public ArrayList getFileNames() {
		return fileNames;
	}

	public void setFileNames(ArrayList fileNames) {
		this.fileNames = fileNames;
	}

	public ArrayList getRevNums() {
		return revNums;
	}

	public void setRevNums(ArrayList revNums) {
		this.revNums = revNums;
	}

	public ArrayList getDocRefs() {
		return docRefs;
	}

	public void setDocRefs(ArrayList docRefs) {
		this.docRefs = docRefs;
	}

	public ArrayList getEmptyPlaceHolders() {
		return emptyPlaceHolders;
	}

	public void setEmptyPlaceHolders(ArrayList emptyPlaceHolders) {
		this.emptyPlaceHolders = emptyPlaceHolders;
	}

	public String getExceptionString() {
		return exceptionString;
	}

	public void setExceptionString(String exceptionString) {
		this.exceptionString = exceptionString;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public String getFilenameExceptionString() {
		return filenameExceptionString;
	}

	public void setFilenameExceptionString(String filenameExceptionString) {
		this.filenameExceptionString = filenameExceptionString;
	}

	public String getDocRefExceptionString() {
		return docRefExceptionString;
	}

	public void setDocRefExceptionString(String docRefExceptionString) {
		this.docRefExceptionString = docRefExceptionString;
	}

	public String getFolderExceptionString() {
		return folderExceptionString;
	}

	public void setFolderExceptionString(String folderExceptionString) {
		this.folderExceptionString = folderExceptionString;
	}

	public ArrayList getUploadedDocRefIFC() {
		return uploadedDocRefIFC;
	}

	public void setUploadedDocRefIFC(ArrayList uploadedDocRefIFC) {
		this.uploadedDocRefIFC = uploadedDocRefIFC;
	}

	public ArrayList getUploadedDocRefNonIFC() {
		return uploadedDocRefNonIFC;
	}

	public void setUploadedDocRefNonIFC(ArrayList uploadedDocRefNonIFC) {
		this.uploadedDocRefNonIFC = uploadedDocRefNonIFC;
	}

	public ArrayList getModelInactiveForPrevRivList() {
		return modelInactiveForPrevRivList;
	}

	/**
	 * Like the other setters, this replaces the reference without a null check, so passing null
	 * clears the list.
	 */
	public void setModelInactiveForPrevRivList(
			ArrayList modelInactiveForPrevRivList) {
		this.modelInactiveForPrevRivList = modelInactiveForPrevRivList;
	}

	/**
	 * Sets only the code and its text, leaving every list and the folder, filename and doc-ref
	 * texts null; it fits the code and message pairs in ICExceptionConstants.
	 */
	public UploadExceptionVO(int messageCode, String messageText) {
		this.messageCode = messageCode;
		this.exceptionString = messageText;
	}

	/**
	 * Leaves messageCode at 0 until it is set, and 0 matches none of the 2010 to 2018 codes in
	 * ICExceptionConstants.
	 */
	public UploadExceptionVO() {

	}

	public ArrayList getUploadedDocRefModelId() {
		return uploadedDocRefModelId;
	}

	public void setUploadedDocRefModelId(ArrayList uploadedDocRefModelId) {
		this.uploadedDocRefModelId = uploadedDocRefModelId;
	}

	/**
	 * @return the anotherRevFileList
	 */
	public ArrayList getAnotherRevFileList() {
		// Stays null until setAnotherRevFileList is called, since no constructor creates this
		// list.
		return anotherRevFileList;
	}

	/**
	 * @param anotherRevFileList the anotherRevFileList to set
	 */
	public void setAnotherRevFileList(ArrayList anotherRevFileList) {
		this.anotherRevFileList = anotherRevFileList;
	}

	

}
