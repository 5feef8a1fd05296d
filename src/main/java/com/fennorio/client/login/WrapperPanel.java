/*
 * A plain JPanel carrying a ComponentWrapper reference, null until setWrapper is called.
 */
package com.fennorio.client.login;

import javax.swing.JPanel;

public class WrapperPanel extends JPanel {
	private ComponentWrapper wrapper;
	
	public void setWrapper(ComponentWrapper wrapper) {
		this.wrapper = wrapper;
	}
	public ComponentWrapper getWrapper() {
		return wrapper;
	}
}
