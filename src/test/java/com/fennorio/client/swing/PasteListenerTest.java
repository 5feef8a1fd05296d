package com.fennorio.client.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.client.upload.view.UploadFilePanel;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * Ctrl+V on the applet's page: the files on the clipboard become rows of the
 * document table, through the key listener the applet installs.
 */
public class PasteListenerTest {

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
	public void stopApplet() {
		host.getFrame().dispose();
		server.stop();
	}

	@Test
	public void ctrlVAddsTheClipboardFilesToTheDocumentTable() throws Exception {
		File dir = Files.createTempDirectory("paste-h9").toFile();
		final File a = new File(dir, "a-h9.txt");
		final File b = new File(dir, "b-h9.txt");
		Files.write(a.toPath(), "a".getBytes("UTF-8"));
		Files.write(b.toPath(), "bb".getBytes("UTF-8"));
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return Arrays.asList(a, b);
			}
		}, null);

		final UploadFilePanel panel = applet.getUploadPanel();
		final Component target = panel.tabbedPane.getComponentAt(0); // the documents tab
		final PasteListener paste = find(target);
		assertNotNull(paste);
		// the choice dialog for names without a folder part (with the hidden separator every name is one):
		// any of its buttons keeps all files
		Thread answer = new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 100; i++) {
						Thread.sleep(100);
						for (Window w : Window.getWindows()) {
							if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
								final JButton button = firstButton((Container) w, w);
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										button.doClick();
									}
								});
								return;
							}
						}
					}
				} catch (InterruptedException e) {
				}
			}
		};
		answer.setDaemon(true);
		answer.start();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				paste.keyPressed(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
						KeyEvent.CTRL_MASK, KeyEvent.VK_V, 'v'));
			}
		});

		assertEquals(2, panel.attributeTableModel.getRowCount());
	}

	/** The first button of the dialog that the dialog itself listens to. */
	private static JButton firstButton(Container container, Window dialog) {
		for (Component c : container.getComponents()) {
			if (c instanceof JButton && Arrays.asList(((JButton) c).getActionListeners()).contains(dialog)) {
				return (JButton) c;
			}
			if (c instanceof Container) {
				JButton found = firstButton((Container) c, dialog);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static PasteListener find(Component c) {
		for (KeyListener l : c.getKeyListeners()) {
			if (l instanceof PasteListener) {
				return (PasteListener) l;
			}
		}
		return null;
	}
}
