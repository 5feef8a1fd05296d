/*
 * Describes one naming label problem for one file: its name and document reference, the wrong
 * label text with a suggested replacement, and the label's name, type, maximum length and
 * position. Each field is private behind a plain getter and setter that stores the value as given,
 * with no validation and no cross-checks between fields.
 */
package com.fennorio.collab.admin.docnaming.persistance.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class DocRuleLableErrorMsgVO extends BaseVO {

	private String filename;
	private String docref;
	private String inCorrectNamingLable;
	private String suggestedNamingLable;
	private String namingLable;
	private String namingLableType;
	/**
	 * A primitive, so it reads 0 until set; nothing here compares it with the length of any label.
	 */
	private int namingLableMaxLength;
	private int position;
	/**
	 * The accessors keep the field's own name, getPH and setPH; it reads false until set.
	 */
	private boolean PH;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getDocref() {
		return docref;
	}

	public void setDocref(String docref) {
		this.docref = docref;
	}

	public String getInCorrectNamingLable() {
		return inCorrectNamingLable;
	}

	public void setInCorrectNamingLable(String inCorrectNamingLable) {
		this.inCorrectNamingLable = inCorrectNamingLable;
	}

	public String getSuggestedNamingLable() {
		return suggestedNamingLable;
	}

	public void setSuggestedNamingLable(String suggestedNamingLable) {
		this.suggestedNamingLable = suggestedNamingLable;
	}

	public String getNamingLable() {
		return namingLable;
	}

	public void setNamingLable(String namingLable) {
		this.namingLable = namingLable;
	}

	public String getNamingLableType() {
		return namingLableType;
	}

	public void setNamingLableType(String namingLableType) {
		this.namingLableType = namingLableType;
	}

	public int getNamingLableMaxLength() {
		return namingLableMaxLength;
	}

	public void setNamingLableMaxLength(int namingLableMaxLength) {
		this.namingLableMaxLength = namingLableMaxLength;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean getPH() {
		return PH;
	}

	public void setPH(boolean PH) {
		this.PH = PH;
	}

}
