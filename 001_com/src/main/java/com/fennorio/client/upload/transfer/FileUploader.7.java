package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.net.HttpRequest;
import com.fennorio.common.net.SessionHandle;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.model.UploadModel;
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
	private UploadFilePanel view;
	private String fileName = null;
	private Logger logger3 = Logger.getLogger(getClass());


   
    public boolean isServerAllowed(ClientSession session) throws ClientStateException {
    	logger3.debug(unnamed.a.a(""));
        boolean isAllow = true;
        HttpRequest req = null;
        try {
            req = buildDefaultRequest();
            req.addParameter(unnamed.a.a(""), session.getSessionId());
            req.addParameter(unnamed.a.a(""), session.getUserName());
            req.addParameter(unnamed.a.a(""), session.getProjectId());
            req.addParameter(unnamed.a.a(""), String.valueOf(88));
            req.addParameter(unnamed.a.a(""), session.getClientVersion());
            int responseCode = settings.execute(req);
            InputStream inputStream = null;
            try{
            if(responseCode == 200){
                inputStream = req.getResponseStream();
                ObjectInputStream objStr = new ObjectInputStream(inputStream);
                Object obj = objStr.readObject();
                isAllow = new Boolean((String)obj).booleanValue();
            }else if(responseCode == 503){
                InputStream errorStream = req.getResponseStream();
                ObjectInputStream objStr = new ObjectInputStream(errorStream);
                Object obj = objStr.readObject();
                handleSession(obj);
            }else{
                throw new ClientStateException(unnamed.a.a(""));
            }
            }finally {
                if (inputStream != null) {
                	inputStream.close();
                	inputStream = null;
                }
            }
        }catch (AsiteException e) {
        	logger3.error(unnamed.a.a("")+e.getMessage());
        	throw new ClientStateException(e.getMessage());
        }catch(IOException e){
            SettingsReader.handleIoError(unnamed.a.a(""), e, handler);
        }catch(Exception e){
        	logger3.error(unnamed.a.a("")+e.getMessage());
        	throw new ClientStateException(e.getMessage());
        }finally{
        	req.release();
        }
        logger3.debug(unnamed.a.a(""));
        return isAllow;
    }
    
    
    
    boolean cancelled;
    public String message;

    private void delay() {
        int retryInterval = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
        try {
            Thread.sleep(retryInterval);
        } catch (InterruptedException e) {
        	logger3.error(unnamed.a.a("")+e.getMessage());
        }
    }
    
   public HashMap retryUpload(Vector selectedNodes, ClientSession session,
            String buildNo, String comment, UploadModel progressModel, long offset, String saveType,
            int retryCount, boolean tryDessDeleting) {
        logger3.debug(unnamed.a.a(""));
        System.out.println(unnamed.a.a(""));
        HashMap map = null;
        try {
            retryCount--;
            System.out.println(unnamed.a.a("")+retryCount);
            if (retryCount > 0) {
                offset = sendUpload(selectedNodes, session, buildNo, comment, progressModel, offset, saveType, retryCount,tryDessDeleting);
                if (offset <= 0 ) {//error situation
                    System.out.println(unnamed.a.a("")+offset + map);
                    map = buildPathMap(selectedNodes);
                } else if (offset > getFileSize()) {
                    System.out.println(unnamed.a.a("")+offset);
                    if (view.getMode() == 1)
                        JOptionPane.showMessageDialog(view.getSettings(), unnamed.a.a(""), AppConstants.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                    else JOptionPane.showMessageDialog(view.getOwnerFrame(), unnamed.a.a(""), AppConstants.ERROR_TITLE,JOptionPane.ERROR_MESSAGE);
                } else if (offset == getFileSize()) {//Entire file is uploaded already.
                    System.out.println(unnamed.a.a("")+offset);
                    map = new HashMap();
                    map.put(unnamed.a.a(""),unnamed.a.a(""));
                } else {
                    map = uploadFiles(selectedNodes, session,buildNo, comment, progressModel, offset, retryCount,tryDessDeleting);
                }
                return map;
            } else {
            	System.out.println(unnamed.a.a(""));
                map = buildPathMap(selectedNodes);
            }
        } catch (ClientStateException cound) {
              logger3.error(unnamed.a.a("")+cound.getMessage());
              System.out.println(unnamed.a.a(""));
              map = retryUpload(selectedNodes, session, buildNo, comment, progressModel, offset, saveType, retryCount,tryDessDeleting);
        }
        logger3.debug(unnamed.a.a(""));
        System.out.println(unnamed.a.a(""));
        return map;
    }
   
     public ArrayList requestFileInfo(int objectType, String absolutePath,String projectId,ClientSession session) {
	     if(logger3.isDebugEnabled()){
	          logger3.debug(unnamed.a.a(""));
	     }
         ArrayList result = new ArrayList();
         long CHUNK_SIZE = Long.parseLong(SettingsReader.getResource(unnamed.a.a("")));
         HttpRequest req = null;
         int responseCode = 0;
    	 session.refreshSession();
         File file = new File(absolutePath);
         String fileName = file.getName();
         if (fileName.indexOf(unnamed.a.a("")) > -1) {
        	 fileName = fileName.substring(fileName.lastIndexOf(unnamed.a.a("")) + 1);
         }
         try {
            req = buildDefaultRequest();
            req.addParameter(unnamed.a.a(""),session.getSessionId());
            req.addParameter(unnamed.a.a(""),projectId);
            req.addParameter(unnamed.a.a(""), String.valueOf(109));
            req.addParameter(unnamed.a.a(""),fileName);
            req.addParameter(unnamed.a.a(""),String.valueOf(file.length()));
            req.addParameter(unnamed.a.a(""),String.valueOf(objectType));
            req.addParameter(unnamed.a.a(""),String.valueOf(CHUNK_SIZE));
            responseCode = settings.execute(req); //gets the response of a request
            if (responseCode == 200) {
               InputStream inputStream = req.getResponseStream();
               ObjectInputStream objStr = new ObjectInputStream(inputStream);
               Object obj = objStr.readObject();
               result = (ArrayList) obj;
            }else if(responseCode == 500){
            	logger3.debug(unnamed.a.a(""));
		        InputStream inputstream = req.getResponseStream();
		        ObjectInputStream objectinputstream = new ObjectInputStream(inputstream);
		        Object obj = objectinputstream.readObject();
		        handleSession(obj);
		        if (req != null) {
					req.release();
				}
				req = null;
            }else if(responseCode == 503){
            	logger3.debug(unnamed.a.a(""));
				 InputStream inputstream1 = req.getResponseStream();
			     ObjectInputStream objectinputstream1 = new ObjectInputStream(inputstream1);
			     Object obj1 = objectinputstream1.readObject();
			     handleSession(obj1);
            }
        } catch (AsiteException e) {
        	e.printStackTrace();
        	logger3.error(unnamed.a.a("")+e.getMessage());
        }catch(IOException ioe){
            ioe.printStackTrace();
            logger3.error(unnamed.a.a("")+ioe.getMessage());
        }catch(Exception e1){
        	e1.printStackTrace();
        	logger3.error(unnamed.a.a("")+e1.getMessage());
        }
        if(logger3.isDebugEnabled()){
             logger3.debug(unnamed.a.a(""));
        }
		return result;
     } 
     
     public HashMap retryUploadBatch(Vector selectedNodes, int nodeCounter,ClientSession session,
 			 String comment, String saveType, long seek, String fileName,int retryCount) {
         if(logger3.isDebugEnabled()){     
           logger3.debug(unnamed.a.a(""));
		 }
         HashMap map = null;
         try {
             retryCount--;
             if(logger3.isDebugEnabled()){  
                logger3.debug(unnamed.a.a("")+retryCount);
             }
             if (retryCount > 0) {
                 seek = sendUpload(selectedNodes, session, comment, saveType, new UploadModel(), seek, fileName, retryCount,false);
                 if (seek <= 0 ) {//error situation
                	 if(logger3.isDebugEnabled()){  
                        logger3.debug(unnamed.a.a("")+seek + map);
                    }
                     map = buildPathMap(selectedNodes);
                } else if (seek > getFileSize()) {
                	if(logger3.isDebugEnabled()){  
                        logger3.debug(unnamed.a.a("")+seek);
        			}
	                if (view.getMode() == 1)
	                    JOptionPane.showMessageDialog(view.getSettings(), unnamed.a.a(""), AppConstants.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
	                else JOptionPane.showMessageDialog(view.getOwnerFrame(), unnamed.a.a(""), AppConstants.ERROR_TITLE,JOptionPane.ERROR_MESSAGE);
                } else if (seek == getFileSize()) {//Entire file is uploaded already.
                	if(logger3.isDebugEnabled()){  
                        logger3.debug(unnamed.a.a("")+seek);
        			}
                    map = new HashMap();
                    map.put(unnamed.a.a(""),unnamed.a.a(""));
                } else {
                    map = uploadBatch(selectedNodes, nodeCounter, session,comment, saveType, seek, retryCount);
                }
                return map;
            } else {
            	 if(logger3.isDebugEnabled()){  
        			logger3.debug(unnamed.a.a(""));
        		 }
                map = buildPathMap(selectedNodes);
            }
        } catch (ClientStateException cound) {
            if(logger3.isDebugEnabled()){  
     			 logger3.error(unnamed.a.a("")+cound.getMessage());
     			logger3.debug(unnamed.a.a(""));
     		}
            map = retryUploadBatch(selectedNodes, nodeCounter, session, comment, saveType, seek, fileName, retryCount);
        }
        if(logger3.isDebugEnabled()){  
 			logger3.debug(unnamed.a.a(""));
 		}
        return map;
    }

     
     
     private SessionHandle progress = null;

    int chunkSize = 0;
    int chunkCount = 1;
    
    boolean cancelled2 = false;
    int retryCount = 0;//Will be loaded from the property
    private int attemptCount = 0;
    UploadHelper handler;
    public FileUploader() {
        chunkSize = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
        retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
    }
    public void renameWithCounter(int fileCount) {
		// Try to rename the files
		String oldName = fileName;
		if ((fileName.indexOf(unnamed.a.a("")) != -1))
			fileName = fileName.substring(0, fileName.indexOf(unnamed.a.a("")))
					+ unnamed.a.a("") + fileCount + unnamed.a.a("");
		else
			fileName = fileName.substring(0, fileName.lastIndexOf(unnamed.a.a("")))
					+ unnamed.a.a("") + fileCount + unnamed.a.a("");
		System.out.println(unnamed.a.a("") + oldName
				+ unnamed.a.a("") + fileName);
		String newName = getTempDir() + fileName;
		File newFile = null;
		File oldFile = null;
		File temp = null;
		try {
			temp = new File(getTempDir());
			temp.mkdirs();
			newFile = new File(newName);
			String oldNameName = getTempDir() + oldName;
			oldFile = new File(oldNameName);
			oldFile.renameTo(newFile);
		} finally {
			newFile = null;
			oldFile = null;
			temp = null;
		}
	}
}
