package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import unnamed.StringDecoder;

/**
 * Panel holding a 'Select All' check box. The check box selection state
 * propagates to every row of the table.
 */
public class SelectAllPanel extends WrapperPanel implements ActionListener
{

	AttributeTablePanel tableController;
	final JCheckBox selectAllBox = new JCheckBox();
	JButton button;

	boolean selected;
	UploadAttributePanel parentView;

	/**
	 * Standard constructor.
	 * 
	 * @param controller
	 *            the table panel whose rows the check box updates.
	 * @param panel
	 *            the attribute panel that owns this view
	 * @param defaultSelection
	 *            true if the initial selection state of 'Select All' should be
	 *            checked; false if not
	 */

	public SelectAllPanel(AttributeTablePanel controller,
			UploadAttributePanel panel, boolean defaultSelection)
	{
		tableController = controller;
		parentView = panel;
		selected = defaultSelection;
		buildLayout();
	}

	// ---------------------------
	// ActionListener interface
	// ---------------------------

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		boolean value = selectAllBox.isSelected();
		for (int i = 0; i < tableController.getTable().getRowCount(); i++)
			tableController.getTableModel().setValueAt(new Boolean(value), i, 8);
	}

	private void buildLayout()
	{
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(layout);

		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 2.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER; // end row

		JLabel label = new JLabel(Messages.localize(StringDecoder
				.decode("")));

		label.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));

		layout.setConstraints(label, constraints);

		add(label);
		constraints.weightx = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER; // end row
		layout.setConstraints(selectAllBox, constraints);
		add(selectAllBox);
		selectAllBox.addActionListener(this);
		selectAllBox.setSelected(selected);
		selectAllBox.setEnabled(ClientSession.getInstance().isLocked());

		constraints.weightx = 0.0;
		constraints.gridwidth = GridBagConstraints.RELATIVE; // next-to-last
																													// in
																													// row

		button = new JButton(UploadHelper.loadIcon(StringDecoder.decode(
				"")));
		button.setActionCommand(StringDecoder.decode(""));

		button.addActionListener(this);
		button.setPreferredSize(new Dimension(20, 17));
		JLabel lab = new JLabel(StringDecoder.decode(""));
		lab.setPreferredSize(new Dimension(20, 17));
		add(button);

		setSize(100, 80);
		setVisible(true);
	}

}
