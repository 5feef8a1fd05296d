package com.fennorio.client.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.w3c.dom.Document;

import com.fennorio.client.table.FileTableModel;
import com.fennorio.client.table.render.CellValue;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.client.upload.view.PageSteps;

/**
 * The XML file list of the document picker (table/FileTableModel, an
 * XmlTableModel) over the listing the server stand-in returns for action 30.
 */
public class XmlTableModelTest {

	@Rule
	public PageSteps page = new PageSteps();

	@Test
	public void eachListedDocumentBecomesARow() throws Exception {
		page.server.hold("one-h9.pdf", new byte[] { 1 }, "ONE-1", "First");
		page.server.hold("two-h9.pdf", new byte[] { 1, 2, 3 }, "TWO-2", "Second");
		ClientSession session = page.applet.getAppData();
		session.setUserName("Ann Archer");

		// as UploadListDialog builds it
		Document doc = new FileUploader(session).fetchDocument("", session, session.getDisplayName(), session.getRawText());
		FileTableModel model = new FileTableModel(doc.getDocumentElement(), session);

		assertEquals(2, model.getRowCount());
		HashMap rows = session.getFilterMap(); // where the picker's mode keeps the rows
		HashMap first = (HashMap) rows.get("0");
		HashMap second = (HashMap) rows.get("1");
		assertEquals("one-h9.pdf", first.get("name"));
		assertEquals("ONE-1", first.get("docRef"));
		assertEquals("First", first.get("title"));
		assertEquals("two-h9.pdf", second.get("name"));
		assertEquals("3", second.get("size"));
		assertEquals("1", second.get("revision"));
	}

	@Test
	public void cellsOfAPickerModelReadItsOwnRows() throws Exception {
		page.server.hold("one-h9.pdf", new byte[] { 1 }, "ONE-1", "First");
		ClientSession session = page.applet.getAppData();
		session.setUserName("Ann Archer");
		session.setPreferences(new HashMap()); // the upload table's rows: none yet

		Document doc = new FileUploader(session).fetchDocument("", session, session.getDisplayName(), session.getRawText());
		XmlTableModel model = new XmlTableModel(doc.getDocumentElement(), ""); // the picker's mode: rows in the filter map

		assertTrue(model.getValueAt(0, 2) instanceof CellValue); // the label column, rendered from the row
	}
}
