/*
 * Table model that starts with the given headers and no rows, and refuses editing of every cell;
 * the upload panel reference is only stored.
 */
package com.fennorio.client.upload.view;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose cells are never editable.
 */
public class FileTableModel extends DefaultTableModel {
    
    UploadFilePanel uploadPanel;
    
    public FileTableModel(Object[] columnHeader, UploadFilePanel aUploadPanel ) {
        super(columnHeader, 0);
        this.uploadPanel = aUploadPanel;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
   
}
