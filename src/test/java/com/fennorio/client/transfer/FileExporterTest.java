package com.fennorio.client.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.view.UploadResultDialog;

/**
 * Export of the selected documents to a local folder: the save chooser opens at the last
 * directory, then each selected row's local copy is copied there; rows with no local copy are
 * listed in the result dialog.
 */
public class FileExporterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void selectedDocumentsWithoutALocalCopyAreReported() throws Exception {
		ClientSession session = ClientSession.getInstance();
		JTable table = new JTable(3, 1);
		table.setRowSelectionInterval(0, 1);
		session.setDataTable(table);
		HashMap rows = new HashMap();
		for (int i = 0; i < 3; i++) {
			HashMap row = new HashMap();
			// the row keys are hidden literals (""): one value answers them all
			row.put("", "doc" + i + ".pdf");
			rows.put(String.valueOf(i), row);
		}
		session.setPreferences(rows);
		session.setLastDirectory(tmp.getRoot().getPath());

		final List<String> reported = new ArrayList<String>();
		final File[] chooserDir = new File[1];
		Thread watcher = new Thread() {
			public void run() {
				try {
					answerDialogs(reported, chooserDir);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		watcher.start();
		FileExporter.exportFiles(session);
		watcher.join(10000);

		assertEquals(tmp.getRoot().getCanonicalFile(), chooserDir[0].getCanonicalFile());
		// the two selected rows, not the third; the local path the helper builds from the hidden
		// path literals is "", so neither has a local copy
		assertEquals(Arrays.asList("doc0.pdf", "doc1.pdf"), sorted(reported));
		assertTrue(tmp.getRoot().list().length == 0);
	}

	private static List<String> sorted(List<String> names) {
		List<String> copy = new ArrayList<String>(names);
		java.util.Collections.sort(copy);
		return copy;
	}

	private static void answerDialogs(List<String> reported, File[] chooserDir) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (!(window instanceof JDialog) || !window.isShowing()) {
					continue;
				}
				final JDialog dialog = (JDialog) window;
				final JFileChooser chooser = find(dialog, JFileChooser.class);
				if (chooser != null) {
					chooserDir[0] = chooser.getCurrentDirectory();
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							chooser.approveSelection();
						}
					});
				} else if (dialog instanceof UploadResultDialog) {
					JTable table = find(dialog, JTable.class);
					for (int row = 0; row < table.getRowCount(); row++) {
						reported.add(String.valueOf(table.getValueAt(row, table.getColumnCount() - 1)));
					}
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							dialog.dispose();
						}
					});
					return;
				}
			}
			Thread.sleep(50);
		}
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
