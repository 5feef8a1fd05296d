/*
 * Builds a cell panel for an attribute table. It keeps a reference to the owning
 * AttributeTablePanel and adds a label with the attribute name, then two empty labels, directly to
 * itself.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecoder;

public class CheckBoxCellPanel extends WrapperPanel {
	final JCheckBox checkBox = new JCheckBox();
	AttributeTablePanel group;

	public CheckBoxCellPanel(AttributeTablePanel group, String attrname) {
		this.group = group;
		buildLayout(attrname);
		this.setVisible(true);
	}

	void buildLayout(String attrname) {
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(3, 1));
		JLabel label = new JLabel(attrname, 2);
		label.setFont(new Font(StringDecoder.decode(""), 1, 12));
		this.add(label);
		JLabel filler1 = new JLabel();
		JLabel filler2 = new JLabel();
		this.add(filler1);
		this.add(filler2);
		// The parent's layout manager reads the preferred size, not the bounds, when sizing this
		// cell.
		this.setPreferredSize(new Dimension(30, 60));
		panel.setBounds(5, 10, 30, 60);
	}
}
