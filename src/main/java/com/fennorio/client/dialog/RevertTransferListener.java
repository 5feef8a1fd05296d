/*
 * Moves selected entries between the two lists of an UploadListPanel for the row selected in the
 * session's table. One command moves entries from rowList, which is backed by model and the row's
 * listCache list, into fileModel and the row's fileCache list. The other command moves them back
 * the other way. Each model is kept parallel to its cached list of Integer keys, holding each
 * key's progress-map value. With nothing selected, an information message is shown instead.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.upload.messages.UploadMessages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Transfer button controller.
 *
 */
class RevertTransferListener extends ComponentWrapper
		implements ActionListener {
	private Logger log = Logger.getLogger(this.getClass());

	private UploadListPanel getPanel() {
		return (UploadListPanel) getComponent();
	}

	RevertTransferListener(UploadListPanel panel) {
		super(panel);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.log.debug(unnamed.a.a(""));
		if (evt.getActionCommand().equalsIgnoreCase(
				Messages.localize(unnamed.a.a("")))) {
		
			if (getPanel().rowList.getSelectedIndex() >= 0) {
				int[] ind = getPanel().rowList.getSelectedIndices();

				HashMap map = getPanel().session.getProgressMap();
				String row = new Integer(getPanel().session.getTable().getSelectedRow()).toString();

				// Both lists are looked up by the row key, so they must already be cached for this
				// row.
				ArrayList fileList = (ArrayList) getPanel().fileCache.get(row);
				ArrayList rowList = (ArrayList) getPanel().listCache.get(row);

				for (int j = 0; j < ind.length; j++) {
					// Each selected index reads the key at that position, relying on the model and
					// the cached list having the same order.
					Integer value = (Integer) rowList.get(ind[j]);
					getPanel().fileModel.addElement(map.get(value));
					fileList.add(value);
				}

				// getSelectedIndices is ascending, and each removal shifts later entries down by
				// one. For selections [1, 3], index 1 is removed first, then 3 - 1 = 2.
				int column = 0;
				for (int j = 0; j < ind.length; j++) {
					int ni = ind[j];
					getPanel().model.removeElementAt(ni - column);
					rowList.remove(ni - column);
					column++;
				}
			} else {
				// Message type 1 is JOptionPane.INFORMATION_MESSAGE.
				JOptionPane.showMessageDialog(getPanel(),
						UploadMessages.message, AppConstants.title, 1);
			}
		} else if (evt.getActionCommand().equalsIgnoreCase(
				Messages.localize(unnamed.a.a("")))) {
		
			if (getPanel().pendingList.getSelectedIndex() >= 0) {
				int[] ind = getPanel().pendingList.getSelectedIndices();

				HashMap map = getPanel().session.getProgressMap();
				String row = new Integer(getPanel().session.getTable().getSelectedRow()).toString();

				ArrayList fileList = (ArrayList) getPanel().fileCache.get(row);
				ArrayList rowList = (ArrayList) getPanel().listCache.get(row);

				for (int j = 0; j < ind.length; j++) {
					// The reverse direction reads keys from fileList at the indices selected in
					// pendingList, so those two must stay aligned.
					Integer value = (Integer) fileList.get(ind[j]);
					getPanel().model.addElement(map.get(value));
					rowList.add(value);
				}

				int column = 0;
				for (int j = 0; j < ind.length; j++) {
					int ni = ind[j];
					getPanel().fileModel.removeElementAt(ni - column);
					fileList.remove(ni - column);
					column++;
				}
			} else {
				JOptionPane.showMessageDialog(getPanel(),
						UploadMessages.message, AppConstants.title, 1);
			}
		}
		this.log.debug(unnamed.a.a(""));
	}
}
