/*
 * Filters files for a Swing file chooser by extension. Directories always pass so the user can
 * still navigate, and a file passes when the text after its last decoded separator matches any
 * list entry, ignoring case.
 */
package com.fennorio.client.swing;

import java.io.File;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import unnamed.StringDecoder;

public class ExtensionFileFilter extends FileFilter {
	private List extensions;

	public ExtensionFileFilter(List filter) {
		this.extensions = filter;
	}

	@Override
	public String getDescription() {
		String returnVal = StringDecoder.decode("");
		for (int i = 0; i < extensions.size(); i++) {
			returnVal += StringDecoder.decode("") + extensions.get(i)
					+ StringDecoder.decode("");
		}
		// Only a non-blank description is cut back to the last occurrence of the decoded affix,
		// which drops the trailing one the loop added after the final entry.
		if (!returnVal.trim().equals(StringDecoder.decode(""))) {
			returnVal = returnVal.substring(0,
					returnVal.lastIndexOf(StringDecoder.decode("")));
		}
		return returnVal;
	}

	@Override
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String filename = f.getName();
		// With no separator in the name, lastIndexOf gives -1 and the substring starts at 0, so
		// the whole name is compared; Math.min caps the start at the name length.
		String extension = filename
				.substring(Math.min(filename.lastIndexOf(StringDecoder.decode("")) + 1, filename.length()));
		for (int i = 0; i < extensions.size(); i++) {
			String extensionTestedAgainst = (String) extensions.get(i);
			// Null entries in the list are skipped instead of matched.
			if (extensionTestedAgainst != null) {
				if (extensionTestedAgainst.equalsIgnoreCase(extension)) {
					return true;
				}
			}
		}
		return false;
	}

}
