package com.fennorio.client.upload.view;

import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static com.fennorio.client.upload.view.PageSteps.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.distribute.dialog.DocumentSummaryDialog;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.transfer.FileUploader;

import netscape.javascript.JSObject;

import stubs.host.AppletHost;

/**
 * The applet started as a browser starts it: UploadApplet in the host
 * stand-in, its code base at the server stand-in.
 */
public class UploadAppletTest {

	@Rule
	public PageSteps page = new PageSteps();

	/** init() builds the page from the parameters; start() connects and enables it. */
	@Test
	public void initAndStartShowTheDocumentTable() throws Exception {
		String value = AppletHost.loadParameters().getProperty("");
		UploadFilePanel panel = page.applet.getUploadPanel();
		assertNotNull(panel);
		// init: the page parameters went into the session, the type into the panel
		assertEquals(Integer.parseInt(value), page.applet.getAppData().getMaxRows());
		assertEquals(Integer.parseInt(value), page.applet.getAppData().getRowLimit());
		assertEquals(value, panel.getFolderName());
		assertEquals(2, panel.getMode());
		// start: the configuration map came from the server, the page is enabled
		assertEquals(page.server.getConfigMap(), page.applet.getAppData().getConfigMap());
		assertTrue(page.applet.isEnabled());
		assertTrue(panel.browseButton2.isEnabled());
		// the page: two tabs, the document table (number, path, size) in the first
		onEdt(() -> null);
		assertEquals(2, panel.tabbedPane.getTabCount());
		assertSame(panel.docTable.getModel(), panel.attributeTableModel);
		assertEquals(3, panel.docTable.getColumnCount());
		assertEquals(0, panel.docTable.getRowCount());
		assertTrue(panel.docTable.isShowing());
		assertTrue(panel.docTable.getWidth() > 0);
		assertTrue(panel.fileSelectionTable.getParent() != null);
	}

	/** Tab 1 holds the spreadsheet files table with its own progress panel; tab 0 the documents and theirs. */
	@Test
	public void eachTabHoldsItsTableAndProgressPanel() throws Exception {
		UploadFilePanel panel = page.applet.getUploadPanel();
		onEdt(() -> null);
		Component documents = panel.tabbedPane.getComponentAt(0);
		Component files = panel.tabbedPane.getComponentAt(1);
		assertSame(panel.attachmentPanel, files);
		assertTrue(SwingUtilities.isDescendingFrom(panel.docTable, documents));
		assertTrue(SwingUtilities.isDescendingFrom(panel.folderPanel, documents));
		assertTrue(SwingUtilities.isDescendingFrom(panel.fileSelectionTable, files));
		assertTrue(SwingUtilities.isDescendingFrom(panel.progressBar, files));
		assertSame(panel.fileSelectionTable.getModel(), panel.fileTableModel);
		assertTrue(SwingUtilities.isDescendingFrom(panel.clearButton, files));
		assertTrue(SwingUtilities.isDescendingFrom(panel.clearAllButton, files));
	}

	/** Cancel in the applet tells the page's script, through the window, that nothing was uploaded. */
	@Test
	public void notifyWindowCallsThePageScript() throws Exception {
		int before = JSObject.getCalls().size();
		page.applet.getUploadPanel().notifyWindow(false);
		List<String> calls = JSObject.getCalls().subList(before, JSObject.getCalls().size());
		assertEquals(2, calls.size());
		assertEquals("getWindow(" + UploadApplet.class.getName() + ")", calls.get(0));
		assertEquals("window.call(, false)", calls.get(1));
	}

	/** The summary of the documents sent opens over the frame that holds the applet and lists the page's document. */
	@Test(timeout = 60000)
	public void summaryDialogListsThePageDocument() throws Exception {
		final UploadFilePanel panel = page.applet.getUploadPanel();
		final File doc = page.addFileAndClickNext(0);
		SwingUtilities.invokeAndWait(() -> panel.setSelectedItems(new ArrayList()));
		FileUploader uploader = new FileUploader(page.applet, page.applet.getAppData(), new UploadHelper());
		uploader.setView(panel);
		uploader.exportItems("X");
		DocumentSummaryDialog dialog = waitForWindow(DocumentSummaryDialog.class);
		assertSame(page.host.getFrame(), dialog.getOwner());
		JTable documents = find(dialog.getContentPane(), JTable.class);
		assertEquals(1, documents.getRowCount());
		assertEquals(doc.getName(), new File(String.valueOf(documents.getValueAt(0, 1))).getName());
	}
}
