/*
 * Presents XML row data inherited from XmlTableModel as a ten-column file table. Each cell first
 * takes the row's value under that column's decoded key, and then columns 0, 1 and 3 are replaced.
 * Column 0 gets a fixed decoded button text, column 1 an image path built from the session
 * settings for the row, and column 3 an icon from a cache of three icons loaded once in the
 * constructor. Only column 0 of rows absent from lockedRows is editable, so setLockedRows must be
 * called before the table asks about editing.
 */
package com.fennorio.client.table;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.swing.XmlTableModel;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.view.constants.ViewConstants;

import java.util.HashMap;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

import unnamed.StringDecoder;

/**
 * TableModel extended for use with this application. Renders the rows of an
 * XML node in a table format.
 * 
 */
public class FileTableModel extends XmlTableModel {

	/**
	 * headers and columnKeys each hold ten entries indexed by the same column number, so adding a
	 * column means changing both, plus getColumnClass.
	 */
	public String[] headers = { ViewConstants.HEADER_BUTTON,
			ViewConstants.HEADER_STATE_ICON,
			ViewConstants.HEADER_COLUMN_2, ViewConstants.HEADER_TYPE_ICON,
			ViewConstants.HEADER_COLUMN_4, ViewConstants.HEADER_COLUMN_5,
			ViewConstants.HEADER_COLUMN_6, ViewConstants.HEADER_COLUMN_7,
			ViewConstants.HEADER_COLUMN_8, ViewConstants.HEADER_COLUMN_9 };
	public String[] columnKeys;
	public HashMap lockedRows;

	public void setLockedRows(HashMap lockedRows) {
		this.lockedRows = lockedRows;
	}

	// Only the button column of rows that are not locked is editable
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		if (columnIndex != 0) {
			return false;
		}
		// Check if row needs to be Disabled
		if (lockedRows.get(new Integer(rowIndex)) != null) {
			return false;
		}
		// Return the editable state
		return true;
	}

	// Returns the header of the column.
	@Override
	public String getColumnName(int columnIndex) {
		String name = headers[columnIndex];
		return name;
	}

	// Returns the Class for reference information about the data type of the
	// column
	@Override
	public Class getColumnClass(int columnIndex) {
		// Columns 1 and 3 report ImageIcon so that JTable chooses its icon renderer for them.
		if (columnIndex == 1 || columnIndex == 3) {
			return ImageIcon.class;
		} else {
			return String.class;
		}
	}

	private Logger logger = Logger.getLogger(getClass());
	private HashMap cache;

	public FileTableModel(Node srcData, ClientSession session) {
		super(srcData, StringDecoder.decode(""));
		columnKeys = new String[] { StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode("") };

		logger.debug(StringDecoder.decode(""));
		populateCache();
		logger.debug(StringDecoder.decode(""));

	}

	@Override
	public Object getValueAt(int row, int column) {

		if (node != null && childNodes != null) {

			String key = columnKeys[column];
			// Row data and session settings are both keyed by the row number as a string, for
			// example row 2 reads key "2".
			Object returnValue = ((HashMap) rowData.get(new Integer(row)
					.toString())).get(key);

			HashMap settingsHM = (HashMap) session.getSettingsMap().get(
					new Integer(row).toString());
			try {
				switch (column) {
				case 0:
					returnValue = StringDecoder.decode("");
					break;
				case 1:
					String val = settingsHM.get(key).toString();
					// When the session's column count is 1 the value is prefixed with
					// AppConstants.IMAGE_PATH, otherwise it is used as is; both get the same
					// decoded suffix.
					if(session.getColumnCount()==1)
						returnValue = AppConstants.IMAGE_PATH
							+ val
							+ StringDecoder.decode("");
					else
						returnValue = val + StringDecoder.decode("");
					break;
				case 3:
					// Icon looked up in the cache filled by populateCache()
					Object iconpath = settingsHM
							.get(StringDecoder.decode(""));
					// A settings value with no cache entry yields null, leaving the cell empty.
					returnValue = cache.get(iconpath);
					break;
				default:
					break;
				}
			} catch (Exception ex) {
				// Any exception in the switch is logged, and the cell keeps the value read from
				// the row data before the switch.
				logger.error(StringDecoder.decode("")
						+ ex.getMessage());
			}
			return returnValue;
		}
		// With no node or child nodes every cell is null, matching the zero column count below.
		return null;
	}

	private void populateCache() {
				logger.debug(StringDecoder.decode(""));
		// Rebuilt from scratch, so the cache holds exactly the three icons put below.
		cache = new HashMap();
		cache.put(StringDecoder.decode(""), UploadHelper
				.loadIcon(StringDecoder.decode("")));
		cache.put(StringDecoder.decode(""), UploadHelper
				.loadIcon(StringDecoder.decode("")));
		cache.put(StringDecoder.decode(""), UploadHelper
				.loadIcon(StringDecoder.decode("")));
		logger.debug(StringDecoder.decode(""));
	}

	@Override
	public int getColumnCount() {
		// Reports no columns until child nodes exist, so an empty table shows no headers.
		return (childNodes != null) ? headers.length : 0;
	}

}
