package com.fennorio.client.upload.view;

import java.io.File;

/**
 * Test helper for tests outside this package: the upload page's first steps.
 * seed adds files to the document table with UploadFilePanel.addFile, the step
 * the page's add button (ActionHandler ACTION_ADD_FILES) takes for each file;
 * next clicks the page's "next" button (submitButton, ActionHandler's
 * ACTION_UPLOAD branch, which builds the attribute step).
 */
public class PageSteps {

	public static void seed(UploadFilePanel panel, File... files) {
		for (File f : files) {
			panel.addFile(f);
		}
	}

	public static void next(UploadFilePanel panel) {
		panel.submitButton.doClick();
	}
}
