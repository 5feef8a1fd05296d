/*
 * Builds a left list, a column of two move buttons and a right list, with a TransferListener
 * handling the buttons. The left JList shows attachedModel and the right one shows selectedModel.
 * Two ArrayLists of file keys run parallel to them: available for the left and pending for the
 * right. So entry i of a model is the progress-map value of key i in its list. available starts as
 * a copy of the model's selected files, and attachedModel is filled from the same files, so the
 * two begin aligned.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/**
 * Panel with two file lists and the buttons that move files between them.
 *
 */
class FileSelectionPanel extends WrapperPanel
{

	private Logger log = Logger.getLogger(this.getClass());
	
	DefaultListModel attachedModel, selectedModel;
	JList availableList, attachedList;
	JButton addButton, removeButton;
	UploadFilePanel uploadView;
	/**
	 * A copy, so moving entries out of it leaves the upload model's own list unchanged.
	 */
	ArrayList     available;
	/**
	 * Starts empty, matching the right-hand model, which buildUi does not fill.
	 */
	ArrayList     pending = new ArrayList();
  
	UploadModel   uploadContext;
  
	public FileSelectionPanel(UploadFilePanel uploadView, DefaultListModel attachedModel, DefaultListModel selectedModel) {
		this.log.debug(unnamed.a.a(""));
		// uploadContext must be set before buildUi, which reads its selected files and progress
		// map.
		this.uploadContext = uploadView.getUploadHandler();
		this.available = (ArrayList)this.uploadContext.getSelectedFiles().clone();
		this.uploadView = uploadView;
		this.attachedModel = attachedModel;
		this.selectedModel = selectedModel;
  
		buildUi();
  
		setWrapper(new TransferListener(this));
		setBackground(Color.white);
		setPreferredSize(new Dimension(600, 235));
		this.log.debug(unnamed.a.a(""));
	}
  
	private void buildUi()
	{
		this.log.debug(unnamed.a.a(""));
		setLayout(new FlowLayout());
  
		JPanel selectedPanel = new JPanel();
		// The buttons below take their listener from getWrapper(), so the wrapper must be set
		// before they are built.
		setWrapper(new TransferListener(this));
		selectedPanel.setLayout(new FlowLayout());
  
		JLabel availableLabel = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
    
		selectedPanel.setBackground(Color.white);
		availableLabel.setPreferredSize(new Dimension(150, 35));
    
		ArrayList alreadySelectedList = this.uploadContext.getSelectedFiles();
		HashMap map = this.uploadContext.getProgressMap();
		// A null or empty list leaves the left model empty, just as available is then empty.
		if ((alreadySelectedList != null) && (alreadySelectedList.size() > 0))
			for (int j = 0; j < alreadySelectedList.size(); j++)
			{
				// Each file key is mapped through the progress map, in the same order as
				// available. The models are aligned only if the passed attachedModel starts empty,
				// and a key missing from the map adds null.
				this.attachedModel.addElement(map.get(alreadySelectedList.get(j)));
			}
    
		// Despite its name, this list shows attachedModel, the left side.
		this.availableList = new JList(this.attachedModel);
		// 20 and 30 are the VERTICAL and HORIZONTAL AS_NEEDED scroll bar policies.
		JScrollPane availableScroll = new JScrollPane(this.availableList, 20, 30);
		availableScroll.setPreferredSize(new Dimension(200, 165));
		this.availableList.setBorder(BorderFactory.createLoweredBevelBorder());
		selectedPanel.setPreferredSize(new Dimension(200, 210));
    
		selectedPanel.add(availableLabel);
		selectedPanel.add(availableScroll);
    
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(Color.white);
		buttonPanel.setLayout(new FlowLayout());
    
		this.removeButton = new JButton(Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
		this.removeButton.setPreferredSize(new Dimension(100, 20));
		// The action commands are localized text, so TransferListener must compare against the
		// same localized strings.
		this.removeButton.setActionCommand(Messages.localize(unnamed.a.a("")));
		this.removeButton.addActionListener((TransferListener)getWrapper());
		this.addButton = new JButton(unnamed.a.a("") + Messages.localize(unnamed.a.a("")));
		this.addButton.setPreferredSize(new Dimension(100, 20));
		this.addButton.setActionCommand(Messages.localize(unnamed.a.a("")));
		this.addButton.addActionListener((TransferListener)getWrapper());
    
		buttonPanel.setPreferredSize(new Dimension(100, 50));
		buttonPanel.add(this.removeButton);
		buttonPanel.add(this.addButton);
    
		JPanel attachedPanel = new JPanel();
		attachedPanel.setLayout(new FlowLayout());
		attachedPanel.setBackground(Color.white);
		JLabel pendingLabel = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
    
		pendingLabel.setPreferredSize(new Dimension(150, 35));
		this.attachedList = new JList(this.selectedModel);
		JScrollPane attachedScroll = new JScrollPane(this.attachedList, 20, 30);
		attachedScroll.setPreferredSize(new Dimension(200, 165));
		this.attachedList.setBorder(BorderFactory.createLoweredBevelBorder());
    
		attachedPanel.setPreferredSize(new Dimension(200, 215));
		attachedPanel.add(pendingLabel);
		attachedPanel.add(attachedScroll);
    
		add(selectedPanel);
		add(buttonPanel);
		add(attachedPanel);
		this.log.debug(unnamed.a.a(""));
	}
}
