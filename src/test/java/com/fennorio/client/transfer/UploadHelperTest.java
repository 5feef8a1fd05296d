package com.fennorio.client.transfer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
		Method check = withLiterals(":").getMethod("buildUploadUrl", String.class, String.class, String.class, int.class);
		assertEquals(":", check.invoke(null, "plan-a.pdf", UploadColumns.DOCUMENT_TARGET, "plan-a.pdf", 2));
		// refused: the message (texts and separators all ":") names the file
		assertEquals("::plan:a.pdf::", check.invoke(null, "plan:a.pdf", UploadColumns.DOCUMENT_TARGET, "plan:a.pdf", 2));
	}

	@Test
	public void aProcessCheckOnAnOsThatNoBranchNamesFindsNoProcess() throws Exception {
		// the same code with its literals read as ":": an OS name without ":" matches none of the branches
		System.getProperties().setProperty(":", "plan os");
		try {
			assertEquals(false, withLiterals(":").getMethod("hasRunningProcess").invoke(null));
		} finally {
			System.getProperties().remove(":");
		}
	}

	/** UploadHelper loaded once more, its empty literal ("", the text every hidden literal hands over) set to text. */
	private static Class<?> withLiterals(String text) throws Exception {
		InputStream in = UploadHelper.class.getResourceAsStream("UploadHelper.class");
		byte[] b = in.readAllBytes();
		in.close();
		// walk the constant pool up to its empty UTF-8 entry
		int pos = 10;
		while (!(b[pos] == 1 && b[pos + 1] == 0 && b[pos + 2] == 0)) {
			int tag = b[pos];
			pos += tag == 1 ? 3 + ((b[pos + 1] & 0xff) << 8 | b[pos + 2] & 0xff)
					: tag == 5 || tag == 6 ? 9 : tag == 7 || tag == 8 || tag == 16 || tag >= 19 ? 3 : tag == 15 ? 4 : 5;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(b, 0, pos + 1);
		out.write(0);
		out.write(text.length());
		out.write(text.getBytes("US-ASCII"));
		out.write(b, pos + 3, b.length - pos - 3);
		final byte[] patched = out.toByteArray();
		var loader = new ClassLoader(UploadHelper.class.getClassLoader()) {
			Class<?> define() {
				return defineClass(UploadHelper.class.getName(), patched, 0, patched.length);
			}
		};
		return loader.define();
	}
}
