/*
 * Non-editable two-column table model over a list of RecordInfo entries. Column 0 shows each
 * entry's comment and column 1 its targetName, with headers taken from decoded constants.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.records.RecordInfo;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import unnamed.StringDecoder;

class ListTableModel extends DefaultTableModel {
    /**
     * Held by reference. A null list yields zero rows.
     */
    List items;

    ListTableModel(List items) {
        this.items = items;
    }

    public int getColumnCount() {
        return 2;
    }

    public int getRowCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public Object getValueAt(int row, int col) {
        String rtValue = null;
        RecordInfo recordInfo = (RecordInfo) items.get(row);
        // A null element produces a row of null cells.
        if (recordInfo != null) {
            if (col == 0) {
                rtValue = recordInfo.comment;
            }
            else {
                // Any column other than 0 maps to targetName.
                rtValue = recordInfo.targetName;
            }
        }
        return rtValue;
    }

    public boolean isCellEditable(int row, int col) {

        return false;
    }

    public String getColumnName(int col) {
        String rtValue = null;
        if (col == 0) {
            rtValue = StringDecoder.decode("");
        }
        else {
            rtValue = StringDecoder.decode("");
        }
        return rtValue;
    }
}
