/*
 * Carries document naming rule errors as two raw collections, one for length overruns and one for
 * label rule violations; each is stored and returned as passed, with no checks or copying, and
 * reads null until set.
 */
package com.fennorio.collab.admin.docnaming.persistance.transfer;

import com.fennorio.base.persistence.transfer.BaseTO;

import java.util.Collection;

public class DocRuleErrorMsg_TO extends BaseTO {
	private Collection maxLengthExceedList;
	private Collection lableRuleViolationList;

	public Collection getMaxLengthExceedList() {
		return maxLengthExceedList;
	}

	public void setMaxLengthExceedList(Collection maxLengthExceedList) {
		this.maxLengthExceedList = maxLengthExceedList;
	}

	public Collection getLableRuleViolationList() {
		return lableRuleViolationList;
	}

	public void setLableRuleViolationList(Collection lableRuleViolationList) {
		this.lableRuleViolationList = lableRuleViolationList;
	}
}
