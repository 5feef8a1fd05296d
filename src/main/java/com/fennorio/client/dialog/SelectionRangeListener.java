/*
 * Keeps a fixed index range of a list unselectable: whenever the selection changes and is not
 * empty, the range given at construction is removed from the source selection model.
 */
package com.fennorio.client.dialog;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class SelectionRangeListener implements ListSelectionListener{

	/**
	 * Inclusive bounds, passed unchanged to removeSelectionInterval.
	 */
	int startIndex;
	private Logger logger = Logger.getLogger(getClass());
	int endIndex ;


	public SelectionRangeListener(int start,int end){
		logger.debug(StringDecoder.decode(""));
		startIndex = start;
		endIndex  = end;
		logger.debug(StringDecoder.decode(""));
	}
	@Override
	public void valueChanged(ListSelectionEvent ev) {
		// The source must be the selection model itself; a listener registered on a JList gets the
		// list as source and this cast fails.
		ListSelectionModel listSelectionModel = (ListSelectionModel)ev.getSource();
		if(!listSelectionModel.isSelectionEmpty()){
			listSelectionModel.removeSelectionInterval(startIndex, endIndex);
		}
	}

}
