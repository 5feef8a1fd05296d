/*
 * Handles button actions of a SelectionDialog by reading its merge radio and the mapping panel's
 * row flags, then branching on the action command to one of three paths. The paths close the
 * dialog, apply the files pending in the file list panel to each flagged row, or commit the edited
 * rows into currentAssignments and originalColumns. Row state lives in the dialog's maps keyed by
 * the row index as a decimal string, so every index from 0 up to the flag map's size must have a
 * key. Applying rewrites originalAssignments, currentColumns and the table's row data, then moves
 * entries from the right list model to the left one.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Wraps the dialog as its component and branches on the action command text, compared
 * case-insensitively with localized labels.
 */
class DialogActionListener extends ComponentWrapper implements ActionListener {

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * The cast holds only because the constructor accepts nothing but a SelectionDialog.
	 */
	private SelectionDialog getDialog() {
		return (SelectionDialog) getComponent();
	}

	DialogActionListener(SelectionDialog dialog) {
		super(dialog);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		logger.debug(StringDecoder.decode(""));
		// Read once up front, so every branch sees the same merge or replace choice.
		boolean isMerge = getDialog().mergeRadio.isSelected();
		// Keyed by row index as a string; each value is compared by its toString against a decoded
		// marker.
		HashMap destAssignMap = getDialog().columnMappingPanel
				.getSelectedFlags();
		// check whether any row is flagged
		boolean isDestEmpty = false;
		// Stops at the first row whose flag matches the marker; a missing key would throw on
		// toString, so keys must run contiguously from 0.
		for (int index = 0; index < destAssignMap.size(); index++) {
			if (destAssignMap.get(new Integer(index).toString()).toString()
					.equals(StringDecoder.decode(""))) {
				isDestEmpty = true;
				break;
			}
		}
		// A command matching none of the three labels changes nothing beyond the debug logging.
		if (event.getActionCommand().equalsIgnoreCase(
				Messages.localize(StringDecoder.decode("")))) {
			// close the dialog
			getDialog().dispose();
		} else if (event.getActionCommand().equalsIgnoreCase(
				Messages.localize(StringDecoder.decode("")))) {
			// When no row matched the marker, only the notice is shown and no state changes.
			if (!isDestEmpty) {
				JOptionPane.showMessageDialog(getDialog(),
						UploadMessages.NO_ROW_SELECTED_MESSAGE, AppConstants.DIALOG_TITLE,
						JOptionPane.INFORMATION_MESSAGE);

			} else {
				// In single-file mode, each flagged row is handled according to whether its first
				// assigned value is also pending.
				if (isMerge) {
					if (getDialog().uploadTable.getOwner().isSingleMode()) {
						// handle the cases for the single file upload.
						HashMap attributeMap = getDialog().uploadModel
								.getProgressMap();
						for (int counter = 0; counter < destAssignMap.size(); counter++) {
							if (destAssignMap.get(new Integer(counter)
									.toString()).toString()
									.equals(StringDecoder.decode(""))) {
								// Uses only the row's first original value; an empty list for the
								// row would throw here.
								ArrayList assignedValues = (ArrayList) getDialog().originalAssignments
										.get(new Integer(counter).toString());
								Object assignedValue = assignedValues.get(0);
								ArrayList availableValues = getDialog().fileListPanel.pending;
								boolean isExisting = false;
								// Linear search with equals; scanning past a match does not change
								// the result.
								for (int index = 0; index < availableValues
										.size(); index++) {
									Object value = availableValues.get(index);
									if (value.equals(assignedValue))
										isExisting = true;
								}
								ArrayList assignedDest = new ArrayList();
								ArrayList columns = getDialog().fileListPanel.available;
								// Not pending: the row becomes its first value followed by every
								// pending value, shown as their progress map entries in that
								// order. Example: first value A and pending [B, C] give the
								// assignment [A, B, C].
								if (!isExisting) {
									ArrayList destValue = new ArrayList();
									assignedDest.add(assignedValue);
									destValue.add(attributeMap.get(assignedValue));
									int startIndex = 0;
									int position = 1;
									for (int index = startIndex; index < availableValues
											.size(); index++) {
										assignedDest.add(availableValues
												.get(index));
										destValue.add(attributeMap
												.get(availableValues
														.get(index)));
										position++;
									}
									ArrayList columnValues = new ArrayList();
									int removedValues = 0;
									// The row's remaining columns are the available columns minus
									// any equal to the row's first value.
									for (int colCounter = removedValues; colCounter < columns
											.size(); colCounter++) {
										Object currentColumn = columns
												.get(colCounter);
										if (!assignedValue.equals(currentColumn)) {
											columnValues.add(currentColumn);
											removedValues++;
										}
									}
									getDialog().originalAssignments.put(
											new Integer(counter).toString(),
											assignedDest);
									getDialog().currentColumns.put(new Integer(
											counter).toString(), columnValues);
									getDialog().columnMappingPanel
											.setRowData(counter, destValue
													.toArray());
								} else {
									// Already pending: the assignment becomes the pending values,
									// the displayed data the right list model's contents.
									int startIndex = 0;
									int position = 1;
									for (int index = startIndex; index < availableValues
											.size(); index++) {
										assignedDest.add(availableValues
												.get(index));
										position++;
									}
									getDialog().originalAssignments.put(
											new Integer(counter).toString(),
											assignedDest);
									// Stores the same list object as fileListPanel.available, so
									// later changes to that list show through this map entry.
									getDialog().currentColumns.put(new Integer(
											counter).toString(),
											columns);
									getDialog().columnMappingPanel
											.setRowData(counter, getDialog().rightListModel
													.toArray());
								}
							}
						}
					} else {
						// In multi-file merge, every flagged row's assignment is replaced by a new
						// list holding the pending values.
						for (int counter = 0; counter < destAssignMap.size(); counter++) {

							if (destAssignMap.get(new Integer(counter)
									.toString()).toString()
									.equals(StringDecoder.decode(""))) {
								ArrayList assignedDest = new ArrayList();
								ArrayList availableValues = getDialog().fileListPanel.pending;
								ArrayList columns = getDialog().fileListPanel.available;
								int startIndex = 0;
								int position = 1;
								for (int index = startIndex; index < availableValues
										.size(); index++) {
									assignedDest.add(availableValues.get(index));
									position++;
								}
								getDialog().originalAssignments.put(new Integer(
										counter).toString(), assignedDest);
								getDialog().currentColumns.put(new Integer(
										counter).toString(), columns);
								getDialog().columnMappingPanel.setRowData(
										counter, getDialog().rightListModel
												.toArray());
							}
						}
						// Old pendingRows go back into the available columns before pendingRows is
						// cleared and refilled from the current pending list; this order keeps
						// them from being lost.
						for (int index = 0; index < getDialog().columnMappingPanel.pendingRows
								.size(); index++) {
							getDialog().fileListPanel.available.add(getDialog().columnMappingPanel.pendingRows
									.get(index));
						}
						for (int index = 0; index < getDialog().rightListModel
								.size(); index++) {
							getDialog().leftListModel.addElement(getDialog().rightListModel
									.get(index));
						}
						getDialog().rightListModel.clear();
						getDialog().columnMappingPanel.pendingRows.clear();
						for (int index = 0; index < getDialog().fileListPanel.pending
								.size(); index++) {
							getDialog().columnMappingPanel.pendingRows.add(getDialog().fileListPanel.pending
									.get(index));
						}
					}
				} else {
					// Replace mode keeps each flagged row's original values and adds each pending
					// value the row lacks. Its columns become the selected files minus every
					// assigned value. Example: original [1, 2], pending [2, 3] and selected [1, 2,
					// 3, 4] give the assignment [1, 2, 3] and the columns [4].
					HashMap attributeMap = getDialog().uploadModel
							.getProgressMap();
					for (int counter = 0; counter < destAssignMap.size(); counter++) {
						if (destAssignMap.get(new Integer(counter).toString())
								.toString().equals(StringDecoder.decode(""))) {
							ArrayList assignedPairs = new ArrayList();
							ArrayList destValue = new ArrayList();
							// Cloned so the removals below leave the model's own selected file
							// list untouched.
							ArrayList columnValues = (ArrayList) getDialog().uploadModel
									.getSelectedFiles().clone();
							ArrayList assignedValues = (ArrayList) getDialog().originalAssignments
									.get(new Integer(counter).toString());

							for (int index = 0; index < assignedValues.size(); index++) {

								destValue.add(attributeMap
										.get(assignedValues.get(index)));
								assignedPairs.add(assignedValues.get(index));
								columnValues.remove(assignedValues.get(index));
							}
							ArrayList availableValues = getDialog().fileListPanel.pending;
							for (int index = 0; index < availableValues.size(); index++) {
								// Pending entries must be Integers or this cast throws; remove
								// then takes the object, not an index.
								Integer value = (Integer) availableValues
										.get(index);
								if (!assignedPairs.contains(value)) {
									assignedPairs.add(value);
									destValue.add(attributeMap.get(value));
									columnValues.remove(value);
								}
							}
							getDialog().originalAssignments.put(
									new Integer(counter).toString(),
									assignedPairs);
							getDialog().currentColumns.put(new Integer(counter)
									.toString(), columnValues);
							getDialog().columnMappingPanel.setRowData(counter,
									destValue.toArray());
						}
					}
					// pendingRows keeps its earlier entries and gains the pending ones.
					for (int index = 0; index < getDialog().fileListPanel.pending
							.size(); index++) {
						getDialog().columnMappingPanel.pendingRows.add(getDialog().fileListPanel.pending
								.get(index));
					}
				}
				// Inside this branch the flag is true, so after any apply the right list empties
				// into the left list.
				if (isDestEmpty) {
					for (int index = 0; index < getDialog().rightListModel
							.size(); index++) {
						getDialog().leftListModel.addElement(getDialog().rightListModel
								.get(index));
					}
					getDialog().rightListModel.clear();
					// removeAll with itself empties the list in place, so every holder of this
					// list object sees it empty.
					getDialog().fileListPanel.pending
							.removeAll(getDialog().fileListPanel.pending);
				}
			}
		} else if (event.getActionCommand().equalsIgnoreCase(
				Messages.localize(StringDecoder.decode("")))) {
			// doClick runs the reset button's listeners synchronously before the rows are rebuilt
			// from originalAssignments.
			getDialog().resetButton.doClick();
			getDialog().uploadModel.getProgressMap();
			// Bounded by currentAssignments' size, so originalAssignments and the flag map need
			// keys for each such index.
			for (int index = 0; index < getDialog().currentAssignments.size(); index++) {
				ArrayList assignedPairs = new ArrayList();
				ArrayList columnValues = (ArrayList) getDialog().uploadModel
						.getSelectedFiles().clone();
				ArrayList assignedValues = (ArrayList) getDialog().originalAssignments
						.get(new Integer(index).toString());
				for (int counter = 0; counter < assignedValues.size(); counter++) {
					assignedPairs.add(assignedValues.get(counter));
					columnValues.remove(assignedValues.get(counter));
				}
				ArrayList availableValues = getDialog().fileListPanel.pending;
				// Only flagged rows gain pending values; the others keep their original values
				// alone.
				if (destAssignMap.get(new Integer(index).toString()).toString()
						.equals(StringDecoder.decode(""))) {
					for (int counter = 0; counter < availableValues.size(); counter++) {
						Integer value = (Integer) availableValues
								.get(counter);
						if (!assignedPairs.contains(value)) {
							assignedPairs.add(value);
							columnValues.remove(value);
						}
					}
				}
				// Commit writes to currentAssignments and originalColumns, not the maps the apply
				// path writes.
				getDialog().currentAssignments.put(
						new Integer(index).toString(), assignedPairs);
				getDialog().originalColumns.put(Integer.valueOf(index)
						.toString(), columnValues);
			}
			// The dialog closes here only when some row was flagged.
			if (isDestEmpty) {
				getDialog().dispose();
			}
		}
		logger.debug(StringDecoder.decode(""));
	}
}
