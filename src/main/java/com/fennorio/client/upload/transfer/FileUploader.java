/*
 * Client-side upload transport built on LoginHelper. Each call fills a request with session values
 * and table-row fields, sends it through the inherited settings object and reads a Java-serialized
 * reply. A 200 gives the result, a 503 carries an object for checkLoginSession or handleSession,
 * and other codes either throw ClientStateException or start a retry. Uploads first pack the
 * chosen files into one temp zip named by the cached getSessionId value, then send it whole or
 * from an offset the server reports. Retries recurse, spending passed-in counts or the shared
 * retryCount and chunkSize fields, and incomplete results are re-polled through sendRequestMap.
 */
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
import com.fennorio.net.FormField;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.distribute.dialog.DocumentSummaryDialog;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.net.RequestWriter;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.collab.dms.common.domain.DrawingSeriesVO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.SingleWPVO;
import com.fennorio.collab.dms.common.utils.EncodeUtil;
import com.fennorio.client.transfer.MessageDialogs;
import com.fennorio.client.transfer.ProgressPoller;
import com.fennorio.client.upload.view.UploadResultDialog;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.client.exception.ClientException;
import com.fennorio.client.upload.view.AttributeComboEditor;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.installedclient.shared.constants.ICSystemActions;
import com.fennorio.dms.bizlogic.persist.RevisionVO;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Vector;
import java.io.File;
import java.util.HashMap;
import java.net.HttpURLConnection;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.io.InvalidClassException;
import java.io.ObjectStreamClass;
import java.util.List;
import java.util.Map;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import unnamed.StringDecoder;

/**
 * @Class: FileUploader
 * @See: Sends upload requests to the server and reads the serialized
 *       responses.
 */
public class FileUploader extends LoginHelper {
   /**
    * Upload panel supplied by setView. Many methods read its purpose combo, table, dialogs and
    * flags, and zipFiles and the upload paths write its readOnly, placeholderText and
    * statusMessage fields.
    */
   private UploadFilePanel view;
   /**
    * Set to true by computeChunkCount when the temp zip exceeds the runtime size threshold, and
    * sent to the server as a form value by the upload methods. Only the applet constructor sets it
    * back to false.
    */
   boolean cancelled = false;
   /**
    * Set to true by the IOException handlers of the multi-row uploadFiles and of uploadDocuments
    * when the exception message contains both of two fixed substrings.
    */
   boolean cancelled2 = false;
   /**
    * uploadFiles and uploadDocuments compare this with a fixed value to choose what they send in
    * one form field. Any other value, null included, selects the second choice.
    */
   public String uploadKey;
   private SessionHandle progress = null;
   /**
    * Configured attempt budget, loaded from settings by each constructor. sendUpload takes one
    * unit per call, recursive calls included, and stops contacting the server at zero. The
    * six-argument uploadFiles also reports its current value to the server.
    */
   int retryCount = 0;
   private String token = null;
   private int uploadedFiles;
   int suspend;
   /**
    * Cached upload id, filled by the first getSessionId call from the current time. The temp zip
    * path, getFileSize and computeChunkCount all derive from it, and renameWithCounter rewrites
    * it.
    */
   private String fileName = null;
   /**
    * Counts how many times sendRequestMap has re-polled. It only grows during normal use, so polls
    * used by one upload reduce those left for later uploads on the same instance.
    */
   private int attemptCount = 0;
   /**
    * Number of pieces the temp zip is split into. computeChunkCount sets it, and the
    * seven-argument uploadWithRetry sends it as a form value.
    */
   int chunkCount = 1;
   /**
    * Listener from the applet constructor. IO failures are routed through it to
    * SettingsReader.handleIoError and onClose, and the other constructors leave it null.
    */
   UploadHelper handler;
   private Logger logger = Logger.getLogger(getClass());
   /**
    * Read from settings in each constructor, then used by sendPart as a countdown. Every call
    * takes one unit and a lost session sets it to 0. The fifteen-argument uploadWithRetry treats 0
    * as failure.
    */
   int chunkSize = 0;

   /**
    * sendUpload
    * 
    * @See: sends an upload request and returns the count reported by the
    *       server; failed requests are sent again while retries remain.
    * @return sent bytes
    */
   public long sendUpload(Vector model, ClientSession client,String documentCode,  String tokenVal,
		    UploadModel rowModel, long uploadedSize,String path,  int presentVerId,  boolean isAttachment) {
		logger.debug(unnamed.a.a(""));
		// Stays 0 unless a 200 reply supplies the server's count, so a 503 that does not throw
		// returns 0.
		Long sentCount = new Long(0);
		long sentBytes=0l;
		HttpRequest req = null;
		  // The budget here is the shared retryCount field, not a parameter. Every call, including
		  // each recursive retry below, spends one unit, so retries stop once the field reaches 0
		  // and the call then returns 0.
		  if(retryCount>0)
		  {
		  try {
			  retryCount--;
			  req = buildDefaultRequest();
			  req.addParameter(unnamed.a.a(""),client.getUserId());
			  req.addParameter(unnamed.a.a(""),documentCode);
			  // Asks the server how many bytes it holds for this document code and file name. Of
			  // the parameters only client, documentCode and path reach the request; the rest are
			  // only passed on to the recursive calls.
			  req.addParameter(unnamed.a.a(""),String.valueOf(ICSystemActions.AN_GET_BYTES_RECIEVED));
			  // Sends the text after the last separator in path. When there is no separator,
			  // lastIndexOf gives -1 and substring(0) keeps the whole path.
			  req.addParameter(unnamed.a.a(""),path.lastIndexOf(unnamed.a.a("")) < path.length() ? path.substring(path.lastIndexOf(unnamed.a.a(""))+1) : path);
		   	  // A 200 reads the count and a 503 hands a serialized object to checkLoginSession. A
		   	  // 500 or any other code waits the configured interval and calls this method again.
		   	  int responseCode = settings.execute(req);
		   	  if(responseCode==200)
		   	  {
		   		InputStream bis = req.getResponseStream();
				// The 200 body is one serialized Long holding the received byte count.
				ObjectInputStream oos = new ObjectInputStream(bis);
				sentCount = (Long)oos.readObject();
		   	  }
		   	  else if(responseCode==500)
		   	  {
	   			delay();
				if (req != null) {
					// The request is closed and cleared before the recursive call, so no nesting
					// level keeps a connection open and the finally block does not close it twice.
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
				// checkLoginSession decides what the 503 object means. If it returns normally, the
				// method goes on with the count still 0.
				checkLoginSession(exception);
	   		}
	   		else
	   		{
	   			delay();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
	   			sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
	   			 return sentBytes;
	   		}
		  } catch (AsiteException ee) {
				logger.error(unnamed.a.a("") + ee.getMessage());
				delay();
				if (req != null) {
					req.close();// Closing the connection
					req = null;
				}
				sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
	   			 return sentBytes;
			} catch (IOException es) {
				// Two message patterns end the retries. The first shows a fatal-error dialog and
				// exits the JVM; the second closes the session through UploadHelper.onClose and
				// falls through to return 0. Any other IOException is retried like the branches
				// above.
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
					logger.error(unnamed.a.a("") + es.getMessage());
					delay();
					if (req != null) {
						req.close();// Closing the connection
						req = null;
					}
					 sentBytes = sendUpload(model,client, documentCode,tokenVal,rowModel,  uploadedSize, path,  presentVerId, isAttachment);
		   			return sentBytes;
				}
			} catch (Exception es) {
	   			logger.error(unnamed.a.a("") + es.getMessage());
	   			delay();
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
			// Reached after a 200, or after a 503 or session close that did not throw.
			sentBytes = sentCount.longValue();
		  }
		  else
		  {
			  // Budget used up: only a console line is printed and 0 is returned. retryUpload and
			  // retryUploadBatch read that as an error, and sendWithRetry reads it as nothing
			  // received.
			  System.out.println(unnamed.a.a(""));
		  }
				logger.debug(unnamed.a.a(""));
				return sentBytes;
			}
   
   	// Sends the selected rows and reads back the list returned by the server.
   	public ArrayList sendItemList(Vector model, ClientSession client,String documentCode, String tokenVal, ArrayList attributesList)throws ClientStateException 
   	{
   		logger.debug(unnamed.a.a(""));
   		// Stays null unless the server answers 200. It is also returned when a 503 does not throw
   		// or when handleIoError returns normally.
   		ArrayList lastUploadedItems = null;
   		HttpRequest req = null;
   		try {
   			req = buildDefaultRequest();
   			req.addParameter(unnamed.a.a(""),client.getLastKey());
   			req.addParameter(unnamed.a.a(""),client.getUserId());
   			req.addParameter(unnamed.a.a(""),client.getRawText());
   			req.addParameter(unnamed.a.a(""),String.valueOf(ICSystemActions.AN_VALIDATE_UPLOAD));
   			req.addParameter(unnamed.a.a(""),client.getDisplayName());
   			// sending selective list of documents
   			String selected_rows = unnamed.a.a("");
   			// Builds the one-based row list with a separator between entries but not after the
   			// last. For three rows the value is 1, separator, 2, separator, 3.
   			for (int i = 0; i < model.size(); i++) {
   				if (i == model.size() - 1) { selected_rows = selected_rows + (i + 1); } 
   				else {selected_rows = selected_rows + (i + 1) + unnamed.a.a("");}
   			}
   			req.addParameter(unnamed.a.a(""),selected_rows);
   			for (int i = 0; i < model.size(); i++) {
   				// Each row Vector needs at least five entries: index 1 is the file path, 2 the
   				// size and 4 a code that is trimmed before sending. Every field name gets the
   				// suffix i+1 to match the row list.
   				Vector rowData = (Vector) model.get(i);
   				String selectFiles = rowData.get(1).toString();// Getting filePath from rowData
   				req.addParameter(unnamed.a.a("") + (i + 1),selectFiles);
   				String fileSize = rowData.get(2).toString();
   				req.addParameter(unnamed.a.a("") + (i + 1),fileSize);
   				String replcaeCode = rowData.get(4).toString();
   				if (replcaeCode != null)
   					replcaeCode = replcaeCode.trim();
   				req.addParameter(unnamed.a.a("") + (i + 1),replcaeCode);
   				// attributesList is read in step with model, so it needs at least model.size()
   				// entries. A shorter list throws IndexOutOfBoundsException, which the generic
   				// catch turns into ClientStateException.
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
   				checkLoginSession(exception);
   			}
   			else
   				throw new ClientStateException(unnamed.a.a(""));
   		}
   		catch (AsiteException ee) {
   			logger.error(unnamed.a.a("") + ee.getMessage());
   			throw new ClientStateException(ee.getMessage());
   		}
   		catch (IOException es) 
   		{
   			// An IOException goes to SettingsReader.handleIoError instead of being rethrown. If
   			// that call returns, the method returns null.
   			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
   		}
   		catch (Exception es) {
   			logger.error(unnamed.a.a("") + es.getMessage());
   			throw new ClientStateException(es.getMessage());
   		} 
   		finally {
   			req.close();
   		}
   		logger.debug(unnamed.a.a(""));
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

		// The configured list is read from the session on every call and split on a separator into
		// entries.
		String forbiddentypes = ClientSession.getInstance().getConfigValue(unnamed.a.a("")).toString();
		boolean z = true;
		// Only the last three characters are compared, ignoring case. For plan.ZIP the test uses
		// ZIP, and for report.docx it uses ocx. A name shorter than three characters makes
		// substring throw StringIndexOutOfBoundsException.
		String extention = fileName.substring(fileName.length() - 3);
		String[] filepath = forbiddentypes.split(unnamed.a.a(""));
		for (int i = 0; i < filepath.length; i++) {
			// Any match makes the result false. zipFiles stores such a file without compression
			// and every other file at the default level.
			if (extention.equalsIgnoreCase(filepath[i])) {
				z = false;
				break;
			}
		}

		return z;
	}
   	
   	/**
   	 * Asks the server for a two-element boolean array for the current user; DocumentCode is not
   	 * added to the request. It returns {false, false} when a 503 does not throw, when
   	 * handleIoError returns normally, or when the status is none of 200, 500 or 503.
   	 */
   	public boolean[] getAccessFlags(String DocumentCode,int isAttachment) throws ClientStateException {
		logger.debug(unnamed.a.a(""));
		String flagString = unnamed.a.a("");
		boolean[] accessIndex = { false, false };
		// Built before the try, so the finally block always has a request to close.
		HttpRequest req = buildDefaultRequest();
		try {
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getUserId()	);
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getRawText()	);
			// The display name is only sent when isAttachment is 0.
			if(isAttachment==0)
			req.addParameter(unnamed.a.a(""),ClientSession.getInstance().getDisplayName()	);
			req.addParameter(unnamed.a.a(""),String.valueOf(	103));
			req.addParameter(unnamed.a.a(""),String.valueOf(isAttachment));
			String Flags=unnamed.a.a("");
			// Flags takes its second value only when the session environment equals one fixed
			// name.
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
				// A 500 is not retried here; it becomes ClientStateException at once.
				throw new ClientStateException(unnamed.a.a(""));
			}
			else if(responseStatus==503)
	   		{
				InputStream bis = req.getResponseStream();
				ObjectInputStream oos = new ObjectInputStream(bis);
				Object exception = oos.readObject();
				checkLoginSession(exception);
			}
		}
		catch (AsiteException ee) {
			logger.error(unnamed.a.a("") + ee.getMessage());
			throw new ClientStateException(ee.getMessage());
		}  catch (IOException es) {
			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
		}
		catch (Exception es) {
			logger.error(unnamed.a.a("") + es.getMessage());
			throw new ClientStateException(es.getMessage());
		}  finally {
			logger.debug(unnamed.a.a(""));
			req.close();
		}

		logger.debug(unnamed.a.a("") + flagString + unnamed.a.a(""));
		return accessIndex;
	}
   	
   	/**
   	 * Fetches a server-generated string for the current user and cabinet, sending isFileNameSearch
   	 * as true or false. The initial value is returned when a 503 does not throw or when
   	 * handleIoError returns normally.
   	 */
   	public String getServerToken(ClientSession client,boolean isFileNameSearch) throws ClientStateException 
   	{
   		logger.debug(unnamed.a.a(""));
   		String tokenVal = unnamed.a.a("");
   		HttpRequest request = null;
   		try {
   			request = buildDefaultRequest();
   			request.addParameter(unnamed.a.a(""),client.getUserId());
   			request.addParameter(unnamed.a.a(""),client.getDisplayName());
   			request.addParameter(unnamed.a.a(""),client.getRawText());
   			request.addParameter(unnamed.a.a(""),client.getCabinetId());
   			request.addParameter(unnamed.a.a(""),String.valueOf(ICSystemActions.AN_GET_FOLDER_PATH));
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
   				checkLoginSession(exception);
   			}
   			else
   				throw new ClientStateException(unnamed.a.a(""));
   		}
   		catch (AsiteException ee) {
   			logger.error(unnamed.a.a("") + ee.getMessage());
   			throw new ClientStateException(ee.getMessage());
   		} 
   		catch (IOException es) {
   			SettingsReader.handleIoError(unnamed.a.a(""), es, handler);
   		}
   		catch (Exception es) {
   			logger.error(unnamed.a.a("") + es.getMessage());
   			throw new ClientStateException(es.getMessage());
   		} 
   		finally {
   			request.close();// Closing the connection
   		}
   		logger.debug(unnamed.a.a(""));
   		return tokenVal;
   	}
   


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

		logger.debug(StringDecoder.decode(""));
		// Starts as an empty list, so callers get an empty list rather than null when a 503 does
		// not throw or an IOException is handled.
		ArrayList itemsList = new ArrayList();
		HttpRequest request = null;

		try {
			request = this.buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), session.getLastKey());

			request.addParameter(StringDecoder.decode(""), session.getRawText());

			request.setParameter(StringDecoder.decode(""), session.getDisplayName());

			request.setParameter(StringDecoder.decode(""),
					StringDecoder
							.decode(""));

			request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_SELECTED_REVISION_DATA));

			// Adds one form field per id, all under the same name, so the server receives a
			// repeated field in array order. An empty array sends none.
			FormField[] PARAMs = new FormField[docsArray.length];

			for (int i = 0; i < docsArray.length; i++) {
				PARAMs[i] = new FormField(StringDecoder.decode(""), docsArray[i]);
			}

			request.setFormFields(PARAMs);

			int status = this.settings.execute(request);

			if (status == 200) {
				InputStream inputStream = request.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				itemsList = (ArrayList) input.readObject();

			} else if (status == 503) {
				InputStream inputStream = request.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				Object ses = input.readObject();
				this.checkLoginSession(ses);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}

		} catch (AsiteException e) {
			logger.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, handler);
		} catch (Exception e) {
			logger.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.close();
		}
		logger.debug(StringDecoder.decode(""));
		return itemsList;
	}

	/**
	 * Fallback result for the retry paths. One key maps to an empty list and another to the file
	 * names, taken as the last path part of index 1 of each row, in row order.
	 */
	private HashMap buildPathMap(Vector uploadedFilePaths) {
		HashMap map = new HashMap();
		ArrayList<String> filePaths = new ArrayList<String>();

		String name = null;
		for (int i = 0; i < uploadedFilePaths.size(); i++) {
			Vector subFilePath = (Vector) uploadedFilePaths.get(i);
			String folderString = subFilePath.get(2).toString();
			name = subFilePath.get(1).toString();
			name = UploadHelper.getLastPathPart(name);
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
		// Without file info from the panel, the document list is rebuilt from the table's current
		// data vector.
		if (view.getFileInfo() == null) {
			source = view.buildDocs(view.getDisplayPanel().getTable().getTableModel().getDataVector());
		} else {
			source = view.getFileInfo().getDocuments();
		}

		// creationType keeps its first value only for the primary and secondary creation purposes;
		// any other selection switches it.
		String creationType = StringDecoder.decode("");
		if (!view.getPurposeCombo().getSelectedItem().equals(AppConstants.PRIMARY_CREATION_PURPOSE)
				&& !view.getPurposeCombo().getSelectedItem().equals(AppConstants.SECONDARY_CREATION_PURPOSE)) {
			creationType = StringDecoder.decode("");
		}

		// Two purposes, matched ignoring case, skip the exchange entirely, and the method then
		// returns without contacting the service.
		if (!((String) view.getPurposeCombo().getSelectedItem()).equalsIgnoreCase((AppConstants.SKIP_EXPORT_PURPOSE))
				&& !((String) view.getPurposeCombo().getSelectedItem())
						.equalsIgnoreCase((AppConstants.SKIP_EXPORT_OTHER_PURPOSE))) {
			try {
				// The service may return null, and then no summary dialog is shown.
				HashMap answer = dws.fetchDocumentMap(source, view.getSelectedPaths(), getContext(), creationType, null, true, paths);
				if (answer != null) {
					// the summary of the exchanged documents and their recipients
					ArrayList summary = new ArrayList();
					summary.add(source);
					summary.add(answer.get(StringDecoder.decode("")));
					new DocumentSummaryDialog(summary, session);
				}
			} catch (ClientStateException ce) {
				// A ClientStateException here is only printed; the method still returns normally.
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

		// The target text starts as the filter text. It is replaced by the model-map entry for the
		// current URL, or failing that by the entry for the raw text up to the first separator.
		String purpose = cSession.getFilterText();

		if (cSession.getCurrentUrl() != null && cSession.getModelMap().get(cSession.getCurrentUrl()) != null) {
			purpose = cSession.getModelMap().get(cSession.getCurrentUrl()).toString();
		} else if (cSession.getRawText() != null) {
			// The raw text must contain the separator. Otherwise indexOf returns -1 and substring
			// throws StringIndexOutOfBoundsException.
			String reqType = cSession.getRawText().substring(0,
					cSession.getRawText().indexOf(StringDecoder.decode("")));

			if (cSession.getModelMap().get(reqType) != null) {
				purpose = cSession.getModelMap().get(reqType).toString();
			}

		}

		// Two fixed suffixes complete the value passed to the SessionHandle constructor.
		purpose = purpose + StringDecoder.decode("") + StringDecoder.decode("");

		SessionHandle request = new SessionHandle(purpose);

		// The read timeout comes from settings as a long. A non-numeric value makes parseLong
		// throw NumberFormatException before any request is made.
		long readTimeOut = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
		request.setReadTimeout(readTimeOut);

		String fileName = new File(filePath).getName();
		// This is the size of the whole original file, not of the numbered part that is attached.
		// It is sent to the server and used for the timeout below.
		long filePathLength = new File(filePath).length();
		// Keeps only the text after the last separator, as the other methods do.
		if (fileName.indexOf(StringDecoder.decode("")) > -1 && fileName.lastIndexOf(StringDecoder.decode("")) < fileName.length()) {
			fileName = fileName.substring((fileName.lastIndexOf(StringDecoder.decode("")) + 1));
		}

		// The fields mix session values with this part's index, offset, resume flag, whole-file
		// size, timeout, creation type, overwrite flag and a configured value. The part name is
		// the file name followed by a marker, the index and a suffix.
		FormField[] PARAMs = { new FormField(StringDecoder.decode(""), cSession.getLastKey()),
				new FormField(StringDecoder.decode(""), cSession.getSourceName()),
				new FormField(StringDecoder.decode(""), cSession.getLocale()),
				new FormField(StringDecoder.decode(""), cSession.getLastError()),
				new FormField(StringDecoder.decode(""), String.valueOf(cSession.getRowLimit())),
				new FormField(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_SAVE_MULTITHREAD_UPLOAD_DOC)),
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
				new FormField(StringDecoder.decode(""), cSession.getRawText()),
				new FormField(StringDecoder.decode(""), String.valueOf(creationType)),
				new FormField(StringDecoder.decode(""), String.valueOf(overwrite)),
				new FormField(StringDecoder.decode(""),
						SettingsReader.getResource(StringDecoder.decode(""))),
				new FormField(StringDecoder.decode(""), String.valueOf(fileLengthLessThanFileSize)) };
		request.setFormFields(PARAMs);

		// The attached file is the numbered part beside the original on disk, built from filePath,
		// a marker, the index and a suffix.
		tmpName = filePath + StringDecoder.decode("") + index + StringDecoder.decode("");

		// The given offset survives only when overwrite is true, as on the retry path; otherwise
		// the part is sent from its first byte.
		if (overwrite == false) {
			offset = 0;
		}

		request.addFile(StringDecoder.decode(""), new File(tmpName), offset, true);
		try {

			// the request timeout grows with the file size
			int readTimeOut1 = (int) (cSession.getIntProperty() * (filePathLength / 1000L));

			// Example: a factor of 50 and a 2,000,000-byte file give 50 × 2000 = 100000, which is
			// above 30000, so the longer timeout is used. Files under 1000 bytes give 0 through
			// integer division and keep the default.
			if (readTimeOut1 > 30000) {
				request.setRequestTimeout(readTimeOut1);
			}
			logger.debug(StringDecoder.decode("") + request.getUrl());

			// The connection flag is checked before and after the send. If it drops during the
			// send, the reply is not read.
			if (cSession.isConnected() == false) {
				logger.error(StringDecoder.decode("") + cSession.isConnected());
				return;
			}

			int status = this.settings.execute(request);

			if (cSession.isConnected() == false) {
				logger.error(StringDecoder.decode("") + cSession.isConnected());
				return;
			}

			// Only a 200 reads the reply. Any other status ends the call with no retry and no
			// error.
			if (status == 200) {
				System.out.println(StringDecoder.decode(""));
				InputStream inputStream = request.getResponseStream();
				System.out.println(StringDecoder.decode(""));

				ObjectInputStream input = new ObjectInputStream(inputStream);
				System.out.println(StringDecoder.decode(""));
				Object uploadInfo1 = input.readObject();
				System.out.println(StringDecoder.decode(""));

				uploadInfo = (HashMap) uploadInfo1;
				System.out.println(StringDecoder.decode(""));
			}

		} catch (IOException e) {

			// A failed transfer closes the request and goes to the fifteen-argument
			// uploadWithRetry with the same file and offset. creationType fills that method's
			// retryCount slot, and it passes its decremented count back here as creationType, so
			// each round lowers the count by one.
			if (request != null) {
				request.close();
				request = null;
			}

			e.printStackTrace();
			logger.debug(StringDecoder.decode("") + tmpName);
			uploadInfo = this.uploadWithRetry(uList, fileLength, allFilePaths, cSession, cSession.getRawText(),
					cSession.getDisplayName(), model, offset, filePath, creationType, rtype,
					(fileName + StringDecoder.decode("") + index + StringDecoder.decode("")), index,
					resumeUpload, fileName);
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			// A reply whose class cannot be loaded is only printed.
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
			String message = e.getMessage();
			// A runtime failure is retried the same way only when its message contains a fixed
			// marker; otherwise it is just printed.
			if (message != null) {
				int start = message.indexOf(StringDecoder.decode(""));
				if (start != -1) {
					uploadInfo = this.uploadWithRetry(uList, fileLength, allFilePaths, cSession,
							cSession.getRawText(), cSession.getDisplayName(), model, offset, filePath, creationType,
							rtype, (fileName + StringDecoder.decode("") + index + StringDecoder.decode("")),
							index, resumeUpload, fileName);
				}
			}
		} finally {
			// The IO branch has already cleared request, so the connection is not closed twice.
			if (request != null) {
				request.close();
				request = null;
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
		// Both budgets come from settings as integers. A non-numeric value throws
		// NumberFormatException out of the constructor.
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

		logger.debug(StringDecoder.decode(""));
		// This initial value is returned when a 503 does not throw or when handleIoError returns
		// normally.
		String token = StringDecoder.decode("");
		HttpRequest request = null;

		try {
			request = this.buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), session.getLastKey());
			request.addParameter(StringDecoder.decode(""), session.getDisplayName());
			request.addParameter(StringDecoder.decode(""), session.getRawText());
			request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_FOLDER_SYSTEM_PATH));
			// pendingTitle is true only when the session's pending title equals one fixed value;
			// null gives false.
			String pVal = session.getPendingTitle();

			boolean pendingTitle = false;
			if (pVal != null && pVal.equals(StringDecoder.decode(""))) {
				pendingTitle = true;
			}

			request.addParameter(StringDecoder.decode(""), String.valueOf(pendingTitle));
			int status = this.settings.execute(request);

			if (status == 200) {
				InputStream inputStream = request.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				token = (String) input.readObject();
			} else if (status == 503) {
				InputStream inputStream = request.getResponseStream();
				ObjectInputStream input = new ObjectInputStream(inputStream);
				Object ses = input.readObject();
				this.checkLoginSession(ses);
			} else {
				throw new ClientStateException(StringDecoder.decode(""));
			}

		} catch (AsiteException e) {
			logger.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, handler);
		} catch (Exception e) {
			logger.error(StringDecoder.decode("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.close();
		}
		logger.debug(StringDecoder.decode(""));
		return token;
	}

  /**
   * Sends the already-packed temp zip with per-row fields for every entry of fileList and maps the
   * reply status to a result. A 200 returns the server map, several failures go to
   * retryUploadBatch, a gateway timeout or one IO message polls sendRequestMap, and 211 returns
   * null after a dialog. A listed file that has vanished aborts with a dialog and null.
   * MAX_ROW_LIMIT carries the resume offset when retryUploadBatch calls this method.
   */
  public HashMap uploadWithRetry(Vector fileList, int _chunkCount, ClientSession ua, String parentFolderId,
      String copyThisDrawing, long MAX_ROW_LIMIT, int _retryCount) throws ClientStateException {
    logger.debug(StringDecoder.decode(""));
    boolean success = false;
    boolean wait = true;
    HashMap responseMap = null;
    String filePath = StringDecoder.decode("");
    long fileTotal = 0;
    ArrayList fileNames = new ArrayList();
    String fileAppend = null;
    int isAppend = 0;
    RequestWriter request = null;
    // saveMachineId, fileAppend and the zip name all come from the cached getSessionId value, so
    // every request from this instance names the same upload.
    String saveMachineId = getSessionId();
    FormField[] formFields;
    // Counts of 100 or more skip the pause before sending.
    if (_retryCount < 100) {
      delay();
    }
    String tempDir = getTempDir() + getSessionId();
    // isAppend is 2 when the session reports two columns and 1 otherwise.
    if (ua.getColumnCount() == 2) {
      isAppend = 2;
    } else {
      isAppend = 1;
    }
    fileAppend = getSessionId();
    // folderObj is the temp zip itself, getTempDir() plus the session id. File.length gives 0 when
    // it does not exist, and 0 is then sent as the size field too.
    File folderObj = new File(tempDir);
    long maxRowsAllowed = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
    String zipFileExt = StringDecoder.decode("");
    // Request buffer grows with the upload size in KB and the number of files
    int expectedRequestSize = (int)((ua.getIntProperty() * (folderObj.length() / 1000)) + (fileList.size() * 200));
    System.out.println(StringDecoder.decode("") + expectedRequestSize + StringDecoder.decode(""));
    // Example: factor 40, a 5,000,000-byte zip and 3 files give 40 × 5000 + 600 = 200600. When
    // that exceeds the session's option it becomes the timeout, so the timeout is the larger of
    // the two values.
    if (expectedRequestSize > ua.getIntOption()) {
      request = buildLoginRequest();
      request.setTimeout(expectedRequestSize);
    } else {
      request = buildLoginRequest();
      request.setTimeout(ua.getIntOption());
    }
    try {
      int i;

      // The fields carry the session values, the parent folder, the action, the copy flag, the
      // upload id twice, the retry count, the shared chunkCount and cancelled values, the append
      // mode, a configured limit and the zip size.
      formFields = new FormField[] { new FormField(StringDecoder.decode(""), ua.getLastKey()),
          new FormField(StringDecoder.decode(""), ua.getSourceName()), new FormField(StringDecoder.decode(""), ua.getLastError()),
          new FormField(StringDecoder.decode(""), String.valueOf(ua.getRowLimit())),
          new FormField(StringDecoder.decode(""), parentFolderId),
          new FormField(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_SAVE_ATTACH_DOC)),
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
      // Builds a one-based and a zero-based index list, with separators only between entries.
      // Three files give 1, 2, 3 and 0, 1, 2.
      for (i = 0; i < fileList.size(); i++) {
        logger.debug(StringDecoder.decode(""));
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
      // The resume marker is only sent when a positive offset is passed in.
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
        // Index 1 of each row is the local path. The same field name is added once per row, so the
        // server receives it repeated in row order.
        request.addField(StringDecoder.decode(""), fi.get(1).toString());
        request.addField(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
        request.addField(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
        boolean _ZIP_FILE_EXT = false;
        filePath = fi.get(1).toString();
        _ZIP_FILE_EXT = UploadHelper.hasListedSuffix(filePath);
        String _filePath = fi.get(1).toString();
        File fo = new File(_filePath);
        if (_filePath.indexOf(StringDecoder.decode("")) != -1 && _filePath.lastIndexOf(StringDecoder.decode("")) < _filePath.length()) {
          _filePath = _filePath.substring(_filePath.lastIndexOf(StringDecoder.decode("")) + 1);
        }
        // Only the text after the last separator is sent as the row's name.
        request.addField(StringDecoder.decode("") + (i + 1), _filePath);
        request.addField(StringDecoder.decode("") + i, StringDecoder.decode(""));
        // zipFileExt collects each file's name, size and a separator. It is later sent to
        // sendRequestMap when completion has to be asked about.
        zipFileExt += _filePath + StringDecoder.decode("") + fo.length() + StringDecoder.decode("");
        File fileFrom = new File(fi.get(1).toString());
        filePath = fi.get(1).toString();
        request.addField(StringDecoder.decode("") + i, filePath);
        fileNames.add(fi.get(1).toString());
        // A file that has vanished since packing stops the whole request. A dialog is shown and
        // null returned, and the finally block closes the half-built request.
        if (!fileFrom.exists()) {
          JOptionPane.showMessageDialog(this.view, StringDecoder.decode(""),
              AppConstants.DIALOG_TITLE, JOptionPane.OK_OPTION);
          return null;
        }
        fileTotal += fileFrom.length();
      }
      request.addField(StringDecoder.decode(""), getSessionId());
      request.addField(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
      // ProgressTracker.fileTotal is static, so it holds the zip size of whichever upload set it
      // last.
      ProgressTracker.fileTotal = folderObj.length();
      // From here on, request-layer and IO failures are retried through retryUploadBatch instead
      // of thrown; other exceptions still throw.
      success = true;
      System.out.println(StringDecoder.decode("") + getSessionId());
      // Status 500, 217 and unlisted codes close the request and retry through retryUploadBatch
      // with the temp zip path. A 503 goes to checkLoginSession, 211 shows a dialog and returns
      // null, and 504 polls sendRequestMap.
      int status = this.settings.send(request);
      logger.debug(StringDecoder.decode("") + status);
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
        responseMap = retryUploadBatch(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir, _retryCount);
      } else if (status == 217) {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUploadBatch(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir, _retryCount);
      } else if (status == HttpURLConnection.HTTP_UNAVAILABLE) {
        InputStream is = request.getInputStream();
        ObjectInputStream ois = new ObjectInputStream(is);
        Object response = ois.readObject();
        checkLoginSession(response);
      } else if (status == 211) {
        // Setting wait to false also skips the completion poll at the end, so 211 is the reply
        // that returns null without polling.
        wait = false;
        JOptionPane.showMessageDialog(view, UploadMessages.UPLOAD_FAILED_MESSAGE,
            AppConstants.DIALOG_TITLE, JOptionPane.OK_OPTION);
        responseMap = null;
      } else if (status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
        // A gateway timeout is not resent. The outcome is asked for through sendRequestMap, with
        // the file list collected in zipFileExt.
        responseMap = sendRequestMap(ua.getLastKey(), ua.getSourceName(), ua.getLocale(), ua.getLastError(),
            parentFolderId, copyThisDrawing, StringDecoder.decode(""), StringDecoder.decode(""),
            zipFileExt, ua.getLastDirectory());
      } else {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUploadBatch(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir,
            _retryCount);
      }
      System.out.println(StringDecoder.decode(""));
    } catch (AsiteException e) {
      System.out.println(StringDecoder.decode("") + e.getMessage());
      logger.error(StringDecoder.decode("") + e.getMessage());
      e.printStackTrace();
      // Before success is set the failure is thrown; after it is set, the upload is retried.
      if (!success) {
        throw new ClientStateException(e.getMessage());
      } else {
        System.out.println(StringDecoder.decode(""));
        if (request != null) {
          request.close();
        }
        request = null;
        responseMap = retryUploadBatch(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
            tempDir,
            _retryCount);
      }
    } catch (IOException ioe) {
      // IO messages are checked against three fixed patterns. The first shows a fatal dialog and
      // exits the JVM, the second closes the session, and the third polls sendRequestMap. Anything
      // else is thrown if it happens before the send and retried if it happens after.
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
        logger.error(StringDecoder.decode("") + ioe.getMessage());
        ioe.printStackTrace();
        if (!success) {
          throw new ClientStateException(ioe.getMessage());
        } else {
          System.out.println(StringDecoder.decode(""));
          if (request != null) {
            request.close();
          }
          request = null;
          responseMap = retryUploadBatch(fileList, _chunkCount, ua, parentFolderId, copyThisDrawing, MAX_ROW_LIMIT,
              tempDir, _retryCount);
        }
      }
    } catch (Exception e) {
      System.out.println(StringDecoder.decode("") + e.getMessage());
      logger.error(StringDecoder.decode("") + e.getMessage());
      e.printStackTrace();
      throw new ClientStateException(e.getMessage());
    } finally {
      System.out.println(StringDecoder.decode(""));
      if (request != null) {
        request.close();
      }
      System.out.println(StringDecoder.decode(""));
    }

    // Unless 211 was received, a result lacking either of two keys, null included, is replaced by
    // a sendRequestMap poll, which itself re-polls up to the session's limit.
    if (wait) {
      if (responseMap == null || responseMap.get(StringDecoder.decode("")) == null
          || responseMap.get(StringDecoder.decode("")) == null) {
        responseMap = sendRequestMap(ua.getLastKey(), ua.getSourceName(), ua.getLocale(), ua.getLastError(),
            parentFolderId, copyThisDrawing, StringDecoder.decode(""), StringDecoder.decode(""), zipFileExt,
            ua.getLastDirectory());
      }
    }
    logger.debug(StringDecoder.decode(""));
    System.out.println(StringDecoder.decode(""));
    return responseMap;
  }


	/**
	 * Packs files into the single temp zip at getTempDir() plus getSessionId() and returns the
	 * paths of zero-length files, which are left out. uFilePath entries come first, then
	 * filesList, then the panel's selected items if every one of them exists. Missing files are
	 * skipped without being reported, and filesList may be shortened in place.
	 */
	public ArrayList zipFiles(ArrayList filesList,ArrayList uFilePath) throws ClientStateException {
		logger.debug(unnamed.a.a(""));
		System.out.println(unnamed.a.a(""));
		
		// The zip path is fixed per instance because the session id is cached. Each call therefore
		// overwrites the previous zip once it writes its first entry.
		String zipFilePath=getTempDir()+ getSessionId();
		File tempFolder=new File(getTempDir());
		System.out.println(unnamed.a.a("")+zipFilePath);
		
		// Creates the temp directory if it is missing; the zip file itself is created only when
		// the first entry is written.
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
		
		// If any selected item is missing, the dialog lists them, readOnly becomes false and none
		// of the selected items are packed; buildUploadPlan checks that flag afterwards. Otherwise
		// readOnly becomes true and the items join the list.
		if (this.view != null && this.view.getSelectedItems().size() > 0) {
			boolean isValid = true;
			java.util.List selectedItems = this.view.getSelectedItems();
			String errMessages = Messages.localize(unnamed.a.a(""));
			errMessages = errMessages + unnamed.a.a("");
			Iterator iterator = selectedItems.iterator();
			for (String path = null;iterator.hasNext();) {
				path = (String) iterator.next();
				fileObj = new File(path);
				if(!fileObj.exists()){
					errMessages = errMessages + path + unnamed.a.a("");
					isValid = false;
				}
			}
			if (!isValid) {
				// A wrapped, read-only text area inside a scroll pane keeps a long list of paths
				// readable in the message dialog.
				JTextArea messageArea = new JTextArea(errMessages);
				messageArea.setRows(4);
				messageArea.setColumns(68);
				messageArea.setOpaque(false);
				messageArea.setEditable(false);
				messageArea.setBorder(null);
				messageArea.setLineWrap(true);
				JScrollPane scrolls = new JScrollPane(messageArea);
				JOptionPane.showMessageDialog(ClientSession.getInstance().getMainFrame(), scrolls, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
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
				// Files under 2 MB get a buffer of their own size. Only the skip branches below
				// restore the full size before the next file.
				if(fileSize<numberOfBytes)
					bufSize=(int)fileSize;
				// A file that does not exist is skipped and only printed; it is not added to the
				// returned list.
				if(!fileObj.getAbsoluteFile().exists()) {
					System.out.println(unnamed.a.a("")+fileObj.getPath());
					bufSize=numberOfBytes;
					continue;
				}
				// A size of 0 here means an existing, empty file, and its path is returned. If it
				// is in uFilePath, the table row at the same index gives a column-10 path, which
				// is dropped from filesList when met later. Example: uFilePath[2] is empty and
				// table row 2 names b.dat, so b.dat is not packed. This relies on uFilePath
				// positions matching the table's rows.
				if(bufSize==0){
					System.out.println(unnamed.a.a("")+fileObj.getPath());
					zipFilePaths.add(fileObj.getPath());
					if(uFilePath.contains(fileObj.getPath())){
						int index=uFilePath.indexOf(fileObj.getPath());
						Vector dataVector = view.getDisplayPanel().getTable().getTableModel().getDataVector();
						Vector defaultFile = (Vector)dataVector.get(index);
						skippedFileNames.add(defaultFile.get(10).toString());	
					}					
						
					bufSize=numberOfBytes;
					continue;
				}
				if(skippedFileNames.contains(fileObj.getPath())){
					bufSize=numberOfBytes;
					// Removes the path from the caller's filesList. The path has to still be in
					// that list, or indexOf gives -1 and remove throws.
					filesList.remove(filesList.indexOf(fileObj.getPath()));
					continue;
				}
				// The stream is opened, with append off, only at the first entry. If every file is
				// skipped, no stream is opened and any zip left by an earlier call stays as it
				// was.
				if (isFirstTime) {
					if (!tempZip.exists()) {
						System.out.println(unnamed.a.a(""));
						tempZip.createNewFile();
						System.out.println(unnamed.a.a("")+tempZip.getPath());
					} 
					out = new ZipOutputStream(new FileOutputStream(tempZip,	false));
				}
				isFirstTime = false;
				System.out.println(unnamed.a.a("")+filePath);
				
				in = new FileInputStream(filePath);
				// Entry names are the full local paths exactly as given.
				ZipEntry zipAdd = new ZipEntry(filePath);
				// Extensions on the configured list are stored without compression; all others use
				// the default level.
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

				// Copies the file through the buffer until read returns -1. Each entry is closed
				// before the next one is opened.
				for (; (bytes = bin.read(data, 0, bufSize)) != -1;) {
					out.write(data, 0, bytes);
				}
				
				out.closeEntry();
				bin.close();
				System.out.println(unnamed.a.a("")+zipFilePath);
				
			
			}
			
			// Closing the stream finishes the archive by writing its central directory; until then
			// the temp file is not a complete zip.
			if(out!=null ) {
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e1) {
			// Every failure, including a file that vanished between the existence check and the
			// open, becomes ClientStateException.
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
	/**
	 * Returns the text before the last separator, or the whole name when there is no separator.
	 */
	private String stripTrailingSegment(String filename) {
		String dirRoot = filename;
		if(filename.indexOf(unnamed.a.a("")) != -1)
			dirRoot = filename.substring(0, filename.lastIndexOf(unnamed.a.a("")));
		return dirRoot;
	}

	/**
	 * Size of the temp zip. File.length gives 0 when the zip does not exist, and the retry paths
	 * compare server offsets against this value.
	 */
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

	/**
	 * Builds a request carrying a literal action, the base name of zipFileName, the part count and
	 * the session key.
	 */
	public void sendFileInfo(String zipFileName, int mulitpartCount) {
		String fileName = new File(zipFileName).getName();
		ClientSession sess=ClientSession.getInstance();
		HttpRequest request = buildDefaultRequest();
		request.addParameter(unnamed.a.a(""),
				"107");
		request.addParameter(unnamed.a.a(""), fileName);
		request.addParameter(unnamed.a.a(""),
				String.valueOf(mulitpartCount));
		request.addParameter(unnamed.a.a(""), sess.getLastKey());
	}

	/**
	 * Splits sFile into numbered part files of at most numberOfBytes each, counting from 1. It
	 * reads 1 KB at a time and carries bytes that overflow one part into the next. Example: 2500
	 * bytes with a limit of 1000 give parts of 1000, 1000 and 500 bytes. An empty source still
	 * produces one empty part.
	 */
	public void splitFile2(String sFile, int numberOfBytes) {

		int count = 1;
		int size = 1024; // read 1 KB per cycle
		long partSize = 0;
		File modifileObj = null;
		BufferedOutputStream outputstr = null;
		int data = 0;

		BufferedInputStream inputSstr = null;
		byte[] carry = null;

		try {

			modifileObj = new File(sFile);
			inputSstr = new BufferedInputStream(new FileInputStream(sFile));

			while (data != -1) {

				modifileObj = new File(sFile + unnamed.a.a("") + count
						+ unnamed.a.a(""));
				outputstr = new BufferedOutputStream(new FileOutputStream(modifileObj));

				byte temp[] = new byte[size];
				partSize = 0;
				// bytes left over from the previous part start the next one
				if (carry != null) {
					partSize = Math.min(carry.length, numberOfBytes);
					outputstr.write(carry, 0, (int) partSize);
					carry = partSize < carry.length ? copyRange(carry, (int) partSize, carry.length) : null;
				}
				while (carry == null && (data = inputSstr.read(temp, 0, temp.length)) != -1) {
					if (partSize + data > numberOfBytes) {
						// On overflow, the bytes read beyond the limit become the carry, and the
						// loop stops because it only reads while the carry is null.
						carry = copyRange(temp, (int) (numberOfBytes - partSize), data);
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

	/**
	 * Retry round for one numbered part. It spends one unit of retryCount, then while units remain
	 * asks sendPart how many bytes of the part the server holds. It either resends the rest
	 * through uploadFile, or, when the part is complete, checks the whole file through sendUpload
	 * and calls uploadDocuments if the server's count matches the temp-dir file named fn. With no
	 * units left it returns buildPathMap's fallback. Exceptions are caught and not rethrown.
	 */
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

			// sendPart receives baseUrl as its selfId and the part name as its revNo. It returns
			// -1 after a lost session.
			uploadedSize = sendPart(unic_files, sess, baseUrl, sessId, upmd,
					uploadedSize, fileName, retryCount, upWork, zipFileName);

			if (logger.isDebugEnabled())
				logger.debug(unnamed.a.a("") + zipFileName
						+ unnamed.a.a("") + uploadedSize);

			// A lost session returns -1 and sets chunkSize to 0, so this test fails and the error
			// branch below runs. A count larger than the part and an exhausted chunkSize end up
			// there as well.
			if (uploadedSize <= getFileSize(zipFileName) && chunkSize != 0) {

				// Example: with a 4096-byte part, a reported count of 4096 moves on to the
				// whole-file check, while 1024 resends from byte 1024.
				if (uploadedSize == getFileSize(zipFileName)) {

					if (logger.isDebugEnabled())
						logger
								.debug(unnamed.a.a("")
										+ uploadedSize);
					// compares the size the server reports with the local file size

					long uploadedSize2 = sendUpload(unic_files, sess, baseUrl, sessId, upmd, uploadedSize, fileName, retryCount, upWork);
					if(uploadedSize2==getFileSize2(fn)) {
						oIDTable = new HashMap();
						// uploadDocuments gets fileSize 0, so it drops rows with missing files and
						// resends the rest itself.
						oIDTable = uploadDocuments(request, startIndex, unic_files, sess, baseUrl, sessId, upmd, 0L, retryCount, upWork);
						
					} else {
						// When the server's whole-file count differs from the local size, an empty
						// map is returned.
						oIDTable = new HashMap();
					}
					return oIDTable;
				} else {
					// overwrite true keeps the offset, and retryCount travels in uploadFile's
					// creationType slot.
					uploadFile(fileName, uploadedSize, chunk, false,
							retryCount, true, request, startIndex, unic_files, upmd,
							upWork, false);

				}
				return oIDTable;
			}

			System.out.println(unnamed.a.a("")+ uploadedSize);
			// uploadFile and sendPart both test a session's connected flag before sending, so this
			// stops further sends on that session.
			sess.setConnected(false);
			// The dialog's owner depends on the panel mode.
			if (view.getMode() == 1) {
				JOptionPane.showMessageDialog(view.getSettings(), unnamed.a.a(""), AppConstants.TITLE,
						JOptionPane.ERROR_MESSAGE); 	
			} else {
				JOptionPane.showMessageDialog(view.getOwnerFrame(), unnamed.a.a(""), AppConstants.TITLE,
						JOptionPane.ERROR_MESSAGE); 	
			}
			return oIDTable;
		}

		logger.debug(unnamed.a.a(""));
		oIDTable = buildPathMap(unic_files);
        }
		catch(Exception e){
			// getStackTrace only reads the trace. Nothing is printed, and the value held so far is
			// returned.
			e.getStackTrace();
		}
		logger.debug(unnamed.a.a(""));
		return oIDTable;
	}

	/**
	 * Same splitting as splitFile2, but the loop stops once the bytes assigned to parts reach the
	 * source length, so an empty source produces no part files. With 2500 bytes and a limit of
	 * 1000 the parts hold 1000, 1000 and 500 bytes.
	 */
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

			// The source length is read again on every pass.
			while (byteCount < modifileObj.length()) {
				partFile = new File(sFile + unnamed.a.a("") + count
						+ unnamed.a.a(""));
				outputstr = new BufferedOutputStream(
						new FileOutputStream(partFile));

				byte temp[] = new byte[size];
				partSize = 0;
				// A carry longer than the limit fills this part completely and leaves the rest for
				// the next part.
				if (carry != null) {
					int carrySize = Math.min(carry.length, numberOfBytes);
					outputstr.write(carry, 0, carrySize);
					partSize += carrySize;
					carry = carrySize < carry.length ? copyRange(carry, carrySize, carry.length) : null;
				}
				while (carry == null && (data = inputSstr.read(temp, 0, temp.length)) != -1) {
					if (partSize + data > numberOfBytes) {
						// fill the current part up to the limit and keep the
						// rest of what was read for the next part
						int readSize = data;
						data = (int) (numberOfBytes - partSize);
						outputstr.write(temp, 0, data);
						partSize += data;
						carry = copyRange(temp, data, readSize);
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


    /**
     * Fetches the SingleWPVO for the given project and id. Null is returned when a 503 does not
     * throw or when handleIoError returns normally, and the request is released rather than
     * closed.
     */
    public SingleWPVO fetchSingleWP(String wpId, String projectId)throws ClientStateException{
		logger.debug(unnamed.a.a(""));
		HttpRequest request = null;
		SingleWPVO result=null;
		try {
			request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), projectId);
			request.addParameter(unnamed.a.a(""), wpId);
			request.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_EDIT_WORKPACKAGE_PAGE));
			int resultCode = settings.execute(request);
			
			if (resultCode == 200) {
				InputStream input=request.getResponseStream();
			    ObjectInputStream objIn = new ObjectInputStream(input);
			    result=(SingleWPVO) objIn.readObject();
			} else if (resultCode==503) {
				// the server answered with a session state object
				InputStream input=request.getResponseStream();
			    ObjectInputStream objIn = new ObjectInputStream(input);
			    Object obj=objIn.readObject();
			    checkLoginSession(obj);
			}
			else{
				throw new ClientStateException(unnamed.a.a(""));
			}
		}catch (AsiteException AsEx) {
			logger.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}catch(Exception ex){
			logger.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} finally {
			request.release();
		}
		logger.debug(unnamed.a.a(""));
		return result;
	
}


	/**
	 * Applet constructor: clears the counters and flags, keeps the listener, then reads both
	 * budgets from settings, replacing the zeros just set.
	 */
	public FileUploader(UploadApplet applet, ClientSession context, UploadHelper listener ) {
		super(applet, context);
        progress=null;
        retryCount=0;
        chunkSize=0;
        chunkCount=1;
        cancelled=cancelled2=false;
        attemptCount=0;
        this.handler=listener;
       retryCount=Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
       chunkSize=Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
       
    }
	/**
	 * Validates only the files that are not already in the panel's fileNames list. They are
	 * numbered from 1 in the order met, and their count is sent too. Example: three rows whose
	 * second is already listed are sent as 1 and 2 with count 2. Returns whatever object the 200
	 * reply holds.
	 */
	public Object sendFileList(Vector<Vector<String>> fileNameSize,
			ClientSession context) throws ClientStateException{

		logger.debug(unnamed.a.a(""));
		HttpRequest request = null;
		Object result=null;
		try {
			request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), context.getLastKey());
			request.addParameter(unnamed.a.a(""), context.getRawText());
			request.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_VALIDATE_RULES));
			request.addParameter(unnamed.a.a(""), context.getDisplayName());
			Vector<String> filenameSize=null;
			int count=0;
			// only files not already listed in the view are sent, numbered from 1
			for(int i=0,j=1;i<fileNameSize.size();i++){
				filenameSize=fileNameSize.get(i);
				// view must be set here; in each row, index 1 is the name and index 2 the size.
				if(!view.fileNames.contains(filenameSize.get(1).toString())){
					request.addParameter(unnamed.a.a("")+j, filenameSize.get(1).toString());
					request.addParameter(unnamed.a.a("")+j, filenameSize.get(2).toString());
					j+=1;
					count+=1;
				}
			}
			
			request.addParameter(unnamed.a.a(""), String.valueOf(count));
			int statusCode=settings.execute(request);
			if(statusCode==200){
				InputStream input=request.getResponseStream();
			    ObjectInputStream objIn = new ObjectInputStream(input);
			    result= objIn.readObject();
			}
			else if(statusCode==503){
				InputStream input=request.getResponseStream();
			    ObjectInputStream objIn = new ObjectInputStream(input);
			    Object obj=objIn.readObject();
				checkLoginSession(obj);
			}
			else{
				throw new ClientStateException(unnamed.a.a(""));
			}
			
			
		} catch (AsiteException AsEx) {
			logger.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}catch(Exception ex){
			logger.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} finally {
			request.release();
		}
		logger.debug(unnamed.a.a(""));
		return result;
	
	}
	// Appends the numbered chunk files to the target file until the next chunk is missing.
	public void mergeChunks(String filePath) {
        int i=1;
        // Parts are copied 512000 bytes at a time.
        byte[] buffer=new byte[512000];
        int size=512000;
        int length=0;
        try {
           // The target is opened in append mode, so running the merge twice adds the parts twice.
           File file=new File(filePath+unnamed.a.a(""));
           File fl=null;
           BufferedOutputStream output=null;
           while(true){
               // The output stream is opened before checking for the next part, and it is closed
               // in either case.
               output=new BufferedOutputStream(new FileOutputStream(file,true));
               fl=new File(filePath+unnamed.a.a("")+i+unnamed.a.a(""));
               // The first missing number ends the merge, so parts after a gap are ignored.
               // Example: with parts 1, 2 and 4 on disk, only 1 and 2 are merged.
               if(!fl.exists()){
                   output.close();
                   break;
               }
               BufferedInputStream input=new BufferedInputStream(new FileInputStream(fl));
               while((length=input.read(buffer, 0, size))!=-1){
                  output.write(buffer,0,length);
               }
               output.flush();
               output.close();
               input.close();
               i++;
           }
            
        } catch (Exception e) {
            e.printStackTrace();
           
        }
    }
    /**
     * Reachability probe: getContent forces a real request to the configured address. An unknown
     * host or any other IO error gives false.
     */
    private boolean checkNetwork()
    {
        HttpURLConnection con;
        boolean test;
        Object urlObj=null;
        try{
            urlObj=new URL(unnamed.a.a(""));
            con=(HttpURLConnection)((URL)urlObj).openConnection();
            con.getContent();
            test=true;
        }
        catch(UnknownHostException e){
            e.printStackTrace();
            test=false;
        }
        catch(MalformedURLException e){
            test=true; // no address to check (a real one is never malformed)
        }
        catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return test;
    }
    /**
     * Asks for the received byte count under revisionId, or under the upload id when revisionId is
     * null; 0 is returned unless the reply is 200. No exception leaves the method. Two message
     * patterns exit the JVM or close the session, and any other failure is only logged.
     */
    public long getRevisionId(String revisionId) {
		Long revisionIdtemp = new Long(0);
		ClientSession context = this.getContext();
		try {
			HttpRequest request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), context.getLastKey());
			request.addParameter(unnamed.a.a(""), context.getRawText());
			request.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_GET_BYTES_RECIEVED));
			if(revisionId!=null)
				request.addParameter(unnamed.a.a(""), revisionId);
			else
				request.addParameter(unnamed.a.a(""), getSessionId());

			int resultCode = this.settings.execute(request);
			if (resultCode == 200) {
				InputStream inputStream = request.getResponseStream();
				ObjectInputStream objIn = null;
				objIn = new ObjectInputStream(inputStream);
				Object obj = objIn.readObject();
				revisionIdtemp = (Long) obj;
			}
		} catch (Exception ex) {
			if(ex.getMessage()!=null && ex.getMessage().indexOf(unnamed.a.a(""))!=-1){
				JOptionPane.showOptionDialog(null, UploadEvents.EXIT_NOTICE, unnamed.a.a(""), 0, 0, null, new String[]{unnamed.a.a("")}, unnamed.a.a(""));
				System.exit(0);
			}
			else if(ex.getMessage()!=null && ex.getMessage().indexOf(unnamed.a.a(""))!=-1)
				handler.onClose(context);			
			else{
			logger.error(unnamed.a.a("")+ex.getMessage());
			}
		}
		return revisionIdtemp;
	}
  
    public PublishDocDisplayVO getPublishDocument(ClientSession context)throws ClientStateException {
		logger.debug(unnamed.a.a(""));
		HttpRequest request = null;
		PublishDocDisplayVO result=null;
		try{
			request = buildDefaultRequest();
			request.setParameter(unnamed.a.a(""), context.getLastKey());
			request.setParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_UPLOAD_DOCUMENT_PAGE));
			request.setParameter(unnamed.a.a(""), context.getDisplayName());
			request.setParameter(unnamed.a.a(""), context.getRawText());
			request.setParameter(unnamed.a.a(""), context.getSourceName());
			request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
			// The completion flag is only sent when a panel is set.
			if(view!=null ){
				if(view.completed)
					request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
				else
					request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
			}
			
			int resultCode=settings.execute(request);
			if(resultCode==200){
				InputStream inputStream=request.getResponseStream();
				ObjectInputStream objIn=null;
				objIn=new ObjectInputStream(inputStream);
				try{
					Object obj=objIn.readObject();
					if(obj!=null){
						result=(PublishDocDisplayVO)obj;
						DrawingSeriesVO drawingSeriesVO=null;
						// Drawing series names arrive HTML-encoded and are decoded in place before
						// the object is returned.
						for(Iterator i=result.getDrawingSerieses().iterator();i.hasNext();){
							drawingSeriesVO=(DrawingSeriesVO)i.next();
							drawingSeriesVO.drawingSeriesName=EncodeUtil.util_HTMLDecode(drawingSeriesVO.drawingSeriesName);	
						}
					}
					inputStream.close();
					objIn.close();
				}catch (ClassNotFoundException ex) {
					// A reply class that cannot be loaded is printed, and null is returned.
					ex.printStackTrace();
				}
			}
			else if(resultCode==503){
				InputStream input=request.getResponseStream();
			    ObjectInputStream objIn = new ObjectInputStream(input);
			    Object obj=objIn.readObject();
			    checkLoginSession(obj);
			
			}else{		
				throw new ClientStateException(unnamed.a.a(""));
			}
			
		}catch (AsiteException AsEx) {
			
			logger.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {					
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}
		catch(Exception ex){
			logger.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		}finally {
			request.release();
		}
		logger.debug(unnamed.a.a(""));		
		return result;
	}


	/**
	 * Main multi-row upload, sent as one multipart request. It carries session and purpose fields,
	 * per-row metadata from semifileList and uploadModel, companion-file flags, and the temp zip
	 * from offSet. On a first attempt (offSet 0) it packs the files, asks about empty ones, drops
	 * unusable rows and calls itself again. A 200 returns the server map. Codes 500, 217, unlisted
	 * codes and send-time failures go to retryUpload, and 211 and 212 show dialogs.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public HashMap uploadFiles(Vector semifileList, ClientSession session, String folder_id, String activityCode,
			UploadModel uploadModel, long offSet, int attempt, boolean onlyLatest) throws ClientStateException {
		logger.debug(StringDecoder.decode(""));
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

		// Attempts below a runtime setting pause first. retryUpload passes its remaining count in
		// here as attempt.
		if (attempt < Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")))) {
			delay();
		}

		String upoadCacheFileName = getTempDir() + getSessionId();

		// For any column count other than 2, the session's app version and locale are overwritten
		// with its source name.
		if (session.getColumnCount() == 2) {
			isManage = 2;
		} else {
			isManage = 1;
			session.setAppVersion(session.getSourceName());
			session.setLocale(session.getSourceName());
		}
		int actionId = ICSystemActions.AN_SAVE_UPLOADED_DOC;
		// The model action is used only when the model is active and the config flag is on.
		if (uploadModel.isActive() && isBIMEnabledConfig) {
			actionId = ICSystemActions.AN_SAVE_MODEL_DOC;
		}

		String creationPurpose = StringDecoder.decode("");
		// Two purposes are matched ignoring case and the other two exactly; any other selection
		// keeps the first value.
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
					new FormField(StringDecoder.decode(""), String.valueOf(actionId)),
					new FormField(StringDecoder.decode(""), activityCode),
					new FormField(StringDecoder.decode(""), new Boolean(uploadModel.isActive()).toString()),
					new FormField(StringDecoder.decode(""), randomStr), new FormField(StringDecoder.decode(""), asiteSessionId),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + attempt),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + retryCount),
					new FormField(StringDecoder.decode(""), StringDecoder.decode("") + cancelled),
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
			for (int row = 0; row < semifileList.size(); row++) {
				// Three rows give 1, 2, 3 and 0, 1, 2, with separators only between entries.
				if (row == semifileList.size() - 1) {
					sbPerfix.append((row + 1));
					sbNorchilds.append(row);
				} else {
					sbPerfix.append((row + 1)).append(StringDecoder.decode(""));
					sbNorchilds.append(row).append(StringDecoder.decode(""));
				}
			}
			writer.put(StringDecoder.decode(""), sbPerfix.toString());
			writer.put(StringDecoder.decode(""), sbNorchilds.toString());
			writer.put(StringDecoder.decode(""), activityCode);

			// A positive offset marks the request as a resume.
			if (offSet > 0) {
				writer.put(StringDecoder.decode(""), Boolean.TRUE.toString());
			}

			if (uploadModel.isActive()) {
				HashMap modelMap = uploadModel.getTimeMap();
				ArrayList mapList = uploadModel.getRowList();
				int modelIdIndex = 0;
				// For each listed row, the time map gives a client id and the model map gives the
				// model object. The object's non-null name, repository and id are sent, numbered
				// from 1 by list position. A row missing from either map throws
				// NullPointerException, which ends as ClientStateException.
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

			// Any uploadKey other than the fixed value, null included, selects the second field
			// value.
			if (uploadKey != null && uploadKey.equals(StringDecoder.decode(""))) {
				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

			} else {
				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			ArrayList dataList = view.getActionListener().getExistingFiles();
			boolean filenameExists = false;
			// Existing names are only considered when onlyLatest is false and the panel reports at
			// least one existing file.
			if (onlyLatest) {
				filenameExists = false;
			} else if (dataList.size() > 0) {
				filenameExists = true;
			}
			int z = 1;

			boolean zipPayLoad[] = new boolean[semifileList.size()];
			boolean duplicateZip[] = new boolean[semifileList.size()];
			HashMap<String, Integer> rowByBimPath = new HashMap<String, Integer>();

			for (int row = 0; row < semifileList.size(); row++) {
				zipPayLoad[row] = false;
				duplicateZip[row] = false;

				Vector rowvector = (Vector) semifileList.get(row);
				// Index 2 is the row's name, which is checked against the existing-file list.
				String fileName = rowvector.get(2).toString();

				writer.put(StringDecoder.decode(""), rowvector.get(0).toString());

				writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				// Each row gets one of three values, depending on whether onlyLatest is set, the
				// name already exists, or the file is new.
				if (onlyLatest) {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				} else if (filenameExists && dataList.contains(fileName)) {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				} else {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				}

				boolean isZip = false;
				String zipValue = StringDecoder.decode("");
				String fileid = StringDecoder.decode("");

				filePath = rowvector.get(1).toString();

				isZip = UploadHelper.hasListedSuffix(filePath);
				// Index 13 is sent only for files with a listed suffix, and index 12 for any file.
				// Each is used only when it differs from the localized placeholder.
				if (isZip == true && !rowvector.get(13).toString().equals(Messages.localize(StringDecoder.decode(""))))
					zipValue = rowvector.get(13).toString();
				if (!rowvector.get(12).toString().equals(Messages.localize(StringDecoder.decode(""))))
					fileid = rowvector.get(12).toString();
				writer.put(StringDecoder.decode("") + row, String.valueOf(1));

				writer.put(StringDecoder.decode(""), StringDecoder.decode(""));

				// Row data is looked up by the row number as text. Each item is followed by a
				// separator, the last one included, and a missing entry sends the initial value.
				ArrayList data = (ArrayList) uploadModel.getRowData().get(new Integer(row).toString());
				value = StringDecoder.decode("");
				if (data != null) {
					for (int i = 0; i < data.size(); i++) {
						value += data.get(i).toString() + StringDecoder.decode("");
					}
				}

				writer.put(StringDecoder.decode("") + (row + 1), value);

				writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));

				writer.put(StringDecoder.decode("") + row, rowvector.get(1).toString());

				writer.put(StringDecoder.decode("") + row, StringDecoder.decode(""));

				writer.put(StringDecoder.decode("") + (row + 1), fileName);
				String str = rowvector.get(14).toString();

				writer.put(StringDecoder.decode("") + (row + 1), str);

				String activityCode1 = rowvector.get(8).toString();

				if (StringDecoder.decode("").equals(activityCode1)) {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				} else {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				}

				String activityCode2 = rowvector.get(9).toString();

				writer.put(StringDecoder.decode("") + (row + 1), activityCode2);
				String activityCode3 = rowvector.get(5).toString();

				writer.put(StringDecoder.decode("") + (row + 1), activityCode3);

				writer.put(StringDecoder.decode("") + (row + 1), zipValue);
				String activityCode4 = rowvector.get(4).toString();
				writer.put(StringDecoder.decode("") + (row + 1), activityCode4);
				String sizeKey = rowvector.get(6).toString();
				if (sizeKey.length() > 0) {
					// The index-6 key is upper-cased and looked up in the size map, and the text
					// before the first separator of that value is sent. An unknown key throws
					// NullPointerException, and a value without the separator makes substring
					// throw.
					String temp = sizeMap.get(sizeKey.toUpperCase()).toString();
					writer.put(StringDecoder.decode("") + (row + 1), temp.substring(0, temp.indexOf(StringDecoder.decode(""))));
				}

				// The file id from index 12 is translated through the file map when the map has an
				// entry for it.
				if (!fileid.equals(StringDecoder.decode("")) && moduleMap.get(fileid) != null) {
					writer.put(StringDecoder.decode("") + (row + 1), moduleMap.get(fileid).toString());
				} else {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				}
				String statusCode = rowvector.get(7).toString();
				if (statusCode.length() > 0) {
					// Index 7 works the same way against the status map.
					String temp = statusMap.get(statusCode.toUpperCase()).toString();
					writer.put(StringDecoder.decode("") + (row + 1), temp.substring(0, temp.indexOf(StringDecoder.decode(""))));
				}
				// Index 11 is the local file to pack. A path already recorded as a companion is
				// marked duplicate instead of being added again.
				File f = new File(rowvector.get(11).toString());
				String localFilePath = rowvector.get(11).toString();

				writer.put(StringDecoder.decode("") + row, localFilePath);
				if (!vfilePath.contains(localFilePath)) {
					filesInZip.add(localFilePath);
				} else {
					duplicateZip[row] = true;
				}
				// Only existing regular files add to the byte total. Anything else is listed as
				// empty and handled after packing.
				if (f.exists() && f.isFile()) {
					bytesUploaded += f.length();
				} else {
					emptyFiles.add(rowvector.get(11).toString());
				}
				// Index 10 names an optional companion file, and the first row that names it
				// records it. A later row naming the same companion flags both rows. A companion
				// that is also another row's main file flags that file's position and this row.
				// Example: rows 0 and 2 share x.dat, so zipPayLoad[0] and zipPayLoad[2] become
				// true.
				String fileBIMPath = rowvector.get(10).toString();
				if (fileBIMPath.length() > 0) {

					if (new File(fileBIMPath).exists()) {

						String manageBim = rowvector.get(10).toString();
						writer.put(StringDecoder.decode("") + (row + 1), manageBim);

						// mark rows that share the same companion file
						if (filesInZip.contains(rowvector.get(10).toString())) {
							// The index is the path's position in filesInZip, which equals its row
							// number only while no earlier row was marked duplicate.
							duplicateZip[filesInZip.indexOf(rowvector.get(10).toString())] = true;
							zipPayLoad[row] = true;
						} else if (vfilePath.contains(rowvector.get(10).toString())) {
							zipPayLoad[rowByBimPath.get(rowvector.get(10).toString())] = true;
							zipPayLoad[row] = true;
						} else {
							rowByBimPath.put(rowvector.get(10).toString(), new Integer(row));
							vfilePath.add(rowvector.get(10).toString());
						}
					} else {
						// A companion that does not exist is recorded for the error dialog below.
						writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
						badFilePath += fileBIMPath + StringDecoder.decode("");
						modelNames += f + StringDecoder.decode("");
					}
					z = z + 1;

				} else {
					writer.put(StringDecoder.decode("") + (row + 1), StringDecoder.decode(""));
				}

			}

			// Any missing companion stops the upload before packing. A dialog lists each companion
			// with its row's file, and a map with one fixed entry is returned.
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

			// The per-row flags are sent one-based.
			for (int x = 0; x < duplicateZip.length; x++) {
				writer.put(StringDecoder.decode("") + (x + 1), StringDecoder.decode("") + duplicateZip[x]);
			}
			for (int x = 0; x < zipPayLoad.length; x++) {
				writer.put(StringDecoder.decode("") + (x + 1), StringDecoder.decode("") + zipPayLoad[x]);
			}
			// Only a first attempt packs the files; resumed sends reuse the zip already on disk.
			if (offSet == 0) {
				int totloZipFile = filesInZip.size() + vfilePath.size();
				// zipFiles returns the zero-length files it left out. The dialog reports them, and
				// choosing nothing sets the count to 0.
				ArrayList al = zipFiles(filesInZip, vfilePath);
				totloZipFile = filesInZip.size() + vfilePath.size();
				if (al.size() > 0) {

					UploadResultDialog resultDialog = new UploadResultDialog(5004, al, new Vector(),
							session.getMainFrame(), false, totloZipFile - al.size(), StringDecoder.decode(""));

					if (resultDialog.getSelectionCount() == 0) {
						totloZipFile = 0;

						view.placeholderText = StringDecoder.decode("");
						view.statusMessage = StringDecoder.decode("");
					}

				}
				// Stops with the fixed-entry map when the user chose nothing, there were no files,
				// or every packed entry was empty.
				if (totloZipFile == 0 || ((filesInZip.size() + vfilePath.size()) <= al.size())) {

					result = new HashMap();
					result.put(StringDecoder.decode(""), StringDecoder.decode(""));
					return result;
				}
				// Rows whose main or companion path was empty are removed, and the call repeats
				// with the shorter list, packing again.
				for (int y = 0; y < semifileList.size(); y++) {
					Vector rowvector = (Vector) semifileList.get(y);
					for (int i = 0; i < al.size(); i++) {
						if (rowvector.get(11).toString().equals(al.get(i).toString())) {
							semifileList.remove(y);
							--y;
							break;
						} else if (rowvector.get(10).toString().equals(al.get(i).toString())) {
							semifileList.remove(y);
							--y;
							break;
						}
					}
				}
				if (al.size() > 0) {
					result = uploadFiles(semifileList, session, folder_id, activityCode, uploadModel, offSet, attempt,
							onlyLatest);
					return result;
				}

				// Rows whose files were missing are removed, and countEmpty counts those matched
				// by their own path.
				for (int y = 0; y < semifileList.size(); y++) {
					Vector rowvector = (Vector) semifileList.get(y);
					for (int i = 0; i < emptyFiles.size(); i++) {
						if (rowvector.get(11).toString().equals(emptyFiles.get(i).toString())) {
							countEmpty++;
							semifileList.remove(y);
							--y;
						} else if (vfilePath.contains(emptyFiles.get(i).toString())) {
							semifileList.remove(y);
							--y;
						}
					}
				}
				// Example: four packed entries with one missing give total_file 3, so the rest is
				// sent by a recursive call. The missing paths are then appended under a fixed key,
				// either in that call's result or in a new map when there is none.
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

			// computeChunkCount runs before the cancelled flag is written, so the value sent
			// reflects the zip just built.
			computeChunkCount();

			writer.put(StringDecoder.decode(""), StringDecoder.decode("") + cancelled);

			System.out.println(StringDecoder.decode("") + upoadCacheFileName);
			File file = new File(upoadCacheFileName);

			// No zip on disk means nothing could be packed, and the result lists the base names of
			// the missing files.
			if (file.exists() == false) {
				HashMap hm = new HashMap();
				ArrayList blankFiles = new ArrayList();
				String badFileName = null;
				for (int i = 0; i < emptyFiles.size(); i++) {
					badFileName = UploadHelper.getLastPathPart(emptyFiles.get(i).toString());
					blankFiles.add(badFileName);
				}
				hm.put(StringDecoder.decode(""), new ArrayList());
				hm.put(StringDecoder.decode(""), blankFiles);
				return hm;
			}

			// The zip is attached from offSet only while offSet is below its size. The writer has
			// to be a SessionHandle for this cast.
			if (offSet < this.getFileSize()) {
				System.out.println(StringDecoder.decode("") + offSet);
				((SessionHandle) writer).addFile(StringDecoder.decode(""), file, offSet,
						new Boolean(StringDecoder.decode("")).booleanValue());
			}
			writer.put(StringDecoder.decode(""), getSessionId());
			writer.put(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
			// The static progress fields now point at this uploader, and the poller starts before
			// the send so it runs during the transfer.
			ProgressTracker.fileTotal = file.length();
			ProgressTracker.uploader = this;
			ProgressPoller poller = new ProgressPoller();
			poller.start();
			// From here on, request-layer and IO failures retry instead of throwing.
			started = true;
			System.out.println(StringDecoder.decode("") + getSessionId());
			// Example: factor 50, a 3,000,000-byte zip and 4 rows give 50 × 3000 + 800 = 150800.
			// Only values above 30000 replace the default timeout.
			int size = (int) (session.getIntProperty() * (file.length() / 1000) + (200 * semifileList.size()));
			if (size > 30000) {
				writer.setTimeout(size);
			}
			logger.debug(StringDecoder.decode("") + writer.describe());
			// send the request and capture the server's response
			int statusCode = settings.send(writer);
			logger.debug(StringDecoder.decode("") + statusCode);
			System.out.println(StringDecoder.decode("") + statusCode);
			// Codes 500, 217 and unlisted codes close the writer and hand over to retryUpload,
			// which asks the server how much arrived. A 503 goes to checkLoginSession, and 211 and
			// 212 show messages.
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
				checkLoginSession(serverResponse);

			} else if (statusCode == 211) {
				// A 211 shows the rejection message and returns null.
				JOptionPane.showMessageDialog(view, UploadMessages.message, AppConstants.TITLE, JOptionPane.ERROR_MESSAGE);
				result = null;
			} else if (statusCode == 212) {

				// the server sends a message to show to the user
				InputStream messageStream = writer.openStream();
				ObjectInputStream messageIn = new ObjectInputStream(messageStream);

				HashMap msg = (HashMap) messageIn.readObject();
				JTextArea textArea2;
				// The message text is stored under the Integer key 212. The result then lists
				// every packed path under a fixed key.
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
			logger.error(StringDecoder.decode("") + se.getMessage());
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
				logger.error(StringDecoder.decode("") + ioexp.getMessage());
				ioexp.printStackTrace();

				// A message containing both fixed substrings sets cancelled2 before the usual
				// retry.
				if (ioexp.getMessage() != null && (ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1)
						&& (ioexp.getMessage().indexOf(StringDecoder.decode("")) != -1)) {
					cancelled2 = true;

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
			logger.error(StringDecoder.decode("") + haywire.getMessage());
			haywire.printStackTrace();
			throw new ClientStateException(haywire.getMessage());
		} finally {
			System.out.println(StringDecoder.decode(""));
			// The retry branches cleared the writer first, so it is not closed twice.
			if (writer != null)
				writer.close();
			System.out.println(StringDecoder.decode(""));
		}

		logger.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode(""));
		return result;

	}


   
    /**
     * Asks whether the server permits the upload for the session's app version. The 200 body is a
     * String, and new Boolean gives true only for "true" in any case. A 503 object goes to
     * handleSession and any other status throws. true is returned when a 503 does not throw or
     * when handleIoError returns normally.
     */
    public boolean isServerAllowed(ClientSession session) throws ClientStateException {
    	logger.debug(unnamed.a.a(""));
        boolean isAllow = true;
        HttpRequest req = null;
        try {
            req = buildDefaultRequest();
            req.addParameter(unnamed.a.a(""), session.getLastKey());
            req.addParameter(unnamed.a.a(""), session.getUserName());
            req.addParameter(unnamed.a.a(""), session.getRawText());
            req.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_VALIDATE_STORAGE_SPACE));
            req.addParameter(unnamed.a.a(""), session.getAppVersion());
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
                // Closes the 200 reply stream even when reading it fails.
                if (inputStream != null) {
                	inputStream.close();
                	inputStream = null;
                }
            }
        }catch (AsiteException e) {
        	logger.error(unnamed.a.a("")+e.getMessage());
        	throw new ClientStateException(e.getMessage());
        }catch(IOException e){
            SettingsReader.handleIoError(unnamed.a.a(""), e, handler);
        }catch(Exception e){
        	logger.error(unnamed.a.a("")+e.getMessage());
        	throw new ClientStateException(e.getMessage());
        }finally{
        	req.release();
        }
        logger.debug(unnamed.a.a(""));
        return isAllow;
    }
    
    
    

    /**
     * Pauses for the configured retry interval in milliseconds, read on every call. An interrupt
     * only ends the pause early and is logged.
     */
    private void delay() {
        int retryInterval = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
        try {
            Thread.sleep(retryInterval);
        } catch (InterruptedException e) {
        	logger.error(unnamed.a.a("")+e.getMessage());
        }
    }
    
   /**
    * Retry round for the multi-row uploadFiles. It spends one unit of the passed count and asks
    * sendUpload how many bytes of the zip the server holds. A count of 0 or less falls back to
    * buildPathMap, and more than the zip size shows an error and returns null. An equal count
    * returns a fixed completion entry, and a smaller one resumes uploadFiles from that offset.
    * Example: a 10,000-byte zip with 4,000 received resumes from byte 4,000.
    */
   public HashMap retryUpload(Vector selectedNodes, ClientSession session,
            String buildNo, String comment, UploadModel progressModel, long offset, String saveType,
            int retryCount, boolean tryDessDeleting) {
        logger.debug(unnamed.a.a(""));
        System.out.println(unnamed.a.a(""));
        HashMap map = null;
        try {
            retryCount--;
            System.out.println(unnamed.a.a("")+retryCount);
            if (retryCount > 0) {
                // sendUpload also spends the shared retryCount field, so either budget can end the
                // rounds.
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
              // A ClientStateException from the resumed upload starts another round with the
              // already reduced count, so the recursion ends when the count reaches 0.
              logger.error(unnamed.a.a("")+cound.getMessage());
              System.out.println(unnamed.a.a(""));
              map = retryUpload(selectedNodes, session, buildNo, comment, progressModel, offset, saveType, retryCount,tryDessDeleting);
        }
        logger.debug(unnamed.a.a(""));
        System.out.println(unnamed.a.a(""));
        return map;
    }
   
     /**
      * Asks which chunks of the file the server already has, sending its base name, length, object
      * type and the configured chunk size. Every failure is logged, and an empty list is returned.
      */
     public ArrayList requestFileInfo(int objectType, String absolutePath,String projectId,ClientSession session) {
	     if(logger.isDebugEnabled()){
	          logger.debug(unnamed.a.a(""));
	     }
         ArrayList result = new ArrayList();
         long CHUNK_SIZE = Long.parseLong(SettingsReader.getResource(unnamed.a.a("")));
         HttpRequest req = null;
         int responseCode = 0;
    	 // The session is refreshed before the request is built.
    	 session.refreshSession();
         File file = new File(absolutePath);
         String fileName = file.getName();
         if (fileName.indexOf(unnamed.a.a("")) > -1 && fileName.lastIndexOf(unnamed.a.a("")) < fileName.length()) {
        	 fileName = fileName.substring(fileName.lastIndexOf(unnamed.a.a("")) + 1);
         }
         try {
            req = buildDefaultRequest();
            req.addParameter(unnamed.a.a(""),session.getLastKey());
            req.addParameter(unnamed.a.a(""),projectId);
            req.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_CHECK_FOR_ALL_CHUNK));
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
            	// A 500 body is read as a session object for handleSession, and the request is
            	// released.
            	logger.debug(unnamed.a.a(""));
		        InputStream errorStream = req.getResponseStream();
		        ObjectInputStream objStr = new ObjectInputStream(errorStream);
		        Object obj = objStr.readObject();
		        handleSession(obj);
		        if (req != null) {
					req.release();
				}
				req = null;
            }else if(responseCode == 503){
            	logger.debug(unnamed.a.a(""));
				 InputStream errorStream = req.getResponseStream();
			     ObjectInputStream objStr = new ObjectInputStream(errorStream);
			     Object obj = objStr.readObject();
			     handleSession(obj);
            }
        } catch (AsiteException e) {
        	e.printStackTrace();
        	logger.error(unnamed.a.a("")+e.getMessage());
        }catch(IOException ioe){
            ioe.printStackTrace();
            logger.error(unnamed.a.a("")+ioe.getMessage());
        }catch(Exception e){
        	e.printStackTrace();
        	logger.error(unnamed.a.a("")+e.getMessage());
        }
        if(logger.isDebugEnabled()){
             logger.debug(unnamed.a.a(""));
        }
		return result;
     } 
     
     /**
      * Same rounds as retryUpload, but for the seven-argument uploadWithRetry. The count comes
      * from sendUpload with a new UploadModel, and a partial count resumes through
      * uploadWithRetry.
      */
     public HashMap retryUploadBatch(Vector selectedNodes, int nodeCounter,ClientSession session,
 			 String comment, String saveType, long seek, String fileName,int retryCount) {
         if(logger.isDebugEnabled()){     
           logger.debug(unnamed.a.a(""));
		 }
         HashMap map = null;
         try {
             retryCount--;
             if(logger.isDebugEnabled()){  
                logger.debug(unnamed.a.a("")+retryCount);
             }
             if (retryCount > 0) {
                 seek = sendUpload(selectedNodes, session, comment, saveType, new UploadModel(), seek, fileName, retryCount,false);
                 if (seek <= 0 ) {//error situation
                	 if(logger.isDebugEnabled()){  
                        logger.debug(unnamed.a.a("")+seek + map);
                    }
                     map = buildPathMap(selectedNodes);
                } else if (seek > getFileSize()) {
                	if(logger.isDebugEnabled()){  
                        logger.debug(unnamed.a.a("")+seek);
        			}
	                if (view.getMode() == 1)
	                    JOptionPane.showMessageDialog(view.getSettings(), unnamed.a.a(""), AppConstants.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
	                else JOptionPane.showMessageDialog(view.getOwnerFrame(), unnamed.a.a(""), AppConstants.ERROR_TITLE,JOptionPane.ERROR_MESSAGE);
                } else if (seek == getFileSize()) {//Entire file is uploaded already.
                	if(logger.isDebugEnabled()){  
                        logger.debug(unnamed.a.a("")+seek);
        			}
                    map = new HashMap();
                    map.put(unnamed.a.a(""),unnamed.a.a(""));
                } else {
                    // The offset travels in uploadWithRetry's MAX_ROW_LIMIT slot, where a positive
                    // value adds the resume marker.
                    map = uploadWithRetry(selectedNodes, nodeCounter, session,comment, saveType, seek, retryCount);
                }
                return map;
            } else {
            	 if(logger.isDebugEnabled()){  
        			logger.debug(unnamed.a.a(""));
        		 }
                map = buildPathMap(selectedNodes);
            }
        } catch (ClientStateException cound) {
            if(logger.isDebugEnabled()){  
     			 logger.error(unnamed.a.a("")+cound.getMessage());
     			logger.debug(unnamed.a.a(""));
     		}
            map = retryUploadBatch(selectedNodes, nodeCounter, session, comment, saveType, seek, fileName, retryCount);
        }
        if(logger.isDebugEnabled()){  
 			logger.debug(unnamed.a.a(""));
 		}
        return map;
    }

     
     
    /**
     * Reads both budgets from settings; view and handler stay null until they are set.
     */
    public FileUploader() {
        chunkSize = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
        retryCount = Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
    }
    /**
     * Rewrites the cached upload id and renames the matching temp file, so later getSessionId, zip
     * and size calls use the new name. The name is cut at the first occurrence of one marker, or
     * else at the last occurrence of another, and a marker, the count and a suffix are appended. A
     * name containing neither makes substring throw.
     */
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
			// The temp directory is created first in case it is missing.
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





    /**
     * Retry round for the six-argument uploadFiles, which passes its jreBits here as retry and the
     * temp dir as upLoadSourceType. One unit is spent before anything else. A positive count below
     * the zip size resumes uploadFiles from that count, a count at or above the size returns a
     * fixed completion entry, and 0 or less returns null. With no units left, a dialog is shown
     * and null is returned.
     */
    public HashMap sendWithRetry(Vector list, ClientSession session, String fileTypeId, String selfId, long uploadedSize,
            int retry, String upLoadSourceType) {

        logger.debug(StringDecoder.decode(""));
        HashMap resultMap = null;
        try {
            if (--retry > 0) {
                uploadedSize = sendUpload(list, session, fileTypeId, selfId, new UploadModel(), uploadedSize, upLoadSourceType, retry, false);
                if (uploadedSize > 0) {
                    if (uploadedSize < this.getFileSize()) {
                        resultMap = this.uploadFiles(list, session, fileTypeId, selfId, uploadedSize, retry);
                        return resultMap;
                    } else {
                        System.out.println(StringDecoder.decode("") + uploadedSize);
                        resultMap = new HashMap();
                        resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        return resultMap;
                    }
                } else {
                    System.out.println(StringDecoder.decode("") + uploadedSize + resultMap);
                    return resultMap;
                }
            } else {
                if (view.getMode() == 1) {
                    JOptionPane.showMessageDialog(view.getSettings(), StringDecoder.decode(""),
                            AppConstants.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(view.getOwnerFrame(), StringDecoder.decode(""),
                            AppConstants.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);

                }
            }
        } catch (ClientStateException e) {
            // A ClientStateException starts another round with the reduced count.
            logger.error(StringDecoder.decode("") + e.getMessage());
            resultMap = sendWithRetry(list, session, fileTypeId, selfId, uploadedSize, retry, upLoadSourceType);
        }
        logger.debug(StringDecoder.decode(""));

        return resultMap;

    }

    // attempts left; each call to sendPart uses one

    public long sendPart(Vector list, ClientSession session, String selfId, String folderPath, UploadModel model,
            long uploadedSize, String upLoadSourceType, int retryCount, boolean singleFile, String revNo) {

        logger.debug(StringDecoder.decode(""));

        // Stays 0 when a 503 does not throw, when the session is closed, or when a runtime failure
        // without the marker is swallowed.
        Long tempValue = new Long(0);
        long returnValue = 0;

        HttpRequest request = null;
        // chunkSize is a shared countdown: each call and each recursive retry takes one unit, and
        // at 0 the method returns 0 without sending a request.
        if (chunkSize > 0) {
            try {
                chunkSize--;

                logger.debug(StringDecoder.decode("") + chunkSize);
                request = buildDefaultRequest();

                request.addParameter(StringDecoder.decode(""), session.getLastKey());
                request.addParameter(StringDecoder.decode(""), selfId);
                request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_BYTES_RECIEVED_FOR_CHUNK));
                // revNo names the part whose received byte count is asked for.
                request.addParameter(StringDecoder.decode(""), revNo);

                // The network probe runs before the session check, but its result is only used
                // after it.
                boolean isConnected = checkNetwork();
                int response;

                // A lost session zeroes the countdown, so every later call returns at once. The -1
                // lets the caller tell this case apart from a count of 0.
                if (session.isConnected() == false) {
                    logger.error(StringDecoder.decode("")
                            + session.isConnected());
                    chunkSize = 0;
                    return -1;
                }

                // No network: the method waits and tries again, spending another unit.
                if (isConnected == false) {
                    logger.error(StringDecoder.decode(""));
                    delay();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                            singleFile, revNo);

                }

                response = this.settings.send(request);
                if (session.isConnected() == false) {
                    logger.error(StringDecoder.decode("")
                            + session.isConnected());
                    chunkSize = 0;
                    return -1;
                }

                logger.debug(StringDecoder.decode("")
                        + response);

                if (response == HttpURLConnection.HTTP_OK) {
                    InputStream responseStream;
                    responseStream = request.getResponseStream();

                    // Only a Long, together with its Number superclass, may be read from the 200
                    // reply.
                    ObjectInputStream in = openResponse(responseStream, "java.lang.Long", "java.lang.Number");
                    tempValue = (Long) in.readObject();

                } else if (response == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    delay();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                            singleFile, revNo);

                }

                else if (response == HttpURLConnection.HTTP_UNAVAILABLE) {
                    InputStream responseStream = request.getResponseStream();
                    // The 503 reply may hold any class from the java.lang and java.util packages,
                    // their subpackages, or the application's own packages.
                    ObjectInputStream in = openResponse(responseStream, "java.lang.", "java.util.", "com.fennorio.");
                    Object obj = in.readObject();
                    checkLoginSession(obj);
                } else {
                    delay();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                            singleFile, revNo);

                }

            } catch (AsiteException ie) {
                logger.error(StringDecoder.decode("")
                        + ie.getMessage());
                delay();
                if (request != null) {
                    request.close();
                    request = null;
                }
                return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                        singleFile, revNo);

            } catch (IOException e) {
                e.printStackTrace();
                // Two message patterns exit the JVM or close the session, and after a session
                // close the method returns 0.
                if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
                    String[] options = { StringDecoder.decode("") };
                    JOptionPane.showOptionDialog(null, UploadEvents.EXIT_MESSAGE,
                            StringDecoder.decode(""), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
                            StringDecoder.decode(""));
                    System.exit(0);

                } else if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
                    handler.onClose(session);
                } else {
                    logger.error(StringDecoder.decode("")
                            + e.getMessage());
                    delay();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                            singleFile, revNo);

                }

            } catch (RuntimeException e) {
                e.printStackTrace();
                String message = e.getMessage();
                // Runtime failures whose message contains the marker retry at once, without the
                // pause.
                if (message != null && message.indexOf(StringDecoder.decode("")) != -1) {
                    return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                            singleFile, revNo);
                }

            } catch (Exception e) {
                logger.error(StringDecoder.decode("")
                        + e.getMessage());
                delay();
                if (request != null) {
                    request.close();
                    request = null;
                }
                return returnValue = sendPart(list, session, selfId, folderPath, model, uploadedSize, upLoadSourceType, retryCount,
                        singleFile, revNo);

            } finally {
                if (request != null) {
                    request.close();
                    request = null;
                }
            }
            // Unboxes the server's count.
            returnValue = tempValue;
        } else {
            System.out.println(StringDecoder.decode(""));

        }

        logger.debug(StringDecoder.decode(""));

        return returnValue;
    }

    // entries ending in '.' match a package prefix, others match a class name exactly
    private static ObjectInputStream openResponse(InputStream stream, final String... allowed) throws IOException {
        // Returns an ObjectInputStream that checks every class descriptor in the stream against
        // the allowed entries before the class is loaded.
        return new ObjectInputStream(stream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Array names are reduced to their element class, so [Ljava.lang.Long; becomes
                // java.lang.Long. A primitive array such as [J becomes J and matches nothing.
                String name = desc.getName().replaceFirst("^\\[+L?", "").replaceFirst(";$", "");
                for (String entry : allowed) {
                    // Superclass descriptors pass through this check too, which is why a Long
                    // reply also needs java.lang.Number listed.
                    if (entry.endsWith(".") ? name.startsWith(entry) : name.equals(entry)) {
                        return super.resolveClass(desc);
                    }
                }
                // Anything not listed fails the read with InvalidClassException, an IOException,
                // which reaches the caller's IO handler.
                throw new InvalidClassException(desc.getName(), "unexpected class in response");
            }
        };
    }



	/**
	 * Final merge request for a part-wise upload. It describes every row, its metadata, custom
	 * attributes, revisions and companion flags, and sends no file data itself. request is the
	 * plan from buildUploadPlan: its owner name is the temp zip path, its folder name is the
	 * upload id, and its queue and file list are extended here. A 200 returns the server map, and
	 * a missing result is replaced by a sendRequestMap poll unless 211 was received.
	 */
	public HashMap uploadDocuments(UploadRequest request,
			int versionOption, Vector filesVec, ClientSession u, String path,
			String folderName, UploadModel model, long fileSize,
			int timeout, boolean ignoreDuplicateFileNames)
			throws ClientException, ClientStateException {
		logger.debug(StringDecoder.decode(""));
		boolean fileTotalInited = false;
		String fileListForDF = StringDecoder.decode("");
		String fileForDF = StringDecoder.decode("");
		boolean firstTime = true;
		// checkFile is the temp zip. Its length feeds the timeout and one form field, and if it is
		// absent the call ends with a list of missing files.
		String filePath = request.getOwnerName();
		File checkFile = new File(filePath);
		RequestWriter sender = null;

		// time estimate from the configured factor, the file size and the row count
		int userSpeed = (int) (u.getIntProperty()
				* (checkFile.length() / 1000L) + filesVec.size() * 200);
		System.out.println(StringDecoder.decode("") + userSpeed + StringDecoder.decode(""));
		// Example: factor 40, a 2,500,000-byte zip and 5 rows give 40 × 2500 + 1000 = 101000. The
		// session option is used instead when it is larger.
		if (userSpeed > u.getIntOption()) {
			sender = buildLoginRequest();
			sender.setTimeout(userSpeed);
		} else {
			sender = buildLoginRequest();
			sender.setTimeout(u.getIntOption());
		}

		// This config flag, together with an active model, switches the action to the model
		// action.
		boolean isWorkFlowMetaData = Boolean
				.valueOf(u.getConfigValue(StringDecoder.decode("")));

		HashMap responseMap = null;
		String uploadFileName = StringDecoder.decode("");
		long totalSize = 0L;
		String rowData = StringDecoder.decode("");
		String rowDataForDF = StringDecoder.decode("");

		String summaryList;
		ArrayList queue, filesList;
		summaryList = request.getSummary();
		queue = request.getQueue();
		filesList = request.getFileList();
		request.getResults();

		ArrayList missingFiles = new ArrayList<>();
		int cancelledFiles = 0;
		String appliedAs = null;

		int OSType = 0;
		long longTimeout = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
		// As in uploadFiles, any column count other than 2 overwrites the session's app version
		// and locale with its source name.
		if (u.getColumnCount() == 2) {
			OSType = 2;
		} else {
			OSType = 1;
			u.setAppVersion(u.getSourceName());
			u.setLocale(u.getSourceName());
		}

		int actionId = ICSystemActions.AN_MERGE_MULTITHREAD_UPLOAD_DOC;

		if (model.isActive() && isWorkFlowMetaData) {
			actionId = ICSystemActions.AN_SAVE_MODEL_DOC;
		}
		// Picks one of three purpose values. The two transmit purposes are matched ignoring case
		// and the two standard purposes exactly; anything else gets the third value.
		String purposeActionType = StringDecoder.decode("");
		if ((((String) (view.getPurposeCombo().getSelectedItem()))
				.equalsIgnoreCase(AppConstants.TRANSMIT_PURPOSE))
				|| (((String) (view.getPurposeCombo().getSelectedItem()))
						.equalsIgnoreCase(AppConstants.TRANSMIT_PURPOSE_ALT))) {
			purposeActionType = StringDecoder.decode("");
		} else if ((view.getPurposeCombo().getSelectedItem()
				.equals(AppConstants.STANDARD_PURPOSE))
				|| (view.getPurposeCombo().getSelectedItem()
						.equals(AppConstants.STANDARD_PURPOSE_ALT))) {
			purposeActionType = StringDecoder.decode("");
		} else {
			purposeActionType = StringDecoder.decode("");
		}
		// appliedAs is the plan's folder name, which buildUploadPlan sets to the upload id.
		appliedAs = request.getFolderName();
		try {
			sender.addFields(
					new FormField[] {
							new FormField(StringDecoder.decode(""), u.getLastKey()),
							new FormField(StringDecoder.decode(""), u.getSourceName()),
							new FormField(StringDecoder.decode(""),
									u.getLocale()),
							new FormField(StringDecoder.decode(""), u.getLastError()),
							new FormField(StringDecoder.decode(""), String.valueOf(u.getRowLimit())),
							new FormField(StringDecoder.decode(""), path),
							new FormField(StringDecoder.decode(""), String.valueOf(actionId)),
							new FormField(StringDecoder.decode(""), folderName),
							new FormField(StringDecoder.decode(""),
									new Boolean(model.isActive()).toString()),
							new FormField(StringDecoder.decode(""), appliedAs),
							new FormField(StringDecoder.decode(""), u.getQueryString()),
							new FormField(StringDecoder.decode(""), purposeActionType),
							new FormField(StringDecoder.decode(""), StringDecoder.decode("") + OSType),
							new FormField(StringDecoder.decode(""),
									u.getRawText()),
							new FormField(StringDecoder.decode(""), StringDecoder.decode("") + u.getRowLimit()),
							new FormField(StringDecoder.decode(""), localeTag()),
							new FormField(StringDecoder.decode(""),
									u.getLocaleInfo().getTimezone()
											.getID()),
							new FormField(StringDecoder.decode(""), String.valueOf(longTimeout)),
							new FormField(StringDecoder.decode(""),
									String.valueOf(checkFile.length())) });

			HashMap sizeMap = model.getSizeMap();
			HashMap statusMap = model.getStatusMap();
			HashMap moduleMap = model.getFileMap();

			// one-based and zero-based index lists of all rows
			String frincmIndex = StringDecoder.decode("");
			String filenumIndex = StringDecoder.decode("");
			for (int i = 0; i < filesVec.size(); i++) {
				if (i == filesVec.size() - 1) {
					frincmIndex += (i + 1);
					filenumIndex += i;
				} else {
					frincmIndex += (i + 1) + StringDecoder.decode("");
					filenumIndex += i + StringDecoder.decode("");
				}
			}

			sender.addIntParam(StringDecoder.decode(""), (filesVec.size()));
			sender.addParam(StringDecoder.decode(""), frincmIndex);
			sender.addParam(StringDecoder.decode(""), filenumIndex);
			sender.addParam(StringDecoder.decode(""), folderName);
			sender.addParam(StringDecoder.decode(""), String.valueOf(versionOption));
			sender.addParam(StringDecoder.decode(""), String.valueOf(StringDecoder.decode("")));

			// Model fields follow the same rule as in uploadFiles: one set per listed row,
			// numbered from 1, with null fields skipped.
			if (model.isActive()) {
				HashMap timeMap = model.getTimeMap();
				ArrayList rowList = model.getRowList();

				int counter = 0;
				for (Iterator iterator = rowList.iterator(); iterator.hasNext();) {
					Object rowIndex = iterator.next();
					String selDate = timeMap.get(rowIndex.toString()).toString();
					BIMModelVO vo = (BIMModelVO) model.getModelMap().get(selDate);
					if (vo.bim_model_name != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bim_model_name);
					}

					if (vo.bim_repo_name != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bim_repo_name);
					}

					if (vo.bimModelId != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bimModelId);
					}

					counter++;
				}
			}

			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

			if (model.isActive() && isWorkFlowMetaData) {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

			boolean showAsDefaultDoc = false;

			// The flag is true only when the panel's folder name equals a fixed value.
			if (StringDecoder.decode("").equals(view.getFolderName())) {
				showAsDefaultDoc = true;
			}

			sender.addParam(StringDecoder.decode(""), String.valueOf(showAsDefaultDoc));

			sender.addParam(StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")));

			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""),
					StringDecoder.decode(""));

			if (uploadKey != null
					&& uploadKey.equals(StringDecoder.decode(""))) {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			} else {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			ArrayList skipFiles = view.getActionListener()
					.getExistingFiles();
			boolean skip = false;
			// skip is on only when duplicates are not ignored and the panel reports existing
			// files.
			if (ignoreDuplicateFileNames) {
				skip = false;
			} else {
				if (skipFiles.size() > 0) {
					skip = true;
				}
			}
			int startIndex = 1;
			boolean updateRevision[] = new boolean[filesVec
					.size()];
			boolean currentVersion[] = new boolean[filesVec
					.size()];

			// header and filesList belong to the plan object, so the companion entries recorded
			// below change the caller's plan.
			HashMap header = request.getHeaders();
			HashMap filePathMap = model.getPathMap();

			for (int i = 0; i < filesVec.size(); i++) {
				updateRevision[i] = false;
				currentVersion[i] = false;
				Vector rowData1 = (Vector) filesVec.get(i);

				// Index 2 is the row's name. It is compared with the existing files and collected
				// for the completion poll.
				String rowKey = rowData1.get(2).toString();

				sender.addParam(StringDecoder.decode(""),
						rowData1.get(0).toString());
				sender.addParam(StringDecoder.decode("") + (i + 1),
						StringDecoder.decode(""));
				sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));

				if (ignoreDuplicateFileNames) {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else if (skip && skipFiles.contains(rowKey)) {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				}

				String linkAttachments = StringDecoder.decode("");
				String parentFile = StringDecoder.decode("");

				// Index 13 is only used for files with a listed suffix, and only when it differs
				// from the localized placeholder.
				if (UploadHelper.hasListedSuffix(uploadFileName = rowData1.get(1)
						.toString())) {
					if (!rowData1
							.get(13)
							.toString()
							.equals(Messages
									.localize(StringDecoder.decode("")))) {
						linkAttachments = rowData1.get(13).toString();
					}
				}
				if (!rowData1.get(12).toString().equals
						(Messages.localize(StringDecoder.decode("")))) {
					parentFile = rowData1.get(12).toString();
				}

				String shortName = uploadFileName;
				if (uploadFileName.indexOf(StringDecoder.decode("")) != -1 && shortName.lastIndexOf(StringDecoder.decode("")) < shortName.length()) {
					shortName = shortName.substring(shortName.lastIndexOf(StringDecoder.decode("")) + 1);
				}

				// fileForDF and fileListForDF collect short names, row names and mapped paths for
				// the sendRequestMap poll.
				fileForDF += shortName + StringDecoder.decode("");

				sender.addParam(StringDecoder.decode("") + i, String.valueOf(1));
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

				ArrayList rowData2 = (ArrayList) model.getRowData().get(
						new Integer(i).toString());

				rowData = StringDecoder.decode("");
				if (rowData2 != null) {
					for (int j = 0; j < rowData2.size(); j++) {
						rowData += rowData2.get(j).toString() + StringDecoder.decode("");
					}
				}
				sender.addParam(StringDecoder.decode("") + (i + 1), rowData);
				sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				sender.addParam(StringDecoder.decode("") + i, rowData1.get(1).toString());
				sender.addParam(StringDecoder.decode("") + i, StringDecoder.decode(""));

				sender.addParam(StringDecoder.decode("") + (i + 1), rowKey);
				fileListForDF += rowKey + StringDecoder.decode("");
				// The model's path map is looked up by the short name; without an entry, a fixed
				// value is appended.
				if (filePathMap.get(shortName) != null) {
					fileListForDF += filePathMap.get(shortName) + StringDecoder.decode("");
				} else {
					fileListForDF += StringDecoder.decode("");
				}

				String purpose = rowData1.get(14).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), purpose);

				String attach = rowData1.get(8).toString();
				if (StringDecoder.decode("").equals(attach)) {
					sender.addParam(
							StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else {
					sender.addParam(
							StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				}

				String rev = rowData1.get(9).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), rev);

				String revision = rowData1.get(5).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), revision);

				sender.addParam(StringDecoder.decode("") + (i + 1), linkAttachments);

				String category = rowData1.get(4).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), category);

				String revDate;
				// Index 6 is upper-cased and looked up in the size map, and the text before the
				// first separator is sent. An unknown key throws NullPointerException, which
				// surfaces as ClientException.
				if ((revDate = rowData1.get(6).toString()).length() > 0) {
					String revDateValue = sizeMap.get(revDate.toUpperCase()).toString();
					sender.addParam(
							StringDecoder.decode("") + (i + 1),
							revDateValue.substring(0, revDateValue.indexOf(StringDecoder.decode(""))));
				}

				// Index 12 names a parent file. When the file map has no entry for it, a fixed
				// value is sent.
				if (parentFile.equals(StringDecoder.decode("")) || moduleMap.get(parentFile) == null) {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							StringDecoder.decode(""));
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							moduleMap.get(parentFile).toString());
				}

				String pCode;
				// Index 7 goes through the status map the same way.
				if ((pCode = rowData1.get(7).toString()).length() > 0) {
					String revDesc = statusMap.get(pCode.toUpperCase()).toString();
					sender.addParam(StringDecoder.decode("") + (i + 1),
							revDesc.substring(0, revDesc.indexOf(StringDecoder.decode(""))));
				}
				File tempFile = new File(rowData1.get(11).toString());

				String filesNumValue = rowData1.get(11).toString();
				sender.addParam(StringDecoder.decode("") + i, filesNumValue);
				// Paths not in the plan's file list are appended to its queue. A row whose own
				// file is already listed there is flagged in updateRevision.
				if (!filesList.contains(filesNumValue)) {
					queue.add(filesNumValue);
				} else {
					updateRevision[i] = true;
				}

				// Missing or non-regular files are collected, and when fileSize is 0 their rows
				// are dropped further down.
				if (tempFile.exists() && tempFile.isFile()) {
					totalSize += tempFile.length();
				} else {
					missingFiles.add(rowData1.get(11).toString());
				}

				String currentDoc;
				// Index 10 names an optional companion. If it is already queued, the flag at its
				// queue position and this row's flag are set. If it is in the file list, header
				// gives the first row that named it and both rows are flagged. Otherwise this row
				// is recorded as the first.
				if ((currentDoc = rowData1.get(10).toString()).length() > 0) {

					File currFile = new File(currentDoc);

					if (currFile.exists()) {
						String currentDocPath = rowData1.get(10).toString();

						sender.addParam(StringDecoder.decode("") + (i + 1),
								currentDocPath);

						if (queue.contains(rowData1.get(10).toString())) {
							updateRevision[queue.indexOf(rowData1
									.get(10).toString())] = true;
							currentVersion[i] = true;
						} else if (filesList.contains(rowData1.get(10)
								.toString())) {
							currentVersion[((Integer) header.get(rowData1.get(10).toString()))
									.intValue()] = true;
							currentVersion[i] = true;
						} else {
							header.put(rowData1.get(10).toString(), new Integer(i));
							filesList.add(rowData1.get(10).toString());
						}

					} else {
						// A missing companion is collected with this row's file for the error
						// dialog, and then nothing will be sent.
						sender.addParam(StringDecoder.decode("") + (i + 1),
								StringDecoder.decode(""));
						rowDataForDF += currentDoc + StringDecoder.decode("");
						summaryList += tempFile + StringDecoder.decode("");
					}
					startIndex++;
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							StringDecoder.decode(""));
				}
				ArrayList attributRow;
				// Custom attributes come from the session history. Only non-system attributes are
				// read; their cells start at table column 16 and follow the attribute order.
				if ((attributRow = ClientSession.getInstance().getHistory()) != null
						&& attributRow.size() > 0) {
					// languageId is the language and country joined by a separator, and it is
					// compared with each value's language id ignoring case.
					String languageId = u.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("")
							+ u.getLocaleInfo().getLocale().getCountry();
					new ArrayList<>();
					String multivalueId = StringDecoder.decode("");
					String multivalues = StringDecoder.decode("");
					CustomAttributeVO customAttributeVO = null;
					int j = 16;
					for (int k = 0; k < attributRow.size(); k++) {
						customAttributeVO = (CustomAttributeVO) attributRow.get(k);
						if (!customAttributeVO.isSystemAttribute()) {
							// Multi-select type 24: each option advances iterator by exactly one,
							// whichever locale branch it takes, so values[k] always pairs with the
							// k-th option. values therefore needs at least as many entries as
							// there are options. Example: options A, B, C with the marker in
							// entries 0 and 2 give A and C.
							if (customAttributeVO.getInputTypeId() == 24) {
								String cvalues = rowData1.get(j).toString();
								String value = StringDecoder.decode("");
								String values[] = cvalues.split(StringDecoder.decode(""));
								int iterator = 0;
								ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
										.getInputValueList();
								InputValueVO inputValueVO = null;

								for (int phaseValuesIterator = 0; phaseValuesIterator < inputValueList
										.size(); phaseValuesIterator++) {
									inputValueVO = inputValueList
											.get(phaseValuesIterator);

									if (inputValueVO.getLanguageId() != null
											&& languageId.equalsIgnoreCase(inputValueVO
													.getLanguageId())) {
										if (values[iterator].equals(StringDecoder.decode(""))) {
											value = value + inputValueVO.getValue() + StringDecoder.decode("");
										}
										iterator++;
									} else {
										if (inputValueVO.getInputValSubList() != null) {
											List<InputValueVO> inputValueVoList = inputValueVO
													.getInputValSubList();
											InputValueVO inputValueSubListVO = null;
											Iterator<InputValueVO> inputValueIterator = inputValueVoList
													.iterator();
											boolean isLocaleAvailable = false;
											// only the first sub-value in the user's language counts
											while (inputValueIterator.hasNext()) {
												inputValueSubListVO = inputValueIterator
														.next();
												if (inputValueSubListVO.getLanguageId() != null
														&& languageId.equalsIgnoreCase(inputValueSubListVO
																.getLanguageId())) {
													if (values[iterator].equals(StringDecoder.decode(""))) {
														value += inputValueVO.getValue() + StringDecoder.decode("");
													}
													iterator++;
													isLocaleAvailable = true;
													break;
												}
											}
											if (!isLocaleAvailable) {
												if (values[iterator].equals(StringDecoder.decode(""))) {
													value += inputValueVO.getValue() + StringDecoder.decode("");
												}
												iterator++;
											}
											isLocaleAvailable = false;

										} else {
											if (values[iterator].equals(StringDecoder.decode(""))) {
												value += inputValueVO.getValue() + StringDecoder.decode("");
											}
											iterator++;
										}
									}
								}

								// The last character, the trailing separator, is dropped. An empty
								// selection still lists the attribute id, with an empty slot.
								if (value.length() > 0) {
									value = value.substring(0, value.length() - 1);
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									String presentMultiDDLvalues = value;
									multivalues += presentMultiDDLvalues + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}
							} else if (customAttributeVO.getInputTypeId() == 23) {
								// Type 23 reads only the first two entries, and the first is
								// checked before the second, so a match in the first wins. A
								// single entry without a match makes values[1] throw.
								String cvalues = rowData1.get(j).toString();
								String value = StringDecoder.decode("");
								String values[] = cvalues.split(StringDecoder.decode(""));
								ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
										.getInputValueList();
								InputValueVO inputValueVO = null;
								if (values[0].equals(StringDecoder.decode(""))) {
									value += StringDecoder.decode("");
								} else if (values[1].equals(StringDecoder.decode(""))) {
									value += StringDecoder.decode("");
								}
								if (value.length() > 0) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									String presentMultiDDLvalues = value;
									multivalues += presentMultiDDLvalues + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}

							} else if (customAttributeVO.getInputTypeId() == 26) {
								// Type 26: a cell equal to the localized placeholder sends an
								// empty slot. Otherwise the selection's position among the cell
								// editor's options, minus one, picks the value, so editor option k
								// pairs with value k - 1.
								if ((rowData1.get(j)).toString().equals(Messages.localize(StringDecoder.decode("")))) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								} else {

									// The editor is taken from the live table at row i and column
									// j, so filesVec must follow the table's row order.
									AttributeComboEditor editor = (AttributeComboEditor) view.getDisplayPanel().getTable().getTable().getCellEditor(i, j);
									String[] optionValues = editor.options;

									String selectedOption = rowData1.get(j).toString();
									int count = 0;

									for (count = 0; count < optionValues.length; count++) {
										if (optionValues[count].trim().equals(selectedOption.trim())) {
											break;
										}
									}

									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
											.getInputValueList();

									if (inputValueList.size() > 0) {
										InputValueVO inputValueVO = inputValueList.get(count - 1);
										multivalues += inputValueVO.getValue() + StringDecoder.decode("");

									} else {
										multivalues += StringDecoder.decode("") + StringDecoder.decode("");
									}
								}
							} else if (customAttributeVO.getInputTypeId() == 22) {
								// Type 22 adds an extra marker to the id, and below it moves j on
								// by two columns.
								if (!rowData1.get(j).toString().equals(StringDecoder.decode(""))) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("")
											+ StringDecoder.decode("");

									multivalues += rowData1.get(j).toString() + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("")
											+ StringDecoder.decode("");

									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}
							} else {
								// Other types send the cell text, or an empty slot when the cell
								// is null or equals a fixed value.
								if (rowData1.get(j) == null
										|| rowData1.get(j).toString().equals(StringDecoder.decode(""))) {

									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");

								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += rowData1.get(j).toString() + StringDecoder.decode("");
								}
							}
							// date attributes take two columns
							if (customAttributeVO.getInputTypeId() == 22) {
								j = j + 2;
							} else {
								j = j + 1;
							}
						}
					}

					if (!multivalueId.equals(StringDecoder.decode(""))) {
						// drop the trailing separator
						multivalueId = multivalueId.substring(0, multivalueId.length() - 2);
						sender.addParam(StringDecoder.decode("") + (i + 1), multivalueId);
					}

					if (!multivalues.equals(StringDecoder.decode(""))) {
						multivalues = multivalues.substring(0, multivalues.length() - 2);
						sender.addParam(StringDecoder.decode("") + (i + 1), multivalues);
					}
				}
			}

			// Revision data comes from the panel: the queued and selected name lists, a row map,
			// and RevisionVO objects.
			List queuedList = view.getQueuedList();
			List selectedList = view.getSelectedList();
			Map rowMap = view.getRowMap();
			List fileList = view.getFiles();

			Map revsMap = new HashMap<>();
			Iterator iterator;
			RevisionVO vo = null;
			String parentFilesList = StringDecoder.decode("");
			// With auto-refresh, revisions are merged by file name, so two revisions of a.dat with
			// parents P1 and P2 become one entry whose parent names are joined with a separator.
			// Without auto-refresh the key is file name plus parent, so only identical pairs
			// merge.
			if (u.isAutoRefresh()) {
				// revisions with the same key are merged by joining their parents
				for (iterator = fileList.iterator(); iterator.hasNext();) {
					RevisionVO fileRevision = (RevisionVO) iterator.next();
					if (revsMap.get(fileRevision.getFilename()) != null) {
						vo = (RevisionVO) revsMap.get(fileRevision.getFilename());
						vo.setParentFilename(vo.getParentFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setXrefImmParent(vo.getXrefImmParent() + StringDecoder.decode("")
								+ fileRevision.getXrefImmParent());
						revsMap.put(vo.getFilename(), vo);
					} else {
						revsMap.put(fileRevision.getFilename(), fileRevision);
					}
				}

				// Only names found in the merged map emit fields, but the full list size is sent,
				// so the numbered fields can have gaps.
				for (int i = 0; i < queuedList.size(); i++) {
					if (revsMap.get(queuedList.get(i).toString()) != null) {
						vo = (RevisionVO) revsMap.get(queuedList.get(i).toString());
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename()
								+ StringDecoder.decode(""));
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename());
						sender.addParam(StringDecoder.decode("") + i, vo.getSys_location());
						sender.addParam(StringDecoder.decode("") + i,
								vo.getParentFilename());
						// parentFilesList grows by a substring test, so a parent already present
						// is not added again.
						if (!parentFilesList.contains(vo.getParentFilename() + StringDecoder.decode(""))) {
							parentFilesList += vo.getParentFilename() + StringDecoder.decode("");
						}
						if (vo.getxRefParentAndImmParent() != null
								&& !StringDecoder.decode("").equals(vo.getxRefParentAndImmParent())) {

							sender.addParam(StringDecoder.decode("") + i,
									vo.getxRefParentAndImmParent());
						}

						sender.addParam(StringDecoder.decode("") + i,
								vo.getXrefImmParent());

						// Sends the current on-disk size of each revision's file.
						sender.addLongParam(StringDecoder.decode("") + i,
								new File(vo.getSys_location()).length());
						if (rowMap.get(vo.getFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename()).toString());
						}

					}
				}
				sender.addIntParam(StringDecoder.decode(""), queuedList.size());
			} else {
				for (iterator = fileList.iterator(); iterator.hasNext();) {
					RevisionVO fileRevision = (RevisionVO) iterator.next();
					if (revsMap.get(fileRevision.getFilename() + StringDecoder.decode("")
							+ fileRevision.getParentFilename()) != null) {
						vo = (RevisionVO) revsMap.get(fileRevision.getFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setParentFilename(vo.getParentFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setXrefImmParent(vo.getXrefImmParent() + StringDecoder.decode("")
								+ fileRevision.getXrefImmParent());
						revsMap.put(vo.getFilename() + StringDecoder.decode("") + fileRevision.getParentFilename(),
								vo);
					} else {
						revsMap.put(fileRevision.getFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename(), fileRevision);
					}
				}
				for (int i = 0; i < selectedList.size(); i++) {
					if (revsMap.get(selectedList.get(i).toString()) != null) {
						vo = (RevisionVO) revsMap.get(selectedList.get(i).toString());
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename()
								+ StringDecoder.decode(""));
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename());
						sender.addParam(StringDecoder.decode("") + i, vo.getSys_location());
						sender.addParam(StringDecoder.decode("") + i,
								vo.getParentFilename());
						if (!parentFilesList.contains(vo.getParentFilename() + StringDecoder.decode(""))) {
							parentFilesList += vo.getParentFilename() + StringDecoder.decode("");
						}
						if (vo.getxRefParentAndImmParent() != null
								&& !StringDecoder.decode("").equals(vo.getxRefParentAndImmParent())) {

							sender.addParam(StringDecoder.decode("") + i,
									vo.getxRefParentAndImmParent());
						}

						sender.addParam(StringDecoder.decode("") + i,
								vo.getXrefImmParent());

						sender.addLongParam(StringDecoder.decode("") + i,
								new File(vo.getSys_location()).length());

						if (u.isAutoRefresh() && rowMap.get(vo.getFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename()).toString());
						} else if (rowMap.get(vo.getFilename()
								+ StringDecoder.decode("") + vo.getParentFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename() + StringDecoder.decode("")
											+ vo.getParentFilename()).toString());
						}

					}
				}
				sender.addIntParam(StringDecoder.decode(""), selectedList.size());
			}

			int len = 0;
			// Attribute rows are numbered in the map's key iteration order, and their parents join
			// the same de-duplicated list.
			Map attributeRowsMap = view.getAttributes();
			if (attributeRowsMap.size() > 0) {
				Iterator rowIterator = attributeRowsMap.keySet().iterator();
				RevisionVO revisionVO;

				for (len = 0; rowIterator.hasNext(); len++) {
					revisionVO = (RevisionVO) attributeRowsMap.get(rowIterator.next());
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getFilename());
					sender.addIntParam(StringDecoder.decode("") + len, revisionVO.getDoc_id().intValue());
					sender.addIntParam(StringDecoder.decode("") + len, revisionVO.getRevision_id().intValue());
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getParentFilename());
					if (!parentFilesList.contains(revisionVO.getParentFilename() + StringDecoder.decode(""))) {
						parentFilesList += revisionVO.getParentFilename() + StringDecoder.decode("");
					}
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getxRefParentAndImmParent());
				}
			}

			sender.addIntParam(StringDecoder.decode(""), attributeRowsMap.size());
			sender.addParam(StringDecoder.decode(""), parentFilesList);
			sender.addBooleanParam(StringDecoder.decode(""), u.isAutoRefresh());

			// Any missing companion stops here. The dialog pairs each companion with its row's
			// file, and a map with one fixed entry is returned without sending.
			if (rowDataForDF.length() > 0) {
				String[] missingDocs = rowDataForDF.split(StringDecoder.decode(""));
				String[] missingRows = summaryList.split(StringDecoder.decode(""));
				StringBuffer buffer = new StringBuffer();
				for (int j = 0; j < missingDocs.length; j++) {
					buffer.append(StringDecoder.decode("") + missingDocs[j] + StringDecoder.decode("")
							+ missingRows[j] + StringDecoder.decode(""));
				}
				MessageDialogs.showMessageDialog(u.getMainFrame(), buffer, 1);
				view.placeholderText = StringDecoder.decode("");
				view.statusMessage = StringDecoder.decode("");
				responseMap = new HashMap<>();
				responseMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
				return responseMap;
			}

			for (int j = 0; j < updateRevision.length; j++) {
				sender.addParam(StringDecoder.decode("") + (j + 1), StringDecoder.decode("") + updateRevision[j]);
			}

			for (int j = 0; j < currentVersion.length; j++) {
				sender.addParam(StringDecoder.decode("") + (j + 1), StringDecoder.decode("") + currentVersion[j]);
			}

			// With fileSize 0, rows whose files are missing are removed and the rest is resent by
			// a recursive call. The missing paths are then appended to the list under a fixed key.
			if (fileSize == 0L) {
				// rows whose files are missing are dropped and the rest is sent again
				for (int i = 0; i < filesVec.size(); i++) {

					Vector rowData1 = (Vector) filesVec.get(i);

					for (int j = 0; j < missingFiles.size(); j++) {
						if (rowData1.get(11).toString().equals(missingFiles.get(j).toString())) {
							cancelledFiles++;
							filesVec.remove(i);
							i--;
						} else if (filesList.contains(missingFiles.get(j).toString())) {
							filesVec.remove(i);
							i--;
						}
					}
				}

				if (cancelledFiles > 0) {
					int remainsaleft;
					// The recursion only happens while queued plus listed entries exceed the
					// removed rows.
					if ((remainsaleft = queue.size() + filesList.size() - cancelledFiles) > 0) {
						responseMap = uploadDocuments(request, versionOption, filesVec, u, path, folderName, model,
								fileSize, timeout, ignoreDuplicateFileNames);
					}
					if (responseMap == null) {
						responseMap = new HashMap<>();
						responseMap.put(StringDecoder.decode(""), new ArrayList<>());
					}

					ArrayList failedFiles = (ArrayList) responseMap.get(StringDecoder.decode(""));
					if (failedFiles == null) {
						failedFiles = new ArrayList<>();
					}
					failedFiles.addAll(missingFiles);
					responseMap.put(StringDecoder.decode(""), failedFiles);
					return responseMap;
				}
			}

			// Sets chunkCount, and possibly cancelled, from the current zip size.
			computeChunkCount();
			System.out.println(StringDecoder.decode("") + filePath);

			// With no zip on disk, the method returns the base names of the missing files under a
			// fixed key and sends nothing.
			if (!checkFile.exists()) {
				HashMap failedMap = new HashMap<>();
				ArrayList failedFiles = new ArrayList<>();

				String missingName = null;
				for (int index = 0; index < missingFiles.size(); index++) {
					missingName = UploadHelper.getLastPathPart(missingFiles.get(index).toString());
					failedFiles.add(missingName);
				}

				failedMap.put(StringDecoder.decode(""), new ArrayList<>());
				failedMap.put(StringDecoder.decode(""), failedFiles);
				return failedMap;
			}

			sender.addParam(StringDecoder.decode(""), getSessionId());
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
			// From here on, request-layer and IO failures no longer throw; they fall through to
			// the completion poll.
			ProgressTracker.fileTotal = checkFile.length();
			fileTotalInited = true;
			System.out.println(StringDecoder.decode("") + getSessionId());

			// Document-exchange fields are added unless one of the two transmit purposes is
			// selected, matched exactly here.
			if (!view.getPurposeCombo().getSelectedItem().equals(AppConstants.TRANSMIT_PURPOSE)
					&& !view.getPurposeCombo().getSelectedItem().equals(AppConstants.TRANSMIT_PURPOSE_ALT)) {
				ArrayList docexchange;
				if (view.getFileInfo() == null) {
					docexchange = view.buildDocs(
							view.getDisplayPanel().getTable().getTableModel().getDataVector());
				} else {
					docexchange = view.getFileInfo().getDocuments();
				}
				DocumentExchangeService docExService = new DocumentExchangeService(getContext(), handler);
				docExService.writeDocumentFields(docexchange, view.getSelectedPaths(), u,
						purposeActionType, sender);
			}

			int respCode = settings.send(sender);
			logger.debug(StringDecoder.decode("") + respCode);
			System.out.println(StringDecoder.decode("") + respCode);

			// Codes 500, 217 and unlisted codes only close the sender, and the null result then
			// triggers the completion poll below.
			if (respCode == 200) {
				System.out.println(StringDecoder.decode(""));

				InputStream in = sender.getInputStream();
				System.out.println(StringDecoder.decode(""));
				ObjectInputStream is = new ObjectInputStream(in);
				System.out.println(StringDecoder.decode(""));
				Object anObject = is.readObject();
				System.out.println(StringDecoder.decode(""));
				responseMap = (HashMap) anObject;
				System.out.println(StringDecoder.decode(""));
			} else if (respCode == 500) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else if (respCode == 217) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else if (respCode == 503) {
				InputStream errorstream = sender.getInputStream();
				ObjectInputStream objectinput = new ObjectInputStream(errorstream);
				Object errorObject = objectinput.readObject();
				checkLoginSession(errorObject);
			} else if (respCode == 211) {
				// A 211 shows the failure message and clears firstTime, which is the path that
				// returns null without polling.
				firstTime = false;
				JOptionPane.showMessageDialog(view, UploadMessages.UPLOAD_FAILED_MESSAGE,
						AppConstants.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
				responseMap = null;
			} else if (respCode == 212) {
				// A 212 shows the server's text from key 212 and returns the plan's queue under a
				// fixed key.
				InputStream errorstream = sender.getInputStream();
				ObjectInputStream errorobj = new ObjectInputStream(errorstream);
				HashMap permitMessage = (HashMap) errorobj.readObject();
				JTextArea permitError = new JTextArea((String) permitMessage.get(new Integer(212)));
				permitError.setRows(4);
				permitError.setColumns(62);
				permitError.setOpaque(false);
				permitError.setEditable(false);
				permitError.setBorder(null);
				permitError.setLineWrap(true);
				JScrollPane permitPane = new JScrollPane(permitError);
				JOptionPane.showMessageDialog(view, permitPane, AppConstants.DIALOG_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
				responseMap = new HashMap<>();
				responseMap.put(StringDecoder.decode(""), new ArrayList<>());
				responseMap.put(StringDecoder.decode(""), queue);
			} else if (respCode == 504) {
				// A gateway timeout polls sendRequestMap straight away.
				responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
						u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
						StringDecoder.decode(""));
			} else {
				System.out.println(StringDecoder.decode(""));
				if (sender != null) {
					sender.close();
				}
				sender = null;
			}
			System.out.println(StringDecoder.decode(""));
		} catch (AsiteException ae) {
			System.out.println(StringDecoder.decode("") + ae.getMessage());
			logger.error(StringDecoder.decode("") + ae.getMessage());
			ae.printStackTrace();
			if (fileTotalInited) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else {
				throw new ClientException(ae.getMessage());
			}
		} catch (IOException e) {
			// Two message patterns exit the JVM or close the session, and a third polls
			// sendRequestMap. Any other IOException throws ClientException before the field list
			// is complete and falls through to the poll after it.
			if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.EXIT_MESSAGE,
						StringDecoder.decode(""), 0, 0,
						null, new String[] { StringDecoder.decode("") }, StringDecoder.decode(""));
				System.exit(0);
			} else if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				UploadHelper uploadHelper = handler;
				uploadHelper.onClose(u);
			} else if (e.getMessage() != null
					&& e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
						u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
						StringDecoder.decode(""));
			} else {
				System.out.println(StringDecoder.decode("") + e.getMessage());
				logger.error(StringDecoder.decode("") + e.getMessage());
				e.printStackTrace();
				if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1
						&& e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
					cancelled2 = true;
				}

				if (fileTotalInited) {
					System.out.println(StringDecoder.decode(""));
					if (sender != null)
						sender.close();
					sender = null;
				} else {
					throw new ClientException(e.getMessage());
				}
			}
		} catch (Exception ex) {
			System.out.println(StringDecoder.decode("") + ex.getMessage());
			logger.error(StringDecoder.decode("") + ex.getMessage());
			ex.printStackTrace();
			throw new ClientException(ex.getMessage());
		} finally {
			System.out.println(StringDecoder.decode(""));
			if (sender != null)
				sender.close();
			System.out.println(StringDecoder.decode(""));
		}
		// Unless 211 was received, a result lacking either of two keys, null included, is replaced
		// by a poll.
		if (firstTime && (responseMap == null
				|| responseMap.get(StringDecoder.decode("")) == null
				|| responseMap.get(StringDecoder.decode("")) == null)) {
			responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
					u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
					StringDecoder.decode(""));
		}
		logger.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode(""));
		return responseMap;
	}


	/**
	 * Copies original[from, to) into a new array of length to - from, and bytes past the end of
	 * original stay zero. Example: a 1024-byte buffer with from 1000 and to 1024 gives 24 bytes.
	 */
	public byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0)
			throw new IllegalArgumentException(from + unnamed.a.a("") + to);
		byte[] copy = new byte[newLength];
		System.arraycopy(original, from, copy, 0, Math.min(original.length
		- from, newLength));
		
		return copy;
	}



	/**
	 * Asks which folder rules apply, sending the given user name, password, folder and company. An
	 * empty map is returned when a 503 does not throw or when handleIoError returns normally.
	 */
	public HashMap requestMap(String userName, String password,
			String sourceFolderID, String companyID) throws ClientStateException {

		logger.debug(unnamed.a.a(""));

		HashMap map = new HashMap();

		HttpRequest request = null;
		try {
			request = buildDefaultRequest();

			request.addParameter(unnamed.a.a(""), userName);
			request.addParameter(unnamed.a.a(""), password);

			request.addParameter(unnamed.a.a(""), sourceFolderID);

			request.addParameter(unnamed.a.a(""), companyID);
			request.addParameter(unnamed.a.a(""), String.valueOf(ICSystemActions.CHECK_APPLIED_FOLDER_RULES));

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
			logger.error(unnamed.a.a("")
					+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(unnamed.a.a(""), e,
					handler);
		} catch (Exception e) {
			logger.error(unnamed.a.a("")
					+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {

			request.release(); // resources released
		}

		logger.debug(unnamed.a.a(""));
		return map;
	}

	/**
	 * Attachment upload in one request. It sends the session credentials and ids, the per-row
	 * names and paths, and the temp zip from fileLength; with fileLength 0 it packs the files
	 * first and drops empty ones. jreBits carries the attempt count through sendWithRetry, and
	 * values below 100 pause first. Returns the server map, a retry result, or null when a file is
	 * missing, the zip is absent, the user declines, or 211 is received.
	 */
	public HashMap uploadFiles(Vector rows, ClientSession session,
			String sessionID, String companyID, long fileLength, int jreBits)
			throws ClientStateException {
		logger.debug(unnamed.a.a(""));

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
			delay();
		}
		String tempDir = getTempDir() + getSessionId();
		if (session.getColumnCount() == 2) {
			uploadMode = 2;
		} else {
			uploadMode = 1;
		}
		requestSessionId = getSessionId();

		try {
			// Unlike the other uploads, the user name and password are sent as form fields here.
			FormField[] headers = { new FormField(unnamed.a.a(""), session.getUserName()),
					new FormField(unnamed.a.a(""), session.getPassword()),
					new FormField(unnamed.a.a(""), session.getCompanyId()),
					new FormField(unnamed.a.a(""), String.valueOf(session.getUserId())),
					new FormField(unnamed.a.a(""), sessionID),
					new FormField(unnamed.a.a(""), String.valueOf(ICSystemActions.AN_SAVE_ATTACH_DOC)),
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
			// One-based and zero-based index lists, with separators only between entries.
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
			// A positive offset marks the request as a resume.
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
			uploader.addPart(unnamed.a.a(""), Messages.localize(unnamed.a.a("")));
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
				isArchive = UploadHelper.hasListedSuffix(fileName);
				String uploadFileName = row.get(1).toString();
				if (uploadFileName.indexOf(unnamed.a.a("")) != -1 && uploadFileName.lastIndexOf(unnamed.a.a("")) < uploadFileName.length()) {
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

				// A missing file aborts with a dialog and null before anything is packed or sent.
				if (!file.exists()) {
					JOptionPane.showMessageDialog(view,
							unnamed.a.a(""),
							AppConstants.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);

					return null;

				} else {

					length += file.length();
				}
			}

			// Only a first attempt packs the files; zipFiles returns the empty ones.
			if (fileLength == 0L) {
				int confirm = fileList.size();

				ArrayList errFiles = zipFiles(fileList, new ArrayList());

				confirm = fileList.size();
				if (errFiles.size() > 0) {
					UploadResultDialog errDialog = new UploadResultDialog(
							5004, errFiles, new Vector(),
							session.getMainFrame(), false, confirm
									- errFiles.size(), unnamed.a.a(""));

					// A selection count of 0 cancels, and -1 lets the upload go ahead unchanged.
					if (errDialog.getSelectionCount() == 0) {
						confirm = 0;
					} else if (errDialog.getSelectionCount() == -1) {
						confirm = -1;
					}
				}

				// When there are more files than empty ones and the user agreed, rows naming empty
				// files are removed and the call repeats with the shorter list. If nothing was
				// empty, the send continues.
				if (confirm > 0 && fileList.size() > errFiles.size()) {
					// drop the rows whose files could not be packed
					for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
						Vector row = (Vector) rows.get(rowIndex);
						for (int m = 0; m < errFiles.size(); m++) {

							if (row.get(1).toString()
									.equals(errFiles.get(m).toString())) {
								rows.remove(rowIndex);
								rowIndex--;
							}
						}
					}
					if (errFiles.size() > 0) {

						map = uploadFiles(rows, session, sessionID, companyID,
								fileLength, jreBits);
						return map;
					}

				} else if (confirm != -1) {
					// Reached when the user chose nothing or every file was empty. A selection
					// count of -1 skips this and sends anyway.
					return null;
				}
			}
			computeChunkCount();

			uploader.addPart(unnamed.a.a(""), unnamed.a.a("") + cancelled);
			File tempFile = new File(tempDir);
			// With no zip there is nothing to send, and null is returned. The zip is only attached
			// while fileLength is below its size.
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
			// Codes 500, 217 and unlisted codes release the request and continue through
			// sendWithRetry. A 503 goes to checkLoginSession, and 211 shows a message and returns
			// null.
			int code = settings.execute(uploader);
			logger.debug(unnamed.a.a("") + code);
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
						AppConstants.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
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
			logger.error(unnamed.a.a("")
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
				UploadHelper.onClose(session);
			} else {
				System.out.println(unnamed.a.a("")
						+ e.getMessage());
				logger.error(unnamed.a.a("")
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
			logger.error(unnamed.a.a("")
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

		logger.debug(unnamed.a.a(""));

		System.out.println(unnamed.a.a(""));
		return map;
	}


	/**
	 * Fetches the document listing for a group and a name, defaulting to the session's raw text
	 * and display name, and parses the reply as XML.
	 */
	public Document fetchDocument(String aMetaData, ClientSession aSession, String aSaveName, String aSaveGroup)
			throws ClientStateException, IOException {

		logger.debug(StringDecoder.decode(""));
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

			req.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_DOCUMENTS_LISTING));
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
			// no charset name: the platform's own (a real name is never empty)
			BufferedReader reader = new BufferedReader(StringDecoder.decode("").length() > 0
					? new InputStreamReader(response, StringDecoder.decode("")) : new InputStreamReader(response));

			StringBuffer ssb = new StringBuffer();

			String line = StringDecoder.decode("");

			// readLine drops line terminators, so the whole reply is joined into one line before
			// parsing, and text that spans lines loses its breaks.
			while ((line = reader.readLine()) != null) {
				ssb.append(line);
			}

			String val = ssb.toString();
			// The same charset choice is used for the bytes and for their length, so the stream
			// covers exactly the encoded text.
			ByteArrayInputStream bais = new ByteArrayInputStream(StringDecoder.decode("").length() > 0 ? val.getBytes(StringDecoder.decode("")) : val.getBytes(), 0,
					(StringDecoder.decode("").length() > 0 ? val.getBytes(StringDecoder.decode("")) : val.getBytes()).length);
			doc = dbuilder.parse(bais);

		} catch (AsiteException ae) {
			ae.printStackTrace();
			logger.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.lang.ClassNotFoundException cne) {
			cne.printStackTrace();
			logger.error(StringDecoder.decode("") + cne.getMessage());
			throw new ClientStateException(cne.getMessage());
		} catch (IOException io) {
			io.printStackTrace();
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
			logger.error(StringDecoder.decode("") + pce.getMessage());
			throw new ClientStateException(pce.getMessage());
		} catch (SAXException saxe) {
			saxe.printStackTrace();
			logger.error(StringDecoder.decode("") + saxe.getMessage());
			throw new ClientStateException(saxe.getMessage());
		} finally {
			// The request and any opened streams are released whatever happens.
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

		logger.debug(StringDecoder.decode(""));
		return doc;

	}

	/**
	 * Merges the numbered parts of aFileName into the target through mergeChunks.
	 */
	public void prepareFile(String aFileName, int blocks) {

		int code = 332;
		File file = new File(aFileName);
		mergeChunks(aFileName);

		int bufSize = 8192;

	}

	/**
	 * Plans an upload from index 1 of each row, without companion handling: allFileFolders stays
	 * empty here, unlike in buildUploadPlan. Every path is packed through zipFiles, the user
	 * confirms any empty files, and rows whose files were empty or missing are removed. Returns a
	 * plan naming the zip path and the upload id.
	 */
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

			// Missing or non-regular files are collected, and their rows are removed after
			// packing.
			if (!fl.exists() || !fl.isFile()) {
				errorDocs.add(filepath);
			}

		}

		String ts = getSessionId();
		int totCount = doCopy.size() + allFileFolders.size();

		ArrayList selected = zipFiles(doCopy, allFileFolders);

		totCount = doCopy.size() + allFileFolders.size();

		// Empty files are reported in a dialog. Choosing nothing sets the count to 0, and the plan
		// is then marked retryable.
		if (selected.size() > 0) {
			UploadResultDialog dialog = new UploadResultDialog(5004, selected, new Vector(),
					aSession.getMainFrame(), false, totCount - selected.size(), StringDecoder.decode(""));
			if (dialog.getSelectionCount() == 0) {
				totCount = 0;
				this.view.placeholderText = StringDecoder.decode("");
				this.view.statusMessage = StringDecoder.decode("");
			}
		}

		// Rows whose path came back empty are removed in place from normalFiles.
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
			// Nothing is left to send, so the plan is marked retryable, but its lists are still
			// filled below.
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
			// The first call fixes the id for the instance's lifetime, unless renameWithCounter
			// changes it later.
			this.fileName = String.valueOf(System.currentTimeMillis()) + StringDecoder.decode("");
		}
		return this.fileName;
	}

	public SessionHandle getProgress() {
		return this.progress;
	}

	/**
	 * Fetches a serialized collection for the model page. Null is returned when a 503 does not
	 * throw or when handleIoError returns normally.
	 */
	public Collection fetchCollection(ClientSession aSession) throws ClientStateException {

		logger.debug(StringDecoder.decode(""));
		HttpRequest req = null;
		Collection collection = null;

		try {
			req = buildDefaultRequest();
			req.addParameter(StringDecoder.decode(""), aSession.getLastKey());
			req.addParameter(StringDecoder.decode(""), aSession.getRawText());
			req.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_UPLOAD_MODEL_PAGE));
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
			logger.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.io.IOException io) {
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (Exception ae) {
			logger.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} finally {
			req.release();
		}

		logger.debug(StringDecoder.decode(""));
		return collection;
	}

	/**
	 * Fetches cross-reference details for aMetaData, sending the source name under two fields. An
	 * empty list is returned on the failure paths that do not throw, and the call's duration is
	 * printed.
	 */
	public List fetchList(String aMetaData, boolean asBlocks) throws ClientStateException {

		long fetchStartTime = System.currentTimeMillis();

		HttpRequest req = null;
		List list = null;
		System.out.println(StringDecoder.decode("") + aMetaData + StringDecoder.decode("") + asBlocks
				+ StringDecoder.decode(""));
		// Initialized before the request, so the size print at the end has a list on the failure
		// paths that do not throw.
		list = new ArrayList();
		ClientSession aSession = ClientSession.getInstance();

		try {
			req = buildDefaultRequest();

			req.addParameter(StringDecoder.decode(""), aSession.getLastKey());
			req.addParameter(StringDecoder.decode(""), aSession.getSourceName());
			req.addParameter(StringDecoder.decode(""), aSession.getRawText());
			req.addParameter(StringDecoder.decode(""), aSession.getSourceName());
			req.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_XREF_DETAILS));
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
			logger.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} catch (java.io.IOException io) {
			SettingsReader.handleIoError(StringDecoder.decode(""), io, this.handler);
		} catch (Exception ae) {
			logger.error(StringDecoder.decode("") + ae.getMessage());
			throw new ClientStateException(ae.getMessage());
		} finally {
			req.release();
		}

		long fetchEndTime = System.currentTimeMillis();

		System.out.println(StringDecoder.decode("") + list.size() + StringDecoder.decode("")
				+ (fetchEndTime - fetchStartTime) + StringDecoder.decode(""));
		return list;
	}

	/**
	 * Plans a part-wise upload for uploadDocuments, with index 11 of each row as the main file and
	 * index 10 as an optional companion. It packs main files and companions through zipFiles, lets
	 * the user confirm empty ones, and removes rows that cannot be sent. The plan's owner name is
	 * the zip path, its folder name the upload id, its queue the empty files, its path the missing
	 * companions and its summary their rows' files. A retryable plan is returned early when
	 * nothing is left or a selected panel item was missing.
	 */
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
			// allFileFolders holds companions only, so a main file that is also an earlier row's
			// companion is flagged as already packed instead of being added twice.
			if ((!allFileFolders.contains(filepath))) {
				doCopy.add(filepath);

			} else {
				removed[i] = true;
			}
			if (!fl.exists() || !fl.isFile()) {
				errorDocs.add(filepath);
			}

			// Rows without a companion skip the rest of the loop.
			String hFilePath = cParts.get(10).toString();
			if (hFilePath.length() <= 0) {
				continue;
			}

			File hf = new File(hFilePath);
			if (hf.exists()) {
				// A companion that is also a main file flags that file's position in doCopy and
				// this row. A companion seen before flags its first row, found through
				// headerFolders, and this row. Example: rows 1 and 4 both naming c.dat set
				// remove[1] and remove[4].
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
				// A missing companion is recorded with this row's file for uploadDocuments' error
				// dialog.
				removeFolders += hFilePath + StringDecoder.decode("");
				fdocs += fl + StringDecoder.decode("");

			}

			foldercounter++;

		}

		String ts = getSessionId();
		int totCount = doCopy.size() + allFileFolders.size();

		long zipStartTime = System.currentTimeMillis();

		// zipFiles may also add the panel's selected items and set its readOnly flag, which is
		// checked below.
		ArrayList selected = zipFiles(doCopy, allFileFolders);
		logger.debug(StringDecoder.decode("") + (System.currentTimeMillis() - zipStartTime)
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

		// Continues only when the user did not cancel and at least one packed entry was not empty.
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
			// readOnly false means zipFiles found a missing selected item, so a retryable plan
			// with no file lists is returned.
			if (this.view != null && !this.view.readOnly) {
				uploadinfo.setRetryable(true);

				return uploadinfo;
			}

			// Rows whose main file is missing are removed, and removeCount counts those matched by
			// their own path.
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
			// File.length gives 0 for a missing file.
			lSize = fl.length();
			dir = null;
			fl = null;
		} finally {
			dir = null;
			fl = null;
		}

		return lSize;
	}


	/**
	 * Validates host and guest attribute rows together, numbered from 1 in that order. Each row
	 * sends its file's trimmed base name and, when set, the panel's project name. Returns the
	 * server's list, or null when a 503 does not throw or when handleIoError returns normally.
	 */
	public ArrayList requestFileList(Vector vecHostAttributes, Vector vecGuestAttributes, ClientSession session) throws ClientStateException {
		long startTime = System.currentTimeMillis();
		logger.debug(StringDecoder.decode(""));
		ArrayList fileList = null;
		HttpRequest request = null;
		try {
			Vector v = new Vector();
			request = buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), session.getQueryString());
			request.addParameter(StringDecoder.decode(""), session.getLastKey());
			request.addParameter(StringDecoder.decode(""), session.getRawText());
			request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_VALIDATE_UPLOAD));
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
				String strFileName = UploadHelper.getLastPathPart(AttributeValue);
				strFileName = UploadHelper.trimAndCollapse(strFileName);
				request.addParameter(StringDecoder.decode("") + (i + 1), strFileName);

				if (view.projectName != null) {
					request.addParameter(StringDecoder.decode("") + (i + 1), view.projectName);
				}
			}
			request.addParameter(StringDecoder.decode(""), String.valueOf(1));

			boolean isTitleBlock = false;
			// The title-block flag is true only for one fixed folder name, and the revision doc id
			// is sent only together with it.
			if (StringDecoder.decode("").equals(view.getFolderName())) {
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
			logger.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			logger.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		logger.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode("") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(""));
		return fileList;
	}

	/**
	 * Splits strFileName into numbered parts of at most splitSize bytes, counting from 1. Reads
	 * use a buffer of up to 2 MB, shrunk to the bytes still unassigned, and overflow past a part's
	 * limit is carried into the next part. Example: 5,000,000 bytes with splitSize 3,000,000 give
	 * parts of 3,000,000 and 2,000,000 bytes.
	 */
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
				// The buffer never exceeds the bytes not yet assigned to a part.
				if (file.length() - bufferFileSize < 2097152) {
					bufferSize = (int) (file.length() - bufferFileSize);
				}
				byte buffer[] = new byte[bufferSize];
				firstTime = true;
				// bytes left over from the previous part start the next one
				if (bufferTemp != null) {
					int carrySize = Math.min(bufferTemp.length, splitSize);
					bos.write(bufferTemp, 0, carrySize);
					tempLength += carrySize;
					bufferTemp = carrySize < bufferTemp.length ? copyRange(bufferTemp, carrySize, bufferTemp.length) : null;
					firstTime = false;
				}
				// a part filled by the carry alone takes no new bytes
				while (bufferTemp == null && (tempBufferSize = bis.read(buffer, 0, buffer.length)) != -1) {
					if ((tempLength + tempBufferSize) > splitSize) {
						int readSize = tempBufferSize;
						tempBufferSize = (int) (splitSize - tempLength);
						bos.write(buffer, 0, tempBufferSize);
						tempLength += tempBufferSize;
						bufferTemp = copyRange(buffer, tempBufferSize, readSize);
						firstTime = false;
						break;
					}
					bos.write(buffer, 0, tempBufferSize);
					firstTime = false;
					tempLength += tempBufferSize;
				}
				// firstTime stays true only when the part got no bytes, and then the assigned
				// total does not grow.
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

	/**
	 * Same as getFileSize(String), but any failure is rethrown after the locals are cleared.
	 */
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

	/**
	 * Counts the parts of the temp zip: 1 when it is at or below a runtime threshold. Above it,
	 * cancelled is set and the count is the size divided by a runtime part size, rounded up.
	 * Example: a 25,000,000-byte zip with a part size of 10,000,000 gives ceil(2.5) = 3.
	 */
	public void computeChunkCount() {
		String filePath = getTempDir() + getSessionId();
		File completeFile = new File(filePath);
		// Reset to 1 on every call, so a smaller zip after a large one is counted correctly.
		this.chunkCount = 1;
		if (completeFile.length() > Long.parseLong(SettingsReader.getRuntime(StringDecoder.decode(""))))
		{
			cancelled = true;
			double div = (double) completeFile.length() / Double.parseDouble(SettingsReader.getRuntime(StringDecoder.decode("")));
			this.chunkCount = ((int) Math.ceil(div));
		}
	}

	/**
	 * Polls whether an upload is complete. The server map is kept when it holds a fixed key.
	 * Otherwise the method sleeps for a session interval and calls itself again while attemptCount
	 * is below the session limit. attemptCount is an instance field, raised on each re-poll and
	 * reset only by the applet constructor.
	 */
	public HashMap sendRequestMap(String lastKey, String rawText, String parentFolderId, String linkId, String fileName, String checkSum, String localFileSize, String retryCount, String deltaChk, String bytesWritten) throws ClientStateException {

		if (logger.isDebugEnabled()) {
			logger.debug(StringDecoder.decode(""));
		}
		System.out.println(StringDecoder.decode("")+lastKey+StringDecoder.decode("") + rawText+StringDecoder.decode("") + parentFolderId+StringDecoder.decode("") + linkId+StringDecoder.decode("") + fileName+StringDecoder.decode("") + checkSum+StringDecoder.decode("") + localFileSize+StringDecoder.decode("") + retryCount+StringDecoder.decode("") + deltaChk+StringDecoder.decode("") + bytesWritten+StringDecoder.decode(""));

		// Starts as an empty map, so a 503 that does not throw or a handled IOException leads into
		// the re-poll branch.
		HashMap hm = new HashMap();
		ClientSession session = ClientSession.getInstance();
		HttpRequest request = null;
		try {
			request = buildDefaultRequest();
			request.addParameter(StringDecoder.decode(""), lastKey);
			request.addParameter(StringDecoder.decode(""), rawText);
			request.addParameter(StringDecoder.decode(""), fileName);
			request.addParameter(StringDecoder.decode(""), parentFolderId);
			request.addParameter(StringDecoder.decode(""), checkSum);
			request.addParameter(StringDecoder.decode(""), retryCount);
			request.addParameter(StringDecoder.decode(""), localFileSize);
			request.addParameter(StringDecoder.decode(""), deltaChk);
			request.addParameter(StringDecoder.decode(""), bytesWritten);
			request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.CHECK_UPLOAD_COMPLETE_STATUS));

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
			logger.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (IOException e) {
			SettingsReader.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			logger.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		} finally {
			request.release();
		}
		if (logger.isDebugEnabled()) {
			logger.debug(StringDecoder.decode(""));
		}
		if (hm != null && hm.get(StringDecoder.decode("")) != null) {
			System.out.println(StringDecoder.decode("")+hm.size()+StringDecoder.decode("")+hm.toString());
		} else {
			System.out.println(StringDecoder.decode("") +hm.size()+StringDecoder.decode("")+hm.toString()+StringDecoder.decode("")+ attemptCount);
			try {
				Thread.currentThread();
				Thread.sleep(session.getIntSetting());
			} catch (InterruptedException e) {
				logger.error(StringDecoder.decode("")+ e.getMessage());
			}
			// retry until the configured number of attempts is used up
			if ((attemptCount < session.getIntParameter())) {
				attemptCount++;
				hm = sendRequestMap(lastKey, rawText, parentFolderId, linkId, fileName, checkSum, localFileSize, retryCount, deltaChk, bytesWritten);
			}
		}
		return hm;
	}

	/**
	 * Fetches navigator properties as a map. FileNotFoundException is caught before the general IO
	 * handler and thrown as ClientStateException, while other IO errors go to handleIoError and
	 * leave the result null.
	 */
	public HashMap fetchSessionMap() throws ClientStateException {
		Document doc = null;
		HashMap rHashMap = null;
		try {
			HttpRequest request = buildCurrentRequest();

			request.addParameter(StringDecoder.decode(""), ClientSession.getInstance().getLastKey());
			request.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_NAVIGATOR_PROPERTIES));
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
			logger.error(StringDecoder.decode("")+ ace.getMessage());
			throw new ClientStateException(ace.getMessage());
		} catch (FileNotFoundException ex) {
			doc = null;
			logger.error(StringDecoder.decode("")+ ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} catch (IOException e) {
			doc = null;
			SettingsReader.handleIoError(StringDecoder.decode(""), e, this.handler);
		} catch (Exception e) {
			doc = null;
			logger.error(StringDecoder.decode("")+ e.getMessage());
			throw new ClientStateException(e.getMessage());
		}
		return rHashMap;
	}

	/**
	 * Temp directory path: an environment value followed by two fixed parts. The zip path is this
	 * plus getSessionId().
	 */
	public String getTempDir() {
		return UploadHelper.getEnvValue() + StringDecoder.decode("") + StringDecoder.decode("");
	}

}
