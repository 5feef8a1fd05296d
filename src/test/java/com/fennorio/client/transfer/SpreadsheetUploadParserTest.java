package com.fennorio.client.transfer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The upload sheet of tab 1 (UploadFilePanel.addFiles2 hands the chosen workbooks to
 * SpreadsheetUploadParser). The sheet and header names the parser looks for are hidden
 * literals (""), so the test names its sheet "" as well.
 */
public class SpreadsheetUploadParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void jxlLogger() {
		// jxl's own logger, not its log4j one (the real log4j is not on the class path)
		System.setProperty("logger", "jxl.common.log.SimpleLogger");
	}

	private File writeSheet(String name, int dataRows) throws Exception {
		File file = tmp.newFile(name);
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("upload", 0);
		sheet.setName("");
		for (int col = 0; col < 13; col++) {
			sheet.addCell(new Label(col, 0, "H" + col));
		}
		// sheet row 2 holds the column hints; data rows start at sheet row 3
		sheet.addCell(new Label(0, 1, "hint"));
		for (int row = 2; row < 2 + dataRows; row++) {
			sheet.addCell(new Label(0, row, "doc" + row));
		}
		book.write();
		book.close();
		return file;
	}

	private static List<String> headers() {
		List<String> names = new ArrayList<String>();
		for (int col = 0; col < 13; col++) {
			names.add("H" + col);
		}
		return names;
	}

	@Test
	public void readsTheHeadersAndTheRowsFromSheetRowThreeOn() throws Exception {
		SpreadsheetUploadParser parser = new SpreadsheetUploadParser(null);
		Map values = parser.parseWorkbooks(new File[] { writeSheet("sheet.xls", 2) });

		// both results go under the hidden key "": the header list is put last
		assertEquals(headers(), values.get(""));
		// rows 3 and 4 carry no file, title or reference (columns 1-6): reported by sheet row number
		assertEquals(Arrays.asList("3", "4"), parser.invalidRows);
	}

	@Test
	public void skipsAWorkbookThatCannotBeOpened() throws Exception {
		File broken = tmp.newFile("broken.xls");
		java.nio.file.Files.write(broken.toPath(), "not a workbook".getBytes("UTF-8"));
		SpreadsheetUploadParser parser = new SpreadsheetUploadParser(null);
		Map values = parser.parseWorkbooks(new File[] { broken, writeSheet("good.xls", 1) });

		assertEquals(headers(), values.get(""));
		assertEquals(Arrays.asList("3"), parser.invalidRows);
	}

	@Test
	public void twoWorkbooksGiveOneHeaderList() throws Exception {
		SpreadsheetUploadParser parser = new SpreadsheetUploadParser(null);
		Map values = parser.parseWorkbooks(new File[] { writeSheet("one.xls", 1), writeSheet("two.xls", 1) });

		assertEquals(headers(), values.get(""));
		assertEquals(Arrays.asList("3", "3"), parser.invalidRows);
	}
}
