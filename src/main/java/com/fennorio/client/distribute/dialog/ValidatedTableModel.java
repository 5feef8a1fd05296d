package com.fennorio.client.distribute.dialog;

import com.fennorio.client.upload.view.UploadFilePanel;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the distribution table of the upload view: column 0 holds
 * an editable check box, and so does column 1 in the tables wider than the
 * four columns of name, group and label; in the dated layout the date column
 * is editable too.
 */
public class ValidatedTableModel extends DefaultTableModel {
    UploadFilePanel owner;
    boolean dated;

    public ValidatedTableModel(Object[] columnNames, UploadFilePanel owner, boolean dated) {
        super(columnNames, 0);
        this.owner = owner;
        this.dated = dated;
    }

    @Override
    public Class getColumnClass(int c) {
        if (c == 0 || c == 1 && getColumnCount() > 4) {
            return Boolean.class;
        }
        return super.getColumnClass(c);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        if (getColumnClass(column) == Boolean.class) {
            return true;
        }
        return dated && column == getColumnCount() - 2;
    }
}
