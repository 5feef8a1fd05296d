/*
 * Holds three public string fields that the getters return unchanged. Callers can read them either
 * way or assign them directly.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * A user's e-mail preference as the server sends it.
 */
public class EmailPreferenceVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	public String userId;
	public String preferenceName;
	public String preferenceValue;

	public String getUserId() {
		return userId;
	}

	public String getPreferenceName() {
		return preferenceName;
	}

	public String getPreferenceValue() {
		return preferenceValue;
	}
}
