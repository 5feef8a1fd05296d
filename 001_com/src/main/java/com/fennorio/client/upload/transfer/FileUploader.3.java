package com.fennorio.client.upload.transfer;

import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.net.FormField;
import com.fennorio.net.RequestWriter;
import com.fennorio.net.TransportException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class FileUploader  extends LoginHelper {

  private UploadFilePanel view;
  boolean cancelled;
  public String uploadKey;
  int retryCount;
  private String fileName = null;
  int chunkCount;
  UploadHelper handler;
  private Logger logger3 = Logger.getLogger(getClass());
  public HashMap uploadWithRetry(Vector fileList, int _chunkCount, ClientSession ua, String parentFolderId,
      String copyThisDrawing, long MAX_ROW_LIMIT, int _retryCount) throws ClientStateException {
    logger3.debug(StringDecoder.decode(""));
    boolean success = false;
    boolean wait = true;
    HashMap responseMap = null;
    String filePath = StringDecoder.decode("");
    long fileTotal = 0;
    ArrayList fileNames = new ArrayList();
    String fileAppend = null;
    int isAppend = 0;
    RequestWriter request = null;
    String saveMachineId = getHashKey();
    FormField[] formFields;
    if (_retryCount < 100) {
      pauseBeforeRetry(_retryCount);
    }
    String tempDir = getUploadDirectory() + getHashKey();
    if (ua.getColumnCount() == 2) {
      isAppend = 2;
    } else {
      isAppend = 1;
    }
    fileAppend = getHashKey();
    File folderObj = new File(tempDir);
    long maxRowsAllowed = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
    String zipFileExt = StringDecoder.decode("");
    // Request buffer grows with the upload size in KB and the number of files
    int expectedRequestSize = (int)((ua.getSizeFactor() * (folderObj.length() / 1000)) + (fileList.size() * 200));
    System.out.println(StringDecoder.decode("") + expectedRequestSize + StringDecoder.decode(""));
    if (expectedRequestSize > ua.getMinRequestSize()) {
      request = createWriter(expectedRequestSize);
    } else {
      request = createWriter(ua.getMinRequestSize());
    }
    try {
      int i;

      formFields = new FormField[] { new FormField(StringDecoder.decode(""), ua.getLastKey()),
          new FormField(StringDecoder.decode(""), ua.getSourceName()), new FormField(StringDecoder.decode(""), ua.getLastError()),
          new FormField(StringDecoder.decode(""), String.valueOf(ua.getRowLimit())),
          new FormField(StringDecoder.decode(""), parentFolderId),
          new FormField(StringDecoder.decode(""), String.valueOf(67)),
          new FormField(StringDecoder.decode(""), copyThisDrawing),
          new FormField(StringDecoder.decode(""), new Boolean(false).toString()),
          new FormField(StringDecoder.decode(""), fileAppend),
          new FormField(StringDecoder.decode(""), saveMachineId),
          new FormField(StringDecoder.decode(""), StringDecoder.decode("") + _retryCount),
          new FormField(StringDecoder.decode(""), StringDecoder.decode("") + chunkCount),
          new FormField(StringDecoder.decode(""), StringDecoder.decode("") + cancelled),
          new FormField(StringDecoder.decode(""), ua.getQueryString()),
          new FormField(StringDecoder.decode(""), StringDecoder.decode("") + isAppend),
          new FormField(StringDecoder.decode(""), String.valueOf(maxRowsAllowed)),
          new FormField(StringDecoder.decode(""), String.valueOf(folderObj.length())),
          new FormField(StringDecoder.decode(""), ua.getTooltip()),
          new FormField(StringDecoder.decode(""), ua.getLastDirectory()) };
      request.setFields(formFields);

      String onumFiles = StringDecoder.decode("");
      String onumFiles1 = StringDecoder.decode("");
      for (i = 0; i < fileList.size(); i++) {
        logger3.debug(StringDecoder.decode(""));
        if (i != (fileList.size() - 1)) {
          onumFiles = onumFiles + (i + 1) + StringDecoder.decode("");
          onumFiles1 = onumFiles1 + i + StringDecoder.decode("");
        } else {
          onumFiles = onumFiles + (i + 1);
          onumFiles1 = onumFiles1 + i;
        }
      }
      request.addIntField(StringDecoder.decode(""), fileList.size());
      request.addField(StringDecoder.decode(""), onumFiles);
      request.addField(StringDecoder.decode(""), onumFiles1);
      request.addField(StringDecoder.decode(""), String.valueOf(_chunkCount));
      request.addField(StringDecoder.decode(""), copyThisDrawing);
      if (MAX_ROW_LIMIT > 0) {
        request.addField(StringDecoder.decode(""), Boolean.TRUE.toString());
      }
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), Messages.localize(
          StringDecoder.decode("")));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));
      request.addField(StringDecoder.decode(""), String.valueOf(false));
      request.addField(StringDecoder.decode(""), StringDecoder.decode(""));

      for (i = 0; i < fileList.size(); i++) {
        Vector fi = (Vector)fileList.get(i);
        request.addField(StringDecoder.decode(""), fi.get(1).toString());
        request.addField(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
        request.addField(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
        boolean _ZIP_FILE_EXT = false;
        filePath = fi.get(1).toString();
        _ZIP_FILE_EXT = UploadHelper.isArchive(filePath);
        String _filePath = fi.get(1).toString();
        File fo = new File(_filePath);
        if (_filePath.indexOf(StringDecoder.decode("")) != -1) {
          _filePath = _filePath.substring(_filePath.lastIndexOf(StringDecoder.decode("")) + 1);
        }
        request.addField(StringDecoder.decode("") + (i + 1), _filePath);
        request.addField(StringDecoder.decode("") + i, StringDecoder.decode(""));
        zipFileExt += _filePath + StringDecoder.decode("") + fo.length() + StringDecoder.decode("");
        File fileFrom = new File(fi.get(1).toString());
        filePath = fi.get(1).toString();
        request.addField(StringDecoder.decode("") + i, filePath);
        fileNames.add(fi.get(1).toString());
        if (!fileFrom.exists()) {
          JOptionPane.showMessageDialog(this.view, StringDecoder.decode(""),
              AppConstants.DIALOG_TITLE, JOptionPane.OK_OPTION);
          return null;
        }
        fileTotal += fileFrom.length();
      }
      request.addField(StringDecoder.decode(""), getHashKey());
      request.addField(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
      ProgressTracker.fileTotal = folderObj.length();
      success = true;
      System.out.println(StringDecoder.decode("") + getHashKey());
      int status = this.transport.send(request);
      logger3.debug(StringDecoder.decode("") + status);
      System.out.println(StringDecoder.decode("") + status);
      if (status == HttpURLConnection.HTTP_OK) {
        // The server answers with a serialized result map
        System.out.println(StringDecoder.decode(""));
        InputStream is = request.getInputStream();
        System.out.println(StringDecoder.decode(""));
        ObjectInputStream ois = new ObjectInputStream(is);
        System.out.println(StringDecoder.decode(""));
        Object response = ois.readObject();
        System.out.println(StringDecoder.decode(""));
        responseMap = (HashMap)response;
        System.out.println(StringDecoder.decode(""));
      } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUpload(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir, _retryCount);
      } else if (status == 217) {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUpload(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir, _retryCount);
      } else if (status == HttpURLConnection.HTTP_UNAVAILABLE) {
        InputStream is = request.getInputStream();
        ObjectInputStream ois = new ObjectInputStream(is);
        Object response = ois.readObject();
        checkLoginSession(response);
      } else if (status == 211) {
        wait = false;
        JOptionPane.showMessageDialog(view, UploadMessages.UPLOAD_FAILED_MESSAGE,
            AppConstants.DIALOG_TITLE, JOptionPane.OK_OPTION);
        responseMap = null;
      } else if (status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
        responseMap = sendRequestMap(ua.getLastKey(), ua.getSourceName(), ua.getLocale(), ua.getLastError(),
            parentFolderId, copyThisDrawing, StringDecoder.decode(""), StringDecoder.decode(""),
            zipFileExt, ua.getLastDirectory());
      } else {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUpload(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir,
            _retryCount);
      }
      System.out.println(StringDecoder.decode(""));
    } catch (TransportException e) {
      System.out.println(StringDecoder.decode("") + e.getMessage());
      logger3.error(StringDecoder.decode("") + e.getMessage());
      e.printStackTrace();
      if (!success) {
        throw new ClientStateException(e.getMessage());
      } else {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUpload(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir,
            _retryCount);
      }
    } catch (IOException ioe) {
      if (ioe.getMessage() != null && ioe.getMessage().indexOf(StringDecoder.decode("")) != -1) {
        Object[] options = { StringDecoder.decode("") };
        JOptionPane.showOptionDialog(null, UploadEvents.FATAL_ERROR_MESSAGE,
            StringDecoder.decode(""), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
            null, options, StringDecoder.decode(""));
        System.exit(0);
      } else if (ioe.getMessage() != null && ioe.getMessage().indexOf(StringDecoder.decode("")) != -1) {
        UploadHelper helper = handler;
        UploadHelper.onClose(ua);
      } else if (ioe.getMessage() != null && ioe.getMessage().indexOf(StringDecoder.decode("")) != -1) {
        responseMap = sendRequestMap(ua.getLastKey(), ua.getSourceName(), ua.getLocale(), ua.getLastError(),
            parentFolderId, copyThisDrawing, StringDecoder.decode(""), StringDecoder.decode(""),
            zipFileExt, ua.getLastDirectory());
      } else {
        System.out.println(StringDecoder.decode("") + ioe.getMessage());
        logger3.error(StringDecoder.decode("") + ioe.getMessage());
        ioe.printStackTrace();
        if (!success) {
          throw new ClientStateException(ioe.getMessage());
        } else {
          System.out.println(StringDecoder.decode(""));
          if (request != null) {
            request.close();
          }
          request = null;
          responseMap = retryUpload(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
              tempDir, _retryCount);
        }
      }
    } catch (Exception e) {
      System.out.println(StringDecoder.decode("") + e.getMessage());
      logger3.error(StringDecoder.decode("") + e.getMessage());
      e.printStackTrace();
      throw new ClientStateException(e.getMessage());
    } finally {
      System.out.println(StringDecoder.decode(""));
      if (request != null) {
        request.close();
      }
      System.out.println(StringDecoder.decode(""));
    }

    if (wait) {
      if (responseMap == null || responseMap.get(StringDecoder.decode("")) == null
          || responseMap.get(StringDecoder.decode("")) == null) {
        responseMap = sendRequestMap(ua.getLastKey(), ua.getSourceName(), ua.getLocale(), ua.getLastError(),
            parentFolderId, copyThisDrawing, StringDecoder.decode(""), StringDecoder.decode(""), zipFileExt,
            ua.getLastDirectory());
      }
    }
    logger3.debug(StringDecoder.decode(""));
    System.out.println(StringDecoder.decode(""));
    return responseMap;
  }

}
