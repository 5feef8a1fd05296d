package com.fennorio.client.upload.transfer;

import com.fennorio.core.AsiteException;
import com.fennorio.core.FormField;
import com.fennorio.core.http.HttpRequest;
import com.fennorio.core.http.SessionHandle;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.ProgressPoller;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.view.UploadResultDialog;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class FileUploader extends LoginHelper {

	UploadHelper handler;
	boolean cancelled;
	int chunkCount;
	private UploadFilePanel view;
	public String uploadKey;
	private String tempName = null;

	public byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0)
			throw new IllegalArgumentException(from + unnamed.a.a("") + to);
		byte[] copy = new byte[newLength];
		System.arraycopy(original, from, copy, 0, Math.min(original.length
		- from, newLength));
		
		return copy;
	}

	int retryCount;

	private Logger logger3 = Logger.getLogger(getClass());

	public HashMap requestMap(String userName, String password,
			String sourceFolderID, String companyID) throws ClientStateException {

		logger3.debug(unnamed.a.a(""));

		HashMap map = new HashMap();

		HttpRequest request = null;
		try {
			request = buildDefaultRequest();

			request.addParameter(unnamed.a.a(""), userName);
			request.addParameter(unnamed.a.a(""), password);

			request.addParameter(unnamed.a.a(""), sourceFolderID);

			request.addParameter(unnamed.a.a(""), companyID);
			request.addParameter(unnamed.a.a(""), String.valueOf(110));

			int code = settings.execute(request);
			if (code == 200) {

				InputStream input = request.getResponseStream();

				ObjectInputStream in = new ObjectInputStream(input);
				map = (HashMap) in.readObject();

			} else if (code == 503) {

				InputStream input = request.getResponseStream();

				ObjectInputStream in = new ObjectInputStream(input);
				Object object = in.readObject();
				checkLoginSession(object);
			} else {
				throw new ClientStateException(unnamed.a.a(""));
			}

		} catch (AsiteException e) {
			logger3.error(unnamed.a.a("")
					+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(unnamed.a.a(""), e,
					handler);
		} catch (Exception e) {
			logger3.error(unnamed.a.a("")
					+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {

			request.release(); // resources released
		}

		logger3.debug(unnamed.a.a(""));
		return map;
	}

	public HashMap uploadFiles(Vector rows, ClientSession session,
			String sessionID, String companyID, long fileLength, int jreBits)
			throws ClientStateException {
		logger3.debug(unnamed.a.a(""));

		boolean uploading = false;
		SessionHandle uploader = buildLoginRequest();
		HashMap map = null;
		String fileName = unnamed.a.a("");
		long length = 0L;
		ArrayList fileList = new ArrayList();
		String requestSessionId = null;
		int uploadMode = 0;

		String sessionID1 = getSessionId();
		if (jreBits < 100) {
			setAttempt(jreBits);
		}
		String tempDir = getTempDir() + getSessionId();
		if (session.getUploadMode() == 2) {
			uploadMode = 2;
		} else {
			uploadMode = 1;
		}
		requestSessionId = getSessionId();

		try {
			FormField[] headers = { new FormField(unnamed.a.a(""), session.getUserName()),
					new FormField(unnamed.a.a(""), session.getPassword()),
					new FormField(unnamed.a.a(""), session.getCompanyId()),
					new FormField(unnamed.a.a(""), String.valueOf(session.getUserId())),
					new FormField(unnamed.a.a(""), sessionID),
					new FormField(unnamed.a.a(""), String.valueOf(67)),
					new FormField(unnamed.a.a(""), companyID),
					new FormField(unnamed.a.a(""), new Boolean(false).toString()),
					new FormField(unnamed.a.a(""), requestSessionId),
					new FormField(unnamed.a.a(""), sessionID1),
					new FormField(unnamed.a.a(""), unnamed.a.a("") + jreBits),
					new FormField(unnamed.a.a(""), unnamed.a.a("") + retryCount),
					new FormField(unnamed.a.a(""), unnamed.a.a("") + cancelled),
					new FormField(unnamed.a.a(""), session.getWorkspaceId()),
					new FormField(unnamed.a.a(""), unnamed.a.a("") + uploadMode) };
			uploader.addFields(headers);

			String sno = unnamed.a.a("");
			String formatData = unnamed.a.a("");
			for (int k = 0; k < rows.size(); k++) {
				if (k == (rows.size() - 1)) {
					sno += (k + 1);
					formatData += k;

				} else {
					sno += (k + 1) + unnamed.a.a("");
					formatData += k + unnamed.a.a("");
				}
			}
			uploader.addPart(unnamed.a.a(""), sno);
			uploader.addPart(unnamed.a.a(""), formatData);
			uploader.addPart(unnamed.a.a(""), companyID);
			if (fileLength > 0) {
				uploader.addPart(unnamed.a.a(""), Boolean.TRUE.toString());
			}
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), Messages.getString(unnamed.a.a("")));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));
			uploader.addPart(unnamed.a.a(""), String.valueOf(false));
			uploader.addPart(unnamed.a.a(""), unnamed.a.a(""));

			for (int k = 0; k < rows.size(); k++) {
				Vector row = (Vector) rows.get(k);
				uploader.addPart(unnamed.a.a(""), row.get(1).toString());
				uploader.addPart(unnamed.a.a("") + (k + 1), unnamed.a.a(""));
				uploader.addPart(unnamed.a.a("") + (k + 1), unnamed.a.a(""));
				boolean isArchive = false;
				fileName = row.get(1).toString();
				isArchive = UploadHelper.isArchive(fileName);
				String uploadFileName = row.get(1).toString();
				if (uploadFileName.indexOf(unnamed.a.a("")) != -1) {
					uploadFileName = uploadFileName
							.substring(uploadFileName
									.lastIndexOf(unnamed.a.a("")) + 1);
				}
				uploader.addPart(unnamed.a.a("") + (k + 1), uploadFileName);
				uploader.addPart(unnamed.a.a("") + k, unnamed.a.a(""));

				File file = new File(row.get(1).toString());
				String filePath = row.get(1).toString();
				uploader.addPart(unnamed.a.a("") + k, filePath);

				fileList.add(row.get(1).toString());

				if (!file.exists()) {
					JOptionPane.showMessageDialog(view,
							unnamed.a.a(""),
							AppConstants.ERROR_TITLE, 0);

					return null;

				} else {

					length += file.length();
				}
			}

			if (fileLength == 0L) {
				int confirm = fileList.size();

				ArrayList errFiles = zipFiles(fileList, new ArrayList());

				confirm = fileList.size();
				if (errFiles.size() > 0) {
					UploadResultDialog errDialog = new UploadResultDialog(
							5004, errFiles, new Vector(),
							session.getOwnerFrame(), false, confirm
									- errFiles.size(), unnamed.a.a(""));

					if (errDialog.getSelectionCount() == 0) {
						confirm = 0;
					} else if (errDialog.getSelectionCount() == -1) {
						confirm = -1;
					}
				}

				if (confirm > 0 && fileList.size() > errFiles.size()) {
					// drop the rows whose files could not be packed
					for (int i1 = 0; i1 < rows.size(); i1++) {
						Vector row = (Vector) rows.get(i1);
						for (int m = 0; m < errFiles.size(); m++) {

							if (row.get(1).toString()
									.equals(errFiles.get(m).toString())) {
								rows.remove(i1);
								i1--;
							}
						}
					}
					if (errFiles.size() > 0) {

						uploadFiles(rows, session, sessionID, companyID,
								fileLength, jreBits);

					}

				} else if (confirm != -1) {
					return null;
				}
			}
			cancel();

			uploader.addPart(unnamed.a.a(""), unnamed.a.a("") + cancelled);
			File tempFile = new File(tempDir);
			if (tempFile.exists()) {
				if (fileLength < getFileSize()) {
					System.out.println(unnamed.a.a("")
							+ fileLength);
					uploader.addFile(unnamed.a.a(""), tempFile, fileLength,
							new Boolean(unnamed.a.a("")).booleanValue());
				}
			} else {
				return null;
			}

			uploader.addPart(unnamed.a.a(""), getSessionId());
			uploader.addPart(unnamed.a.a(""), unnamed.a.a("") + getFileSize());

			ProgressTracker.fileTotal = tempFile.length();
			ProgressTracker.uploader = this;
			ProgressPoller poller = new ProgressPoller();
			poller.start();
			uploading = true;

			System.out.println(unnamed.a.a("") + getSessionId());
			int code = settings.execute(uploader);
			logger3.debug(unnamed.a.a("") + code);
			System.out.println(unnamed.a.a("") + code);
			if (code == 200) {
				System.out.println(unnamed.a.a(""));
				InputStream input = uploader.getResponseStream();
				System.out.println(unnamed.a.a(""));
				ObjectInputStream in = new ObjectInputStream(input);
				System.out.println(unnamed.a.a(""));
				Object object = in.readObject();
				System.out.println(unnamed.a.a(""));
				map = (HashMap) object;
				System.out.println(unnamed.a.a(""));

			} else if (code == 500) {
				System.out.println(unnamed.a.a(""));
				if (uploader != null) {
					uploader.release();
				}
				uploader = null;

				map = sendWithRetry(rows, session, sessionID, companyID, fileLength,
						jreBits, tempDir);

			} else if (code == 217) {
				System.out.println(unnamed.a.a(""));
				if (uploader != null) {
					uploader.release();
				}
				uploader = null;

				map = sendWithRetry(rows, session, sessionID, companyID, fileLength,
						jreBits, tempDir);

			} else if (code == 503) {

				InputStream input = uploader.getResponseStream();

				ObjectInputStream in = new ObjectInputStream(input);
				Object object = in.readObject();
				checkLoginSession(object);
			} else if (code == 211) {

				JOptionPane.showMessageDialog(view, UploadMessages.UPLOAD_REJECTED,
						AppConstants.ERROR_TITLE, 0);
				map = null;

			} else {
				System.out.println(unnamed.a.a(""));
				if (uploader != null) {
					uploader.release();
				}
				uploader = null;

				map = sendWithRetry(rows, session, sessionID, companyID, fileLength,
						jreBits, tempDir);
			}
			System.out.println(unnamed.a.a(""));
		} catch (AsiteException e) {
			System.out.println(unnamed.a.a("")
					+ e.getMessage());
			logger3.error(unnamed.a.a("")
					+ e.getMessage());
			e.printStackTrace();
			if (!uploading) {
				throw new ClientStateException(e.getMessage());
			}
			// the request was already sent, so it is tried again
			System.out.println(unnamed.a.a(""));
			if (uploader != null) {
				uploader.release();
			}
			uploader = null;
			map = sendWithRetry(rows, session, sessionID, companyID, fileLength,
					jreBits, tempDir);
		} catch (IOException e) {
			if (e.getMessage() != null && e.getMessage().indexOf(unnamed.a.a("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.FATAL_ERROR,
						unnamed.a.a(""), 0, 0, null,
						new String[] { unnamed.a.a("") }, unnamed.a.a(""));
				System.exit(0);
			} else if (e.getMessage() != null && e.getMessage().indexOf(unnamed.a.a("")) != -1) {
				UploadHelper.handleSessionError(session);
			} else {
				System.out.println(unnamed.a.a("")
						+ e.getMessage());
				logger3.error(unnamed.a.a("")
						+ e.getMessage());
				e.printStackTrace();
				if (!uploading) {
					throw new ClientStateException(e.getMessage());
				}
				System.out.println(unnamed.a.a(""));
				if (uploader != null) {
					uploader.release();
				}
				uploader = null;
				map = sendWithRetry(rows, session, sessionID, companyID, fileLength,
						jreBits, tempDir);
			}
		} catch (Exception e) {
			System.out.println(unnamed.a.a("")
					+ e.getMessage());
			logger3.error(unnamed.a.a("")
					+ e.getMessage());
			e.printStackTrace();
			throw new ClientStateException(e.getMessage());
		} finally {
			System.out.println(unnamed.a.a(""));
			if (uploader != null) {
				uploader.release();
			}
			System.out.println(unnamed.a.a(""));
		}

		logger3.debug(unnamed.a.a(""));

		System.out.println(unnamed.a.a(""));
		return map;
	}

}
