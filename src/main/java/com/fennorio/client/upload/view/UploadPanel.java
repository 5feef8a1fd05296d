/*
 * Stacks a bold label with the attribute name, a localized button and an empty label in a
 * three-row, one-column grid. The constructor stores formView and controller, installs a
 * PanelActionListener as wrapper, and registers that listener on the button.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class UploadPanel extends WrapperPanel {
	UploadFilePanel formView;
	AttributeTablePanel controller;
	private Logger logger = Logger.getLogger(this.getClass());

	public UploadPanel(final AttributeTablePanel controller, UploadFilePanel formView, String attributeName) {
		this.logger.debug(StringDecoder.decode(""));
		// GridLayout(3, 1) gives the three components equal-height rows in the order they are
		// added.
		setLayout(new GridLayout(3, 1));
        JLabel jLabel1 = new javax.swing.JLabel(attributeName);
		this.formView = formView;
		this.controller = controller;
		// The wrapper must be set here, before the cast that registers it as the button's
		// listener.
		setWrapper(new PanelActionListener(this));
		jLabel1.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));
		final JButton jb = new JButton(Messages.localize(StringDecoder.decode("")));
		final JLabel jl2 = new JLabel();
		jb.addActionListener((PanelActionListener)getWrapper());
		add(jLabel1);
		add(jb);
		add(jl2);
		// Sets the preferred size to 100x80.
		setPreferredSize(new Dimension(100, 80));	
		setVisible(true);
		this.logger.debug(StringDecoder.decode(""));
	}
}
