package com.fennorio.client.table.render;

import javax.swing.JLabel;

/**
 * A table cell value made of a text and an icon.
 */
public class CellValue extends JLabel {

	public CellValue() {
		super();
	}

	@Override
	public String toString() {
		return getText();
	}
}
