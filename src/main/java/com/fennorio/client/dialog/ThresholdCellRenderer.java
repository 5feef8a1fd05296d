/*
 * Renders list cells as the default renderer does, but shows the first row and every row with an
 * index below the threshold as disabled.
 */
package com.fennorio.client.dialog;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

import unnamed.StringDecoder;

public class ThresholdCellRenderer extends DefaultListCellRenderer{

	/**
	 * The default 0 leaves only row 0 disabled; the field is public, so callers can change it
	 * after construction.
	 */
	public int threshold = 0;

	ThresholdCellRenderer(int threshold){

		this.threshold = threshold;
	}

	ThresholdCellRenderer(){

	}
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		setComponentOrientation(list.getComponentOrientation());
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		if (value instanceof Icon) {
			setIcon((Icon)value);
			setText(StringDecoder.decode(""));
		}
		else {
			setIcon(null);
			// A null value renders as the decoded text rather than throwing.
			setText((value == null) ? StringDecoder.decode("") : value.toString());
		}
		// the first row and all rows below the threshold are disabled
		if(index==0){
			setEnabled(false);
		}else{
			setEnabled(list.isEnabled());
		}
		// Checked after the row 0 rule, so the threshold can only disable a row, never enable it
		// again.
		if(index<threshold){
			setEnabled(false);
		}
		setFont(list.getFont());
		return this;
	}

}
