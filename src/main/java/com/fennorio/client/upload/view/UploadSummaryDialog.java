/*
 * Shows a summary of an upload step: up to two sections, each a message above a one-column table
 * of file entries, or one message alone when both lists are empty. An OK button and a footer
 * follow. Both constructors store the properties, upload panel and helper, then call display.
 * display runs layoutContent, centers the dialog and shows it. Section and dialog heights are
 * derived from the list sizes. Pressing OK closes the dialog and, depending on the column count
 * ClientSession reports, either resets the helper and disposes the panel's settings window or
 * calls notifyWindow(true) on the panel.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.messages.UploadMessages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

/**
 * @see WrapperDialog
 * @see ActionListener
 * UploadSummaryDialog.java
 * Dialog showing up to two lists of files, each with a message, and an OK button
 *  
 */
public class UploadSummaryDialog extends WrapperDialog implements
		ActionListener {
	// Table of the current section's entries
	private JTable table;

	// Row data
	private Object[][] rows = null;
	/**
	 * Optional caller settings; may be null. actionPerformed shows an error notice when a key in
	 * it holds a given decoded value.
	 */
	private HashMap properties;
	/**
	 * Reset when OK is pressed and ClientSession reports exactly one column.
	 */
	UploadHelper client;

	// Column headers
	private String[] columnNames = null;
	private String label = null;
	private String message;

	// Table model
	private DefaultTableModel tableModel;

	private String title = null;
	private UploadFilePanel owner;
	public JButton okButton;
	/**
	 * Base heights in pixels of the two sections; layoutContent adds 20 per entry and caps each at
	 * 150. scrollHeight is the height of every section's scroll pane.
	 */
	int leftHeight = 88, rightHeight = 88, scrollHeight = 102;

	/**
	 * The dialog height chosen by layoutContent. It stays 300 when both lists are empty.
	 */
	int totalHeight = 300;

	public UploadSummaryDialog parentDialog;

	/**
	 * Handles the OK button: closes this dialog and notifies the upload panel
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only events whose command equals the decoded command are handled. Any other command is
		// ignored.
		if (e.getActionCommand().equals(StringDecoder.decode(""))) {
			try {
				// The notice appears before the dialog closes, and only when properties is
				// non-null.
				if (properties != null && StringDecoder.decode("").equals(
						properties.get(StringDecoder.decode("")))) {
					JOptionPane.showMessageDialog(owner,
							UploadMessages.NOTICE_MESSAGE,
							AppConstants.ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
				}
				// With one column the helper is reset and the panel's settings window disposed.
				// Otherwise the panel's notifyWindow(true) is called. The dialog is disposed in
				// both cases, and owner may be null. An exception from reset is ignored, so the
				// dialog still closes.
				int activeCount = ClientSession.getInstance().getColumnCount();
				if (activeCount == 1) {
					try {
						client.reset();
					} catch (Exception e1) {
						
					}
					dispose();
					if (owner != null)
						owner.getSettings().dispose();
					return;
				} else {
					dispose();
					if (owner != null)
						owner.notifyWindow(true);
					return;
				}	
			} catch (Exception e1) {
				// Any failure is published on the event bus with the main frame. It goes to the
				// known error topic when the message matches one of two decoded texts, and to the
				// general error topic otherwise.
				if(e1 != null && (StringDecoder.decode("").equals(e1.getMessage()) || StringDecoder.decode("").equals(e1.getMessage())))
					EventBus.publish(UploadEvents.KNOWN_ERROR_TOPIC, ClientSession.getInstance().getMainFrame());
				else
					EventBus.publish(UploadEvents.ERROR_TOPIC, ClientSession.getInstance().getMainFrame());
			}
		}
	}

	/**
	 * The constructors run this once, through display. leftHeight and rightHeight are fields, so
	 * each call adds to the values left by the one before. The same gbc is reused for every
	 * component, so an inset not reset carries over from the component placed before.
	 */
	void layoutContent(ArrayList leftlist, ArrayList rightlist,
			boolean singleFile) {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(gbl);

		JLabel iconLabel = new JLabel(UploadHelper.loadIcon(StringDecoder
				.decode("")), JLabel.LEFT);
		iconLabel.setBackground(new Color(228, 228, 228));
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = new Insets(10, 0, 0, 0);
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbl.setConstraints(iconLabel, gbc);
		getContentPane().add(iconLabel);
		if (leftlist.size() > 0) {
			// Adds 20 px per entry. For example, 2 entries give 88 + 40 = 128, while 4 entries
			// give 168 and are capped at 150.
			for (int count = 0; count < leftlist.size(); count++) {
				leftHeight = leftHeight + 20;
			}
			if (leftHeight > 150) {
				leftHeight = 150;
			}
		}
		if (rightlist.size() > 0) {
			for (int count = 0; count < rightlist.size(); count++) {
				rightHeight = rightHeight + 20;
			}
			if (rightHeight > 150) {
				rightHeight = 150;
			}
		}
		// The extra space depends on which lists are non-empty: both give +200, only the right
		// list +150, only the left list +100, and neither a fixed 300. For example, 2 left entries
		// and no right entries give 128 + 88 + 100 = 316, at width 520.
		this.totalHeight = this.rightHeight + this.leftHeight + 200;
		if (leftlist.size() == 0) {
			this.totalHeight = this.rightHeight + this.leftHeight + 150;

		}
		if (rightlist.size() == 0) {
			this.totalHeight = this.rightHeight + this.leftHeight + 100;

		}
		if (leftlist.size() == 0 && rightlist.size() == 0) {
			this.totalHeight = 300;
			setSize(550, this.totalHeight);
		} else {
			setSize(520, this.totalHeight);
		}
		if (leftlist.size() > 0) {
		// The left section's message has one form for a single file and another for several.
		if(singleFile)
			message = StringDecoder.decode("")
			+ Messages.localize(StringDecoder.decode(""))
			+ StringDecoder.decode("");
		else
			message = StringDecoder.decode("")
			+ Messages.localize(StringDecoder.decode(""))
			+ StringDecoder.decode("");
		
			// Grid row 1. The section's label part is 30 px tall.
			JPanel left = createSection(leftlist, message, 30);
			left.setPreferredSize(new Dimension(490, this.leftHeight));
			gbc.insets = new Insets(0, 0, 0, 0);
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbl.setConstraints(left, gbc);
			getContentPane().add(left);
		}
		if (rightlist.size() > 0) {
			message = StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("");
			// Grid row 2. gbc.insets is not reset here, so it keeps the zero insets of the left
			// section, or the icon's top inset of 10 when the left list is empty.
			JPanel right = createSection(rightlist, message, 30);
			right.setPreferredSize(new Dimension(490, this.rightHeight));
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbl.setConstraints(right, gbc);
			getContentPane().add(right);
		}
		if (leftlist.size() == 0 && rightlist.size() == 0) {
			message = StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("");
			message = message
					+ Messages.localize(StringDecoder.decode(""));
			message = message
					+ Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("");
			// Passes the empty left list, so createSection adds only the 100 px message label and
			// no table.
			JPanel right = createSection(leftlist, message, 100);
			right.setPreferredSize(new Dimension(490, 100));
			gbc.insets = new Insets(0, 0, 0, 0);
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbl.setConstraints(right, gbc);
			getContentPane().add(right);
		}
		okButton = new JButton(StringDecoder.decode(""));
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.weightx = 0;
		gbc.weighty = 0;
		// The 200 px left inset moves the button toward the middle of its row.
		gbc.insets = new Insets(20, 200, 0, 0);
		gbl.setConstraints(okButton, gbc);
		okButton.setPreferredSize(new Dimension(100, 25));
		okButton.setActionCommand(StringDecoder.decode(""));
		okButton.addActionListener(this);
		getContentPane().add(okButton);
		JLabel bottomLabel = new JLabel(UploadMessages.FOOTER_TEXT);
		bottomLabel.setPreferredSize(new Dimension(490, 40));
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.weightx = 0;
		// The footer is the only component with a non-zero weighty, so its row takes all the extra
		// vertical space.
		gbc.weighty = 4;
		if(leftlist.size() == 0 && rightlist.size()==0)
			gbc.insets = new Insets(10, 22, 0, 0);
		else
			gbc.insets = new Insets(10, 0, 0, 0);
		gbl.setConstraints(bottomLabel, gbc);
		getContentPane().add(bottomLabel);

	}

	/*
	 * Constructor taking the owner frame, properties, upload panel, the two
	 * file lists, a flag for the single file case and the upload helper;
	 * lays out and shows the dialog
	 */
	public UploadSummaryDialog(Frame frame, HashMap properties,
			UploadFilePanel uploadFilePanel, ArrayList leftlist,
			ArrayList rightlist, boolean singleFile, UploadHelper client) {
		// The fields are set before display, since the OK handler reads them once the dialog is
		// shown.
		super(frame, StringDecoder.decode(""), true);
		this.properties = properties;
		this.owner = uploadFilePanel;
		this.client = client;
		display(leftlist, rightlist, singleFile);

	}

	/*
	 * Builds a panel with the given text label and, when the list is not
	 * empty, a table of its entries
	 * returns component of type JPanel
	 */
	public JPanel createSection(ArrayList resultArray, String text, int height) {
		JPanel parentPanel = new JPanel();
		label = text;
		JPanel labelPanel = new JPanel();
		JLabel textLabel = new JLabel(label);
		textLabel.setPreferredSize(new Dimension(480, height));
		labelPanel.add(textLabel);
		JScrollPane scrollPane = null;
		if (resultArray.size() > 0) {
			JPanel datePanel = new JPanel();
			columnNames = new String[] { StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) +StringDecoder.decode("") };

			tableModel = new DefaultTableModel(rows, columnNames);
			table = new JTable(tableModel);
			table.setRowHeight(20);
			table.setEnabled(false);

			scrollPane = new JScrollPane(table,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The fixed 102 px height means longer lists scroll inside the section instead of
			// growing it.
			scrollPane.setPreferredSize(new Dimension(495, this.scrollHeight));
			scrollPane.setVisible(true);
			TableColumn column = null;
			for (int index = 0; index < columnNames.length; index++) {
				column = table.getColumnModel().getColumn(index);
				column.setPreferredWidth(495);
			}

			int count = 1;
			for (int index = 0; index < resultArray.size(); index++) {
				String[] fileParts = { (String) resultArray.get(index) };
				tableModel.addRow(fileParts);
				count++;
			}
		}
		parentPanel.add(labelPanel);
		if (scrollPane != null) {
			parentPanel.add(scrollPane);
		}
		return parentPanel;
	}

	/*
	 * Constructor taking the owner dialog, properties, upload panel, the two
	 * file lists, a flag for the single file case and the upload helper;
	 * lays out and shows the dialog
	 */
	public UploadSummaryDialog(JDialog frame, HashMap properties,
			UploadFilePanel uploadFilePanel, ArrayList leftlist,
			ArrayList rightlist, boolean singleFile, UploadHelper client) {
		// Same as the frame constructor, but owned by a dialog.
		super(frame, StringDecoder.decode(""), true);
		this.properties = properties;
		this.owner = uploadFilePanel;
		this.client = client;
		display(leftlist, rightlist, singleFile);
	}

	/*
	 * Lays out the given lists, centers the dialog and shows it
	 * returns void
	 */
	public void display(ArrayList leftlist, ArrayList rightlist,
			boolean singleFile) {
		layoutContent(leftlist, rightlist, singleFile);
		// A null reference component centers the dialog on the screen.
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
