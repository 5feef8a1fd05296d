/*
 * Holds one document revision row as public fields with no methods, so callers read and write the
 * fields directly. Its names use snake_case, unlike ThinUploadDocVO, and isFilePlaceHolder is an
 * int while is_link is a boolean.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.sql.Timestamp;

public class UploadDocVO extends BaseVO {
	public int revision_id;
	public int doc_id;
	public String file_name;
	public String file_desc;
	public String status_name;
	public int status_id;
	public int issue_number;
	public String rev_num;
	public String ext;
	public boolean hasxRefs;
	public String doc_ref;
	public int isFilePlaceHolder;
	public boolean is_link;
	public int linked_rev_id;
	public String link_type;
	public int link_type_id;
	public String folderPath;
	public int folderID;
	public int documentTypeId;
	public Timestamp revision_date;
	public String revision_date_string;
	public boolean is_document_active;
	public boolean is_entire_document_active;
}
