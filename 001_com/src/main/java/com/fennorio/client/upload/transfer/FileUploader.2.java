package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.FormField;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.view.UploadFilePanel;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class FileUploader extends LoginHelper {

	private UploadFilePanel view;
	boolean cancelled = false;
	boolean cancelled2 = false;
	public String uploadKey;
	private SessionHandle progress = null;
	int retryCount = 0;
	private String fileName = null;
	private int attemptCount = 0;
	int chunkCount = 1;
	UploadHelper handler;
	private Logger logger3 = Logger.getLogger(getClass());
	int chunkSize = 0;

	/**
	 * Fetches a list from the server for the given ids.
	 *
	 * @param session
	 *            The object containing the Session Info
	 * @param docsArray
	 *            The ids sent with the request
	 * @return The ArrayList read from the response
	 * @throws ClientStateException
	 *             the client upload exception
	 */
	public ArrayList fetchItems(ClientSession session, String[] docsArray) throws ClientStateException {

		logger3.debug(StringDecoder.decode(""));
		ArrayList itemsList = new ArrayList();
		HttpRequest settings = null;

		try {
			settings = this.buildDefaultRequest();
			settings.addParameter(StringDecoder.decode(""), session.getSessionId());

			settings.addParameter(StringDecoder.decode(""), session.getProjectId());

			settings.setParameter(StringDecoder.decode(""), session.getFolderId());

			settings.setParameter(StringDecoder.decode(""),
					StringDecoder
							.decode(""));

			settings.addParameter(StringDecoder.decode(""), String.valueOf(64));

			FormField[] PARAMs = new FormField[docsArray.length];

			for (int i = 0; i < docsArray.length; i++) {
				PARAMs[i] = new FormField(StringDecoder.decode(""), docsArray[i]);
			}

			settings.setFormFields(PARAMs);

			int status = this.httpClient.execute(settings);

			if (status == 200) {
				InputStream inputStream = settings.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				itemsList = (ArrayList) input.readObject();

			} else if (status == 503) {
				InputStream inputStream = settings.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				Object ses = input.readObject();
				this.checkLoginSession(ses);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}

		} catch (AsiteException e) {
			logger3.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, handler);
		} catch (Exception e) {
			logger3.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			settings.close();
		}
		logger3.debug(StringDecoder.decode(""));
		return itemsList;
	}

	private HashMap buildPathMap(Vector uploadedFilePaths) {
		HashMap map = new HashMap();
		ArrayList<String> filePaths = new ArrayList<String>();

		String name = null;
		for (int i = 0; i < uploadedFilePaths.size(); i++) {
			Vector subFilePath = (Vector) uploadedFilePaths.get(i);
			String folderString = subFilePath.get(2).toString();
			name = subFilePath.get(1).toString();
			name = UploadHelper.getFileName(name);
			filePaths.add(name);
		}
		map.put(StringDecoder.decode(""), new ArrayList());
		map.put(StringDecoder.decode(""), filePaths);

		return map;
	}

	/**
	 * Hands the selected documents to the document exchange service unless the
	 * selected purpose is one that skips it.
	 */
	public void exportItems(String paths) {

		ClientSession session = ClientSession.getInstance();
		DocumentExchangeService dws = new DocumentExchangeService(session, handler);
		ArrayList source;
		if (view.getFileInfo() == null) {
			source = view.buildDocs(view.getDisplayPanel().getTablePanel().getTableModel().getDataVector());
		} else {
			source = view.getFileInfo().getDocuments();
		}

		String creationType = StringDecoder.decode("");
		if (!view.getPurposeCombo().getSelectedItem().equals(AppConstants.PRIMARY_CREATION_PURPOSE)
				&& !view.getPurposeCombo().getSelectedItem().equals(AppConstants.SECONDARY_CREATION_PURPOSE)) {
			creationType = StringDecoder.decode("");
		}

		if (!((String) view.getPurposeCombo().getSelectedItem()).equalsIgnoreCase((AppConstants.SKIP_EXPORT_PURPOSE))
				&& !((String) view.getPurposeCombo().getSelectedItem())
						.equalsIgnoreCase((AppConstants.SKIP_EXPORT_OTHER_PURPOSE))) {
			try {
				dws.fetchDocumentMap(source, view.getSelectedPaths(), getContext(), creationType, null, true, paths);
			} catch (ClientStateException ce) {
				ce.printStackTrace();
			}
		}
	}

	/**
	 * The Method sends the file provided to it to the Server
	 *
	 * @param filePath
	 *            The path of file to be uploaded
	 * @param offset
	 *            The offset to send from; reset to 0 unless overwrite is set
	 * @param index
	 *            The index of the file in the list
	 * @param resumeUpload
	 *            Whether the upload is to be resumed
	 * @param overwrite
	 *            Whether the given offset is kept
	 * @param uList
	 *            The UploadRequest of the files
	 * @param model
	 *            The UploadModel passed on when the upload is retried
	 */
	public void uploadFile(String filePath, long offset, int index, boolean resumeUpload, int creationType,
			boolean overwrite, UploadRequest uList, int fileLength, Vector allFilePaths, UploadModel model,
			boolean rtype, boolean fileLengthLessThanFileSize) {

		HashMap uploadInfo = null;
		String tmpName = null;
		ClientSession cSession = ClientSession.getInstance();

		String purpose = cSession.getFilterText();

		if (cSession.getServerKey() != null && cSession.getServerMap().get(cSession.getServerKey()) != null) {
			purpose = cSession.getServerMap().get(cSession.getServerKey()).toString();
		} else if (cSession.getProjectId() != null) {
			String reqType = cSession.getProjectId().substring(0,
					cSession.getProjectId().indexOf(StringDecoder.decode("")));

			if (cSession.getServerMap().get(reqType) != null) {
				purpose = cSession.getServerMap().get(reqType).toString();
			}

		}

		purpose = purpose + StringDecoder.decode("") + StringDecoder.decode("");

		SessionHandle settings = new SessionHandle(purpose);

		long readTimeOut = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
		settings.setReadTimeout(readTimeOut);

		String fileName = new File(filePath).getName();
		long filePathLength = new File(filePath).length();
		if (fileName.indexOf(StringDecoder.decode("")) > -1) {
			fileName = fileName.substring((fileName.lastIndexOf(StringDecoder.decode("")) + 1));
		}

		FormField[] PARAMs = { new FormField(StringDecoder.decode(""), cSession.getSessionId()),
				new FormField(StringDecoder.decode(""), cSession.getSourceName()),
				new FormField(StringDecoder.decode(""), cSession.getLocale()),
				new FormField(StringDecoder.decode(""), cSession.getLastError()),
				new FormField(StringDecoder.decode(""), String.valueOf(cSession.getRowLimit())),
				new FormField(StringDecoder.decode(""), String.valueOf(106)),
				new FormField(StringDecoder.decode(""),
						fileName + StringDecoder.decode("") + index + StringDecoder.decode("")),
				new FormField(StringDecoder.decode(""), fileName),
				new FormField(StringDecoder.decode(""), cSession.getQueryString()),
				new FormField(StringDecoder.decode(""), StringDecoder.decode("") + index),
				new FormField(StringDecoder.decode(""), StringDecoder.decode("") + offset),
				new FormField(StringDecoder.decode(""), StringDecoder.decode("") + resumeUpload),
				new FormField(StringDecoder.decode(""), StringDecoder.decode("")),
				new FormField(StringDecoder.decode(""),
						StringDecoder.decode("") + filePathLength),
				new FormField(StringDecoder.decode(""),
						StringDecoder.decode("") + readTimeOut),
				new FormField(StringDecoder.decode(""), cSession.getProjectId()),
				new FormField(StringDecoder.decode(""), String.valueOf(creationType)),
				new FormField(StringDecoder.decode(""), String.valueOf(overwrite)),
				new FormField(StringDecoder.decode(""),
						SettingsReader.getResource(StringDecoder.decode(""))),
				new FormField(StringDecoder.decode(""), String.valueOf(fileLengthLessThanFileSize)) };
		settings.setFormFields(PARAMs);

		tmpName = filePath + StringDecoder.decode("") + index + StringDecoder.decode("");

		if (overwrite == false) {
			offset = 0;
		}

		settings.addFile(StringDecoder.decode(""), new File(tmpName), offset, true);
		try {

			// the request timeout grows with the file size
			int readTimeOut1 = (int) (cSession.getTimeoutPerKb() * (filePathLength / 1000L));

			if (readTimeOut1 > 30000) {
				settings.setRequestTimeout(readTimeOut1);
			}
			logger3.debug(StringDecoder.decode("") + settings.getUrl());

			if (cSession.isConnected() == false) {
				logger3.error(StringDecoder.decode("") + cSession.isConnected());
				return;
			}

			int status = this.httpClient.execute(settings);

			if (cSession.isConnected() == false) {
				logger3.error(StringDecoder.decode("") + cSession.isConnected());
				return;
			}

			if (status == 200) {
				System.out.println(StringDecoder.decode(""));
				InputStream inputStream = settings.getResponseStream();
				System.out.println(StringDecoder.decode(""));

				ObjectInputStream input = new ObjectInputStream(inputStream);
				System.out.println(StringDecoder.decode(""));
				Object uploadInfo1 = input.readObject();
				System.out.println(StringDecoder.decode(""));

				uploadInfo = (HashMap) uploadInfo1;
				System.out.println(StringDecoder.decode(""));
			}

		} catch (IOException e) {

			if (settings != null) {
				settings.close();
				settings = null;
			}

			e.printStackTrace();
			logger3.debug(StringDecoder.decode("") + tmpName);
			uploadInfo = this.processBatch(uList, fileLength, allFilePaths, cSession, cSession.getProjectId(),
					cSession.getFolderId(), model, offset, filePath, creationType, rtype,
					(fileName + StringDecoder.decode("") + index + StringDecoder.decode("")), index,
					resumeUpload, fileName);
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
			String message = e.getMessage();
			if (message != null) {
				int start = message.indexOf(StringDecoder.decode(""));
				if (start != -1) {
					uploadInfo = this.processBatch(uList, fileLength, allFilePaths, cSession,
							cSession.getProjectId(), cSession.getFolderId(), model, offset, filePath, creationType,
							rtype, (fileName + StringDecoder.decode("") + index + StringDecoder.decode("")),
							index, resumeUpload, fileName);
				}
			}
		} finally {
			if (settings != null) {
				settings.close();
				settings = null;
			}
		}
	}

	/**
	 * The constructor of the class
	 *
	 * @param session
	 *            The Session Object containing the Session Info
	 *
	 */

	public FileUploader(ClientSession session) {
		super(session);
		retryCount = Integer.parseInt(SettingsReader.getResource(StringDecoder.decode("")));
		chunkSize = Integer.parseInt(SettingsReader.getResource(StringDecoder.decode("")));
	}

	/**
	 * Fetches a token string from the server.
	 *
	 * @param session
	 *            The object containing the Session Info
	 * @return The String read from the response
	 * @throws ClientStateException
	 *             the client upload exception
	 */
	public String fetchToken(ClientSession session) throws ClientStateException {

		logger3.debug(StringDecoder.decode(""));
		String token = StringDecoder.decode("");
		HttpRequest settings = null;

		try {
			settings = this.buildDefaultRequest();
			settings.addParameter(StringDecoder.decode(""), session.getSessionId());
			settings.addParameter(StringDecoder.decode(""), session.getFolderId());
			settings.addParameter(StringDecoder.decode(""), session.getProjectId());
			settings.addParameter(StringDecoder.decode(""), String.valueOf(74));
			String pVal = session.getPendingTitle();

			boolean pendingTitle = false;
			if (pVal != null && pVal.equals(StringDecoder.decode(""))) {
				pendingTitle = true;
			}

			settings.addParameter(StringDecoder.decode(""), String.valueOf(pendingTitle));
			int status = this.httpClient.execute(settings);

			if (status == 200) {
				InputStream inputStream = settings.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				token = (String) input.readObject();
			} else if (status == 503) {
				InputStream inputStream = settings.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				Object ses = input.readObject();
				this.checkLoginSession(ses);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}

		} catch (AsiteException e) {
			logger3.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, handler);
		} catch (Exception e) {
			logger3.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			settings.close();
		}
		logger3.debug(StringDecoder.decode(""));
		return token;
	}
}
