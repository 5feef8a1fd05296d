/*
 * Handles mouse events on a clickable label that saves a document to a local file. Hovering shows
 * a hand cursor and leaving clears it. A click proceeds only when the session column count is 2,
 * or is 1 and UploadHelper.alwaysAllow(true) holds. It then opens a save dialog, confirms any
 * overwrite, calls DocumentTransferClient.downloadAndStamp and runs a command on the saved file
 * through UploadHelper.runCommand. When the column count is 1, it also drives the static
 * ProgressTracker counters and the progress panel, resetting them in finally.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.swing.ProgressPanel;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.exception.ClientException;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.filetransfer.DocumentTransferClient;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class SaveLinkListener extends ComponentWrapper implements MouseListener {
	/**
	 * The label whose cursor changes on hover; set once in the constructor.
	 */
	private JLabel cursorTarget;
	private ClientSession session;
	UploadHelper uploadService;
	private Logger logger;
	private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		// A null cursor makes the label fall back to its parent's cursor.
		cursorTarget.setCursor(null);
	}

	public void mouseClicked(MouseEvent e) {
		this.logger.debug(StringDecoder.decode(""));
		// The same permission test is repeated after the dialog and before each download. If it
		// fails at any of those points, nothing is written.
		if (this.session.getColumnCount() == 2 || (this.session.getColumnCount() == 1 && UploadHelper.alwaysAllow(true))) {
			try {
				final JFileChooser jfc = new JFileChooser();
				// With no header text, the chooser opens in its default directory.
				if (this.session.getHeaderText() != null) {
					File currentlySelectedFolder = new File(this.session.getHeaderText());
					jfc.setCurrentDirectory(currentlySelectedFolder);
				}
				jfc.setSelectedFile(new File(StringDecoder.decode("")));
				int iValue = jfc.showSaveDialog(this.session.getMainFrame());
				if (iValue == JFileChooser.APPROVE_OPTION) {
					if (this.session.getColumnCount() == 2 || (this.session.getColumnCount() == 1 && UploadHelper.alwaysAllow(true))) {
						File selectedFile = jfc.getSelectedFile();
						String inputFile = selectedFile.toString();
						DocumentTransferClient dtc = new DocumentTransferClient(this.session, this.uploadService);
						// Takes the text after the last decoded separator. If the separator is
						// absent, -1 + 1 gives 0 and the whole path is kept. Math.min caps the
						// start at the length, so a trailing separator yields an empty name: a
						// separator at index length-1 gives start index length.
						String fileName = inputFile.substring(Math.min(inputFile.lastIndexOf(StringDecoder.decode("")) + 1, inputFile.length()));
						if (this.session.getColumnCount() == 1) {
							// The progress bar runs from 0 to 100 while the overall total is set
							// to 10000. Both are static fields shared with other users of
							// ProgressTracker.
							ProgressTracker.overallDone = 0;
							ProgressTracker.overallProgressBar.setMaximum(100);
							ProgressTracker.overallProgressBar.setMinimum(0);
							ProgressTracker.overallProgressBar.setStringPainted(true);
							ProgressTracker.overallTotal = 10000;
							ProgressPanel.setStatusVisible(true);
						}

						if (selectedFile.exists()) {
							// An unwritable file produces an error dialog and an IOException. The
							// generic catch only logs that exception, the closing command is
							// skipped, and finally still resets the progress state.
							if (!selectedFile.canWrite()) {
								JOptionPane.showMessageDialog(null, selectedFile.getName() + StringDecoder.decode(""),
										StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
								throw new IOException(StringDecoder.decode("")
										+ selectedFile.getName());
							}
							int iOverwrite = JOptionPane.showConfirmDialog(null, selectedFile.getPath() + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")),
									StringDecoder.decode(""), JOptionPane.YES_NO_OPTION);
							// 0 is JOptionPane.YES_OPTION. Any other answer, including closing the
							// dialog, throws an IOException that is only logged.
							if(iOverwrite == 0) {
								if (this.session.getColumnCount()==2 || (this.session.getColumnCount() == 1 && UploadHelper.alwaysAllow(true))){
									dtc.downloadAndStamp(fileName, inputFile, session, this.session.getRawText(), null, StringDecoder.decode(""));
									JOptionPane.showMessageDialog(null, selectedFile.getPath() + Messages.localize(StringDecoder.decode("")), StringDecoder.decode(""), JOptionPane.INFORMATION_MESSAGE);
									
								}
							} else  throw new IOException(StringDecoder.decode(""));
						} else {
							if (this.session.getColumnCount()==2 || (this.session.getColumnCount() == 1 && UploadHelper.alwaysAllow(true))) {
								dtc.downloadAndStamp(fileName, inputFile, session, this.session.getRawText(), null, StringDecoder.decode(""));
								JOptionPane.showMessageDialog(null, selectedFile.getPath() + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")), StringDecoder.decode(""), JOptionPane.INFORMATION_MESSAGE);
								
							}
						}
						// Reached only if no exception was thrown above, so a refused overwrite or
						// an unwritable file skips this command.
						UploadHelper uh = new UploadHelper();
						String command = StringDecoder.decode("");
						uh.runCommand(command, inputFile);
					}
				}
			} catch (ClientStateException | ClientException te) {
				this.logger.error(StringDecoder.decode("") + te.getMessage());
				EventBus.publish(UploadEvents.GENERAL_ERROR, this.session.getMainFrame());
			} catch (Exception e2) {
				this.logger.error(StringDecoder.decode("") + e2.getMessage());
			} finally {
				// The reset is limited to column count 1, matching the setup done earlier for that
				// case.
				if (this.session.getColumnCount() == 1) {
					ProgressTracker.overallProgressBar.setStringPainted(false);
					ProgressTracker.overallProgressBar.setValue(0);
					ProgressTracker.overallTotal = 0;
					ProgressTracker.overallDone = 0;
					ProgressPanel.setStatusVisible(false);
				}
			}
		} else {
			this.logger.debug(StringDecoder.decode(""));
			return;
		}
		this.logger.debug(StringDecoder.decode(""));
	}

	/**
	 * The logger is assigned first because the next statement uses it.
	 */
	public SaveLinkListener(JLabel clickTarget, ClientSession session, UploadHelper uploadService) {
		this.logger = Logger.getLogger(this.getClass());
		this.logger.debug(StringDecoder.decode(""));
		this.session = session;
		cursorTarget = clickTarget;
		this.uploadService = uploadService;
		this.logger.debug(StringDecoder.decode(""));
	}

	public void mouseEntered(MouseEvent e) {
		cursorTarget.setCursor(handCursor);
	}
}
