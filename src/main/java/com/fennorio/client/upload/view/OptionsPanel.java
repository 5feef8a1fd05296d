/*
 * Builds a row with a bold label, two grouped radio buttons and a button, all reporting to one
 * RadioActionListener installed as the wrapper. Picking a radio button passes its localized action
 * command to attributeDef.setCaption. The button's decoded command makes the listener click every
 * button in attributeDef's item list. The constructor creates radioGroup and the wrapper before
 * calling buildRow, because buildRow uses both.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class OptionsPanel extends WrapperPanel {
    UploadAttributePanel attributeDef;
    /**
     * Created in the constructor before buildRow; buildRow adds both radio buttons to it.
     */
    private ButtonGroup radioGroup;
	private Logger logger = Logger.getLogger(this.getClass());


    void buildRow(String attributeName) {
		this.logger.debug(StringDecoder.decode(""));
    	GridBagLayout gbl = new GridBagLayout();
        final GridBagConstraints constraints = new GridBagConstraints();
        this.setLayout(gbl);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 2;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        final JLabel optionLabel = new JLabel(attributeName);
        optionLabel.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));
        gbl.setConstraints(optionLabel, constraints);
        this.add(optionLabel);
        constraints.weightx = 1;
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        final JRadioButton jrb = new JRadioButton(Messages.localize(StringDecoder.decode("")));
        jrb.setActionCommand(Messages.localize(StringDecoder.decode("")));
        radioGroup.add(jrb);
        gbl.setConstraints(jrb, constraints);
        this.add(jrb);
        // getListener casts the wrapper, so the wrapper must already be set.
        jrb.addActionListener(getListener());
        constraints.gridwidth = GridBagConstraints.REMAINDER;
    	final JRadioButton jrb1 = new JRadioButton(Messages.localize(StringDecoder.decode("")));
    	jrb1.setActionCommand(Messages.localize(StringDecoder.decode("")));
        radioGroup.add(jrb1);
        gbl.setConstraints(jrb1, constraints);
        this.add(jrb1);
        jrb1.addActionListener(getListener());
        // Clicking jrb1 during construction selects it and fires the listener, so attributeDef's
        // caption is set to jrb1's command before the user does anything.
        jrb1.doClick();
        constraints.weightx = 0;
        // This button's action command is a decoded, not localized, string. RadioActionListener
        // compares it against the same decoded value.
        addButton(Messages.localize(StringDecoder.decode("")), gbl, constraints, StringDecoder.decode(""));
		this.logger.debug(StringDecoder.decode(""));
    }

	private RadioActionListener getListener() {
		return (RadioActionListener) this.getWrapper();
	}

    public OptionsPanel(UploadAttributePanel attributeDef, String attributeName) {
		this.logger.debug(StringDecoder.decode(""));
        this.attributeDef = attributeDef;
        this.radioGroup = new ButtonGroup();
    	this.setWrapper(new RadioActionListener(this));
        buildRow(attributeName);
		this.logger.debug(StringDecoder.decode(""));
    }

    /**
     * Gives the button a fixed 30x18 preferred size and the shared listener, and places it with
     * whatever constraints the caller has left.
     */
    protected void addButton(String caption, GridBagLayout gbl, GridBagConstraints constraints, String actionCommand) {
        final JButton jb = new JButton(caption);
        jb.setPreferredSize(new Dimension(30, 18));
        jb.setActionCommand(actionCommand);
        jb.addActionListener(getListener());
        gbl.setConstraints(jb, constraints);
        this.add(jb);
    }
}
