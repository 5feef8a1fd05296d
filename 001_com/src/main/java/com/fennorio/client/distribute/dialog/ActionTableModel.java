package com.fennorio.client.distribute.dialog;

import javax.swing.table.DefaultTableModel;

import unnamed.StringDecoder;

public class ActionTableModel extends DefaultTableModel {
    ActionTablePanel owner;
    int editableColumn;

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

    @Override
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        boolean flag = true;
        if(column == editableColumn){
            return false;
        }
        if(owner.user.getMaxRows() == 1 || owner.user.getMaxRows() == 7){
            if(column == 1){
                Boolean f = (Boolean) ((DistributionPanel)owner.getDialog()).getUserMap().get(StringDecoder.decode("") +row+ StringDecoder.decode("")+StringDecoder.decode(""));
                if(f){
                    flag = false;
                }else{
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        ((DistributionPanel)owner.getDialog()).emptyData[row][col] = value;
        fireTableCellUpdated(row, col);
    }
}
