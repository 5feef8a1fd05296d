package com.fennorio.dms.bizlogic.persist;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * Every field is public and also has an accessor with no checks, so writes through either route
 * reach the same field. Boxed fields (Integer, Boolean) start as null. Primitives start at 0 or
 * false.
 */
public class RevisionVO extends BaseVO {

	/**
	 * Null until set. Unboxing it into an int throws NullPointerException.
	 */
	public Integer revision_id;

	public String revision_urn;

	/**
	 * A String, so revision numbers compare as text: "10" sorts before "9".
	 */
	public String revision_num;

	/**
	 * Dates are kept as String. No format is checked here.
	 */
	public String revision_date;

	public String description;

	/**
	 * This and filesize both hold a size as a long. Each is set on its own, and neither is derived
	 * from the other.
	 */
	public long revision_size;

	public Integer doc_id;

	public String filename;

	public String afilename;

	public String sys_location;

	public String title;

	public String date_posted;

	public String filetype;
	
	public String filetype_report;
	/* This flag will be set true if this revision has xrefs */
	public Boolean hasXrefs;
	/* Folder Id of this revision */
	public Integer folder_id;
	/* This flag will be true if it is link revision */
	public boolean is_link;

	/* This flag will be true if it is xref revision */
	public boolean is_xRef;
	/* Revision id of the link revision if this revision is a link revision */
	public Integer link_revisionId;

	/* Revision id of the parent xref revision if this revision is a xref */
	public Integer parent_revision_id;
	/* Zip file name in case of Zip file of a model */
	public String zip_file_name;
	/* Zip file path in case of Zip file of a model */
	public String zip_file_path;
	/* Revision counter of this revision */
	public Integer revision_counter;
	/* Folder path of this revision */
	public String filefolderpath;
	
	/**
	 * An int here, while parent_project_id is a String, so comparing the two needs a conversion.
	 */
	public int projectId;
	
	public String file_sys_location;

	public String parent_project_id;

	public String parentFilename;

	/**
	 * An int, so an unset level reads as 0.
	 */
	public int nodeLevel;

	public String xrefImmParent;

	/**
	 * A String, although revision_id and the other revision ids are Integer.
	 */
	public String immParentRevId;

	public long filesize;

	public String updateXrefParentFiles;

	public String publishedBy;

	public String xRefParentAndImmParent;
	
	/**
	 * 0 until set. Any int is accepted.
	 */
	public int folder_permission_value;
	
	/**
	 * Free text, not checked against any fixed set here.
	 */
	public String status;
	
	public String workSetName;
	
	public boolean hasOnlineViewerSupport;

	public String getPublishedBy() {
		return publishedBy;
	}

	public void setPublishedBy(String publishedBy) {
		this.publishedBy = publishedBy;
	}

	/**
	 * The lowercase x keeps the JavaBeans property name as xRefParentAndImmParent.
	 * getXRefParentAndImmParent would give XRefParentAndImmParent, because a name starting with
	 * two capitals is not decapitalised.
	 */
	public String getxRefParentAndImmParent() {
		return xRefParentAndImmParent;
	}

	public void setxRefParentAndImmParent(String xRefParentAndImmParent) {
		this.xRefParentAndImmParent = xRefParentAndImmParent;
	}

	public String getUpdateXrefParentFiles() {
		return updateXrefParentFiles;
	}

	public void setUpdateXrefParentFiles(String updateXrefParentFiles) {
		this.updateXrefParentFiles = updateXrefParentFiles;
	}

	public long getFilesize() {
		return filesize;
	}

	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	public String getXrefImmParent() {
		return xrefImmParent;
	}

	public void setXrefImmParent(String xrefImmParent) {
		this.xrefImmParent = xrefImmParent;
	}

	public int getNodeLevel() {
		return nodeLevel;
	}

	public void setNodeLevel(int nodeLevel) {
		this.nodeLevel = nodeLevel;
	}

	public String getParentFilename() {
		return parentFilename;
	}

	public void setParentFilename(String parentFilename) {
		this.parentFilename = parentFilename;
	}

	public String getImmParentRevId() {
		return immParentRevId;
	}

	public void setImmParentRevId(String immParentRevId) {
		this.immParentRevId = immParentRevId;
	}

	public Integer getFolder_id() {
		return folder_id;
	}

	public void setFolder_id(Integer folder_id) {
		this.folder_id = folder_id;
	}

	public Integer getRevision_id() {
		return revision_id;
	}

	public void setRevision_id(Integer revision_id) {
		this.revision_id = revision_id;
	}

	public String getRevision_urn() {
		return revision_urn;
	}

	public void setRevision_urn(String revision_urn) {
		this.revision_urn = revision_urn;
	}

	public String getRevision_num() {
		return revision_num;
	}

	public void setRevision_num(String revision_num) {
		this.revision_num = revision_num;
	}

	public String getRevision_date() {
		return revision_date;
	}

	public void setRevision_date(String revision_date) {
		this.revision_date = revision_date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getRevision_size() {
		return revision_size;
	}

	public void setRevision_size(long revision_size) {
		this.revision_size = revision_size;
	}

	public Integer getDoc_id() {
		return doc_id;
	}

	public void setDoc_id(Integer doc_id) {
		this.doc_id = doc_id;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getAfilename() {
		return afilename;
	}

	public void setAfilename(String afilename) {
		this.afilename = afilename;
	}

	public String getSys_location() {
		return sys_location;
	}

	public void setSys_location(String sys_location) {
		this.sys_location = sys_location;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate_posted() {
		return date_posted;
	}

	public void setDate_posted(String date_posted) {
		this.date_posted = date_posted;
	}

	public String getFiletype() {
		return filetype;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public String getFiletype_report() {
		return filetype_report;
	}

	public void setFiletype_report(String filetype_report) {
		this.filetype_report = filetype_report;
	}

	/**
	 * @return the hasXrefs
	 */
	public Boolean getHasXrefs() {
		// Boolean rather than boolean, so null can mean the flag was never set. The get prefix
		// follows JavaBeans, which accepts is only for primitive boolean.
		return this.hasXrefs;
	}

	/**
	 * @param hasXrefs
	 *            the hasXrefs to set
	 */
	public void setHasXrefs(Boolean hasXrefs) {
		this.hasXrefs = hasXrefs;
	}

	/**
	 * @return the is_link
	 */
	public boolean isIs_link() {
		// Accessor names follow the field names, giving property names is_link and is_xRef.
		// Renaming a field changes them.
		return this.is_link;
	}

	/**
	 * @param is_link
	 *            the is_link to set
	 */
	public void setIs_link(boolean is_link) {
		this.is_link = is_link;
	}

	/**
	 * @return the is_xRef
	 */
	public boolean isIs_xRef() {
		return this.is_xRef;
	}

	/**
	 * @param is_xRef
	 *            the is_xRef to set
	 */
	public void setIs_xRef(boolean is_xRef) {
		this.is_xRef = is_xRef;
	}

	/**
	 * @return the link_revisionId
	 */
	public Integer getLink_revisionId() {
		return this.link_revisionId;
	}

	/**
	 * @param link_revisionId
	 *            the link_revisionId to set
	 */
	public void setLink_revisionId(Integer link_revisionId) {
		this.link_revisionId = link_revisionId;
	}

	/**
	 * @return the parent_revision_id
	 */
	public Integer getParent_revision_id() {
		return this.parent_revision_id;
	}

	/**
	 * @param parent_revision_id
	 *            the parent_revision_id to set
	 */
	public void setParent_revision_id(Integer parent_revision_id) {
		this.parent_revision_id = parent_revision_id;
	}

	/**
	 * @return the zip_file_name
	 */
	public String getZip_file_name() {
		return this.zip_file_name;
	}

	/**
	 * @param zip_file_name
	 *            the zip_file_name to set
	 */
	public void setZip_file_name(String zip_file_name) {
		this.zip_file_name = zip_file_name;
	}

	/**
	 * @return the zip_file_path
	 */
	public String getZip_file_path() {
		return this.zip_file_path;
	}

	/**
	 * @param zip_file_path
	 *            the zip_file_path to set
	 */
	public void setZip_file_path(String zip_file_path) {
		this.zip_file_path = zip_file_path;
	}

	/**
	 * @return the revision_counter
	 */
	public Integer getRevision_counter() {
		return this.revision_counter;
	}

	/**
	 * @param revision_counter
	 *            the revision_counter to set
	 */
	public void setRevision_counter(Integer revision_counter) {
		this.revision_counter = revision_counter;
	}

	/**
	 * @return the filefolderpath
	 */
	public String getFilefolderpath() {
		return this.filefolderpath;
	}

	/**
	 * @param filefolderpath
	 *            the filefolderpath to set
	 */
	public void setFilefolderpath(String filefolderpath) {
		this.filefolderpath = filefolderpath;
	}
	/**
	 * Returns 0 when the project was never set.
	 */
	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	
	/**
	 * @return the file_sys_location
	 */
	public String getFile_sys_location() {
		return file_sys_location;
	}

	/**
	 * @param file_sys_location the file_sys_location to set
	 */
	public void setFile_sys_location(String file_sys_location) {
		this.file_sys_location = file_sys_location;
	}

	public String getParent_project_id() {
		return parent_project_id;
	}

	public void setParent_project_id(String parent_project_id) {
		this.parent_project_id = parent_project_id;
	}

	public int getFolder_permission_value() {
		return folder_permission_value;
	}

	public void setFolder_permission_value(int folder_permission_value) {
		this.folder_permission_value = folder_permission_value;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the workSetName
	 */
	public String getWorkSetName() {
		return workSetName;
	}

	/**
	 * @param workSetName the workSetName to set
	 */
	public void setWorkSetName(String workSetName) {
		this.workSetName = workSetName;
	}

	public boolean isHasOnlineViewerSupport() {
		return hasOnlineViewerSupport;
	}

	public void setHasOnlineViewerSupport(boolean hasOnlineViewerSupport) {
		this.hasOnlineViewerSupport = hasOnlineViewerSupport;
	}
	
}
