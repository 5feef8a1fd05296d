package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadFilePanel;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * @Class: FileUploader
 * @See: Sends upload requests to the server and reads the serialized
 *       responses.
 */
public class FileUploader extends LoginHelper {
   private UploadFilePanel view;
   boolean cancelled;
   boolean cancelled2;
   public String uploadKey;
   private SessionHandle progress;
   int retryCount;
   private String token = null;
   private int uploadedFiles;
   int suspend;
   UploadHelper handler;
   private Logger logger3 = Logger.getLogger(getClass());
   int chunkCount;

   /**
    * sendUpload
    * 
    * @See: sends an upload request and returns the count reported by the
    *       server; failed requests are sent again while retries remain.
    * @return sent bytes
    */
   public long sendUpload(Vector model, ClientSession client,String documentCode,  String tokenVal,
		    UploadModel rowModel, long uploadedSize,String path,  int presentVerId,  boolean isAttachment) {
		logger3.debug(unnamed.a.a(""));
		Long sentCount = new Long(0);
		long sentBytes=0l;
		HttpRequest req = null;
		  if(retryCount>0)
		  {
		  try {
			  retryCount--;
			  req = openSession();
			  req.addParameter(unnamed.a.a(""),client.getUserId());
			  req.addParameter(unnamed.a.a(""),documentCode);
			  req.addParameter(unnamed.a.a(""),String.valueOf(66));
			  req.addParameter(unnamed.a.a(""),path.substring(path.lastIndexOf(unnamed.a.a(""))+1));
		   	  int responseCode = settings.execute(req);
		   	  if(responseCode==200)
		   	  {
		   		InputStream bis = req.getResponseStream();
				ObjectInputStream oos = new ObjectInputStream(bis);
				sentCount = (Long)oos.readObject();
		   	  }
		   	  else if(responseCode==500)
		   	  {
	   			cleanup();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
				sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
	   			 return sentBytes;
	   		}
	   		else if(responseCode==503)
	   		{
	   			InputStream bis = req.getResponseStream();
				ObjectInputStream oos = new ObjectInputStream(bis);
				Object exception = oos.readObject();
				handleResponse(exception);
	   		}
	   		else
	   		{
	   			cleanup();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
	   			sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
	   			 return sentBytes;
	   		}
		  } catch (AsiteException ee) {
				logger3.error(unnamed.a.a("") + ee.getMessage());
				cleanup();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
				sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
	   			 return sentBytes;
			} catch (IOException es) {
				if (es.getMessage() != null && es.getMessage().indexOf(unnamed.a.a("")) != -1) {
					JOptionPane.showOptionDialog(null,UploadEvents.FATAL_ERROR_MESSAGE, unnamed.a.a(""),
							JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
							null, new String[] { unnamed.a.a("") }, unnamed.a.a(""));
					System.exit(0);
				} 
				else if (es.getMessage() != null && es.getMessage().indexOf(unnamed.a.a("")) != -1)
				{
					UploadHelper.onClose(client);
				}
				else {      			
					logger3.error(unnamed.a.a("") + es.getMessage());
					cleanup();
					if (req != null) {
						req.close();// Closing the connection
						req = null;
					}
					 sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
		   			return sentBytes;
				}
			} catch (Exception es) {
	   			logger3.error(unnamed.a.a("") + es.getMessage());
	   			cleanup();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
				sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel, uploadedSize, path,  presentVerId, isAttachment);
	   			return sentBytes;
	   		}
			finally{
				// the retry paths have already closed and cleared the request
				if (req != null) {
					req.close();
				}
			}
			sentBytes = sentCount.longValue();
		  }
		  else
		  {
			  System.out.println(unnamed.a.a(""));
		  }
				logger3.debug(unnamed.a.a(""));
				return sentBytes;
			}
   
   	// Sends the selected rows and reads back the list returned by the server.
   	public ArrayList sendItemList(Vector model, ClientSession client,String documentCode, String tokenVal, ArrayList attributesList)throws ClientStateException 
   	{
   		logger3.debug(unnamed.a.a(""));
   		ArrayList lastUploadedItems = null;
   		HttpRequest req = null;
   		try {
   			req = openSession();
   			req.addParameter(unnamed.a.a(""),client.getSessionId());
   			req.addParameter(unnamed.a.a(""),client.getUserId());
   			req.addParameter(unnamed.a.a(""),client.getProjectId());
   			req.addParameter(unnamed.a.a(""),String.valueOf(62));
   			req.addParameter(unnamed.a.a(""),client.getFolderId());
   			// sending selective list of documents
   			String selected_rows = unnamed.a.a("");
   			for (int i = 0; i < model.size(); i++) {
   				if (i == model.size() - 1) { selected_rows = selected_rows + (i + 1); } 
   				else {selected_rows = selected_rows + (i + 1) + unnamed.a.a("");}
   			}
   			req.addParameter(unnamed.a.a(""),selected_rows);
   			for (int i = 0; i < model.size(); i++) {
   				Vector rowData = (Vector) model.get(i);
   				String selectFiles = rowData.get(1).toString();// Getting filePath from rowData
   				req.addParameter(unnamed.a.a("") + (i + 1),selectFiles);
   				String fileSize = rowData.get(2).toString();
   				req.addParameter(unnamed.a.a("") + (i + 1),fileSize);
   				String replcaeCode = rowData.get(4).toString();
   				if (replcaeCode != null)
   					replcaeCode = replcaeCode.trim();
   				req.addParameter(unnamed.a.a("") + (i + 1),replcaeCode);
   				String isthiscurrentversion = attributesList.get(i).toString();
   				req.addParameter(unnamed.a.a("") + (i + 1),isthiscurrentversion);
   			}
   			req.addParameter(unnamed.a.a(""), documentCode);
   			req.addParameter(unnamed.a.a(""), tokenVal);
   			req.addParameter(unnamed.a.a(""),String.valueOf(2));
   			int responseStatus = settings.execute(req);
   			if(responseStatus==200)
   			{
   				InputStream bis = req.getResponseStream();
   				ObjectInputStream oos = new ObjectInputStream(bis);
   				lastUploadedItems = (ArrayList) oos.readObject();
   			}
   			else if(responseStatus==503)
   			{
   				InputStream bis = req.getResponseStream();
   				ObjectInputStream oos = new ObjectInputStream(bis);
   				Object exception = oos.readObject();
   				handleResponse(exception);
   			}
   			else
   				throw new ClientStateException(unnamed.a.a(""));
   		}
   		catch (AsiteException ee) {
   			logger3.error(unnamed.a.a("") + ee.getMessage());
   			throw new ClientStateException(ee.getMessage());
   		}
   		catch (IOException es) 
   		{
   			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
   		}
   		catch (Exception es) {
   			logger3.error(unnamed.a.a("") + es.getMessage());
   			throw new ClientStateException(es.getMessage());
   		} 
   		finally {
   			req.close();
   		}
   		logger3.debug(unnamed.a.a(""));
   		return lastUploadedItems;
   	}
   	
   	/**
   	 * isAllowedFileType
   	 * 
   	 * @See: To check whether uploaded file is valid to process or not.
   	 * @param fileName
   	 * @return true/false
   	 */
   	public static boolean isAllowedFileType(String fileName) {

		String forbiddentypes = ClientSession.getInstance().getConfigValue(unnamed.a.a("")).toString();
		boolean z = true;
		String extention = fileName.substring(fileName.length() - 3);
		String[] filepath = forbiddentypes.split(unnamed.a.a(""));
		for (int i = 0; i < filepath.length; i++) {
			if (extention.equalsIgnoreCase(filepath[i])) {
				z = false;
				break;
			}
		}

		return z;
	}
   	
   	public boolean[] getAccessFlags(String DocumentCode,int isAttachment) throws ClientStateException {
		logger3.debug(unnamed.a.a(""));
		String flagString = unnamed.a.a("");
		boolean[] accessIndex = { false, false };
		HttpRequest req = openRequest();
		try {
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getUserId()	);
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getProjectId()	);
			if(isAttachment==0)
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getFolderId()	);
			req.addParameter(unnamed.a.a(""),String.valueOf(	103));
			req.addParameter(unnamed.a.a(""),String.valueOf(isAttachment));
			String Flags=unnamed.a.a("");
			if(ClientSession.getInstance().getEnvironment().equals(unnamed.a.a("")))
			{
				Flags=unnamed.a.a("");
			}
			req.addParameter(unnamed.a.a(""),Flags);
			int responseStatus = settings.execute(req);
			if(responseStatus==200)
			{
				InputStream bis = req.getResponseStream();
				ObjectInputStream oos = new ObjectInputStream(bis);
				accessIndex = (boolean[]) oos.readObject();
			}
			else if(responseStatus==500)
			{
				throw new ClientStateException(unnamed.a.a(""));
			}
			else if(responseStatus==503)
	   		{
				InputStream bis = req.getResponseStream();
				ObjectInputStream oos = new ObjectInputStream(bis);
				Object exception = oos.readObject();
				handleResponse(exception);
			}
		}
		catch (AsiteException ee) {
			logger3.error(unnamed.a.a("") + ee.getMessage());
			throw new ClientStateException(ee.getMessage());
		}  catch (IOException es) {
			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
		}
		catch (Exception es) {
			logger3.error(unnamed.a.a("") + es.getMessage());
			throw new ClientStateException(es.getMessage());
		}  finally {
			logger3.debug(unnamed.a.a(""));
			req.close();
		}

		logger3.debug(unnamed.a.a("") + flagString + unnamed.a.a(""));
		return accessIndex;
	}
   	
   	public String getServerToken(ClientSession client,boolean isFileNameSearch) throws ClientStateException 
   	{
   		logger3.debug(unnamed.a.a(""));
   		String tokenVal = unnamed.a.a("");
   		HttpRequest request = null;
   		try {
   			request = openSession();
   			request.addParameter(unnamed.a.a(""),client.getUserId());
   			request.addParameter(unnamed.a.a(""),client.getFolderId());
   			request.addParameter(unnamed.a.a(""),client.getProjectId());
   			request.addParameter(unnamed.a.a(""),client.getCabinetId());
   			request.addParameter(unnamed.a.a(""),String.valueOf(84));
   			request.addParameter(unnamed.a.a(""), String.valueOf(isFileNameSearch));
   			int responseStatus = settings.execute(request);
   			if(responseStatus==200)
   			{
   				InputStream bis = request.getResponseStream();
   				ObjectInputStream oos = new ObjectInputStream(bis);
   				tokenVal = (String) oos.readObject();
   			}
   			else if(responseStatus==503)
   			{
   				InputStream bis = request.getResponseStream();
   				ObjectInputStream oos = new ObjectInputStream(bis);
   				Object exception = oos.readObject();
   				handleResponse(exception);
   			}
   			else
   				throw new ClientStateException(unnamed.a.a(""));
   		}
   		catch (AsiteException ee) {
   			logger3.error(unnamed.a.a("") + ee.getMessage());
   			throw new ClientStateException(ee.getMessage());
   		} 
   		catch (IOException es) {
   			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
   		}
   		catch (Exception es) {
   			logger3.error(unnamed.a.a("") + es.getMessage());
   			throw new ClientStateException(es.getMessage());
   		} 
   		finally {
   			request.close();// Closing the connection
   		}
   		logger3.debug(unnamed.a.a(""));
   		return tokenVal;
   	}
   
}
