/*
 * Table model that keeps its cell values in the DistributionPanel's emptyData array, while the
 * superclass supplies only the row count. Editing depends on user.getMaxRows() and on a per-row
 * Boolean in the dialog's user map.
 */
package com.fennorio.client.distribute.dialog;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import unnamed.StringDecoder;

public class ActionTableModel extends DefaultTableModel {
    ActionTablePanel owner;
    int editableColumn;

    /**
     * The model starts with zero rows and getRowCount still comes from DefaultTableModel, so the
     * rows added there must match emptyData's size or getValueAt indexes past the array.
     */
    public ActionTableModel(Object[] columnNames, ActionTablePanel owner) {
        super(columnNames, 0);
        this.owner = owner;
        if(owner.user.getMaxRows() == 1 || owner.user.getMaxRows() == 7){
            editableColumn = 2; //column that is never editable
        }else{
            editableColumn = 1;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        return ((DistributionPanel)owner.getDialog()).emptyData[rowIndex][colIndex];
    }

    /** The rows as the table shows them: their values are kept in the dialog's emptyData. */
    @Override
    public Vector<Vector> getDataVector() {
        Vector<Vector> rows = new Vector<Vector>(getRowCount());
        for (int row = 0; row < getRowCount(); row++) {
            Vector cells = new Vector(getColumnCount());
            for (int col = 0; col < getColumnCount(); col++) {
                cells.add(getValueAt(row, col));
            }
            rows.add(cells);
        }
        return rows;
    }

    @Override
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * Example with getMaxRows() of 7: column 2 returns false, column 1 of row 3 is false when that
     * row's flag is true, and column 0 is true. For other values, column 1 is false and columns 0
     * and 2 are true.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        boolean editable = true;
        if(column == editableColumn){
            return false;
        }
        if(owner.user.getMaxRows() == 1 || owner.user.getMaxRows() == 7){
            if(column == 1){
                Boolean f = (Boolean) ((DistributionPanel)owner.getDialog()).getUserMap().get(StringDecoder.decode("") +row+ StringDecoder.decode("")+StringDecoder.decode(""));
                if(f){
                    editable = false;
                }else{
                    editable = true;
                }
            }
        }
        return editable;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        ((DistributionPanel)owner.getDialog()).emptyData[row][col] = value;
        // Notifies the JTable so it repaints the cell, because the write went to emptyData rather
        // than through the superclass.
        fireTableCellUpdated(row, col);
    }
}
