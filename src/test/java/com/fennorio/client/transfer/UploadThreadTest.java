package com.fennorio.client.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.server.DocumentServer;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.view.UploadResultDialog2;
import com.fennorio.i18n.domain.LocaleVO;

/**
 * The status poll the upload worker starts after the server queued an upload: once the
 * server reports the upload done (status 2), the result dialog lists its files.
 */
public class UploadThreadTest {

	@Test
	public void aFinishedQueuedUploadShowsItsResult() throws Exception {
		DocumentServer server = DocumentServer.start(0);
		try {
			String documentId = String.valueOf(server.hold("plan.pdf", "plan".getBytes("UTF-8"), "P-1", "Plan"));
			ClientSession session = ClientSession.getInstance();
			// the applet's start: configuration from the code base, the session's config map (action 89)
			SettingsReader.loadResources(new java.net.URL(server.getBaseUrl()));
			ClientSession.serverRoot = server.getBaseUrl();
			session.setLocaleInfo(new LocaleVO());
			session.setConfigMap(new com.fennorio.client.upload.transfer.FileUploader(session).fetchSessionMap());
			session.setColumnCount(1);
			// what the worker records when the server queues the upload (worker FileUploader.uploadFiles)
			HashMap refs = new HashMap(0);
			refs.put("", new HashMap());
			refs.put("", session.getNodeId());
			session.overrides.put(documentId, refs);

			new UploadThread(documentId, new UploadHelper()).start();

			UploadResultDialog2 dialog = waitForDialog();
			assertNotNull("no result dialog", dialog);
			List<Object> listed = new ArrayList<Object>();
			collect(dialog, listed);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (Window window : Window.getWindows()) {
						if (window instanceof UploadResultDialog2) {
							window.dispose();
						}
					}
				}
			});
			assertEquals("[plan.pdf]", listed.toString());
		} finally {
			server.stop();
		}
	}

	private static UploadResultDialog2 waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof UploadResultDialog2 && window.isShowing()) {
					return (UploadResultDialog2) window;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static void collect(Container container, List<Object> values) {
		for (Component child : container.getComponents()) {
			if (child instanceof JTable) {
				JTable table = (JTable) child;
				for (int row = 0; row < table.getRowCount(); row++) {
					values.add(table.getValueAt(row, 0));
				}
			} else if (child instanceof Container) {
				collect((Container) child, values);
			}
		}
	}
}
