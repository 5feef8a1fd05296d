package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.core.support.EventDispatcher;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.view.UploadResultDialog;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import unnamed.StringDecoder;

public class FileUploader extends LoginHelper {
	private UploadFilePanel view;
	public String statusText;
	private SessionHandle progress;
	int state;
	private String fileName = null;
	int mode;
	EventDispatcher handler;
	private Logger logger3 = Logger.getLogger(getClass());

	public Document fetchDocument(String aMetaData, ClientSession aSession, String aSaveName, String aSaveGroup)
			throws ClientStateException, IOException {

		logger3.debug(StringDecoder.decode(""));
		HttpRequest req = null;
		Document doc = null;
		InputStream response = null;
		InputStream _response = null;
		ObjectInputStream ois = null;

		try {
			req = buildCurrentRequest();
			req.addParameter(StringDecoder.decode(""), aSession.getLastKey());
			if (aSaveGroup == null) {
				req.addParameter(StringDecoder.decode(""), aSession.getRawText());
			} else {
				req.addParameter(StringDecoder.decode(""), aSaveGroup);
			}

			if (aSaveName == null) {
				req.addParameter(StringDecoder.decode(""), aSession.getDisplayName());
			} else {
				req.addParameter(StringDecoder.decode(""), aSaveName);
			}

			req.addParameter(StringDecoder.decode(""), String.valueOf(30));
			int rsp = this.settings.execute(req);
			if (rsp == 200) {
				response = req.getResponseStream();
			} else if (rsp == 503) {
				_response = req.getResponseStream();
				ois = new ObjectInputStream(_response);
				Object msg = ois.readObject();
				checkLoginSession(msg);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}

			DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
			// Keep external entities and DTDs out of the parsed response.
			dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dfactory.setExpandEntityReferences(false);
			DocumentBuilder dbuilder = dfactory.newDocumentBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(response, StringDecoder.decode("")));

			StringBuffer ssb = new StringBuffer();

			String line = StringDecoder.decode("");

			while ((line = reader.readLine()) != null) {
				ssb.append(line);
			}

			String val = ssb.toString();
			ByteArrayInputStream bais = new ByteArrayInputStream(val.getBytes(StringDecoder.decode("")), 0,
					val.getBytes(StringDecoder.decode("")).length);
			doc = dbuilder.parse(bais);

		} catch (AsiteException ae) {
			ae.printStackTrace();
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.lang.ClassNotFoundException cne) {
			cne.printStackTrace();
			logger3.error(StringDecoder.decode("") + cne.getMessage());
			throw new ClientStateException(cne.getMessage());
		} catch (IOException io) {
			io.printStackTrace();
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
			logger3.error(StringDecoder.decode("") + pce.getMessage());
			throw new ClientStateException(pce.getMessage());
		} catch (SAXException saxe) {
			saxe.printStackTrace();
			logger3.error(StringDecoder.decode("") + saxe.getMessage());
			throw new ClientStateException(saxe.getMessage());
		} finally {
			req.release();
			if (response != null) {
				response.close();
				response = null;
			}
			if (_response != null) {
				_response.close();
				_response = null;
			}
			if (ois != null) {
				ois.close();
				ois = null;
			}

		}

		logger3.debug(StringDecoder.decode(""));
		return doc;

	}

	public void prepareFile(String aFileName, int blocks) {

		int code = 332;
		File file = new File(aFileName);
		mergeChunks(aFileName);

		int bufSize = 8192;

	}

	public UploadRequest pruneUploadList(Vector normalFiles) throws ClientStateException {

		UploadRequest uploadinfo = new UploadRequest();
		ClientSession aSession = ClientSession.getInstance();
		boolean[] remove = new boolean[normalFiles.size()];
		boolean[] removed = new boolean[normalFiles.size()];
		ArrayList allFileFolders = new ArrayList(0);
		ArrayList doCopy = new ArrayList(0);
		ArrayList errorDocs = new ArrayList(0);
		HashMap headerFolders = new HashMap(0);
		int foldercounter = 1;
		int removeCount = 0;
		String removeFolders = StringDecoder.decode("");
		String fdocs = StringDecoder.decode("");
		for (int i = 0; i < normalFiles.size(); i++) {
			remove[i] = false;
			removed[i] = false;
			Vector cParts = (Vector) normalFiles.get(i);

			File fl = new File(cParts.get(1).toString());
			String filepath = cParts.get(1).toString();
			if ((!allFileFolders.contains(filepath))) {
				doCopy.add(filepath);

			} else {
				removed[i] = true;
			}

			if (!fl.exists() || !fl.isFile()) {
				errorDocs.add(filepath);
			}

		}

		String ts = getSessionId();
		int totCount = doCopy.size() + allFileFolders.size();

		ArrayList selected = zipFiles(doCopy, allFileFolders);

		totCount = doCopy.size() + allFileFolders.size();

		if (selected.size() > 0) {
			UploadResultDialog dialog = new UploadResultDialog(5004, selected, new Vector(),
					aSession.getMainFrame(), false, totCount - selected.size(), StringDecoder.decode(""));
			if (dialog.getSelectionCount() == 0) {
				totCount = 0;
				this.view.placeholderText = StringDecoder.decode("");
				this.view.statusMessage = StringDecoder.decode("");
			}
		}

		if (totCount != 0 && doCopy.size() + allFileFolders.size() > selected.size()) {
			for (int i = 0; i < normalFiles.size(); i++) {
				Vector cParts = (Vector) normalFiles.get(i);
				for (int j = 0; j < selected.size(); j++) {
					if (!cParts.get(1).toString().equals(selected.get(j).toString())) {
						if (allFileFolders.contains(selected.get(j).toString())) {
							normalFiles.remove(i);
							i--;
						}
						continue;
					}

					normalFiles.remove(i);
					i--;
				}

			}

		} else {
			uploadinfo.setRetryable(true);
		}

		for (int i = 0; i < normalFiles.size(); i++) {
			Vector cParts = (Vector) normalFiles.get(i);
			for (int j = 0; j < errorDocs.size(); j++) {
				if (cParts.get(1).toString().equals(errorDocs.get(j).toString())) {
					removeCount++;
					normalFiles.remove(i);
					i--;
				} else if (allFileFolders.contains(errorDocs.get(j).toString())) {
					normalFiles.remove(i);
					i--;
				}
			}

		}

		String mp = getTempDir() + ts;

		uploadinfo.setFileList(allFileFolders);
		uploadinfo.setResults(doCopy);
		uploadinfo.setHeaders(headerFolders);
		uploadinfo.setSelectedFlags(remove);
		uploadinfo.setCompletedFlags(removed);
		uploadinfo.setErrors(errorDocs);
		uploadinfo.setOwnerName(mp);
		uploadinfo.setFolderName(ts);
		uploadinfo.setPath(removeFolders);
		uploadinfo.setSummary(fdocs);
		uploadinfo.setQueue(selected);

		return uploadinfo;

	}

	/**
	 * @return a timestamp-based id, created on first use and reused afterwards
	 */
	public String getSessionId() {
		if (this.fileName == null) {
			this.fileName = String.valueOf(System.currentTimeMillis()) + StringDecoder.decode("");
		}
		return this.fileName;
	}

	public SessionHandle getProgress() {
		return this.progress;
	}

	public Collection fetchCollection(ClientSession aSession) throws ClientStateException {

		logger3.debug(StringDecoder.decode(""));
		HttpRequest req = null;
		Collection collection = null;

		try {
			req = buildDefaultRequest();
			req.addParameter(StringDecoder.decode(""), aSession.getLastKey());
			req.addParameter(StringDecoder.decode(""), aSession.getRawText());
			req.addParameter(StringDecoder.decode(""), String.valueOf(65));
			int rsp = this.settings.execute(req);

			if (rsp == 200) {
				InputStream response = req.getResponseStream();
				ObjectInputStream in = new ObjectInputStream(response);

				collection = (Collection) in.readObject();
			} else if (rsp == 503) {
				InputStream _response = req.getResponseStream();
				ObjectInputStream ois = new ObjectInputStream(_response);
				Object msg = ois.readObject();
				this.checkLoginSession(msg);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}
		} catch (AsiteException ae) {
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.io.IOException io) {
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (Exception ae) {
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} finally {
			req.release();
		}

		logger3.debug(StringDecoder.decode(""));
		return collection;
	}

	public List fetchList(String aMetaData, boolean asBlocks) throws ClientStateException {

		long fetchStartTime = System.currentTimeMillis();

		HttpRequest req = null;
		List list = null;
		System.out.println(StringDecoder.decode("") + aMetaData + StringDecoder.decode("") + asBlocks
				+ StringDecoder.decode(""));
		list = new ArrayList();
		ClientSession aSession = ClientSession.getInstance();

		try {
			req = buildDefaultRequest();

			req.addParameter(StringDecoder.decode(""), aSession.getLastKey());
			req.addParameter(StringDecoder.decode(""), aSession.getSourceName());
			req.addParameter(StringDecoder.decode(""), aSession.getRawText());
			req.addParameter(StringDecoder.decode(""), aSession.getSourceName());
			req.addParameter(StringDecoder.decode(""), String.valueOf(113));
			req.addParameter(StringDecoder.decode(""), aMetaData);
			req.addParameter(StringDecoder.decode(""), Boolean.toString(asBlocks));
			req.addParameter(StringDecoder.decode(""), aSession.getDisplayName());

			int rsp = this.settings.execute(req);

			if (rsp == 200) {
				InputStream response = req.getResponseStream();
				ObjectInputStream in = new ObjectInputStream(response);

				list = (List) in.readObject();
			} else if (rsp == 503) {
				InputStream _response = req.getResponseStream();
				ObjectInputStream ois = new ObjectInputStream(_response);
				Object msg = ois.readObject();
				this.checkLoginSession(msg);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}
		} catch (AsiteException ae) {
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.io.IOException io) {
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (Exception ae) {
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} finally {
			req.release();
		}

		long fetchEndTime = System.currentTimeMillis();

		System.out.println(StringDecoder.decode("") + list.size() + StringDecoder.decode("")
				+ (fetchEndTime - fetchStartTime) + StringDecoder.decode(""));
		return list;
	}

	public UploadRequest buildUploadPlan(Vector normalFiles) throws ClientStateException {

		UploadRequest uploadinfo = new UploadRequest();
		ClientSession aSession = ClientSession.getInstance();
		boolean[] remove = new boolean[normalFiles.size()];
		boolean[] removed = new boolean[normalFiles.size()];
		ArrayList allFileFolders = new ArrayList(0);
		ArrayList doCopy = new ArrayList(0);
		ArrayList errorDocs = new ArrayList(0);
		HashMap headerFolders = new HashMap(0);
		int foldercounter = 1;
		int removeCount = 0;
		String fdocs = StringDecoder.decode("");
		String removeFolders = StringDecoder.decode("");
		for (int i = 0; i < normalFiles.size(); i++) {
			remove[i] = false;
			removed[i] = false;
			Vector cParts = (Vector) normalFiles.get(i);
			String filepath = cParts.get(11).toString();

			File fl = new File(filepath);
			if ((!allFileFolders.contains(filepath))) {
				doCopy.add(filepath);

			} else {
				removed[i] = true;
			}
			if (!fl.exists() || !fl.isFile()) {
				errorDocs.add(filepath);
			}

			String hFilePath = cParts.get(10).toString();
			if (hFilePath.length() <= 0) {
				continue;
			}

			File hf = new File(hFilePath);
			if (hf.exists()) {
				if (doCopy.contains(hFilePath)) {
					removed[doCopy.indexOf(hFilePath)] = true;
					remove[i] = true;
				} else if (allFileFolders.contains(hFilePath)) {

					remove[((Integer) headerFolders.get(hFilePath)).intValue()] = true;
					remove[i] = true;
				} else {
					headerFolders.put(hFilePath, new Integer(i));

					allFileFolders.add(hFilePath);
				}

			} else {
				removeFolders += hFilePath + StringDecoder.decode("");
				fdocs += fl + StringDecoder.decode("");

			}

			foldercounter++;

		}

		String ts = getSessionId();
		int totCount = doCopy.size() + allFileFolders.size();

		long zipStartTime = System.currentTimeMillis();

		ArrayList selected = zipFiles(doCopy, allFileFolders);
		logger3.debug(StringDecoder.decode("") + (System.currentTimeMillis() - zipStartTime)
				+ StringDecoder.decode(""));

		totCount = doCopy.size() + allFileFolders.size();

		if (selected.size() > 0) {
			UploadResultDialog dialog = new UploadResultDialog(5004, selected, new Vector(),
					aSession.getMainFrame(), false, totCount - selected.size(), StringDecoder.decode(""));
			if (dialog.getSelectionCount() == 0) {
				totCount = 0;
				this.view.placeholderText = StringDecoder.decode("");
				this.view.statusMessage = StringDecoder.decode("");
			}
		}

		if (totCount != 0 && doCopy.size() + allFileFolders.size() > selected.size()) {
			for (int i = 0; i < normalFiles.size(); i++) {
				Vector cParts = (Vector) normalFiles.get(i);
				for (int j = 0; j < selected.size(); j++) {
					if (!cParts.get(11).toString().equals(selected.get(j).toString())) {
						if (allFileFolders.contains(selected.get(j).toString())) {
							normalFiles.remove(i);
							i--;
						}
						continue;
					}

					normalFiles.remove(i);
					i--;
				}

			}
			if (this.view != null && !this.view.readOnly) {
				uploadinfo.setRetryable(true);

				return uploadinfo;
			}

			for (int i = 0; i < normalFiles.size(); i++) {
				Vector cParts = (Vector) normalFiles.get(i);
				for (int j = 0; j < errorDocs.size(); j++) {
					if (cParts.get(11).toString().equals(errorDocs.get(j).toString())) {
						removeCount++;
						normalFiles.remove(i);
						i--;
					} else if (allFileFolders.contains(errorDocs.get(j).toString())) {
						normalFiles.remove(i);
						i--;
					}
				}

			}

		} else {
			uploadinfo.setRetryable(true);
			return uploadinfo;
		}

		String mp = getTempDir() + ts;

		uploadinfo.setFileList(allFileFolders);
		uploadinfo.setResults(doCopy);
		uploadinfo.setHeaders(headerFolders);
		uploadinfo.setSelectedFlags(remove);
		uploadinfo.setCompletedFlags(removed);
		uploadinfo.setErrors(errorDocs);
		uploadinfo.setOwnerName(mp);
		uploadinfo.setFolderName(ts);
		uploadinfo.setPath(removeFolders);
		uploadinfo.setSummary(fdocs);
		uploadinfo.setQueue(selected);
		return uploadinfo;

	}

	/**
	 * @param selected name of a file inside the temp directory
	 * @return the size of that file
	 */
	public long getFileSize(String selected) {
		File dir = null;
		File fl = null;
		long lSize = 0;
		try {
			String filepath = getTempDir() + selected;

			dir = new File(getTempDir());
			fl = new File(filepath);
			lSize = fl.length();
			dir = null;
			fl = null;
		} finally {
			dir = null;
			fl = null;
		}

		return lSize;
	}

}
