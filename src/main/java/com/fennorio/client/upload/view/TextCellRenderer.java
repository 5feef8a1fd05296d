/*
 * Renders table cells with one reused JTextField. The focused cell gets a red 1-pixel line border,
 * selected cells use the table's selection colors, and the cell value becomes the text. Because
 * the same instance is returned for every cell, each call resets the border, colors and text.
 */
package com.fennorio.client.upload.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class TextCellRenderer extends JTextField implements TableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	        int row, int column) {
	    // A null border clears a focus border left over from a previously rendered cell.
	    Border border = null;
	    if (hasFocus) {
	        border = BorderFactory.createLineBorder(Color.red, 1);
	    }
	    this.setBorder(border);

	    if (isSelected) {
	        this.setForeground(table.getSelectionForeground());
	        super.setBackground(table.getSelectionBackground());
	    } else {
	        this.setForeground(table.getForeground());
	        this.setBackground(table.getBackground());
	    }

	    this.setFocusable(true);
	    this.setRequestFocusEnabled(true);
	    // The value must be a String or null; any other type fails this cast.
	    this.setText((String) value);
	    return this;
	}

	/**
	 * Overrides the legacy AWT insets() method, returning a new 1-pixel Insets on each call.
	 */
	public Insets insets() {
	    final Insets insets = new Insets(1, 1, 1, 1);
	    return insets;
	}

	public void paintBorder(Graphics g) {
	}
}
