package com.fennorio.client.upload.view;

import com.fennorio.client.dialog.AttachmentDialog;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.constants.UploadColumns;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import unnamed.StringDecoder;

public class FileChooserCellEditor extends DefaultCellEditor implements
		ActionListener {
	private String buttonText; // default text on button
	
	private JButton button;

	private UploadFilePanel uploadModel;

	private JFrame frame;

	private JTable table; // the table for which button is being used
	
	private boolean editing; // true if table cell is being edited

	/**
	 * Constructor
	 * 
	 * @param checkBox
	 * @param table
	 * @param buttonText
	 * @param model
	 * 
	 */

	public FileChooserCellEditor(JCheckBox checkBox, JTable table,
			String buttonText, UploadFilePanel model) {
		super(checkBox);

		uploadModel = model;

		this.table = table;

		this.buttonText = buttonText;

		// create button

		button = new JButton();

		// set button to be opaque so painting is not affected

		button.setOpaque(true);

		// set button text

		button.setText(buttonText);

		// set action command

		button.setActionCommand(buttonText);

		// register for action perform on button

		button.addActionListener(this);

	} // end FileChooserCellEditor constructor

	/**
	 * Return the current value of cell
	 * 
	 * @return the file item of the selected row
	 * 
	 */

	public Object getCellEditorValue() {
		if (editing) {
		}

		editing = false;

		int rowSelected = table.getSelectedRow();

		String st = uploadModel.fileItems.get(rowSelected).toString();

		return st;

	} // end getCellEditorValue

	/**
	 * Initialize the cell being edited
	 * 
	 * @param table
	 * @param value
	 * @param isSelected
	 * @param row
	 * @param column
	 * @return the button used as editor component
	 * 
	 */

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		button.setText(buttonText);

		editing = true;

		return button;

	} // end getTableCellEditorComponent

	/**
	 * Perform action on cell, ie open the attachment dialog or a file chooser
	 * 
	 * @param event
	 * 
	 */

	public void actionPerformed(ActionEvent event) {
		((JButton) event.getSource()).setText(event.getActionCommand());
		if (event.getActionCommand().equalsIgnoreCase(
				Messages.localize(StringDecoder.decode("")))) {
			if (uploadModel.getMode() == 1) {
				new AttachmentDialog(uploadModel, table);
			}
			else{
				new AttachmentDialog(uploadModel, table,uploadModel.getOwnerFrame());
			}
		} else {
			// make the dialog
			JFileChooser chooser = new JFileChooser(StringDecoder.decode(""));

			if (uploadModel.context.getLastDirectory() != null) {
				File f = new File(uploadModel.context.getLastDirectory());

				chooser.setCurrentDirectory(f);
			}

			chooser.setMultiSelectionEnabled(false);

			int returnVal = chooser.showOpenDialog(frame);
			String errorMsg = StringDecoder.decode("");

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				int sepIndex = chooser.getSelectedFile().getPath()
						.lastIndexOf(File.separatorChar);

				String localPath = chooser.getSelectedFile().getPath();
				uploadModel.context.setLastDirectory(localPath.substring(0,
						sepIndex + 1));

				String fileName = chooser.getSelectedFile().getPath()
						.substring(sepIndex + 1);

				String errorMessage = UploadHelper.buildUploadUrl(
						fileName, UploadColumns.FILE_RULES, fileName, 2);

				if (errorMessage.equals(StringDecoder.decode(""))) {
					int row = this.table.getSelectedRow();
					int col = this.table.getSelectedColumn();

					this.table.getModel().setValueAt(
							chooser.getSelectedFile().getPath(), row,
							col - 1);
				} else {
					errorMsg += errorMessage + StringDecoder.decode("");
				}

				if (!errorMsg.equals(StringDecoder.decode(""))) {
					JOptionPane.showMessageDialog(null, errorMsg,
							AppConstants.DIALOG_TITLE,
							JOptionPane.INFORMATION_MESSAGE);
				}
			}

			this.stopCellEditing();
		}
	} // end actionPerformed

	/**
	 * Stop cell editing
	 * 
	 * @return boolean
	 * 
	 */

	public boolean stopCellEditing() {
		editing = false;

		return super.stopCellEditing();

	} // end stopCellEditing

} // end FileChooserCellEditor class
