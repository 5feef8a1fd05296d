/*
 * Holds the state behind an upload table view: an ordered list of file IDs used as rows, row data
 * per tab, a search cache, BIM models keyed by file ID, and many maps and name arrays that callers
 * fill and read. Only rowData, cache, rowList, pathMap, progressMap, resultMap, modelMap and
 * timeMap exist from construction. So the add and row methods work at once, while the other
 * collections stay null until they are set. Setters keep the caller's object rather than a copy,
 * and replacing one of these collections sends later add calls to the new object.
 */
package com.fennorio.client.upload.model;

import com.fennorio.collab.bim.shared.BIMModelVO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTable;

import unnamed.StringDecoder;

public class UploadModel {

    private HashMap rowData = new HashMap();

    private HashMap fileMap;

    private String[] headerNames;

    private HashMap sizeMap;

    private String[] columnNames;

    private HashMap statusMap;

    private HashMap pathMap;

    private String currentFolder;

    private HashMap ownerMap;

    private String[] fieldNames;

    private ArrayList selectedFiles;

    private ArrayList errorList;

    private HashMap progressMap;

    private String[] filterNames;

    /**
     * Maps a file ID to its BIMModelVO and is filled by addModel.
     */
    private HashMap modelMap;

    private HashMap timeMap;

    private ArrayList changeList;

    /**
     * A file ID's position in this list is its row index for setRow and removeRow.
     */
    private ArrayList rowList;

    private JTable table;

    /**
     * Read by both isDirty and isModified, which therefore always return the same value.
     */
    private boolean dirty;

    private ArrayList selection;

    /**
     * Keyed by search text through addCache; it is replaced outright by setCache.
     */
    private HashMap cache = new HashMap();

    private boolean active;

    private HashMap resultMap;

    public JTable getTable() {
        return table;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    /**
     * The int argument selects ArrayList.remove(int), which removes by position, not by value.
     * Later rows shift down by one, and an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public void removeRow(int row) {
        this.rowList.remove(row);
    }

    public HashMap getPathMap() {
        return pathMap;
    }

    public void setProgressMap(HashMap progressMap) {
        this.progressMap = progressMap;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public HashMap getFileMap() {
        return fileMap;
    }

    public void setFileMap(HashMap fileMap) {
        this.fileMap = fileMap;
    }

    public HashMap getRowData() {
        return rowData;
    }

    public void setResultMap(HashMap resultMap) {
        this.resultMap = resultMap;
    }

    public void setOwnerMap(HashMap ownerMap) {
        this.ownerMap = ownerMap;
    }

    public String[] getFilterNames() {
        return filterNames;
    }

    /**
     * A second call with the same tabName replaces the stored list instead of merging into it.
     */
    public void addRowData(String tabName, ArrayList data) {
        this.rowData.put(tabName, data);
    }

    public String getCurrentFolder() {
        return currentFolder;
    }

    /**
     * Replaces the map that addRowData writes to; a null here makes later addRowData calls throw
     * NullPointerException.
     */
    public void setRowData(HashMap rowData) {
        this.rowData = rowData;
    }

    public void setStatusMap(HashMap statusMap) {
        this.statusMap = statusMap;
    }

    // replaces the row if it exists, otherwise appends it
    public void setRow(int rowId, String fileId) {
        // With 2 rows, setRow(1, "f") replaces row 1, but setRow(5, "f") appends at index 2, not
        // 5. A negative rowId passes this test, and set then throws IndexOutOfBoundsException.
        if (rowList.size() > rowId) {
            rowList.set(rowId, fileId);
        } else {
            addRow(fileId);
        }
    }

    public HashMap getProgressMap() {
        return progressMap;
    }

    public HashMap getResultMap() {
        return resultMap;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public HashMap getModelMap() {
        return modelMap;
    }

    public ArrayList getErrorList() {
        return errorList;
    }

    public void addRow(String fileId) {
        rowList.add(fileId);
    }

    public ArrayList getRowList() {
        return rowList;
    }

    public void setPathMap(HashMap pathMap) {
        this.pathMap = pathMap;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public HashMap getStatusMap() {
        return statusMap;
    }

    public ArrayList getSelectedFiles() {
        return selectedFiles;
    }

    public void setTimeMap(HashMap timeMap) {
        this.timeMap = timeMap;
    }

    public HashMap getTimeMap() {
        return timeMap;
    }

    public void setSelection(ArrayList selection) {
        this.selection = selection;
    }

    /**
     * Replaces the map that addCache writes to; a null here makes later addCache calls throw
     * NullPointerException.
     */
    public void setCache(HashMap cache) {
        this.cache = cache;
    }

    public void setModelMap(HashMap modelMap) {
        this.modelMap = modelMap;
    }

    public void setFieldNames(String[] fieldNames) {
        this.fieldNames = fieldNames;
    }

    public void setSizeMap(HashMap sizeMap) {
        this.sizeMap = sizeMap;
    }

    public ArrayList getChangeList() {
        return changeList;
    }

    /**
     * Fields set neither here nor at their declarations, such as fileMap, statusMap, sizeMap,
     * ownerMap, table and the name arrays, stay null. selection and errorList are set to null
     * explicitly.
     */
    public UploadModel() {
        super();
        progressMap = new HashMap();
        resultMap = new HashMap();
        currentFolder = StringDecoder.decode("");
        modelMap = new HashMap();
        timeMap = new HashMap();
        rowList = new ArrayList();
        dirty = false;
        selection = null;
        errorList = null;
        pathMap = new HashMap();
    }

    public void setChangeList(ArrayList changeList) {
        this.changeList = changeList;
    }

    public ArrayList getSelection() {
        return selection;
    }

    public HashMap getOwnerMap() {
        return ownerMap;
    }

    public void setTable(JTable table) {
        this.table = table;
    }

    public boolean isActive() {
        return active;
    }

    public void setSelectedFiles(ArrayList selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    public HashMap getSizeMap() {
        return sizeMap;
    }

    public String[] getHeaderNames() {
        return headerNames;
    }

    /**
     * addRow, setRow and removeRow all work on whatever list is stored here, so after a null they
     * throw NullPointerException.
     */
    public void setRowList(ArrayList rowList) {
        this.rowList = rowList;
    }

    /**
     * A repeated search string replaces the list stored earlier.
     */
    public void addCache(String search, ArrayList files) {
        cache.put(search, files);
    }

    public HashMap getCache() {
        return cache;
    }

    public void setFilterNames(String[] filterNames) {
        this.filterNames = filterNames;
    }

    public void setHeaderNames(String[] headerNames) {
        this.headerNames = headerNames;
    }

    public boolean isModified() {
        return dirty;
    }

    public void setCurrentFolder(String currentFolder) {
        this.currentFolder = currentFolder;
    }

    public void setErrorList(ArrayList errorList) {
        this.errorList = errorList;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }

    /**
     * A repeated fileId replaces the model stored earlier.
     */
    public void addModel(String fileId, BIMModelVO model) {
        modelMap.put(fileId, model);
    }
}
