package com.fennorio.client.transfer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.bushe.swing.event.EventBus;
import org.junit.Test;

import com.fennorio.client.core.events.UploadEvents;

/**
 * ClientSession subscribes MessageDialogSubscriber to the topics that the program publishes;
 * an error published on the bus opens its message dialog.
 */
public class ClientSessionTest {

	@Test
	public void aPublishedUploadErrorOpensTheAlertDialog() throws Exception {
		ClientSession.getInstance();
		// published by the upload worker when an upload fails (transfer/worker/FileUploader)
		EventBus.publish(UploadEvents.UPLOAD_ERROR, null);

		JOptionPane pane = waitForOptionPane();
		assertNotNull("no message dialog opened", pane);
		assertEquals(UploadEvents.ALERT_MESSAGE, pane.getMessage());
		assertEquals(JOptionPane.INFORMATION_MESSAGE, pane.getMessageType());
	}

	private static JOptionPane waitForOptionPane() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					final JOptionPane pane = find(window);
					if (pane != null) {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								SwingUtilities.getWindowAncestor(pane).dispose();
							}
						});
						return pane;
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static JOptionPane find(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof JOptionPane) {
				return (JOptionPane) child;
			}
			if (child instanceof Container) {
				JOptionPane pane = find((Container) child);
				if (pane != null) {
					return pane;
				}
			}
		}
		return null;
	}
}
