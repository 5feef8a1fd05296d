/*
 * Handles the buttons of a distribution dialog's action panel, working on the rows of its
 * right-hand table. A submit action validates the rows, may ask the user to settle rows of one
 * user that share a priority, turns each row into a RecordData for the upload view, and then
 * closes the dialog. A remove action deletes the checked rows. Two other actions group rows by
 * user, keep one row per priority or per key field, and remove the rest. Every deletion removes
 * the same index from the user list, the parent's emptyData matrix, two index-keyed maps and the
 * table model, so these stay in step.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.records.RecordInfo;
import com.fennorio.client.records.RecordSet;
import com.fennorio.client.transfer.ClockTicker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.date.DateUtil;
import com.fennorio.data.remote.api.model.RecordData;
import com.fennorio.shared.ui.text.messages.DistributionMessages;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.common.persistence.transfer.RoleUserVO;
import com.fennorio.common.persistence.transfer.UserVO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

/**
 * Wraps the ActionButtonsPanel as its component, and getOwnerPanel casts it back. The handler is
 * registered as the listener for that panel's buttons.
 */
public class UserTableHandler extends ComponentWrapper implements ActionListener {

	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Column indices into each emptyData row. The constructor moves extraCol to 1 and userIdCol to
	 * 2 when the user's max rows is neither 1 nor 7. firstCol also serves as the zero start of
	 * loops and as the column read in getCheckedRows.
	 */
	int firstCol=0, checkCol=1,extraCol=2, userIdCol=3,commentCol=4,descCol=6;
	
	/**
	 * Created on the first duplicate check that finds something and reused afterwards through
	 * replaceItems.
	 */
	private SelectionDialog selectionDialog = null;
	
	/**
	 * The same panel that is passed to the constructor, used to trigger its cancel or send action
	 * after the selection dialog closes.
	 */
	private ActionButtonsPanel parentPanel = null;
	
	/**
	 * Builds a matrix one row shorter by copying row references before and after rowToRemove, then
	 * installs it on the parent. The matrix must hold at least one row and rowToRemove must be in
	 * range. For example, removing index 1 from rows 0..3 leaves old rows 0, 2 and 3.
	 */
	public void removeDataRow(int rowToRemove){
    	
    	int extraLength = 0;
    	
    	Object[][] sourceData = getOwnerPanel().parent.emptyData;
    	
    	if(sourceData.length > 0){
    		// The width is taken from the first row, so all rows are assumed to be equally wide.
    		extraLength = sourceData[0].length;
    	}
    	
    	Object[][] returnArray = new Object[sourceData.length - 1][extraLength];
    	
    	for(int i=firstCol;i<rowToRemove;i++){
    		returnArray[i] = sourceData[i];
    	}
    	
    	// When the last row is removed, the first loop already copied everything that remains.
    	if(rowToRemove < sourceData.length - 1){
	    	for(int i=rowToRemove+1,j=rowToRemove;i<sourceData.length;i++,j++){
	    		returnArray[j] = sourceData[i];
	    	}
    	}
    	
    	getOwnerPanel().parent.emptyData = returnArray;
    	
    }
	
	private ActionButtonsPanel getOwnerPanel() {
        return (ActionButtonsPanel)getComponent();
    }

	private List pendingRows;
	
    /**
     * Within one user's group, keeps one row per priority and records its count in unmatchedRows;
     * actionPerformed keeps the rows listed there and deletes the others. A row that loses is
     * merged into the kept entry through copyFrom, which changes the list's own RecordInfo object.
     * The count recorded is read after any such copy.
     */
    private void mergeDuplicateRows(List priorityRowsList){
    	
    	String key = null;
    	
    	RecordInfo row = null;
    	
    	Map<String, RecordInfo> returnMap = new HashMap<String, RecordInfo>();
    	
    	for(int i = firstCol; i< priorityRowsList.size(); i++) {
    		
    		row = (RecordInfo) priorityRowsList.get(i);
    		
    		// Priority -1 marks rows whose label had no entry in the model's extras (set in
    		// groupRowsByUser), so they are never merged or kept here.
    		if(row.priority == -1) continue;
    		
    		// A later row with an already seen priority reuses the first stored entry. With
    		// priorities [2,2,5], i=0 stores row0 under "2" and compares it with row1; i=1 fetches
    		// row0 again and scans from j=2; i=2 stores row2 under "5".
    		row = returnMap.get(String.valueOf(row.priority));
    		
    		if(row == null) {
    			row = (RecordInfo) priorityRowsList.get(i);
    			
    			returnMap.put(String.valueOf(row.priority), row);
    		}
    		
    		for(int j = i+1; j< priorityRowsList.size(); j++) {
    			
    			RecordInfo nextRow = (RecordInfo) priorityRowsList.get(j);
    			
    			// Only later rows with the same priority whose trimmed sourceName differs from the
    			// fixed literal can replace the kept entry.
    			if(row.priority == nextRow.priority && nextRow.sourceName != null && !nextRow.sourceName.trim().equals(unnamed.a.a(""))) {
    				
    				if(row.sourceName == null || row.sourceName.trim().equals(unnamed.a.a(""))) {
    					row.copyFrom(nextRow);
    				} else {
    					// isAfterDate parses each value with its row's label as the pattern. When
    					// the kept date is later, the earlier row is copied in. A value that fails
    					// to parse yields false and leaves the entry unchanged.
    					if(isAfterDate(row.sourceName, row.label, nextRow.sourceName, nextRow.label))
    					row.copyFrom(nextRow); 
    				}
    			}
    		}
    	}
    	
    	Set<String> set = null;
    	Iterator<String> iterator = null;
    	
    	if(returnMap.size() >0) {
    		
    		set = returnMap.keySet();
    		
    		if(set != null) {
    		
    			iterator = set.iterator();
    		
    			if(iterator != null) {
    		
    				while(iterator.hasNext()) {
    			
    					key = iterator.next();
    					row = returnMap.get(key);
    					
    					unmatchedRows.add(String.valueOf(row.count));
    				}
    			}
    		}
    	}
    }

    /**
     * Returns whether submitting may go on. It groups rows by user and, within each group,
     * collects one row for every priority held by two or more rows. Rows with priority -1 are
     * compared like any other. If none are found it returns true. Otherwise it shows the selection
     * dialog: result 1 runs the panel's cancel, result 2 its send, and both return true after
     * ending any active cell edit. Any other result returns false and stops the submit.
     */
    private boolean resolveDuplicateRows(Object[][] data, DistributionPanel dp) {
    	
    	logger.debug(unnamed.a.a(""));
    	
    	RecordSet recordSet = dp.getDistModel();
    	recordSet.getKeys();
    	recordSet.getExtras();
    	
		RecordInfo row =null, nextRow = null;
		pendingRows = new ArrayList();
		
		// Passing true also lists rows of priority -1 in unmatchedRows. The call rebuilds
		// rowIndexes and unmatchedRows as a side effect.
		Map<String, List> rowsByUser = groupRowsByUser(data, dp, true);
		
		String key = null;
		
		List subList = null;
		
		Set<String> set = null;
    	Iterator<String> iterator = null;
    	
    	List<RecordInfo> priorityRowsList = new ArrayList<RecordInfo>();

    	if(rowsByUser.size() >0) {
    		
    		set = rowsByUser.keySet();
    		
    		if(set != null) {
    		
    			iterator = set.iterator();
    		
    			if(iterator != null) {
    		
    				while(iterator.hasNext()) {
    			
    					key = iterator.next();
    					subList = rowsByUser.get(key);
    					
    					if(subList != null && subList.size() > 0) {
    	    				
    						Map<String, RecordInfo> rowPriorityMap = new HashMap<String, RecordInfo>();
    						row = null;
    						
    						// Each equal pair stores its earlier row under the priority, so later
    						// pairs overwrite. With priorities [3,3,3], the pairs (0,1) and (0,2)
    						// store row0, and then (1,2) stores row1, so row1 remains under "3".
    						for(int i = firstCol; i< subList.size(); i++) {
    		    			
    							row = (RecordInfo) subList.get(i);
    		    		
    							for(int j = i+1; j < subList.size(); j++) {
    								
    								nextRow = (RecordInfo) subList.get(j);
    								
    								if(row.priority == nextRow.priority) {
    									rowPriorityMap.put(String.valueOf(row.priority), row);
    								}
    							}
    						}
    						
    						// Add the rows from a particular group to be shown to the user for selection
    						if(rowPriorityMap.size() > 0) {
    		    		
    		    				Set<String> prioritySet = rowPriorityMap.keySet();
    		    		
    		    				if(prioritySet != null) {
    		    					Iterator<String> priorityIterator = prioritySet.iterator();
	    	    		
    	    						if(priorityIterator != null) {
    		    		
    	    							while(priorityIterator.hasNext()) {
	    		    			
    	    								String priorityKey = priorityIterator.next();
    	    								row = rowPriorityMap.get(priorityKey);
    	    								
    	    								priorityRowsList.add(row);
    	    							}
    	    						}
    	    					}
    	    				}
    					}
    				}
    			}
    		}
    	}
    		
    	if(priorityRowsList.size() > 0){
    		if(selectionDialog == null){
        		selectionDialog = new SelectionDialog(priorityRowsList, dialogTitle);
        	} else {
        		selectionDialog.replaceItems(priorityRowsList);
        	}
    		// Reset before showing so a choice left from an earlier run is not read as the new
    		// result.
    		selectionDialog.result = 0;
        	
        	selectionDialog.setLocationRelativeTo(dp);
        	selectionDialog.show();
        
        	if(selectionDialog.result == 1){
        		parentPanel.clickCancel();
        		System.out.println(unnamed.a.a(""));
        	try{
	        	JTable rightTable = dp.getRightTable();
	    		// In the 1 or 7 layout, ends an edit in progress on the selected editable cell so
	    		// its value reaches the model; a failure is only logged.
	    		if(rightTable.getSelectedRow() != -1 && rightTable.getSelectedColumn() != -1 && rightTable.getModel().isCellEditable(rightTable.getSelectedRow(), rightTable.getSelectedColumn())){
	    			if(getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7){
	    				rightTable.getCellEditor(rightTable.getSelectedRow(), rightTable.getSelectedColumn()).stopCellEditing();
	    			}
	    		}
        	}catch(Exception e){
        		logger.error(unnamed.a.a(""));
        	}
        		return true;
        	} else if(selectionDialog.result == 2){
        		parentPanel.clickSend();
        		System.out.println(unnamed.a.a(""));
        		
        		try{
    	        	JTable rightTable = dp.getRightTable();
    	    		if(rightTable.getSelectedRow() != -1 && rightTable.getSelectedColumn() != -1 && rightTable.getModel().isCellEditable(rightTable.getSelectedRow(), rightTable.getSelectedColumn())){
    	    			if(getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7){
    	    				rightTable.getCellEditor(rightTable.getSelectedRow(), rightTable.getSelectedColumn()).stopCellEditing();
    	    			}
    	    		}
            	}catch(Exception e){
            		logger.error(unnamed.a.a(""));
            	}
    			
        		return true;
        	} else {
        		return false;
        	}
    	}
    	
    	logger.debug(unnamed.a.a(""));
    	
    	// No shared priorities were found, so submitting continues without asking the user.
    	return true;
		
	}
    
 /**
  * Keeps the parent's user map, whose keys are built from row indices, aligned after a row is
  * deleted: it drops the deleted key, shifts each later entry down one, and drops the old last
  * key. With 4 rows and index 1 removed, key1 takes key2's value, key2 takes key3's, and key3 is
  * removed. The row count is read from the table, so this must run before model.removeRow.
  */
 private void removeRowMapE(int rowIndex) {
    	
    	HashMap userMap = getOwnerPanel().parent.getUserMap();
    	
    	int rowCount = getOwnerPanel().parent.getRightTable().getRowCount();
    	
    	userMap.remove(unnamed.a.a("")+ rowIndex +unnamed.a.a("")+unnamed.a.a(""));
    	
    	for(int i = rowIndex, j= rowIndex+1; i<rowCount-1; i++, j++) {
    		
    		userMap.put(unnamed.a.a("")+i+unnamed.a.a("")+unnamed.a.a(""), userMap.get(unnamed.a.a("")+ j +unnamed.a.a("")+unnamed.a.a("")));
    		
    	}
    	
    	// When the last row is removed the loop does not run; the first remove already cleared
    	// that key.
    	if(rowIndex != rowCount - 1) {
    		userMap.remove(unnamed.a.a("")+ (rowCount - 1) +unnamed.a.a("")+unnamed.a.a(""));
    	}
    }

    /**
     * Applies only in the 1 or 7 layout, and each row's comment column must then hold a non-null
     * String. A value that is only blanks passes the locale check. Otherwise an invalid date or
     * one that DateUtil.isAfterParsed places before the current time shows a message and returns
     * false. Any exception inside the try is logged and the loop moves to the next row.
     */
    private boolean validateDates(Object[][] data){
        logger.debug(unnamed.a.a(""));
        boolean isValid = true;
        if(getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7){

       	 for(int i=firstCol;i<data.length;i++) {

       		 if(((String) data[i][commentCol]).trim().length() == 0) {
       			 isValid = true;
       			 
       		 } else{
       			isValid = com.fennorio.date.util.DateUtil.isValidDateInLocale((String)data[i][commentCol]);
       		 }
       		 
       		try {
				ClientSession clientSession = ClientSession.getInstance();
				clientSession.getActiveController();

				Date currentTime = ClockTicker.getCurrentTime();
				String datePattern = DateUtil.localeDatePattern(clientSession.getLocaleInfo().getLocale());

				if(!isValid){	
					JOptionPane.showMessageDialog(getOwnerPanel().parent, UploadMessages.invalidDateMessage, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
           	    return false;
       			}

			if(DateUtil.isAfterParsed(currentTime, (String)data[i][commentCol], datePattern, clientSession.getLocaleInfo().getLocale())){
				JOptionPane.showMessageDialog(getOwnerPanel().parent, UploadMessages.pastDateMessage, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
           	    return false;
			}
			} catch (Exception e) {
				logger.error(unnamed.a.a(""));
			}
       		 
       	 }
        }
        logger.debug(unnamed.a.a(""));
        return true;
   }

    @Override
    public void actionPerformed(ActionEvent event) {
    	logger.debug(unnamed.a.a(""));
    	// First command: submit the table's rows to the upload view.
    	if (event.getActionCommand().equals(unnamed.a.a(""))) {
    		// Ending an active edit first puts the value being typed into the model before the
    		// rows are validated.
    		JTable rightTable = getOwnerPanel().parent.getRightTable();
    		try {
    			if (rightTable.getSelectedRow() != -1 && rightTable.getSelectedColumn() != -1
    					&& rightTable.getModel().isCellEditable(rightTable.getSelectedRow(), rightTable.getSelectedColumn())
    					&& (getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7)) {
    				rightTable.getCellEditor(rightTable.getSelectedRow(), rightTable.getSelectedColumn()).stopCellEditing();
    			}
    		} catch (Exception e) {
    			logger.error(unnamed.a.a(""));
    		}
    		Object[][] data = getOwnerPanel().parent.emptyData;
    		// An empty table cannot be submitted; the message includes the user's display name.
    		if (rightTable.getRowCount() == 0) {
    			String message = Messages.localize(unnamed.a.a(""))
    					+ unnamed.a.a("") + getOwnerPanel().user.getDisplayName() + unnamed.a.a("")
    					+ Messages.localize(unnamed.a.a(""));
    			JOptionPane.showMessageDialog(null, message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
    		} else if (validateRows(data) && validateDates(data) && resolveDuplicateRows(data, getOwnerPanel().parent)) {
    			data = getOwnerPanel().parent.emptyData;
    			// The data source's keys are parallel to the data rows, so users.get(i) belongs to
    			// row i. actionIds maps a row's label to an Integer status, and actionLabels maps
    			// that status back to a type name.
    			ArrayList users = getOwnerPanel().dataSource.getKeys();
    			HashMap actionIds = getOwnerPanel().dataSource.getExtras();
    			HashMap actionLabels = getOwnerPanel().dataSource.getIndex();
    			ArrayList records = new ArrayList();
    			for (int i = 0; i < data.length; i++) {
    				RecordData record = new RecordData();
    				Object[] row = data[i];
    				if (getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7) {
    					record.enabled = (Boolean) row[checkCol];
    				}
    				// The same seven fields are copied from whichever of the three user types is
    				// present; any other type leaves them unset.
    				Object user = users.get(i);
    				if (user instanceof UserActionVO) {
    					UserActionVO userActionVO = (UserActionVO) users.get(i);
    					record.version = userActionVO.userID;
    					record.description = userActionVO.username;
    					record.name = userActionVO.fname;
    					record.source = userActionVO.lname;
    					record.size = userActionVO.user_type;
    					record.group = userActionVO.orgName;
    					record.location = userActionVO.hUserID;
    				} else if (user instanceof UserVO) {
    					UserVO userVO = (UserVO) users.get(i);
    					record.version = userVO.userID;
    					record.description = userVO.username;
    					record.name = userVO.fname;
    					record.source = userVO.lname;
    					record.size = userVO.user_type;
    					record.group = userVO.orgName;
    					record.location = userVO.hUserID;
    				} else if (user instanceof RoleUserVO) {
    					RoleUserVO roleUserVO = (RoleUserVO) users.get(i);
    					record.version = roleUserVO.userID;
    					record.description = roleUserVO.username;
    					record.name = roleUserVO.fname;
    					record.source = roleUserVO.lname;
    					record.size = roleUserVO.user_type;
    					record.group = roleUserVO.orgName;
    					record.location = roleUserVO.hUserID;
    				}
    				// Status is null when the row's label has no entry in actionIds.
    				record.status = (Integer) actionIds.get((String) row[userIdCol]);
    				record.type = (String) actionLabels.get(record.status);
    				record.label = (String) row[userIdCol];
    				if (getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7) {
    					String dueDate = (String) row[commentCol];
    					record.owner = dueDate;
    					record.key = (String) row[descCol];
    				}
    				records.add(record);
    			}
    			// The data source gets this records list, while the upload view gets its own list
    			// copies.
    			getOwnerPanel().dataSource.setRows(records);
    			getOwnerPanel().parent.uploadView.setSelectedItems(new ArrayList(records));
    			getOwnerPanel().parent.uploadView.setRowList(new ArrayList(users));
    			int columnCount = 0;
    			if (getOwnerPanel().parent.emptyData.length > 0) {
    				columnCount = getOwnerPanel().parent.emptyData[0].length;
    			}
    			Object[][] currentData = getOwnerPanel().parent.emptyData;
    			// Shallow copy: the outer array is new but the row arrays are shared with
    			// emptyData.
    			Object[][] dataCopy = new Object[currentData.length][columnCount];
    			if (currentData.length > 0) {
    				for (int i = 0; i < currentData.length; i++) {
    					dataCopy[i] = currentData[i];
    				}
    			}
    			getOwnerPanel().parent.uploadView.setDataMatrix(dataCopy);
    			new DistributionTableBuilder(getOwnerPanel().parent.uploadView.getTable(), getOwnerPanel().parent.uploadView, false);
    			// keep a separate copy of the table contents
    			Vector tableRows = ((ActionTableModel) getOwnerPanel().parent.getRightTable().getModel()).getDataVector();
    			Vector savedRows = new Vector(tableRows.size());
    			Enumeration rowEnumeration = tableRows.elements();
    			while (rowEnumeration.hasMoreElements()) {
    				Vector tableRow = (Vector) rowEnumeration.nextElement();
    				Enumeration cellEnumeration = tableRow.elements();
    				Vector savedRow = new Vector(tableRow.size());
    				while (cellEnumeration.hasMoreElements()) {
    					Object cell = cellEnumeration.nextElement();
    					Object cellCopy;
    					if (cell instanceof Boolean) {
    						cellCopy = new Boolean(((Boolean) cell).booleanValue());
    					} else {
    						cellCopy = new String((String) cell);
    					}
    					savedRow.add(cellCopy);
    				}
    				savedRows.add(savedRow);
    			}
    			getOwnerPanel().parent.uploadView.setDataRows(savedRows);
    			// The dialog is disposed only after all its state has been copied into the upload
    			// view.
    			getOwnerPanel().parent.dispose();
    			getOwnerPanel().parent.uploadView.getBrowseButton()
    					.setIcon(UploadHelper.loadIcon(unnamed.a.a("")));
    			if (getOwnerPanel().user.getMaxRows() != 1 && getOwnerPanel().user.getMaxRows() != 7) {
    				getOwnerPanel().parent.uploadView.refreshFileTable();
    			} else {
    				getOwnerPanel().parent.uploadView.rebuildTable(7);
    			}
    		}
    	} else if (event.getActionCommand().equals(unnamed.a.a(""))) {
    		// Second command: remove the checked rows.
    		ArrayList users = getOwnerPanel().dataSource.getKeys();
    		JTable rightTable = getOwnerPanel().parent.getRightTable();
    		ActionTableModel model = (ActionTableModel) rightTable.getModel();
    		Object[] checkedRows = getCheckedRows();
    		int removedCount = 0;
    		// When no row is checked, only a message, which differs by layout, is shown.
    		if (checkedRows.length == 0) {
    			String message = unnamed.a.a("");
    			if (getOwnerPanel().user.getMaxRows() != 1 && getOwnerPanel().user.getMaxRows() != 7) {
    				message = Messages.localize(unnamed.a.a(""))
    						+ unnamed.a.a("")
    						+ Messages.localize(unnamed.a.a(""))
    						+ unnamed.a.a("") + Messages.localize(unnamed.a.a(""));
    			} else {
    				message = Messages.localize(unnamed.a.a(""))
    						+ unnamed.a.a("")
    						+ Messages.localize(unnamed.a.a(""))
    						+ unnamed.a.a("") + Messages.localize(unnamed.a.a(""));
    			}
    			JOptionPane.showMessageDialog(null, message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
    		} else {
    			// In the 1 or 7 layout, resets the combo editor of column 3 before rows go away.
    			// The layout is read from the session here, not from the panel's user.
    			if (ClientSession.getInstance().getMaxRows() == 1 || ClientSession.getInstance().getMaxRows() == 7) {
    				TableColumnModel columnModel = rightTable.getColumnModel();
    				TableColumn column = columnModel.getColumn(3);
    				ComboCellEditor editor = (ComboCellEditor) column.getCellEditor();
    				editor.reset();
    			}
    			for (int i = 0; i < checkedRows.length; i++) {
    				// getCheckedRows returns indices in ascending order, so each earlier removal
    				// shifts the later ones by one. With checked rows [1,3], row 1 is removed
    				// first and then index 3-1=2. The maps are updated before model.removeRow
    				// because they read the table's current row count.
    				int rowIndex = ((Integer) checkedRows[i]).intValue() - removedCount;
    				users.remove(rowIndex);
    				Object[][] remainingData = new UploadHelper().removeRow(rowIndex, getOwnerPanel().parent.emptyData);
    				getOwnerPanel().parent.emptyData = remainingData;
    				removeRowMapA(rowIndex);
    				removeRowMapE(rowIndex);
    				model.removeRow(rowIndex);
    				removedCount++;
    			}
    		}
    	} else if (event.getActionCommand().equals(unnamed.a.a(""))
    			|| event.getActionCommand()
    			.equals(unnamed.a.a(""))) {
    		// Third or fourth command: group rows by user and keep one row per group, through
    		// mergeDuplicateRows or selectPreferredRow depending on the command. The flag for
    		// groupRowsByUser depends on which command it is.
    		Object[][] data = getOwnerPanel().parent.emptyData;
    		Map<String, List> groups;
    		Set<String> keys;
    		Iterator<String> iterator;
    		if ((groups = groupRowsByUser(data, getOwnerPanel().parent,
    				event.getActionCommand().equals(unnamed.a.a(""))))
    				.size() > 0 && (keys = groups.keySet()) != null && (iterator = keys.iterator()) != null) {
    			while (iterator.hasNext()) {
    				Object key = iterator.next();
    				List group;
    				if ((group = groups.get(key)) != null && group.size() > 0) {
    					if (event.getActionCommand().equals(unnamed.a.a(""))) {
    						mergeDuplicateRows(group);
    						continue;
    					}
    					if (event.getActionCommand()
    							.equals(unnamed.a.a(""))) {
    						selectPreferredRow(group);
    					}
    				}
    			}
    		}
    		// remove every row that was not kept
    		if (rowIndexes != null && rowIndexes.size() != 0 && (unmatchedRows == null || unmatchedRows.size() != rowIndexes.size())) {
    			ArrayList users = getOwnerPanel().dataSource.getKeys();
    			JTable rightTable = getOwnerPanel().parent.getRightTable();
    			ActionTableModel model = (ActionTableModel) rightTable.getModel();
    			int removedCount = 0;
    			for (int i = 0; i < rowIndexes.size(); i++) {
    				String rowIndexText = (String) rowIndexes.get(i);
    				if (!unmatchedRows.contains(rowIndexText)) {
    					try {
    						int rowIndex = Integer.parseInt(rowIndexText) - removedCount;
    						users.remove(rowIndex);
    						Object[][] remainingData = new UploadHelper().removeRow(rowIndex, getOwnerPanel().parent.emptyData);
    						getOwnerPanel().parent.emptyData = remainingData;
    						removeRowMapA(rowIndex);
    						removeRowMapE(rowIndex);
    						model.removeRow(rowIndex);
    						removedCount++;
    						System.out.println(unnamed.a.a("") + rowIndexText);
    					} catch (Exception e) {
    						logger.error(unnamed.a.a("")
    								+ e);
    					}
    				}
    			}
    		} else if (event.getActionCommand().equals(unnamed.a.a(""))) {
    			JOptionPane.showMessageDialog(getOwnerPanel().parent, DistributionMessages.nothingToMergeMessage, unnamed.a.a(""), JOptionPane.INFORMATION_MESSAGE);
    		} else if (event.getActionCommand()
    				.equals(unnamed.a.a(""))) {
    			JOptionPane.showMessageDialog(getOwnerPanel().parent, DistributionMessages.nothingToRemoveMessage, unnamed.a.a(""), JOptionPane.INFORMATION_MESSAGE);
    		}
    	}
    	logger.debug(unnamed.a.a(""));
    }
	
/**
 * Builds one RecordInfo per data row from the distribution model's user at the same index and
 * groups them by userID. Priority comes from the model's extras for the row's label, or -1 when
 * there is none, and count holds the row index. It also rebuilds rowIndexes with every index and,
 * when the flag is set, puts rows of priority -1 into unmatchedRows. For users A, B, A the result
 * is {A:[r0,r2], B:[r1]} and rowIndexes is ["0","1","2"].
 */
private Map<String, List> groupRowsByUser(Object[][] data, DistributionPanel dp, boolean addUnmatchedToReturn) {
	
	Map<String, List> returnMap = new HashMap<String, List>();
	
	RecordInfo row = null;
	
	rowIndexes = new ArrayList();
	
	unmatchedRows = new ArrayList();
	
	RecordSet recordSet = dp.getDistModel();
	ArrayList userActionVOcolumnData = recordSet.getKeys();
	HashMap firstFields = recordSet.getExtras();
	
	Object obj = null;
	
	List subList = null;
	
	for(int i = firstCol; i <data.length; i++) {
		
		obj = userActionVOcolumnData.get(i);
		row = new RecordInfo();
		
		if(obj instanceof UserActionVO){
			UserActionVO userActionVO = (UserActionVO)obj;
			row.lineNumber = userActionVO.userID;
			row.description = userActionVO.fname+unnamed.a.a("")+ userActionVO.lname;
			
		} else if(obj instanceof UserVO) {
			UserVO userVO = (UserVO)obj;
			row.lineNumber = userVO.userID;
			row.description = userVO.fname+unnamed.a.a("")+ userVO.lname;
		} else if(obj instanceof RoleUserVO) {
			RoleUserVO roleUserVO = (RoleUserVO)obj;
			row.lineNumber = roleUserVO.userID;
			row.description = roleUserVO.fname+unnamed.a.a("")+ roleUserVO.lname;
		}
		
		if(firstFields.get(data[i][userIdCol]) != null) {
			row.priority = (Integer) firstFields.get(data[i][userIdCol]);
		} else {
			row.priority = -1;
		}
		
		row.count = i;
		// The label set here is later passed to isAfterDate as the date pattern for sourceName.
		row.label = unnamed.a.a("");
		if(data[i][commentCol]!=null)
			row.sourceName = ((String) data[i][commentCol]).trim();
		row.targetName = (String) data[i][userIdCol];
		row.comment = (String) data[i][extraCol];
		
		// HashMap keys give no iteration order, so groups are later visited in no set order.
		subList = returnMap.get(String.valueOf(row.lineNumber));
		
		if(subList == null) {
			
			subList = new ArrayList();
			
			returnMap.put(String.valueOf(row.lineNumber), subList);
		}
		
		subList.add(row);
		
		rowIndexes.add(String.valueOf((i)));
		
		if(row.priority == -1 && addUnmatchedToReturn) {
			unmatchedRows.add(String.valueOf((i)));
		}
	}
	
	return returnMap;
	
}

/**
 * Tries each key field in constructor order. findPreferredRow returns how many rows of the group
 * have that field as target, plus the best of them. A later field with a match replaces the
 * earlier choice, and the loop stops once the match counts add up to the group's size. For a 3-row
 * group where K1 matches 1 row and K2 matches 2, the loop stops after K2 and keeps K2's best row.
 */
private void selectPreferredRow(List rows) {
	
	RecordInfo preferredRow = null;
	
	int matchedCount = 0;
	
	for(int i = 0; i < keyFields.size(); i++) {
		
		List result = findPreferredRow(rows, (String) keyFields.get(i));
		RecordInfo row = (RecordInfo) result.get(1);
		
		matchedCount += Integer.parseInt((String) result.get(0));
		
		if(row != null) {
			preferredRow = row;
		}
		
		// stop once every row of the group has been matched
		if(matchedCount == rows.size()) {
			break;
		}
	}
	
	if(preferredRow != null) {
		// Only this one row of the group is marked as kept; the actionPerformed branch deletes the
		// others.
		unmatchedRows.add(String.valueOf(preferredRow.count));
	}
}

/**
 * Returns a two-element list: the number of rows whose targetName equals targetName ignoring case,
 * as a String, and the chosen row, or null when none matches. The first match is taken. A later
 * match whose sourceName differs from the fixed literal replaces it when the current choice has no
 * such sourceName or isAfterDate finds the current date later.
 */
private List findPreferredRow(List targetList, String targetName) {
	
	List returnList =  new ArrayList();
	
	RecordInfo returnRow = null, row = null;
	
	int duplicates =0;
	
	for(int i=firstCol;i< targetList.size();i++) {
		
		row = (RecordInfo) targetList.get(i);
		
		if(targetName.equalsIgnoreCase(row.targetName)) {
		
			if(duplicates == 0) {
				returnRow = row;				
			} else if(row.sourceName != null && !row.sourceName.trim().equals(unnamed.a.a(""))) {
				
				if(returnRow.sourceName == null || returnRow.sourceName.trim().equals(unnamed.a.a(""))) {
					returnRow = row;
				} else {
					if(isAfterDate(returnRow.sourceName, returnRow.label, row.sourceName, row.label))
					returnRow = row;
				}
			}
			duplicates++;
		}
	}
	
	returnList.add(String.valueOf(duplicates));
	returnList.add(returnRow);
	
	return returnList;
}
	
/**
 * Same shift as removeRowMapE, applied to the parent's selection map, and likewise it must run
 * while the table still holds the deleted row.
 */
private void removeRowMapA(int selectedRow){

	HashMap selectedRowsMap = getOwnerPanel().parent.getSelectionMap();

	int rowCount = getOwnerPanel().parent.getRightTable().getRowCount();
	selectedRowsMap.remove(unnamed.a.a("")+ selectedRow +unnamed.a.a("")+unnamed.a.a(""));

	for(int i = selectedRow, j= selectedRow+1; i<rowCount-1; i++, j++){

		selectedRowsMap.put(unnamed.a.a("")+i+unnamed.a.a("")+unnamed.a.a(""), selectedRowsMap.get(unnamed.a.a("")+ j +unnamed.a.a("")+unnamed.a.a("")));
	}

	if(selectedRow != rowCount -1){
		selectedRowsMap.remove(unnamed.a.a("")+ (rowCount - 1) +unnamed.a.a("")+unnamed.a.a(""));
	}
}

    
    /**
     * Returns, in ascending order, the indices of rows whose column 0 equals Boolean.TRUE. Every
     * row must have a non-null value in that column.
     */
    private Object[] getCheckedRows(){

		logger.debug(unnamed.a.a(""));

		Object[][] emptyData = getOwnerPanel().parent.emptyData;

		ArrayList rows = new ArrayList();

		for (int i=firstCol; i <emptyData.length; i++){

			if (emptyData[i][firstCol].equals(Boolean.TRUE)){
				rows.add(new Integer(i));
			}
		}

		Object[] returnValue = rows.toArray();
		logger.debug(unnamed.a.a(""));

		return returnValue;

	}

	/**
	 * Applies only in the 1 or 7 layout and stops at the first failing row. A row fails when its
	 * label equals a localized placeholder; when its comment column equals a fixed literal while
	 * its label does not match another localized value; when UploadHelper.buildUploadUrl on the
	 * description returns text other than a fixed literal, which is shown as an error; or when the
	 * description is longer than 700 characters. The description must be non-null.
	 */
	private boolean validateRows(Object[][] data){
		logger.debug(unnamed.a.a(""));
		String description=null, retVal = null, message = unnamed.a.a("");
		if(getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7)
		{
			for(int i=firstCol;i<data.length;i++)
			{
				description = (String)data[i][descCol];
				retVal = UploadHelper.buildUploadUrl((String)data[i][descCol], unnamed.a.a(""), unnamed.a.a(""), 2);
				if(((String)data[i][userIdCol]).trim().equals(Messages.localize(unnamed.a.a("")))){
					message = unnamed.a.a("");
					JOptionPane.showMessageDialog(null, message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
					return false;
				}
				else if((getOwnerPanel().user.getMaxRows() == 1 || getOwnerPanel().user.getMaxRows() == 7) &&  (((String)data[i][commentCol]).trim().equals(unnamed.a.a("")))&& !(((String)data[i][userIdCol]).trim().equalsIgnoreCase(Messages.localize(unnamed.a.a(""))))){
						message = unnamed.a.a("");
						JOptionPane.showMessageDialog(null, message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
						return false;
				}
				else if(!retVal.equals(unnamed.a.a(""))){
					JOptionPane.showMessageDialog(null, retVal, AppConstants.TITLE,  JOptionPane.ERROR_MESSAGE);
					return false;
				}
				else if(description.length() > 700){
                    message = unnamed.a.a("")+(String)data[i][2];
                    JOptionPane.showMessageDialog(null, message, AppConstants.TITLE, JOptionPane.ERROR_MESSAGE);
                    return false;
				}
			}
		}
		
		logger.debug(unnamed.a.a(""));
		return true;
	}

	/**
	 * Holds, as Strings, the row indices that the third and fourth commands keep. It is reset by
	 * groupRowsByUser and filled there, in mergeDuplicateRows and in selectPreferredRow.
	 */
	private List unmatchedRows;
	
	/**
	 * Every data row index as a String in ascending order, rebuilt by each groupRowsByUser call.
	 */
	private List rowIndexes;
	
	private String dialogTitle = null;
	
    /**
     * The keyFields initializer runs before this body, so the list exists when the nine localized
     * key fields are added. Their order sets the preference used by selectPreferredRow.
     */
    UserTableHandler(ActionButtonsPanel ownerPanel, String dTitle){
        super(ownerPanel);
        logger.debug(unnamed.a.a(""));
        parentPanel = ownerPanel;
        if(ownerPanel.user.getMaxRows() != 1 && ownerPanel.user.getMaxRows() != 7){
			extraCol=1;
			userIdCol=2;
		}
        
        dialogTitle = dTitle;
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        keyFields.add(Messages.localize(unnamed.a.a("")));
        
        logger.debug(unnamed.a.a(""));
    }
    
    private List keyFields = new ArrayList();
    
    /**
     * Returns true only when both strings parse strictly with their own patterns and the source
     * date is strictly after the target date. Any ParseException returns false, so an unparseable
     * value never wins.
     */
    private static boolean isAfterDate(String sourceDate, String sourcePattern, String targetDate, String targetPattern) {
		
		SimpleDateFormat formatterSourceDate = new SimpleDateFormat(sourcePattern);
		// Specify that we don't want any date roll over to
		// occur
		formatterSourceDate.setLenient(false);
		
		SimpleDateFormat formatterTargetDate = new SimpleDateFormat(targetPattern);
		// Specify that we don't want any date roll over to
		// occur
		formatterTargetDate.setLenient(false);
		
		Date parsedSourceDate;
				
		Date parsedTargetDate;
		
		try {
			parsedSourceDate  = formatterSourceDate.parse(sourceDate);		
			parsedTargetDate  = formatterTargetDate.parse(targetDate);
			
			if(parsedSourceDate.after(parsedTargetDate)) {
				return true;
			}
		} catch (ParseException e) {
			return false;
		}
		
		return false;
	}
    
	/**
	 * Parses strictly with a fixed pattern and returns true on success; on failure it logs and
	 * returns false. SimpleDateFormat.parse(String) may accept a valid prefix without reading the
	 * whole string.
	 */
	private boolean isValidDate(String versionName){
		SimpleDateFormat df = new SimpleDateFormat(unnamed.a.a(""));
		try{
		   df.setLenient(false);
		   df.parse(versionName);
		  return  true;
		}catch(ParseException pe){
			logger.error(unnamed.a.a(""));
			return false;
		}
		
	}
}
