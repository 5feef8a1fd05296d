package stubs.scratch;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.Vector;

import org.junit.Test;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.client.transfer.util.SettingsReader;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

public class ScratchH5Test {
	@Test
	public void run() throws Exception {
		DocumentServer server = DocumentServer.start(0);
		UploadApplet applet = new UploadApplet();
		AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
		byte[] data = new byte[300000];
		new Random(5).nextBytes(data);
		File file = File.createTempFile("drawing", ".pdf");
		Files.write(file.toPath(), data);
		Vector<Object> row = new Vector<Object>();
		for (int i = 0; i < 15; i++) row.add("");
		row.set(0, "1"); row.set(1, file.getPath()); row.set(2, file.getName()); row.set(11, file.getPath());
		Vector<Object> rows = new Vector<Object>();
		rows.add(row);
		FileUploader up = new FileUploader(applet, applet.getAppData(), new UploadHelper());
		up.setView(applet.getUploadPanel());
		try {
			applet.getAppData().setConnected(true); up.splitFile(file.getPath(), 100000);
			for (int i = 1; i <= 3; i++) up.uploadFile(file.getPath(), 0, i, false, 1, false, null, 3, rows, new UploadModel(), false, false);
			System.out.println("H5 STORE1 " + java.util.Arrays.toString(server.getStoreDir().list()));
			System.out.println("H5 MISSING " + up.requestFileInfo(3, file.getPath(), "p", applet.getAppData()));
			com.fennorio.client.upload.model.UploadRequest req = new com.fennorio.client.upload.model.UploadRequest();
			req.setOwnerName(file.getPath()); req.setFolderName("ts"); req.setSummary(""); req.setQueue(new java.util.ArrayList()); req.setFileList(new java.util.ArrayList()); req.setResults(new java.util.ArrayList()); req.setHeaders(new java.util.HashMap());
			System.out.println("H5 MERGE " + up.uploadDocuments(req, 3, rows, applet.getAppData(), "path", "folder", new UploadModel(), 0L, 3, true));
		} catch (Throwable t) { t.printStackTrace(System.out); }
		System.out.println("H5 STORE " + java.util.Arrays.toString(server.getStoreDir().list()));
	}
}
