package com.fennorio.client.upload.transfer;

import com.fennorio.net.AsiteException;
import com.fennorio.net.http.HttpRequest;
import com.fennorio.net.http.SessionHandle;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.base.text.Messages;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.collab.dms.common.domain.DrawingSeriesVO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.SingleWPVO;
import com.fennorio.collab.dms.common.utils.EncodeUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class FileUploader extends LoginHelper
{

    private UploadFilePanel view;
    boolean cancelled;
    boolean cancelled1;
    public String info;
    private SessionHandle transfer;
    int retryCount;
    private String fileName = null;
    private int attemptCount;
    int chunkCount;
    UploadHelper handler;
    private Logger logger3 = Logger.getLogger(getClass());
    int chunkSize;

    public SingleWPVO fetchSingleWP(String wpId, String projectId)throws ClientStateException{
		logger3.debug(unnamed.a.a(""));
		HttpRequest request = null;
		SingleWPVO result=null;
		try {
			request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), projectId);
			request.addParameter(unnamed.a.a(""), wpId);
			request.addParameter(unnamed.a.a(""), String.valueOf(61));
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
			logger3.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}catch(Exception ex){
			logger3.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} finally {
			request.release();
		}
		logger3.debug(unnamed.a.a(""));
		return result;
	
}


	public FileUploader(UploadApplet applet, ClientSession context, UploadHelper listener ) {
		super(applet, context);
        transfer=null;
        retryCount=0;
        chunkSize=0;
        chunkCount=1;
        cancelled=cancelled1=false;
        attemptCount=0;
        this.handler=listener;
       retryCount=Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
       chunkSize=Integer.parseInt(SettingsReader.getResource(unnamed.a.a("")));
       
    }
	public Object sendFileList(Vector<Vector<String>> fileNameSize,
			ClientSession context) throws ClientStateException{

		logger3.debug(unnamed.a.a(""));
		HttpRequest request = null;
		Object result=null;
		try {
			request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), context.getLastKey());
			request.addParameter(unnamed.a.a(""), context.getRawText());
			request.addParameter(unnamed.a.a(""), String.valueOf(93));
			request.addParameter(unnamed.a.a(""), context.getDisplayName());
			Vector<String> filenameSize=null;
			int count=0;
			// only files not already listed in the view are sent, numbered from 1
			for(int i=0,j=1;i<fileNameSize.size();i++){
				filenameSize=fileNameSize.get(i);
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
			logger3.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}catch(Exception ex){
			logger3.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		} finally {
			request.release();
		}
		logger3.debug(unnamed.a.a(""));
		return result;
	
	}
	// Appends the numbered chunk files to the target file until the next chunk is missing.
	public void mergeChunks(String filePath) {
        int i=1;
        byte[] buffer=new byte[512000];
        int size=512000;
        int length=0;
        try {
           File file=new File(filePath+unnamed.a.a(""));
           File fl=null;
           BufferedOutputStream output=null;
           while(true){
               output=new BufferedOutputStream(new FileOutputStream(file,true));
               fl=new File(filePath+unnamed.a.a("")+i+unnamed.a.a(""));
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
        catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return test;
    }
    public long getRevisionId(String revisionId) {
		Long revisionIdtemp = new Long(0);
		ClientSession context = this.getContext();
		try {
			HttpRequest request = buildDefaultRequest();
			request.addParameter(unnamed.a.a(""), context.getLastKey());
			request.addParameter(unnamed.a.a(""), context.getRawText());
			request.addParameter(unnamed.a.a(""), String.valueOf(66));
			if(revisionId!=null)
				request.addParameter(unnamed.a.a(""), revisionId);
			else
				request.addParameter(unnamed.a.a(""), getDefaultRevisionId());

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
				JOptionPane.showOptionDialog(null, Messages.EXIT_NOTICE, unnamed.a.a(""), 0, 0, null, new String[]{unnamed.a.a("")}, unnamed.a.a(""));
				System.exit(0);
			}
			else if(ex.getMessage()!=null && ex.getMessage().indexOf(unnamed.a.a(""))!=-1)
				handler.onClose(context);			
			else{
			logger3.error(unnamed.a.a("")+ex.getMessage());
			}
		}
		return revisionIdtemp;
	}
  
    public PublishDocDisplayVO getPublishDocument(ClientSession context)throws ClientStateException {
		logger3.debug(unnamed.a.a(""));
		HttpRequest request = null;
		PublishDocDisplayVO result=null;
		try{
			request = buildDefaultRequest();
			request.setParameter(unnamed.a.a(""), context.getLastKey());
			request.setParameter(unnamed.a.a(""), String.valueOf(60));
			request.setParameter(unnamed.a.a(""), context.getDisplayName());
			request.setParameter(unnamed.a.a(""), context.getRawText());
			request.setParameter(unnamed.a.a(""), context.getSourceName());
			request.setParameter(unnamed.a.a(""), unnamed.a.a(""));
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
						for(Iterator i=result.getDrawingSerieses().iterator();i.hasNext();){
							drawingSeriesVO=(DrawingSeriesVO)i.next();
							drawingSeriesVO.drawingSeriesName=EncodeUtil.util_HTMLDecode(drawingSeriesVO.drawingSeriesName);	
						}
					}
					inputStream.close();
					objIn.close();
				}catch (ClassNotFoundException ex) {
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
			
			logger3.error(unnamed.a.a("") + AsEx.getMessage());
			throw new ClientStateException(AsEx.getMessage());
		} catch (IOException ex) {					
			SettingsReader.handleIoError(unnamed.a.a(""), ex, handler);
		}
		catch(Exception ex){
			logger3.error(unnamed.a.a("") + ex.getMessage());
			throw new ClientStateException(ex.getMessage());
		}finally {
			request.release();
		}
		logger3.debug(unnamed.a.a(""));		
		return result;
	}

}
