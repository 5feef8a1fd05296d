/*
 * Renders a cell as a combo box with the cell value as its selected item, using the table's
 * selection colours or normal colours. The constructor flag enables or disables it for every cell.
 * One instance is set up again on each call and returned.
 */
package com.fennorio.client.distribute.dialog;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ComboCellRenderer extends JComboBox implements TableCellRenderer{

	boolean enabled;
	   public ComboCellRenderer(String[] items,boolean enabled){
		   super(items);
		   this.enabled = enabled;
		}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
	    if (isSelected) {
		      setForeground(table.getSelectionForeground());
		      super.setBackground(table.getSelectionBackground());
		    }else{
		      setForeground(table.getForeground());
		      setBackground(table.getBackground());
		    }
		    // Select the current value
		    setSelectedItem(value);
		    setEnabled(enabled);
		return this;
	}
}
