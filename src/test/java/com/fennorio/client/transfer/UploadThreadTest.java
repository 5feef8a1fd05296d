package com.fennorio.client.transfer;

import static com.fennorio.client.upload.view.PageSteps.find;
import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static com.fennorio.client.upload.view.PageSteps.waitForWindow;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.JProgressBar;
import javax.swing.JTable;

import org.junit.Test;

import stubs.server.DocumentServer;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.view.UploadSummaryDialog;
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
			// what the worker records when the server queues the upload (worker FileUploader.uploadFiles;
			// both keys are hidden, so the node id, null without a page, is the one kept)
			HashMap refs = new HashMap(0);
			refs.put("", new HashMap());
			refs.put("", session.getNodeId());
			session.overrides.put(documentId, refs);

			new UploadThread(documentId, new UploadHelper()).start();

			final UploadSummaryDialog dialog = waitForWindow(UploadSummaryDialog.class);
			JTable files = find(dialog, JTable.class);
			onEdt(() -> {
				dialog.dispose();
				return null;
			});
			assertEquals(1, files.getRowCount());
			assertEquals("plan.pdf", files.getValueAt(0, 0));
		} finally {
			server.stop();
		}
	}

	@Test
	public void theProgressPollGoesOnPastScatteredStalls() throws Exception {
		// the hidden resource read as "1": one poll without change is allowed in a row
		Field resources = SettingsReader.class.getDeclaredField("resourceProps");
		resources.setAccessible(true);
		Object kept = resources.get(null);
		Properties one = new Properties();
		one.setProperty("", "1");
		resources.set(null, one);
		try {
			// bytes received as the server reports them: each step stalls once
			final long[] reported = { 10, 10, 20, 20, 30, 30, 40, 40, 50, 50, 60, 60, 70, 70, 80, 80, 90, 90, 100 };
			ProgressTracker.fileProgressBar = new JProgressBar();
			ProgressTracker.fileTotal = 100;
			ProgressTracker.fileDone = 0;
			ProgressTracker.uploader = new com.fennorio.client.upload.transfer.FileUploader(ClientSession.getInstance()) {
				int poll;

				@Override
				public long getRevisionId(String revisionId) {
					return reported[Math.min(poll++, reported.length - 1)];
				}
			};
			ProgressPoller poller = new ProgressPoller();
			poller.start();
			poller.join(10000);
			assertEquals(100, ProgressTracker.fileProgressBar.getValue());
		} finally {
			ProgressTracker.uploader = null;
			resources.set(null, kept);
		}
	}
}
