package com.fennorio.client.upload.view;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

import com.fennorio.client.messages.Messages;

import unnamed.StringDecoder;

/**
 * Table model over a fixed Object[][] with four columns. Only column 0 can be edited, and only for
 * rows not listed in the disabledRows string. Headers come from Messages, except the first one.
 */
public class UploadTableModel extends AbstractTableModel{
	
	String[] columnNames			= null;
	String disabledRows				=StringDecoder.decode("");
	
	private static Logger log 		= Logger.getLogger(UploadTableModel.class);
	Object[][] rowData				= null;
	
	/**
	 * Takes the class from the value in row 0, so the table needs at least one row and a non-null
	 * value in each column of that row.
	 */
	public Class getColumnClass(int columnIndex){
		return getValueAt(0,columnIndex).getClass();
	}
	
	public UploadTableModel(Object[][] rowData,String disabledRows){
		
		String[] columns	= {StringDecoder.decode(""),Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode("")) };
		this.columnNames	= columns;
		this.rowData		= rowData;
		this.disabledRows	= disabledRows;
	}
		
	public int getRowCount()
	{
		return this.rowData.length;
	}

	public int getColumnCount(){
		return this.columnNames.length;
	}
		
	public boolean isCellEditable(int rowIndex, int colIndex){
		boolean editable	= true;
		switch(colIndex){
		case 0:
			
					// disabledRows is split into tokens that Integer.parseInt reads as row
					// indexes. For example, a list holding 2 and 5 makes the check box in rows 2
					// and 5 read-only. A token that is not a number throws NumberFormatException.
					if(!StringDecoder.decode("").equals(disabledRows)){
						String[] disabledRowIndexes = disabledRows.split(StringDecoder.decode(""));
						if(disabledRowIndexes!=null && disabledRowIndexes.length > 0){
							for(int i=0; i<disabledRowIndexes.length; i++){
								if(rowIndex == Integer.parseInt(disabledRowIndexes[i])){
									editable = false;
									break;
								}
							}
						}
					}
					
					return editable;
		case 1:
		  	return false;	
		case 2:
		  	return false;
		case 3:
			// Column 3 always returns false, and the following return is never reached.
			if(true){
				return false;
			}
			return true;	
		default:
		  	return true;	
		}
			
	}
	
	/**
	 * Writes straight into rowData with no bounds check, and fires no table change event.
	 */
	public void setValueAt(Object value, int rowIndex, int colIndex){
		rowData[rowIndex][colIndex] = value;
	}
		
	public Object getValueAt(int rowIndex, int colIndex){
		return rowData[rowIndex][colIndex];
	}
		
	public String getColumnName(int colIndex)
	{
		return columnNames[colIndex];
	}
		
		
}
