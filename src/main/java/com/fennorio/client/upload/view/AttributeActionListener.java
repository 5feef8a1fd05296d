/*
 * Applies the value chosen in an AttributeComboPanel's combo box to a column of the panel's
 * attribute table when its button is clicked. actionPerformed compares the button's action command
 * with several localized captions that name fixed columns, or with the labels of input-type-26
 * custom attributes in the session history, to choose a column. fillColumn then goes through the
 * table rows and writes the value directly, or through applyAttributeValue for columns 16 and up.
 * applyAttributeValue also splices the value into the cached composite strings of type-6
 * attributes that list the chosen attribute, and refreshes their display cell.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

import unnamed.StringDecoder;

/**
 * Wraps the panel through ComponentWrapper so that getComponent returns it; the panel registers
 * this object as its button's listener.
 */
class AttributeActionListener extends ComponentWrapper implements ActionListener {

	AttributeActionListener(AttributeComboPanel panel) {
		super(panel);
	}

	private AttributeComboPanel getPanel() {
		return (AttributeComboPanel) getComponent();
	}

	public void actionPerformed(ActionEvent event) {
		JButton source = (JButton) event.getSource();

		String caption = source.getActionCommand();

		if (caption
				.equalsIgnoreCase(Messages.localize(StringDecoder.decode(""))
						+ StringDecoder.decode(""))) {
			fillColumn(6, null);
		}
		if (caption
				.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""))) {
			fillColumn(7, null);
		}
		if (caption
				.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
			fillColumn(12, null);
		}
		// The else below belongs only to this check, so a caption that matched one of the three
		// earlier checks still goes through the history search.
		if (caption
				.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
			fillColumn(13, null);
		}

		else {

			ClientSession model = ClientSession.getInstance();
			ArrayList history = model.getHistory();

			CustomAttributeVO vo = null;

			// Starting at -1 puts the first counted attribute at column 16 + 0; for example, a
			// plain non-system attribute followed by a type-26 one gives count 0 and then 1, so
			// the type-26 attribute maps to column 17, and a type-22 entry would take two.
			int count = -1;
			for (int i = 0; i < history.size(); i++) {
				vo = (CustomAttributeVO) history.get(i);

				if (vo.getInputTypeId() == 22) {
					count += 2;
				} else if (!vo.isSystemAttribute()) {
					count++;
				}

				// The count is bumped before this check, so the matched attribute's own slot is
				// already included in 16 + count.
				if (vo.getInputTypeId() == 26) {
					String title = vo.getAttributeName();

					// A label whose language id equals language, a decoded separator and country
					// replaces the attribute name; the first match wins, and the name is kept if
					// none matches.
					if (vo.getSetLanguageLabel() == 1) {
						String langId = model.getLocaleInfo().getLocale()
								.getLanguage()
								+ StringDecoder.decode("")
								+ model.getLocaleInfo().getLocale().getCountry();
						List list = null;
						InputValueVO inputVO = null;
						if ((list = vo.getLangLabelsList()) != null
								&& list.size() > 0) {
							for (Iterator itr = list.iterator(); itr.hasNext();) {
								inputVO = (InputValueVO) itr.next();
								if (langId.equals(inputVO.getLanguageId())) {
									title = inputVO.getValue();
									break;
								}
							}
						}
					}

					// The label is built the same way as in AttributeComboPanel.initComboItems,
					// which makes it the button's action command, so a match here identifies the
					// panel's attribute.
					if (vo.isValueRequired()) {
						title = title + StringDecoder.decode("");
					}

					if (title.equals(caption)) {
						fillColumn(16 + count, vo);
					}
				}
			}
		}
	}

	/**
	 * Writes under the parent panel's caption: for one localized caption every row is written, for
	 * a second only rows whose cell holds one of two localized values, and for any other caption
	 * nothing is written; vo is null for the fixed columns.
	 */
	public void fillColumn(int col, CustomAttributeVO vo) {
		for (int i = 0; i < getPanel().table.getTableModel().getRowCount(); i++) {
			if (getPanel().model.getCaption().equalsIgnoreCase(
					Messages.localize(StringDecoder.decode("")))) {

				// Attribute columns are written only where the model allows editing, and through
				// applyAttributeValue so that dependent composite values follow.
				if (col >= 16) {
					if (getPanel().table.getTableModel().isCellEditable(i, col)) {
						applyAttributeValue(i, col, vo);
					}
				} else {
					getPanel().table.getTableModel().setValueAt(
							getPanel().combo.getSelectedItem().toString(), i,
							col);
				}
			} else if (getPanel().model.getCaption().equalsIgnoreCase(
					Messages.localize(StringDecoder.decode("")))) {
				// equals is called on the cell value, so every cell in this column must be
				// non-null under this caption.
				if (getPanel().table.getTableModel().getValueAt(i, col).equals(
						Messages.localize(StringDecoder.decode("")))
						|| getPanel().table.getTableModel().getValueAt(i, col).equals(
								Messages.localize(StringDecoder.decode("")))) {
					if (col >= 16) {
						if (getPanel().table.getTableModel()
								.isCellEditable(i, col)) {
							applyAttributeValue(i, col, vo);
						}

					} else {
						getPanel().table.getTableModel().setValueAt(
								getPanel().combo.getSelectedItem().toString(), i,
								col);
					}
				}
			}
		}
	}

	/**
	 * Does nothing when vo is null. Otherwise it sets the cell, then rewrites the row's cached
	 * value and display cell for every type-6 attribute whose assigned ids contain vo's id.
	 */
	public void applyAttributeValue(int row, int col, CustomAttributeVO vo) {
		if (vo != null) {
			getPanel().table.getTableModel().setValueAt(
					getPanel().combo.getSelectedItem().toString(), row, col);

			CustomAttributeVO udlVO = null;
			String assignedIds = "";
			int topAttrId = vo.getAttributeId();
			String val = "";
			String actVal = "";
			// Starts at 15 so that the first non-system attribute lands on column 16, matching the
			// 16 + count scheme in actionPerformed, with type 22 taking two columns.
			int count = 15;
			ArrayList history;
			ClientSession model;
			model = ClientSession.getInstance();

			history = model.getHistory();
			for (int j = 0; j < history.size(); j++) {
				udlVO = (CustomAttributeVO) history.get(j);
				val = "";
				HashMap cachedValues;
				StringBuffer strBuff, sb = null;
				String storedValue, secondPart, attributeKey, firstPart, valuePart;
				// The id list is wrapped in decoded strings before the indexOf check below, which
				// searches for the top attribute id with decoded strings on both sides.
				assignedIds = StringDecoder.decode("") + udlVO.getAssignedAttributeIds()
						+ StringDecoder.decode(""); // mult atts

				if (!udlVO.isSystemAttribute()) {
					if (udlVO.getInputTypeId() == 22) {
						count += 2;
					} else {
						count++;
					}
				}

				if (udlVO.getAttributeTypeId() == 6) {
					if ((assignedIds.indexOf(StringDecoder.decode("")
							+ topAttrId + StringDecoder.decode(""))) != -1) {
						val = getPanel().combo.getSelectedItem().toString();
						String displayValue = StringDecoder.decode("");

						// One localized choice maps to a decoded constant, and any other choice is
						// mapped from its displayed label back to the input value's stored value.
						if (val.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
							val = StringDecoder.decode("");
						} else {

							if (vo != null) {
								String[] config_keys = getPanel().values;
								// The loop leaves index at the first entry of the panel's values
								// that equals val after trimming, or at values.length if none
								// does; values[0] is the leading entry placed before the input
								// values, so entry k maps to input value k - 1, for example
								// values[3] gives inputValues.get(2).
								int index = 0;
								for (int i = 0; i < config_keys.length; i++) {
									if (config_keys[index].trim().equals(val)) {
										break;
									} else {
										index = index + 1;
									}
								}

								ArrayList inputValues = (ArrayList) vo
										.getInputValueList();
								InputValueVO inputValue = (InputValueVO) inputValues
										.get(index - 1);// active labels
								val = inputValue.getValue();
							}

						}

						// The cache is keyed by attribute id as an Integer and must hold a map for
						// this attribute, and that map must hold an entry for this row.
						cachedValues = (HashMap) model.getCachedMap().get(
								new Integer(udlVO.getAttributeId()));
						strBuff = null;

						storedValue = cachedValues.get(StringDecoder.decode("") + row).toString();
						attributeKey = StringDecoder.decode("") + topAttrId + StringDecoder.decode("");
						// Splits around the key: for storedValue = P + key + V + D + R, where D is
						// the decoded delimiter, firstPart is P + key, secondPart is V + D + R and
						// valuePart is V.
						firstPart = storedValue.substring(0, storedValue.indexOf(attributeKey)
								+ attributeKey.length());
						secondPart = storedValue.substring(storedValue.indexOf(attributeKey) + attributeKey.length());

						valuePart = StringDecoder.decode("");
						if (secondPart.indexOf(StringDecoder.decode("")) != -1) {
							valuePart = secondPart.substring(0, secondPart
									.indexOf(StringDecoder.decode("")));
						} else {
							valuePart = secondPart;
						}
						// check if there is change in value.
						if (valuePart.equals(val)) {
							continue;// no change
						}

						// Only the old value after the key is replaced: the result is firstPart +
						// val + the text that followed the old value.
						sb = new StringBuffer(StringDecoder.decode(""));
						sb.append(firstPart);
						sb.append(val);
						sb.append(storedValue
								.substring((firstPart.length() + valuePart.length())));

						actVal = sb.toString();

						// generate the value to be displayed
						strBuff = new StringBuffer(StringDecoder.decode(""));

						String[] tokens = sb.toString()
								.split(StringDecoder.decode(""));

						// The display uses every second token from index 2 on, skipping tokens
						// equal to a decoded constant and following each with the separator; for
						// tokens t0 to t4 it gives t2, sep, t4, sep.
						for (int i = 2; i < tokens.length; i = i + 2) {
							if (!tokens[i]
									.equals(StringDecoder.decode(""))) {

								strBuff.append(tokens[i]);

								strBuff.append(udlVO.getSeperator());
							}
						}

						if (udlVO.getAutoGenSequence() == 1) {
							String autoGenValue = StringDecoder.decode("");
							for (int i = 0; i < udlVO.getCharLimit(); i++) {
								autoGenValue += StringDecoder.decode("");
							}

							if (udlVO.getApplyAsPrefix() == 1) {

								strBuff.insert(0, autoGenValue
										+ udlVO.getSeperator());

								displayValue = strBuff.substring(0, strBuff.length() - 1);
							} else {
								strBuff.append(autoGenValue);
								displayValue = strBuff.toString();
							}
						} else {

							displayValue = strBuff.substring(0, strBuff.length() - 1);
						}
						// Stores the new raw composite string and its display form for this row
						// under decoded key prefixes.
						cachedValues.put(StringDecoder.decode("") + row,
								actVal);

						cachedValues.put(StringDecoder.decode("") + row,
								displayValue);

						/* Update the table */
						if (udlVO.isSystemAttribute()) {
							getPanel().table.getTableModel().setValueAt(displayValue,
									row, 2);
						} else {
							getPanel().table.getTableModel().setValueAt(displayValue,
									row, count);
						}
					}
				}
			}
		}
	}
}
