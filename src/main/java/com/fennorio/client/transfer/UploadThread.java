/*
 * Thread that asks the server for the result of an upload identified by fileId, retrying up to a
 * configured number of times. Once the status is 2 or 3 it may apply the uploaded files and build
 * an upload summary dialog, then stops; a ClientStateException instead publishes an upload-status
 * event on the EventBus.
 */
package com.fennorio.client.transfer;

import com.fennorio.client.filetransfer.DocumentTransferClient;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.worker.FileUploader;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.view.UploadSummaryDialog;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class UploadThread extends Thread {
	private String fileId;
	UploadHelper listener;
	private String userName;
	private static Logger log = Logger.getLogger(UploadThread.class);
	private String requestToken;
	private HashMap metadata;
	private String folderId;
	private String parentFolderId;
	private String ownerId;
	private String fileName;
	public UploadThread(String fileId, UploadHelper listener) {
		this.fileId = fileId;
		this.listener = listener;
	}
	/**
	 * Parameters land under other field names: layoutName in parentFolderId, parentName in
	 * folderId, requestToken in userName and extensionType in requestToken; the two-argument
	 * constructor leaves all of them null.
	 */
	public UploadThread(String fileId, UploadHelper listener, String layoutName,
			String ownerId, HashMap objectData, String parentName,
			String requestToken, String targetName, String extensionType) {
		this.fileId = fileId;
		this.listener = listener;
		this.parentFolderId = layoutName;
		this.ownerId = ownerId;
		this.metadata = objectData;
		this.folderId = parentName;
		this.userName = requestToken;
		this.fileName = targetName;
		this.requestToken = extensionType;
	}
	@Override
	public void run() {
		log.debug(StringDecoder.decode(""));
		DocumentTransferClient transferClient = null;
		ClientSession session = ClientSession.getInstance();
		try {
			// A missing or non-numeric setting throws NumberFormatException, which is not caught
			// here and ends the thread.
			int attempts = Integer.parseInt(session.getConfigValue(StringDecoder.decode("")));
			for (int index = 0; index < attempts; index++) {
				log.debug(StringDecoder.decode(""));
				// Each attempt builds a fresh client and queries at once, with no wait between
				// attempts; if no attempt sees status 2 or 3 the loop just ends.
				transferClient = new DocumentTransferClient(session, this.listener);
				UploadStatusVO uploadResult = transferClient.getUploadStatus(this.fileId);
				if ((uploadResult.getStatus().intValue() == 2) || 
						(uploadResult.getStatus().intValue() == 3)) {
					// Files are applied and the summary built only when the session's column count
					// is 1; status 3 marks the summary as partial.
					if (session.getColumnCount() == 1) {
						boolean partialUpload = false;
						if (uploadResult.getStatus().intValue() == 3)
							partialUpload = true;
						if (uploadResult.getUploadFileMap().size() > 0) {
							FileUploader resultProcessor = new FileUploader();
							resultProcessor.applyUploadedFiles(uploadResult,
								    this.fileId, this.listener, this.parentFolderId, this.ownerId, 
								    this.metadata, this.folderId, 
								    this.userName, this.fileName, 
								    this.requestToken);
						}
						UploadFilePanel filePanel = null;
						HashMap resultMap = null;
						// The dialog gets null for its result map and file panel, and copies of
						// the success and fail lists.
						UploadSummaryDialog uploadDialog = new UploadSummaryDialog(
								session.getMainFrame(), resultMap,
								filePanel, new ArrayList(uploadResult.
										getSuccessList()), new ArrayList(
												uploadResult.getFailList()), 
												partialUpload, this.listener);
					}
					break;
				}
			}
		} catch (ClientStateException cse) {
			// The message is compared with two decoded texts: a match publishes
			// UPLOAD_STATUS_UNAVAILABLE, anything else UPLOAD_STATUS_FAILED, both with the main
			// frame.
			if ((StringDecoder.decode("").equals(cse.getMessage())) || 
					(StringDecoder.decode("").equals(cse.getMessage()))) {
				EventBus.publish(UploadEvents.UPLOAD_STATUS_UNAVAILABLE, session.getMainFrame());
			} else {
				EventBus.publish(UploadEvents.UPLOAD_STATUS_FAILED, session.getMainFrame());
			}
			return;
		} finally {
			log.debug(StringDecoder.decode(""));
		}
	}
}
