/*
 * Builds a one-row status bar in a GridBagLayout: a wide message label, a status label that starts
 * hidden, a progress bar and an icon label, each stretched to fill its cell. The status label is
 * static, so all ProgressPanels share one label and the static setters change it for every panel
 * at once. Because a component has only one parent, each new panel takes that shared label away
 * from the previous one. Instance methods touch only the message, icon and progress bar of their
 * own panel.
 */
package com.fennorio.client.swing;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.constants.MessageConstants;
import com.fennorio.client.login.WrapperPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Status panel showing a message label, a hidden status label, a progress bar
 * and an icon label.
 * 
 */
public class ProgressPanel extends WrapperPanel {

	private JProgressBar progressBar;
	private JLabel messageLabel = new JLabel(MessageConstants.MESSAGE_LABEL_TEXT);
	private JLabel iconLabel = new JLabel(AppConstants.ICON_LABEL_TEXT);
	
	/**
	 * Shared by every instance; each constructor re-adds it to the newest panel.
	 */
	private static JLabel statusLabel = new JLabel(AppConstants.STATUS_LABEL_TEXT);

	public String getMessage() {
		return messageLabel.getText();
	}

	private static Logger logger = Logger.getLogger(ProgressPanel.class); 
	/**
	 * Creates a new ProgressPanel custom component with default attributes.
	 */
	public ProgressPanel() {
		progressBar = new JProgressBar();
		logger.debug(StringDecoder.decode(""));
		// Preferred widths 550, 50, 100 and 50 at height 20 give a row about 750 wide before
		// stretching.
		messageLabel.setPreferredSize(new Dimension(550, 20));
		statusLabel.setPreferredSize(new Dimension(50, 20));
		progressBar.setPreferredSize(new Dimension(100, 20));
		iconLabel.setPreferredSize(new Dimension(50, 20));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		this.setLayout(gridbag);
		iconLabel.setIcon(new ImageIcon(AppConstants.IMAGE_PATH
				+ StringDecoder.decode("")));
		// All four cells share fill BOTH and weightx 1.0, so extra width is split equally among
		// them.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		addRow(messageLabel, gridbag, c);
		
		gridbag.setConstraints(statusLabel, c);
		statusLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		statusLabel.setVisible(false);
		this.add(statusLabel);
		
		gridbag.setConstraints(progressBar, c);
		this.add(progressBar);
		
		// GridBagLayout copies constraints in setConstraints, so setting REMAINDER here affects
		// only the icon label, which ends the row after the three earlier cells.
		c.gridwidth = GridBagConstraints.REMAINDER;
		addRow(iconLabel, gridbag, c);
		messageLabel.setBorder(new EtchedBorder());
		progressBar.setBorder(new EtchedBorder());
		iconLabel.setBorder(new EtchedBorder());
		logger.debug(StringDecoder.decode(""))	;
		this.setVisible(true);
		
	}

	/**
	 * Despite its name this adds one cell to the current row, using whatever constraints c holds
	 * at the time.
	 */
	protected void addRow(JLabel label, GridBagLayout gridbag,
			GridBagConstraints c) {

		gridbag.setConstraints(label, c);
		this.add(label);
	}

	/**
	 * Sets the preferred size of the message label.
	 * 
	 * @param preferredSize
	 */
	public void setMessageSize(Dimension preferredSize) {
		this.messageLabel.setPreferredSize(preferredSize);
	}

	/**
	 * Sets the text of the icon label.
	 * 
	 * @param labelText
	 */
	public void setLabelText(String labelText) {
		// The repaint makes the new text show without waiting for another layout pass.
		this.iconLabel.setText(labelText);
		iconLabel.repaint();
	}

	/**
	 * Gets the progress bar.
	 * 
	 * @return The progress bar.
	 */
	public JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Sets the message label text.
	 * 
	 * @param message
	 *            The message label text.
	 */
	public void setMessage(String message) {
		this.messageLabel.setText(message);
	}
	
	/**
	 * Static, so this shows or hides the status label for every panel.
	 */
	public static void setStatusVisible(boolean visible){
		statusLabel.setVisible(visible);
	}
	
	public void setIcon(String icon){
		// The name is appended directly to AppConstants.IMAGE_PATH, so pass a file name relative
		// to that path.
		this.iconLabel.setIcon(new ImageIcon(AppConstants.IMAGE_PATH + icon));
		iconLabel.repaint();
	}
	
	public static void setStatusText(String text){
		statusLabel.setText(text);
	}
	
	public static void setStatusSize(Dimension size){
		statusLabel.setPreferredSize(size);
	}
}
