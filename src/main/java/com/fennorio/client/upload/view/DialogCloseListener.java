/*
 * Closes an UploadMessageDialog when it receives the matching action command, and when
 * setReloadOnClose(true) has been called it also asks the dialog's applet to reload its upload
 * panel. The dialog is disposed before the reload.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

class DialogCloseListener extends ComponentWrapper implements ActionListener {

	private Logger	log	= 
		Logger.getLogger(this.getClass());
	
	private boolean reloadOnClose	= false;
	
	public void actionPerformed(ActionEvent e) {
		
		log.debug(StringDecoder.decode(""));

		if ( e.getActionCommand().equals(StringDecoder.decode("")) ) {

			if ( reloadOnClose ) {
				getDialog().dispose();
				getDialog().applet.uploadPanel.reload(true);
				
			}else {
				getDialog().dispose();
			}
		}
		
		log.debug(StringDecoder.decode(""));
	
	}
	
	/**
	 * The constructor only accepts an UploadMessageDialog, so this cast matches the wrapped
	 * component.
	 */
	private UploadMessageDialog getDialog() {
		return (UploadMessageDialog) getComponent();
	}
	
	DialogCloseListener(UploadMessageDialog dialog){
		super(dialog);
	}

	public void setReloadOnClose(boolean reloadOnClose) {
		this.reloadOnClose = reloadOnClose;
	}
	
}
