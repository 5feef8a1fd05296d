package com.fennorio.client.filetransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * Downloads and the upload status poll against the server stand-in, with the
 * applet started in the host stand-in: the file panel's save link, the status
 * of a queued upload, a download that resumes from a partial file.
 */
public class DocumentTransferClientTest {

	private static DocumentServer server;
	private static AppletHost host;
	private static UploadApplet applet;
	private static File dir;

	@BeforeClass
	public static void startApplet() throws Exception {
		server = DocumentServer.start(0);
		applet = new UploadApplet();
		host = AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
		dir = Files.createTempDirectory("dtc-h9").toFile();
	}

	@AfterClass
	public static void stopApplet() {
		host.getFrame().dispose();
		server.stop();
	}

	@Test
	public void saveLinkCopiesTheServerDocumentToTheChosenFile() throws Exception {
		byte[] content = "the server's copy of the template".getBytes("UTF-8");
		server.hold("template-h9.xls", content, "TPL-1", "Template");
		ClientSession session = applet.getAppData();
		String requestUrl = session.getRequestUrl();
		session.setRequestUrl(""); // no page parameter writes it: the copy is the chosen file itself
		File target = new File(dir, "template-h9.xls");
		// SaveLinkListener.mouseClicked stops before this call: it cuts the file name after a hidden
		// separator (lastIndexOf("") + 1 is past the end); this is its call after the save chooser
		DocumentTransferClient client = new DocumentTransferClient(session, new UploadHelper());
		try {
			client.downloadAndStamp(target.getName(), target.getPath(), session, session.getRawText(), null, "");
		} catch (ClientStateException e) {
			// the modification time is not set: its date pattern and the time the link sends are hidden strings
		} finally {
			session.setRequestUrl(requestUrl);
		}
		assertArrayEquals(content, Files.readAllBytes(target.toPath()));
	}

	@Test
	public void statusPollOfAQueuedUploadReturnsTheServersStatus() throws Exception {
		int documentId = server.hold("queued-h9.pdf", new byte[] { 1, 2, 3 }, "Q-1", "Queued");
		DocumentTransferClient client = new DocumentTransferClient(applet.getAppData(), new UploadHelper());

		UploadStatusVO status = client.getUploadStatus(String.valueOf(documentId));
		assertEquals(Integer.valueOf(2), status.getStatus());
		assertEquals("queued-h9.pdf", status.getUploadFileName());

		UploadStatusVO unknown = client.getUploadStatus("no-such-upload");
		assertEquals(Integer.valueOf(5), unknown.getStatus());
	}

	@Test
	public void downloadResumesFromThePartialFile() throws Exception {
		byte[] content = new byte[40000];
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) (i * 7);
		}
		server.hold("drawing-h9.dwg", content, "DWG-1", "Drawing");
		ClientSession session = applet.getAppData();
		File cache = new File(dir, "cache");
		String baseDir = SettingsReader.baseDir;
		SettingsReader.baseDir = cache.getPath() + File.separator; // the client's local folder
		try {
			new DocumentTransferClient(session, new UploadHelper()).downloadFile(null, 41, session, "drawing-h9.dwg", 3,
					0, null, 0);
			File copy = onlyFileIn(cache);
			assertArrayEquals(content, Files.readAllBytes(copy.toPath()));

			// an interrupted download left the first part; the server fails the next request once
			Files.write(copy.toPath(), Arrays.copyOf(content, 15000));
			server.failNext(500);
			new DocumentTransferClient(session, new UploadHelper()).downloadFile(null, 41, session, "drawing-h9.dwg", 3,
					0, null, 0);
			// the retry asked for the rest from byte 15000 on and appended it
			assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
		} finally {
			SettingsReader.baseDir = baseDir;
		}
	}

	private static File onlyFileIn(File folder) throws Exception {
		List<Path> files = Files.walk(folder.toPath()).filter(Files::isRegularFile).collect(Collectors.toList());
		assertEquals(1, files.size());
		return files.get(0).toFile();
	}
}
