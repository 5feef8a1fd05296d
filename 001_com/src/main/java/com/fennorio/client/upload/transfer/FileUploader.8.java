package com.fennorio.client.upload.transfer;

import com.fennorio.common.AsiteException;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.config.constants.AppConstants;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class FileUploader extends LoginHelper {

    private Logger logger3 = Logger.getLogger(this.getClass());

    UploadHelper handler;

    private String fileName = null;

    int row, retryCount;

    public HashMap sendWithRetry(Vector list, ClientSession session, String fileTypeId, String selfId, long l,
            int retry, String upLoadSourceType) {

        logger3.debug(StringDecoder.decode(""));
        HashMap resultMap = null;
        try {
            if (--retry > 0) {
                l = sendUpload(list, session, fileTypeId, selfId, new UploadModel(), l, upLoadSourceType, retry, false);
                if (l > 0) {
                    if (l < this.getFileSize()) {
                        resultMap = this.uploadFiles(list, session, fileTypeId, selfId, l, retry);
                        return resultMap;
                    } else {
                        System.out.println(StringDecoder.decode("") + l);
                        resultMap = new HashMap();
                        resultMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        return resultMap;
                    }
                } else {
                    System.out.println(StringDecoder.decode("") + l + resultMap);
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
            logger3.error(StringDecoder.decode("") + e.getMessage());
            resultMap = sendWithRetry(list, session, fileTypeId, selfId, l, retry, upLoadSourceType);
        }
        logger3.debug(StringDecoder.decode(""));

        return resultMap;

    }

    // attempts left; each call to sendPart uses one
    int chunkSize;
    private UploadFilePanel view;
    public String uploadKey;

    public long sendPart(Vector list, ClientSession session, String selfId, String folderPath, UploadModel model,
            long l, String upLoadSourceType, int row2, boolean singleFile, String revNo) {

        logger3.debug(StringDecoder.decode(""));

        Long tempValue = new Long(0);
        long returnValue = 0;

        HttpRequest request = null;
        if (chunkSize > 0) {
            try {
                chunkSize--;

                logger3.debug(StringDecoder.decode("") + chunkSize);
                request = buildDefaultRequest();

                request.addParameter(StringDecoder.decode(""), session.getLastKey());
                request.addParameter(StringDecoder.decode(""), selfId);
                request.addParameter(StringDecoder.decode(""), String.valueOf(108));
                request.addParameter(StringDecoder.decode(""), revNo);

                boolean isConnected = checkNetwork();
                int response;

                if (session.isConnected() == false) {
                    logger3.error(StringDecoder.decode("")
                            + session.isConnected());
                    chunkSize = 0;
                    return -1;
                }

                if (isConnected == false) {
                    logger3.error(StringDecoder.decode(""));
                    cleanup();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                            singleFile, revNo);

                }

                response = this.connector.send(request);
                if (session.isConnected() == false) {
                    logger3.error(StringDecoder.decode("")
                            + session.isConnected());
                    chunkSize = 0;
                    return -1;
                }

                logger3.debug(StringDecoder.decode("")
                        + response);

                if (response == HttpURLConnection.HTTP_OK) {
                    InputStream responseStream;
                    responseStream = request.getResponseStream();

                    ObjectInputStream in = openResponse(responseStream, "java.lang.Long", "java.lang.Number");
                    tempValue = (Long) in.readObject();

                } else if (response == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    cleanup();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                            singleFile, revNo);

                }

                else if (response == HttpURLConnection.HTTP_UNAVAILABLE) {
                    InputStream responseStream = request.getResponseStream();
                    ObjectInputStream in = openResponse(responseStream, "java.lang.", "java.util.", "com.fennorio.");
                    Object obj = in.readObject();
                    handleServiceUnavailable(obj);
                } else {
                    cleanup();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                            singleFile, revNo);

                }

            } catch (AsiteException ie) {
                logger3.error(StringDecoder.decode("")
                        + ie.getMessage());
                cleanup();
                if (request != null) {
                    request.close();
                    request = null;
                }
                return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                        singleFile, revNo);

            } catch (IOException e) {
                e.printStackTrace();
                if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
                    String[] options = { StringDecoder.decode("") };
                    JOptionPane.showOptionDialog(null, UploadEvents.EXIT_MESSAGE,
                            StringDecoder.decode(""), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
                            StringDecoder.decode(""));
                    System.exit(0);

                } else if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
                    handler.onClose(session);
                } else {
                    logger3.error(StringDecoder.decode("")
                            + e.getMessage());
                    cleanup();
                    if (request != null) {
                        request.close();
                        request = null;
                    }
                    return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                            singleFile, revNo);

                }

            } catch (RuntimeException e) {
                e.printStackTrace();
                String message = e.getMessage();
                if (message != null && message.indexOf(StringDecoder.decode("")) != -1) {
                    return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                            singleFile, revNo);
                }

            } catch (Exception e) {
                logger3.error(StringDecoder.decode("")
                        + e.getMessage());
                cleanup();
                if (request != null) {
                    request.close();
                    request = null;
                }
                return returnValue = sendPart(list, session, selfId, folderPath, model, l, upLoadSourceType, row2,
                        singleFile, revNo);

            } finally {
                if (request != null) {
                    request.close();
                    request = null;
                }
            }
            returnValue = tempValue;
        } else {
            System.out.println(StringDecoder.decode(""));

        }

        logger3.debug(StringDecoder.decode(""));

        return returnValue;
    }

    // entries ending in '.' match a package prefix, others match a class name exactly
    private static ObjectInputStream openResponse(InputStream stream, final String... allowed) throws IOException {
        return new ObjectInputStream(stream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName().replaceFirst("^\\[+L?", "").replaceFirst(";$", "");
                for (String entry : allowed) {
                    if (entry.endsWith(".") ? name.startsWith(entry) : name.equals(entry)) {
                        return super.resolveClass(desc);
                    }
                }
                throw new InvalidClassException(desc.getName(), "unexpected class in response");
            }
        };
    }

}
