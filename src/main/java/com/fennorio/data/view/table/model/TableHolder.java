/*
 * Groups a Swing JTable with its string row grid, a raw item list and a raw map cache; each getter
 * returns the stored reference itself, so callers share state.
 */
package com.fennorio.data.view.table.model;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTable;

public class TableHolder {
	private HashMap cache;
	private ArrayList items = new ArrayList();
	private JTable table;
	private String[][] rows;

	public JTable getTable() {
		return table;
	}

	public void setCache(HashMap cache) {
		this.cache = cache;
	}

	public void setRows(String[][] rows) {
		this.rows = rows;
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	public String[][] getRows() {
		return rows;
	}

	public TableHolder() {
		// The cache and item list start empty, while the table and rows stay null until their
		// setters run.
		cache = new HashMap();
	}

	public ArrayList getItems() {
		return items;
	}

	public HashMap getCache() {
		return cache;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

}
