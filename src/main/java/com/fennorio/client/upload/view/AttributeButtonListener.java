/*
 * Applies the check states of a ValueSelectorPanel header to one column of its table. The states
 * are joined into one text value, which is written into the session's ordered map under a key made
 * of row, a decoded joiner and column, and also into the table model. The owner's caption decides
 * whether every row is overwritten or only unchecked rows are filled.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JTable;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Listener of the apply button of a multi-selection header panel: copies the
 * check states of the header selector into the multi-selection column of every
 * row, or only of the rows that have nothing checked yet.
 */
class AttributeButtonListener extends ComponentWrapper implements ActionListener {

	private Logger log = Logger.getLogger(getClass());

	AttributeButtonListener(ValueSelectorPanel panel) {
		super(panel);
	}

	private ValueSelectorPanel getPanel() {
		return (ValueSelectorPanel) getComponent();
	}

	public void actionPerformed(ActionEvent e) {
		ValueSelectorPanel panel = getPanel();
		JTable table = panel.model.getTable();
		// An open edit is stopped first so that its value reaches the ordered map before this
		// method reads or replaces it.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		Boolean[] states = panel.table.values;
		String value = "";
		// Example: states {true, false} give "true", the decoded joiner, then "false". No joiner
		// goes before the first state.
		for (int i = 0; i < states.length; i++) {
			if (i > 0) {
				value += StringDecoder.decode("");
			}
			value += states[i];
		}
		int column = panel.rowLimit;
		Map orderedMap = ClientSession.getInstance().getOrderedMap();
		String caption = panel.owner.getCaption();
		for (int row = 0; row < table.getRowCount(); row++) {
			String key = row + StringDecoder.decode("") + column;
			if (caption.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
				orderedMap.put(key, value);
				panel.model.getTableModel().setValueAt(value, row, column);
			}
			else if (caption.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
				Object current = orderedMap.get(key);
				// A row counts as unchecked when it has no entry, or when its stored text contains
				// "true" nowhere.
				if (current == null || current.toString().indexOf(Boolean.TRUE.toString()) == -1) {
					orderedMap.put(key, value);
					panel.model.getTableModel().setValueAt(value, row, column);
				}
			}
		}
		log.debug("multi-selection applied to column " + column);
		table.repaint();
	}
}
