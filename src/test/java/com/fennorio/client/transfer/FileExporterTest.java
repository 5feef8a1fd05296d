package com.fennorio.client.transfer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.view.DialogWatcher;

/**
 * Export of the selected documents to a local folder: the save chooser opens at the last
 * directory, then each selected row's local copy is copied there; rows with no local copy are
 * listed in the result dialog.
 */
public class FileExporterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	@Rule
	public DialogWatcher dialogs = new DialogWatcher();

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
		dialogs.choose(new File(tmp.getRoot(), "export.pdf"));

		FileExporter.exportFiles(session);

		String shown = dialogs.all();
		assertTrue(shown, shown.contains("JFileChooser: " + tmp.getRoot().getPath()));
		// the two selected rows, not the third; the local path the helper builds from the hidden
		// path literals is "", so neither has a local copy
		assertTrue(shown, shown.contains("UploadResultDialog:") && shown.contains("doc0.pdf") && shown.contains("doc1.pdf"));
		assertFalse(shown, shown.contains("doc2.pdf"));
		assertTrue(tmp.getRoot().list().length == 0);
	}
}
