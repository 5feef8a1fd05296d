/*
 * Renders a cell as an icon only. The superclass gets a null value, so it applies selection
 * colours and borders but no text, and the cell value is used as the path of an icon that the
 * client session loads for the owner dialog.
 */
package com.fennorio.client.table.render;

import com.fennorio.client.transfer.model.ClientSession;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the icon whose path is the cell value.
 */
public class IconTableCellRenderer extends DefaultTableCellRenderer {
	JDialog owner;

	public IconTableCellRenderer(JDialog owner) {
		this.owner = owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		// A null value clears the icon, so a reused renderer does not carry the previous row's
		// icon over.
		setIcon(value == null ? null : ClientSession.getInstance().getImageIcon(owner, value.toString()));
		return this;
	}
}
