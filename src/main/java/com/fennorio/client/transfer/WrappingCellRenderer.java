package com.fennorio.client.transfer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

public class WrappingCellRenderer extends JTextArea implements TableCellRenderer {
    public WrappingCellRenderer() {
        setLineWrap(true);
        setWrapStyleWord(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable tableRef, Object stringValue, boolean isSelected, boolean hasFocus, 
            int row, int column) {
        setText((String)stringValue);
        setSize(tableRef.getColumnModel().getColumn(column).getWidth(), getPreferredSize().height);
        // Grow or shrink the row to fit the wrapped text
        if (tableRef.getRowHeight(row) != getPreferredSize().height) {
            tableRef.setRowHeight(row, getPreferredSize().height);
        }
        return this;
    }
}
