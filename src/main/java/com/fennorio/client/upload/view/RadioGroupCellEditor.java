/*
 * Lets a JTable edit a cell through the radio buttons built by RadioButtonPanel.
 * getTableCellEditorComponent records the table, row and column and loads the cell value with
 * setSelection. A click on a button, or its entry in the action map, ends editing by notifying the
 * registered listeners. The table then reads getCellEditorValue, which builds a string from each
 * button's selection state.
 */
package com.fennorio.client.upload.view;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import unnamed.StringDecoder;

public class RadioGroupCellEditor extends RadioButtonPanel implements
		TableCellEditor {

	int column;
	int row;
	JTable table;

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.table = table;
		this.row = row;
		this.column = column;

		setSelection(value);
		return this;
	}

	protected transient ChangeEvent changeEvent = null;

	public void removeCellEditorListener(CellEditorListener l) {
		this.listenerList.remove(CellEditorListener.class, l);
	}

	protected void discardEditing() {
	}

	protected void fireEditingStopped() {
		Object[] listeners = this.listenerList.getListenerList();
		// The listener list is a flat array of class and listener pairs, so a match at i means the
		// listener is at i + 1.
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] == CellEditorListener.class) {
				((CellEditorListener) listeners[(i + 1)])
						.editingStopped(this.changeEvent);
			}
		}
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	/**
	 * discardEditing is empty, so cancelling changes nothing and notifies no listener.
	 */
	public void cancelCellEditing() {
		discardEditing();
	}

	public RadioGroupCellEditor(String[] choices) {
		super(choices);
		// One listener is shared by all buttons, so any click ends editing.
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RadioGroupCellEditor.this.fireEditingStopped();
			}
		};
		ActionMap am = getActionMap();
		for (int i = 0; i < this.buttons.length; i++) {
			final JRadioButton button = this.buttons[i];
			button.addActionListener(actionListener);
			// Each choice string keys an action that toggles its button and ends editing. Choices
			// must cover every button, and a duplicate choice replaces the earlier entry.
			am.put(choices[i], new AbstractAction(choices[i]) {
				public void actionPerformed(ActionEvent ignore) {
					button.setSelected(!button.isSelected());
					RadioGroupCellEditor.this.fireEditingStopped();
				}
			});
		}
	}

	public void addCellEditorListener(CellEditorListener l) {
		this.listenerList.add(CellEditorListener.class, l);
	}

	/**
	 * Editing can never be refused; this always reports success.
	 */
	public boolean stopCellEditing() {
		fireEditingStopped();
		return true;
	}

	public Object getCellEditorValue() {
		String value = StringDecoder.decode("");
		// Each button adds one of two fixed pieces, depending on whether it is selected, in button
		// order.
		for (int i = 0; i < this.buttons.length; i++) {
			if (this.buttons[i].isSelected()) {
				value = value + StringDecoder.decode("")
						+ StringDecoder.decode("");
			} else {
				value = value + StringDecoder.decode("")
						+ StringDecoder.decode("");
			}
		}
		// This drops the last character of the built text. Math.max keeps the end index at 0 when
		// the text is empty.
		return value.substring(0, Math.max(0, value.length() - 1));
	}
}
