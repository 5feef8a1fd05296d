package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.Color;
import java.io.File;

import org.apache.log4j.Logger;

/**
 * The desktop-mode upload dialog: it holds an UploadFilePanel in format 1
 * (the applet holds it in format 2) and its listener registrar.
 */
public class UploadDialog extends WrapperDialog {

	public ClientSession session;
	public UploadFilePanel panel;
	private UploadHelper helper;
	private String folder;
	private Logger logger = Logger.getLogger(getClass());

	public UploadDialog(ClientSession session, String type, File[] files, boolean completed, String folder,
			UploadHelper helper) {
		super(session.getMainFrame(), AppConstants.DIALOG_TITLE);
		this.session = session;
		this.helper = helper;
		this.folder = folder;
		setWrapper(new ComponentEventRegistrar(this, helper));
		try {
			setUploadPanel(new UploadFilePanel(session, type, files, completed, folder, 1, helper));
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		setSize(session.getMainFrame().getWidth(), session.getMainFrame().getHeight());
		setLocationRelativeTo(session.getMainFrame());
		setVisible(true);
	}

	/**
	 * Puts the panel into the dialog, joins it to the listeners and connects it
	 * to the server, as the applet does in init() and start().
	 */
	private void setUploadPanel(UploadFilePanel uploadPanel) {
		panel = uploadPanel;
		panel.setController(this);
		panel.setBackground(Color.white);
		getContentPane().add(panel);
		getController().addKeyListeners(this);
		getController().addMouseListeners(this);
		getController().attachDragHandlers(this);
		getController().getKeyListener().setView(panel);
		getController().removeDefaultMouseListeners();
		panel.submitUpload();
	}

	public UploadFilePanel getPanel() {
		return panel;
	}

	public ComponentEventRegistrar getController() {
		return (ComponentEventRegistrar) getWrapper();
	}

	/**
	 * Takes the listeners off the dialog once the attribute page is shown.
	 */
	public void onClose() {
		getController().removeKeyListeners(this);
		getController().removeMouseListeners(this);
		getController().removeDragHandler(this);
	}

	/**
	 * Builds a new upload page in place of the current one.
	 */
	public void refresh(ClientSession session) {
		this.session = session;
		getContentPane().remove(panel);
		try {
			setUploadPanel(new UploadFilePanel(session, panel.folderName, new File[0], panel.isSingleMode(), folder, 1,
					helper));
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		validate();
		repaint();
	}
}
