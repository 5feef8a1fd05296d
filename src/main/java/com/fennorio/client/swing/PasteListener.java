/*
 * Uploads files that the user pastes from the system clipboard, either through Ctrl+V on a
 * component or through an action command. Both paths go on only when
 * UploadHelper.alwaysAllow(false) is true and the clipboard holds a Java file list. They then
 * extract the files, pick which to upload from the view's completed flag and selected tab, and
 * pass them to UploadHelper.uploadFiles. A second action command hands the session and helper to
 * pasteFromClipboard instead. The view is read on every paste, so it must be set first.
 */
package com.fennorio.client.swing;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class PasteListener implements KeyListener, ActionListener {
	UploadHelper helper;
	ClientSession context;
	UploadFilePanel view;

	private static Logger logger = Logger.getLogger(PasteListener.class);

	public PasteListener(UploadFilePanel uploadPanel, ClientSession context,
			UploadHelper helper) {
		view = uploadPanel;
		this.context = context;
		this.helper = helper;
	}

	public void setView(UploadFilePanel view) {
		this.view = view;
	}

	/**
	 * This constructor leaves the view unset; call setView before any paste event arrives.
	 */
	public PasteListener(ClientSession context, UploadHelper helper) {
		this.context = context;
		this.helper = helper;
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
			
	}

	@Override
	public void keyTyped(KeyEvent arg0) {
				
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Ctrl+V pastes files from the clipboard
		if (e.getKeyCode() == KeyEvent.VK_V && e.getModifiers() == 2) {
			if (UploadHelper.alwaysAllow(false)) {
				Transferable contents = Toolkit.getDefaultToolkit()
						.getSystemClipboard().getContents(this);
				if (contents
						.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					File[] uploadFiles = new File[0];
					File[] selectedFiles = new UploadHelper()
							.extractClipboardFiles(contents);
					// On a completed view, tab 0 keeps only what filterNamed returns, while any
					// other tab uploads the whole selection at once and leaves uploadFiles empty
					// so the later call is skipped.
					if (view.completed) {
						if (view.tabbedPane.getSelectedIndex() == 0) {
							uploadFiles = view.getActionListener()
									.filterNamed(selectedFiles);
						} else {
							new UploadHelper().uploadFiles(view, selectedFiles);
						}
					}
					else {
						uploadFiles = view.getActionListener().filterByName(
								selectedFiles);
					}
					// A completed view with nothing left after filtering uploads nothing; an
					// incomplete view always calls uploadFiles, even with an empty array.
					if (!view.completed || uploadFiles.length > 0) {
						new UploadHelper().uploadFiles(view, uploadFiles);
					}
				}
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
				logger.debug(StringDecoder.decode(""));
		if (UploadHelper.alwaysAllow(false)) {
			if (e.getActionCommand().equals(StringDecoder.decode(""))) {
				logger.debug(StringDecoder.decode(""));
				Transferable contents = Toolkit.getDefaultToolkit()
						.getSystemClipboard().getContents(this);
				if (contents
						.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					File[] uploadFiles = new File[0];
					File[] selectedFiles = new UploadHelper()
							.extractClipboardFiles(contents);
					if (view.completed) {
						if (view.tabbedPane.getSelectedIndex() == 0) {
							uploadFiles = view.getActionListener()
									.filterNamed(selectedFiles);
						} else {
							new UploadHelper().uploadFiles(view,
									selectedFiles);
						}
					}
					else {
						// Unlike keyPressed, an incomplete view whose folder name equals the
						// decoded string skips filterByName and uploads every pasted file.
						if (!view.getFolderName().equals(StringDecoder.decode("")))
							uploadFiles = view.getActionListener().filterByName(
									selectedFiles);
						else {
							uploadFiles = selectedFiles;
						}
					}
					if (!view.completed || uploadFiles.length > 0) {
						new UploadHelper().uploadFiles(view, uploadFiles);
					}
				}
			} else if (e.getActionCommand().equals(StringDecoder.decode(""))) {
				// The other recognised command leaves clipboard handling to
				// UploadHelper.pasteFromClipboard and does not touch the view.
				new UploadHelper().pasteFromClipboard(context, helper);
			}		
		}
		logger.debug(StringDecoder.decode(""));
	}

}
