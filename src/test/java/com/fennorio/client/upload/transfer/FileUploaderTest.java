package com.fennorio.client.upload.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.login.text.LoginMessages;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.DialogWatcher;
import com.fennorio.collab.installedclient.persistence.transfer.ANLoginSessionVO;
import com.fennorio.i18n.domain.LocaleVO;

import stubs.server.DocumentServer;

/**
 * The client's requests through FileUploader, LoginHelper and the HTTP layer
 * (com.fennorio.common.http / com.fennorio.net) to the server stand-in on
 * 127.0.0.1, and FileUploader's local part splitting.
 */
public class FileUploaderTest {

	private static DocumentServer server;

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	@Rule
	public DialogWatcher dialogs = new DialogWatcher(); // answers the option dialogs shown meanwhile

	@BeforeClass
	public static void startServer() throws Exception {
		server = DocumentServer.start(0);
		// as UploadApplet.init does with its code base
		SettingsReader.loadResources(new URL(server.getBaseUrl()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void session() {
		ClientSession session = ClientSession.getInstance();
		session.setLastKey("h3-session");
		LocaleVO locale = new LocaleVO();
		locale.setLocale(Locale.UK);
		locale.setTimezone(TimeZone.getTimeZone("UTC"));
		session.setLocaleInfo(locale);
		ClientSession.serverRoot = server.getBaseUrl();
	}

	@Test
	public void fetchSessionMapReadsTheServersConfigurationMap() throws Exception {
		HashMap map = new FileUploader(ClientSession.getInstance()).fetchSessionMap();

		assertNotNull(map);
		assertEquals(server.getConfigMap(), map);
	}

	@Test(timeout = 30000)
	public void a503AnswerReachesCheckLoginSession() throws Exception {
		ClientSession.getInstance().setLastKey("h3-taken-over");
		server.endSession("h3-taken-over", true);
		final List<Object> reached = new CopyOnWriteArrayList<Object>();
		FileUploader uploader = new FileUploader(ClientSession.getInstance()) {
			public boolean checkLoginSession(Object data) {
				reached.add(data);
				return super.checkLoginSession(data);
			}
		};

		assertNull(uploader.fetchSessionMap());
		assertEquals(1, reached.size());
		assertTrue(((ANLoginSessionVO) reached.get(0)).isAlreadyLoggedIn());
		assertTrue(dialogs.all(), dialogs.all().contains(LoginMessages.ALREADY_LOGGED_IN));
	}

	@Test(timeout = 30000)
	public void splitFileKeepsEveryByteWhenTheBlockIsNoMultipleOf2MiB() throws Exception {
		byte[] data = new byte[5000003];
		File file = randomFile("upload.zip", data);
		FileUploader uploader = new FileUploader(ClientSession.getInstance());

		uploader.splitFile(file.getPath(), 3000001);

		assertEquals(3000001, new File(file.getPath() + "1").length());
		assertEquals(2000002, new File(file.getPath() + "2").length());
		assertArrayEquals(data, joined(file, 2));

		// blocks smaller than the 2 MiB read buffer
		uploader.splitFile(file.getPath(), 1500000);

		assertEquals(1500000, new File(file.getPath() + "3").length());
		assertEquals(500003, new File(file.getPath() + "4").length());
		assertArrayEquals(data, joined(file, 4));
	}

	/**
	 * The chunked upload: the worker (transfer.worker.FileUploader.uploadNew)
	 * stops at its first step, SettingsReader.getRuntime (the settings are
	 * hidden behind the cipher); these are its calls on FileUploader after it,
	 * in its order. A part lost on the way is reported missing and sent again.
	 */
	@Test(timeout = 60000)
	public void aPartLostOnTheWayIsSentAgainAndTheServerHoldsTheWholeFile() throws Exception {
		byte[] data = new byte[300000];
		File file = randomFile("drawing.zip", data);
		ClientSession session = ClientSession.getInstance();
		session.setFilterText(server.getBaseUrl());
		session.setConnected(true);
		FileUploader uploader = new FileUploader(session);
		session.setConfigMap(uploader.fetchSessionMap()); // as UploadApplet does at start

		uploader.splitFile(file.getPath(), 100000);
		server.failNext(500); // the first part is lost
		for (int part = 1; part <= 3; part++) { // uploadFileInChunks: each UploadTask's call
			uploader.uploadFile(file.getPath(), 0, part, false, 1, false, null, 3, new Vector(), new UploadModel(), false, false);
		}
		ArrayList missing = uploader.requestFileInfo(3, file.getPath(), "", session);
		assertEquals(1, missing.size());
		// uploadInChunks: the part's number from the entry's third character on
		int part = Integer.parseInt(missing.get(0).toString().substring(2));
		uploader.uploadFile(file.getPath(), 0, part, false, 1, false, null, 1, new Vector(), new UploadModel(), false, false);

		assertEquals(new ArrayList(), uploader.requestFileInfo(3, file.getPath(), "", session));
		assertArrayEquals(data, joined(new File(server.getStoreDir(), file.getName()), 3));
	}

	/** uploadFiles packs the rows, drops those whose files could not be packed and packs the rest again. */
	@Test
	public void packingAgainAfterAFileFailedWritesOneArchive() throws Exception {
		File plan = randomFile("plan.pdf", new byte[3000]);
		File empty = temp.newFile("empty.pdf");
		final String folder = temp.newFolder("cache").getPath() + File.separator;
		FileUploader uploader = new FileUploader(ClientSession.getInstance()) {
			public String getTempDir() {
				return folder;
			}
		};
		File archive = new File(folder + uploader.getSessionId());

		assertEquals(List.of(empty.getPath()), uploader.zipFiles(new ArrayList(List.of(plan.getPath(), empty.getPath())), new ArrayList()));
		long once = archive.length();
		assertEquals(List.of(), uploader.zipFiles(new ArrayList(List.of(plan.getPath())), new ArrayList()));
		// the second packing replaces the archive: the same plan, packed once
		assertEquals(once, archive.length());
	}

	/** A file of the data's length: the data are filled with random bytes and written to it. */
	private File randomFile(String name, byte[] data) throws Exception {
		new Random(data.length).nextBytes(data);
		File file = temp.newFile(name);
		Files.write(file.toPath(), data);
		return file;
	}

	private static byte[] joined(File file, int parts) throws Exception {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (int i = 1; i <= parts; i++) {
			all.write(Files.readAllBytes(new File(file.getPath() + i).toPath()));
		}
		return all.toByteArray();
	}

	/** splitFile2 and splitFileWithCarry give back exactly the bytes they were given, in parts of the size asked. */
	@Test
	public void theOtherSplitHelpersKeepEveryByte() throws Exception {
		byte[] data = new byte[5000];
		new Random(5).nextBytes(data);
		FileUploader uploader = new FileUploader(ClientSession.getInstance());
		for (String name : new String[] { "split2.zip", "carry.zip" }) {
			File file = temp.newFile(name);
			Files.write(file.toPath(), data);
			if (name.startsWith("split2")) {
				uploader.splitFile2(file.getPath(), 2048);
			} else {
				uploader.splitFileWithCarry(file.getPath(), 2048);
			}
			assertEquals(2048, new File(file.getPath() + "2").length());
			assertArrayEquals(data, joined(file, 3));
			assertTrue(!new File(file.getPath() + "4").exists());
		}
	}
}
