package com.fennorio.client.swing;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters out all files without the given prefix.
 */

class PrefixFilenameFilter implements FilenameFilter {
	private String prefix;

	public PrefixFilenameFilter(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.startsWith(prefix);
	}
}
