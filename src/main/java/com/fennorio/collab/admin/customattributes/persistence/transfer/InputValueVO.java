/*
 * Carries data only: each getter returns its field as stored, and no method computes or checks
 * anything. A returned list is the very instance this object holds.
 */
package com.fennorio.collab.admin.customattributes.persistence.transfer;

import java.util.List;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * One value of a custom attribute's list, in one language, with its sub-values.
 */
public class InputValueVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String languageId;
	private String value;
	private String name;
	private String defaultName;
	private boolean isDefault;
	/**
	 * A raw List with no element type, so callers must cast the sub-values they read.
	 */
	private List inputValSubList;

	public String getLanguageId() {
		return languageId;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getDefaultName() {
		return defaultName;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public List getInputValSubList() {
		return inputValSubList;
	}
}
