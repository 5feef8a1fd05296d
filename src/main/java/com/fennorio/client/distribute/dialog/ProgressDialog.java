/*
 * Shows a caller-supplied progress panel in a non-modal window centered on its owner. The window
 * ignores the close box, so whoever creates it has to dispose it.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The non-modal dialog that holds the upload worker's progress panel while the files are sent.
 */
public class ProgressDialog extends JDialog {

	public ProgressDialog(UploadFilePanel panel, JPanel progressPanel) {
		// The owner is the window that contains the panel, and this JDialog constructor makes the
		// dialog modeless; a panel in no window gives a null owner and so an ownerless dialog.
		super(SwingUtilities.getWindowAncestor(panel), AppConstants.DIALOG_TITLE);
		showPanel(panel, progressPanel);
	}

	public ProgressDialog(Frame owner, JPanel progressPanel) {
		super(owner, AppConstants.DIALOG_TITLE, false);
		showPanel(owner, progressPanel);
	}

	private void showPanel(Component parent, JPanel progressPanel) {
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		getContentPane().add(progressPanel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}
}
