/*
 * Handles button actions from an UploadResultDialog, reached through the wrapped component. An
 * action command matching a fixed string takes one path and any other command takes the other.
 * Each path branches on the dialog's actionType to set its selection count, record confirmation or
 * reset the owning context's messages and file lists, and then disposes the dialog. On the
 * matching path, some action types also click the context's clearButton2 afterwards.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Listens to the events performed in the progress dialog.
 *
 */
@SuppressWarnings("serial")
class DialogActionListener extends ComponentWrapper implements ActionListener {

    /**
     * The progress dialog. 
     */
    private UploadResultDialog dialog() {        
        return (UploadResultDialog) this.getComponent();
    }

    /**
     * Listens to the events performed in the progress dialog.
     * @param parent The dialog from action event originates.
     */
    DialogActionListener(UploadResultDialog parent) {
        super(parent);
    }

    /**
     * Listens to the events performed in the progress dialog.
     * @param e The action event.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase(unnamed.a.a("")))//$NON-NLS-1$
        {
        	
        	// A title equal to a fixed string sets the selection count to -1 on this path; the
        	// other path sets 0 for codes 5003 to 5005.
        	if(this.dialog().title.equals(unnamed.a.a(""))){
        		this.dialog().setSelectionCount(-1);
        	}
        	
            if (this.dialog().actionType == 2018) { 
        			this.dialog().context.statusMessage = unnamed.a.a("");
            }else if (this.dialog().actionType == 5003 || 
            			this.dialog().actionType == 5004 || 
            			this.dialog().actionType == 5005){
            	this.dialog().dispose();
            } else if (this.dialog().actionType == 2080) {
            	// Action type 2080 records the confirmation on the dialog instead of changing the
            	// context.
            	this.dialog().confirmed = true;
            } else {
				this.dialog().context.placeholderText = unnamed.a.a("");
			}
            this.dialog().dispose();
            
            // The clear button is clicked only after disposal, and only when the code is neither
            // 5005 nor 2080, the title differs from the fixed string and a context exists.
            if(this.dialog().actionType != 5005 && this.dialog().actionType != 2080 && 
					!this.dialog().title.equals(unnamed.a.a("")) && this.dialog().context != null){
            	this.dialog().context.clearButton2.doClick();
            }
            
        } else {
        	
        	if(this.dialog().actionType == 2018){
				this.dialog().context.setButtonsEnabled(true);
				this.dialog().context.statusMessage = unnamed.a.a("");
				this.dialog().context.placeholderText = unnamed.a.a("");
        		this.dialog().context.getActionListener().existingFiles.clear();
        		// revisionFiles is removed from fileNames before it is cleared; reversing the two
        		// steps would remove nothing.
        		this.dialog().context.fileNames.removeAll(this.dialog().context.getActionListener().revisionFiles);
        		this.dialog().context.getActionListener().revisionFiles.clear();
        	}else if (this.dialog().actionType == 5003 || 
           			this.dialog().actionType == 5004 || 
           			this.dialog().actionType == 5005){
				this.dialog().setSelectionCount(0);
			}else {
								
					// Without a context there is nothing to reset, so the dialog is simply
					// disposed.
					if(this.dialog().context != null){
						this.dialog().context.statusMessage = unnamed.a.a("");
						this.dialog().context.placeholderText = unnamed.a.a("");
		        		this.dialog().context.getActionListener().existingFiles.clear();
		        		this.dialog().context.fileNames.removeAll(this.dialog().context.getActionListener().revisionFiles);
		        		this.dialog().context.getActionListener().revisionFiles.clear();
					}
				}
            
            this.dialog().dispose();
        } 	    
    }
  
    
}
