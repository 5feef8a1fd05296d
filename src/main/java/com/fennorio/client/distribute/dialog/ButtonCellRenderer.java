/*
 * Renders a table cell as a button whose label is fixed at construction, recoloring it on each
 * call to match the cell's selection state. Cells whose value is null, or whose text equals a
 * decoded constant, get no component back from this renderer.
 */
package com.fennorio.client.distribute.dialog;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import unnamed.StringDecoder;

public class ButtonCellRenderer extends JButton implements TableCellRenderer {

    public ButtonCellRenderer(String text) {
        super(text);
        // Made opaque so the background colors set during rendering are actually painted.
        setOpaque(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {

        if ((value != null) && (!StringDecoder.decode("").equals(value.toString()))) {
            // The same button instance is reused for every painted cell, so both colors are reset
            // on each call and none carry over from the previous cell.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
            }
            else {
                setForeground(table.getForeground());
                setBackground(UIManager.getColor(StringDecoder.decode("")));
            }

            return this;
        }

        return null;
    }
}
