/*
 * Edits a table cell through the inherited check-combo panel. getTableCellEditorComponent records
 * the cell and loads its stored text from the session's ordered map, and getCellEditorValue reads
 * that same entry back, so the map, not the panel, holds the edited value. Listeners registered in
 * listenerList hear about stop and cancel events.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.model.ClientSession;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import unnamed.StringDecoder;

public class CheckComboCellEditor extends CheckComboPanel implements
		TableCellEditor {

	JTable table;
	/**
	 * The session singleton is fetched once, when the editor is built, and reused for every cell
	 * it edits.
	 */
	ClientSession model = ClientSession.getInstance();
	int row;
	int column;

	public CheckComboCellEditor(String[] items, Boolean[] checks, int col) {
		super(items, checks, col);

		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				fireEditingStopped();
			}
		};
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	protected transient ChangeEvent changeEvent = null;

	public void addCellEditorListener(CellEditorListener l) {
		listenerList.add(CellEditorListener.class, l);
	}

	public void cancelCellEditing() {
		fireEditingCanceled();
	}

	public Object getCellEditorValue() {
		// The key is row, a decoded joiner and column, the same shape AttributeButtonListener
		// writes. An entry for the cell must exist by the time editing stops.
		return model.getOrderedMap().get(row + StringDecoder.decode("") + column).toString();
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col) {

		this.table = table;
		this.row = row;
		this.column = col;

		// keyPrefix and index are fields of CheckComboPanel. They are pointed at this cell before
		// applyValue runs.
		keyPrefix = row;
		index = col;

		applyValue(model.getOrderedMap().get(row + StringDecoder.decode("") + col));

		return this;
	}

	public void removeCellEditorListener(CellEditorListener l) {
		listenerList.remove(CellEditorListener.class, l);
	}

	public boolean stopCellEditing() {
		fireEditingStopped();
		return true;
	}

	protected void fireEditingStopped() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			// EventListenerList stores a class and its listener in alternating slots, so the loop
			// walks the pairs backwards from the last one and notifies in reverse order of
			// registration.
			if (listeners[i] == CellEditorListener.class) {
				// One ChangeEvent is created on first use and reused for every later notification.
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1])
						.editingStopped(changeEvent);
			}
		}
	}

	protected void fireEditingCanceled() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == CellEditorListener.class) {
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1])
						.editingCanceled(changeEvent);
			}
		}
	}

}
