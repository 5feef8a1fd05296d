/*
 * Builds and shows an upload dialog that stacks a description, a row-check panel over the upload
 * model's row data, a file list panel, and replace/merge radios with three buttons, all inside one
 * vertical scroll pane. Both constructors end in initialize, which installs the
 * DialogActionListener, stores the table, builds the layout from the upload panel's model, then
 * sizes and shows the window. The three buttons report to that one listener. The dialog keeps both
 * the model's live maps and shallow copies of them taken on opening.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.upload.view.AttributeTablePanel;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.BoxLayout;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class SelectionDialog extends WrapperDialog{

	private Logger logger = Logger.getLogger(getClass());

	DefaultListModel leftListModel;
	DefaultListModel rightListModel;
	JButton resetButton;
	UploadModel uploadModel;
	/**
	 * The same map object as the model's row data, so edits made through it change the model
	 * directly.
	 */
	HashMap currentAssignments;
	/**
	 * A shallow HashMap copy taken on opening: keys and values are shared with the model, and only
	 * the map itself is new.
	 */
	HashMap originalAssignments;
	JRadioButton mergeRadio;
	AttributeTablePanel uploadTable;
	RowCheckPanel columnMappingPanel;
	FileSelectionPanel fileListPanel;

	private ButtonGroup radioGroup;
	private JRadioButton replaceRadio;
	/**
	 * The reverse of the assignment pair: here the original field is the model's live cache and
	 * the current field is the copy.
	 */
	HashMap originalColumns;
	HashMap currentColumns;

	public SelectionDialog(UploadFilePanel uploadPanel,
			AttributeTablePanel uploadTable, Frame frame) {
		super(frame, AppConstants.DIALOG_TITLE, true);
		logger.debug(StringDecoder.decode(""));
		initialize(uploadPanel, uploadTable);
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Needs uploadTable to be set first, because its row count sizes both the row-check panel and
	 * the main panel's height.
	 */
	void buildLayout(UploadFilePanel uploadPanel) {
		logger.debug(StringDecoder.decode(""));
		Container container = getContentPane();
		container.setBackground(Color.white);
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new FlowLayout());
		uploadModel = uploadPanel.getUploadHandler();
		currentAssignments = uploadModel.getRowData();
		originalColumns = uploadModel.getCache();
		originalAssignments = (HashMap)uploadModel.getRowData().clone();
		currentColumns = (HashMap)uploadModel.getCache().clone();
		JPanel descriptionPanel = new JPanel();
		descriptionPanel.setBackground(Color.white);
		descriptionPanel.setLayout(new java.awt.GridLayout(2, 1));
		JLabel descLabel = new JLabel(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
		JLabel secondLabel = new JLabel( StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))+ StringDecoder.decode(""));
		descriptionPanel.add(descLabel);
		descriptionPanel.add(secondLabel);
		descriptionPanel.setPreferredSize(new Dimension(600, 50));
		leftListModel = new DefaultListModel();
		rightListModel = new DefaultListModel();
		columnMappingPanel = new RowCheckPanel(uploadTable.getTable().getRowCount(), uploadModel,originalAssignments, currentAssignments);
		fileListPanel = new FileSelectionPanel(uploadPanel, leftListModel,rightListModel);
		JPanel actionPanel = new JPanel();
		actionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(new java.awt.GridLayout(2, 1));
		radioGroup = new ButtonGroup();
		replaceRadio = new JRadioButton(Messages.localize(StringDecoder.decode("")));
		// Replace starts selected, and the ButtonGroup deselects one radio whenever the other is
		// chosen.
		replaceRadio.setSelected(true);
		replaceRadio.setBackground(Color.white);
		radioGroup.add(replaceRadio);
		radioPanel.add(replaceRadio);
		mergeRadio = new JRadioButton(Messages.localize(StringDecoder.decode("")));
		mergeRadio.setBackground(Color.white);
		radioGroup.add(mergeRadio);
		radioPanel.add(mergeRadio);
		radioPanel.setPreferredSize(new Dimension(100, radioPanel.getPreferredSize().height));
		JPanel buttonsPanel = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		buttonsPanel.setLayout(gridBagLayout);
		JButton okButton = new JButton(Messages.localize(StringDecoder.decode("")));
		okButton.setPreferredSize(new Dimension(70, 20));
		okButton.setActionCommand(Messages.localize(StringDecoder.decode("")));
		// Relies on initialize having called setWrapper with a DialogActionListener before
		// buildLayout. Each button's command is localized text, not a fixed key.
		okButton.addActionListener((DialogActionListener) getWrapper());
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// setConstraints copies the constraints, so one object can be reused for every button; the
		// weights 20, 30 and 50 split any spare width 20:30:50.
		gridBagConstraints.weightx = 20;
		gridBagConstraints.insets  = new Insets(10,50,0,0);
		gridBagLayout.setConstraints(okButton, gridBagConstraints);
		buttonsPanel.add(okButton);
		resetButton = new JButton(Messages.localize(StringDecoder.decode("")));
		resetButton.setPreferredSize(new Dimension(120, 20));
		resetButton.setActionCommand(Messages.localize(StringDecoder.decode("")));
		resetButton.addActionListener((DialogActionListener) getWrapper());
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 30;
		gridBagConstraints.insets  = new Insets(10,0,0,0);
		gridBagLayout.setConstraints(resetButton, gridBagConstraints);
		buttonsPanel.add(resetButton);
		JButton cancelButton = new JButton(Messages.localize(StringDecoder.decode("")));
		cancelButton.setActionCommand(Messages.localize(StringDecoder.decode("")));
		cancelButton.addActionListener((DialogActionListener) getWrapper());
		cancelButton.setPreferredSize(new Dimension(170, 20));
		// Cancel keeps the insets set for reset above, since only its grid position and weight
		// change.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 50;
		gridBagLayout.setConstraints(cancelButton, gridBagConstraints);
		buttonsPanel.add(cancelButton);
		buttonsPanel.setPreferredSize(new Dimension(380, 50));
		buttonsPanel.setBackground(Color.white);
		actionPanel.add(radioPanel);
		actionPanel.add(buttonsPanel);
		actionPanel.setPreferredSize(new Dimension(520, 50));
		actionPanel.setBackground(Color.white);
		mainPanel.add(descriptionPanel);
		mainPanel.add(columnMappingPanel);
		mainPanel.add(fileListPanel);
		mainPanel.add(actionPanel);
		mainPanel.setBackground(Color.white);
		// Grows 90 pixels per table row: 3 rows give 400 + 270 = 670, taller than the 625-pixel
		// dialog, so the vertical scroll bar appears; the horizontal one never does.
		mainPanel.setPreferredSize(new Dimension(650, 400 + uploadTable.getTable().getRowCount() * 90));
		JScrollPane scrollPane = new JScrollPane(mainPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// BoxLayout ignores the constraint string.
		container.add(scrollPane,StringDecoder.decode(""));
		logger.debug(StringDecoder.decode(""));
	}

	public SelectionDialog(UploadFilePanel uploadPanel,
			AttributeTablePanel uploadTable) {
		// The owner is whatever the upload panel's getSettings returns.
		super(uploadPanel.getSettings(),
				AppConstants.DIALOG_TITLE, true);
		logger.debug(StringDecoder.decode(""));
		initialize(uploadPanel,uploadTable);
		logger.debug(StringDecoder.decode(""));
	}

	
	

	public void initialize(UploadFilePanel uploadPanel,
			AttributeTablePanel uploadTable) {
		logger.debug(StringDecoder.decode(""));
		// Must come before buildLayout, which hands this listener to the buttons; uploadTable must
		// likewise be set before that call.
		setWrapper(new DialogActionListener(this));
		this.uploadTable = uploadTable;
		buildLayout(uploadPanel);
		setSize(650,625);
		setLocationRelativeTo(uploadPanel);
		// The window is shown from within the constructor chain, after its size and position are
		// set.
		setVisible(true);
		logger.debug(StringDecoder.decode(""));
		
	}
}
