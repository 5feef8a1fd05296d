package com.fennorio.client.distribute.dialog;

import com.fennorio.client.upload.view.UploadFilePanel;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Gives the upload view's distribution table a fresh, empty model with the
 * same columns, so that the view refresh that follows fills it from the
 * saved rows alone.
 */
public class DistributionTableBuilder {

    public DistributionTableBuilder(JTable table, UploadFilePanel view, boolean dated) {
        TableColumnModel columns = table.getColumnModel();
        Object[] names = new Object[columns.getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = columns.getColumn(i).getHeaderValue();
        }
        table.setModel(new ValidatedTableModel(names, view, dated));
    }
}
