/*
 * Bundles two raw ArrayLists and file-related values as public fields with no methods, so callers
 * set and read them directly.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

public class SingleWPVO extends BaseVO {
	public ArrayList availableWorkpackages;
	public ArrayList assignedWorkpackages;
	public String documentRef;
	public String fileType;
	public int caption;
	public String  filefolderpath;
	public boolean is_link;
	public String link_type;
}
