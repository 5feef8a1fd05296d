package com.fennorio.client.upload.view;

import com.fennorio.client.dialog.SelectionDialog;
import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Opens the selection dialog for the UploadPanel's form view when a button is
 * clicked.
 */
class PanelActionListener extends ComponentWrapper implements ActionListener
{

	private Logger logger = Logger.getLogger(getClass());

	PanelActionListener(UploadPanel component)
	{
		super(component);

	}

	/** Called by the Swing UI to notify this object of a button click. */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		logger.debug(StringDecoder.decode(""));
		UploadFilePanel fc = getController().formView;
		if (fc.getMode() == 1)
			new SelectionDialog(fc, getController().controller);
		else
			new SelectionDialog(fc, getController().controller, fc.getOwnerFrame());

		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Returns the UploadPanel object to which this listener instance is linked.
	 */
	private UploadPanel getController()
	{
		return (UploadPanel) getComponent();
	}

}
