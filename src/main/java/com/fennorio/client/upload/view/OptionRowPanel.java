/*
 * Builds one row of the attribute-table panel: a bold label with the attribute name, two grouped
 * radio buttons that choose the fill value, and a small icon button. The constructor stores the
 * controller and the attribute definition, installs an AttributeFillListener as wrapper, then
 * builds the row. The button's action command carries the attribute name so the listener can find
 * the matching column. The listener reads radioFirst, radioSecond, controller and attributeDef
 * straight from this panel.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.UploadHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import unnamed.StringDecoder;

public class OptionRowPanel extends WrapperPanel {
	
	/**
	 * The fields are package-private so that AttributeFillListener in the same package can read
	 * them directly.
	 */
	JButton addButton;
	AttributeTablePanel controller;
	JRadioButton radioFirst;
	JRadioButton radioSecond;
	UploadAttributePanel attributeDef;
	ButtonGroup radioGroup;

	/**
	 * The label spans a full grid row. The two radio buttons share the next row, radioSecond
	 * taking the RELATIVE slot and radioFirst ending the row. The icon button is added with
	 * weightx 0 and without its own constraints.
	 */
	void buildRow(String attributeName) {
		GridBagLayout gbl = new GridBagLayout();
		final GridBagConstraints constraints = new GridBagConstraints();
		setLayout(gbl);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 2;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		final JLabel optionLabel = new JLabel(attributeName);
		optionLabel.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));
		gbl.setConstraints(optionLabel, constraints);
		add(optionLabel);
		constraints.weightx = 1;
		constraints.gridwidth = GridBagConstraints.RELATIVE;
		addRadioButtons(gbl, constraints);
		constraints.weightx = 0;
		addButton = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
		addButton.setActionCommand(attributeName);
		// This cast relies on the wrapper having been set before buildRow runs, which the
		// constructor ensures.
		addButton.addActionListener((AttributeFillListener) getWrapper());
		addButton.setPreferredSize(new Dimension(20, 17));
		add(addButton);
		setSize(100, 80);
		setVisible(true);
	}

	
	public OptionRowPanel(AttributeTablePanel controller, UploadAttributePanel attributeDef, String attributeName) {
		this.controller = controller;
		this.attributeDef = attributeDef;
		// The wrapper has to exist before buildRow, because buildRow registers it as the button's
		// listener.
		setWrapper(new AttributeFillListener(this));
		buildRow(attributeName);
	}

	/**
	 * Leaves constraints.gridwidth set to REMAINDER for the caller. Neither radio button starts
	 * selected, so applyToColumn writes nothing until the user picks one.
	 */
	protected void addRadioButtons(GridBagLayout gbl, GridBagConstraints constraints) {
		radioGroup = new ButtonGroup();
		this.radioSecond = new JRadioButton(com.fennorio.client.messages.Messages.localize(StringDecoder.decode("")));
		this.radioSecond.setFocusable(false);
		this.radioSecond.setRolloverEnabled(false);
		this.radioSecond.setActionCommand(StringDecoder.decode(""));
		radioGroup.add(this.radioSecond);
		gbl.setConstraints(this.radioSecond, constraints);
		add(this.radioSecond);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		this.radioFirst = new JRadioButton(com.fennorio.client.messages.Messages.localize(StringDecoder.decode("")));
		this.radioFirst.setFocusable(false);
		this.radioFirst.setRolloverEnabled(false);
		this.radioFirst.setActionCommand(StringDecoder.decode(""));
		radioGroup.add(this.radioFirst);
		gbl.setConstraints(this.radioFirst, constraints);
		add(this.radioFirst);
	}
}
