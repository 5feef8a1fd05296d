/*
 * Carries one action record as a value object, with public fields that are also reached through
 * getters and setters. equals and hashCode both use actionID, actionName, num_days and
 * actionTypeId, so objects that compare equal always hash alike.
 */
package com.fennorio.collab.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.io.Serializable;

public class ActionVO extends BaseVO implements Serializable {
	public String actionName;
	public  Integer actionID;
	public  Integer num_days;
	/**
	 * Unlike the other fields, actionTypeId is private, so other classes read and write it only
	 * through getActionTypeId and setActionTypeId.
	 */
	private Integer actionTypeId;

    /**
     * hActionID takes no part in equals or hashCode, so two objects that differ only here compare
     * equal.
     */
    public String hActionID;
    public ActionVO(){
    }

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof ActionVO))
			return false;

		ActionVO that = (ActionVO) obj;

		// Each null-safe test counts two nulls as equal and a null against a value as unequal; the
		// first field that differs returns false.
		if (this.actionID != null ? !this.actionID.equals(that.actionID)
				: that.actionID != null) {
			return false;
		}
		if (this.actionName != null ? !this.actionName.equals(that.actionName)
				: that.actionName != null) {
			return false;
		}
		if (this.num_days != null ? !this.num_days.equals(that.num_days)
				: that.num_days != null) {
			return false;
		}
		if (this.actionTypeId != null ? !this.actionTypeId.equals(that.actionTypeId)
				: that.actionTypeId != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// With actionID 5 and the other fields null, the result runs 5, then 155, 4805 and 148955
		// as each later field is folded in by multiplying by 31.
		int result = actionID != null ? actionID.hashCode() : 0;
		result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
		result = 31 * result + (num_days != null ? num_days.hashCode() : 0);
		result = 31 * result + (actionTypeId != null ? actionTypeId.hashCode() : 0);
		return result;
	}
	

	/**
	 * @return Returns the actionName.
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @param actionName
	 *            The actionName to set.
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * @return Returns the actionID.
	 */
	public Integer getActionID() {
		return actionID;
	}

	/**
	 * @param actionID
	 *            The actionID to set.
	 */
	public void setActionID(Integer actionID) {
		this.actionID = actionID;
	}

	/**
	 * @return Returns the num_days.
	 */
	public Integer getNum_days() {
		return num_days;
	}

	/**
	 * @param num_days
	 *            The num_days to set.
	 */
	public void setNum_days(Integer num_days) {
		this.num_days = num_days;
	}

	public Integer getActionTypeId() {
		return actionTypeId;
	}

	public void setActionTypeId(Integer actionTypeId) {
		this.actionTypeId = actionTypeId;
	}
}
