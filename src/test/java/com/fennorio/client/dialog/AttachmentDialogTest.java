package com.fennorio.client.dialog;

import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static com.fennorio.client.upload.view.PageSteps.waitFor;
import static com.fennorio.client.upload.view.PageSteps.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.PageSteps;
import com.fennorio.client.upload.view.UploadFilePanel;

/**
 * The attachment dialogs of the upload page's attribute step: the one-row
 * dialog (AttachmentDialog) and the many-rows dialog (SelectionDialog), with
 * the work packages the server stand-in holds as the entries to attach.
 */
public class AttachmentDialogTest {

	@Rule
	public PageSteps page = new PageSteps();
	private UploadFilePanel panel;
	private UploadModel model;
	private JTable table;

	@Before
	public void openAttributeStep() throws Exception {
		panel = page.panel;
		page.addFileAndClickNext(800);
		model = panel.getUploadHandler();
		table = panel.getDisplayPanel().getTable().getTable();
	}

	/**
	 * Moving an entry in the one-row dialog attaches it to that row's list
	 * (the list the uploader reads) and leaves the model's entries as they are.
	 */
	@Test
	public void oneRowDialogAttachesTheMovedEntry() throws Exception {
		final ArrayList entries = new ArrayList(model.getSelectedFiles());
		AttachmentDialog dialog = openOneRowDialog();
		onEdt(() -> {
			dialog.attachmentsPanel.rowList.setSelectedIndex(0);
			moveButton(dialog).doClick();
			return null;
		});
		assertEquals(1, dialog.selectedModel.getSize());
		assertEquals(entries.size() - 1, dialog.attachedModel.getSize());
		assertEquals(entries.subList(0, 1), model.getRowData().get("0"));
		assertEquals(entries, model.getSelectedFiles());
	}

	/** The many-rows dialog shows each upload row with the entries attached to it. */
	@Test
	public void manyRowsDialogShowsTheRowsAttachments() throws Exception {
		AttachmentDialog one = openOneRowDialog();
		onEdt(() -> {
			one.attachmentsPanel.rowList.setSelectedIndex(0);
			moveButton(one).doClick();
			one.dispose();
			return null;
		});
		final Object attached = one.selectedModel.getElementAt(0);
		final JButton open = find(find(panel.getDisplayPanel(), com.fennorio.client.upload.view.UploadPanel.class),
				JButton.class);
		SwingUtilities.invokeLater(() -> open.doClick());
		final SelectionDialog many = waitForWindow(SelectionDialog.class);
		assertEquals(table.getRowCount(), many.columnMappingPanel.rowLists.length);
		assertEquals(1, many.columnMappingPanel.rowLists[0].getModel().getSize());
		assertEquals(attached, many.columnMappingPanel.rowLists[0].getModel().getElementAt(0));
		assertTrue(many.fileListPanel.available.size() > 0);
	}

	/** The row panel built without a separate cache keeps the row lists it creates in the selection cache. */
	@Test
	public void rowPanelWithoutASeparateCacheBuildsItsRows() throws Exception {
		final HashMap cache = new HashMap();
		RowCheckPanel rows = onEdt(() -> new RowCheckPanel(table.getRowCount(), model, cache));
		assertEquals(table.getRowCount(), rows.rowLists.length);
		assertEquals(new ArrayList(), cache.get("0"));
	}

	/**
	 * In single mode the entries pending for the row when the model changed
	 * cannot be selected in the one-row dialog, so they are not moved back.
	 */
	@Test
	public void singleModeLocksTheEntriesPendingWhenTheModelChanged() throws Exception {
		AttachmentDialog one = openOneRowDialog();
		onEdt(() -> {
			one.attachmentsPanel.rowList.setSelectionInterval(0, 1);
			moveButton(one).doClick();
			one.dispose();
			return null;
		});
		panel.completed = true; // single mode, as the applet's model-file parameter sets it
		model.setDirty(true); // as picking a revision in the row's combo marks the model
		final JList pending = openOneRowDialog().attachmentsPanel.pendingList;
		onEdt(() -> {
			pending.setSelectedIndex(1);
			return null;
		});
		assertEquals(2, pending.getModel().getSize());
		assertEquals(-1, pending.getSelectedIndex());
	}

	/** The panel's first button served by RevertTransferListener: Move (left list to the row's list). */
	private static JButton moveButton(AttachmentDialog dialog) {
		return find(dialog.attachmentsPanel, JButton.class,
				b -> b.getActionListeners().length > 0 && b.getActionListeners()[0] instanceof RevertTransferListener);
	}

	private AttachmentDialog openOneRowDialog() throws Exception {
		onEdt(() -> {
			table.setRowSelectionInterval(0, 0);
			return null;
		});
		// as FileChooserCellEditor opens it on the applet page
		SwingUtilities.invokeLater(() -> new AttachmentDialog(panel, table, panel.getOwnerFrame()));
		final AttachmentDialog dialog = waitForWindow(AttachmentDialog.class);
		waitFor(() -> dialog.attachmentsPanel != null && find(dialog, JButton.class) != null);
		return dialog;
	}
}
