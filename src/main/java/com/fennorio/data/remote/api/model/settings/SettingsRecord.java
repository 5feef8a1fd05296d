/*
 * Mutable settings holder with public fields and no behaviour; unset primitive fields read as zero
 * or false.
 */
package com.fennorio.data.remote.api.model.settings;

public class SettingsRecord {
	/**
	 * The only field given a non-default starting value, so a fresh record reads as enabled.
	 */
	public boolean enabled = true;
	public int width;
	public int height;
	public int depth;
	public String encoding;
	public String language;
	public int retries;
	public boolean verbose;
	public int timeout;
	public String charset;
	public String locale;
	public boolean secure;
	public String region;
	public String endpoint;
	public String stage;
}
