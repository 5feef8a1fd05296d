/*
 * Renders table cells as a button that always shows the label given at construction and ignores
 * the cell value. One instance is reused for every cell; only its colours follow selection.
 */
package com.fennorio.client.upload.view;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import unnamed.StringDecoder;

public class ButtonRenderer extends JButton implements TableCellRenderer {
	private String label;

	public ButtonRenderer(String label) {
		super();
		this.label = label;
		setActionCommand(label);
		
		setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			// Unselected cells take their background from a UIManager colour key rather than from
			// the table.
			setBackground(UIManager
					.getColor(StringDecoder.decode("")));
		}

		setText(label);

		return this;

	}
}
