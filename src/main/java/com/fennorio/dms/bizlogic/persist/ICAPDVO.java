/*
 * Carries a folder and its project, each by int and string id, plus the project name.
 */
package com.fennorio.dms.bizlogic.persist;

import com.fennorio.base.persistence.transfer.BaseVO;

public class ICAPDVO extends BaseVO{
	public int apdfolderId;
	public String hapdfolderId;
	public int projectId;
	public String hprojectId;
	public String projectName;
	
}
