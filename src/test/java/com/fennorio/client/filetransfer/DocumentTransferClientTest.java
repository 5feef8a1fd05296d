package com.fennorio.client.filetransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.view.PageSteps;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.net.HttpResponse;

/**
 * Downloads and the upload status poll against the server stand-in, with the
 * applet started in the host stand-in: the file panel's save link, the status
 * of a queued upload, a download that resumes from a partial file.
 */
public class DocumentTransferClientTest {

	@ClassRule
	public static PageSteps page = new PageSteps();
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void saveLinkCopiesTheServerDocumentToTheChosenFile() throws Exception {
		byte[] content = "the server's copy of the template".getBytes("UTF-8");
		page.server.hold("template-h9.xls", content, "TPL-1", "Template");
		ClientSession session = page.applet.getAppData();
		String requestUrl = session.getRequestUrl();
		session.setRequestUrl(""); // no page parameter writes it: the copy is the chosen file itself
		File target = new File(dir.getRoot(), "template-h9.xls");
		// this is SaveLinkListener.mouseClicked's call after the save chooser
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
		int documentId = page.server.hold("queued-h9.pdf", new byte[] { 1, 2, 3 }, "Q-1", "Queued");
		DocumentTransferClient client = new DocumentTransferClient(page.applet.getAppData(), new UploadHelper());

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
		page.server.hold("drawing-h9.dwg", content, "DWG-1", "Drawing");
		ClientSession session = page.applet.getAppData();
		File cache = new File(dir.getRoot(), "cache");
		String baseDir = SettingsReader.baseDir;
		SettingsReader.baseDir = cache.getPath() + File.separator; // the client's local folder
		try {
			new DocumentTransferClient(session, new UploadHelper()).downloadFile(null, 41, session, "drawing-h9.dwg", 3,
					0, null, 0);
			File copy = onlyFileIn(cache);
			assertArrayEquals(content, Files.readAllBytes(copy.toPath()));

			// an interrupted download left the first part; the server fails the next request once
			Files.write(copy.toPath(), Arrays.copyOf(content, 15000));
			page.server.failNext(500);
			new DocumentTransferClient(session, new UploadHelper()).downloadFile(null, 41, session, "drawing-h9.dwg", 3,
					0, null, 0);
			// the retry asked for the rest from byte 15000 on and appended it
			assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
		} finally {
			SettingsReader.baseDir = baseDir;
		}
	}

	@Test
	public void downloadWithoutARowCountSendsItsRequest() throws Exception {
		ClientSession session = page.applet.getAppData();
		final List<Integer> answers = new ArrayList<Integer>();
		DocumentTransferClient client = new DocumentTransferClient(session, new UploadHelper()) {
			public void initSettings() {
				super.initSettings();
				final HttpResponse sender = settings;
				settings = new HttpResponse() { // notes the status of each answer of the server
					public int execute(HttpRequest request) throws IOException {
						int status = sender.execute(request);
						answers.add(status);
						return status;
					}
				};
			}
		};

		client.download("plan-h9.dwg", new File(dir.getRoot(), "plan-h9.dwg").getPath(), session, "PLN-1");

		// download() passes no row count: the request goes out to the session's server (what the
		// answer brings is not written here: the modification time's date pattern is hidden)
		assertEquals(Arrays.asList(200), answers);
	}

	@Test
	public void aFreshDownloadAfterARetriedOneReplacesTheFile() throws Exception {
		byte[] content = "the section drawing".getBytes("UTF-8");
		page.server.hold("section-h9.dwg", content, "DWG-2", "Section");
		ClientSession session = page.applet.getAppData();
		File cache = new File(dir.getRoot(), "cache");
		String baseDir = SettingsReader.baseDir;
		SettingsReader.baseDir = cache.getPath() + File.separator;
		try {
			DocumentTransferClient client = new DocumentTransferClient(session, new UploadHelper());
			// the server fails the first request once: the download is done on its retry
			page.server.failNext(500);
			client.downloadFile(null, 41, session, "section-h9.dwg", 4, 0, null, 0);
			// the same client downloads the file afresh: the new copy replaces the old one
			client.downloadFile(null, 41, session, "section-h9.dwg", 4, 0, null, 0);
			assertArrayEquals(content, Files.readAllBytes(onlyFileIn(cache).toPath()));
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
