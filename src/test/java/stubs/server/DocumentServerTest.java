package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.UploadTask;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.client.upload.view.UploadApplet;

import stubs.host.AppletHost;

/**
 * A file uploaded in parts to the server stand-in through the client's own
 * classes, joined as the worker (transfer.worker.FileUploader.uploadNew) joins
 * them: FileUploader.splitFile, one upload.UploadTask thread per part
 * (FileUploader.uploadFile, action 106, multipart through the HTTP classes),
 * FileUploader.requestFileInfo (action 109, the parts still missing) and the
 * missing parts sent again. The applet runs in the host stand-in against the
 * server stand-in. (The worker itself cannot be started yet: its first step,
 * SettingsReader.getRuntime, throws; see the report of issue 5.)
 */
public class DocumentServerTest {
	private static final int PARTS = 3;

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private DocumentServer server;
	private AppletHost host;
	private ClientSession session;

	@Before
	public void startApplet() throws Exception {
		server = DocumentServer.start(0);
		host = AppletHost.launch(new UploadApplet(), new URL(server.getBaseUrl()), AppletHost.loadParameters());
		session = ((UploadApplet) host.getApplet()).getAppData();
		session.setConnected(true); // as the worker does before it uploads
	}

	@After
	public void stop() {
		host.getFrame().dispose();
		server.stop();
	}

	@Test(timeout = 60000)
	public void aFileUploadedInPartsIsStoredWithTheSameBytes() throws Exception {
		byte[] data = data();
		File file = temp.newFile("drawing.zip");
		Files.write(file.toPath(), data);
		FileUploader uploader = new FileUploader(session);
		uploader.splitFile(file.getPath(), data.length / PARTS);

		sendParts(file, "1", "2", "3");

		assertEquals(new ArrayList<Object>(), uploader.requestFileInfo(PARTS, file.getPath(), "", session));
		assertArrayEquals(data, stored(file.getName()));
	}

	@Test(timeout = 60000)
	public void aPartCutOffIsReportedMissingAndSentAgain() throws Exception {
		byte[] data = data();
		File file = temp.newFile("model.zip");
		Files.write(file.toPath(), data);
		FileUploader uploader = new FileUploader(session);
		uploader.splitFile(file.getPath(), data.length / PARTS);
		server.cutOffNextPart(40000);
		sendParts(file, "2");
		sendParts(file, "1", "3");

		ArrayList<?> missing = uploader.requestFileInfo(PARTS, file.getPath(), "", session);

		assertEquals(1, missing.size());
		assertEquals(40000, new File(server.getStoreDir(), file.getName() + "2").length());
		// the worker's uploadInChunks: the number of each missing part from its third character on
		String entry = missing.get(0).toString();
		sendParts(file, entry.substring(2));
		assertEquals(new ArrayList<Object>(), uploader.requestFileInfo(PARTS, file.getPath(), "", session));
		assertArrayEquals(data, stored(file.getName()));
	}

	private static byte[] data() {
		byte[] data = new byte[300000];
		new Random(5).nextBytes(data);
		return data;
	}

	/** As the worker's uploadFileInChunks: one UploadTask thread per group of part numbers, then waits for all. */
	private void sendParts(File file, String... parts) throws InterruptedException {
		List<Thread> threads = new ArrayList<Thread>();
		for (String part : parts) {
			Thread t = new Thread(new UploadTask(file.getPath(), part, false, 1, false, null, PARTS, new Vector(),
					new UploadModel(), false, false));
			t.start();
			threads.add(t);
		}
		for (Thread t : threads) {
			t.join();
		}
	}

	/** The bytes the stand-in holds of the file: its parts, in order. */
	private byte[] stored(String name) throws Exception {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (int i = 1; i <= PARTS; i++) {
			all.write(Files.readAllBytes(new File(server.getStoreDir(), name + i).toPath()));
		}
		return all.toByteArray();
	}
}
