/*
 * Carries the data for one uploaded document revision as a mutable bean. It holds identifiers,
 * title and status values, zip and file paths, model and workset values, check-out state, custom
 * attributes and search permission data. Most fields are public and also have plain getters and
 * setters, so direct field access and accessor calls read and write the same storage with no
 * checks. The one computed method, getDocFileName, builds a stored file name from revisionId and
 * the extension of uploadFilename, and it overwrites uploadFilename as it goes.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionCommit_TO;
import com.fennorio.common.vo.SolrPermissionsVO;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ThinUploadDocVO extends BaseVO {
	public String documentRef;
	public String revision;
	public String documentTitle;
	public int purposeOfIssueId;
	/**
	 * The explicit null is the same as the default for a String field, so the purpose name stays
	 * null until it is set, whatever purposeOfIssueId holds.
	 */
	public String purposeOfIssue = null;
	public int statusId;
	public String status;
	public String revisionNotes;
	public String zipFilePath;
	public String zipFileName;
	public int drawingSeriesId;
	public String paperSize;
	public String scale;
	public String workpackageIds;
	public String zipFileExt;
	public String tempZipFileName;
	public String tempZipFilePath;
	public int authourUserId;
	public int projectId;
	public int folderId;
	public int distLaterId;
	public int tempId;
	public Timestamp actionDueDate;
	public boolean hasAttachment;
	public int revisionId;
	public String filename;
	public String filetype;
	public int proxyUserId;
	public int userTypeId;
	public String uploadFilename;
	public int docId;
	public int revCounter;
	public boolean isNew;
	public boolean isFile;
	public String actualZipFileName;
	public boolean isDrawing;
	public long fileSize;
	public int bimModelId;
	public boolean isCheckIn;
	public String remarks;
	public Timestamp revisionDistributionDate;
	public String fileSysLocation;
	public String publishReportXml;
	public String childDBSource;
	public int mergeLevel;
	public String uniqueueId;
	public int amsServerId;
	public int worksetId;
	public int worksetTypeId;
	public String ifcValidationMsg;
	public String modelTreeXmlPath;
	public int bimIssueNumber;
	public String hsfChecksum;
	/**
	 * These five xref fields have no getters or setters, so JavaBeans-based copying or binding
	 * that works through accessors will not see them; code reaches them only as public fields.
	 */
	public boolean hasxRef=false;
	public boolean isxRef=false;
    public String xRefParentRevIds;
    public String updateXrefParentFiles;
    public String xrefParentFile;
    public int bimIssueNumberModel;
	public int msgId;
	public String checkOutUserId;
	public boolean checkOutStatus;
	public SolrPermissionsVO solrACL;
	
	
	/**
	 * The check-out user id is held as a String, unlike the int user ids elsewhere in this class,
	 * so callers convert it themselves.
	 */
	public String getCheckOutUserId() {
		return checkOutUserId;
	}
	public void setCheckOutUserId(String checkOutUserId) {
		this.checkOutUserId = checkOutUserId;
	}
	public boolean isCheckOutStatus() {
		return checkOutStatus;
	}
	public void setCheckOutStatus(boolean checkOutStatus) {
		this.checkOutStatus = checkOutStatus;
	}
	
	/**
	 * Starts as an empty ArrayList, so callers can add attributes without a null check. It has no
	 * accessors and is reached only as a public field.
	 */
	public List<CustomAttributeVO> customAttributes = new ArrayList<CustomAttributeVO>();
	/**
	 * The only private flag among the early fields; it starts false and is read and written only
	 * through isSolrUpdate and setSolrUpdate near the end of the class.
	 */
	private boolean isSolrUpdate = false;
	public long zipFileSize;
	public int documentTypeId;
	public int attachmentCounter;
	public boolean isPrivateRevision;
	
	public int getWorksetId() {
		return worksetId;
	}
	public void setWorksetId(int worksetId) {
		this.worksetId = worksetId;
	}
	public int getWorksetTypeId() {
		return worksetTypeId;
	}
	public void setWorksetTypeId(int worksetTypeId) {
		this.worksetTypeId = worksetTypeId;
	}
	/**
	 * Returns revisionId followed by the extension of uploadFilename, and replaces uploadFilename
	 * with its bare name as a side effect, so a later getUploadFilename returns the stripped name.
	 * A null uploadFilename throws NullPointerException at the first check.
	 */
	public String getDocFileName(){
		// Only names that begin with "/./" are rewritten to an M: drive path and have their
		// slashes converted. All other names go straight to the directory stripping below.
		if(uploadFilename.startsWith("/./")){
			// replaceAll reads "/./" as a regular expression in which the dot matches any single
			// character, so every slash, character, slash run is replaced with "M:/". Example:
			// "/./uploads/plan.dwg" becomes "M:/uploads/plan.dwg".
			uploadFilename = uploadFilename.replaceAll("/./", "M:/");
			uploadFilename = uploadFilename.replace('/', File.separatorChar);
		}
		if(uploadFilename.lastIndexOf(File.separatorChar) >-1){
			uploadFilename = uploadFilename.substring(uploadFilename.lastIndexOf(File.separatorChar)+1);
		}
		// The stored name is built from the numeric revision id and not from the uploaded name.
		// With revisionId 42 it starts as "42".
		String fileName = new Integer(revisionId).toString();

		// Appends everything from the last dot onward, so "plan.dwg" gives "42.dwg" and
		// "site.tar.gz" gives "42.gz". A name with no dot gives just "42".
		if(uploadFilename.lastIndexOf(".") > -1){
			fileName += uploadFilename.substring(uploadFilename.lastIndexOf("."));
		}
		return fileName;
	}
	public String getDocumentRef() {
		return documentRef;
	}
	public void setDocumentRef(String documentRef) {
		this.documentRef = documentRef;
	}
	public String getRevision() {
		return revision;
	}
	public void setRevision(String revision) {
		this.revision = revision;
	}
	public String getDocumentTitle() {
		return documentTitle;
	}
	public void setDocumentTitle(String documentTitle) {
		this.documentTitle = documentTitle;
	}
	public int getPurposeOfIssueId() {
		return purposeOfIssueId;
	}
	public void setPurposeOfIssueId(int purposeOfIssueId) {
		this.purposeOfIssueId = purposeOfIssueId;
	}
	public String getPurposeOfIssue() {
		return purposeOfIssue;
	}
	public void setPurposeOfIssue(String purposeOfIssue) {
		this.purposeOfIssue = purposeOfIssue;
	}
	public int getStatusId() {
		return statusId;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRevisionNotes() {
		return revisionNotes;
	}
	public void setRevisionNotes(String revisionNotes) {
		this.revisionNotes = revisionNotes;
	}
	public String getZipFilePath() {
		return zipFilePath;
	}
	public void setZipFilePath(String zipFilePath) {
		this.zipFilePath = zipFilePath;
	}
	public String getZipFileName() {
		return zipFileName;
	}
	public void setZipFileName(String zipFileName) {
		this.zipFileName = zipFileName;
	}
	public int getDrawingSeriesId() {
		return drawingSeriesId;
	}
	public void setDrawingSeriesId(int drawingSeriesId) {
		this.drawingSeriesId = drawingSeriesId;
	}
	public String getPaperSize() {
		return paperSize;
	}
	public void setPaperSize(String paperSize) {
		this.paperSize = paperSize;
	}
	public String getScale() {
		return scale;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public String getWorkpackageIds() {
		return workpackageIds;
	}
	public void setWorkpackageIds(String workpackageIds) {
		this.workpackageIds = workpackageIds;
	}
	public String getZipFileExt() {
		return zipFileExt;
	}
	public void setZipFileExt(String zipFileExt) {
		this.zipFileExt = zipFileExt;
	}
	public String getTempZipFileName() {
		return tempZipFileName;
	}
	public void setTempZipFileName(String tempZipFileName) {
		this.tempZipFileName = tempZipFileName;
	}
	public String getTempZipFilePath() {
		return tempZipFilePath;
	}
	public void setTempZipFilePath(String tempZipFilePath) {
		this.tempZipFilePath = tempZipFilePath;
	}
	public int getAuthourUserId() {
		return authourUserId;
	}
	public void setAuthourUserId(int authourUserId) {
		this.authourUserId = authourUserId;
	}
	public int getProjectId() {
		return projectId;
	}
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	public int getFolderId() {
		return folderId;
	}
	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}
	public int getDistLaterId() {
		return distLaterId;
	}
	public void setDistLaterId(int distLaterId) {
		this.distLaterId = distLaterId;
	}
	public int getTempId() {
		return tempId;
	}
	public void setTempId(int tempId) {
		this.tempId = tempId;
	}
	public Timestamp getActionDueDate() {
		return actionDueDate;
	}
	public void setActionDueDate(Timestamp actionDueDate) {
		this.actionDueDate = actionDueDate;
	}
	/**
	 * isHasAttachment keeps the has prefix, so JavaBeans introspection names this property
	 * hasAttachment.
	 */
	public boolean isHasAttachment() {
		return hasAttachment;
	}
	public void setHasAttachment(boolean hasAttachment) {
		this.hasAttachment = hasAttachment;
	}
	public int getRevisionId() {
		return revisionId;
	}
	public void setRevisionId(int revisionId) {
		this.revisionId = revisionId;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFiletype() {
		return filetype;
	}
	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}
	public int getProxyUserId() {
		return proxyUserId;
	}
	public void setProxyUserId(int proxyUserId) {
		this.proxyUserId = proxyUserId;
	}
	public int getUserTypeId() {
		return userTypeId;
	}
	public void setUserTypeId(int userTypeId) {
		this.userTypeId = userTypeId;
	}
	public String getUploadFilename() {
		return uploadFilename;
	}
	public void setUploadFilename(String uploadFilename) {
		this.uploadFilename = uploadFilename;
	}
	public int getDocId() {
		return docId;
	}
	public void setDocId(int docId) {
		this.docId = docId;
	}
	public int getRevCounter() {
		return revCounter;
	}
	public void setRevCounter(int revCounter) {
		this.revCounter = revCounter;
	}
	/**
	 * isNew/setNew, isFile/setFile, isDrawing/setDrawing, isCheckIn/setCheckIn and
	 * isPrivateRevision/setPrivateRevision drop the field's "is" prefix. JavaBeans introspection
	 * therefore names these properties new, file, drawing, checkIn and privateRevision, not after
	 * the fields themselves.
	 */
	public boolean isNew() {
		return isNew;
	}
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	public boolean isFile() {
		return isFile;
	}
	public void setFile(boolean isFile) {
		this.isFile = isFile;
	}
	public String getActualZipFileName() {
		return actualZipFileName;
	}
	public void setActualZipFileName(String actualZipFileName) {
		this.actualZipFileName = actualZipFileName;
	}
	public boolean isDrawing() {
		return isDrawing;
	}
	public void setDrawing(boolean isDrawing) {
		this.isDrawing = isDrawing;
	}
	public long getFileSize() {
		return fileSize;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public int getBimModelId() {
		return bimModelId;
	}
	public void setBimModelId(int bimModelId) {
		this.bimModelId = bimModelId;
	}
	public boolean isCheckIn() {
		return isCheckIn;
	}
	public void setCheckIn(boolean isCheckIn) {
		this.isCheckIn = isCheckIn;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public Timestamp getRevisionDistributionDate() {
		return revisionDistributionDate;
	}
	public void setRevisionDistributionDate(Timestamp revisionDistributionDate) {
		this.revisionDistributionDate = revisionDistributionDate;
	}
	
	public String getFileSysLocation() {
		return fileSysLocation;
	}
	public void setFileSysLocation(String fileSysLocation) {
		this.fileSysLocation = fileSysLocation;
	}
	
	public long getZipFileSize() {
		return zipFileSize;
	}
	public void setZipFileSize(long zipFileSize) {
		this.zipFileSize = zipFileSize;
	}
	
	public int getDocumentTypeId() {
		return documentTypeId;
	}
	public void setDocumentTypeId(int documentTypeId) {
		this.documentTypeId = documentTypeId;
	}
	public int getAttachmentCounter() {
		return attachmentCounter;
	}
	public void setAttachmentCounter(int attachmentCounter) {
		this.attachmentCounter = attachmentCounter;
	}
	public boolean isPrivateRevision() {
		return isPrivateRevision;
	}
	public void setPrivateRevision(boolean isPrivateRevision) {
		this.isPrivateRevision = isPrivateRevision;
	}
	public String getPublishReportXml() {
		return publishReportXml;
	}
	public void setPublishReportXml(String publishReportXml) {
		this.publishReportXml = publishReportXml;
	}
	public String getChildDBSource() {
		return childDBSource;
	}
	public void setChildDBSource(String childDBSource) {
		this.childDBSource = childDBSource;
	}
	public int getMergeLevel() {
		return mergeLevel;
	}
	public void setMergeLevel(int mergeLevel) {
		this.mergeLevel = mergeLevel;
	}
	public String getUniqueueId() {
		return uniqueueId;
	}
	public void setUniqueueId(String uniqueueId) {
		this.uniqueueId = uniqueueId;
	}
	public int getAmsServerId() {
		return amsServerId;
	}
	public void setAmsServerId(int amsServerId) {
		this.amsServerId = amsServerId;
	}
	public String getIfcValidationMsg() {
		return ifcValidationMsg;
	}
	public void setIfcValidationMsg(String ifcValidationMsg) {
		this.ifcValidationMsg = ifcValidationMsg;
	}
	
	public String getModelTreeXmlPath() {
		return modelTreeXmlPath;
	}
	public void setModelTreeXmlPath(String modelTreeXmlPath) {
		this.modelTreeXmlPath = modelTreeXmlPath;
	}
	public int getBimIssueNumber() {
		return bimIssueNumber;
	}
	public void setBimIssueNumber(int bimIssueNumber) {
		this.bimIssueNumber = bimIssueNumber;
	}
	public String getHsfChecksum() {
		return hsfChecksum;
	}
	public void setHsfChecksum(String hsfChecksum) {
		this.hsfChecksum = hsfChecksum;
	}
	public int getBimIssueNumberModel() {
		return bimIssueNumberModel;
	}
	public void setBimIssueNumberModel(int bimIssueNumberModel) {
		this.bimIssueNumberModel = bimIssueNumberModel;
	}
	public int getMsgId() {
		return msgId;
	}
	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}
	/**
	 * dcTO and adminUserList are private with no initializer, so both getters return null until
	 * the matching setter runs. setAdminUserList stores the caller's list reference as given, so
	 * later changes made through either reference are seen by both.
	 */
	private DistributionCommit_TO dcTO;
	private List<Integer> adminUserList;
	
	public DistributionCommit_TO getDcTO() {
		return dcTO;
	}
	public void setDcTO(DistributionCommit_TO dcTO) {
		this.dcTO = dcTO;
	}
	public List<Integer> getAdminUserList() {
		return adminUserList;
	}
	public void setAdminUserList(List<Integer> adminUserList) {
		this.adminUserList = adminUserList;
	}
	/**
	 * solrACL is public as well as having accessors, so a direct field write and setSolrACL both
	 * replace the same reference.
	 */
	public SolrPermissionsVO getSolrACL() {
		return solrACL;
	}
	public void setSolrACL(SolrPermissionsVO solrACL) {
		this.solrACL = solrACL;
	}
	public boolean isSolrUpdate() {
		return isSolrUpdate;
	}
	public void setSolrUpdate(boolean isSolrUpdate) {
		this.isSolrUpdate = isSolrUpdate;
	}
	
}
