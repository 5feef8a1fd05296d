package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.core.transfer.ClientContext;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

import unnamed.StringDecoder;

public class FileUploader extends LoginHelper {
	private UploadFilePanel view;
	boolean cancelled;
	public String message;
	int counter;
	private String storedValue = null;
	private int attemptCount;
	int chunkCount;
	ClientContext handler;
	private Logger logger3 = Logger.getLogger(this.getClass());

	public ArrayList requestFileList(Vector vecHostAttributes, Vector vecGuestAttributes, ClientSession session) throws ClientStateException {
		long startTime = System.currentTimeMillis();
		logger3.debug(StringDecoder.decode(""));
		ArrayList fileList = null;
		HttpRequest request = null;
		try {
			Vector v = new Vector();
			request = buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), session.getQueryString());
			request.addParameter(StringDecoder.decode(""), session.getLastKey());
			request.addParameter(StringDecoder.decode(""), session.getRawText());
			request.addParameter(StringDecoder.decode(""), String.valueOf(62));
			request.addParameter(StringDecoder.decode(""), session.getDisplayName());

			if (vecHostAttributes != null && vecHostAttributes.size() > 0) {
				v.addAll(vecHostAttributes);
			}
			if (vecGuestAttributes != null && vecGuestAttributes.size() > 0) {
				v.addAll(vecGuestAttributes);
			}

			String linkIds = StringDecoder.decode("");
			for (int i = 0; i < v.size(); ++i) {
				if (i == v.size() - 1) {
					linkIds = linkIds + (i + 1);
				} else {
					linkIds = linkIds + (i + 1) + StringDecoder.decode("");
				}
			}

			request.addParameter(StringDecoder.decode(""), linkIds);

			for (int i = 0; i < v.size(); ++i) {
				Vector vec = (Vector) (v.get(i));
				String AttributeValue = (vec.get(1)).toString();
				String strFileName = ClientContext.getFileName(AttributeValue);
				strFileName = ClientContext.trimAndCollapse(strFileName);
				request.addParameter(StringDecoder.decode("") + (i + 1), strFileName);

				if (view.projectName != null) {
					request.addParameter(StringDecoder.decode("") + (i + 1), view.projectName);
				}
			}
			request.addParameter(StringDecoder.decode(""), String.valueOf(1));

			boolean isTitleBlock = false;
			if (StringDecoder.decode("").equals(view.getActionType())) {
				isTitleBlock = true;
			}
			request.addParameter(StringDecoder.decode(""), String.valueOf(isTitleBlock));
			if (view.getRevisionAttribute() != null && isTitleBlock) {
				request.addParameter(StringDecoder.decode(""), String.valueOf(view.getRevisionAttribute().docId));
			}
			int i;
			if ((i = settings.execute(request)) == 200) {
				InputStream is = request.getResponseStream();
				ObjectInputStream objectInputStream = new ObjectInputStream(is);
				fileList = (ArrayList) (objectInputStream.readObject());
			} else {
				if (i == 503) {
					InputStream is = request.getResponseStream();
					ObjectInputStream objectInputStream = new ObjectInputStream(is);
					Object errorMsg = objectInputStream.readObject();
					checkLoginSession(errorMsg);
				} else {
					throw new ClientStateException(StringDecoder.decode(""));
				}
			}

		}

		catch (AsiteException ace) {
			logger3.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (IOException e) {
			UploadHelper.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			logger3.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		logger3.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode("") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(""));
		return fileList;
	}

	public void splitFile(String strFileName, int splitSize) {

		long totalFileSize = 0;
		long bufferFileSize = 0;
		int splitFileCount;
		boolean firstTime = true;
		splitFileCount = 1;
		try {
			File file = new File(strFileName);
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(strFileName));
			int tempBufferSize = 0;
			byte bufferTemp[] = null;
			File newFile = null;
			while (bufferFileSize < file.length()) {
				newFile = new File(strFileName + StringDecoder.decode("") + splitFileCount + StringDecoder.decode(""));
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(newFile));
				long tempLength = 0;
				int bufferSize = 2097152;
				if (file.length() - bufferFileSize < 2097152) {
					bufferSize = (int) (file.length() - bufferFileSize);
				}
				byte buffer[] = new byte[bufferSize];
				firstTime = true;
				// bytes left over from the previous part start the next one
				if (bufferTemp != null) {
					if (bufferSize < 2097152) {
						bos.write(bufferTemp, 0, bufferSize);

					} else {
						bos.write(bufferTemp, 0, bufferTemp.length);

					}
					tempLength += bufferTemp.length;
					bufferTemp = null;
					firstTime = false;
				}
				while ((tempBufferSize = bis.read(buffer, 0, buffer.length)) != -1) {
					if ((tempLength + tempBufferSize) > splitSize) {
						tempBufferSize = (int) (splitSize - tempLength);
						tempLength += tempBufferSize;
						bufferTemp = copyOfRange(buffer, tempBufferSize, buffer.length);
						break;
					}
					bos.write(buffer, 0, tempBufferSize);
					firstTime = false;
					tempLength += tempBufferSize;
				}
				if (!firstTime)
					bufferFileSize += tempLength;
				bos.flush();
				bos.close();
				splitFileCount++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public long getFileSize2(String file) {
		File sampleDir = null;
		File fileSize = null;
		long length = 0l;
		try {
			String filePath = getTempDir() + file;
			sampleDir = new File(getTempDir());
			fileSize = new File(filePath);
			length = fileSize.length();
			sampleDir = null;
			fileSize = null;
		} catch (Throwable e) {
			sampleDir = null;
			fileSize = null;
			throw e;
		}
		return length;

	}

	public void computeChunkCount() {
		String filePath = getTempDir() + getSessionId();
		File completeFile = new File(filePath);
		this.chunkCount = 1;
		if (completeFile.length() > Long.parseLong(UploadHelper.getRuntime(StringDecoder.decode(""))))
		{
			cancelled = true;
			double div = (double) completeFile.length() / Double.parseDouble(UploadHelper.getRuntime(StringDecoder.decode("")));
			this.chunkCount = ((int) Math.ceil(div));
		}
	}

	public HashMap sendRequestMap(String lastKey, String rawtext1, String parentFolderId, String linkId, String fileName, String checkSum, String localFileSize, String retryCount, String deltaChk, String bytesWritten) throws ClientStateException {

		if (logger3.isDebugEnabled()) {
			logger3.debug(StringDecoder.decode(""));
		}
		System.out.println(StringDecoder.decode("")+lastKey+StringDecoder.decode("") + rawtext1+StringDecoder.decode("") + parentFolderId+StringDecoder.decode("") + linkId+StringDecoder.decode("") + fileName+StringDecoder.decode("") + checkSum+StringDecoder.decode("") + localFileSize+StringDecoder.decode("") + retryCount+StringDecoder.decode("") + deltaChk+StringDecoder.decode("") + bytesWritten+StringDecoder.decode(""));

		HashMap hm = new HashMap();
		ClientSession session = ClientSession.getInstance();
		HttpRequest request = null;
		try {
			request = buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), lastKey);
			request.addParameter(StringDecoder.decode(""), rawtext1);
			request.addParameter(StringDecoder.decode(""), fileName);
			request.addParameter(StringDecoder.decode(""), parentFolderId);
			request.addParameter(StringDecoder.decode(""), checkSum);
			request.addParameter(StringDecoder.decode(""), retryCount);
			request.addParameter(StringDecoder.decode(""), localFileSize);
			request.addParameter(StringDecoder.decode(""), deltaChk);
			request.addParameter(StringDecoder.decode(""), bytesWritten);
			request.addParameter(StringDecoder.decode(""), String.valueOf(111));

			int i;
			if ((i = settings.execute(request)) == 200) {
				InputStream is = request.getResponseStream();
				ObjectInputStream objectInputStream = new ObjectInputStream(is);
				hm = (HashMap) (objectInputStream.readObject());
			} else {
				if (i == 503) {
					InputStream is = request.getResponseStream();
					ObjectInputStream objectInputStream = new ObjectInputStream(is);
					Object errorMsg = objectInputStream.readObject();
					checkLoginSession(errorMsg);
				} else {
					throw new ClientStateException(StringDecoder.decode(""));
				}
			}

		} catch (AsiteException ace) {
			logger3.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (IOException e) {
			UploadHelper.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			logger3.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		if (logger3.isDebugEnabled()) {
			logger3.debug(StringDecoder.decode(""));
		}
		if (hm != null && hm.get(StringDecoder.decode("")) != null) {
			System.out.println(StringDecoder.decode("")+hm.size()+StringDecoder.decode("")+hm.toString());
		} else {
			System.out.println(StringDecoder.decode("") +hm.size()+StringDecoder.decode("")+hm.toString()+StringDecoder.decode("")+ attemptCount);
			try {
				Thread.currentThread();
				Thread.sleep(session.getIntSettingA());
			} catch (InterruptedException e) {
				logger3.error(StringDecoder.decode("")+ e.getMessage());
			}
			// retry until the configured number of attempts is used up
			if ((attemptCount < session.getIntSettingC())) {
				attemptCount++;
				hm = sendRequestMap(lastKey, rawtext1, parentFolderId, linkId, fileName, checkSum, localFileSize, retryCount, deltaChk, bytesWritten);
			}
		}
		return hm;
	}

	public HashMap fetchSessionMap() throws ClientStateException {
		Document doc = null;
		HashMap rHashMap = null;
		try {
			HttpRequest request = buildCurrentRequest();

			request.addParameter(StringDecoder.decode(""), ClientSession.getInstance().getLastKey());
			request.addParameter(StringDecoder.decode(""), String.valueOf(89));
			ClientSession session = ClientSession.getInstance();
			request.addParameter(StringDecoder.decode(""), session.getSourceName());
			request.addParameter(StringDecoder.decode(""), session.getRawText());
			System.out.println(StringDecoder.decode("") + session.getSourceName()+StringDecoder.decode("") +session.getRawText());
			int i = settings.execute(request);
			System.out.println(StringDecoder.decode("") + i);
			if (i == 200) {
				InputStream is = request.getResponseStream();
				ObjectInputStream objectInputStream = new ObjectInputStream(is);
				rHashMap = (HashMap) (objectInputStream.readObject());
			} else {
				if (i == 503) {
					InputStream is = request.getResponseStream();
					ObjectInputStream objectInputStream = new ObjectInputStream(is);
					Object errorMsg = objectInputStream.readObject();
					checkLoginSession(errorMsg);
				} else {
					throw new ClientStateException(StringDecoder.decode(""));
				}
			}

		} catch (AsiteException ace) {
			doc = null;
			logger3.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (FileNotFoundException ex) {
			doc = null;
			logger3.error(StringDecoder.decode("")+ ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} catch (IOException e) {
			doc = null;
			UploadHelper.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			doc = null;
			logger3.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		}
		return rHashMap;
	}

	public String getTempDir() {
		return ClientContext.getEnvValue() + StringDecoder.decode("") + StringDecoder.decode("");
	}

}
