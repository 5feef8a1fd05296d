package com.fennorio.client.upload.transfer;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.MessageDialogs;
import com.fennorio.client.transfer.ProgressPoller;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.view.UploadResultDialog;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.net.AsiteException;
import com.fennorio.net.FormField;
import com.fennorio.net.RequestWriter;
import com.fennorio.net.session.SessionHandle;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Client - class to upload file(s)
 */
public class FileUploader extends LoginHelper {
	private String fileName = null;
	private UploadFilePanel view;
	boolean isCancelled;
	boolean uploadInterrupted;
	public String zipName;
	private Logger logger3 = Logger.getLogger(this.getClass());
	int chunkCount;
	int retryCount;
	UploadHelper handler;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public HashMap uploadFiles(Vector semifileList, ClientSession session, String folder_id, String activityCode,
			UploadModel uploadModel, long offSet, int attempt, boolean onlyLatest) throws ClientStateException {
		logger3.debug(StringDecoder.decode(""));
		boolean started = false;
		RequestWriter writer = buildLoginRequest();
		boolean isBIMEnabledConfig = Boolean.valueOf(session.getConfigValue(StringDecoder.decode("")));
		HashMap result = null;
		String filePath = StringDecoder.decode("");
		long bytesUploaded = 0L;
		String value = StringDecoder.decode("");
		String badFilePath = new String();
		String modelNames = new String();
		ArrayList filesInZip = new ArrayList();
		ArrayList vfilePath = new ArrayList();
		ArrayList emptyFiles = new ArrayList();
		int countEmpty = 0;
		String randomStr = null;
		int isManage = 0;
		String asiteSessionId = getSessionId();

		if (attempt < Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")))) {
			handleRetry(attempt);
		}

		String upoadCacheFileName = getUploadCacheDir() + getSessionId();

		if (session.getColumnCount() == 2) {
			isManage = 2;
		} else {
			isManage = 1;
			session.setAppVersion(session.getSourceName());
			session.setLocale(session.getSourceName());
		}
		int attributes = 63;
		if (uploadModel.isActive() && isBIMEnabledConfig) {
			attributes = 97;
		}

		String creationPurpose = StringDecoder.decode("");
		if (((String) view.getPurposeCombo().getSelectedItem()).equalsIgnoreCase(AppConstants.OPTION_A)
				|| ((String) view.getPurposeCombo().getSelectedItem()).equalsIgnoreCase(AppConstants.OPTION_B)) {
			creationPurpose = StringDecoder.decode("");
		} else if (view.getPurposeCombo().getSelectedItem().equals(AppConstants.OPTION_C)
				|| view.getPurposeCombo().getSelectedItem().equals(AppConstants.OPTION_D)) {
			creationPurpose = StringDecoder.decode("");
		}
		randomStr = getSessionId();

		try {
			// prepare the upload request creation
			FormField requestParams[] = {
					new FormField(StringDecoder.decode(""), session.getLastKey()),
					new FormField(StringDecoder.decode(""), session.getSourceName()),
					new FormField(StringDecoder.decode(""), session.getLocale()),
					new FormField(StringDecoder.decode(""), session.getLastError()),
					new FormField(StringDecoder.decode(""), String.valueOf(session.getRowLimit())),
					new FormField(StringDecoder.decode(""), folder_id),
					new FormField(StringDecoder.decode(""), String.valueOf(attributes)),
					new FormField(StringDecoder.decode(""), activityCode),
					new FormField(StringDecoder.decode(""), new Boolean(uploadModel.isActive()).toString()),
					new FormField(StringDecoder.decode(""), randomStr), new FormField(StringDecoder.decode(""), asiteSessionId),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + attempt),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + retryCount),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + isCancelled),
					new FormField(StringDecoder.decode(""), session.getQueryString()), new FormField(StringDecoder.decode(""), creationPurpose),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + isManage),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + session.getRowLimit()),
					new FormField(StringDecoder.decode(""), localeTag()),
					new FormField(StringDecoder.decode(""), session.getLocaleInfo().getTimezone().getID()) };
			writer.putAll(requestParams);

			HashMap sizeMap = uploadModel.getSizeMap();
			HashMap statusMap = uploadModel.getStatusMap();
			HashMap moduleMap = uploadModel.getFileMap();
			StringBuffer sbPerfix = new StringBuffer();
			StringBuffer sbNorchilds = new StringBuffer();

			// one-based and zero-based row index lists
			for (int b = 0; b < semifileList.size(); b++) {
				if (b == semifileList.size() - 1) {
					sbPerfix.append((b + 1));
					sbNorchilds.append(b);
				} else {
					sbPerfix.append((b + 1)).append(StringDecoder.decode(""));
					sbNorchilds.append(b).append(StringDecoder.decode(""));
				}
			}
			writer.put(StringDecoder.decode(""), sbPerfix.toString());
			writer.put(StringDecoder.decode(""), sbNorchilds.toString());
			writer.put(StringDecoder.decode(""), activityCode);

			if (offSet > 0) {
				writer.put(StringDecoder.decode(""), Boolean.TRUE.toString());
			}

			if (uploadModel.isActive()) {
				HashMap modelMap = uploadModel.getModelMap_New();
				ArrayList mapList = uploadModel.getRowList();
				int modelIdIndex = 0;
				for (Iterator iterator = mapList.iterator(); iterator.hasNext();) {
					String clientID = modelMap.get(iterator.next().toString()).toString();
					BIMModelVO vo = (BIMModelVO) uploadModel.getModelMap().get(clientID);
					if (vo.bim_model_name != null)
						writer.put(StringDecoder.decode("") + (modelIdIndex + 1), vo.bim_model_name);
					if (vo.bim_repo_name != null)
						writer.put(StringDecoder.decode("") + (modelIdIndex + 1), vo.bim_repo_name);
					if (vo.bimModelId != null)
						writer.put(StringDecoder.decode("") + (modelIdIndex + 1), vo.bimModelId);

					modelIdIndex++;
				}
			}
			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			if (uploadModel.isActive() && isBIMEnabledConfig)
				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));
			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));
			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")));
			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			if (zipName != null && zipName.equals(StringDecoder.decode(""))) {
				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			} else {
				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			ArrayList dataList = view.getActionListener().getErrorList();
			boolean filenameExists = false;
			if (onlyLatest) {
				filenameExists = false;
			} else if (dataList.size() > 0) {
				filenameExists = true;
			}
			int z = 1;

			boolean zipPayLoad[] = new boolean[semifileList.size()];
			boolean duplicateZip[] = new boolean[semifileList.size()];
			HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

			for (int b = 0; b < semifileList.size(); b++) {
				zipPayLoad[b] = false;
				duplicateZip[b] = false;

				Vector rowvector = (Vector) semifileList.get(b);
				String fileName = rowvector.get(2).toString();

				writer.put(StringDecoder.decode(""), rowvector.get(0).toString());

				writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				if (onlyLatest) {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				} else if (filenameExists && dataList.contains(fileName)) {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				} else {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				}

				boolean isZip = false;
				String zipValue = StringDecoder.decode("");
				String fileid = StringDecoder.decode("");

				filePath = rowvector.get(1).toString();

				isZip = UploadHelper.isArchive(filePath);
				if (isZip == true && !rowvector.get(13).toString().equals(Messages.localize(StringDecoder.decode(""))))
					zipValue = rowvector.get(13).toString();
				if (!rowvector.get(12).toString().equals(Messages.localize(StringDecoder.decode(""))))
					fileid = rowvector.get(12).toString();
				writer.put(StringDecoder.decode("") + b, String.valueOf(1));

				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

				ArrayList data = (ArrayList) uploadModel.getRowData().get(new Integer(b).toString());
				value = StringDecoder.decode("");
				if (data != null) {
					for (int i = 0; i < data.size(); i++) {
						value += data.get(i).toString() + StringDecoder.decode("");
					}
				}

				writer.put(StringDecoder.decode("") + (b + 1), value);

				writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));

				writer.put(StringDecoder.decode("") + b, rowvector.get(1).toString());

				writer.put(StringDecoder.decode("") + b, StringDecoder.decode(""));

				writer.put(StringDecoder.decode("") + (b + 1), fileName);
				String str = rowvector.get(14).toString();

				writer.put(StringDecoder.decode("") + (b + 1), str);

				String activityCode1 = rowvector.get(8).toString();

				if (StringDecoder.decode("").equals(activityCode1)) {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				} else {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				}

				String activityCode2 = rowvector.get(9).toString();

				writer.put(StringDecoder.decode("") + (b + 1), activityCode2);
				String activityCode3 = rowvector.get(5).toString();

				writer.put(StringDecoder.decode("") + (b + 1), activityCode3);

				writer.put(StringDecoder.decode("") + (b + 1), zipValue);
				String activityCode4 = rowvector.get(4).toString();
				writer.put(StringDecoder.decode("") + (b + 1), activityCode4);
				String str1 = rowvector.get(6).toString();
				if (str1.length() > 0) {
					String temp = sizeMap.get(str1.toUpperCase()).toString();
					writer.put(StringDecoder.decode("") + (b + 1), temp.substring(0, temp.indexOf(StringDecoder.decode(""))));
				}

				if (!fileid.equals(StringDecoder.decode("")) && moduleMap.get(fileid) != null) {
					writer.put(StringDecoder.decode("") + (b + 1), moduleMap.get(fileid).toString());
				} else {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				}
				String statusCode = rowvector.get(7).toString();
				if (statusCode.length() > 0) {
					String temp = statusMap.get(statusCode.toUpperCase()).toString();
					writer.put(StringDecoder.decode("") + (b + 1), temp.substring(0, temp.indexOf(StringDecoder.decode(""))));
				}
				File f = new File(rowvector.get(11).toString());
				String localFilePath = rowvector.get(11).toString();

				writer.put(StringDecoder.decode("") + b, localFilePath);
				if (!vfilePath.contains(localFilePath)) {
					filesInZip.add(localFilePath);
				} else {
					duplicateZip[b] = true;
				}
				if (f.exists() && f.isFile()) {
					bytesUploaded += f.length();
				} else {
					emptyFiles.add(rowvector.get(11).toString());
				}
				String fileBIMPath = rowvector.get(10).toString();
				if (fileBIMPath.length() > 0) {

					if (new File(fileBIMPath).exists()) {

						String manageBim = rowvector.get(10).toString();
						writer.put(StringDecoder.decode("") + (b + 1), manageBim);

						// mark rows that share the same companion file
						if (filesInZip.contains(rowvector.get(10).toString())) {
							duplicateZip[filesInZip.indexOf(rowvector.get(10).toString())] = true;
							zipPayLoad[b] = true;
						} else if (vfilePath.contains(rowvector.get(10).toString())) {
							zipPayLoad[hashMap.get(rowvector.get(10).toString())] = true;
							zipPayLoad[b] = true;
						} else {
							hashMap.put(rowvector.get(10).toString(), new Integer(b));
							vfilePath.add(rowvector.get(10).toString());
						}
					} else {
						writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
						badFilePath += fileBIMPath + StringDecoder.decode("");
						modelNames += f + StringDecoder.decode("");
					}
					z = z + 1;

				} else {
					writer.put(StringDecoder.decode("") + (b + 1), StringDecoder.decode(""));
				}

			}

			if (badFilePath.length() > 0) {
				String fileDetails[] = badFilePath.split(StringDecoder.decode(""));
				String[] fileDetails1 = modelNames.split(StringDecoder.decode(""));
				StringBuffer invalidFiles = new StringBuffer();
				for (int t = 0; t < fileDetails.length; t++) {
					invalidFiles.append(StringDecoder.decode("") + fileDetails[t] + StringDecoder.decode("")
							+ fileDetails1[t] + StringDecoder.decode(""));
				}
				MessageDialogs.showMessageDialog(session.getMainFrame(), invalidFiles, 1);
				view.placeholderText = StringDecoder.decode("");
				view.statusMessage = StringDecoder.decode("");
				result = new HashMap();
				result.put(StringDecoder.decode(""), StringDecoder.decode(""));
				return result;
			}

			for (int x = 0; x < duplicateZip.length; x++) {
				writer.put(StringDecoder.decode("") + (x + 1), StringDecoder.decode("") + duplicateZip[x]);
			}
			for (int x = 0; x < zipPayLoad.length; x++) {
				writer.put(StringDecoder.decode("") + (x + 1), StringDecoder.decode("") + zipPayLoad[x]);
			}
			if (offSet == 0) {
				int totloZipFile = filesInZip.size() + vfilePath.size();
				ArrayList al = zipFiles(filesInZip, vfilePath);
				totloZipFile = filesInZip.size() + vfilePath.size();
				if (al.size() > 0) {

					UploadResultDialog ulataresultdialog = new UploadResultDialog(5004, al, new Vector(),
							session.getMainFrame(), false, totloZipFile - al.size(), StringDecoder.decode(""));

					if (ulataresultdialog.getSelectionCount() == 0) {
						totloZipFile = 0;

						view.placeholderText = StringDecoder.decode("");
						view.statusMessage = StringDecoder.decode("");
					}

				}
				if (totloZipFile == 0 || ((filesInZip.size() + vfilePath.size()) <= al.size())) {

					result = new HashMap();
					result.put(StringDecoder.decode(""), StringDecoder.decode(""));
					return result;
				}
				for (int y = 0; y < semifileList.size(); y++) {
					Vector rowvector = (Vector) semifileList.get(y);
					for (int b = 0; b < al.size(); b++) {
						if (rowvector.get(11).toString().equals(al.get(b).toString())) {
							semifileList.remove(y);
							--y;
						} else if (vfilePath.contains(al.get(b).toString())) {
							semifileList.remove(y);
							--y;
						}
					}
				}
				if (al.size() > 0) {
					result = uploadFiles(semifileList, session, folder_id, activityCode, uploadModel, offSet, attempt,
							onlyLatest);
					return result;
				}

				for (int y = 0; y < semifileList.size(); y++) {
					Vector rowvector = (Vector) semifileList.get(y);
					for (int b = 0; b < emptyFiles.size(); b++) {
						if (rowvector.get(11).toString().equals(emptyFiles.get(b).toString())) {
							countEmpty++;
							semifileList.remove(y);
							--y;
						} else if (vfilePath.contains(emptyFiles.get(b).toString())) {
							semifileList.remove(y);
							--y;
						}
					}
				}
				if (countEmpty > 0) {
					int total_file = filesInZip.size() + vfilePath.size() - countEmpty;

					if (total_file > 0) {
						result = uploadFiles(semifileList, session, folder_id, activityCode, uploadModel, offSet, attempt,
								onlyLatest);
					}
					if (result == null) {
						result = new HashMap();
						result.put(StringDecoder.decode(""), new ArrayList());
					}
					ArrayList emptyFilesList = (ArrayList) result.get(StringDecoder.decode(""));
					if (emptyFilesList == null) {
						emptyFilesList = new ArrayList();
					}
					emptyFilesList.addAll(emptyFiles);
					result.put(StringDecoder.decode(""), emptyFilesList);
					return result;
				}

			}

			computeChunkCount();

			writer.put(StringDecoder.decode(""), StringDecoder.decode("") + isCancelled);

			System.out.println(StringDecoder.decode("") + upoadCacheFileName);
			File file = new File(upoadCacheFileName);

			if (file.exists() == false) {
				HashMap hm = new HashMap();
				ArrayList blankFiles = new ArrayList();
				String badFileName = null;
				for (int b = 0; b < emptyFiles.size(); b++) {
					badFileName = UploadHelper.getFileName(emptyFiles.get(b).toString());
					blankFiles.add(badFileName);
				}
				hm.put(StringDecoder.decode(""), new ArrayList());
				hm.put(StringDecoder.decode(""), blankFiles);
				return hm;
			}

			if (offSet < this.getFileSize()) {
				System.out.println(StringDecoder.decode("") + offSet);
				((SessionHandle) writer).addFile(StringDecoder.decode(""), file, offSet,
						new Boolean(StringDecoder.decode("")).booleanValue());
			}
			writer.put(StringDecoder.decode(""), getSessionId());
			writer.put(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
			ProgressTracker.fileTotal = file.length();
			ProgressTracker.uploader = this;
			ProgressPoller poller = new ProgressPoller();
			poller.start();
			started = true;
			System.out.println(StringDecoder.decode("") + getSessionId());
			int size = (int) (session.getIntSettingD() * (file.length() / 1000) + (200 * semifileList.size()));
			if (size > 30000) {
				writer.setTimeout(size);
			}
			logger3.debug(StringDecoder.decode("") + writer.describe());
			// send the request and capture the server's response
			int statusCode = settings.send(writer);
			logger3.debug(StringDecoder.decode("") + statusCode);
			System.out.println(StringDecoder.decode("") + statusCode);
			if (statusCode == 200) { // success
				System.out.println(StringDecoder.decode(""));

				InputStream is = writer.openStream();
				System.out.println(StringDecoder.decode(""));
				// extract the object in the result stream
				ObjectInputStream objectInputStream = new ObjectInputStream(is);
				System.out.println(StringDecoder.decode(""));
				Object serverResponse = objectInputStream.readObject();

				System.out.println(StringDecoder.decode(""));
				result = (HashMap) serverResponse;
				System.out.println(StringDecoder.decode(""));
			} else if (statusCode == 500) {
				System.out.println(StringDecoder.decode(""));
				if (writer != null)
					writer.close();
				writer = null;
				result = retryUpload(semifileList, session, folder_id, activityCode, uploadModel, offSet,
						upoadCacheFileName, attempt, onlyLatest);

			} else if (statusCode == 217) {
				System.out.println(StringDecoder.decode(""));
				if (writer != null)
					writer.close();
				writer = null;
				result = retryUpload(semifileList, session, folder_id, activityCode, uploadModel, offSet,
						upoadCacheFileName, attempt, onlyLatest);

			} else if (statusCode == 503) { // server busy

				InputStream is = writer.openStream();
				// extract the object in the result stream
				ObjectInputStream objectInputStream = new ObjectInputStream(is);
				Object serverResponse = objectInputStream.readObject();
				processResponse(serverResponse);

			} else if (statusCode == 211) {
				JOptionPane.showMessageDialog(view, UploadMessages.message, AppConstants.TITLE, JOptionPane.ERROR_MESSAGE);
				result = null;
			} else if (statusCode == 212) {

				// the server sends a message to show to the user
				InputStream is1 = writer.openStream();
				ObjectInputStream objectInputStream1 = new ObjectInputStream(is1);

				HashMap msg = (HashMap) objectInputStream1.readObject();
				JTextArea textArea2;
				textArea2 = new JTextArea((String) msg.get(new Integer(212)));

				textArea2.setRows(4);
				textArea2.setColumns(62);
				textArea2.setOpaque(false);
				textArea2.setEditable(false);
				textArea2.setBorder(null);
				textArea2.setLineWrap(true);
				JScrollPane scrollFrame = new JScrollPane(textArea2);
				JOptionPane.showMessageDialog(view, scrollFrame, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);

				result = new HashMap();
				result.put(StringDecoder.decode(""), new ArrayList());
				result.put(StringDecoder.decode(""), filesInZip);

			} else {
				System.out.println(StringDecoder.decode(""));
				if (writer != null)
					writer.close();
				writer = null;
				result = retryUpload(semifileList, session, folder_id, activityCode, uploadModel, offSet,
						upoadCacheFileName, attempt, onlyLatest);

			}
			System.out.println(StringDecoder.decode(""));
		} catch (AsiteException se) {
			System.out.println(StringDecoder.decode("") + se.getMessage());
			logger3.error(StringDecoder.decode("") + se.getMessage());
			se.printStackTrace();
			if (!started) { // server didn't get beyond simple http request
				throw new ClientStateException(se.getMessage());
			}
			// try just one more
			System.out.println(StringDecoder.decode(""));
			if (writer != null)
				writer.close();
			writer = null;
			result = retryUpload(semifileList, session, folder_id, activityCode, uploadModel, offSet,
					upoadCacheFileName, attempt, onlyLatest);

		}

		catch (IOException ioexp) {

			if (ioexp.getMessage() != null && ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.MESSAGE, StringDecoder.decode(""), JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE, null, new String[] { StringDecoder.decode("") },
						StringDecoder.decode(""));

				System.exit(0);
			} else if (ioexp.getMessage() != null && ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1) {

				handler.onClose(session);
			} else {

				System.out.println(StringDecoder.decode("") + ioexp.getMessage());
				logger3.error(StringDecoder.decode("") + ioexp.getMessage());
				ioexp.printStackTrace();

				if (ioexp.getMessage() != null && (ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1)
						&& (ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1)) {
					uploadInterrupted = true;

				}

				if (!started) { // server didn't get beyond simple http request
					throw new ClientStateException(ioexp.getMessage());
				}
				// try just one more
				System.out.println(StringDecoder.decode(""));
				if (writer != null)
					writer.close();
				writer = null;
				result = retryUpload(semifileList, session, folder_id, activityCode, uploadModel, offSet,
						upoadCacheFileName, attempt, onlyLatest);

			}
		} catch (Exception haywire) {
			System.out.println(StringDecoder.decode("") + haywire.getMessage());
			logger3.error(StringDecoder.decode("") + haywire.getMessage());
			haywire.printStackTrace();
			throw new ClientStateException(haywire.getMessage());
		} finally {
			System.out.println(StringDecoder.decode(""));
			if (writer != null)
				writer.close();
			System.out.println(StringDecoder.decode(""));
		}

		logger3.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode(""));
		return result;

	}
}
