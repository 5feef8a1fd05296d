package com.fennorio.client.distribute.dialog;

import static org.junit.Assert.assertNotNull;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.client.upload.view.UploadFilePanel;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

public class DistributionPanelTest {

	private DocumentServer server;
	private AppletHost host;
	private UploadFilePanel panel;

	@Before
	public void openPage() throws Exception {
		server = DocumentServer.start(0);
		UploadApplet applet = new UploadApplet();
		host = AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
		panel = applet.getUploadPanel();
		final File f = File.createTempFile("dist-doc", ".txt");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[1500]);
		out.close();
		SwingUtilities.invokeAndWait(() -> panel.addFile(f));
		SwingUtilities.invokeLater(() -> { try { panel.fillTables(new java.util.HashMap()); } catch (Exception e) { e.printStackTrace(); } });
		for (int i = 0; i < 100 && panel.getDisplayPanel() == null; i++) {
			Thread.sleep(200);
			dismissOptionPanes();
		}
	}

	private void dismissOptionPanes() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof javax.swing.JDialog && w.isShowing()) {
					System.out.println("DIALOG " + w.getClass().getName() + " " + ((Dialog) w).getTitle());
					if (((javax.swing.JDialog) w).getContentPane().getComponentCount() > 0
							&& ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane p = (JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
						System.out.println("  message " + p.getMessage());
						w.dispose();
					}
				}
			}
		});
	}

	@After
	public void close() {
		if (host != null) {
			host.getFrame().dispose();
		}
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void explore() throws Exception {
		assertNotNull(panel.getDisplayPanel());
		System.out.println("ROWS " + panel.getDisplayPanel().getTable().getTableModel().getDataVector());
	}
}
