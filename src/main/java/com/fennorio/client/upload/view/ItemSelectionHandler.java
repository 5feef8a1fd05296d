/*
 * Reacts to a change in the upload form's purpose combo box by reconfiguring the form on the event
 * thread. For the preset purpose it shows the button row and turns off folder browsing, then
 * submitUpload puts one generated record in the selection and rebuilds the table. For any other
 * purpose it shows or hides panels, empties the file list and calls clearForm. clearForm installs
 * a fresh seven-column table model and empties the form's record and row state. Failures are
 * wrapped in ClientStateException, caught in the scheduled task and published on the EventBus as a
 * known or a general error.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.distribute.dialog.DateCellEditor;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.records.RecordSet;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.shared.common.upload.values.RecordConstants;
import com.fennorio.data.remote.api.model.RecordData;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class ItemSelectionHandler implements ItemListener {

	/**
	 * The handler reads and changes this form's fields directly, so they must be set up before the
	 * first event arrives.
	 */
	UploadFilePanel form;
	private Logger logger = Logger.getLogger(getClass());

	public ItemSelectionHandler(UploadFilePanel form) {
		this.form = form;
	}

	// Builds a single preset record for the selected purpose and shows it in the table
	private void submitUpload() throws ClientStateException {
		logger.debug(StringDecoder.decode(""));
		try {
			RecordData data = new RecordData();
			String viewMode = StringDecoder.decode("");
			// In mode 1 the view mode is read from the attribute map stored under the session
			// token; otherwise it is the row limit turned into text. Either way it must parse as
			// an integer below, or the NumberFormatException is rethrown as ClientStateException.
			if (this.form.getMode() == 1) {
				viewMode = ((HashMap) this.form.context.getAttributes().get(
						this.form.context.getSessionToken())).get(
						StringDecoder.decode("")).toString();
			} else {
				viewMode = StringDecoder.decode("") + this.form.context.getRowLimit();
			}
			// For example, with a mode other than 1 and a row limit of 2, viewMode parses to 2 and
			// this branch appends a suffix to the window title.
			if (Integer.parseInt(viewMode) == 2) {
				data.description = this.form.context.getWindowTitle()
						+ StringDecoder.decode("");
			} else {
				data.description = this.form.context.getWindowTitle();
			}
			data.group = this.form.context.getServerUrl();
			data.label = RecordConstants.UPLOAD_LABEL;
			data.owner = StringDecoder.decode("");
			data.key = StringDecoder.decode("");
			// The record takes the form's autoSubmit flag as it is at the moment of selection.
			data.enabled = this.form.autoSubmit;
			data.status = Integer.valueOf(StringDecoder.decode(""));
			ArrayList files = new ArrayList();
			files.add(data);
			// The new list holds only this record and replaces any earlier selection before the
			// table is rebuilt from it.
			this.form.setSelectedItems(files);
			this.form.rebuildTable(8);
		} catch (Exception ex) {
			logger.error(StringDecoder.decode("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * The event's state change is not inspected; the scheduled task reads the combo box's current
	 * selection when it runs.
	 */
	public void itemStateChanged(ItemEvent e) {
		// The work is deferred with invokeLater so the widget changes run on the event thread
		// after this dispatch ends.
		Runnable changer = new Runnable() {
			public void run() {
				try {
					if (form.purposeCombo.getSelectedItem().equals(
							AppConstants.PRESET_PURPOSE)) {
						form.getButtonRow().setVisible(true);
						form.bottomPanel2.setVisible(true);
						form.browseFolderButton.setEnabled(false);
						// disable clear button for the preset purpose
						form.clearButton3.setEnabled(false);
						// change the add-file button icon for the preset purpose
						form.addFileButton.setIcon(UploadHelper
								.loadIcon(StringDecoder.decode("")));
						// If this throws, the button changes above stay in place and the catch
						// below publishes an error.
						submitUpload();
					} else {
						// Both hidden purposes hide the button row, panels and table. Every other
						// purpose shows the button row, enables folder browsing and resets the
						// icon.
						if (form.purposeCombo.getSelectedItem().equals(
								AppConstants.HIDDEN_PURPOSE)
								|| form.purposeCombo.getSelectedItem().equals(
										AppConstants.HIDDEN_PURPOSE_ALT)) {
							form.getButtonRow().setVisible(false);
							form.bottomPanel2.setVisible(false);
							form.browseFolderButton.setEnabled(false);
							form.attachTable.setVisible(false);
							form.bottomPanel.setVisible(false);
						} else {
							form.getButtonRow().setVisible(true);
							form.bottomPanel2.setVisible(true);
							form.browseFolderButton.setEnabled(true);
							form.attachTable.setVisible(false);
							form.bottomPanel.setVisible(false);
							form.addFileButton.setIcon(UploadHelper
									.loadIcon(StringDecoder.decode("")));
						}
						// This runs after both non-preset branches, so bottomPanel2 ends up hidden
						// even in the branch that just made it visible.
						form.bottomPanel2.setVisible(false);
						form.files = new ArrayList();
						clearForm();
					}
				} catch (Exception ex) {
					logger
							.error(StringDecoder.decode("") + ex.getMessage());
					if (ex != null
							&& (StringDecoder.decode("").equals(ex.getMessage())
									|| StringDecoder.decode("").equals(ex.getMessage()))) {
						EventBus.publish(UploadEvents.KNOWN_ERROR,
								form);
					} else {
						EventBus.publish(UploadEvents.GENERAL_ERROR,
								form);
					}
				}
			}
		};
		SwingUtilities.invokeLater(changer);
	}

	// Builds empty form section after purpose is to be selected
	private void clearForm() throws ClientStateException {
		logger.debug(StringDecoder.decode(""));
		try {
			// In view mode 1 the date editor of column 6 is reset to today. The cast requires that
			// column's editor to be a DateCellEditor, and a table with fewer than seven columns
			// throws here, which is caught and wrapped below.
			if ((this.form.context.viewMode == 1)
					&& (this.form.attachTable.getColumnModel().getColumn(6)
							.getCellEditor() != null)) {
				DateCellEditor cellEditor = (DateCellEditor) this.form.attachTable
						.getColumnModel().getColumn(6).getCellEditor();
				cellEditor.calendar.setDate(new Date());
			}
			String[] headers = { StringDecoder.decode(""),
					StringDecoder.decode("")
							+ Messages
									.localize(StringDecoder.decode(""))
							+ StringDecoder.decode("")
							+ Messages
									.localize(StringDecoder.decode(""))
							+ StringDecoder.decode(""),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					StringDecoder.decode("")
							+ Messages
									.localize(StringDecoder.decode(""))
							+ StringDecoder.decode("")
							+ Messages
									.localize(StringDecoder.decode(""))
							+ StringDecoder.decode(""),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")) };

			// The seven headers give the new model columns 0 to 6. Setting the model drops every
			// row shown before.
			ValidatedTableModel model = new ValidatedTableModel(headers,
					this.form, false);
			this.form.attachTable.setModel(model);
			this.form.attachTable.validate();

			// The record set, selection, row list and data arrays are emptied only when file info
			// exists; otherwise only the table model is replaced.
			if (this.form.getFileInfo() != null) {
				RecordSet recordSet = this.form.getFileInfo().getDistModel();

				recordSet.setRows(new ArrayList());
				recordSet.setKeys(new ArrayList());
				this.form.setSelectedItems(new ArrayList());
				this.form.setRowList(new ArrayList());

				this.form.rowData = new Object[0][0];
				this.form.setDataRows(new Vector());

				DefaultTableModel dm = (DefaultTableModel) this.form.dataModel
						.getRightTable().getModel();
				int rowCount = dm.getRowCount();
				// Each pass removes row 0: i goes from 0 to -1 and back to 0. With 3 rows, row 0
				// is removed three times until rowCount reaches 0.
				for (int i = 0; i < rowCount; i++) {
					dm.removeRow(i);
					rowCount = dm.getRowCount();
					i--;
				}
			}
			// This runs in both cases so the layout follows the new, empty table.
			this.form.resizePanels();
		} catch (Exception ex) {
			logger.error(StringDecoder.decode("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		}
		logger.debug(StringDecoder.decode(""));
	}
}
