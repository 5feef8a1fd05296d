package com.fennorio.client.upload.transfer;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.common.http.HttpRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class FileUploader extends LoginHelper {
	private UploadFilePanel view;
	public String folderPath;
	private String fileName = null;
	int chunkCount;
	private Logger logger = Logger.getLogger(getClass());
	int chunkSize;

	public ArrayList zipFiles(ArrayList filesList,ArrayList uFilePath) throws ClientStateException {
		logger.debug(unnamed.a.a(""));
		System.out.println(unnamed.a.a(""));
		
		String zipFilePath=getTempDir()+ getSessionId();
		File tempFolder=new File(getTempDir());
		System.out.println(unnamed.a.a("")+zipFilePath);
		
		tempFolder.mkdirs();	
		
		FileInputStream in = null;
		File fileObj = null;
		boolean isFirstTime = true;
		ZipOutputStream out = null;
		BufferedInputStream bin = null;
		File tempZip = new File(zipFilePath); // Temporary zip file to hold
												// intermediate data.
		int numberOfBytes = 2097152; // largest read buffer size in bytes
		ArrayList skippedFileNames=new ArrayList();
		ArrayList zipFilePaths=new ArrayList();
		
		ArrayList totalFileList = new ArrayList();
		totalFileList.addAll(uFilePath);
		totalFileList.addAll(filesList);
		
		if (this.view != null && this.view.getSelectedItems().size() > 0) {
			boolean isValid = true;
			java.util.List l = this.view.getSelectedItems();
			String errMessages = Messages.localize(unnamed.a.a(""));
			errMessages = errMessages + unnamed.a.a("");
			Iterator iterator = l.iterator();
			for (String paths = null;iterator.hasNext();) {
				paths = (String) iterator.next();
				fileObj = new File(paths);
				if(!fileObj.exists()){
					errMessages = errMessages + paths + unnamed.a.a("");
					isValid = false;
				}
			}
			if (!isValid) {
				JTextArea jta = new JTextArea(errMessages);
				jta.setRows(4);
				jta.setColumns(68);
				jta.setOpaque(false);
				jta.setEditable(false);
				jta.setBorder(null);
				jta.setLineWrap(true);
				JScrollPane scrolls = new JScrollPane(jta);
				JOptionPane.showMessageDialog(ClientSession.getInstance().getMainFrame(), scrolls, AppConstants.TITLE, 1);
				view.readOnly = false;
			}else{
				view.readOnly = true;
				totalFileList.addAll(view.getSelectedItems());
			}
		} else if (view != null) {
			view.readOnly = true;
		}
		
		System.out.println(unnamed.a.a("")+filesList.size()+unnamed.a.a("")
				+uFilePath.size()+unnamed.a.a("")+totalFileList.size());
		try {
			int bufSize=numberOfBytes;
			byte data[] = null;
				
			for(Iterator i = totalFileList.iterator();i.hasNext();){
				
				String filePath = (String) i.next();
				long fileSize=0;
				fileObj = new File(filePath);
				fileSize=fileObj.length();
				if(fileSize<numberOfBytes)
					bufSize=(int)fileSize;
				if(!fileObj.getAbsoluteFile().exists()) {
					System.out.println(unnamed.a.a("")+fileObj.getPath());
					bufSize=numberOfBytes;
					continue;
				}
				if(bufSize==0){
					System.out.println(unnamed.a.a("")+fileObj.getPath());
					zipFilePaths.add(fileObj.getPath());
					if(uFilePath.contains(fileObj.getPath())){
						int index=uFilePath.indexOf(fileObj.getPath());
						Vector dataVector = view.getDisplayPanel().getFileTable().getTableModel().getDataVector();
						Vector defaultFile = (Vector)dataVector.get(index);
						skippedFileNames.add(defaultFile.get(10).toString());	
					}					
						
					bufSize=numberOfBytes;
					continue;
				}
				if(skippedFileNames.contains(fileObj.getPath())){
					bufSize=numberOfBytes;
					filesList.remove(filesList.indexOf(fileObj.getPath()));
					continue;
				}
				if (isFirstTime) {
					if (!tempZip.exists()) {
						System.out.println(unnamed.a.a(""));
						tempZip.createNewFile();
						System.out.println(unnamed.a.a("")+tempZip.getPath());
					} 
					out = new ZipOutputStream(new FileOutputStream(tempZip,	true));
				}
				isFirstTime = false;
				System.out.println(unnamed.a.a("")+filePath);
				
				in = new FileInputStream(filePath);
				ZipEntry zipAdd = new ZipEntry(filePath);
				if(isAllowedFileType(filePath)){
					out.setLevel(Deflater.DEFAULT_COMPRESSION);
					
				}
				else{
					out.setLevel(Deflater.NO_COMPRESSION);
				}
				
				out.putNextEntry(zipAdd);

				int bytes = 0;
					
				
				System.out.println(unnamed.a.a("")+filePath);
				data = new byte[bufSize];
				bin = new BufferedInputStream(in, bufSize);

				for (; (bytes = bin.read(data, 0, bufSize)) != -1;) {
					out.write(data, 0, bytes);
				}
				
				out.closeEntry();
				bin.close();
				System.out.println(unnamed.a.a("")+zipFilePath);
				
			
			}
			
			if(out!=null ) {
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			System.out.println(unnamed.a.a("")+e1.getMessage());
			logger.error(unnamed.a.a("")+e1.getMessage());
			throw new ClientStateException(e1.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(unnamed.a.a("")+e.getMessage());
			logger.error(unnamed.a.a("")+e.getMessage());
			throw new ClientStateException(e.getMessage());
		}catch(Exception e){
			e.printStackTrace();
			System.out.println(unnamed.a.a("")+e.getMessage());
			logger.error(unnamed.a.a("")+e.getMessage());
			throw new ClientStateException(e.getMessage());
		}
		finally{
			out=null;
			bin=null;
			tempFolder=null;
			tempZip=null;
		}
		logger.debug(unnamed.a.a(""));
	
		return zipFilePaths;
	}
	private String stripTrailingSegment(String filename) {
		String dirRoot = filename;
		if(filename.indexOf(unnamed.a.a("")) != -1)
			dirRoot = filename.substring(0, filename.lastIndexOf(unnamed.a.a("")));
		return dirRoot;
	}

	public long getFileSize() {
		File zipFile =null;
		File tmpFile=null;
		long size=0;
		try {
			String zipFileName=getTempDir()+ getSessionId();
			tmpFile=new File(getTempDir());
			zipFile = new File(zipFileName);
			size=zipFile.length();
			zipFile=null;
			tmpFile=null;
		} finally {
			zipFile=null;
			tmpFile=null;
			
		}
		System.out.println(unnamed.a.a("")+size);
		return size;
	}

	public void setView(UploadFilePanel view) {
		this.view = view;
	}

	public void sendFileInfo(String zipFileName, int mulitpartCount) {
		String fileName = new File(zipFileName).getName();
		ClientSession sess=ClientSession.getInstance();
		HttpRequest request = createRequest();
		request.addParameter(unnamed.a.a(""),
				"107");
		request.addParameter(unnamed.a.a(""), fileName);
		request.addParameter(unnamed.a.a(""),
				String.valueOf(mulitpartCount));
		request.addParameter(unnamed.a.a(""), sess.getLastKey());
	}

	public void splitFile2(String sFile, int numberOfBytes) {

		int count = 1;
		int size = 1024; // read 1 KB per cycle
		long partSize = 0;
		File modifileObj = null;
		BufferedOutputStream outputstr = null;
		int data = 0;

		BufferedInputStream inputSstr = null;

		try {

			modifileObj = new File(sFile);
			inputSstr = new BufferedInputStream(new FileInputStream(sFile));

			while (data != -1) {

				modifileObj = new File(sFile + unnamed.a.a("") + count
						+ unnamed.a.a(""));
				outputstr = new BufferedOutputStream(new FileOutputStream(modifileObj));

				byte temp[] = new byte[size];
				partSize = 0;
				while ((data = inputSstr.read(temp, 0, temp.length)) != -1) {
					if (partSize + data > numberOfBytes) {
						data = (int) (numberOfBytes - partSize);
					}
					outputstr.write(temp, 0, data);
					partSize += data;
				}
				outputstr.flush();
				outputstr.close();
				
				count++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public HashMap uploadWithRetry(UploadRequest request, int startIndex,
			Vector unic_files, ClientSession sess, String baseUrl,
			String sessId, UploadModel upmd, long uploadedSize,
			String fileName, int retryCount, boolean upWork,
			String zipFileName, int chunk, boolean flag, String fn) {
		logger.debug(unnamed.a.a(""));

		HashMap oIDTable = null;
		try{

		retryCount = retryCount - 1;
		if (logger.isDebugEnabled())
			logger.debug(unnamed.a.a("") + retryCount);
		if (retryCount > 0) {

			uploadedSize = sendPart(unic_files, sess, baseUrl, sessId, upmd,
					uploadedSize, fileName, retryCount, upWork, zipFileName);

			if (logger.isDebugEnabled())
				logger.debug(unnamed.a.a("") + zipFileName
						+ unnamed.a.a("") + uploadedSize);

			if (uploadedSize <= getFileSize(zipFileName) && chunkSize != 0) {

				if (uploadedSize == getFileSize(zipFileName)) {

					if (logger.isDebugEnabled())
						logger
								.debug(unnamed.a.a("")
										+ uploadedSize);
					// compares the size the server reports with the local file size

					long uploadedSize2 = sendUpload(unic_files, sess, baseUrl, sessId, upmd, uploadedSize, fileName, retryCount, upWork);
					if(uploadedSize2==getFileSize2(fn)) {
						oIDTable = new HashMap();
						oIDTable = uploadDocuments(request, startIndex, unic_files, sess, baseUrl, sessId, upmd, 0L, retryCount, upWork);
						
					}
					oIDTable = new HashMap();
					return oIDTable;
				} else {
					uploadFile(fileName, uploadedSize, chunk, false,
							retryCount, true, request, startIndex, unic_files, upmd,
							upWork, false);

				}
				return oIDTable;
			}

			System.out.println(unnamed.a.a("")+ uploadedSize);
			sess.setConnected(false);
			if (view.getMode() == 1) {
				JOptionPane.showMessageDialog(view.getSettings(), unnamed.a.a(""), AppConstants.TITLE,
						0); 	
			} else {
				JOptionPane.showMessageDialog(view.getOwnerFrame(), unnamed.a.a(""), AppConstants.TITLE,
						0); 	
			}
			return oIDTable;
		}

		logger.debug(unnamed.a.a(""));
		oIDTable = buildPathMap(unic_files);
        }
		catch(Exception e){
			e.getStackTrace();
		}
		logger.debug(unnamed.a.a(""));
		return oIDTable;
	}

	public void splitFileWithCarry(String sFile, int numberOfBytes) {
		int size = 1024; // 1 KB read buffer
		int count = 1;
		long partSize = 0;

		File modifileObj = null;
		File partFile = null;
		BufferedOutputStream outputstr = null;
		int data = 0;
		long byteCount = 0L;
		BufferedInputStream inputSstr = null;
		byte[] carry = null;
		try {
			modifileObj = new File(sFile);
			inputSstr = new BufferedInputStream(new FileInputStream(sFile));

			while (byteCount < modifileObj.length()) {
				partFile = new File(sFile + unnamed.a.a("") + count
						+ unnamed.a.a(""));
				outputstr = new BufferedOutputStream(
						new FileOutputStream(partFile));

				byte temp[] = new byte[size];
				partSize = 0;
				if (carry != null) {
					outputstr.write(carry, 0, carry.length);
					partSize += carry.length;
					carry = null;
				}
				while ((data = inputSstr.read(temp, 0, temp.length)) != -1) {
					if (partSize + data > numberOfBytes) {
						// fill the current part up to the limit and keep the
						// rest of the buffer for the next part
						data = (int) (numberOfBytes - partSize);
						outputstr.write(temp, 0, data);
						partSize += data;
						carry = copyRange(temp, data, temp.length);
						break;
					} else {
						outputstr.write(temp, 0, data);
						partSize += data;
					}
				}
				byteCount += partSize;// total bytes assigned to parts so far
				outputstr.flush();
				outputstr.close();
			
				count++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
