/*
 * Edits a table's button column, with a supplied JButton as the editor component. When the button
 * is pressed with the matching decoded action command, it looks up the selected row's settings in
 * the ClientSession using the row number as a string, fetches that row's file through
 * FileUploader.fetchItems, rewrites the upload view's selected row from the first result and
 * disposes the dialog. Failures are published on the EventBus as UPDATE_REJECTED when the message
 * equals either of two decoded strings, else as UPDATE_FAILED. Rows in lockedRows are drawn in
 * grey, so setLockedRows must be called before the first edit.
 */
package com.fennorio.client.table;

import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.client.upload.view.AttributeTablePanel;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

/**
 * Cell editor showing a JButton; pressing it reloads the selected row's
 * revision and closes the dialog.
 * <P>
 * 
 */
public class ButtonCellEditor extends DefaultCellEditor implements
		ActionListener {

	JPopupMenu popupMenu;
	private Logger logger = Logger.getLogger(this.getClass());
	JFrame frame;
	protected JButton button;
	private String value;
	private boolean editing;
	ClientSession context;

	AttributeTablePanel uploadView;
	JTable table;
	boolean pending;
	UploadListDialog dialog;
	/**
	 * Keyed by Integer row index; only the presence of a key matters here.
	 */
	HashMap lockedRows;
	HashMap cache = new HashMap();

	public void setLockedRows(HashMap lockedRows) {
		this.lockedRows = lockedRows;
	}

	/**
	 * The check box only satisfies the DefaultCellEditor constructor; getTableCellEditorComponent
	 * hands the table the button instead. The listener registered here sends every press to
	 * actionPerformed.
	 */
	public ButtonCellEditor(JCheckBox checkBox, JTable table,
			String actionCommand, ClientSession context,
			AttributeTablePanel view, UploadListDialog dialogWindow,
			JButton button) {
		super(checkBox);
		logger.debug(StringDecoder.decode(""));
		dialog = dialogWindow;
		this.table = table;
		this.uploadView = view;
		this.context = context;
		this.button = button;
		button.setOpaque(true);
		button.setActionCommand(actionCommand);
		button.addActionListener(this);
		logger.debug(StringDecoder.decode(""));
	}

	
	/**
	 * Action listener for the row buttons.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	@Override
	public void actionPerformed(java.awt.event.ActionEvent e) {
				logger.debug(StringDecoder.decode(""));
		if (e.getActionCommand().equals(StringDecoder.decode(""))) {
			try {
				// This editor's table selection picks the settings entry, for example row 3 reads
				// key "3". The row to refill is read from uploadView's own table, so both
				// selections must point at the same row.
				int selectedRowNo = table.getSelectedRow();

				HashMap selRow = (HashMap) context.getSettingsMap().get(
						new Integer(selectedRowNo).toString());
				String fileid = selRow.get(StringDecoder.decode(""))
						.toString();

				// Updating revision selected.
				String[] fileids = new String[1];
				fileids[0] = fileid;
				// Only one id is requested, and only the first returned item is used.
				ArrayList updatedRoot = new FileUploader(context).fetchItems(
						context, fileids);

				// Only the first returned item is used
				if (updatedRoot.size() > 0) {
					RevisionAttributeVO raVO = (RevisionAttributeVO) updatedRoot
							.get(0);
					uploadView.fillRow(raVO, uploadView.getTable()
							.getSelectedRow(), false);
				}
				// The dialog closes even when nothing came back, but an exception skips this line
				// and leaves it open.
				dialog.dispose();

			}

			catch (ClientStateException h) {
				// The more specific ClientStateException is caught first; both handlers apply the
				// same message test to choose the event.
				if (h != null && h.getMessage() != null
						&& (h
								.getMessage()
								.equals(
										StringDecoder.decode("")) || h
								.getMessage().equals(
										StringDecoder.decode(""))))
					EventBus.publish(UploadEvents.UPDATE_REJECTED,
							null);
				else
					EventBus.publish(UploadEvents.UPDATE_FAILED,
							null);
			}

			catch (Exception ex) {
				if (ex != null && ex.getMessage() != null
						&& (ex
								.getMessage()
								.equals(
										StringDecoder.decode("")) || ex
								.getMessage().equals(
										StringDecoder.decode(""))))
					EventBus.publish(UploadEvents.UPDATE_REJECTED,
							null);
				else
					EventBus.publish(UploadEvents.UPDATE_FAILED,
							null);
			}

		}
				logger.debug(StringDecoder.decode(""));

	}

	// Ends editing and returns the edited value
	@Override
	public Object getCellEditorValue() {
		if (editing) {
		}
		// Returns the text stored by the last getTableCellEditorComponent call.
		editing = false;
		return new String(value);
	}

	@Override
	public boolean stopCellEditing() {
		editing = false;
		return super.stopCellEditing();
	}

	// Implementation of the DefaultCellEditor's method for editing a cell.
	@Override
	public java.awt.Component getTableCellEditorComponent(JTable table,
			Object value, boolean isSelected, int row, int column) {
		// Check if row needs to be Disabled
		if (lockedRows.containsKey(new Integer(row))) {
			// Locked rows still get the button, only greyed; FileTableModel.isCellEditable is what
			// keeps them from being edited.
			button.setBackground(Color.LIGHT_GRAY);
			button.setForeground(Color.GRAY);
		} else {
			button.setBackground(Color.GRAY);
			button.setForeground(Color.BLACK);
		}

		// A null cell value is replaced by a decoded default, so the button text and
		// getCellEditorValue always have a string.
		this.value = (value == null) ? StringDecoder.decode("") : value.toString();
		button.setText(this.value);
		editing = true;
		return button;
	}

}
