package com.fennorio.client.upload.view;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The custom class to render radio buttons for the table cells.
 */
public class RadioButtonRenderer extends RadioButtonPanel implements TableCellRenderer, Serializable {

    /**
     * The custom class to render radio buttons for the table cells.
     * @param labels The labels for the radio buttons.
     */
	public RadioButtonRenderer(String[] labels) {
	    
		super(labels);
		
		this.setName(unnamed.a.a("")); 
	}

	/** 
	 * Returns this panel with the radio buttons to display in the cell.
	 * @param table The table.
	 * @param value The value of the cell.
	 * @param isSelected  True if selected state is set, false otherwise.
	 * @param hasFocus True if focus is set, false otherwise.
	 * @param row The row number.
	 * @param column The column number.
	 * @return The custom component to display in the cell.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
	    
		   this.setSelection(value);
		   
		   return this;
		}
}
