/*
 * Builds a panel with a bold title label, a non-editable combo box and an icon button whose action
 * command is the title. initComboItems chooses the combo items from the title: three titles take
 * the upload model's field, column or filter names, and a fourth takes a fixed list of localized
 * entries. Any other title is matched against the labels of input-type-26 attributes in the
 * session history, whose input values become sorted items, with a default selection and a width
 * fitted to the longest label. The constructor installs the AttributeActionListener wrapper before
 * initComboItems, because that method attaches the wrapper to the button, and the listener then
 * reads table, model, combo and values directly.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import unnamed.StringDecoder;

public class AttributeComboPanel extends WrapperPanel {

	/**
	 * The parent panel supplies the UploadModel through getContextData, and its caption decides
	 * how AttributeActionListener.fillColumn writes rows.
	 */
	UploadAttributePanel model;
	JButton button;
	AttributeTablePanel table;

	private String[] items;
	/**
	 * Unsorted split of the item text, aligned with the attribute's input values shifted by one;
	 * AttributeActionListener maps a selection back to an input value through it.
	 */
	String[] values;

	JComboBox combo;
	/**
	 * Starts at 100 and grows to seven pixels per character of the longest label; it sets the
	 * panel width.
	 */
	int width;

	private void initComboItems(String title) {
		UploadModel model = this.model.getContextData();
		boolean isusersAtts = true;
		width = 100;
		boolean isSelectedIndexset = false;
		int selectedIndex = 0;

		// These title checks are independent; any match clears isusersAtts, so the
		// custom-attribute path runs only when none matched.
		if (title.equalsIgnoreCase(Messages.localize(StringDecoder.decode(""))
				+ StringDecoder.decode(""))) {
			items = model.getFieldNames();

			isusersAtts = false;
		}

		if (title.equalsIgnoreCase(Messages.localize(StringDecoder.decode(""))
				+ StringDecoder.decode(""))) {
			items = model.getColumnNames();
			isusersAtts = false;
		}

		if (title.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode("")))) {
			items = model.getFilterNames();
			isusersAtts = false;
		}

		if (title.equalsIgnoreCase(Messages
				.localize(StringDecoder.decode("")))) {
			items = new String[] { Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")),
					Messages.localize(StringDecoder.decode("")) };
			isusersAtts = false;
		}

		if (isusersAtts) {
			ClientSession session = ClientSession.getInstance();
			String lang = session.getLocaleInfo().getLocale().getLanguage()
					+ StringDecoder.decode("") + session.getLocaleInfo().getLocale().getCountry();
			ArrayList history = session.getHistory();

			CustomAttributeVO vo = null;
			// The item text begins with a localized entry and a delimiter, which becomes element 0
			// of items and values, and its length seeds lengths, so lengths is never empty.
			String itemText = Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("");

			ArrayList lengths = new ArrayList();
			lengths.add(new Integer(Messages
					.localize(StringDecoder.decode("")).length()));

			for (int i = 0; i < history.size(); i++) {
				vo = (CustomAttributeVO) history.get(i);

				if (vo.getInputTypeId() == 26) {
					String label = vo.getAttributeName();
					if (vo.getSetLanguageLabel() == 1) {
						List list = null;
						InputValueVO inputVO = null;
						if ((list = vo.getLangLabelsList()) != null
								&& list.size() > 0) {
							for (Iterator itr = list.iterator(); itr.hasNext();) {
								inputVO = (InputValueVO) itr.next();
								if (lang.equals(inputVO.getLanguageId())) {
									label = inputVO.getValue();
									break;
								}
							}
						}
					}

					if (vo.isValueRequired()) {
						label = label + StringDecoder.decode("");
					}

					if (title.equalsIgnoreCase(label)) {
						InputValueVO value = null;
						ArrayList list = (ArrayList) vo.getInputValueList();
						for (int index = 0; index < list.size(); index++) {
							value = (InputValueVO) list.get(index);

							// The +1 skips the leading entry in values; if several values are
							// defaults, the last one wins.
							if (value.isDefault()) {
								selectedIndex = index + 1;
							}

							// Chooses each value's text: a value in the session language uses its
							// name, or its default name when the name is null or equals a decoded
							// constant. Otherwise the first sub-value in that language is used on
							// the same terms, and the value's own default name is used when no
							// sub-value matches or there is no sub list.
							if (lang.equalsIgnoreCase(value.getLanguageId())) {
								if (value.getName() == null
										|| value.getName().equals(StringDecoder.decode(""))) {
									itemText = itemText
											+ value.getDefaultName() + StringDecoder.decode("");
									lengths.add(new Integer(value
											.getDefaultName().length()));
								} else {
									itemText = itemText
											+ value.getName() + StringDecoder.decode("");
									lengths.add(new Integer(value.getName()
											.length()));
								}
							}
							else if(value.getInputValSubList()!=null){

								boolean subValSelected = false;
								List subList = value.getInputValSubList();
								InputValueVO subListVO = null;
								
								for(Iterator itr= subList.iterator();itr.hasNext();){
									subListVO = (InputValueVO) itr.next();
									if (lang.equalsIgnoreCase(subListVO.getLanguageId())) {
										if (subListVO.getName() == null
												|| subListVO.getName().equals(StringDecoder.decode(""))) {
											itemText = itemText
													+ subListVO.getDefaultName() + StringDecoder.decode("");
											lengths.add(new Integer(subListVO
													.getDefaultName().length()));
										} else {
											itemText = itemText
													+ subListVO.getName() + StringDecoder.decode("");
											lengths.add(new Integer(subListVO.getName()
													.length()));
										}
										subValSelected = true;
										break;
									}
								}
								
								if(!subValSelected){
									itemText = itemText
									+ value.getDefaultName() + StringDecoder.decode("");
							lengths.add(new Integer(value
									.getDefaultName().length()));
								}
								
								subValSelected = false;

							}
							else {
								itemText = itemText + value.getDefaultName() + StringDecoder.decode("");
								lengths.add(new Integer(value.getDefaultName()
										.length()));
							}
						}
					}
				}
			}
			// For example, a longest label of 20 characters gives 140, which replaces the starting
			// width of 100.
			if (lengths.size() > 0) {
				Collections.sort(lengths);
				int size = ((Integer) lengths.get(lengths.size() - 1));

				if ((size * 7) > width)
					width = size * 7;

			}
			// Both arrays are split from the same item text; items is sorted next for display, and
			// values keeps the input-value order.
			items = itemText.split(StringDecoder.decode(""));
			values = itemText.split(StringDecoder.decode(""));
			if( items != null && items.length > 0 ){
				// After sorting, position 0 is set back to the original leading entry, overwriting
				// whatever element the sort left there.
				final String defaultLabel = StringDecoder.decode("");
				String firstElem =  items[0];
				items[0] =  defaultLabel;
				Arrays.sort(items);
				items[0] = firstElem;
			}
			// The default found in values is looked up again in the sorted items; if it is not
			// found, the index taken from values is kept.
			String selectedValue = values[selectedIndex];
			for (int i = 0; i < items.length; i++) {
				if (selectedValue.equals(items[i])) {
					selectedIndex = i;
					break;
				}
			}
			isSelectedIndexset = true;
		}

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints cons = new GridBagConstraints();
		setLayout(layout);
		cons.fill = GridBagConstraints.BOTH;

		cons.weightx = 2;
		cons.gridwidth = GridBagConstraints.REMAINDER;

		JLabel label = new JLabel(title);
		label.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));
		layout.setConstraints(label, cons);
		add(label);

		cons.weightx = 1;
		cons.gridwidth = GridBagConstraints.REMAINDER;

		combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(50, 18));

		if (isSelectedIndexset) {
			combo.setSelectedIndex(selectedIndex);
		}
		layout.setConstraints(combo, cons);
		combo.setEditable(false);
		add(combo);

		cons.weightx = 0;

		button = new JButton(UploadHelper.loadIcon(StringDecoder
				.decode("")));
		// AttributeActionListener compares this action command with captions and labels to pick
		// the target column.
		button.setActionCommand(title);
		button.setPreferredSize(new Dimension(20, 17));

		add(button);

		// The wrapper is set in the constructor before initComboItems runs, so the cast finds an
		// AttributeActionListener.
		button.addActionListener((AttributeActionListener) getWrapper());

		this.setSize(this.width, 80);
		this.setVisible(true);

	}


	/**
	 * table and model must be assigned before initComboItems, which reads both.
	 */
	public AttributeComboPanel(AttributeTablePanel table,
			UploadAttributePanel parent, String title) {
		this.table = table;
		this.model = parent;
		setWrapper(new AttributeActionListener(this));
		initComboItems(title);
	}

	/**
	 * Adds an empty 30-by-18 combo with the caller's constraints.
	 */
	protected void addSpacerCombo(GridBagLayout layout,
			GridBagConstraints cons) {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(30, 18));
		layout.setConstraints(combo, cons);
		add(combo);
	}

}
