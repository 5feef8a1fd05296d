package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener extends ComponentWrapper
	implements ActionListener
{	

	private SelectAllPanel2 getPanel()
	{
		return (SelectAllPanel2) getComponent();
	}
	
	SelectAllListener( SelectAllPanel2 p )
	{
		super(p);
	}
	
	
	/**
	 * Sets the first column of every table row to the state of the
	 * select-all check box.
	 */
	public void actionPerformed( ActionEvent ev )
	{		
		Boolean selected = new Boolean(getPanel().selectAllBox.isSelected());
		for (int i = 0; i < getPanel().model.getTable().getRowCount(); i++)
		{
			getPanel().model.getTableModel().setValueAt(selected, i, 0);
		}
		
	}

}
