/*
 * Lays out four labels in one GridBagLayout row: title, value, percentage and total. The mode
 * string sets the value label's weight and the percentage label's grid column. updateProgress
 * keeps a running size in totalLabel by reading back its own text, adding or subtracting a length
 * and rewriting it, and puts the percentage in valueLabel.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.messages.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * 
 * This panel displays the upload information when a file is uploaded.
 *
 */
public class UploadProgressPanel extends WrapperPanel {
	JLabel totalLabel = new JLabel(unnamed.a.a(""));//$NON-NLS-1$

	JLabel titleLabel = new JLabel(Messages.localize(unnamed.a.a(""))+ unnamed.a.a(""));//$NON-NLS-1$//$NON-NLS-2$

	JLabel valueLabel = new JLabel(unnamed.a.a(""));

	private Logger log;

	JLabel percentLabel = new JLabel(Messages.localize(unnamed.a.a(""))+ unnamed.a.a(""));//$NON-NLS-1$//$NON-NLS-2$
    /**
     * This panel displays the upload information when a file is uploaded.
	 * @param mode The display mode.
     *
     */
    public UploadProgressPanel(String mode) {

        this.log = Logger.getLogger(this.getClass());

        this.log.debug(unnamed.a.a(""));//$NON-NLS-1$

        GridBagLayout layout = new GridBagLayout();

        GridBagConstraints gc;

        this.setLayout(layout);

        // One GridBagConstraints object is reused for all four labels; setConstraints stores a
        // copy, so later changes do not affect labels already placed.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;

        gc.weightx = 1;

        gc.gridx = 0;

        gc.gridy = 1;

        gc.gridwidth = 18;

        gc.anchor = GridBagConstraints.NORTHWEST;

        gc.insets = new Insets(0, 0, 10, 0);

        layout.setConstraints(titleLabel, gc);

        titleLabel.setPreferredSize(new Dimension(30, 20));

        this.add(titleLabel);
        
        // A mode equal to a fixed string gives the value label weight 7 and the percentage label
        // column 25; any other mode gives 15 and 40.
        if(mode.equals(unnamed.a.a(""))){
        	gc.weightx = 7;
        }else{
        	gc.weightx = 15;
        }

        gc.gridx = 1;

        gc.gridy = 1;

        gc.gridwidth = 18;

        gc.anchor = GridBagConstraints.NORTHWEST;

        gc.insets = new Insets(0, 80, 10, 0);

        layout.setConstraints(valueLabel, gc);

        valueLabel.setPreferredSize(new Dimension(15, 20));

        this.add(valueLabel);

        // gridwidth 18 and the NORTHWEST anchor carry over unchanged to the percentage and total
        // labels.
        gc.weightx = 1;
        
        if(mode.equals(unnamed.a.a(""))){
        	gc.gridx = 25;
        }else{
        	gc.gridx = 40;
        }

        gc.gridy = 1;

        gc.insets = new Insets(0, 50, 10, 0);

        layout.setConstraints(percentLabel, gc);

        percentLabel.setPreferredSize(new Dimension(20, 20));

        this.add(percentLabel);
        gc.weightx = 7;
        gc.gridx = 60;
        gc.gridy = 1;

        gc.insets = new Insets(0, 3, 10, 0);

        layout.setConstraints(totalLabel, gc);

        totalLabel.setPreferredSize(new Dimension(20, 20));

        this.add(totalLabel);
        
        log.debug(unnamed.a.a(""));//$NON-NLS-1$

    }

    /**
     * Updates the total size and the percentage.
     * @param length2 The size to add or subtract.
     * @param percent The percentage to show.
     * @param dataFile True to add the size, false to subtract it.
     */
    public void updateProgress(long length2, int percent, boolean dataFile) {
    	String text = this.totalLabel.getText();
    	// The number is the text before the unit string minus the character just before it. If the
    	// unit is missing or at index 0, the whole text is used. Example: with the unit starting
    	// at index 4, characters 0 to 2 are parsed.
    	int unit = text.indexOf(unnamed.a.a(""));
    	String number = text.substring(0, unit > 0 ? unit - 1 : text.length());
    	// Empty text counts as 0; any other non-numeric text makes Long.valueOf throw
    	// NumberFormatException.
    	long len = number.length() == 0 ? 0 : Long.valueOf(number);
        // A data file adds length2 to the total and anything else subtracts it; the percentage is
        // shown in valueLabel either way.
        if(dataFile){
        	len=len+length2;
        	totalLabel.setText(String.valueOf(len)+unnamed.a.a(""));
        	this.valueLabel.setText(String.valueOf(percent));
        }else{
        	len=len-length2;
        	totalLabel.setText(String.valueOf(len)+unnamed.a.a(""));
        	this.valueLabel.setText(String.valueOf(percent));
        }
        

    }

}
