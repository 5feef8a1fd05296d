/*
 * Extends the login helper to exchange requests with the server through HttpRequest objects from
 * buildCurrentRequest or buildRequest, executed by the inherited settings, which return the HTTP
 * status code. The two download paths stream a GZIP-compressed response into a local file opened
 * in append mode, so a retry can resume from the file's current length, sent as a start offset.
 * Failures go to retryDownload or retryFetch, which sleep, decrement the shared retryCount and
 * call the download again; once the count reaches zero they restore it, delete the partial file
 * and record the item as pending in the session. Every request method passes a deserialized 503
 * body to checkLoginSession. downloadWithContext sets context fields that later folder resolution
 * reads, and setBasePath, setPathMap and setReadOnly supply values that downloadFileWithRetry
 * hands to UploadUtils.startUpload.
 */
package com.fennorio.client.filetransfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientException;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.UploadUtils;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.dms.common.domain.DmCheckOutVO;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;
import com.fennorio.collab.installedclient.shared.constants.ICSystemActions;
import com.fennorio.date.DateUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Handles file downloads, check-out, status submission and upload status
 * requests of the transfer client.
 */
public class DocumentTransferClient extends LoginHelper {
	/**
	 * Receives IO-error handling through SettingsReader.handleIoError and close requests through
	 * onClose; only the two-argument constructor sets it.
	 */
	UploadHelper listener;
	/**
	 * Retry budget shared by every retry method and by successive calls on this instance, starting
	 * at a configured value. The download 200 branches compare it with that value to tell a first
	 * attempt from a retry: with a setting of 3, an untouched count of 3 deletes any old local
	 * file, while a count of 2 after one failure keeps the file and appends to it. The download
	 * paths restore it after success or exhaustion; the upload-status retry only decrements it.
	 */
	private int retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
	/**
	 * Parameter map used in place of the session status map when useContext is true; stored by
	 * reference in downloadWithContext and cloned before each resolveFolderPath call, but passed
	 * as is to appendFolderPath.
	 */
	private HashMap contextParams = null;
	/**
	 * Handed unchanged to UploadUtils.startUpload after a successful downloadFileWithRetry.
	 */
	private HashMap pathMap;
	/**
	 * Label passed with contextParams to the folder-path helpers in context mode.
	 */
	private String contextKey = null;
	/**
	 * Passed to UploadUtils.startUpload; set only through setReadOnly.
	 */
	private boolean readOnly;
	/**
	 * Base folder passed to UploadUtils.startUpload; the local variables of the same name in the
	 * pending branches shadow it and hold resolved folders instead.
	 */
	private String basePath;

	private static Logger log = Logger.getLogger(DocumentTransferClient.class);
	/**
	 * Chooses contextParams and contextKey over the session map and label, and also suppresses the
	 * error dialogs shown when retries run out.
	 */
	private boolean useContext = false;

	/**
	 * Fetches the object list from the server.
	 */
	public ArrayList fetchObjectList(String column, String moduleInstKey, String entityType)
			throws ClientStateException {
		// Sends one request with four parameters and deserializes a 200 body as an ArrayList. The
		// method returns the initial empty list after a 503 or after an IOException that
		// handleIoError absorbs, so an empty result does not prove the server had no objects.
		log.debug(unnamed.a.a(""));
		ArrayList objectList = new ArrayList();
		InputStream is = null;
		ObjectInputStream ois = null;
		Object obj = null;
		HttpRequest request = buildCurrentRequest();

		request.setParameter(unnamed.a.a(""), moduleInstKey);
		request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
		request.setParameter(unnamed.a.a(""), column);
		request.setParameter(unnamed.a.a(""), entityType);

		try {
			// The call blocks until the server answers and yields the status code that picks the
			// branch below.
			int responseCode = settings.execute(request);
			if (responseCode == 200) {
				is = request.getInputStream();

				ois = new ObjectInputStream(is);
				obj = ois.readObject();
				// A body of another type fails this cast, and the generic catch turns that into a
				// ClientStateException.
				objectList = (ArrayList) obj;
			} else if (responseCode == 503) {
				is = request.getInputStream();
				ois = new ObjectInputStream(is);
				obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				throw new ClientStateException(unnamed.a.a(""));
			}

		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			throw new ClientStateException(ce.getMessage());
		} catch (IOException ioe) {
			// Not rethrown: handing the error to the listener lets the method go on to return the
			// list as it stands.
			SettingsReader.handleIoError(unnamed.a.a(""), ioe, listener);
		} catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			// Closing the underlying stream first and the ObjectInputStream second is allowed,
			// since each close is guarded and errors only get logged.
			try {
				if (is != null) {
					is.close();
				}
				if (ois != null) {
					ois.close();
				}
			} catch (IOException ioe) {
				log.error(unnamed.a.a("") + ioe.getMessage());
			}
			// Released on every path, including the exception paths, so the request resource is
			// not held after the call.
			request.release();
		}
		log.debug(unnamed.a.a(""));
		return objectList;
	}

	/**
	 * Retry the download after waiting for the specified amount of time. The
	 * file is retained if the file was partially downloaded during previous
	 * download.
	 */
	private void retryDownload(String remoteFile, String lfullPath, String rowCount, ClientSession session,
			String extenalEntityKey, String extenalTypeKey, String pathRule) throws ClientStateException {
		// With budget left this sleeps, decrements the count and calls downloadFileWithRetry
		// again, so each failed attempt adds a level of recursion until the download succeeds or
		// the count reaches zero.
		log.debug(unnamed.a.a(""));
		// Wait time in milliseconds, read from configuration on each retry.
		long waitTime = Long.parseLong(SettingsReader.getResource(unnamed.a.a("")));
		UploadHelper uh = null;

		if (retryCount > 0) {
			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException ietex) {
				ietex.printStackTrace();
			}
			retryCount--;
			log.debug(unnamed.a.a("") + retryCount);

			// Resume offset: if 4096 bytes reached the file before the failure, startPoint is
			// 4096, the next request asks for data from there, and because retryCount no longer
			// equals the configured value the 200 branch appends instead of deleting.
			long startPoint = fileLength(lfullPath);
			downloadFileWithRetry(remoteFile, lfullPath, rowCount, session, extenalEntityKey, extenalTypeKey,
					startPoint, pathRule);
		} else {
			// Budget exhausted: the count is restored so the next download starts with the full
			// budget, and the partial file is removed before the item is marked pending.
			retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
			new File(lfullPath).delete();
			if (!useContext) {
				JOptionPane.showMessageDialog(session.getMainFrame(),
						unnamed.a.a("") + lfullPath + unnamed.a.a(""),
						unnamed.a.a(""), JOptionPane.ERROR_MESSAGE);
			}

			// With a path rule, the pending entry is the resolved folder plus the tail of the
			// local path from its last separator onward (separator included); without one, only
			// the text after that separator.
			if (pathRule != null) {
				uh = new UploadHelper();
				String basePath = null;
				if (useContext) {
					// HashMap.clone gives a shallow copy, so the shared map object itself is not
					// passed to the resolver.
					basePath = uh.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey, true);
				} else {
					basePath = uh.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
							session.getTypeLabel(), true);
				}
				session.addPendingItem(basePath + lfullPath.substring(lfullPath.lastIndexOf(unnamed.a.a(""))));
			} else {
				// When the separator is absent, lastIndexOf returns -1, the start index becomes 0
				// and the whole path is recorded.
				session.addPendingItem(lfullPath.substring(Math.min(lfullPath.lastIndexOf(unnamed.a.a("")) + 1, lfullPath.length())));
			}

		}
		log.debug(unnamed.a.a(""));

	}

	/**
	 * Retry the download after waiting for the specified amount of time. The
	 * file is retained if the file was partially downloaded during previous
	 * download.
	 */
	private void retryFetch(String sortColumn, int type, ClientSession session, String revno, int duration,
			String pathRule, int folderKey) throws ClientStateException {
		// Same retry pattern as retryDownload, but re-enters downloadFile; the caller passes its
		// fileVersion as duration, so the path built here has the same structure as downloadFile's
		// localFilePath.
		log.debug(unnamed.a.a(""));
		long waitTime = Long.parseLong(SettingsReader.getResource(unnamed.a.a("")));
		UploadHelper uh = null;
		// This path must stay in step with the one in downloadFile: if they differ, fileLength
		// reads a missing file, the retry restarts from offset 0 and the deleted file is not the
		// partial download.
		String localTmpDirPath = SettingsReader.baseDir + unnamed.a.a("") + unnamed.a.a("") + unnamed.a.a("")
				+ unnamed.a.a("") + unnamed.a.a("") + session.getNodeId() + unnamed.a.a("") + session.getRowCount()
				+ unnamed.a.a("") + session.getItemName() + unnamed.a.a("") + duration + unnamed.a.a("");

		if (retryCount > 0) {
			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException ietex) {
				ietex.printStackTrace();
			}
			retryCount--;
			log.debug(unnamed.a.a("") + retryCount);

			long startPoint = fileLength(localTmpDirPath);
			// The first two arguments come back as commandString and requestType, so downloadFile
			// sees the same request values on each attempt.
			downloadFile(sortColumn, type, session, revno, duration, startPoint, pathRule, folderKey);
		} else {
			// Restores the budget and drops the partial file before recording the item as pending,
			// exactly as retryDownload does.
			retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
			new File(localTmpDirPath).delete();
			if (!useContext) {
				JOptionPane.showMessageDialog(session.getMainFrame(),
						unnamed.a.a("") + localTmpDirPath + unnamed.a.a(""),
						unnamed.a.a(""), JOptionPane.ERROR_MESSAGE);
			}
			if (pathRule != null) {
				uh = new UploadHelper();
				String basePath = null;
				if (useContext) {
					basePath = uh.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey, true);
				} else {
					basePath = uh.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
							session.getTypeLabel(), true);
				}
				session.addPendingItem(basePath + localTmpDirPath.substring(localTmpDirPath.lastIndexOf(unnamed.a.a(""))));
			} else {
				session.addPendingItem(localTmpDirPath.substring(Math.min(localTmpDirPath.lastIndexOf(unnamed.a.a("")) + 1, localTmpDirPath.length())));
			}

		}
		log.debug(unnamed.a.a(""));

	}

	/**
	 * Downloads one file version into a folder under SettingsReader.baseDir keyed by node id, row
	 * count and item name. A 216 reply marks the item pending, 200 streams the body to disk, 503
	 * goes to the login check, while other codes and request exceptions go to retryFetch. folderId
	 * and requestType only travel to the retry, and requestType is also logged.
	 */
	public void downloadFile(String commandString, int requestType, ClientSession session, String revNo,
			int fileVersion, long startPoint, String pathRule, int folderId) throws ClientStateException {
		log.debug(unnamed.a.a("") + requestType + unnamed.a.a("") + fileVersion + unnamed.a.a("") + startPoint
				+ unnamed.a.a(""));
		HttpRequest request = null;
		UploadHelper uploadhelper = new UploadHelper();
		// Kept outside the try so the catch blocks can log and record the path even when the
		// failure happens before it is built.
		String localFilePath = unnamed.a.a("");
		try {
			String localTmpDirPath = SettingsReader.baseDir + unnamed.a.a("") + unnamed.a.a("") + unnamed.a.a("")
					+ unnamed.a.a("") + unnamed.a.a("") + session.getNodeId() + unnamed.a.a("")
					+ session.getRowCount() + unnamed.a.a("") + session.getItemName();
			localFilePath = localTmpDirPath + unnamed.a.a("") + fileVersion + unnamed.a.a("");
			File dir = new File(localTmpDirPath);
			if (!dir.getAbsoluteFile().exists()) {
				// mkdirs also creates missing parent folders; the file itself is created later by
				// the FileOutputStream.
				dir.mkdirs();
			}

			// Settings are initialized before the request is built so that buildCurrentRequest and
			// execute use them.
			initSettings();
			request = buildCurrentRequest();

			// pass request parameters
			request.setParameter(unnamed.a.a(""), session.getLastKey());
			request.setIntParameter(unnamed.a.a(""), ICSystemActions.AN_DOWNLOAD_HSF_FILE);
			if (revNo != null){
				request.setParameter(unnamed.a.a(""), revNo);
			}
			request.setParameter(unnamed.a.a(""), Integer.toString(session.getRowLimit()));
			// A null command string falls back to the session's raw text for the same parameter.
			if (commandString == null) {
				request.setParameter(unnamed.a.a(""), session.getRawText());
			} else {
				request.setParameter(unnamed.a.a(""), commandString);
			}
			// The offset is sent only when it is nonzero, so a first attempt asks for the whole
			// file.
			if (startPoint != 0) {
				request.setParameter(unnamed.a.a(""), String.valueOf(startPoint));
			}

			// Checked before and after the network call; stopIfCancelled stops the calling thread,
			// and the return leaves without touching the local file.
			if (stopIfCancelled(Thread.currentThread())) {
				return;
			}

			// create connection and get ZIP file from remote server
			int responseCode = settings.execute(request);
			if (stopIfCancelled(Thread.currentThread())) {
				return;
			}

			// The server declined the file: nothing is written and the item is only recorded as
			// pending.
			if (responseCode == 216) {
				if (pathRule != null) {
					String basePath = null;
					if (useContext) {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
								true);
					} else {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
								session.getTypeLabel(), true);
					}
					session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
				} else {
					session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
				}

			} else if (responseCode == 200) {
				BufferedOutputStream bo;
				File downloadedFile = new File(localFilePath);
				// Only a first attempt, with the count untouched, deletes a stale file; on a retry
				// the earlier bytes stay and the append-mode stream below adds the resumed data
				// after them.
				if (retryCount == Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")))) {
					downloadedFile.delete();
				}
				bo = new BufferedOutputStream(new FileOutputStream(downloadedFile, true), 8192);
				GZIPInputStream gzipInput = null; // GZipInputStream decompress
													// data.
				try {
					gzipInput = new GZIPInputStream(new BufferedInputStream(request.getInputStream(),8192));
					// A 512 KiB buffer (524288 = 512 × 1024) is filled per read from the
					// decompressed stream.
					byte[] buffer = new byte[524288];
					int nCount = 0;
					for (;;) {
						int read = gzipInput.read(buffer, 0, 524288);
						if (read == -1) {
							break;
						}
						// update overall progress
						nCount++;
						// Overall progress counts decompressed bytes, and only while the session
						// has one column and is editable; stopIfCancelled clears editable, so
						// progress stops after a cancel.
						if (session.getColumnCount() == 1 && session.isEditable()) {
							ProgressTracker.addOverallProgress(read);
						}
						bo.write(buffer, 0, read);
						// A cancel between chunks leaves the partial file on disk; the finally
						// block below still closes both streams.
						if (stopIfCancelled(Thread.currentThread())) {
							return;
						}

					}
					gzipInput.close();
					bo.close();
					// A finished download restores the full retry budget for the next call.
					retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
				} catch (EOFException excep) {
					log.error(unnamed.a.a("") + localFilePath);
					if (gzipInput != null) {
						gzipInput.close();
					}
					if (bo != null) {
						bo.close();
					}
					if (downloadedFile != null) {
						downloadedFile.delete();
					}

					if (pathRule != null) {
						String basePath = null;
						if (useContext) {
							basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
									true);
						} else {
							basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
									session.getTypeLabel(), true);
						}
						session.addPendingItem(basePath
								+ localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
					} else {
						session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
					}

				} finally {

					if (gzipInput != null) {
						gzipInput.close();
					}
					if (bo != null) {
						bo.close();
					}
					// An IOException thrown by these closes leaves this block and is handled by
					// the outer IOException catch.
					downloadedFile = null;
				}

			} else if (responseCode == 503) {
				InputStream is = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(is);
				Object obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				// Any status other than 216, 200 or 503 counts as a failed attempt and consumes
				// retry budget.
				retryFetch(commandString, requestType, session, revNo, fileVersion, pathRule, folderId);
			}
		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			retryFetch(commandString, requestType, session, revNo, fileVersion, pathRule, folderId);
		} catch (IOException ex) {
			// IOExceptions are sorted by message text: the first match shows the abort dialog and
			// exits, the second asks the listener to close the session, the next two record the
			// item pending without retrying, and any other message is retried.
			if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.ABORT_MESSAGE, unnamed.a.a(""), JOptionPane.OK_OPTION, 0, null,
						new String[] { unnamed.a.a("") }, unnamed.a.a(""));
				// System.exit ends the whole JVM, so nothing after the dialog runs for any
				// transfer.
				System.exit(0);
			} else if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				listener.onClose(session);
			} else if (ex.getMessage() != null && (ex.getMessage().indexOf(unnamed.a.a("")) > -1 || ex.getMessage().indexOf(unnamed.a.a("")) > -1)) {
				log.error(unnamed.a.a("") + localFilePath);
				if (pathRule != null) {
					String basePath = null;
					if (useContext) {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
								true);
					} else {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
								session.getTypeLabel(), true);
					}
					session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
				} else {
					session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
				}
			} else {
				retryFetch(commandString, requestType, session, revNo, fileVersion, pathRule, folderId);
			}
		} catch (Exception e) {
			// Any other exception, such as a bad cast or a parse failure, marks the item pending
			// and is not retried.
			log.error(unnamed.a.a("") + localFilePath);
			if (pathRule != null) {
				String basePath = null;
				if (useContext) {
					basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey, true);
				} else {
					basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
							session.getTypeLabel(), true);
				}
				session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
			} else {
				session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
			}
		} finally {
			request.release();
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Calls downloadWithPath without a row count.<br>
	 * 
	 * @param remoteFilePath
	 *            Remote file name
	 * @param localFilePath
	 *            Local file name
	 * @throws com.fennorio.client.exception.ClientStateException
	 */
	public void download(String remoteFilePath, String localFilePath, ClientSession session,
			String extenalEntityKey) throws ClientStateException {
		// The final constant becomes extenalTypeKey, which downloadFileWithRetry cuts and parses
		// as the file's modified time.
		downloadWithPath(remoteFilePath, localFilePath, null, session, extenalEntityKey, unnamed.a.a(""));
	}

	/**
	 * This method gets the size of the file.
	 * 
	 * @param file
	 *            name of the file
	 * @return size of the file
	 */
	private long fileLength(String file) {
		// A missing file reports 0, which the download methods treat as a fresh start and so omit
		// the offset parameter.
		long fileSize = 0;
		File localFile = new File(file);
		if (localFile.exists()) {
			fileSize = localFile.length();
		}
		return fileSize;
	}

	/**
	 * Calls downloadFileWithRetry with startPoint = 0 and no path rule.<br>
	 * 
	 * @param remoteFilePath
	 *            Remote file name
	 * @param localFilePath
	 *            Local file name
	 * @throws com.fennorio.client.exception.ClientStateException
	 */
	public void downloadWithPath(String remoteFilePath, String localFilePath, String rowCount, ClientSession session,
			String extenalEntityKey, String extenalTypeKey) throws ClientStateException {
		// Starts at offset 0 with no path rule, so a pending entry holds only the bare file name,
		// and the folder helpers receive a null rule.
		downloadFileWithRetry(remoteFilePath, localFilePath, rowCount, session, extenalEntityKey, extenalTypeKey, 0,
				null);
	}

	/**
	 * Downloads the specified file into the given folder and sets its last
	 * modified time.
	 * 
	 * @param systemFileName
	 *            System file name
	 * @param remotePath
	 *            Folder the file is written to
	 * @param session
	 *            Client session
	 * @param entityType
	 *            Entity type
	 * @param versionKey
	 *            Version key
	 * @param lastModifiedDateTime
	 *            Last modified date and time of the file
	 * @throws com.fennorio.client.exception.ClientStateException
	 * @throws ClientException
	 */
	public void downloadAndStamp(String systemFileName, String remotePath, ClientSession session, String entityType,
			String versionKey, String lastModifiedDateTime) throws ClientStateException, ClientException {

		// Writes to remotePath plus a separator plus the session's request URL, not to
		// systemFileName; that name is only sent to the server.
		log.debug(unnamed.a.a(""));
		HttpRequest request = null;
		try {
			request = buildCurrentRequest();
			request.setParameter(unnamed.a.a(""), systemFileName);
			request.setParameter(unnamed.a.a(""), session.getLastKey());
			request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
			request.setParameter(unnamed.a.a(""), entityType);
			request.setParameter(unnamed.a.a(""), versionKey);
			request.setParameter(unnamed.a.a(""), session.getDisplayName());
			request.setParameter(unnamed.a.a(""), session.getRawText());

			int responseCode = settings.execute(request);
			if (responseCode == 200) {
				// Download the file now
				File copyFile = new File(remotePath + unnamed.a.a("") + session.getRequestUrl());
				// Deleting first makes the append-mode stream below produce a fresh copy rather
				// than adding to an old one.
				copyFile.delete();
				BufferedOutputStream bo = null;
				GZIPInputStream gzipInput = null;
				try {
					gzipInput = new GZIPInputStream(new BufferedInputStream(request.getInputStream(), 8192));
				} catch (EOFException excep) {
					// A body too short to hold a gzip header becomes an IOException and so goes to
					// handleIoError instead of being thrown.
					throw new IOException(unnamed.a.a(""));
				}
				byte[] buffer = new byte[524288];
				// InflaterInputStream.available returns 0 only once the end of the compressed data
				// has been reached and 1 otherwise, so this rejects a body that is already
				// exhausted, not one that is merely slow.
				if (gzipInput.available() <= 0) {
					gzipInput.close();
					throw new ClientException(unnamed.a.a(""));
				}
				bo = new BufferedOutputStream(new FileOutputStream(copyFile, true), 8192);
				int bytesRead;
				while ((bytesRead = gzipInput.read(buffer, 0, buffer.length)) != -1) {
					bo.write(buffer, 0, bytesRead);
				}
				gzipInput.close();
				bo.close();

				// The timestamp is cut at the last marker, parsed and re-formatted with the same
				// pattern, and then read by Timestamp.valueOf, which needs the yyyy-mm-dd
				// hh:mm:ss[.f] layout in the JVM default time zone; any other layout makes valueOf
				// throw, and that surfaces as a ClientStateException.
				SimpleDateFormat frmtStd = new SimpleDateFormat(unnamed.a.a(""));
				String lastModifiedDateTimeTrimmed = lastModifiedDateTime.substring(0,
						lastModifiedDateTime.lastIndexOf(unnamed.a.a("")));
				Date d = frmtStd.parse(lastModifiedDateTimeTrimmed);
				String dateStr = frmtStd.format(d);
				// SettingsReader.timeOffset is added in milliseconds: with an offset of 3600000
				// the file is stamped one hour after the parsed time.
				long lastModified = Timestamp.valueOf(dateStr).getTime() + SettingsReader.timeOffset;
				File myLocalFile = new File(remotePath + unnamed.a.a("") + session.getRequestUrl());
				myLocalFile.setLastModified(lastModified);
			} else if (responseCode == 503) {
				InputStream inputStream = request.getInputStream();
				ObjectInputStream is = new ObjectInputStream(inputStream);
				Object obj = is.readObject();
				checkLoginSession(obj);
			} else if (responseCode == 216) {
				// A 216 here only shows the refusal dialog; no local file is written.
				JOptionPane.showOptionDialog(null, UploadEvents.DOWNLOAD_REFUSED_MESSAGE, unnamed.a.a(""), JOptionPane.OK_OPTION, 0, null,
						new String[] { unnamed.a.a("") }, unnamed.a.a(""));
			} else {
				throw new ClientStateException(unnamed.a.a(""));
			}
		}

		catch (AsiteException ce) {
			ce.printStackTrace();
			log.error(unnamed.a.a("") + ce.getMessage());
			throw new ClientStateException(ce.getMessage());
		} catch (IOException ioe) {
			ioe.printStackTrace();
			// IOExceptions end in the handler and are not rethrown, so the caller cannot tell such
			// a failure from success.
			SettingsReader.handleIoError(unnamed.a.a(""), ioe, listener);
		} catch (ClientException ecex) {
			ecex.printStackTrace();
			log.error(unnamed.a.a("") + ecex.getMessage());
			// Also catches the ClientException raised above for an exhausted body and rethrows it
			// as a new one with the same message.
			throw new ClientException(ecex.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Stops the given thread and resets the progress if the session was
	 * cancelled.
	 * 
	 * @param thread
	 *            thread to stop
	 * @return true if the session was cancelled
	 */
	private boolean stopIfCancelled(Thread thread) {
		// Reads the ClientSession singleton, not a session passed by the caller.
		ClientSession session = ClientSession.getInstance();
		if (session.isCancelled()) {
			System.out.println(unnamed.a.a(""));
			// Clearing editable also stops the progress updates in the download loops.
			session.setEditable(false);
			ProgressTracker.resetProgress();
			if (thread != null) {
				// Callers pass Thread.currentThread(), so this stops the thread that is running
				// the transfer.
				thread.stop();
				// This assignment changes only the local parameter.
				thread = null;
			}
			return true;
		}
		return false;
	}

	/**
	 * Requests a check out from the server.
	 * 
	 * @param commandString
	 *            Command string
	 * @param session
	 *            Client session
	 * @param increment
	 *            Additional request value
	 * @return The check out details returned by the server.
	 * @throws ClientStateException
	 */
	public DmCheckOutVO checkOut(String commandString, ClientSession session, String increment) throws ClientStateException,
			IOException {
		// Same request pattern as fetchObjectList; a null result means a 503 or an IOException
		// that handleIoError absorbed.
		log.debug(unnamed.a.a(""));
		DmCheckOutVO checkOutVO = null;
		InputStream is = null;
		ObjectInputStream ois = null;
		Object obj = null;
		HttpRequest request = buildCurrentRequest();

		request.setParameter(unnamed.a.a(""), session.getLastKey());
		request.setIntParameter(unnamed.a.a(""), ICSystemActions.AN_CHECKOUT_REVISION);
		request.setParameter(unnamed.a.a(""), commandString);
		request.setParameter(unnamed.a.a(""), String.valueOf(session.getRowLimit()));
		// Sent unchanged as one more request parameter.
		request.setParameter(unnamed.a.a(""), increment);
		try {
			int responseCode = settings.execute(request);
			if (responseCode == 200) {
				is = request.getInputStream();
				ois = new ObjectInputStream(is);
				obj = ois.readObject();
				// A body of another type fails this cast, and the generic catch reports it as a
				// ClientStateException.
				checkOutVO = (DmCheckOutVO) obj;
			} else if (responseCode == 503) {
				is = request.getInputStream();
				ois = new ObjectInputStream(is);
				obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				throw new ClientStateException(unnamed.a.a(""));
			}
		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			throw new ClientStateException(ce.getMessage());
		} catch (IOException ioe) {
			SettingsReader.handleIoError(unnamed.a.a(""), ioe, listener);
		} catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		log.debug(unnamed.a.a(""));
		return checkOutVO;
	}

	/**
	 * Read only when downloadFileWithRetry hands a finished file to UploadUtils.startUpload.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;

	}

	/**
	 * Leaves listener unset; this instance relies on the fields set later through the setters and
	 * downloadWithContext.
	 */
	public DocumentTransferClient() {
		super();
	}

	public DocumentTransferClient(ClientSession session, UploadHelper listener) {
		super(session);
		// This listener receives the IO-error callbacks and the onClose request from the download
		// and status paths.
		this.listener = listener;

	}

	/**
	 * Posts the given parameter string with the session key and raw text; a 200 body is not read,
	 * and both 200 and 503 return normally.
	 */
	public void submitStatus(String parameters, ClientSession session) throws ClientStateException {
		log.debug(unnamed.a.a(""));
		HttpRequest request = buildCurrentRequest();

		request.setParameter(unnamed.a.a(""), session.getLastKey());
		request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
		request.setParameter(unnamed.a.a(""), parameters);
		request.setParameter(unnamed.a.a(""), session.getRawText());

		InputStream is = null;
		Object obj = null;
		try {
			Boolean success = null;
			int responseCode = settings.execute(request);
			if (responseCode == 200) {
				// ignore.
			} else if (responseCode == 503) {
				is = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(is);
				obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				throw new ClientStateException(unnamed.a.a(""));
			}
		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			throw new ClientStateException(ce.getMessage());
		} catch (IOException ioe) {
			SettingsReader.handleIoError(unnamed.a.a(""), ioe, listener);
		} catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Polls the server for one upload reference using the ClientSession singleton. Other status
	 * codes, request exceptions and unmatched IOExceptions go to getUploadStatusWithRetry, which
	 * calls back here, so the two recurse until a status arrives or the budget runs out and null
	 * is returned.
	 */
	public UploadStatusVO getUploadStatus(String uploadRefNo) throws ClientStateException {
		log.debug(unnamed.a.a("") + uploadRefNo + unnamed.a.a(""));
		HttpRequest request = null;
		UploadHelper uh = new UploadHelper();
		UploadStatusVO currentStatus = null;
		ClientSession session = ClientSession.getInstance();
		try {
			initSettings();
			request = buildCurrentRequest();
			// pass request parameters
			request.setParameter(unnamed.a.a(""), session.getLastKey());
			request.setParameter(unnamed.a.a(""), uploadRefNo);
			request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
			int responseCode = settings.execute(request);
			if (responseCode == 200) {
				// get input stream and process response
				InputStream is = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(is);
				// A 200 body must be an UploadStatusVO; any other type fails the cast and becomes
				// a ClientStateException.
				currentStatus = (UploadStatusVO) ois.readObject();
			} else if (responseCode == 503) {
				InputStream is = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(is);
				Object obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				currentStatus = getUploadStatusWithRetry(uploadRefNo);
			}

		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			currentStatus = getUploadStatusWithRetry(uploadRefNo);
		} catch (IOException ex) {
			// Same message-based sorting as the download paths, except that a message matching
			// neither of the first two checks is always retried.
			if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.ABORT_MESSAGE, unnamed.a.a(""), JOptionPane.OK_OPTION, 0, null,
						new String[] { unnamed.a.a("") }, unnamed.a.a(""));
				System.exit(0);
			} else if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				listener.onClose(session);
			} else {
				log.error(unnamed.a.a("") + ex.getMessage());
				currentStatus = getUploadStatusWithRetry(uploadRefNo);
			}
		} catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			// The null check covers a failure in initSettings or buildCurrentRequest before the
			// request exists.
			if (request != null) {
				request.release();
			}
			request = null;
		}
		log.debug(unnamed.a.a("") + uploadRefNo + unnamed.a.a(""));
		return currentStatus;
	}

	/**
	 * Used only as the base folder argument of UploadUtils.startUpload.
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;

	}

	/**
	 * retryCount is not restored here, so a lowered count carries into the next download call,
	 * where the 200 branch treats that attempt as a retry and keeps any existing local file.
	 */
	private UploadStatusVO getUploadStatusWithRetry(String uploadRefNo) throws ClientStateException {
		log.debug(unnamed.a.a(""));
		long waitTime = Long.parseLong(SettingsReader.getResource(unnamed.a.a("")));
		if (retryCount > 0) {
			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException ietex) {
				ietex.printStackTrace();
			}
			retryCount--;
			log.debug(unnamed.a.a("") + retryCount);
			log.debug(unnamed.a.a(""));
			// Recursion: this call may return here again until a status arrives or the budget is
			// gone.
			return getUploadStatus(uploadRefNo);

		} else {

			log.debug(unnamed.a.a(""));
			// Exhausted budget gives null, which getUploadStatus returns to its caller unchanged.
			return null;
		}
	}

	/**
	 * Boolean parsing is true only for the text true in any letter case: "TRUE" gives true, while
	 * "yes", an empty value or a missing setting gives false.
	 */
	public static boolean readEnabledFlag() {
		String strEnabled = SettingsReader.getSetting(unnamed.a.a(""));
		if (strEnabled != null) {
			try {
				boolean enabled = new Boolean(strEnabled).booleanValue();
				return enabled;
			} catch (Exception ex) {
				// will return false eventually.
			}

		}
		return false;
	}

	/**
	 * Downloads a file to localFilePath, stamps it with the modified time taken from
	 * extenalTypeKey, passes it to UploadUtils.startUpload and marks it read-only. A 216 reply
	 * marks the item pending, 200 streams the file, 503 goes to the login check, while other codes
	 * and request exceptions go to retryDownload.
	 */
	public void downloadFileWithRetry(String remoteFilePath, String localFilePath, String rowCount,
			ClientSession session, String extenalEntityKey, String extenalTypeKey, long startPoint, String pathRule)
			throws ClientStateException {
		log.debug(unnamed.a.a("") + remoteFilePath + unnamed.a.a("")
				+ localFilePath + unnamed.a.a("") + rowCount + unnamed.a.a("") + extenalEntityKey
				+ unnamed.a.a("") + extenalTypeKey + unnamed.a.a("") + startPoint + unnamed.a.a(""));
		HttpRequest request = null;
		long modtime = 0;
		UploadHelper uploadhelper = new UploadHelper();
		try {
			initSettings();
			// rowCount may carry a suffix after a marker; only the leading part, such as 12, is
			// parsed to pick the request through buildRequest, while the full value is still sent
			// as a parameter. A non-numeric lead throws NumberFormatException, which the generic
			// catch records as pending.
			String requestKey = rowCount;
			if (rowCount != null && rowCount.indexOf(unnamed.a.a("")) != -1) {
				requestKey = requestKey.substring(0, requestKey.indexOf(unnamed.a.a("")));
			}
			// A null rowCount means the current request is used and the session's raw text is sent
			// instead.
			request = rowCount == null ? buildCurrentRequest() : buildRequest(Integer.parseInt(requestKey));
			// pass request parameters
			request.setParameter(unnamed.a.a(""), session.getLastKey());
			request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
			if (extenalEntityKey != null){
				request.setParameter(unnamed.a.a(""), extenalEntityKey);
			}
			request.setParameter(unnamed.a.a(""), Integer.toString(session.getRowLimit()));
			if (rowCount == null) {
				request.setParameter(unnamed.a.a(""), session.getRawText());
			} else {
				request.setParameter(unnamed.a.a(""), rowCount);
			}

			if (startPoint != 0) {
				request.setParameter(unnamed.a.a(""), String.valueOf(startPoint));
			}

			if (stopIfCancelled(Thread.currentThread())) {
				return;
			}

			int responseCode = settings.execute(request);

			// The date parsing below runs after the response for every status code, so a malformed
			// extenalTypeKey sends even a 200 reply to the generic catch as a pending item.
			if (stopIfCancelled(Thread.currentThread())) {
				return;
			}
			//Modified date format conversion at client.
			String dateOld = extenalTypeKey.substring(0, extenalTypeKey.lastIndexOf(unnamed.a.a("")));
			boolean extendedDateTime = session.isInitialized();
			String dateNew = DateUtil.formatParsedTime(unnamed.a.a(""), dateOld, extendedDateTime, session.getLocaleInfo().getTimezone(), session.getLocaleInfo().getLocale());
			// Keeps dateNew up to three characters past its last marker. Because extendedDate is a
			// prefix of dateNew, joining dateNew's head with extendedDate's tail in the branch
			// below equals extendedDate, so that branch simply cuts dateNew to this prefix.
			String extendedDate = dateNew.substring(0,dateNew.lastIndexOf(unnamed.a.a(""))+3);

			if (extendedDate.indexOf(unnamed.a.a("")) > -1) {
				int plusIndex = extendedDate.indexOf(unnamed.a.a(""));
				dateNew = dateNew.substring(0,plusIndex);
				dateNew = dateNew + extendedDate.substring(plusIndex);
			} 
			String localePattern = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
			// The locale's date pattern plus a fixed suffix, read in the session's time zone; the
			// resulting millisecond value, unchanged by the Timestamp wrapper, becomes the file's
			// modified time.
			SimpleDateFormat frmtStd = new SimpleDateFormat(localePattern + unnamed.a.a(""));
			frmtStd.setTimeZone(session.getLocaleInfo().getTimezone());
			Date d = frmtStd.parse(dateNew);
			modtime = new Timestamp(d.getTime()).getTime() ;

			if (responseCode == 216) {
				if (pathRule != null) {
					String basePath = null;
					if (useContext) {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
								true);
					} else {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
								session.getTypeLabel(), true);
					}
					session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
				} else {
					session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
				}

			} else if (responseCode == 200) {
				BufferedOutputStream bo;
				File downloadedFile = new File(localFilePath);
				// Same first-attempt check as downloadFile: a stale file is removed only while the
				// retry budget is untouched.
				if (retryCount == Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")))) {
					downloadedFile.delete();
				}
				bo = new BufferedOutputStream(new FileOutputStream(downloadedFile, true), 8192);
				GZIPInputStream gzipInput = null; // GZipInputStream decompress
													// data.
				try {
					gzipInput = new GZIPInputStream(new BufferedInputStream(request.getInputStream(),8192));
					byte[] buffer = new byte[524288];
					int nCount = 0;
					for (;;) {
						int read = gzipInput.read(buffer, 0, 524288);
						if (read == -1) {
							break;
						}
						// update overall progress
						nCount++;
						if (session.getColumnCount() == 1 && session.isEditable()) {
							ProgressTracker.addOverallProgress(read);
						}
						bo.write(buffer, 0, read);
						if (stopIfCancelled(Thread.currentThread())) {
							return;
						}

					}
					gzipInput.close();
					bo.close();

					// The folder path is built from the path rule and the context or session map,
					// and startUpload receives the file already stamped with modtime; the
					// read-only flag is set only after startUpload returns.
					StringBuffer sb = new StringBuffer();
					if (useContext) {
						uploadhelper.appendFolderPath(pathRule, contextParams, sb, contextKey);
					} else {
						uploadhelper.appendFolderPath(pathRule, session.getStatusMap(), sb, session.getTypeLabel());
					}

					downloadedFile.setLastModified(modtime);
					UploadUtils.startUpload(basePath, downloadedFile, pathMap, readOnly, sb.toString(), true);
					downloadedFile.setReadOnly();
					// Restoring the count after success gives the next download the full retry
					// budget.
					retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));

				} catch (EOFException excep) {
					log.error(unnamed.a.a("") + localFilePath);
					if (gzipInput != null) {
						gzipInput.close();
					}
					if (bo != null) {
						bo.close();
					}
					if (downloadedFile != null) {
						downloadedFile.delete();
					}

					if (pathRule != null) {
						String basePath = null;
						if (useContext) {
							basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
									true);
						} else {
							basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
									session.getTypeLabel(), true);
						}
						session.addPendingItem(basePath
								+ localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
					} else {
						session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
					}

				} finally {

					if (gzipInput != null) {
						gzipInput.close();
					}
					if (bo != null) {
						bo.close();
					}
					downloadedFile = null;
				}

			} else if (responseCode == 503) {
				InputStream is = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(is);
				Object obj = ois.readObject();
				checkLoginSession(obj);
			} else {
				// Unrecognized status codes consume one retry through retryDownload, which resumes
				// from the current file length.
				retryDownload(remoteFilePath, localFilePath, rowCount, session, extenalEntityKey, extenalTypeKey,
						pathRule);
			}
		} catch (AsiteException ce) {
			log.error(unnamed.a.a("") + ce.getMessage());
			retryDownload(remoteFilePath, localFilePath, rowCount, session, extenalEntityKey, extenalTypeKey,
					pathRule);
		} catch (IOException ex) {
			// Same message-based sorting as downloadFile: exit, close through the listener,
			// pending without retry, or retry.
			if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.ABORT_MESSAGE, unnamed.a.a(""), JOptionPane.OK_OPTION, 0, null,
						new String[] { unnamed.a.a("") }, unnamed.a.a(""));
				System.exit(0);
			} else if (ex.getMessage() != null && ex.getMessage().indexOf(unnamed.a.a("")) != -1) {
				listener.onClose(session);
			} else if (ex.getMessage() != null && (ex.getMessage().indexOf(unnamed.a.a("")) > -1 || ex.getMessage().indexOf(unnamed.a.a("")) > -1)) {
				log.error(unnamed.a.a("") + localFilePath);
				if (pathRule != null) {
					String basePath = null;
					if (useContext) {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey,
								true);
					} else {
						basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
								session.getTypeLabel(), true);
					}
					session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
				} else {
					session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
				}
			} else {
				retryDownload(remoteFilePath, localFilePath, rowCount, session, extenalEntityKey, extenalTypeKey,
						pathRule);
			}
		} catch (Exception e) {
			// Any other exception, including date parsing failures, marks the item pending with no
			// retry.
			log.error(unnamed.a.a("") + localFilePath);
			if (pathRule != null) {
				String basePath = null;
				if (useContext) {
					basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) contextParams.clone(), contextKey, true);
				} else {
					basePath = uploadhelper.resolveFolderPath(pathRule, (HashMap) session.getStatusMap().clone(),
							session.getTypeLabel(), true);
				}
				session.addPendingItem(basePath + localFilePath.substring(localFilePath.lastIndexOf(unnamed.a.a(""))));
			} else {
				session.addPendingItem(localFilePath.substring(Math.min(localFilePath.lastIndexOf(unnamed.a.a("")) + 1, localFilePath.length())));
			}
		} finally {
			// The null check covers failures in initSettings or request building before the
			// request exists.
			if (request != null) {
				request.release();
			}
		}
		log.debug(unnamed.a.a(""));
	}

	public void downloadWithContext(String remoteFilePath, String localFilePath, String rowCount,
			ClientSession session, String extenalEntityKey, String extenalTypeKey, String pathRule, HashMap tm,
			String contextKeyConst, boolean appendPath) throws ClientStateException {
		// These fields stay set after the call, so later downloads through other entry points on
		// this instance keep using context mode until they are set again.
		contextParams = tm;
		contextKey = contextKeyConst;
		useContext = appendPath;
		// Starts at offset 0 with the given path rule, which the context fields above now resolve.
		downloadFileWithRetry(remoteFilePath, localFilePath, rowCount, session, extenalEntityKey, extenalTypeKey, 0,
				pathRule);

	}

	/**
	 * Stored by reference and handed unchanged to UploadUtils.startUpload.
	 */
	public void setPathMap(HashMap pathMap) {
		this.pathMap = pathMap;

	}
}
