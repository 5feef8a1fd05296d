package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.UploadHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import unnamed.StringDecoder;

/**
 * This is a base class for all the panels which are used for inserting the
 * Values or Text into the Tables
 * 
 */
public class AttributeInputPanel extends WrapperPanel implements KeyListener {

	JTextField textField;
	UploadAttributePanel parentFrame;
	private String currentText = null;
	AttributeTablePanel tablePanel;
	JButton button;
	private int maxLength = 0;
	private boolean editable = true;

	/**
	 * This method is used to create layout of Text Field.
	 * 
	 * @param gridbag
	 * @param c
	 */
	protected void layoutTextField(GridBagLayout gridbag, GridBagConstraints c) {

		textField = new JTextField();
		gridbag.setConstraints(textField, c);
		add(textField);

	}
	/**
	 * This constructor sets the TablePanel, FilePanelModel instances and also
	 * calls the AttributeEditListener class to set buttons on panels.
	 * 
	 * @param textpanel
	 * @param panelModel
	 * @param button
	 */
	public AttributeInputPanel(AttributeTablePanel textpanel,
			UploadAttributePanel panelModel, String button) {

		this.tablePanel = textpanel;
		this.parentFrame = panelModel;
		setWrapper(new AttributeEditListener(this));
		buildLayout(button);
	}

	public void keyTyped(KeyEvent event) {
		currentText = textField.getText();
		if (currentText != null) {
			if (currentText.length() >= maxLength) {
				editable = false;
			} else {
				editable = true;
			}

		}
		textField.setEditable(editable);

	}

	public void keyReleased(KeyEvent event) {

		if (!editable) {
			currentText = currentText.substring(0, maxLength);
			textField.setText(currentText);
		}
	}

	public void setMaxLength(int maxValue) {
		if (textField != null) {
			maxLength = maxValue;
			textField.addKeyListener(this);
		}
	}

	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			if (!editable) {
				editable = true;
			}
		}
		textField.setEditable(editable);
	}

	/**
	 * This method is used to create layout of panel .
	 * 
	 * @param button
	 */
	void buildLayout(String button) {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;

		c.weightx = 2;
		c.gridwidth = GridBagConstraints.REMAINDER;
		JLabel label;
		label = new JLabel(button);
		label.setFont(new Font(StringDecoder.decode(""),Font.BOLD, 12));
		gridbag.setConstraints(label, c);
		add(label);

		c.weightx = 1;

		c.gridwidth = GridBagConstraints.REMAINDER;
		layoutTextField(gridbag, c);

		c.weightx = 0;
		c.gridwidth = GridBagConstraints.RELATIVE;

		this.button=new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
		this.button.setActionCommand(button);

		this.button.addActionListener((AttributeEditListener)getWrapper());
		this.button.setPreferredSize(new Dimension(20, 17));
		add(this.button);
		setSize(100, 80);
		setVisible(true);
	}
}
