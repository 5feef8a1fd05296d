/*
 * Carries a revision's attributes as public fields with no methods, so callers read and write them
 * directly and no value is checked or derived here.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;
import java.util.Map;

public class RevisionAttributeVO extends BaseVO{
	public int revisionId;
	public int documentId;
	public int drawingSeriesId;
	public String paperSize;
	public String scale;
	public String workpackageIds;
	public String revisionNotes;
	public String docRef;
	public String documentTitle;
	public String status;
	public String purposeOfIssue;
	public String revision;
	public String drawingSeriesName;
	public int docId ;
	public String filename;
	public String publisherOrgName;
	/**
	 * Boxed Long, so unlike the int fields it may be null, and unboxing it then throws
	 * NullPointerException.
	 */
	public Long revisionSize ;
	public int publisherUserId;
	public String publisherUserName;
	public int documentTypeId;
	public int revision_counter;
	public String publishDate;
	public String revisionNum;
	public int folderId;
	public String folderPath;
	public String documentType;
	public int projectId;
	public boolean success;
	public boolean is_document_active;
	public boolean is_entire_document_active;
	public String filetype;
	/**
	 * Raw ArrayList, so elements come back as Object and need a cast.
	 */
	public ArrayList workpackageVOs;
	public int userTypeId;
	public boolean isLink;
	public String reportBlankCol;
	/**
	 * Stored as its own String; nothing here keeps it in step with revisionSize.
	 */
	public String revisionSize_report;

	public int bimModelId;
	public Map customAttributeMap;//use to store document custom attributes
}
