/*
 * Handles events from the radio buttons and the button of an OptionsPanel. A non-radio event whose
 * command equals a specific decoded string commits any active cell edit, then clicks every button
 * in attributeDef's item list in order. Every other event is treated as coming from a radio button
 * and copies that button's command into attributeDef's caption.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

class RadioActionListener extends ComponentWrapper implements ActionListener {

	private Logger logger = Logger.getLogger(this.getClass());
	RadioActionListener(OptionsPanel delegate) {
		super(delegate);
	}

	private OptionsPanel getPanel() {
		return (OptionsPanel) this.getComponent();
	}
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.logger.debug(StringDecoder.decode(""));
		String clickedButton = e.getActionCommand();
		// The instanceof test stops a radio button that carries the same command from triggering
		// the bulk branch.
		if (clickedButton.equals(StringDecoder.decode("")) && !(e.getSource() instanceof JRadioButton)) {
			final JTable jt = getPanel().attributeDef.getTable().getTable();
			
			final int row = jt.getSelectedRow();
			final int column = jt.getSelectedColumn();
			if (jt.isEditing()) {
				jt.getCellEditor(row, column).stopCellEditing();
			}
			
			final ArrayList allRadioButtons = getPanel().attributeDef.getItemList();
			for (int j = 0; j < allRadioButtons.size(); j++) {
				// Each entry in the item list is expected to be a JButton; doClick fires that
				// button's own listeners.
				final JButton jb = (JButton) (allRadioButtons.get(j));
				jb.doClick();
			}
		} else {
			// Precondition: any event reaching this branch has a JRadioButton as its source.
			getPanel().attributeDef.setCaption(((JRadioButton) e.getSource()).getActionCommand());
		}
		this.logger.debug(StringDecoder.decode(""));
	}
}
