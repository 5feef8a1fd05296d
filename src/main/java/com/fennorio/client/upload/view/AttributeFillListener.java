/*
 * Fills one column of the attribute table in one step when the icon button of an OptionRowPanel is
 * pressed. actionPerformed first commits any cell edit in progress. It then walks the custom
 * attribute list from ClientSession.getHistory() to work out the table column of the attribute
 * whose label matches the button's action command. applyToColumn then writes a value, chosen by
 * the panel's selected radio button, into the eligible rows of that column. The panel's
 * controller, attributeDef and radio buttons are read through getPanel() on every access.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JTable;

import unnamed.StringDecoder;

class AttributeFillListener extends ComponentWrapper implements ActionListener {
	/**
	 * Reassigned from ClientSession.getInstance() on each actionPerformed call, so it holds the
	 * session of the latest click only.
	 */
	private ClientSession attributeManager;

	
	private OptionRowPanel getPanel() {
		return (OptionRowPanel) this.getComponent();
	}
	
	/**
	 * Visits every row of the column. If the caption matches the first localized caption (ignoring
	 * case), every editable cell is overwritten. If it matches the second, only cells already
	 * holding one of two specific values are replaced, whatever their editability. If neither
	 * radio button is selected, or the caption matches neither, no cell changes.
	 */
	public void applyToColumn(int theColumn) {
		for (int j = 0; j < getPanel().controller.getTableModel().getRowCount(); j++) {
			if((getPanel().attributeDef.getCaption()).equalsIgnoreCase(com.fennorio.client.messages.Messages.localize(StringDecoder.decode("")))) {
				if(getPanel().controller.getTableModel().isCellEditable(j,theColumn)){
					if (getPanel().radioSecond.isSelected()) {
						getPanel().controller.getTableModel().setValueAt(StringDecoder.decode(""), j, theColumn);
					} else if (getPanel().radioFirst.isSelected()) {
						getPanel().controller.getTableModel().setValueAt(StringDecoder.decode(""), j, theColumn);
					}
				}
			}
			else if ((getPanel().attributeDef.getCaption()).equalsIgnoreCase(com.fennorio.client.messages.Messages.localize(StringDecoder.decode("")))) {
				// Replacement here depends only on the current cell value, not on isCellEditable.
				if ((getPanel().controller.getTableModel().getValueAt(j,theColumn).equals(StringDecoder.decode("")) || getPanel().controller.getTableModel().getValueAt(j,theColumn).equals(StringDecoder.decode("")))) {
					if (getPanel().radioSecond.isSelected()) {
						getPanel().controller.getTableModel().setValueAt(StringDecoder.decode(""), j, theColumn);
					} else if (getPanel().radioFirst.isSelected()) {
						getPanel().controller.getTableModel().setValueAt(StringDecoder.decode(""), j, theColumn);
					}
				}
			}
		}
	}

	AttributeFillListener(OptionRowPanel delegate) {
		super(delegate);
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent anEvent) {
		// The command is the attribute name that OptionRowPanel.buildRow set on the button.
		final String attrCaption = ((JButton) anEvent.getSource()).getActionCommand();
		JTable jt = getPanel().controller.getTable();
		
		final int row = jt.getSelectedRow();
		final int column = jt.getSelectedColumn();
		// Committing the active edit first keeps the open editor from later writing its old value
		// over the filled column.
		if (jt.isEditing()) {
			jt.getCellEditor(row, column).stopCellEditing();
		}
		
		attributeManager = ClientSession.getInstance();
		final ArrayList customAttributeList = attributeManager.getHistory();
		
		// The column index starts at 15 and advances for each non-system attribute: by two for
		// input type 22 and by one otherwise. System attributes add nothing. For example, a
		// non-system type-22 attribute followed by a non-system type-23 one gives 15, then 17,
		// then 18, so the type-23 attribute maps to column 18. An attribute counts itself before
		// it is matched.
		int theColumn = 15;
		// A null history leaves the table untouched.
		if (customAttributeList != null) {
			CustomAttributeVO ca = null;
			
			for (int i = 0; i < customAttributeList.size(); i++) {
				ca = (CustomAttributeVO) customAttributeList.get(i);
				if(!ca.isSystemAttribute()) {
					if(ca.getInputTypeId() == (short)22) 
						theColumn = theColumn + 2;
					else theColumn++;
				}
					// This check sits outside the non-system test, so system attributes of type 23
					// can match too, using the current index.
					if (ca.getInputTypeId() == 23) {
						String attributeName = ca.getAttributeName();
                        // With the language-label flag set to 1, the name becomes the first label
                        // whose language id equals language, a decoded separator and country
                        // joined together. If no label matches, the attribute name is kept.
                        if(ca.getSetLanguageLabel() == 1) {
                            String localeCode = null;
                            localeCode = attributeManager.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+
                                                attributeManager.getLocaleInfo().getLocale().getCountry(); 
                            InputValueVO inputValueVO = null;
                            java.util.List labelsList = null;
                            labelsList = ca. getLangLabelsList();
                            if (labelsList != null && labelsList.size() > 0) {
                                Iterator itr = labelsList.iterator();
                                while (itr.hasNext()) {
                                    inputValueVO = (InputValueVO)itr.next();
                                    if (localeCode.equals(inputValueVO.getLanguageId())) {
                                        attributeName = inputValueVO.getValue();
                                        break;
                                    }
                                }
                            }
                        }
						// For a required attribute, a decoded suffix is appended before the name
						// is compared with the button's command.
						if (ca.isValueRequired()) {
							attributeName += StringDecoder.decode("");
						}
						// There is no break, so every matching attribute fills its own column.
						if (attributeName.equals(attrCaption)) {
							applyToColumn(theColumn);
						}
					}
				}
			} 
		}
	}
