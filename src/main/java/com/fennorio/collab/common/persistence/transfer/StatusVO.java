/*
 * Carries one status record in public fields, with an equals that compares statusID, statusName
 * and statusTypeID in turn.
 */
package com.fennorio.collab.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.io.Serializable;

public class StatusVO extends BaseVO implements Serializable{
	public String statusName;
	public  Integer statusID;
	public Integer statusTypeID;

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof StatusVO))
			return false;

		StatusVO that = (StatusVO) obj;

		// Null-safe test: two nulls count as equal, a null against a value as unequal, and the
		// first differing field returns false.
		if (this.statusID != null ? !this.statusID.equals(that.statusID)
				: that.statusID != null) {
			return false;
		}
		if (this.statusName != null ? !this.statusName.equals(that.statusName)
				: that.statusName != null) {
			return false;
		}
		if (this.statusTypeID != null ? !this.statusTypeID.equals(that.statusTypeID)
				: that.statusTypeID != null) {
			return false;
		}
		return true;
	}	
}
