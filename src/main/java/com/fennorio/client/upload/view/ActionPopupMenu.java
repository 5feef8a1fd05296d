/*
 * Builds a lightweight Swing popup menu whose items each carry an action command; the constructor
 * adds one item bound to the given command, and callers may append more with addMenuItem.
 */
package com.fennorio.client.upload.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecoder;

public class ActionPopupMenu extends JPopupMenu {

		public ActionPopupMenu(String cancel) {
		super();
		
		addMenuItem(StringDecoder.decode(""),cancel);
		
		setOpaque(true);
		setLightWeightPopupEnabled(true);
		
	}

	
	public void addMenuItem( String name, String act ) {
		
		JMenuItem item = null;
		item = new JMenuItem(name);
		item.setActionCommand(act);
		add(item);
		
	}
	
}
