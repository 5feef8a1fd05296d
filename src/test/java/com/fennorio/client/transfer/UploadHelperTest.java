package com.fennorio.client.transfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fennorio.client.upload.constants.UploadColumns;

/**
 * File-name check of the upload rows (UploadFilePanel.addFile, FileChooserCellEditor and
 * ActionHandler call it, the last one as validateChars).
 */
public class UploadHelperTest {

	@Test
	public void aRejectedFileNameGetsTheMessageNamingTheFile() {
		// mode 2 (file names): the forbidden characters are hidden literals (""), which every name contains
		String message = UploadHelper.buildUploadUrl("plan:a?.pdf", UploadColumns.DOCUMENT_TARGET, "plan:a?.pdf", 2);

		// the message texts come from the (absent) bundle and are empty: what is left is the file name
		assertEquals("plan:a?.pdf", message);
	}

	@Test
	public void anOtherRuleSetNamesItsTargetFirst() {
		String message = UploadHelper.buildUploadUrl("a|b", UploadColumns.TITLE_CHARS, "Title", 1);

		assertEquals(UploadColumns.TITLE_CHARS + "Title", message);
	}
}
