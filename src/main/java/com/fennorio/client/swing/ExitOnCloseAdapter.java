package com.fennorio.client.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A class that overrides the windowClosing() method to exit the JVM when a
 * window is closed. This class is typically used by adding a 
 * WindowListener to a
 * {@link javax.swing.JFrame} instance:
 * 
 * frame.addWindowListener(new ExitOnCloseAdapter());
 */
public class ExitOnCloseAdapter extends WindowAdapter {
	/**
	 * invoked when a window is in the process of being closed. The close
	 * operation can be overridden at this point.
	 * 
	 * @param e
	 *            WindowEvent
	 */
	@Override
	public void windowClosing(final WindowEvent e) {
		System.exit(0);
	}
}
