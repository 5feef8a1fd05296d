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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.client.upload.view.UploadFilePanel;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * Ctrl+V on the applet's page: the files on the clipboard go to the document
 * table's add step, through the key listener the applet installs.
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
	public void ctrlVHandsTheClipboardFilesToTheDocumentTable() throws Exception {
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
		// answer the dialogs on the way: the choice for names without a folder part (with the hidden
		// separator every name is one; any of its buttons keeps all files)
		final List<Object> listed = new ArrayList<Object>();
		final boolean[] done = new boolean[1];
		Thread answer = new Thread() {
			public void run() {
				try {
					while (!done[0]) {
						Thread.sleep(100);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								for (Window w : Window.getWindows()) {
									if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
										JButton button = answerOf((Container) w, w, listed);
										if (button != null) {
											button.doClick();
										} else {
											w.dispose();
										}
									}
								}
							}
						});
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

		done[0] = true;
		// the pasted files went through the page's add step and became rows
		assertEquals(2, panel.attributeTableModel.getRowCount());
		assertEquals(a.getPath(), panel.attributeTableModel.getValueAt(0, 1));
		assertEquals(b.getPath(), panel.attributeTableModel.getValueAt(1, 1));
	}

	/** Notes the table cells of the dialog; returns its first button that the dialog listens to. */
	private static JButton answerOf(Container container, Window dialog, List<Object> cells) {
		JButton answer = null;
		for (Component c : container.getComponents()) {
			if (c instanceof JTable) {
				JTable table = (JTable) c;
				for (int r = 0; r < table.getRowCount(); r++) {
					for (int col = 0; col < table.getColumnCount(); col++) {
						cells.add(table.getValueAt(r, col));
					}
				}
			}
			if (answer == null && c instanceof JButton
					&& Arrays.asList(((JButton) c).getActionListeners()).contains(dialog)) {
				answer = (JButton) c;
			}
			if (c instanceof Container) {
				JButton found = answerOf((Container) c, dialog, cells);
				answer = answer != null ? answer : found;
			}
		}
		return answer;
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
