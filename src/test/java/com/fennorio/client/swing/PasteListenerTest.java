package com.fennorio.client.swing;

import static com.fennorio.client.upload.view.PageSteps.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

import com.fennorio.client.upload.view.DialogWatcher;
import com.fennorio.client.upload.view.PageSteps;
import com.fennorio.client.upload.view.UploadFilePanel;

/**
 * Ctrl+V on the applet's page: the files on the clipboard go to the document
 * table's add step, through the key listener the applet installs.
 */
public class PasteListenerTest {

	@Rule
	public PageSteps page = new PageSteps();
	// answers the dialogs on the way: the choice for names without a folder part (with the hidden
	// separator every name is one; any of its buttons keeps all files)
	@Rule
	public DialogWatcher dialogs = new DialogWatcher();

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

		final UploadFilePanel panel = page.panel;
		final Component target = panel.tabbedPane.getComponentAt(0); // the documents tab
		final PasteListener paste = (PasteListener) Arrays.stream(target.getKeyListeners())
				.filter(l -> l instanceof PasteListener).findFirst().orElse(null);
		assertNotNull(paste);
		onEdt(() -> {
			paste.keyPressed(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
					KeyEvent.CTRL_MASK, KeyEvent.VK_V, 'v'));
			return null;
		});

		// the pasted files went through the page's add step and became rows
		assertEquals(2, panel.attributeTableModel.getRowCount());
		assertEquals(a.getPath(), panel.attributeTableModel.getValueAt(0, 1));
		assertEquals(b.getPath(), panel.attributeTableModel.getValueAt(1, 1));
	}
}
