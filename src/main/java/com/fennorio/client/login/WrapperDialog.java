/*
 * A Swing dialog that is disposed when closed and carries a ComponentWrapper reference, which
 * stays null until setWrapper is called.
 */
package com.fennorio.client.login;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class WrapperDialog extends JDialog {
	private ComponentWrapper wrapper;
	
	public WrapperDialog(JDialog owner, String title) {
		super(owner, title);
		// Every constructor sets DISPOSE_ON_CLOSE, so closing frees the window instead of hiding
		// it; a new constructor should do the same.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
	}
	
	public WrapperDialog(Frame owner, String title) {
		super(owner, title);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	public WrapperDialog(Frame owner, String title,boolean modal) {
		super(owner, title,modal);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	public WrapperDialog(JDialog owner, String title,boolean modal) {
		super(owner, title,modal);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	
	public void setWrapper(ComponentWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	public WrapperDialog() {
		super();
		// Only the no-argument constructor sets a white background.
		setBackground(Color.white);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	
	public ComponentWrapper getWrapper(){
		return wrapper;
	}
}
