package com.fennorio.client.upload.view;

import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static com.fennorio.client.upload.view.PageSteps.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.distribute.dialog.DocumentSummaryDialog;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.data.remote.api.model.RecordData;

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

	/**
	 * The summary of the documents sent (exportItems, called by the worker with the
	 * uploaded document's id) opens over the frame that holds the applet and lists
	 * the page's document with its status and the recipients the page sends, with
	 * their action and due date.
	 */
	@Test(timeout = 60000)
	public void summaryDialogListsThePageDocumentAndItsRecipients() throws Exception {
		final UploadFilePanel panel = page.applet.getUploadPanel();
		final File doc = page.addFileAndClickNext(0);
		int documentId = page.server.hold(doc.getName(), new byte[0], "DOC-1", "Doc");
		SwingUtilities.invokeAndWait(() -> {
			panel.getDisplayPanel().getTable().getTableModel().setValueAt("Approved", 0, 7); // a status chosen
			// the rows the distribution dialog hands the page (UserTableHandler): hashed user and action ids, due date
			panel.setSelectedItems(new ArrayList(Arrays.asList(recipient("h1", "h3", "31-Dec-2030"), recipient("h3", "h5", "01-Jan-2031"))));
		});
		FileUploader uploader = new FileUploader(page.applet, page.applet.getAppData(), new UploadHelper());
		uploader.setView(panel);
		uploader.exportItems(String.valueOf(documentId));
		DocumentSummaryDialog dialog = waitForWindow(DocumentSummaryDialog.class);
		assertSame(page.host.getFrame(), dialog.getOwner());
		JTable documents = find(dialog.getContentPane(), JTable.class);
		assertEquals(1, documents.getRowCount());
		assertEquals(doc.getName(), new File(String.valueOf(documents.getValueAt(0, 1))).getName());
		assertEquals("Approved", documents.getValueAt(0, 4));
		JTable recipients = find(dialog.getContentPane(), JTable.class, t -> t != documents);
		assertEquals(2, recipients.getRowCount());
		assertEquals(Arrays.asList("For Review", "31-Dec-2030", "For Approval", "01-Jan-2031"), Arrays.asList(
				recipients.getValueAt(0, 1), recipients.getValueAt(0, 2), recipients.getValueAt(1, 1), recipients.getValueAt(1, 2)));
	}

	/**
	 * After an upload the worker sends the page's documents (buildDocs) with the
	 * upload's document id (op 72, transfer/worker/FileUploader:826-846): the
	 * status chosen in a row goes with its document.
	 */
	@Test(timeout = 60000)
	public void documentExchangeSendsTheChosenStatus() throws Exception {
		final UploadFilePanel panel = page.applet.getUploadPanel();
		page.addFileAndClickNext(0);
		final DefaultTableModel grid = panel.getDisplayPanel().getTable().getTableModel();
		SwingUtilities.invokeAndWait(() -> {
			grid.setValueAt("Approved", 0, 7);
			panel.setSelectedItems(new ArrayList());
		});
		ArrayList docs = panel.buildDocs(grid.getDataVector());
		HashMap answer = new DocumentExchangeService(page.applet.getAppData(), new UploadHelper()).fetchDocumentMap(docs,
				panel.getSelectedPaths(), page.applet.getAppData(), "", "1001", false, null);
		assertEquals("Approved", ((UploadDocVO) docs.get(0)).status_name);
		assertEquals(22, ((UploadDocVO) docs.get(0)).status_id); // id 2 and place 2, joined by a hidden (empty) separator
		assertEquals(new ArrayList(), answer.get(""));
	}

	private static RecordData recipient(String hashedUserId, String hashedActionId, String dueDate) {
		RecordData record = new RecordData();
		record.location = hashedUserId;
		record.type = hashedActionId;
		record.key = "see notes";
		record.owner = dueDate;
		record.size = Integer.valueOf(1);
		record.enabled = Boolean.TRUE;
		return record;
	}

	/**
	 * matchRevisions (as ActionHandler calls it after "next") fills a row from its
	 * held revision also when an earlier revision was one of the listed files.
	 */
	@Test(timeout = 60000)
	public void matchRevisionsFillsARowAfterARevisionOfAListedFile() throws Exception {
		final File doc = page.addFileAndClickNext(0);
		final File listed = File.createTempFile("listed", ".pdf");
		listed.deleteOnExit();
		page.server.hold(listed.getName(), new byte[0], "DOC-L", "Listed");
		page.server.hold(doc.getName(), new byte[0], "DOC-1", "Doc title");
		final Vector fileRows = new Vector();
		fileRows.add(new Vector(Arrays.asList(Integer.valueOf(1), listed.getPath(), "2")));
		final DefaultTableModel grid = page.panel.getDisplayPanel().getTable().getTableModel();
		onEdt(() -> {
			page.panel.getDisplayPanel().getTable().matchRevisions(new String[] { listed.getName(), doc.getName() },
					fileRows, page.panel.attributeTableModel.getDataVector(), new HashMap());
			return null;
		});
		assertEquals("DOC-1", grid.getValueAt(0, 2));
		assertEquals("Doc title", grid.getValueAt(0, 5));
	}

	/** A grid cell edited with a text editor built without a length limit keeps what is typed. */
	@Test(timeout = 60000)
	public void cellEditorWithoutALimitKeepsTheTypedText() throws Exception {
		page.addFileAndClickNext(0);
		final JTable table = page.panel.getDisplayPanel().getTable().getTable();
		final AttributeCellEditor editor = new AttributeCellEditor();
		String typed = onEdt(() -> {
			int column = table.convertColumnIndexToView(5);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.editCellAt(0, column);
			editor.setText("Title");
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 's'));
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_S, 's'));
			return editor.getText();
		});
		assertEquals("Titles", typed);
	}

	/**
	 * The doc ref cell edited where a composite attribute holds it (attribute 5 of the
	 * composite's first row is the doc ref): an edit that leaves the composite no
	 * value part ends the edit with an empty composite.
	 */
	@Test(timeout = 60000)
	public void editingTheDocRefOfACompositeWithNoValuePartEndsTheEdit() throws Exception {
		page.addFileAndClickNext(0);
		final JTable table = page.panel.getDisplayPanel().getTable().getTable();
		var session = page.applet.getAppData();
		var composite = new com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO();
		composite.setAttributeId(9);
		composite.setAttributeTypeId(6);
		composite.setAssignedAttributeIds("5");
		composite.setSystemAttribute(true);
		session.setHistory(new ArrayList(Arrays.asList(composite)));
		HashMap parts = new HashMap();
		parts.put("0", "5");
		session.getCachedMap().put(Integer.valueOf(9), parts);
		HashMap params = new HashMap();
		params.put(Integer.valueOf(2), Integer.valueOf(5));
		session.setParamMap(params);
		assertTrue(onEdt(() -> {
			table.editCellAt(0, table.convertColumnIndexToView(2));
			((AttributeCellEditor) table.getEditorComponent()).setText("x");
			return table.getCellEditor().stopCellEditing();
		}));
		assertEquals("", parts.get("0"));
	}
}
