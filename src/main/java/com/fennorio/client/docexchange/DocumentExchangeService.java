/*
 * Talks to the server over HTTP to fetch, search and submit document distribution data, and reads
 * each reply as a Java-serialized object. Each fetch method builds a request from the inherited
 * default, adds session and action parameters, and sends it through the inherited settings. It
 * then branches on the status: 200 deserializes the payload, 503 deserializes an object and hands
 * it to checkLoginSession, and any other code raises ClientStateException. fetchDocumentMap relies
 * on writeDocumentRequest to fill its request, while writeDocumentFields writes the same document
 * and record layout onto a RequestWriter. IOExceptions go to SettingsReader.handleIoError together
 * with the errorSink set by the two-argument constructor.
 */
package com.fennorio.client.docexchange;

import com.fennorio.common.AsiteException;
import com.fennorio.net.FormField;
import com.fennorio.net.RequestWriter;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.collab.dms.common.constants.UserPreferenceConstants;
import com.fennorio.collab.installedclient.shared.constants.ICSystemActions;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.data.remote.api.model.RecordData;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * buildDefaultRequest, settings and checkLoginSession come from the superclass chain, and every
 * fetch method uses all three. Apart from the logger and errorSink, this class keeps no
 * per-request state of its own.
 */
public class DocumentExchangeService extends LoginHelper {

    /**
     * Built per instance from getClass(), so a subclass logs under its own class name rather than
     * this one.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Passed to SettingsReader.handleIoError in each IOException handler; the no-argument
     * constructor leaves it null.
     */
    UploadHelper errorSink;

    /**
     * Returns the server's HashMap for a 200 reply. The map starts empty, so a 503 whose
     * checkLoginSession call returns, or an IOException that handleIoError absorbs, yields an
     * empty map rather than null.
     */
    public HashMap fetchDocumentMap(ArrayList uploadDocs, ArrayList records, ClientSession clientSession, String mode, String users, boolean userSearch, String dropDownId)
            throws ClientStateException {

        logger.debug(StringDecoder.decode(""));

        HashMap obxMap = new HashMap();

        HttpRequest httpreq = null;

        try {

            // The request must exist before writeDocumentRequest adds parameters and form fields
            // to it, and send may only follow both steps, since the request is complete only then.
            httpreq = buildDefaultRequest();
            writeDocumentRequest(uploadDocs, records, clientSession, mode, httpreq, userSearch, users, dropDownId);


//Sending the request and getting the response code
            int responseCode = 0;
            // The status code alone decides how the body is read; here the 200 body is
            // deserialized directly, without the GZIP wrapper that fetchDocumentList uses.
            responseCode = settings.send(httpreq);

//Getting the responseStream
            if (responseCode == HttpURLConnection.HTTP_OK) {

                // A reply of another type fails the cast, and a class missing locally raises
                // ClassNotFoundException; both land in the generic Exception handler and come back
                // as ClientStateException.
                InputStream responseStream = httpreq.getResponseStream();
//Converting- responseStream - to ObjectInputStream
                ObjectInputStream dis = new ObjectInputStream(responseStream);

//Reading the obxMap from dis object
                obxMap = (HashMap) dis.readObject();

            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                InputStream responseStream = httpreq.getResponseStream();
                ObjectInputStream ois = new ObjectInputStream(responseStream);
//Reading the error object from ois

                Object inputRS = ois.readObject();

                // The 503 body carries an object that checkLoginSession inspects; if that call
                // returns normally, nothing is assigned and the empty map is returned.
                checkLoginSession(inputRS);

            } else {
                //Unexpected response code
                logger.error(StringDecoder.decode(""));
                throw new ClientStateException(StringDecoder.decode(""));
            }
        } catch (AsiteException e) {
            // AsiteException is caught ahead of the broader Exception clause, so its message is
            // logged and carried unchanged into the ClientStateException.
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());
        } catch (IOException e) {
            // IOException is not rethrown here: control runs through finally and returns whatever
            // obxMap holds, unless handleIoError itself throws.
            SettingsReader.handleIoError(StringDecoder.decode(""), e, errorSink);
        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());

        }
        finally {
            // Runs on every exit, including the rethrows above, so the request is released whether
            // or not a payload was read.
            httpreq.release();
        }
        logger.debug(StringDecoder.decode(""));
        // Reached after a 200, after a 503 whose checkLoginSession returns, or after an absorbed
        // IOException.
        return obxMap;
    }

    /**
     * Returns the workspace's document list as an ArrayList. The result starts as null, so the 503
     * path and an absorbed IOException both return null, unlike the empty map of fetchDocumentMap.
     */
    public ArrayList fetchDocumentList(ClientSession clientSession) throws ClientStateException {

        logger.debug(StringDecoder.decode(""));

        ArrayList fileList = null;
        HttpRequest httpreq = null;

        try {


            httpreq = buildDefaultRequest();
            // Session values come first, then the page action constant, then display name and
            // workspace id; every parameter key comes from StringDecoder.
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getServletType());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getLastKey());
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_DOC_DISTRIBUTION_PAGE));
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getRawText());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getDisplayName());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getWorkspaceId());
            int responseCode = 0;
            responseCode = settings.send(httpreq);

//Getting the responseStream
            if (responseCode == HttpURLConnection.HTTP_OK) {

                // Only the 200 body is unwrapped with GZIPInputStream before deserialization; the
                // 503 body below is read without it, so changing compression on either side means
                // changing the matching branch.
                InputStream responseStream = httpreq.getResponseStream();
//Converting- responseStream - to ObjectInputStream
                ObjectInputStream dis = new ObjectInputStream(new GZIPInputStream(responseStream));
                fileList = (ArrayList) dis.readObject();

            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                InputStream responseStream = httpreq.getResponseStream();
                ObjectInputStream ois = new ObjectInputStream(responseStream);
//Reading the error object from ois
                Object inputRS = ois.readObject();
                // Same handling as fetchDocumentMap: if checkLoginSession returns, fileList stays
                // null.
                checkLoginSession(inputRS);
            } else {
                //Unexpected response code
                logger.error(StringDecoder.decode(""));
                throw new ClientStateException(StringDecoder.decode(""));
            }
        } catch (AsiteException ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
            throw new ClientStateException(ex.getMessage());
        } catch (IOException e) {
            SettingsReader.handleIoError(StringDecoder.decode(""), e, errorSink);

        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());

        }
        finally {
            httpreq.release();
        }
        logger.debug(StringDecoder.decode(""));
        return fileList;
    }

    // Writes the upload document fields and the record fields to the request writer
    public void writeDocumentFields(ArrayList uploadDocs, ArrayList records, ClientSession clientSession, String mode, RequestWriter requestWriter) throws ClientStateException {

        // Writes the same upload-document and record layout as writeDocumentRequest, but to a
        // RequestWriter. It sends no session, user or action values and no revision form fields,
        // and its block of fixed pairs has eighteen entries against nineteen there.
        logger.debug(StringDecoder.decode(""));


        // Each upload document contributes seven fields keyed by a decoded prefix joined with its
        // revision_id, so two documents sharing a revision_id produce the same keys.
        for (Iterator iter = uploadDocs.iterator(); iter.hasNext();) {
            UploadDocVO uploadDocVO = (UploadDocVO) iter.next();

            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.rev_num);
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.status_name);
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.doc_ref);
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.file_name);
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.ext);
            // issue_number goes through String.valueOf, while the other six values are written as
            // they are.
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, String.valueOf(uploadDocVO.issue_number));
            requestWriter.writeField(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.file_desc);
        }


        RecordData record = null;
        // i is reused: first as the counter that builds the index list, then reset to 0 as the
        // per-record key suffix.
        int i = 0;

        // Eighteen fixed key-value pairs, with keys and values both from StringDecoder, written
        // before any record data.
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));

        // Starts from a decoded value; the loop below appends the record indexes to it.
        String formrecordID = StringDecoder.decode("");

        //Joining the record indexes with a separator
        for (i = 0; i < records.size(); i++) {
            // The last index gets no separator after it. With three records the value becomes the
            // starting text followed by 0, separator, 1, separator, 2; with no records it stays
            // the starting text.
            if ((i == records.size() - 1)) {
                formrecordID += i;
            } else {
                formrecordID += i + StringDecoder.decode("");
            }
        }
        // These indexes are the same 0-based suffixes put on the per-record keys below, so both
        // loops must walk records in the same order and over the same count.
        requestWriter.writeField(StringDecoder.decode(""), formrecordID);
        requestWriter.writeField(StringDecoder.decode(""), StringDecoder.decode(""));
        // mode is sent as given and also decides below whether each record's location is written.
        requestWriter.writeField(StringDecoder.decode(""), mode);

        //Writing the RecordData Fields

        i = 0;
        //Iterating through the records
        for (Iterator iter = records.iterator(); iter.hasNext();) {
            // An element that is not RecordData throws ClassCastException, which this method does
            // not catch.
            record = (RecordData) iter.next();
            //The location is left out for one of the modes
            if (!mode.equals(StringDecoder.decode(""))) {
                // mode.equals runs once per record, so mode must be non-null whenever records is
                // non-empty.
                requestWriter.writeField(StringDecoder.decode("") + i, record.location);
            }
            // type, key and enabled are skipped when null, so the receiving side sees no key for
            // that field at that index.
            if (record.type != null) {
                requestWriter.writeField(StringDecoder.decode("") + i, record.type);
            }
            if (record.key != null) {
                requestWriter.writeField(StringDecoder.decode("") + i, record.key);
            }
            // owner is always written: a null owner is replaced by a decoded default value, so its
            // key is present for every index.
            if (record.owner != null) {
                requestWriter.writeField(StringDecoder.decode("") + i, record.owner);
            } else {
                requestWriter.writeField(StringDecoder.decode("") + i, StringDecoder.decode(""));
            }
            // size is written for every record, converted with String.valueOf.
            requestWriter.writeField(StringDecoder.decode("") + i, String.valueOf(record.size));
            if (record.enabled != null) {

                requestWriter.writeField(StringDecoder.decode("") + i, String.valueOf(record.enabled));
            }
            // i advances only here, so each record's suffix equals its position in records and
            // matches the index list sent above.
            i++;

        }

        logger.debug(StringDecoder.decode(""));

    }

    //This Method is a blocking Method
    public List fetchDocumentRecords(String biz_objid, String rec_id) throws ClientStateException {

        // Uses the ClientSession singleton rather than a session passed in, unlike
        // fetchDocumentList and searchDocuments.
        logger.debug(StringDecoder.decode(""));

        // Stays null unless a 200 reply is read, so callers get null after a 503 whose
        // checkLoginSession returns, or after an IOException that handleIoError absorbs.
        ArrayList recordList = null;

        HttpRequest httpreq = null;
        // Declared outside the try so the finally block can close them.
        InputStream responseStream = null;
        ObjectInputStream dis = null;

        //Getting the ClientSession uing getInstance()
        ClientSession clientSession = ClientSession.getInstance();

        try {


            httpreq = buildDefaultRequest();
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getServletType());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getLastKey());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getRawText());
            httpreq.addParameter(StringDecoder.decode(""), biz_objid);
            httpreq.addParameter(StringDecoder.decode(""), rec_id);
            // Both ids travel as plain string parameters; the action constant is what tells this
            // call apart from the others built on the same default request.
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_DIST_LIST));
//sending the request to the server
            int responseCode = 0;
            responseCode = settings.send(httpreq);
//Getting the responseStream
            if (responseCode == HttpURLConnection.HTTP_OK) {

                responseStream = httpreq.getResponseStream();
                // dis is reused by the 503 branch, so the finally block closes whichever stream
                // was opened.
                dis = new ObjectInputStream(responseStream);
//Reading the documentList from dis object
                recordList = (ArrayList) dis.readObject();

            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                responseStream = httpreq.getResponseStream();
                dis = new ObjectInputStream(responseStream);
//Reading the error object from ois
                Object inputRS = dis.readObject();
                checkLoginSession(inputRS);

            } else {
                //Unexpected response code

                logger.error(StringDecoder.decode(""));
                throw new ClientStateException(StringDecoder.decode(""));
            }
        } catch (AsiteException ex) {

            logger.error(StringDecoder.decode("") + ex.getMessage());
            throw new ClientStateException(ex.getMessage());
        } catch (IOException e) {

            SettingsReader.handleIoError(StringDecoder.decode(""), e, errorSink);

        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());

        } 
        finally {
            // Closes the raw stream before the object stream; an IOException from the first close
            // skips the second, and any such exception is dropped so release still runs.
            try {
                if (responseStream != null) {
                    responseStream.close();
                }

                if (dis != null) {
                    dis.close();
                }

            } catch (IOException ex) {
            }

            // Runs after the close attempts, whatever their outcome.
            httpreq.release();
        }

        logger.debug(StringDecoder.decode(""));
        return recordList;
    }

    /**
     * Hands the session to the superclass and keeps uploadHelper as the sink for IOException
     * handling.
     */
    public DocumentExchangeService(ClientSession clientSession, UploadHelper uploadHelper) {
        super(clientSession);
        errorSink = uploadHelper;
    }

    /**
     * Leaves errorSink null and relies on the superclass no-argument constructor, so each
     * handleIoError call from this instance receives null.
     */
    public DocumentExchangeService() {
    }

    public EmailPreferenceVO getEmailPreference() throws ClientStateException {

        // Returns the first entry of the server's preference list, or null when the list is
        // missing or empty.
        logger.debug(StringDecoder.decode(""));

        ArrayList preferenceList = null;
        EmailPreferenceVO emailPreferenceVO = null;
        HttpRequest httpreq = null;
        InputStream responseStream = null;
        ObjectInputStream inputObjectStream = null;

        //Getting the ClientSession uing getInstance()
        ClientSession clientSession = ClientSession.getInstance();

        try {


            httpreq = buildDefaultRequest();
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getServletType());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getLastKey());
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_GET_EMAIL_PREF_FOR_USER));
            // The preference-id constant is sent as a second numeric parameter, converted with
            // String.valueOf like the action.
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(UserPreferenceConstants.PID_DOC_forDistribution));
//sending the request to the server
            int responseCode = 0;
            responseCode = settings.send(httpreq);
//Getting the responseStream
            if (responseCode == HttpURLConnection.HTTP_OK) {

                responseStream = httpreq.getResponseStream();
                inputObjectStream = new ObjectInputStream(responseStream);
//Reading the preference list from the stream
                preferenceList = (ArrayList) inputObjectStream.readObject();

            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                responseStream = httpreq.getResponseStream();
                inputObjectStream = new ObjectInputStream(responseStream);
//Reading the error object from ois
                Object inputRS = inputObjectStream.readObject();
                checkLoginSession(inputRS);

            } else {
                //Unexpected response code

                logger.error(StringDecoder.decode(""));
                throw new ClientStateException(StringDecoder.decode(""));
            }
        } catch (AsiteException ex) {

            logger.error(StringDecoder.decode("") + ex.getMessage());
            throw new ClientStateException(ex.getMessage());
        } catch (IOException e) {

            SettingsReader.handleIoError(StringDecoder.decode(""), e, errorSink);

        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());

        } 

        finally {
            // Same close order as fetchDocumentRecords; close failures are ignored, and the
            // request is released afterwards.
            try {
                if (responseStream != null) {
                    responseStream.close();
                }

                if (inputObjectStream != null) {
                    inputObjectStream.close();
                }

            } catch (IOException ex) {
            }

            httpreq.release();
        }

        // Runs after finally, so the streams are already closed. Only the first element is used
        // and any others are ignored. A first element that is not an EmailPreferenceVO throws
        // ClassCastException here, outside the try, so it is not rewrapped.
        if (preferenceList != null && preferenceList.size() > 0) {
            emailPreferenceVO = (EmailPreferenceVO) preferenceList.get(0);
        }

        logger.debug(StringDecoder.decode(""));
        return emailPreferenceVO;
    }

    /**
     * Sends criteria with the workspace id and an action constant, and returns the 200 reply as an
     * ArrayList, or null on every other path that returns.
     */
    public ArrayList searchDocuments(String criteria, ClientSession clientSession) throws ClientStateException {

        logger.debug(StringDecoder.decode(""));

        ArrayList fileList = null;
        HttpRequest httpreq = null;
        InputStream responseStream;
        // The finally block here only releases the request; it does not close dis or the response
        // stream.
        ObjectInputStream dis = null;

        try {

            httpreq = buildDefaultRequest();
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getServletType());
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getLastKey());
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_CHECK_FOLDER_ACCESS));
            httpreq.addParameter(StringDecoder.decode(""), clientSession.getWorkspaceId());
            httpreq.addParameter(StringDecoder.decode(""), criteria);

            // The status code is read straight into a local, with no separate zero initialisation
            // as in the other methods.
            int responseCode = settings.send(httpreq);
            // Prints the criteria to standard output after the send, whatever the status code
            // turns out to be.
            System.out.println(StringDecoder.decode("") + criteria);
//Getting the responseStream
            if (responseCode == HttpURLConnection.HTTP_OK) {

                responseStream = httpreq.getResponseStream();
//Converting- responseStream - to ObjectInputStream
                dis = new ObjectInputStream(responseStream);
                fileList = (ArrayList) dis.readObject();

            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                responseStream = httpreq.getResponseStream();
                // The 503 branch reads through its own local stream rather than dis.
                ObjectInputStream ois = new ObjectInputStream(responseStream);
//Reading the error object from ois
                Object inputRS = ois.readObject();
                checkLoginSession(inputRS);
            } else {
                //Unexpected response code
                logger.error(StringDecoder.decode(""));
                throw new ClientStateException(StringDecoder.decode(""));
            }
        } catch (AsiteException ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
            throw new ClientStateException(ex.getMessage());
        } catch (IOException e) {
            SettingsReader.handleIoError(StringDecoder.decode(""), e, errorSink);

        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
            throw new ClientStateException(e.getMessage());

        } 
        finally {
            httpreq.release();
        }

        logger.debug(StringDecoder.decode(""));
        return fileList;
    }

    // Adds the session, upload document and record parameters to the request
    public void writeDocumentRequest(ArrayList uploadDocs, ArrayList records, ClientSession clientSession, String mode, HttpRequest httpreq, boolean userSearch, String users, String dropDownId) throws ClientStateException {

        // Fills a request that has already been built; fetchDocumentMap calls it between
        // buildDefaultRequest and send. Compared with writeDocumentFields, it also adds user and
        // session values, an action choice and one revision form field per document.
        logger.debug(StringDecoder.decode(""));

        httpreq.addParameter(StringDecoder.decode(""), clientSession.getServletType());
        httpreq.addParameter(StringDecoder.decode(""), String.valueOf(clientSession.getUserId()));
        httpreq.addParameter(StringDecoder.decode(""), clientSession.getUserName());
        httpreq.addParameter(StringDecoder.decode(""), clientSession.getLastKey());
        // When userSearch is false, the commit action is sent with users; when true, the send
        // action is sent with dropDownId, so only one of those two values reaches the server.
        if (!userSearch) {
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_COMMIT_DISTRIBUTION_DATA));
            httpreq.addParameter(StringDecoder.decode(""), users);
        } else {
            httpreq.addParameter(StringDecoder.decode(""), String.valueOf(ICSystemActions.AN_SEND_DISTRIBUTION_DATA));
            httpreq.addParameter(StringDecoder.decode(""), dropDownId);
        }
        httpreq.addParameter(StringDecoder.decode(""), clientSession.getWorkspaceId());
        UploadDocVO uploadDocVO;
        Iterator iter;
//Iterating through the DocumentList
        FormField[] revisionFields = new FormField[uploadDocs.size()];
        int j = 0;

        for (iter = uploadDocs.iterator(); iter.hasNext();) {
            uploadDocVO = (UploadDocVO) iter.next();

            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.rev_num);
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.status_name);
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.doc_ref);
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.file_name);
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.ext);
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, String.valueOf(uploadDocVO.issue_number));
            httpreq.addParameter(StringDecoder.decode("") + uploadDocVO.revision_id, uploadDocVO.file_desc);
            // Every form field carries a revision_id under the same decoded key, so three
            // documents yield three same-named fields with different values.
            revisionFields[j] = new FormField(StringDecoder.decode(""), String.valueOf(uploadDocVO.revision_id));
            j++;

        }

        // Set once after the loop, so the whole array is attached together.
        httpreq.setFormFields(revisionFields);

        RecordData record = null;
        int i = 0;

        // Nineteen fixed pairs, one more than writeDocumentFields writes, followed by the record
        // index list built the same way.
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));

        String formrecordID = StringDecoder.decode("");

//Joining the record indexes with a separator

        for (i = 0; i < records.size(); i++) {
            // Same joining rule as in writeDocumentFields: a separator follows every index but the
            // last.
            if ((i == records.size() - 1)) {
                formrecordID += i;
            } else {
                formrecordID += i + StringDecoder.decode("");
            }
        }
        httpreq.addParameter(StringDecoder.decode(""), formrecordID);
        httpreq.addParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        httpreq.addParameter(StringDecoder.decode(""), mode);

//Writing the RecordData Fields


        i = 0;
//Iterating through the records
        for (Iterator iterator = records.iterator(); iterator.hasNext();) {
            record = (RecordData) iterator.next();
//The location is left out for one of the modes
            if (!mode.equals(StringDecoder.decode(""))) {
                httpreq.addParameter(StringDecoder.decode("") + i, record.location);
            }
            if (record.type != null) {
                httpreq.addParameter(StringDecoder.decode("") + i, record.type);
            }
            if (record.key != null) {
                httpreq.addParameter(StringDecoder.decode("") + i, record.key);
            }
            // A null owner is again replaced by a decoded default, so the owner key exists for
            // every index.
            if (record.owner != null) {
                httpreq.addParameter(StringDecoder.decode("") + i, record.owner);
            } else {
                httpreq.addParameter(StringDecoder.decode("") + i, StringDecoder.decode(""));
            }
            httpreq.addParameter(StringDecoder.decode("") + i, String.valueOf(record.size));
            if (record.enabled != null) {

                httpreq.addParameter(StringDecoder.decode("") + i, String.valueOf(record.enabled));
            }
            // Keeps the parameter suffix equal to the record's position, matching formrecordID.
            i++;

        }

        logger.debug(StringDecoder.decode(""));

    }
}
