package com.fennorio.client.distribute.dialog;

import static com.fennorio.client.upload.view.PageSteps.click;
import static com.fennorio.client.upload.view.PageSteps.closeOptionPane;
import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static com.fennorio.client.upload.view.PageSteps.waitFor;
import static com.fennorio.client.upload.view.PageSteps.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.bushe.swing.event.EventBus;
import org.bushe.swing.event.EventTopicSubscriber;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.records.RecordInfo;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.view.PageSteps;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.shared.ui.text.labels.ActionCommands;

/**
 * The distribution dialog opened from the upload page (UploadApplet in the
 * host stand-in, the server stand-in behind it), after the page's attribute
 * step has listed an added document.
 */
public class DistributionPanelTest {

	@Rule
	public PageSteps page = new PageSteps();
	private UploadFilePanel panel;
	private File doc;

	@Before
	public void openUploadPage() throws Exception {
		panel = page.panel;
		doc = page.addFileAndClickNext(1500);
	}

	/** The dialog lists the page's document and the organisations and users the server holds. */
	@Test(timeout = 60000)
	public void opensWithTheDocumentsAndRecipientsOfTheServer() throws Exception {
		DistributionPanel dialog = openDialog(1000);

		assertEquals(1, dialog.docTable.getRowCount());
		assertEquals(doc.getName(), new File(String.valueOf(dialog.docTable.getValueAt(0, 1))).getName());
		assertEquals(1, dialog.getDocuments().size());
		assertEquals(Arrays.asList("Acme", "Bolt"), items(dialog.getGroupList()));
		assertEquals(Arrays.asList("Ann Archer", "Ben Baker"), items(dialog.getUserList()));
		assertEquals(3, dialog.getRightTable().getColumnCount());
	}

	/** Another group type and another group list other groups and their users. */
	@Test(timeout = 60000)
	public void browsesByGroupTypeAndGroup() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		assertEquals(Arrays.asList("Acme", "Bolt"), items(dialog.getGroupList()));
		onEdt(() -> {
			dialog.getGroupList().setSelectedIndex(1);
			return null;
		});
		assertEquals(Arrays.asList("Cal Cole"), items(dialog.getUserList()));
		assertEquals(1, dialog.getDistModel().getColumns().size());
	}

	/**
	 * Adding users asks the server who already has the documents: those are
	 * listed in the result dialog and not added; the others become rows.
	 */
	@Test(timeout = 60000)
	public void addsUsersAndListsThoseWhoAlreadyHaveTheDocuments() throws Exception {
		final DistributionPanel dialog = openDialog(1000);

		select(dialog, 1); // Ben Baker, who has access already (server.properties folder.access)
		final JButton add = addButton(dialog);
		SwingUtilities.invokeLater(() -> add.doClick());
		ResultDialog result = waitForWindow(ResultDialog.class);
		assertEquals(1, result.getTable().getRowCount());
		assertTrue(String.valueOf(result.getTable().getValueAt(0, 0)).startsWith("Ben Baker"));
		onEdt(() -> {
			result.dispose();
			return null;
		});
		waitFor(() -> !result.isShowing());
		assertEquals(0, dialog.getRightTable().getRowCount());

		select(dialog, 0); // Ann Archer
		click(add);
		assertEquals(1, dialog.getRightTable().getRowCount());
		assertTrue(String.valueOf(dialog.getRightTable().getValueAt(0, 1)).startsWith("Ann Archer"));
		assertEquals(1, dialog.getDistModel().getKeys().size());
	}

	/** The action picked in a row's combo lands in that row; its copies flag comes from the e-mail preferences. */
	@Test(timeout = 60000)
	public void choosesTheActionOfARecipient() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		addUser(dialog, 0);
		final String action = (String) ((ComboCellEditor) dialog.getRightTable().getColumnModel().getColumn(3)
				.getCellEditor()).getItemAt(2);
		onEdt(() -> {
			dialog.getRightTable().editCellAt(0, 3);
			ComboCellEditor editor = (ComboCellEditor) dialog.getRightTable().getCellEditor();
			((JTextField) editor.getEditor().getEditorComponent()).setText(action);
			editor.stopCellEditing();
			return null;
		});
		assertEquals(action, dialog.emptyData[0][3]);
		assertNotNull(dialog.emptyData[0][1]);
	}

	/** The header's Apply writes the action, due date, comment and copies flag into every row; its first check box checks all rows. */
	@Test(timeout = 60000)
	public void setsAColumnForAllRowsFromTheHeader() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		addUser(dialog, 0);
		addUser(dialog, 0);
		final ActionTablePanel header = dialog.getTree();
		onEdt(() -> {
			header.getActionComboPanel().getCombo().setSelectedIndex(2);
			header.getUbField().textField.setText("31/12/2030");
			header.getSecondButton().textField.setText("see notes");
			header.getSecondField().getCheckBox().doClick();
			find(header, RadioOptionsPanel.class).applyButton.doClick();
			header.getFirstField().getCheckBox().doClick(); // "select all": checks column 0 at once
			return null;
		});
		Object action = header.getActionComboPanel().getCombo().getItemAt(2);
		for (int row = 0; row < 2; row++) {
			assertEquals(action, dialog.emptyData[row][3]);
			assertEquals("31/12/2030", dialog.emptyData[row][4]);
			assertEquals("see notes", dialog.emptyData[row][6]);
			assertEquals(Boolean.TRUE, dialog.emptyData[row][1]);
			assertEquals(Boolean.TRUE, dialog.emptyData[row][0]);
		}
	}

	/** Distribute with a recipient that has no action is refused with a message; nothing reaches the page. */
	@Test(timeout = 60000)
	public void refusesARecipientWithoutAnAction() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		addUser(dialog, 0);
		final JButton distribute = button(dialog, dialog.title);
		SwingUtilities.invokeLater(() -> distribute.doClick());
		closeOptionPane();
		assertTrue(dialog.isShowing());
		assertTrue(panel.getSelectedPaths().isEmpty());
	}

	/** The copies cell is drawn from the row's Boolean flag, which the dialog also hands to the upload page. */
	@Test(timeout = 60000)
	public void drawsTheCopiesCellFromTheRowFlag() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		addUser(dialog, 0);
		final javax.swing.JTable table = dialog.getRightTable();
		Component cell = onEdt(() -> table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1));
		assertEquals(!((Boolean) dialog.getUserMap().get("0")).booleanValue(), cell.isEnabled());
		assertTrue(panel.getStateMap() == dialog.getUserMap());
	}

	/** Distribute hands the upload page the rows as the table shows them: the action and due date chosen. */
	@Test(timeout = 60000)
	public void distributeSavesTheRowsAsTheTableShowsThem() throws Exception {
		final DistributionPanel dialog = openDialog(7);
		byOrganisation(dialog);
		addUser(dialog, 0);
		final ActionTablePanel header = dialog.getTree();
		onEdt(() -> {
			header.getActionComboPanel().getCombo().setSelectedIndex(2);
			header.getUbField().textField.setText("2030 Dec 31");
			find(header, RadioOptionsPanel.class).applyButton.doClick();
			return null;
		});
		click(button(dialog, dialog.title));
		waitFor(() -> !dialog.isShowing());
		List saved = (List) panel.getTableRows().get(0);
		assertEquals(header.getActionComboPanel().getCombo().getItemAt(2), saved.get(3));
		assertEquals("2030 Dec 31", saved.get(4));
		assertEquals(Boolean.class, panel.getTable().getModel().getColumnClass(1)); // the enabled flag of the seven columns
	}

	/**
	 * In the shipped layout the page's distribution table has four columns, the
	 * recipient's name in column 1: confirming fills it, and every cell paints.
	 */
	@Test(timeout = 60000)
	public void confirmsInTheShippedLayoutAndPaintsThePageTable() throws Exception {
		final DistributionPanel dialog = openDialog(1000);
		addUser(dialog, 0);
		final ActionTablePanel header = dialog.getTree();
		onEdt(() -> {
			header.getActionComboPanel().getCombo().setSelectedIndex(2);
			find(header, RadioOptionsPanel.class).applyButton.doClick();
			return null;
		});
		click(button(dialog, dialog.title));
		waitFor(() -> !dialog.isShowing());
		final javax.swing.JTable table = panel.getTable();
		waitFor(() -> table.getRowCount() > 0);
		onEdt(() -> {
			for (int column = 0; column < table.getColumnCount(); column++) {
				table.prepareRenderer(table.getCellRenderer(0, column), 0, column);
			}
			return null;
		});
		assertEquals(4, table.getColumnCount());
		assertEquals(Arrays.asList("AnnArcher", "Acme"), Arrays.asList(table.getValueAt(0, 1), table.getValueAt(0, 2)));
	}

	/** The option dialog shown again lists the rows that replace its own; handed its own list, it keeps it. */
	@Test(timeout = 60000)
	public void optionDialogListsTheRowsThatReplaceItsOwn() throws Exception {
		final List rows = new ArrayList(Arrays.asList(new RecordInfo(), new RecordInfo()));
		final SelectionDialog options = onEdt(() -> new SelectionDialog(rows, ""));
		final JTable table = find(options, JTable.class);
		onEdt(() -> {
			table.setRowSelectionInterval(1, 1);
			options.replaceItems(Arrays.asList(new RecordInfo()));
			return null;
		});
		assertEquals(1, table.getRowCount());
		assertTrue(table.getSelectedRow() < table.getRowCount());
		onEdt(() -> {
			options.replaceItems(rows);
			return null;
		});
		assertEquals(1, table.getRowCount());
	}

	/** An empty answer from the server (an exception without message) ends the dialog's build with its error event. */
	@Test(timeout = 60000)
	public void anEmptyServerAnswerPublishesTheDialogsError() throws Exception {
		final List<String> topics = Collections.synchronizedList(new ArrayList<String>());
		EventTopicSubscriber<Object> record = (topic, data) -> topics.add(topic);
		EventBus.subscribeStrongly(UploadEvents.GENERIC_ERROR, record);
		page.server.failNext(200);
		SwingUtilities.invokeLater(() -> panel.getActionListener().actionPerformed(
				new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, ActionCommands.ITEM_SINGULAR)));
		closeOptionPane();
		waitFor(() -> !topics.isEmpty());
		EventBus.unsubscribe(UploadEvents.GENERIC_ERROR, record);
		assertEquals(Arrays.asList(UploadEvents.GENERIC_ERROR), topics);
	}

	// ---- helpers

	private DistributionPanel openDialog(int layout) throws Exception {
		ClientSession.getInstance().setMaxRows(layout);
		SwingUtilities.invokeLater(() -> panel.getActionListener().actionPerformed(
				new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, ActionCommands.ITEM_SINGULAR)));
		return waitForWindow(DistributionPanel.class);
	}

	private static void byOrganisation(final DistributionPanel dialog) throws Exception {
		onEdt(() -> {
			dialog.getGroupTypeCombo().setSelectedIndex(1);
			return null;
		});
	}

	private void addUser(final DistributionPanel dialog, int index) throws Exception {
		select(dialog, index);
		click(addButton(dialog));
	}

	private void select(final DistributionPanel dialog, final int index) throws Exception {
		onEdt(() -> {
			dialog.getUserList().setSelectedIndex(index);
			return null;
		});
	}

	private static JButton addButton(DistributionPanel dialog) {
		return find(dialog, JButton.class, b -> Arrays.asList(b.getActionListeners()).contains(dialog.getWrapper()));
	}

	private static JButton button(DistributionPanel dialog, String text) {
		return find(dialog, JButton.class, b -> text.equals(b.getText()));
	}

	private static List<Object> items(JList list) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			items.add(list.getModel().getElementAt(i));
		}
		return items;
	}
}
