/*
 * Table model over a caller-supplied two-dimensional array and header array. Column 0 is shown as
 * an icon and every other column returns its stored value. For column 0, the row's first cell is
 * looked up in the key list from SettingsReader, and the resulting reference is passed to
 * UploadHelper.loadIcon. The flagged switch adds one case-insensitive match against a decoded
 * constant ahead of that lookup.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class DocumentTableModel extends AbstractTableModel {
  
    private Logger log = Logger.getLogger(getClass());

    /**
     * Indexed as rows[row][column]. The row count is this array's length.
     */
    Object rows[][] = null;

    public int getRowCount() {
      return rows.length;
    }

    String columnNames[] = null;

    public int getColumnCount() {
      return columnNames.length;
    }

    /**
     * When true, a row whose first cell equals a decoded constant (ignoring case) skips the
     * key-list lookup and gets a fixed reference.
     */
    boolean flagged;

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object value, int row, int column) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Object retVal = null;
        // Any failure is logged and leaves null as the result. Examples are a row index past the
        // array's end, or a first cell that is not a String when flagged is set.
        try {
            switch (column) {
                case 0:
                    String refId;

                    if (flagged) {
                        if (((String) rows[row][0]).equalsIgnoreCase(StringDecoder.decode(""))) {
                            refId = StringDecoder.decode("");
                        }
                        else {
                            // Membership is a search for the lowercased first cell, wrapped in a
                            // decoded prefix and suffix, within the result of getKeyList. indexOf
                            // returns -1 when it is absent.
                            if (SettingsReader.getKeyList().indexOf(
                                    StringDecoder.decode("") + rows[row][0].toString().toLowerCase()
                                            + StringDecoder.decode("")) > -1) {
                                // On a hit the reference is the first cell in its original case
                                // plus a decoded suffix. On a miss a fixed decoded reference is
                                // used instead.
                                refId = rows[row][0].toString() + StringDecoder.decode("");
                            }
                            else {
                                refId = StringDecoder.decode("");
                            }
                        }

                    }
                    else {
                        if (SettingsReader.getKeyList().indexOf(
                                StringDecoder.decode("") + rows[row][0].toString().toLowerCase()
                                        + StringDecoder.decode("")) > -1) {
                            refId = rows[row][0].toString() + StringDecoder.decode("");
                        }
                        else {
                            refId = StringDecoder.decode("");
                        }
                    }

                    retVal = UploadHelper.loadIcon(refId);

                    break;

                default:
                    // Every column other than 0, including column 6, returns the stored cell
                    // unchanged.
                    retVal = rows[row][column];
            }
        }
        catch (Exception e) {
            log.error(StringDecoder.decode(""));
            e.printStackTrace();
        }

        return retVal;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    public Class getColumnClass(int column) {
        // Reporting ImageIcon for column 0 lets JTable's default renderer draw the icon returned
        // by getValueAt. Column 6 reports JButton so that a renderer registered for that class can
        // draw it.
        if (column == 0)
            return ImageIcon.class;
        else if (column == 6)
            return JButton.class;
        else
            return String.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int column) {
        return columnNames[column];
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int column) {
        // Only column 6 accepts editing, which lets an editor installed for that column receive
        // clicks.
        if (column == 6)
            return true;
        else
            return false;
    }

    /**
     * Class constructor
     */
    public DocumentTableModel(Object[][] rows, String[] columnNames, boolean flagged) {
        log.debug(StringDecoder.decode(""));
        // The arrays are stored by reference, not copied, so later changes to them show through
        // this model.
        this.rows = rows;
        this.columnNames = columnNames;
        this.flagged = flagged;
        log.debug(StringDecoder.decode(""));

    }
}
