package stubs.scratch;

import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.net.HttpResponse;

import stubs.server.DocumentServer;

public class ScratchWireH5Test {
	DocumentServer server;
	HttpResponse client = new HttpResponse();

	Object call(HttpRequest r) throws Exception {
		int s;
		try { s = client.execute(r); } catch (Exception e) { System.out.println("H5 IOEX " + e); return null; }
		Object o = s == 200 ? new ObjectInputStream(r.getResponseStream()).readObject() : null;
		System.out.println("H5 status " + s + " " + o);
		return o;
	}

	void part(File whole, int i, long offset, boolean overwrite) throws Exception {
		SessionHandle h = new SessionHandle(server.getBaseUrl() + "x");
		String[] v = { "key1", "src", "en_GB", "err", "1000", "106", whole.getName() + i, whole.getName(), "q", "" + i, "" + offset, "false", "", "" + whole.length(), "1000", "raw", "1", "" + overwrite, "1000", "false" };
		for (String s : v) h.addPart("", s);
		h.addFile("", new File(whole.getPath() + i), overwrite ? offset : 0, true);
		call(h);
	}

	@Test
	public void run() throws Exception {
		server = DocumentServer.start(0);
		client.setValue("key1");
		byte[] data = new byte[300000];
		new Random(5).nextBytes(data);
		File file = File.createTempFile("drawing", ".zip");
		Files.write(file.toPath(), data);
		for (int i = 1; i <= 3; i++) Files.write(new File(file.getPath() + i).toPath(), Arrays.copyOfRange(data, (i - 1) * 100000, i * 100000));
		server.cutOffNextPart(30000);
		part(file, 1, 0, false);
		part(file, 2, 0, false);
		part(file, 3, 0, false);
		HttpRequest q = new HttpRequest(server.getBaseUrl() + "y");
		for (String s : new String[] { "key1", "p", "109", file.getName(), "300000", "3", "1000" }) q.addParameter("", s);
		call(q);
		q = new HttpRequest(server.getBaseUrl() + "y");
		for (String s : new String[] { "key1", "sid", "108", file.getName() + 1 }) q.addParameter("", s);
		Long got = (Long) call(q);
		part(file, 1, got, true);
		q = new HttpRequest(server.getBaseUrl() + "y");
		for (String s : new String[] { "key1", "p", "109", file.getName(), "300000", "3", "1000" }) q.addParameter("", s);
		call(q);
		SessionHandle h = new SessionHandle(server.getBaseUrl() + "z");
		for (String s : new String[] { "key1", "src", "en", "err", "1000", "path", "107", "folder", "false", "ts", "q", "p", "2", "raw", "1000", "en_GB", "UTC", "1000", "300000", "1" }) h.addPart("", s);
		call(h);
		System.out.println("H5 STORE " + Arrays.toString(server.getStoreDir().list()) + " equal=" + Arrays.equals(data, Files.readAllBytes(new File(server.getStoreDir(), file.getName()).toPath())));
		q = new HttpRequest(server.getBaseUrl() + "y");
		for (String s : new String[] { "key1", "raw", "66", file.getName() }) q.addParameter("", s);
		call(q);
		// batch: 63 with file, cut-off, 66, resend from offset
		File doc = File.createTempFile("batch", ".zip");
		Files.write(doc.toPath(), data);
		for (int round = 0; round < 2; round++) {
			if (round == 0) server.cutOffNextPart(123456);
			long off = 0;
			if (round == 1) {
				q = new HttpRequest(server.getBaseUrl() + "y");
				for (String s : new String[] { "key1", "raw", "66", "upl-7" }) q.addParameter("", s);
				off = (Long) call(q);
			}
			h = new SessionHandle(server.getBaseUrl() + "z");
			for (String s : new String[] { "key1", "src", "63", "x" }) h.addPart("", s);
			h.addFile("", doc, off, true);
			h.addPart("", "upl-7");
			h.addPart("", "" + doc.length());
			call(h);
		}
		System.out.println("H5 STORE " + Arrays.toString(server.getStoreDir().list()) + " equal=" + Arrays.equals(data, Files.readAllBytes(new File(server.getStoreDir(), doc.getName()).toPath())));
		server.endSession("key1", true);
		call(q);
	}
}
