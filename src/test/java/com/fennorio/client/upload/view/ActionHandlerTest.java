package com.fennorio.client.upload.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * The upload page's actions (ActionHandler), run from the applet in the host
 * stand-in against the server stand-in: adding and removing files, "next"
 * (the attribute grid, prefilled from the revisions the server holds) and
 * "submit".
 */
public class ActionHandlerTest {

	DocumentServer server;
	AppletHost host;
	UploadFilePanel panel;
	DialogWatcher dialogs;
	File dir;

	@Before
	public void openPage() throws Exception {
		server = DocumentServer.start(0);
		dir = Files.createTempDirectory("upload-files").toFile();
		dialogs = new DialogWatcher();
		host = AppletHost.launch(new UploadApplet(), new URL(server.getBaseUrl()), AppletHost.loadParameters());
		panel = ((UploadApplet) host.getApplet()).uploadPanel;
	}

	@After
	public void closePage() {
		dialogs.stop();
		host.close();
		server.stop();
	}

	File file(String name, int size) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), new byte[size]);
		return f;
	}

	static void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
