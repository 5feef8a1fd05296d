package com.fennorio.client.upload.view;

import java.io.File;

/**
 * Test helper for tests outside this package: the upload page's first steps.
 * seed puts files into the document table as UploadFilePanel.addFile does;
 * next clicks the page's "next" button (submitButton, ActionHandler's
 * ACTION_UPLOAD branch, which builds the attribute step).
 */
public class PageSteps {

	public static void seed(UploadFilePanel panel, File... files) {
		for (File f : files) {
			panel.attributeTableModel.addRow(new Object[] { String.valueOf(panel.attributeTableModel.getRowCount() + 1),
					f.getPath(), "2" });
		}
		panel.updateButtonStates();
	}

	public static void next(UploadFilePanel panel) {
		panel.submitButton.doClick();
	}
}
