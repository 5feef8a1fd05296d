package com.fennorio.client.transfer.model;

import static com.fennorio.client.upload.view.PageSteps.closeOptionPane;
import static org.junit.Assert.assertEquals;

import javax.swing.JOptionPane;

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

		JOptionPane pane = closeOptionPane();
		assertEquals(UploadEvents.ALERT_MESSAGE, pane.getMessage());
		assertEquals(JOptionPane.INFORMATION_MESSAGE, pane.getMessageType());
	}
}
