package com.fennorio.client.upload.view;

import static com.fennorio.client.upload.view.PageSteps.click;
import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.bushe.swing.event.EventBus;
import org.bushe.swing.event.EventTopicSubscriber;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.UploadHelper;

/**
 * The upload page's actions (ActionHandler and the attribute page it builds),
 * run from the applet in the host stand-in against the server stand-in.
 * The files reach the document table as a user adds them: the page's add
 * button (ActionHandler ACTION_ADD_FILES) with the chooser approved.
 */
public class ActionHandlerTest {

	@Rule
	public PageSteps page = new PageSteps();
	@Rule
	public DialogWatcher dialogs = new DialogWatcher();
	UploadFilePanel panel;
	File dir;

	@Before
	public void openPage() throws Exception {
		// one custom attribute of each kind the grid can show with the hidden literals
		page.server.getSettings().setProperty("attributes",
				"Remarks:21:true,Due date:22:false,Confidential:23:false,Stage:26:false:D|T|W");
		dir = Files.createTempDirectory("upload-files").toFile();
		panel = page.panel;
	}

	@Test
	public void addButtonListsTheChosenFilesAndRemoveTakesTheSelectedRows() throws Exception {
		final File a = file("plan-a.pdf"), b = file("plan-b.dwg"), c = file("notes.txt");
		seed(a, b, c);
		assertEquals(3, panel.attributeTableModel.getRowCount());
		assertEquals(b.getPath(), panel.attributeTableModel.getValueAt(1, 1));
		onEdt(() -> {
			panel.docTable.setRowSelectionInterval(0, 1);
			return null;
		});
		click(panel.closeButton);
		assertEquals(1, panel.attributeTableModel.getRowCount());
		assertEquals(c.getPath(), panel.attributeTableModel.getValueAt(0, 1));
		assertEquals(Integer.valueOf(1), panel.attributeTableModel.getValueAt(0, 0));
	}

	@Test
	public void nextBuildsOneGridRowPerFilePrefilledFromTheHeldRevision() throws Exception {
		page.server.hold("alpha.pdf", new byte[2048], "DOC-ALPHA", "Alpha title");
		seed(file("alpha.pdf"), file("beta.pdf"));
		click(panel.submitButton);
		DefaultTableModel grid = panel.getDisplayPanel().getTable().getTableModel();
		assertEquals(2, grid.getRowCount());
		assertEquals("DOC-ALPHA", grid.getValueAt(0, 2));
		assertEquals("Alpha title", grid.getValueAt(0, 5));
		assertEquals("beta.pdf", grid.getValueAt(1, 1));
		assertEquals("beta.pdf", grid.getValueAt(1, 2));
		// 16 fixed columns + text, date (two columns), yes/no and drop-down attributes
		assertEquals(21, grid.getColumnCount());
	}

	@Test
	public void headerPanelsApplyTextListYesNoAndDateToAllRows() throws Exception {
		seed(file("one.pdf"), file("two.pdf"));
		click(panel.submitButton);
		final UploadAttributePanel page = panel.getDisplayPanel();
		final DefaultTableModel grid = page.getTable().getTableModel();
		final List<JButton> apply = new ArrayList<JButton>(page.getItemList());
		final javax.swing.JTable table = page.getTable().getTable();
		onEdt(() -> { // a yes/no cell clicked and left ends its edit, and the next edit works
			table.editCellAt(0, table.convertColumnIndexToView(19));
			((RadioGroupCellEditor) table.getEditorComponent()).buttons[0].doClick();
			assertFalse(table.isEditing());
			assertTrue(table.editCellAt(1, table.convertColumnIndexToView(2)));
			return table.getCellEditor().stopCellEditing();
		});
		onEdt(() -> {
			find(page, JRadioButton.class, r -> r.getParent() instanceof OptionsPanel).doClick(); // fill mode: all rows
			grid.setValueAt("unset", 1, 19);
			((AttributeInputPanel) apply.get(0).getParent()).textField.setText("REF-9");
			apply.get(0).doClick();
			((DatePickerPanel) apply.get(11).getParent()).textField.setText("03/04/2027");
			apply.get(11).doClick();
			((OptionRowPanel) apply.get(12).getParent()).radioFirst.setSelected(true);
			apply.get(12).doClick();
			AttributeComboPanel stage = (AttributeComboPanel) apply.get(13).getParent();
			stage.combo.setSelectedItem("W");
			apply.get(13).doClick();
			return null;
		});
		for (int row = 0; row < 2; row++) {
			assertEquals("REF-9", grid.getValueAt(row, 2));
			assertEquals("03/04/2027", grid.getValueAt(row, 17));
			assertEquals("W", grid.getValueAt(row, 20));
		}
		assertEquals(grid.getValueAt(0, 19), grid.getValueAt(1, 19));
		assertFalse("unset".equals(grid.getValueAt(1, 19)));
	}

	/** The stand-in lets the applet's user lock rows (access flags, op 103): "lock all" locks every row of page 2. */
	@Test
	public void lockAllLocksEveryRowForAUserWhoMayLock() throws Exception {
		seed(file("lock-1.pdf"), file("lock-2.pdf"));
		click(panel.submitButton);
		final SelectAllPanel lockAll = find(panel.getDisplayPanel(), SelectAllPanel.class);
		assertTrue(lockAll.selectAllBox.isEnabled());
		click(lockAll.selectAllBox);
		for (int row = 0; row < 2; row++) {
			assertEquals(Boolean.TRUE, panel.getDisplayPanel().getTable().getTableModel().getValueAt(row, 8));
		}
	}

	@Test
	public void submitRefusesARowWithoutTheRequiredValue() throws Exception {
		seed(file("first.pdf"), file("second.pdf"));
		click(panel.submitButton);
		final DefaultTableModel grid = panel.getDisplayPanel().getTable().getTableModel();
		onEdt(() -> {
			grid.setValueAt("DOC-1", 0, 2);
			grid.setValueAt("DOC-2", 1, 2);
			grid.setValueAt("kept", 0, 16);
			return null;
		});
		dialogs.texts.clear();
		click(panel.clearButton2);
		String shown = dialogs.all();
		assertTrue(shown, shown.contains("Remarks") && shown.contains("second.pdf"));
		assertFalse(shown, shown.contains("RuleViolationDialog"));
		assertEquals(0, page.server.getStoreDir().list().length);
	}

	@Test
	public void removeTakesTheCheckedGridRowsOffThePage() throws Exception {
		seed(file("r1.pdf"), file("r2.pdf"), file("r3.pdf"));
		click(panel.submitButton);
		final DefaultTableModel grid = panel.getDisplayPanel().getTable().getTableModel();
		onEdt(() -> {
			grid.setValueAt(Boolean.TRUE, 1, 0); // one checked row
			return null;
		});
		// the page's remove button; every hidden-literal command (also "copy into title") lands here
		click(panel.browseButton);
		assertEquals(2, grid.getRowCount());
		assertEquals("r3.pdf", grid.getValueAt(1, 1));
		assertEquals(2, panel.attributeTableModel.getRowCount());
		assertTrue(panel.attributeTableModel.getValueAt(1, 1).toString().endsWith("r3.pdf"));
	}

	@Test
	public void removingAFileRowForgetsItsSpreadsheetValues() throws Exception {
		final File listed = file("listed.pdf");
		onEdt(() -> {
			panel.tabbedPane.setSelectedIndex(1); // the tab of the file table
			panel.getActionListener().pathMap.put("listed.pdf", new String[] { "1", listed.getPath() });
			panel.fileTableModel.addRow(new Object[] { Integer.valueOf(1), listed.getPath(), "2" });
			panel.fileSelectionTable.setRowSelectionInterval(0, 0);
			panel.setButtonsEnabled2(true); // what the table's SelectionHandler does on a selection
			return null;
		});
		click(panel.clearAllButton);
		assertEquals(0, panel.fileTableModel.getRowCount());
		assertFalse(panel.getActionListener().pathMap.containsKey("listed.pdf"));
	}

	@Test
	public void nextDropsFileRowsOfTheSameNameAfterRenumbering() throws Exception {
		new File(dir, "x").mkdir();
		final File same1 = file("same.pdf"), same2 = file("x/same.pdf"), other = file("other.pdf");
		onEdt(() -> {
			// row numbers are Integers once a table was renumbered
			panel.fileTableModel.addRow(new Object[] { Integer.valueOf(1), same1.getPath(), "2" });
			panel.fileTableModel.addRow(new Object[] { Integer.valueOf(2), other.getPath(), "2" });
			panel.fileTableModel.addRow(new Object[] { Integer.valueOf(3), same2.getPath(), "2" });
			panel.updateButtonStates();
			return null;
		});
		click(panel.submitButton);
		assertTrue(dialogs.all(), dialogs.all().contains("DUPLICATE_FILES"));
		assertEquals(1, panel.fileTableModel.getRowCount());
		assertEquals(other.getPath(), panel.fileTableModel.getValueAt(0, 1));
	}

	File file(String name) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), new byte[2048]);
		return f;
	}

	/** Adds the files with the page's add button, the chooser approved with them. */
	void seed(File... files) throws Exception {
		dialogs.choose(files);
		click(panel.browseButton2);
	}

	/** The folder spreadsheet branch leaves a null slot for a listed name that fails the name check. */
	@Test
	public void filterNamedPassesOverTheSlotOfARejectedName() throws Exception {
		final File kept = file("kept.pdf");
		File[] files = onEdt(() -> panel.getActionListener().filterNamed(new File[] { null, kept }));
		assertEquals(1, files.length);
		assertEquals(kept, files[0]);
	}

	/** A right press where the platform reports the popup trigger on the press (as X11 does) opens the page's menu. */
	@Test
	public void popupTriggerOnThePressShowsTheContextMenu() throws Exception {
		onEdt(() -> {
			panel.docTable.dispatchEvent(new MouseEvent(panel.docTable, MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), 0, 5, 5, 1, true, MouseEvent.BUTTON3));
			return null;
		});
		assertTrue(onEdt(() -> panel.getContextMenu().isVisible()));
	}

	@Test
	public void ownerFrameIsThePlainFrameThatHostsTheApplet() throws Exception {
		final Frame plain = new Frame();
		onEdt(() -> {
			plain.add(page.applet);
			panel.setParentFrame(page.applet);
			return null;
		});
		assertSame(plain, panel.getOwnerFrame());
	}

	/** Each repaint of the attachment table's header renders its check box again. */
	@Test
	public void headerCheckBoxListensToTheHeaderOnceHoweverOftenItIsRendered() throws Exception {
		seed(file("header.pdf"));
		click(panel.submitButton);
		final JTableHeader header = panel.attachTable.getTableHeader();
		onEdt(() -> {
			header.setSize(header.getPreferredSize());
			for (int i = 0; i < 3; i++) {
				header.paint(new BufferedImage(header.getWidth(), header.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
			}
			return null;
		});
		int count = 0;
		for (MouseListener l : header.getMouseListeners()) {
			count += l instanceof HeaderCheckBoxRenderer ? 1 : 0;
		}
		assertEquals(1, count);
	}

	/** A grid cell that holds a number, not a text, is drawn with its renderer all the same. */
	@Test
	public void gridRendersACellThatHoldsANumber() throws Exception {
		seed(file("number.pdf"));
		click(panel.submitButton);
		final javax.swing.JTable table = panel.getDisplayPanel().getTable().getTable();
		java.awt.Component cell = onEdt(() -> {
			table.setValueAt(Integer.valueOf(7), 0, 10);
			return table.prepareRenderer(table.getCellRenderer(0, 10), 0, 10);
		});
		assertEquals("7", ((javax.swing.JLabel) cell).getText());
	}

	/** A held revision without a doc ref fills its row where a composite attribute holds the doc ref (attribute 1). */
	@Test
	public void matchRevisionsFillsARowWithoutDocRefThatACompositeHolds() throws Exception {
		final File bare = file("bare.pdf");
		page.server.hold(bare.getName(), new byte[2048], "", "Bare");
		seed(bare);
		click(panel.submitButton);
		var composite = new com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO();
		composite.setAttributeId(9);
		composite.setAttributeTypeId(6);
		composite.setAssignedAttributeIds("1");
		page.applet.getAppData().getHistory().add(0, composite);
		java.util.HashMap parts = new java.util.HashMap();
		parts.put("0", "1");
		page.applet.getAppData().getCachedMap().put(Integer.valueOf(9), parts);
		onEdt(() -> {
			panel.getDisplayPanel().getTable().matchRevisions(new String[] { bare.getName() }, new java.util.Vector(),
					panel.attributeTableModel.getDataVector(), new java.util.HashMap());
			return null;
		});
		assertEquals("", parts.get("0"));
		assertEquals("Bare", panel.getDisplayPanel().getTable().getTableModel().getValueAt(0, 5));
	}

	/** Where the system property asks for it, each paint of a yes/no cell builds its buttons anew; its group keeps the two shown. */
	@Test
	public void yesNoCellRebuiltOnEachPaintKeepsTwoButtonsInItsGroup() throws Exception {
		System.setProperty("rebuild", "rebuild"); // read as the hidden property, and compared with the hidden value
		Class<?> type = com.fennorio.client.transfer.HiddenLiterals.withLiterals(RadioButtonPanel.class, "rebuild");
		Object cell = type.getConstructor(String[].class).newInstance((Object) new String[] { "Yes", "No" });
		java.lang.reflect.Method select = type.getDeclaredMethod("setSelection", Object.class);
		select.setAccessible(true);
		for (int i = 0; i < 3; i++) {
			select.invoke(cell, "truerebuildfalse");
		}
		assertEquals(2, ((javax.swing.ButtonGroup) type.getField("buttonGroup").get(cell)).getButtonCount());
	}

	/** The dialog that pasted files open (UploadHelper.pasteFromClipboard) notes the files too long for the server, not the last one checked. */
	@Test
	public void pasteDialogNotesTheFilesWhosePathIsTooLong() throws Exception {
		final File tooLong = file("l".repeat(200) + ".pdf"), fits = file("fits.pdf");
		final UploadFilePanel pasted = onEdt(() -> new UploadDialog(page.applet.getAppData(), "", new File[0], false, "", new UploadHelper()).panel);
		onEdt(() -> {
			pasted.addFile(tooLong);
			pasted.addFile(fits);
			pasted.submitButton.doClick(); // next: checkPathLengths
			pasted.setRowList(new ArrayList());
			return pasted.checkListPathLengths(Arrays.asList(tooLong.getPath(), fits.getPath()));
		});
		assertEquals(Arrays.asList(tooLong.getPath()), pasted.attachedDocs);
		assertEquals(Arrays.asList(tooLong.getPath()), pasted.getFileList());
	}

	/** The save link's copy fails (its time stamp's pattern is a hidden string): the user is told so. */
	@Test
	public void saveLinkTellsTheUserThatTheCopyFailed() throws Exception {
		final JLabel link = find(panel.attachmentPanel, JLabel.class,
				l -> Arrays.asList(l.getMouseListeners()).stream().anyMatch(m -> m instanceof SaveLinkListener));
		dialogs.choose(new File(dir, "copy.xls"));
		dialogs.texts.clear();
		onEdt(() -> {
			link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		PageSteps.waitFor(() -> dialogs.all().contains("ALERT_MESSAGE"));
	}

	/** An empty answer to "next" (its file list request: an exception without message) ends in the page's error event. */
	@Test
	public void anEmptyServerAnswerToNextPublishesTheErrorEvent() throws Exception {
		final List<String> topics = Collections.synchronizedList(new ArrayList<String>());
		EventTopicSubscriber<Object> record = (topic, data) -> topics.add(topic);
		EventBus.subscribeStrongly(UploadEvents.ERROR_EVENT, record);
		seed(file("empty.pdf"));
		page.server.failNext(200);
		click(panel.submitButton);
		PageSteps.waitFor(() -> !topics.isEmpty());
		EventBus.unsubscribe(UploadEvents.ERROR_EVENT, record);
		assertEquals(Arrays.asList(UploadEvents.ERROR_EVENT), topics);
	}
}
