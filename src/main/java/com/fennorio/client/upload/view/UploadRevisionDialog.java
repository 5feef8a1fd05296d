/*
 * Builds a read-only table of the given files, one row per file, numbered from 1 and showing its
 * full path. The table sits above a single close button that disposes the dialog. All the work
 * happens in the constructor, which also places and shows the dialog, so creating an instance is
 * what displays it.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.upload.messages.UploadMessages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Modal dialog listing the chosen files when some of them cannot be uploaded
 * as new revisions from this client (the marker file case of the "next" step).
 */
public class UploadRevisionDialog extends WrapperDialog implements ActionListener {

	private Logger log = Logger.getLogger(getClass());

	JTable table;

	/**
	 * files must not be null, since its length is read first. An empty array shows an empty table.
	 */
	public UploadRevisionDialog(UploadFilePanel panel, File[] files) {
		super(panel.getOwnerFrame(), AppConstants.TITLE, true);
		log.debug("listing " + files.length + " files");
		DefaultTableModel model = new DefaultTableModel(new Object[] { UploadMessages.REVISION_NUMBER_COLUMN, UploadMessages.REVISION_FILE_COLUMN }, 0);
		for (int i = 0; i < files.length; i++) {
			model.addRow(new Object[] { Integer.valueOf(i + 1), files[i].getPath() });
		}
		table = new JTable(model);
		// The table is disabled so the user cannot edit or select its cells.
		table.setEnabled(false);
		table.getColumnModel().getColumn(0).setPreferredWidth(30);
		table.getColumnModel().getColumn(1).setPreferredWidth(420);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout());
		JButton close = new JButton(UploadMessages.REVISION_CLOSE_LABEL);
		close.addActionListener(this);
		buttons.add(close);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(new Dimension(480, 300));
		setLocationRelativeTo(panel);
		setVisible(true);
	}

	/**
	 * The close button is the only source registered with this listener, so any action here closes
	 * and releases the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
