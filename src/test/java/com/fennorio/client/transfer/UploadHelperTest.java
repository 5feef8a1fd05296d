package com.fennorio.client.transfer;

import static com.fennorio.client.transfer.HiddenLiterals.withLiterals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import com.fennorio.client.upload.constants.UploadColumns;

/**
 * File-name check of the upload rows (UploadFilePanel.addFile, FileChooserCellEditor and
 * ActionHandler call it, the last one as validateChars).
 */
public class UploadHelperTest {

	@Test
	public void aGoodNameIsTakenAndANameAgainstANonEmptyRuleIsRefused() throws Exception {
		// the program's own rules are hidden literals (""): they forbid nothing
		assertEquals("", UploadHelper.buildUploadUrl("plan-a.pdf", UploadColumns.FILE_NAME_RULES, "plan-a.pdf", 2));

		// the same code with its literals read as ":", a rule with a forbidden character
		Method check = withLiterals(UploadHelper.class, ":").getMethod("buildUploadUrl", String.class, String.class, String.class, int.class);
		assertEquals(":", check.invoke(null, "plan-a.pdf", UploadColumns.DOCUMENT_TARGET, "plan-a.pdf", 2));
		// refused: the message (texts and separators all ":") names the file
		assertEquals("::plan:a.pdf::", check.invoke(null, "plan:a.pdf", UploadColumns.DOCUMENT_TARGET, "plan:a.pdf", 2));
	}

	@Test
	public void aProcessCheckOnAnOsThatNoBranchNamesFindsNoProcess() throws Exception {
		// the same code with its literals read as ":": an OS name without ":" matches none of the branches
		System.getProperties().setProperty(":", "plan os");
		try {
			assertEquals(false, withLiterals(UploadHelper.class, ":").getMethod("hasRunningProcess").invoke(null));
		} finally {
			System.getProperties().remove(":");
		}
	}
}
