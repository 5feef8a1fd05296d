/*
 * A titled attribute value selector is laid out. A bold title spans the full width, then comes a
 * CheckComboPanel combo built from the values and checked states, then a browse button. The
 * button's clicks go to an AttributeButtonListener wrapping this panel.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.UploadHelper;

import unnamed.StringDecoder;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;

public class ValueSelectorPanel extends WrapperPanel
{
	UploadAttributePanel owner;
	
	JButton browseButton;
	AttributeTablePanel model;
	JList list;
	CheckComboPanel table = null;
	Boolean[] checkedStates = null;
	int rowLimit = 0;
	int index;
	
	public ValueSelectorPanel(AttributeTablePanel model, UploadAttributePanel owner, String name, String[] values,
		Boolean[] checkedMap, int index, int rowLimit )
	{
		this.model = model;
		this.owner = owner;
		this.index = index;
		this.checkedStates = checkedMap;
		this.rowLimit = rowLimit;
		// The wrapper must exist before buildLayout, which fetches it to register on the browse
		// button.
		setWrapper( new AttributeButtonListener( this ) );
		buildLayout( name, values );
	}
	
	void buildLayout( String name, String[] values )
	{
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout( gridBag );
		c.fill = GridBagConstraints.BOTH;

		c.weightx = 2.0;
		// REMAINDER ends the grid row after each constrained component, so the title and the combo
		// each take a full row.
		c.gridwidth = GridBagConstraints.REMAINDER;

		JLabel titleText = new JLabel(name);
		titleText.setFont( new Font(StringDecoder.decode(""), Font.BOLD, 12) );
		gridBag.setConstraints( titleText, c );
		add( titleText );
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		addTable( gridBag, c, values );
		
		c.weightx = 0.0;
		browseButton = new JButton( UploadHelper
			.loadIcon(StringDecoder.decode("")) );
		// The attribute name travels as the action command of each click event.
		browseButton.setActionCommand( name );
		browseButton.addActionListener( (AttributeButtonListener) getWrapper() );		
		
		browseButton.setPreferredSize( new Dimension(20, 17) );
		// The button is added without its own constraints, so GridBagLayout lays it out with
		// default constraints.
		add( browseButton );

		setSize( 100, 80 );
		setVisible( true );

	}

	protected void addTable( GridBagLayout gridBag, GridBagConstraints c, String[] values )
	{
		// rowLimit is passed as the panel's third constructor argument. The combo's constraints
		// are set after it is added, and GridBagLayout reads them at layout time.
		table = new CheckComboPanel( values, checkedStates, rowLimit );
		add( table.combo );
		gridBag.setConstraints( table.combo, c );
	}

}
