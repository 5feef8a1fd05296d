/*
 * Table cell renderer that shows text in a word-wrapping JTextArea and resizes each row to fit the
 * tallest wrapped cell among the row's columns that use this renderer.
 */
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
        // Grow or shrink the row to fit the wrapped text of every wrapping column of the row
        int height = 0;
        for (int c = 0; c < tableRef.getColumnCount(); c++) {
            if (c != column && tableRef.getCellRenderer(row, c) instanceof WrappingCellRenderer) {
                // Values must be Strings; any other type throws ClassCastException here.
                setText((String)tableRef.getValueAt(row, c));
                // Width is set before getPreferredSize because a wrapping text area computes its
                // height from its current width; text wrapping to three lines gives three line
                // heights.
                setSize(tableRef.getColumnModel().getColumn(c).getWidth(), getPreferredSize().height);
                height = Math.max(height, getPreferredSize().height);
            }
        }
        setText((String)stringValue);
        setSize(tableRef.getColumnModel().getColumn(column).getWidth(), getPreferredSize().height);
        height = Math.max(height, getPreferredSize().height);
        // setRowHeight makes the table lay out and repaint, rendering cells again, so it is called
        // only when the height actually changes.
        if (tableRef.getRowHeight(row) != height) {
            tableRef.setRowHeight(row, height);
        }
        return this;
    }
}
