/*
 * Handles clicks on the fill buttons of attribute input panels. It maps each button's action
 * command to a table column, and fillColumn then writes the panel's text field into every row of
 * that column. Under one parent caption it overwrites cells; under the other it writes only cells
 * that equal a fixed decoded marker. For column 2 and for custom attribute columns (16 and up),
 * applyValue finds the matching CustomAttributeVO in the ClientSession history and rebuilds the
 * composed value of each type-6 attribute that lists it. Both methods find custom attribute
 * columns by walking the history from column 15.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JTable;

import unnamed.StringDecoder;

/**
 * This is the listener class for the all buttons on panel. Each button can
 * perform different operation on click. like inserting text into table
 * 
 */
class AttributeEditListener extends ComponentWrapper implements ActionListener {
	/**
	 * Assigned from ClientSession.getInstance() only in the custom-attribute branch of
	 * actionPerformed; until then it is null.
	 */
	private ClientSession attributeContext;
	/**
	 * Constructor
	 */
	AttributeEditListener(AttributeInputPanel panel) {
		// ComponentWrapper holds the panel, and getPanel() casts it back.
		super(panel);
	}

	/**
	 * Inserts the text field value into every row of the given column,
	 * depending on the caption of the parent panel.
	 */
	public void fillColumn(int column) {

		int row = 0;

		while (row < getPanel().tablePanel.getTableModel().getRowCount()) {
			// An active cell editor is stopped first so its pending value is committed now rather
			// than written back over the filled cell later. This happens only when a cell is
			// selected, the selected column is neither 14 nor 10, and (row, column) is editable.
			if (getPanel().tablePanel.getTable().getSelectedRow() != -1) {
				if (getPanel().tablePanel.getTable().getSelectedColumn() != -1
						&& getPanel().tablePanel.getTable()
								.getSelectedColumn() != 14
						&& getPanel().tablePanel.getTable()
								.getSelectedColumn() != 10) {
					if (getPanel().tablePanel.getTable().getModel()
							.isCellEditable(row, column)) {
						if (getPanel().tablePanel.getTable().isEditing()) {
							getPanel().tablePanel
									.getTable()
									.getCellEditor(
											getPanel().tablePanel
													.getTable().getEditingRow(),
											getPanel().tablePanel
													.getTable()
													.getEditingColumn())
									.stopCellEditing();
						}
					}
				}
			}

			// Under this caption cells are overwritten whatever they hold.
			if (getPanel().parentFrame
					.getCaption()
					.equalsIgnoreCase(
							Messages.localize(StringDecoder.decode(""))))
			{
				// Column 2 also calls applyValue with applyValueClicked true, so composed
				// attributes are rebuilt even when the typed value equals the marker.
				if (column == 13 || column == 2) {
					if (getPanel().tablePanel.getTableModel()
							.isCellEditable(row, column)) {
						getPanel().tablePanel.getTableModel()
								.setValueAt(
										getPanel().textField.getText(),
										row, column);
						if(column== 2)
							applyValue(getPanel().textField.getText(), row, column,true);
					}
				} else {
					// Columns below 16 are written without an editability check. Columns from 16
					// up are written only through applyValue, which skips the write for type-6
					// attributes.
					if (column < 16) {
						getPanel().tablePanel.getTableModel()
								.setValueAt(
										getPanel().textField.getText(),
										row, column);
					} else if (column >= 16) {
						if (getPanel().tablePanel.getTableModel()
								.isCellEditable(row, column))
							applyValue(getPanel().textField.getText(),
									row, column,true);
					}
				}

			} else if (getPanel().parentFrame
					.getCaption()
					.equalsIgnoreCase(
							Messages.localize(StringDecoder.decode(""))))
			{
				// Under this caption only cells equal to the marker are filled, so existing
				// entries are kept.
				if (column == 13 || column == 2) {
					if (getPanel().tablePanel.getTableModel()
							.isCellEditable(row, column)) {
						if (getPanel().tablePanel.getTableModel()
								.getValueAt(row, column)
								.equals(StringDecoder.decode(""))) {
							getPanel().tablePanel.getTableModel()
									.setValueAt(
											getPanel().textField.getText(),
											row, column);
							
							if(column == 2)
								if( getPanel().tablePanel.getTableModel().isCellEditable(row, column))
									applyValue(getPanel().textField.getText(), row, column,false);
						}
					}

				} else {
					// Defaults to the marker, so a null cell counts as unfilled.
					String cellData = StringDecoder.decode("");
					if (getPanel().tablePanel.getTableModel()
							.getValueAt(row, column) != null) {
						cellData = (getPanel().tablePanel.getTableModel()
								.getValueAt(row, column).toString());
					}
					if (cellData.equals(StringDecoder.decode(""))) {
						if (column < 16) {
							getPanel().tablePanel
									.getTableModel()
									.setValueAt(
											getPanel().textField.getText(),
											row, column);

						} else if (column >= 16) {
							if (getPanel().tablePanel.getTableModel()
									.isCellEditable(row, column))
								applyValue(getPanel().textField.getText(),
										row, column,false);
						}
					}
				}
			}
			row++;
		}
	}

	/**
	 * Method to detect which button on panel clicked after that decide which
	 * operation to perform on click
	 */

	public void actionPerformed(ActionEvent ae) {
		// The cast assumes the source is a JButton, as registered by AttributeInputPanel.
		JButton button = (JButton) ae.getSource();
		String action = button.getActionCommand();
		// The fixed commands select columns 2, 4, 5, 9 and 14; any other command is matched
		// against custom attribute labels.
		if (action.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode("")) + StringDecoder.decode(""))) {
			fillColumn(2);
		} else if (action.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode("")) + StringDecoder.decode(""))) {
			fillColumn(4);
		} else if (action.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode(""))
				+ StringDecoder.decode(""))) {
			fillColumn(5);
		} else if (action.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode("")))) {
			fillColumn(9);
		} else if (action
				.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
			fillColumn(14);
		} else {
			attributeContext = ClientSession.getInstance();
			ArrayList history = attributeContext.getHistory();
			String fieldName = StringDecoder.decode("");
			// Each non-system attribute advances the column before it is checked, so a match fills
			// that attribute's own column. Example: history [non-system type 22, non-system type
			// 21] gives 17, then 18, so fillColumn(18) runs.
			int column = 15;
			if (history != null && history.size() > 0) {
				CustomAttributeVO vo = null;
				int i = 0;
				while (i<history.size()) {
					vo = (CustomAttributeVO) history.get(i);
					if (!vo.isSystemAttribute()) {
						if (vo.getInputTypeId() == 22) {
							column += 2;
						} else {
							column++;
						}
					}
					// Only input type 21 is compared. Its label is the localized label when
					// setLanguageLabel is 1 and a language id equals language+separator+country;
					// otherwise it is the attribute name.
					if (vo.getInputTypeId() == 21) {
						fieldName = vo.getAttributeName();
						if (vo.getSetLanguageLabel() == 1) {
							String locale = attributeContext.getLocaleInfo()
									.getLocale().getLanguage()
									+ StringDecoder.decode("")
									+ attributeContext.getLocaleInfo()
											.getLocale().getCountry();
							InputValueVO ivo = null;
							List list = null;
							if ((list = vo.getLangLabelsList()) != null
									&& list.size() > 0) {
								for (Iterator itr = list.iterator(); itr
										.hasNext();) {
									ivo = (InputValueVO) itr.next();
									if (locale
											.equals(ivo.getLanguageId())) {
										fieldName = ivo.getValue();
										break;
									}
								}
							}
						}
						// Required attributes get a fixed decoded suffix before the comparison.
						if (vo.isValueRequired())
							fieldName = fieldName + StringDecoder.decode("");
						// There is no break, so every matching attribute fills its column.
						if (fieldName.equals(action)) {
							fillColumn(column);
						}
					}
					i++;
				}
			}
		}
	}

	/**
	 * This method applies the text field value to a cell of the table and
	 * updates the attributes whose values are built from it.
	 * 
	 * @param value
	 * @param row
	 * @param col
	 */
	public void applyValue(String value, int row, int col, boolean applyValueClicked) {
		// Holds the id of the edited attribute; 0 means nothing is propagated.
		int id = 0;
		value = value.trim();
		ClientSession session = ClientSession.getInstance();
		int index = 0;

		int attributNumber = 16, emptyCountCol = 0;
		ArrayList history = session.getHistory();
		CustomAttributeVO vo1 = null;
		CustomAttributeVO vo2 = null;
		JTable table = getPanel().tablePanel.getTable();
		int noOfColumns = 15;
		// For column 2 the id comes from the session param map under key 2.
		if (col == 2) {
			Map paramMap = session.getParamMap();
			if (paramMap != null && paramMap.get(2) != null)
				id = ((Integer) (paramMap.get(2))).intValue();

		} else if (col >= 16) {
			attributNumber = 16;
			// Counts cells between column 16 and col that equal the marker; these are subtracted
			// when mapping the column to a history index.
			for (int i = attributNumber; i < col; i++) {
				if (table.getValueAt(row, i) != null) {
					if (table.getValueAt(row, i).toString()
							.equals(StringDecoder.decode("")))
						emptyCountCol = emptyCountCol + 1;
				}

			}

			// Example: col 19 with one marker cell in 16..18 gives cellCol 2. With history
			// [system, A, B, C], the system entry pushes cellCol to 3, so history.get(3) returns
			// C.
			int cellCol = col - attributNumber - emptyCountCol;
			int histIndex = 0;
			while (histIndex<=cellCol) {
				vo1 = (CustomAttributeVO) history.get(histIndex);
				if (vo1.isSystemAttribute()) {
					cellCol++;
				}
				histIndex++;
			}
			vo2 = (CustomAttributeVO) history.get(cellCol);
			id = vo2.getAttributeId();

			// Type-6 attributes are not written directly, and id is reset so no propagation
			// follows.
			if (vo2.getAttributeTypeId() != 6) {
				getPanel().tablePanel.getTableModel().setValueAt(
						getPanel().textField.getText(), row, col);
			} else {
				id = 0;
			}
		}
		// Propagation needs a nonzero id and either a value different from the marker or an
		// explicit apply click.
		if (id != 0) {
			if (!value.equals(StringDecoder.decode(""))
					|| applyValueClicked == true) {
				StringBuffer autoGenBuffer=null;
				String autoGenValue = StringDecoder.decode("");
				String displayValue = StringDecoder.decode("");
				// rebuild the stored value of every attribute that is composed from this one
				while (index < history.size()) {
					// noOfColumns follows vo2's table column with the same counting rule as
					// actionPerformed.
					vo2 = (CustomAttributeVO) history.get(index);
					if (!vo2.isSystemAttribute()) {
						if (vo2.getInputTypeId() == 22) {
							noOfColumns += 2;
						} else {
							noOfColumns++;
						}
					}

					String pickListIds = StringDecoder.decode("")
							+ vo2.getAssignedAttributeIds() + StringDecoder.decode("");
					// Only type-6 attributes whose assigned-id string contains the wrapped edited
					// id are rebuilt.
					if (vo2.getAttributeTypeId() == 6) {
						if (pickListIds
								.indexOf(StringDecoder.decode("") + id
										+ StringDecoder.decode("")) != -1) {
							// The per-row stored string is split at the edited id's key: firstPart
							// ends with the key, and the old value runs up to the next separator,
							// or to the end if there is none.
							HashMap userHash = (HashMap) session.getCachedMap()
									.get(new Integer(vo2.getAttributeId()));
							StringBuffer sb = null;
							StringBuffer sb2 = null;
							String storedValue = userHash.get(
									StringDecoder.decode("") + row)
									.toString();
							String key = StringDecoder.decode("") + id
									+ StringDecoder.decode("");
							String firstPart = storedValue.substring(0,
									storedValue.indexOf(key) + key.length());
							String secondPart = storedValue.substring(storedValue
									.indexOf(key) + key.length());

							String uid = StringDecoder.decode("");
							if (secondPart.indexOf(StringDecoder.decode("")) != -1) {
								uid = secondPart.substring(0,
										secondPart.indexOf(StringDecoder.decode("")));
							} else {
								uid = secondPart;
							}
							// If the value is unchanged the attribute is skipped; index is
							// increased here because continue bypasses the increment at the loop's
							// end.
							if (uid.equals(value)) {
								index++;
								continue;
							}
							sb = new StringBuffer(StringDecoder.decode(""));
							sb.append(firstPart);
							sb.append(value);
							storedValue = storedValue.substring(firstPart.length()
									+ uid.length());
							sb.append(storedValue);
							sb2 = new StringBuffer(StringDecoder.decode(""));
							// Every second token from index 2 is taken as a value. Non-marker
							// values are joined with the attribute's separator, each followed by
							// one.
							String[] tokens = sb.toString().split(StringDecoder.decode(""));
							int p = 2;
							while (p<tokens.length) {
								uid = tokens[p];
								if (!uid.equals(StringDecoder.decode(""))) {
									sb2.append(uid);
									sb2.append(vo2.getSeperator());
								}
								p += 2;
							}
							// With auto-generation, charLimit copies of a fixed string form a
							// placeholder. As a prefix, the trailing separator is dropped; as a
							// suffix, it is appended after that separator.
							if (vo2.getAutoGenSequence() == 1) {
								autoGenBuffer = new StringBuffer(StringDecoder.decode(""));
								for (int k = 0; k < vo2.getCharLimit(); k++) {
									autoGenBuffer.append(StringDecoder.decode(""));
								}
								autoGenValue = autoGenBuffer.toString();
								if (vo2.getApplyAsPrefix() == 1) {
									sb2.insert(0, autoGenValue
											+ vo2.getSeperator());
									displayValue = sb2.substring(0, sb2.length() - 1);
								} else {
									sb2.append(autoGenValue);
									displayValue = sb2.toString();
								}
							} else {
								displayValue = sb2.substring(0, sb2.length() - 1);
							}
							// The rebuilt raw string and the display value are stored under two
							// row-based keys.
							userHash.put(StringDecoder.decode("") + row, sb.toString());
							userHash.put(StringDecoder.decode("") + row, displayValue);
							// A system attribute shows in column 2; others show in their counted
							// column.
							if (vo2.isSystemAttribute()) {
								table.setValueAt(displayValue, row, 2);
							} else {
								table.setValueAt(displayValue, row, noOfColumns);
							}
						}
					}
					index++;
				}
			}
		}
	}

	/**
	 * This method returns the wrapped AttributeInputPanel.
	 * 
	 * @return
	 */
	private AttributeInputPanel getPanel() {
		// The cast holds because the constructor only accepts an AttributeInputPanel.
		return (AttributeInputPanel) super.getComponent();
	}
}
