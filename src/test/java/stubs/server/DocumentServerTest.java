package stubs.server;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.worker.FileUploader;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadApplet;

import stubs.host.AppletHost;

/**
 * An upload through the client's own path (the worker transfer.worker.FileUploader
 * started as ActionHandler's submit starts it, upload.transfer.FileUploader, the
 * HTTP classes) to the server stand-in, with the applet started in the host
 * stand-in against it.
 */
public class DocumentServerTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private DocumentServer server;
	private AppletHost host;
	private UploadApplet applet;

	@Before
	public void startApplet() throws Exception {
		server = DocumentServer.start(0);
		applet = new UploadApplet();
		host = AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
	}

	@After
	public void stop() {
		host.getFrame().dispose();
		server.stop();
	}

	@Test(timeout = 120000)
	public void anUploadedFileIsStoredWithTheSameBytes() throws Exception {
		byte[] data = upload(-1);

		assertTrue("no file in " + Arrays.toString(server.getStoreDir().list()) + " holds the bytes sent", stored(data));
	}

	@Test(timeout = 120000)
	public void aPartCutOffIsSentAgainAndTheUploadCompletes() throws Exception {
		byte[] data = upload(70000);

		assertTrue("no file in " + Arrays.toString(server.getStoreDir().list()) + " holds the bytes sent", stored(data));
	}

	/** Uploads a file of 300 KB as the submit button does; cutOff >= 0: the first part breaks off after so many bytes. */
	private byte[] upload(long cutOff) throws Exception {
		byte[] data = new byte[300000];
		new Random(5).nextBytes(data);
		File file = temp.newFile("drawing.pdf");
		Files.write(file.toPath(), data);
		Vector<Object> row = new Vector<Object>();
		for (int i = 0; i < 15; i++) {
			row.add("");
		}
		row.set(0, "1");
		row.set(1, file.getPath());
		row.set(2, file.getName());
		row.set(11, file.getPath());
		Vector<Object> rows = new Vector<Object>();
		rows.add(row);
		server.cutOffNextPart(cutOff);

		FileUploader worker = new FileUploader(applet.getAppData(), rows, new UploadModel(), applet.getUploadPanel(), true,
				new UploadHelper());
		worker.getWorker().join();
		return data;
	}

	private boolean stored(byte[] data) throws Exception {
		for (File file : server.getStoreDir().listFiles()) {
			if (file.isFile() && Arrays.equals(data, Files.readAllBytes(file.toPath()))) {
				return true;
			}
		}
		return false;
	}
}
