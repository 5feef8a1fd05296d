/*
 * Carries search criteria as text values, each reachable through a getter and setter that simply
 * return or assign it, and most also as public fields. Apart from notificationLinkTypeId every
 * value is a String, so dates, counts, ids and flags arrive unparsed and any conversion falls to
 * the code that reads them. Unset Strings stay null and the int stays 0, so readers must treat
 * null as absent rather than empty.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

public class SearchParamValuesVO extends BaseVO
{
	/**
	 * Public fields like this one can be written directly or through the setter with the same
	 * result, since every setter here only assigns.
	 */
	public String publishers;
	public String actionassigners;
	public String recepients;
	public String actionStatus;
	public String workPackages;
	public String drawingseries;
	public String documentstatus;
	public String recipientaction;
	public String viewedByRecepient;
	public String filename;
	public String description;
	public String viewedby;
	/**
	 * The two dates are plain strings with no format check, and nothing here ensures fromDate
	 * comes before toDate.
	 */
	public String fromDate;
	public String toDate;
	public String revision;
	/**
	 * These three flags are kept as strings, so which text counts as set is decided by whoever
	 * reads them.
	 */
	public String inactive;
	public String subfolders;
	public String links;
	public String documentmenuid;
	/**
	 * Folder id kept as a String, not a number; a non-numeric value is stored unchanged.
	 */
	public String folderIdToUseInSearch;
	public String purposeofissue;
	public String docref;
	public String placeholderDoc;
	public String assocforms;
	public String assocformsName;
	public String attachedfiles;
	public String commentread;
	public String comments;
	public String commentTitle;
	public String commentContent;
	public String commentCreator;
	public String commentRecipient;
	public String is_private;
	/**
	 * userID, projectID and orgID are Strings too, so comparing them with int ids needs a parse by
	 * the caller.
	 */
	public String userID;
	public String projectID;
	public String orgID;
	public String searchType;
	/**
	 * Private, unlike most fields here, so these two values can only be reached through their
	 * accessors.
	 */
	private String selectedActionAtPHP;
	private String contentQueryString;
	/**
	 * Page size is a String and is not parsed here.
	 */
	public String recPerPage;

	public String sortFiledName;
	public String sortOrder;
	/**
	 * The only int field, so it reads as 0 rather than null when never set.
	 */
	public int notificationLinkTypeId;

	/**
	 * These five private fields each hold one String, so one object carries at most a single set
	 * of these values; they are reachable only through their accessors further down.
	 */
	private String caName;
	private String caOperator;
	private String caValue;
	private String caOther;
	private String caInputType;
	public int getNotificationLinkTypeId() {
		return notificationLinkTypeId;
	}
	public void setNotificationLinkTypeId(int notificationLinkTypeId) {
		this.notificationLinkTypeId = notificationLinkTypeId;
	}
	public String getOrgID() {
		return orgID;
	}
	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * The project accessors are split by the folder accessors; their order in the class has no
	 * effect.
	 */
	public String getProjectID() {
		return projectID;
	}
	public String getFolderIdToUseInSearch() {
		return folderIdToUseInSearch;
	}
	public void setFolderIdToUseInSearch(String folderIdToUseInSearch) {
		this.folderIdToUseInSearch = folderIdToUseInSearch;
	}
	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}
	public String getPublishers() {
		return publishers;
	}
	public void setPublishers(String publishers) {
		this.publishers = publishers;
	}
	public String getActionassigners() {
		return actionassigners;
	}
	public void setActionassigners(String actionassigners) {
		this.actionassigners = actionassigners;
	}
	public String getRecepients() {
		return recepients;
	}
	public void setRecepients(String recepients) {
		this.recepients = recepients;
	}
	public String getActionStatus() {
		return actionStatus;
	}
	public void setActionStatus(String actionStatus) {
		this.actionStatus = actionStatus;
	}
	public String getWorkPackages() {
		return workPackages;
	}
	public void setWorkPackages(String workPackages) {
		this.workPackages = workPackages;
	}
	public String getDrawingseries() {
		return drawingseries;
	}
	public void setDrawingseries(String drawingseries) {
		this.drawingseries = drawingseries;
	}
	public String getDocumentstatus() {
		return documentstatus;
	}
	public void setDocumentstatus(String documentstatus) {
		this.documentstatus = documentstatus;
	}
	public String getRecipientaction() {
		return recipientaction;
	}
	public void setRecipientaction(String recipientaction) {
		this.recipientaction = recipientaction;
	}
	public String getViewedByRecepient() {
		return viewedByRecepient;
	}
	public void setViewedByRecepient(String viewedByRecepient) {
		this.viewedByRecepient = viewedByRecepient;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getViewedby() {
		return viewedby;
	}
	public void setViewedby(String viewedby) {
		this.viewedby = viewedby;
	}
	/**
	 * Returned exactly as stored, with no date parsing.
	 */
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	public String getRevision() {
		return revision;
	}
	public void setRevision(String revision) {
		this.revision = revision;
	}
	public String getInactive() {
		return inactive;
	}
	public void setInactive(String inactive) {
		this.inactive = inactive;
	}
	public String getSubfolders() {
		return subfolders;
	}
	public void setSubfolders(String subfolders) {
		this.subfolders = subfolders;
	}
	public String getLinks() {
		return links;
	}
	public void setLinks(String links) {
		this.links = links;
	}
	public String getDocumentmenuid() {
		return documentmenuid;
	}
	public void setDocumentmenuid(String documentmenuid) {
		this.documentmenuid = documentmenuid;
	}
	public String getPurposeofissue() {
		return purposeofissue;
	}
	public void setPurposeofissue(String purposeofissue) {
		this.purposeofissue = purposeofissue;
	}
	public String getDocref() {
		return docref;
	}
	public void setDocref(String docref) {
		this.docref = docref;
	}
	public String getPlaceholderDoc() {
		return placeholderDoc;
	}
	public void setPlaceholderDoc(String placeholderDoc) {
		this.placeholderDoc = placeholderDoc;
	}
	public String getAssocforms() {
		return assocforms;
	}
	public void setAssocforms(String assocforms) {
		this.assocforms = assocforms;
	}
	public String getAssocformsName() {
		return assocformsName;
	}
	public void setAssocformsName(String assocformsName) {
		this.assocformsName = assocformsName;
	}
	public String getAttachedfiles() {
		return attachedfiles;
	}
	public void setAttachedfiles(String attachedfiles) {
		this.attachedfiles = attachedfiles;
	}
	public String getCommentread() {
		return commentread;
	}
	public void setCommentread(String commentread) {
		this.commentread = commentread;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getCommentTitle() {
		return commentTitle;
	}
	public void setCommentTitle(String commentTitle) {
		this.commentTitle = commentTitle;
	}

	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getCommentCreator() {
		return commentCreator;
	}
	public void setCommentCreator(String commentCreator) {
		this.commentCreator = commentCreator;
	}
	public String getCommentRecipient() {
		return commentRecipient;
	}
	public void setCommentRecipient(String commentRecipient) {
		this.commentRecipient = commentRecipient;
	}
	public String getIs_private() {
		return is_private;
	}
	/**
	 * The parameter is named isPrivate, so the assignment needs no this prefix to reach the
	 * is_private field.
	 */
	public void setIs_private(String isPrivate) {
		is_private = isPrivate;
	}

	public String getSelectedActionAtPHP() {
		return selectedActionAtPHP;
	}
	public void setSelectedActionAtPHP(String selectedActionAtPHP) {
		this.selectedActionAtPHP = selectedActionAtPHP;
	}
	/**
	 * Stored and returned verbatim; no escaping or splitting happens here.
	 */
	public String getContentQueryString() {
		return contentQueryString;
	}
	public void setContentQueryString(String contentQueryString) {
		this.contentQueryString = contentQueryString;
	}
	/**
	 * Returns the raw text; callers needing a count must convert it and handle null or non-numeric
	 * values.
	 */
	public String getRecPerPage() {
		return recPerPage;
	}
	public void setRecPerPage(String recPerPage) {
		this.recPerPage = recPerPage;
	}
	/**
	 * Sort field name and order are free text with no check against allowed columns or directions.
	 */
	public String getSortFiledName() {
		return sortFiledName;
	}
	public void setSortFiledName(String sortFiledName) {
		this.sortFiledName = sortFiledName;
	}
	public String getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Like the other accessors, these return null until the matching setter has run.
	 */
	public String getCaName() {
		return caName;
	}
	public void setCaName(String caName) {
		this.caName = caName;
	}
	public String getCaOperator() {
		return caOperator;
	}
	public void setCaOperator(String caOperator) {
		this.caOperator = caOperator;
	}
	public String getCaValue() {
		return caValue;
	}
	public void setCaValue(String caValue) {
		this.caValue = caValue;
	}
	public String getCaOther() {
		return caOther;
	}
	public void setCaOther(String caOther) {
		this.caOther = caOther;
	}
	public String getCaInputType() {
		return caInputType;
	}
	/**
	 * Assigns without trimming, so any surrounding whitespace in the input type is kept.
	 */
	public void setCaInputType(String caInputType) {
		this.caInputType = caInputType;
	}
}
