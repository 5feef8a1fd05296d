/*
 * A small header panel is built for a table column. With toggle set it shows a select-all check
 * box; its SelectAllListener copies the box state into column 0 of every table row. Otherwise it
 * shows a bold label with an icon. Two empty labels always follow, and the preferred size is fixed
 * at 30 by 60.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.UploadHelper;

import unnamed.StringDecoder;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SelectAllPanel2 extends WrapperPanel 
{
	/**
	 * Package-visible, so SelectAllListener can read its state.
	 */
	final JCheckBox selectAllBox = new JCheckBox();
	AttributeTablePanel model;
	/**
	 * @param toggle
	 * whether a select-all check box is shown instead of a label
	 */
	public SelectAllPanel2( boolean toggle, AttributeTablePanel table, String displayName )	
	{
		// The table panel is stored before buildContent, since the listener added there reaches
		// the table through this field.
		this.model = table;
		buildContent( toggle,displayName );
		setVisible( true );
	}
	
	void buildContent( boolean toggle,String displayName )
	{
		// This local panel gets a layout and bounds, but components are added to the outer panel.
		JPanel pane = new JPanel();
		pane.setLayout(new GridLayout(3,1));
		if ( toggle )
		{
			selectAllBox.addActionListener(	new SelectAllListener(this));
			selectAllBox.setSelected( false );
			selectAllBox.setToolTipText(Messages.localize(StringDecoder.decode("")) );
			add(selectAllBox);
		}
		else
		{
			JLabel selectAllLabel = new JLabel(displayName,JLabel.LEFT);
			selectAllLabel.setIcon(
					UploadHelper.loadIcon(StringDecoder.decode("")) );
			selectAllLabel.setFont(new Font(StringDecoder.decode(""), Font.BOLD, 12));
			add(selectAllLabel);
		}	
		
		
		JLabel selectAllLabel1 = new JLabel();
		JLabel readyLabel = new JLabel();
		add(selectAllLabel1);
		add(readyLabel);
		setPreferredSize(new Dimension(30, 60));
		pane.setBounds(5, 10, 30, 60);
	}

	

	

}
