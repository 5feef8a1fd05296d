/*
 * Renders a table cell as a button bearing a fixed icon, colored like the table's selection when
 * the cell is selected.
 */
package com.fennorio.client.distribute.dialog;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import com.fennorio.client.transfer.UploadHelper;

import unnamed.StringDecoder;

public class DateButtonCellRenderer extends JButton implements TableCellRenderer {

    String command; // Button ...

    /**
     * CellRenderer to construct a button with apropriate picture ...
     * 
     * @param actionCommand acttion command
     */
    public DateButtonCellRenderer(String actionCommand) {
        this.command = actionCommand;
        this.setActionCommand(actionCommand);
        this.setOpaque(true); // Marked as opaque
    }

    /**
     * The one button instance is reused for every cell, and each call resets foreground,
     * background and icon, so nothing carries over from the previous cell; the icon is loaded
     * again on every call.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
        // Set the background and foregrounds ...
        if (isSelected) {
            this.setForeground(table.getSelectionForeground());
            this.setBackground(table.getSelectionBackground());
        } else {
            this.setForeground(table.getForeground());
            // The unselected background comes from the look and feel's UIManager color table.
            this.setBackground(UIManager.getColor(StringDecoder.decode("")));
        }
        // Setup the icon
        this.setIcon(UploadHelper.loadIcon(StringDecoder.decode("")));
        return this;
    }
}
