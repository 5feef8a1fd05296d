package com.fennorio.client.upload.view;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectionHandler implements ListSelectionListener{
	
	JTable table;
	
	JPanel panel;
	
	public void valueChanged(ListSelectionEvent e) {
        // If cell selection is enabled, both row and column change events are fired   
        	if (e.getSource() == table.getSelectionModel()
        		      && table.getRowSelectionAllowed() && !((UploadFilePanel) panel).layoutBuilt) {
        	    // Row selection changed 
        		((UploadFilePanel) panel).setButtonsEnabled2(true);
        	} 
		    if (e.getValueIsAdjusting()) {
		        // The mouse button has not yet been released
		    }
    }
	
	SelectionHandler(JTable table){
		this.table = table;
	}
	
	public void setPanel(JPanel panel){
		this.panel = panel;
	}
}
