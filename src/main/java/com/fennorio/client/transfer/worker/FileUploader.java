/*
 * Runs a file upload on a low-priority worker thread that is started by either of the two main
 * constructors. The constructor that takes no UploadModel sets the resume flag, and run() then
 * calls resumeUpload or uploadFiles; the other clears it, and run() picks uploadNew or
 * uploadBatch. The chunked paths split the source file and send chunk numbers through UploadTask
 * threads in two passes, with a server file-info request between them, before the transfer
 * uploader finishes the job. State is shared through static ProgressTracker fields and the result
 * field, which the finally blocks check to decide on button and dialog cleanup. Three of the
 * upload paths finish by deleting the session's temporary files.
 */
package com.fennorio.client.transfer.worker;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.ProgressPoller;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.UploadThread;
import com.fennorio.client.transfer.UploadUtils;

import com.fennorio.client.upload.UploadTask;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.view.UploadMessageDialog;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.upload.view.UploadSummaryDialog;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.distribute.dialog.ProgressDialog;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.filetransfer.DocumentTransferClient;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.common.ui.message.upload.UploadTexts;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class FileUploader implements Runnable {
    /**
     * Created by both main constructors, parented on the panel in mode 1 and on the owner frame
     * otherwise; an upload path disposes it when it ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent summary dialog built at the end of uploadNew or uploadBatch.
     */
    private JDialog dialog;
    /**
     * File list given to a constructor; run() hands it to whichever upload path it picks.
     */
    private Vector files;
    private String sourcePath;
    /**
     * Session token taken from the session in the constructors and passed as the first argument of
     * every change notification and of the nine-argument UploadThread.
     */
    private String fileUrl;
    private UploadModel settings;
    /**
     * Result map of the last transfer call, read by decoded keys. The finally blocks of uploadNew
     * and uploadBatch treat a null value as a failed transfer and then dispose the progress dialog
     * and restore the buttons.
     */
    private HashMap result;
    /**
     * Thread that executes run(); volatile so that a thread other than the one that stored it sees
     * the reference.
     */
    private volatile Thread worker = null;
    /**
     * Chooses the branch in run(): true from the constructor without an UploadModel, false from
     * the one with it and from the no-argument constructor.
     */
    private boolean resume = false;
    private String serverPath = StringDecoder.decode("");
    /**
     * Passed unchanged to the chunk workers as their fixed-size flag and to the transfer calls as
     * their last argument.
     */
    private boolean chunked;
    private String codeBase;
    private String projectId;
    private Logger log = Logger.getLogger(this.getClass());
    private ClientSession project;
    private UploadFilePanel window;
    /**
     * Panel that wraps the file progress bar; ProgressTracker holds the same bar, so the tracker
     * and the dialog show one state.
     */
    JPanel progressPanel;
    /**
     * Extra map from the session, handed on with fileUrl and rootPath to UploadThread and the
     * change notifications.
     */
    private HashMap fileMap;
    UploadHelper fileOps;
    private String serverRoot;
    /**
     * Receives one string entry of the result map near the end of uploadNew and uploadBatch.
     */
    private String lastResult;
    /**
     * Page URL from the session, passed alongside fileUrl and fileMap to the change notifications.
     */
    private String rootPath;


    /**
     * Non-chunked resume path. It builds a transfer uploader on the applet and runs its
     * uploadFiles with the configured retry count. It then either shows a notice dialog or hides
     * the progress panel and reports the outcome to the page script. On a ClientStateException it
     * publishes a session error or a general upload error on the event bus.
     */
    public void uploadFiles(Vector vtFiles, ClientSession project,
                            String serverRoot, String codeBase,
                            final UploadFilePanel window) {
        log.debug(StringDecoder.decode(""));
        com.fennorio.client.upload.transfer.FileUploader uploader = null;

        try {
            // The retry count comes from runtime settings; a non-numeric value throws
            // NumberFormatException, which is not among the caught exceptions here.
            int fileRetries = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

            uploader = new com.fennorio.client.upload.transfer.FileUploader(window.getApplet(), project, fileOps);
            result = uploader.uploadFiles(files,
                                        project, serverRoot, codeBase, 0, fileRetries);

            boolean succeeded = false;
            if (result != null &&
                ((ArrayList)result.get(StringDecoder.decode(""))).size() >= 0) {
                succeeded = true;
            }
            // The static counters are zeroed and the shared bar hidden before the dialog is
            // disposed, so the next upload starts its progress from zero.
            ProgressTracker.fileDone = 0;
            ProgressTracker.fileTotal = 0;
            ProgressTracker.fileProgressBar.setVisible(false);

            progressDialog.dispose();

            // A result whose status entry matches a fixed value gets a notice dialog 800 wide; any
            // other result hides the progress panel and passes the succeeded flag to notifyScript.
            if(result!=null && StringDecoder.decode("").equals(result.get(StringDecoder.decode("")))){
                new UploadMessageDialog(this.window.getOwnerFrame(), this.window.getApplet())
                        .showMessage(800, UploadMessages.NOTICE_TEXT, new ArrayList());

            }else{
                progressPanel.setVisible(false);
                this.window.notifyScript(succeeded);
            }


        } catch (ClientStateException ce) {
            log.error(StringDecoder.decode("") + ce.getMessage());

            // Two fixed messages mark a session problem and raise SESSION_ERROR; every other
            // message raises UPLOAD_ERROR, and the listeners on the event bus decide what the user
            // sees.
            if (ce != null && (StringDecoder.decode("").equals(ce.getMessage()) || StringDecoder.decode("").equals(ce.getMessage()))) {
                EventBus.publish(UploadEvents.SESSION_ERROR,window);
            } else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }
        }
        log.debug(StringDecoder.decode(""));
    }


    /**
     * Dispatches on the resume flag set by the constructor. In each branch a session setting
     * string, parsed with Boolean.valueOf, picks the path: any text other than "true" in any case,
     * including null, counts as false.
     */
    @Override
    public void run() {
        log.debug(StringDecoder.decode(""));

        if (!resume) {
            boolean pilot = Boolean.valueOf(project.getSettingString());
            if (pilot) {
                uploadNew(project, files, settings, window );
            } else {
                uploadBatch(project, files, settings, window );
            }
        } else {
            boolean autoResume = Boolean.valueOf(project.getSettingString());
            log.debug(StringDecoder.decode("") +autoResume);
            if (autoResume) {
                resumeUpload(files, project, codeBase, projectId, window);
            } else {
                uploadFiles(files, project, codeBase, projectId, window);
            }
        }

        log.debug(StringDecoder.decode(""));
    }


    /**
     * Chunked resume path. It prunes the file list into an UploadRequest, splits the owner file
     * into blocks and starts a ProgressPoller. It then sends every chunk in a first pass, asks the
     * server for file information, and sends the listed chunks in a second pass before
     * uploadWithRetry finishes the transfer. The order is required: requestFileInfo needs the
     * chunk count from the first pass, and the second pass needs its list.
     */
    public void resumeUpload(Vector vtFiles, ClientSession project, String serverRoot, String codeBase, final UploadFilePanel window) {
        log.debug(StringDecoder.decode(""));
        ArrayList fileList = new ArrayList();

        com.fennorio.client.upload.transfer.FileUploader uploader = null;
        int iFileCount = 0;
        try {
            int fileRetries = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

            uploader = new com.fennorio.client.upload.transfer.FileUploader(window.getApplet(), project, fileOps);
            // The session is marked connected before the transfer. The check after the chunk
            // passes returns early if it has been cleared, and the finally block clears it in
            // every case.
            project.setConnected(true);
            uploader.uploadKey = this.window.folderName;
            UploadRequest uploadRequest = uploader.pruneUploadList(files);

            // The block size is parsed as a long and narrowed to int for splitFile; a configured
            // value above Integer.MAX_VALUE would wrap around.
            long lBlockSize = Long.parseLong(SettingsReader.getRuntime(StringDecoder.decode("")));
            uploader.splitFile(uploadRequest.getOwnerName(), (int) lBlockSize);
            // The total is the length of the file named by getOwnerName, read after splitFile has
            // run.
            ProgressTracker.fileTotal = (new File(uploadRequest.getOwnerName())).length();
            // Login flag, session items and queue are cleared before the transfer starts.
            project.setLoggedIn(false);
            project.clearItems();
            project.clearQueue();

            long fileLength = new File(uploadRequest.getOwnerName()).length();
            // The uploader is stored in the static ProgressTracker field before the poller starts.
            ProgressTracker.uploader = uploader;

            ProgressPoller progressPiller = new ProgressPoller(uploadRequest.getFolderName(), fileLength);
            progressPiller.start();
            // The first pass returns the number of chunks computed from the file length; that
            // count and the file name are what requestFileInfo gets, and its list selects the
            // chunks for the second pass.
            iFileCount = uploadFileInChunks(uploadRequest.getOwnerName(), uploadRequest, files, settings, 0, chunked);
            fileList = uploader.requestFileInfo(iFileCount, uploadRequest.getOwnerName(), this.codeBase, project);
            uploadInChunks(uploadRequest.getOwnerName(), uploadRequest, files, settings, 0, chunked, fileList);
            // Returning here still runs the finally block, so the connection flag is reset and the
            // chunk files are removed.
            if (!project.isConnected()) {
                log.error(StringDecoder.decode("") + project.isConnected());
                return;
            }
            result = uploader.uploadWithRetry(vtFiles, iFileCount,
                                            project, serverRoot, codeBase, 0,
                                            fileRetries);
            boolean succeeded = false;
            HashMap paths = (HashMap) result.get(StringDecoder.decode(""));
            // The session status text is set only when the result holds that entry.
            if (result.get(StringDecoder.decode("")) != null) {
                project.setStatusText(result.get(StringDecoder.decode("")).toString());
            }
            ArrayList deniedFiles = new ArrayList(paths.size());
            deniedFiles.addAll(paths.keySet());
            if (result != null && deniedFiles.size() >= 0) {
                succeeded = true;
            }
            // The progress state is reset the same way as in uploadFiles before the dialog is
            // disposed.
            ProgressTracker.fileDone = 0;
            ProgressTracker.fileTotal = 0;
            ProgressTracker.fileProgressBar.setVisible(false);
            progressDialog.dispose();

            if(result!=null && StringDecoder.decode("").equals(result.get(StringDecoder.decode("")))){
                UploadMessageDialog messageDialog = new UploadMessageDialog(this.window.getOwnerFrame(), this.window.getApplet());
                messageDialog.showMessage(800, UploadMessages.NOTICE_TEXT, new ArrayList());

            }else{
                progressPanel.setVisible(false);
                this.window.notifyScript(succeeded);
            }

        } catch (ClientStateException ce) {
            log.error(StringDecoder.decode("") + ce.getMessage());

            if (ce != null && (StringDecoder.decode("").equals(ce.getMessage()) || StringDecoder.decode("").equals(ce.getMessage()))) {
                EventBus.publish(UploadEvents.SESSION_ERROR,window);
            } else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }


        } finally {
            // Runs on success, on an early return and after an error. It deletes the chunk files
            // numbered 1 to iFileCount under the uploader's temp directory plus session id, then
            // the folder itself. If the failure came before the first pass, iFileCount is 0 and
            // only the folder delete is attempted.
            project.setConnected(false);

            String tempPath = UploadHelper.getEnvValue();
            File delFile = null;
            File delFolder = null;
            try {
                if (uploader != null) {
                    tempPath = uploader.getTempDir()+uploader.getSessionId();
                    delFolder = new File(tempPath);
                    for (int i=1 ;i<=iFileCount ;i++) {
                        // Chunk numbers run from 1, matching the 1-based numbers handed out in
                        // uploadFileInChunks; each name is the folder path plus a fixed prefix,
                        // the number and a fixed suffix.
                        delFile = new File(tempPath.concat(StringDecoder.decode("")+i+StringDecoder.decode("")));
                        if (delFile.getAbsoluteFile().exists()) {
                            delFile.delete();
                        }
                    }
                    // File.delete removes a directory only when it is empty, so any chunk file
                    // that could not be deleted keeps the folder in place.
                    delFolder.delete();
                }

            } catch (Exception ex) {
              log.error(StringDecoder.decode("")+tempPath+ StringDecoder.decode("") + ex.getMessage());
            } finally {
                delFolder = null;
            }
        }
        log.debug(StringDecoder.decode(""));
    }


    /**
     * Chunked upload of new documents. It builds an upload plan, then splits and sends chunks in
     * two passes as resumeUpload does, and then calls uploadDocuments. The result map picks the
     * ending: hand the document to a background UploadThread, show a summary at once, stop with
     * the buttons enabled, or copy the uploaded files into the local target folder, notify the
     * host and show a summary sized to the file lists. Errors go to the event bus, and the finally
     * block resets progress, restores buttons when no result arrived, and deletes the chunk files.
     */
    public void uploadNew(ClientSession project, Vector vtFiles,
                          UploadModel settings, UploadFilePanel window) {
        log.debug(StringDecoder.decode(""));
        com.fennorio.client.upload.transfer.FileUploader uploader = null;
        // Set by either catch block. When result stays null, it decides whether only the Add
        // button or every button is re-enabled.
        boolean issue = false;
        ArrayList fileList = new ArrayList();
        // Becomes the summary dialog's refresh flag; it is set only when files were uploaded, the
        // purpose is not passive and a status entry matches.
        boolean refreshList = false;
        int iFileCount = 0;
        try {
            project.setConnected(true);
            // Mode 2 loads resource settings from the applet code base before any runtime setting
            // is read. Mode 1 builds the uploader on the session alone; other modes build it on
            // the applet and fileOps.
            if (window.getMode() == 2) {
                SettingsReader.loadResources(window.getApplet().getCodeBase());
            }
            int fileRetries = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

            if (window.getMode() == 1) {
                uploader = new com.fennorio.client.upload.transfer.FileUploader(project);
            } else {
                uploader = new com.fennorio.client.upload.transfer.FileUploader(window.getApplet(), project, fileOps);
            }
            uploader.setView(window);
            uploader.uploadKey = this.window.folderName;
            // buildUploadPlan names the file to split (getOwnerName) and the folder the poller
            // watches (getFolderName).
            UploadRequest uploadRequest = uploader.buildUploadPlan(vtFiles);
            // A retryable plan stops before any splitting: buttons return and the dialog closes.
            // The finally block still runs, but with iFileCount at 0 it only tries to remove the
            // session folder.
            if (uploadRequest.isRetryable()) {
                this.window.setButtonsEnabled(true);
                progressDialog.dispose();
                return;
            }

            long lBlockSize = Long.parseLong(SettingsReader.getRuntime(StringDecoder.decode("")));
            // The start time is kept only for the debug line that logs how long splitFile took,
            // together with the split file's length.
            long readStart = System.currentTimeMillis();
            uploader.splitFile(uploadRequest.getOwnerName(), (int) lBlockSize);
            File split_file = new File(uploadRequest.getOwnerName());
            log.debug(StringDecoder.decode("") + (System.currentTimeMillis()-readStart) + StringDecoder.decode("")+split_file.length());

            ProgressTracker.fileTotal = split_file.length();
            project.setLoggedIn(false);
            project.clearItems();
            project.clearQueue();

            long fileLength = new File(uploadRequest.getOwnerName()).length();
            ProgressTracker.uploader = uploader;

            // The poller gets the folder name and the split file's length, and starts before the
            // first pass sends any chunk.
            ProgressPoller progressPiller = new ProgressPoller(uploadRequest.getFolderName(), fileLength);
            progressPiller.start();
            iFileCount = uploadFileInChunks(uploadRequest.getOwnerName(), uploadRequest, vtFiles, settings, 0, chunked);
            fileList = uploader.requestFileInfo(iFileCount,uploadRequest.getOwnerName(), codeBase, project);
            uploadInChunks(uploadRequest.getOwnerName(), uploadRequest, vtFiles, settings, 0, chunked, fileList);
            if (!project.isConnected()) {
                log.error(StringDecoder.decode("") + project.isConnected());
                return;
            }
            // The final call gets the plan, the chunk count and both the retry count and the
            // chunked flag; its map drives every branch below.
            result = uploader.uploadDocuments(uploadRequest, iFileCount, vtFiles, project, codeBase, projectId,
                                                  settings, 0, fileRetries, chunked);

            // The session state is cleared again after the transfer, so the copy step below fills
            // the items and the queue only with this upload's files.
            project.setLoggedIn(false);
            project.clearItems();
            project.clearQueue();
            // The config value is parsed with Boolean.valueOf, so a missing value (null) counts as
            // false.
            boolean needDocument = Boolean.valueOf(project.getConfigValue(StringDecoder.decode("")));

            if (result != null) {
                // With an active model and the config flag set, the upload is queued. The document
                // id is stored in project.overrides together with the owner map and the source
                // path, and applyUploadedFiles later looks both up by the same id.
                if (settings.isActive() && needDocument) {
                    String documentId = (String) result.get(StringDecoder.decode(""));
                    this.window.setDocumentRef(documentId);
                    HashMap refs = new HashMap(0);
                    refs.put(StringDecoder.decode(""), settings.getOwnerMap());
                    refs.put(StringDecoder.decode(""), sourcePath);
                    project.overrides.put(documentId, refs);
                    uploader.exportItems(documentId);

                    progressDialog.dispose();
                    // Called from the worker thread, this modal message box blocks it until the
                    // user closes the box, so the UploadThread starts only afterwards.
                    JOptionPane.showMessageDialog(this.window, UploadTexts.QUEUED_MESSAGE, AppConstants.INFO_TITLE, JOptionPane.INFORMATION_MESSAGE);

                    UploadThread pool = new UploadThread(documentId,fileOps,
                                                                 fileUrl, rootPath, fileMap,
                                                                 serverRoot, sourcePath,codeBase,projectId);
                    pool.start();

                    // In mode 1 the settings window is closed; otherwise the panel is told through
                    // notifyWindow(true) that the upload was queued.
                    if (this.window.getMode() == 1) {
                        this.window.getSettings().dispose();
                    } else {
                        this.window.notifyWindow(true);
                    }
                } else {
                    // One status value leads straight to a summary with empty file lists. Its
                    // refresh flag is true unless the purpose combo shows one of the two passive
                    // purposes, and a column count of 1 parents the dialog on the settings window
                    // instead of the owner frame.
                    if (result.get(StringDecoder.decode("")) != null && result.get(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        StringDecoder.decode("");
                        boolean refresh = false;
                        if (!this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE) &&
                            !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE_ALT)) {
                            refresh = true;
                        }
                        if (project.getColumnCount() == 1) {
                            dialog = new UploadSummaryDialog(window.getSettings(), result,
                                                                   this.window,
                                                                   new ArrayList(),
                                                                   new ArrayList(), refresh, fileOps);
                        } else {
                            dialog = new UploadSummaryDialog(window.getOwnerFrame(),
                                                                   result,
                                                                   this.window,
                                                                   new ArrayList(),
                                                                   new ArrayList(), refresh, fileOps);
                        }
                        return;

                    } else {
                        // A string entry that parses as true ends the upload here with buttons
                        // enabled; new Boolean(String) is true only for "true" in any letter case.
                        if (result.get(StringDecoder.decode("")) != null &&
                            (new Boolean((String)result.get(StringDecoder.decode("")))).booleanValue()) {
                            this.window.setButtonsEnabled(true);
                            progressDialog.dispose();
                            return;

                        } else {
                            if (((HashMap) result.get(StringDecoder.decode(""))).size() >= 0) {
                                // The local copy step runs only in mode 1 and only when the map of
                                // uploaded files has at least one entry.
                                if (window.getMode() == 1 && result.get(StringDecoder.decode("")) != null &&
                                    ((HashMap) result.get(StringDecoder.decode(""))).size() > 0) {
                                    HashMap fileList1 = (HashMap) result.get(StringDecoder.decode(""));
                                    HashMap idKeys = settings.getOwnerMap();
                                    Iterator fileSet = fileList1.keySet().iterator();
                    // The target folder is the active value for sourcePath. When that equals a
                    // fixed value, the folder is created first: either directly, with the setting
                    // read again, or by building the full parent path into a buffer.
                    String filePath = SettingsReader.getActiveValue(sourcePath);
                    if(StringDecoder.decode("").equals(filePath)){
                         UploadHelper uploadHelper = new UploadHelper();
                        if (!AppConstants.RESOLVE_VIA_PARENT_PATH) {
                            uploadHelper.createTargetFolder(null, sourcePath, false, null, null, null);
                            filePath = SettingsReader.getActiveValue(sourcePath);
                        }else {
                            StringBuffer errorAllFolderPath = new StringBuffer();
                            StringBuffer allFolderPath = new StringBuffer();
                            uploadHelper.appendParentPath(sourcePath,
                                    ClientSession.getInstance().getStatusMap(),
                                    allFolderPath, ClientSession.getInstance()
                                    .getTypeLabel(), errorAllFolderPath,
                                    false);
                            // appendParentPath fills a path buffer and an error buffer; when the
                            // error buffer differs from the fixed value, the built path is used
                            // and the folder tree loaded, otherwise filePath is set to another
                            // fixed value.
                            if (!errorAllFolderPath.toString().equals(StringDecoder.decode(""))) {
                                filePath = allFolderPath.toString();
                                UploadHelper.loadFolderTree(null, sourcePath, filePath, false);
                            } else {
                                filePath = StringDecoder.decode("");
                            }
                        }
                    }
                    // Without a usable folder path nothing is copied, but the notification below
                    // still runs.
                    if (filePath != null && !filePath.equals(StringDecoder.decode(""))) {
                            // needExport lets the selected-items export run with the first copied
                            // file only; autoCopy starts out true again for each file.
                            boolean needExport = true;
                            boolean autoCopy = true;
                            while(fileSet.hasNext()) {
                                autoCopy = true;
                                String fileId = (String) fileSet.next();
                                // Only files whose id is in the owner map have a local source; all
                                // other uploaded files are skipped.
                                if (idKeys.get(fileId) != null) {
                                    ArrayList attrList = (ArrayList) fileList1.get(fileId);
                                    String docFile = attrList.get(1).toString();
                                    // A path that ends with the separator value is cut at its last
                                    // occurrence, so the join below adds it only once.
                                    if (filePath.endsWith(StringDecoder.decode(""))) {
                                        filePath = filePath.substring(0, filePath.lastIndexOf(StringDecoder.decode("")));
                                    }
                                    // The target is folder + separator + the part of docFile after
                                    // its last separator. If docFile has no separator, lastIndexOf
                                    // gives -1 and -1 + 1 = 0, so the whole name is used; Math.min
                                    // keeps the index at most the string length.
                                    String tempTargetFile =
                                        (filePath + StringDecoder.decode("") +
                                         docFile.substring(Math.min(docFile.lastIndexOf(StringDecoder.decode("")) + 1, docFile.length())));
                                    File fileTree = null;
                                    File targetFile = null;
                                    File sourceFile = null;
                                    try {
                                        // The parent folder is the target path up to and including
                                        // its last separator, and it is created when it is missing
                                        // or is not a directory.
                                        fileTree =
                                            new File(tempTargetFile.substring(0,
                                                                              tempTargetFile.lastIndexOf(StringDecoder.decode("")) +
                                                                              1));
                                        if (!fileTree.exists() || !fileTree.isDirectory()) {
                                            fileTree.mkdirs();
                                        }
                                        targetFile = new File(tempTargetFile);
                                        // canWrite is also false for a file that does not exist
                                        // yet, so new targets get the helper command as well,
                                        // followed by a half-second pause before the copy.
                                        if (!targetFile.canWrite()) {
                                            new UploadHelper().runCommand(StringDecoder.decode(""),
                                                                               tempTargetFile);
                                            Thread.sleep(500);
                                        }
                                        sourceFile = new File(idKeys.get(fileId).toString());
                                        String tempName =
                                            docFile.substring(Math.min(docFile.lastIndexOf(StringDecoder.decode("")) +
                                                              1, docFile.length()));
                                        // When the part of the name after its last marker equals a
                                        // fixed value and the panel has attributes, autoCopy is
                                        // switched off; such a file is neither copied nor added to
                                        // the session items.
                                        if (tempName.substring(Math.min(tempName.lastIndexOf(StringDecoder.decode("")) + 1, tempName.length()))
                                                .equals(StringDecoder.decode("")) &&
                                            window.getAttributes() != null &&
                                            window.getAttributes().size() > 0) {
                                            autoCopy = false;
                                        }
                                        // Copying happens only when the canonical paths of source
                                        // and target differ, ignoring case, so a file that is
                                        // already in place is not copied onto itself.
                                        if (!sourceFile.getCanonicalPath().equalsIgnoreCase(targetFile.getCanonicalPath()) &&
                                            autoCopy) {
                                            List allowedList =
                                                (List) result.get(StringDecoder.decode(""));
                                            boolean doCopy = false;
                                            // The allowed list holds a Boolean flag at index 0 and
                                            // a list of names at index 1. When the flag is true
                                            // and the file's suffix matches a name, ignoring case,
                                            // the file is downloaded again through
                                            // DocumentTransferClient using attribute entries 5, 6
                                            // and 3; otherwise it is copied from the local source.
                                            if (allowedList != null &&
                                                allowedList.size() > 0) {
                                                boolean checkIdFlag =
                                                    (Boolean) allowedList.get(0);
                                                List docList =
                                                    (List) allowedList.get(1);
                                                int i = 0;
                                                while (i <
                                                       docList.size()) {
                                                    if (checkIdFlag &&
                                                        tempName.substring(Math.min(tempName.lastIndexOf(StringDecoder.decode("")) + 1, tempName.length()))
                                                                .equalsIgnoreCase(docList.get(i).toString())) {
                                                        doCopy = true;
                                                        break;
                                                    }
                                                    i = i + 1;
                                                }
                                            }
                                            if (doCopy) {
                                                DocumentTransferClient exchanger =
                                                    new DocumentTransferClient(project, fileOps);
                                                String labelId = attrList.get(5).toString();
                                                String objectName = tempTargetFile;
                                                String targetFlag = attrList.get(6).toString();
                                                String targetId = attrList.get(3).toString();
                                                exchanger.downloadFileWithRetry(labelId, objectName,
                                                    project.getRawText(),
                                                    project, targetFlag,
                                                    targetId, 0, sourcePath);
                                            } else {
                                                UploadHelper.copyFile(idKeys.get(fileId).toString(), tempTargetFile);
                                            }
                                        }
                                        
                                        // the selected items are copied only once, with the first uploaded file
                                        if(needExport && window.getSelectedItems()!=null && window.getSelectedItems().size() >0){
                                        
                                        // The selected items and the queued names are read as
                                        // parallel lists: the entry at index i of one is a source
                                        // path and the entry at index i of the other is the target
                                        // name inside filePath, so the names list must be at least
                                        // as long.
                                        List files1 = window.getSelectedItems();
                                       List names = window.getQueuedList(); 
                                            int i = 0;
                                        while(i < files1.size()) {
                                             sourceFile = new File((String)files1.get(i));
                                             targetFile = new File(filePath, (String)names.get(i));
                                            
                                            if(!targetFile.canWrite()){
                                                new UploadHelper().runCommand(StringDecoder.decode(""), targetFile.getPath());
                                                Thread.sleep(500);                       
                                            }
                                            if (!sourceFile.getCanonicalPath().equalsIgnoreCase(targetFile.getCanonicalPath())) {
                                               UploadHelper.copyFile((String)files1.get(i), targetFile.getPath());   
                                            }
                                            // Each exported target is handed to
                                            // UploadUtils.startUpload with the session's context
                                            // map and sort column.
                                            UploadUtils.startUpload(filePath, targetFile, project.getContextMap(), true, project.getSortColumn(), false);
                                            i++;
                                        }
                                        needExport = false;
                            }
                                        // Only files that passed the autoCopy check are registered
                                        // as session items; the login flag and the cookie value
                                        // are set for every file that reaches this point.
                                        if(autoCopy){
                                        project.addItem(tempTargetFile);
                                        }
                                        project.setLoggedIn(true);
                                        project.setCookieValue(filePath);
                                        // The date at attribute 3 is cut at its last marker,
                                        // parsed, and formatted again with the same pattern.
                                        // Timestamp.valueOf accepts only the yyyy-mm-dd
                                        // hh:mm:ss[.f] form, so that pattern has to produce it.
                                        // The milliseconds plus SettingsReader.timeOffset are
                                        // queued on the session.
                                        String date = (String) attrList.get(3);
                                        SimpleDateFormat dateFormatter =
                                            new SimpleDateFormat(StringDecoder.decode(""));
                                        Date datex =
                                            dateFormatter.parse(date.substring(0,
                                                                               date.lastIndexOf(StringDecoder.decode(""))));
                                        Timestamp lastModTime =
                                            Timestamp.valueOf(dateFormatter.format(datex));
                                        long milliseconds = lastModTime.getTime();
                                        long sortedLongValue = milliseconds +
                                            SettingsReader.timeOffset;
                                        project.enqueueLong(sortedLongValue);
                                    } catch (IOException ie) {
                                        ie.printStackTrace();
                                        log.error(StringDecoder.decode("") +
                                                  ie.getMessage());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        log.error(StringDecoder.decode("") +
                                                  ex.getMessage());
                                    } finally {
                                        fileTree = null;
                                        targetFile = null;
                                        sourceFile = null;
                                    }
                                }
                            }
                        } 
                                    // The host is notified once, after the loop: asynchronously
                                    // through UploadUtils when the session says so, otherwise
                                    // directly through fileOps.
                                    if (UploadHelper.alwaysAllow(false)) {
                                        if (project.isAsyncNotify()) {
                                            UploadUtils.handleUploadResult(fileOps, fileUrl, rootPath, fileMap, project, serverRoot, sourcePath, codeBase, projectId);
                                        } else {
                                            fileOps.notifyChanged(fileUrl, rootPath, fileMap, project, serverRoot, sourcePath, codeBase, projectId);
                                        }
                                    }
                                }
                                // The refresh flag is set only when files were uploaded, the
                                // purpose is not one of the passive ones and a status entry equals
                                // a fixed value.
                                if (((HashMap) result.get(StringDecoder.decode(""))).size() > 0 && !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE) &&
                                    !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE_ALT)
                                        && result.get(StringDecoder.decode("")) != null &&
                                        StringDecoder.decode("").equals(result.get(StringDecoder.decode("")))) {
                                    refreshList = true;
                                }

                                // In mode 1 a non-empty upload is reported to
                                // fileOps.onUploadDone.
                                if (((HashMap) result.get(StringDecoder.decode(""))).size() > 0 && window.getMode() == 1) {
                                    fileOps.onUploadDone(serverRoot, codeBase, sourcePath, projectId);
                                }

                                lastResult = (String) result.get(StringDecoder.decode(""));
                                ArrayList problemFiles = (ArrayList) result.get(StringDecoder.decode(""));
                                HashMap uploadedMap = (HashMap)result.get(StringDecoder.decode(""));
                                ArrayList deniedFiles = new ArrayList(uploadedMap.size());
                                deniedFiles.addAll(uploadedMap.keySet());
                                // The dialog grows 20 pixels for each listed file: with 3 denied
                                // and 2 problem files the size is 380 by 150 + 20 × 5 = 250. It is
                                // disposed right after.
                                progressDialog.setSize(new Dimension(380, 150 + 20 * (deniedFiles.size()+problemFiles.size())));
                                progressDialog.validate();
                                progressPanel.validate();
                                progressPanel.setPreferredSize(progressPanel.getMinimumSize());
                                progressDialog.dispose();

                            // The summary is parented on the settings window in mode 1 and on the
                            // owner frame otherwise, and it receives the denied and problem lists
                            // built above.
                            if (window.getMode() == 1) {
                                dialog =
                                        new UploadSummaryDialog(window.getSettings(), result,
                                                                      this.window,
                                                                      deniedFiles, problemFiles,refreshList, fileOps);
                            } else {
                                dialog =
                                        new UploadSummaryDialog(window.getOwnerFrame(), result,
                                                                      this.window,
                                                                      deniedFiles, problemFiles,refreshList, fileOps);
                            }
                         }
                    }
                }
                }
            } else {
                // A null result closes the settings window when the column count is 1; otherwise
                // it tells the panel through notifyWindow(false).
                if (project.getColumnCount() == 1) {
                    this.window.getSettings().dispose();
                } else {
                    this.window.notifyWindow(false);
                }

            }
            project.setConnected(false);
        } catch (ClientStateException ce) {
            // Both catch blocks send SESSION_ERROR for two fixed messages and UPLOAD_ERROR for any
            // other, and both set issue for the finally block.
            issue = true;
            log.error(StringDecoder.decode("") + ce.getMessage());

            if (StringDecoder.decode("").equals(ce.getMessage()) || StringDecoder.decode("").equals(ce.getMessage())) {
                EventBus.publish(UploadEvents.SESSION_ERROR,window);
            } else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }

        } catch (Exception e) {
            issue = true;
            log.error(StringDecoder.decode("") + e.getMessage());
            if (StringDecoder.decode("").equals(e.getMessage()) || StringDecoder.decode("").equals(e.getMessage())) {
                  EventBus.publish(UploadEvents.SESSION_ERROR,window);
            }  else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }
        } finally {
            // Runs after every ending, including the early returns, and resets the connection flag
            // and the shared progress counters.
            project.setConnected(false);
            ProgressTracker.fileDone = 0;
            ProgressTracker.fileTotal = 0;
            ProgressTracker.fileProgressBar.setVisible(false);
            // Only a null result changes the buttons here. After a caught error, the upload button
            // is disabled and only Add is enabled; otherwise every button is enabled again.
            if (result == null) {
                progressDialog.dispose();
                if (issue) {
                    // Set Add button to true
                    this.window.setUploadButtonEnabled(false);
                    this.window.setAddEnabled(true);
                } else {
                    // Enable the buttons again
                    this.window.setButtonsEnabled(true);
                }
            }
            // The chunk cleanup matches the one in resumeUpload: numbered files 1 to iFileCount,
            // then the session folder.
            String tempPath = UploadHelper.getEnvValue();
            File delFile = null;
            File delFolder = null;
            try {
            if (uploader != null) {
                tempPath = uploader.getTempDir()+uploader.getSessionId();
                delFolder = new File(tempPath);
                for (int i=1 ;i<=iFileCount ;i++) {
                    delFile = new File(tempPath.concat(StringDecoder.decode("")+i+StringDecoder.decode("")));
                    if (delFile.getAbsoluteFile().exists()) {
                        delFile.delete();
                    }
                }
                delFolder.delete();
            }

            } catch (Exception ex) {
              log.error(StringDecoder.decode("")+tempPath+ StringDecoder.decode("") + ex.getMessage());
            }finally {
                delFolder = null;
            }
        }
        log.debug(StringDecoder.decode(""));
    }


    /**
     * Non-chunked counterpart of uploadNew: one uploadFiles call on the transfer uploader does the
     * whole transfer, and the same result branches follow. It differs in three ways. The copy step
     * has no allowed-list download and no selected-items export. The summary's refresh flag comes
     * from a fetchDocumentMap call. The finally block only tries to delete the session folder.
     */
    public void uploadBatch(ClientSession project, Vector vtFiles,
                            UploadModel settings, UploadFilePanel window) {
        log.debug(StringDecoder.decode(""));
        com.fennorio.client.upload.transfer.FileUploader uploader = null;
        try {
            project.setConnected(true);
            if (window.getMode() == 2) {
                SettingsReader.loadResources(window.getApplet().getCodeBase());
            }
            int fileRetries = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

            if (window.getMode() == 1) {
                uploader = new com.fennorio.client.upload.transfer.FileUploader(project);
            } else {
                uploader = new com.fennorio.client.upload.transfer.FileUploader(window.getApplet(), project, fileOps);
            }
            uploader.setView(window);
            uploader.uploadKey = this.window.folderName;
            // The whole file list goes to the transfer uploader in one call, with the retry count
            // and the chunked flag; no ProgressPoller or chunk threads are used on this path.
            result = uploader.uploadFiles(vtFiles, project, codeBase, projectId, settings, 0, fileRetries, chunked);
            project.setLoggedIn(false);
            project.clearItems();
            project.clearQueue();
            boolean needDocument = Boolean.valueOf(project.getConfigValue(StringDecoder.decode("")));

            if (result != null) {
                if (settings.isActive() && needDocument) {
                    String documentId = (String) result.get(StringDecoder.decode(""));
                    this.window.setDocumentRef(documentId);

                    HashMap refs = new HashMap(0);
                    refs.put(StringDecoder.decode(""), settings.getOwnerMap());
                    refs.put(StringDecoder.decode(""), sourcePath);
                    project.overrides.put(documentId, refs);
                    uploader.exportItems(documentId);

                    progressDialog.dispose();
                    JOptionPane.showMessageDialog(this.window, UploadTexts.QUEUED_MESSAGE, AppConstants.INFO_TITLE, JOptionPane.INFORMATION_MESSAGE);

                    // The queued document gets a two-argument UploadThread here, without the URLs,
                    // maps and paths that uploadNew passes.
                    UploadThread pool = new UploadThread(documentId,
                                                                 fileOps);
                    pool.start();

                    if (this.window.getMode() == 1) {
                        this.window.getSettings().dispose();
                    } else {
                        this.window.notifyWindow(true);
                    }

                } else {
                    // As in uploadNew, one status value shows a summary with empty lists at once,
                    // and its refresh flag depends only on the purpose combo.
                    if (result.get(StringDecoder.decode("")) != null &&
                        result.get(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        StringDecoder.decode("");
                        boolean refresh = false;
                        if (!this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE) &&
                            !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE_ALT)) {
                            refresh = true;
                        }
                        if (project.getColumnCount() == 1) {
                            dialog =
                                    new UploadSummaryDialog(window.getSettings(), result,
                                                                  this.window,
                                                                  new ArrayList(),
                                                                  new ArrayList(), refresh, fileOps);
                        } else {
                            dialog =
                                    new UploadSummaryDialog(window.getOwnerFrame(),
                                                                  result,
                                                                  this.window,
                                                                  new ArrayList(),
                                                                  new ArrayList(), refresh, fileOps);
                        }
                        return;

                    } else {
                        // A string entry that parses as true stops here with buttons enabled and
                        // the progress dialog closed.
                        if (result.get(StringDecoder.decode("")) != null &&
                            (new Boolean((String)result.get(StringDecoder.decode("")))).booleanValue()) {
                            this.window.setButtonsEnabled(true);
                            progressDialog.dispose();
                            return;

                        } else {
                            if (((ArrayList) result.get(StringDecoder.decode(""))).size() >= 0) {
                                // The local copy step runs in mode 1 with a non-empty file map,
                                // and it resolves the target folder the same way uploadNew does.
                                if (window.getMode() == 1 && result.get(StringDecoder.decode("")) != null &&
                                    ((HashMap) result.get(StringDecoder.decode(""))).size() > 0) {
                                        HashMap fileList = (HashMap) result.get(StringDecoder.decode(""));
                                        HashMap idKeys = settings.getOwnerMap();
                                        Iterator fileSet = fileList.keySet().iterator();
                                        String filePath = SettingsReader.getActiveValue(sourcePath);
                                        if(StringDecoder.decode("").equals(filePath)){
                                            UploadHelper uploadHelper = new UploadHelper();
                                            if (!AppConstants.RESOLVE_VIA_PARENT_PATH) {
                                                uploadHelper.createTargetFolder(null, sourcePath, false, null, null, null);
                                                filePath = SettingsReader.getActiveValue(sourcePath);
                                            }else {
                                                StringBuffer errorAllFolderPath = new StringBuffer();
                                                StringBuffer allFolderPath = new StringBuffer();
                                                uploadHelper.appendParentPath(sourcePath,
                                                        ClientSession.getInstance().getStatusMap(),
                                                        allFolderPath, ClientSession.getInstance().getTypeLabel(),
                                                        errorAllFolderPath,false);
                                                if (!errorAllFolderPath.toString().equals(StringDecoder.decode(""))) {
                                                    filePath = allFolderPath.toString();
                                                    UploadHelper.loadFolderTree(null, sourcePath, filePath, false);
                                                } else {
                                                    filePath = StringDecoder.decode("");
                                                }
                                            }
                                        }
                                       if (filePath != null && !filePath.equals(StringDecoder.decode(""))) {
                                            while(fileSet.hasNext()) {
                                                String fileId = (String) fileSet.next();
                                                if (idKeys.get(fileId) != null) {
                                                    ArrayList attrList = (ArrayList) fileList.get(fileId);
                                                    String docFile = attrList.get(1).toString();
                                                    if (filePath.endsWith(StringDecoder.decode(""))) {
                                                        filePath = filePath.substring(0, filePath.lastIndexOf(StringDecoder.decode("")));
                                                    }
                                                    String tempTargetFile =
                                                        (filePath + StringDecoder.decode("") +
                                                         docFile.substring(Math.min(docFile.lastIndexOf(StringDecoder.decode("")) +
                                                                           1, docFile.length())));
                                                    File fileTree = null;
                                                    File targetFile = null;
                                                    File sourceFile = null;
                                                    try {
                                                        fileTree =
                                                            new File(tempTargetFile.substring(0,
                                                                                              tempTargetFile.lastIndexOf(StringDecoder.decode("")) +
                                                                                              1));
                                                        if (!fileTree.exists() || !fileTree.isDirectory()) {
                                                            fileTree.mkdirs();
                                                        }
                                                        targetFile = new File(tempTargetFile);
                                                        if (!targetFile.canWrite()) {
                                                            new UploadHelper().runCommand(StringDecoder.decode(""),
                                                                                               tempTargetFile);
                                                            Thread.sleep(500);
                                                        }
                                                        sourceFile = new File(idKeys.get(fileId).toString());

                                                        // Unlike uploadNew, every file with a known source
                                                        // is copied when the paths differ and is registered
                                                        // as a session item; there is no autoCopy exception.
                                                        if (!sourceFile.getCanonicalPath().equalsIgnoreCase(targetFile.getCanonicalPath())) {
                                                            UploadHelper.copyFile(idKeys.get(fileId).toString(),
                                                                  tempTargetFile);
                                                        }
                                                        project.addItem(tempTargetFile);
                                                        project.setLoggedIn(true);
                                                        project.setCookieValue(filePath);
                                                        // The date handling is the same as in uploadNew: cut
                                                        // at the last marker, parse, format,
                                                        // Timestamp.valueOf, then add the time offset.
                                                        String date = (String) attrList.get(3);
                                                        SimpleDateFormat dateFormatter =
                                                            new SimpleDateFormat(StringDecoder.decode(""));
                                                        Date datex =
                                                            dateFormatter.parse(date.substring(0,
                                                                                               date.lastIndexOf(StringDecoder.decode(""))));
                                                        Timestamp lastModTime =
                                                            Timestamp.valueOf(dateFormatter.format(datex));
                                                        long milliseconds = lastModTime.getTime();
                                                        long sortedLongValue = milliseconds +
                                                            SettingsReader.timeOffset;
                                                        project.enqueueLong(sortedLongValue);

                                                    } catch (IOException ie) {
                                                        // Only IOException is caught per file. A date parse
                                                        // failure or an interrupted sleep leaves the loop
                                                        // and reaches the outer catch, which publishes an
                                                        // upload or session error and skips the summary.
                                                        log.error(StringDecoder.decode("") +
                                                                  ie.getMessage());
                                                    } finally {
                                                        fileTree = null;
                                                        targetFile = null;
                                                        sourceFile = null;
                                                    }
                                                }
                                            }
                                        }
                                     // The host notification runs once after the loop, chosen by
                                     // the session's async flag, as in uploadNew.
                                     if (UploadHelper.alwaysAllow(false)) {
                                         if (project.isAsyncNotify()) {
                                             UploadUtils.handleUploadResult(fileOps, fileUrl, rootPath, fileMap, project, serverRoot, sourcePath, codeBase, projectId);
                                         } else {
                                             fileOps.notifyChanged(fileUrl, rootPath, fileMap, project, serverRoot, sourcePath, codeBase, projectId);
                                         }
                                     }
                                }
                                // Becomes the summary's refresh flag; it is set only when files
                                // were uploaded, the purpose is not passive and the document map
                                // returns a matching status.
                                boolean uploadFiles = false;
                                if (((ArrayList) result.get(StringDecoder.decode(""))).size() > 0 &&
                                    !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE) &&
                                    !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.PASSIVE_PURPOSE_ALT)) {

                                    // The two second-method purposes select one method value, and
                                    // every other purpose selects the other.
                                    String uploadMethod = !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.SECOND_METHOD_PURPOSE) &&
                                            !this.window.getPurposeCombo().getSelectedItem().equals(AppConstants.SECOND_METHOD_PURPOSE_ALT)
                                            ? StringDecoder.decode("") : StringDecoder.decode("");
                                    String documentId = String.valueOf(result.get(StringDecoder.decode("")));

                                    ArrayList dtos = null;
                                    // The documents come from the panel's file info when it
                                    // exists; otherwise they are built from the data vector of the
                                    // display table's model.
                                    if (this.window.getFileInfo() == null) {
                                        dtos =
                                                this.window.buildDocs(this.window.getDisplayPanel().getTable().
                                                                                    getTableModel().getDataVector());
                                    } else {
                                        dtos = this.window.getFileInfo().getDocuments();
                                    }
                                    HashMap documentMap = new HashMap();
                                    // The document map is fetched for the selected paths with the
                                    // chosen method and the document id from the result.
                                    documentMap =
                                            new DocumentExchangeService(getProject(), fileOps).fetchDocumentMap(dtos,
                                                                            this.window.getSelectedPaths(),
                                                                            getProject(),
                                                                            uploadMethod,
                                                                            documentId, false,null);

                                    if (documentMap.get(StringDecoder.decode("")) != null &&
                                        StringDecoder.decode("").equals(documentMap.get(StringDecoder.decode("")))) {
                                        uploadFiles = true;
                                    }
                                }

                                if (((ArrayList) result.get(StringDecoder.decode(""))).size() > 0 &&
                                    window.getMode() == 1) {
                                    fileOps.onUploadDone(serverRoot, codeBase, sourcePath,
                                                                 projectId);
                                }

                                lastResult = (String) result.get(StringDecoder.decode(""));
                                ArrayList problemFiles = (ArrayList) result.get(StringDecoder.decode(""));
                                ArrayList uploadedFiles = (ArrayList) result.get(StringDecoder.decode(""));
                                // Height example: 4 uploaded and 1 problem file give 150 + 20 × 5
                                // = 250 pixels at a width of 380.
                                progressDialog.setSize(new Dimension(380, 150 + 20 * (uploadedFiles.size()+problemFiles.size())));
                                progressDialog.validate();
                                progressPanel.validate();
                                progressPanel.setPreferredSize(progressPanel.getMinimumSize());
                                progressDialog.dispose();

                                if (window.getMode() == 1) {
                                    dialog =
                                            new UploadSummaryDialog(window.getSettings(), result,
                                                                          this.window,
                                                                          uploadedFiles, problemFiles,uploadFiles, fileOps);
                                } else {
                                    dialog =
                                            new UploadSummaryDialog(window.getOwnerFrame(), result,
                                                                          this.window,
                                                                          uploadedFiles, problemFiles,uploadFiles, fileOps);
                                }
                            }
                        }
                    }
                }
            } else {
                // The null-result handling is the same as in uploadNew.
                if (project.getColumnCount() == 1) {
                    this.window.getSettings().dispose();
                } else {
                    this.window.notifyWindow(false);
                }
            }
            project.setConnected(false);
        } catch (ClientStateException ce) {
            log.error(StringDecoder.decode("") + ce.getMessage());

            if (StringDecoder.decode("").equals(ce.getMessage()) || StringDecoder.decode("").equals(ce.getMessage())) {
                EventBus.publish(UploadEvents.SESSION_ERROR,window);
            } else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }
        } catch (Exception e) {
            log.error(StringDecoder.decode("") + e.getMessage());
            if (StringDecoder.decode("").equals(e.getMessage()) || StringDecoder.decode("").equals(e.getMessage())) {
              EventBus.publish(UploadEvents.SESSION_ERROR,window);
            }else {
                EventBus.publish(UploadEvents.UPLOAD_ERROR,window);
            }

        } finally {
                // There is no error flag here: a null result always re-enables every button, even
                // after an exception.
                project.setConnected(false);
                ProgressTracker.fileDone = 0;
                ProgressTracker.fileTotal = 0;
                ProgressTracker.fileProgressBar.setVisible(false);
                if (result == null) {
                    progressDialog.dispose();
                    this.window.setButtonsEnabled(true);
                }
                // Only the session folder is deleted, and File.delete leaves a directory in place
                // when it is not empty.
                String tempPath = UploadHelper.getEnvValue();
                File delFile = null;
                try {
                if (uploader != null) {
                    tempPath = uploader.getTempDir()+uploader.getSessionId();
                    delFile = new File(tempPath);
                    delFile.delete();
                }
                } catch (Exception ex) {
                  log.error(StringDecoder.decode("")+tempPath+ StringDecoder.decode("") + ex.getMessage());
                }finally {
                    delFile = null;
                }
        }
        log.debug(StringDecoder.decode(""));
    }

    public void setWorker(Thread worker) {
        this.worker = worker;
    }


    /**
     * Resume constructor. It sets resume, copies the connection values from the session, builds
     * the progress bar and dialog, and starts the worker thread at minimum priority as its last
     * step. The transfer uploader built here is used only to attach the view and to publish its
     * progress object through ProgressTracker.session.
     */
    public FileUploader(ClientSession project, Vector files,
                        UploadFilePanel window, UploadHelper fileOps) {
        log.debug(StringDecoder.decode(""));
        this.fileOps = fileOps;
        // Set before the worker starts, so run() takes the resume branch.
        resume = true;
        this.project = project;
        this.files = files;
        this.window = window;
        com.fennorio.client.upload.transfer.FileUploader uploader =
                new com.fennorio.client.upload.transfer.FileUploader(window.getApplet(), project, fileOps);
        uploader.setView(window);
        this.serverRoot = project.getFilterText();
        this.codeBase = project.getRawText();
        this.sourcePath = project.getNodeId();
        this.projectId = project.getDisplayName();

        // The bar starts hidden; ProgressTracker gets the same instance, so code that updates the
        // tracker drives what this dialog shows.
        JProgressBar fileProgressBar = new JProgressBar();
        fileProgressBar.setPreferredSize(new Dimension(360, 20));
        progressPanel = new JPanel();
        progressPanel.setLayout(new FlowLayout());
        progressPanel.add(fileProgressBar);

        ProgressTracker.fileProgressBar = fileProgressBar;
        ProgressTracker.fileProgressBar.setVisible(false);
        ProgressTracker.session = uploader.getProgress();

        if (window.getMode() == 1) {
            progressDialog = new ProgressDialog(window, progressPanel);
        } else {
            progressDialog =
                    new ProgressDialog(window.getOwnerFrame(), progressPanel);
        }
        this.fileUrl = project.getSessionToken();
        this.rootPath = project.getPageUrl();
        this.fileMap = project.getExtraMap();
        // Every field is assigned before start(), and Thread.start makes those writes visible to
        // run() on the new thread.
        setWorker(new Thread(this));
        getWorker().setPriority(Thread.MIN_PRIORITY);
        getWorker().start();
        log.debug(StringDecoder.decode(""));
    }


    /**
     * Constructor for new uploads. In mode 1 it builds the current folder path from the session's
     * status map and stores it as the return URL, and it takes sourcePath and projectId from
     * folder settings; other modes take both from the session. It then builds the progress UI,
     * clears resume and starts the worker.
     */
    public FileUploader(ClientSession project, Vector files,
                        UploadModel settings, UploadFilePanel window,
                        boolean chunked, UploadHelper fileOps) {
        log.debug(StringDecoder.decode(""));
        this.project = project;
        this.fileOps = fileOps;
        if (window.getMode() == 1) {
            StringBuffer presentPath = new StringBuffer();
            new UploadHelper().appendFolderPath(project.getNodeId(),
                                                        project.getStatusMap(),
                                                        presentPath,
                                                        project.getTypeLabel());
            // The return URL is set before the worker starts, so it is in place for the whole
            // upload.
            project.setReturnUrl(presentPath.toString());
        }
        
        this.serverRoot=project.getFilterText();
        this.codeBase = project.getRawText();
        this.settings = settings;
        this.chunked = chunked;
        this.files = files;
        this.window = window;
        // serverPath holds the page URL from the session, the same value that rootPath receives
        // below.
        this.serverPath = project.getPageUrl();
        if (window.getMode() == 1) {
            this.sourcePath = UploadHelper.getFolderSetting(project, StringDecoder.decode(""));
            this.projectId = UploadHelper.getFolderSetting(project, StringDecoder.decode(""));
        } else {
            this.sourcePath = project.getNodeId();
            this.projectId = project.getDisplayName();
        }

        JProgressBar fileProgressBar = new JProgressBar();
        fileProgressBar.setPreferredSize(new Dimension(360, 20));
        progressPanel = new JPanel();
        progressPanel.setLayout(new FlowLayout());
        progressPanel.add(fileProgressBar);

        ProgressTracker.fileProgressBar = fileProgressBar;
        ProgressTracker.fileProgressBar.setVisible(false);

        if (window.getMode() == 1) {
            progressDialog = new ProgressDialog(window, progressPanel);
        } else {
            progressDialog =
                    new ProgressDialog(window.getOwnerFrame(), progressPanel);
        }
        // resume is false before the thread starts, so run() picks between uploadNew and
        // uploadBatch.
        resume = false;
        this.fileUrl = project.getSessionToken();
        this.rootPath = project.getPageUrl();
        this.fileMap = project.getExtraMap();
        setWorker(new Thread(this));
        getWorker().setPriority(Thread.MIN_PRIORITY);
        getWorker().start();
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Sets only resume; every other field except the logger stays null, so only mergeChunks and
     * applyUploadedFiles, which use parameters and the session singleton, work on such an
     * instance.
     */
    public FileUploader() {
        resume = false;
    }

    public Thread getWorker() {
        return worker;
    }

    /**
     * First chunk pass. It computes the number of chunks, shares the chunk numbers 1 to chunkInfo
     * among at most the configured number of UploadTask threads in one thread group, and joins
     * them. It then waits until the group has no active thread and returns chunkInfo. Every task
     * gets the same source file, request, file list and model, but only its own list of chunk
     * numbers.
     */
    private int uploadFileInChunks(String sourceFile, UploadRequest uploadList,Vector files, UploadModel uModel, long sourcePart, boolean fixedSize) {
        long readStart = System.currentTimeMillis();
        ThreadGroup threadGroup = new ThreadGroup(StringDecoder.decode(""));
        long chunkSize = Long.parseLong(SettingsReader.getRuntime(StringDecoder.decode("")));
        int chunkLines = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

        File inputFile = new File(sourceFile);
        int threads = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));

        // chunkInfo = ceil(length / chunkSize): a 2,500,000-byte file with a chunk size of
        // 1,000,000 gives 3 chunks, and an empty file gives 0, so no thread is started.
        int chunkInfo = (int) Math.ceil((double)inputFile.length()/chunkSize);
        if (inputFile.length()>0 && chunkInfo==0) {
            chunkInfo = 1;
        }
        String[] destArr = null;
        // With no more chunks than threads, each thread gets exactly one number: 3 chunks and 5
        // threads give three threads with chunks 1, 2 and 3.
        if (chunkInfo<=threads){
            threads = chunkInfo;
            destArr  = new String[chunkInfo];
            for (int i=1; i<=chunkInfo; i=i+1) {
                destArr[i-1] = i + StringDecoder.decode("");
            }
        }else {
            destArr = new String[threads];
            for (int i=0; i<threads; i++) {
                destArr[i] = StringDecoder.decode("");
            }
            // distribute the chunk numbers over the threads in rounds
            int numTimes = 1;
            // Chunks are handed out in rounds. With 7 chunks and 3 threads, thread 1 gets 1, 4 and
            // 7, thread 2 gets 2 and 5, and thread 3 gets 3 and 6; in the last round remaining is
            // 7 − 7 + 1 = 1, so only thread 1 takes a number. Each entry is the chunk numbers
            // joined by a fixed separator.
            while (numTimes<=chunkInfo) {
                int remaining = chunkInfo-numTimes+1;
                if (remaining<threads) {
                    threads = remaining;
                }
                for (int thread=1; thread<=threads; thread++) {
                    destArr[thread-1] = destArr[thread-1] + numTimes + StringDecoder.decode("");
                    numTimes++;
                }
            }
        }
        
        Thread t = null;
        ArrayList tarr = new ArrayList();
        try {

            // Each list runs on its own thread in the group, named with a fixed prefix plus its
            // index.
            for(int i2=0;i2<destArr.length;i2++){
            t = new Thread(threadGroup,new UploadTask(sourceFile, destArr[i2], false,chunkLines,false, uploadList, chunkInfo, files, 
                    uModel, fixedSize, false), StringDecoder.decode("") + i2);
            t.start();
            tarr.add(t);
            }
            for(int i2=0;i2<tarr.size();i2++){
                t = (Thread)tarr.get(i2);
                if(t!=null && t.isAlive()){ t.join();   }
            }
        }catch(Exception ex){
            log.debug(StringDecoder.decode(""));
            ex.printStackTrace();
        }

        // These lines print the group's name, active count, maximum priority, subgroup count and
        // parent to standard output.
        System.out.println(StringDecoder.decode("")+threadGroup.getName() );
        System.out.println(StringDecoder.decode("")+threadGroup.activeCount()+StringDecoder.decode(""));
        System.out.println(StringDecoder.decode("")+threadGroup.getName()+StringDecoder.decode("")+threadGroup.getMaxPriority());
        System.out.println(StringDecoder.decode("")+threadGroup.activeGroupCount()+StringDecoder.decode(""));
        System.out.println(threadGroup.getName()+StringDecoder.decode("")
                      + threadGroup.getParent());
        // wait until no thread of the group is active any more
while (true) {
    ThreadGroup activegroup = threadGroup;
    // activeCount is an estimate; the loop checks it once a second until it reports zero, and the
    // enclosing while(true) returns on its first pass.
    while (activegroup.activeCount() > 0) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
    log.debug(StringDecoder.decode("") + (System.currentTimeMillis() - readStart));
    return chunkInfo;

}

    }
    /**
     * Second chunk pass. Each entry of files1 (the list from requestFileInfo) names one chunk; the
     * number is parsed and spread over the threads as in the first pass. It returns the number of
     * entries. Every UploadTask gets noOfFiles as its total, where the first pass gave chunkInfo.
     */
    private int uploadInChunks(String sourceFile, UploadRequest uploadList,Vector files, UploadModel uModel, long sourcePart, boolean fixedSize,ArrayList files1) {
           long readStart = System.currentTimeMillis();
           ThreadGroup threadGroup = new ThreadGroup(StringDecoder.decode(""));
           int threads = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));
           int chunkLines = Integer.parseInt(SettingsReader.getRuntime(StringDecoder.decode("")));
           // A null files1 throws here, outside the try block; an empty list gives no threads and
           // a return value of 0.
           int noOfFiles = files1.size();

           Thread t = null;
           ArrayList tarr = new ArrayList();
           try {
               String[] destArr = null;
               int chunkNo = 0;
               String entry = StringDecoder.decode("");
               if(noOfFiles <=threads){
                   threads = noOfFiles;
                   destArr  = new String[noOfFiles];
                   for (int i=1; i<=noOfFiles; i++) {
                       entry = files1.get(i-1).toString();
                       // The number is the text from two characters after the first marker up to
                       // the last occurrence of another marker. A non-numeric entry throws inside
                       // the try, so no thread starts, yet noOfFiles is still returned.
                       chunkNo = Integer.parseInt(entry.substring(entry.indexOf(StringDecoder.decode(""))+2,entry.lastIndexOf(StringDecoder.decode(""))));
                       destArr[i-1] = chunkNo + StringDecoder.decode("");
                   }
               }else {
                   destArr = new String[threads];
                   for (int i=0; i<threads; i++) {
                       destArr[i] = StringDecoder.decode("");
                   }
                   int index = 0;
                   // The rounds go by list index: 5 entries and 2 threads give thread 1 entries 0,
                   // 2 and 4 and thread 2 entries 1 and 3; in the last round remaining is 1, so
                   // threads drops to 1.
                   while (index<noOfFiles) {
                       int remaining = noOfFiles-index;
                       if (remaining<threads) {
                           threads = remaining;
                       }
                       for (int thread=1; thread<=threads; thread++) {
                           entry = files1.get(index).toString();
                           chunkNo = Integer.parseInt(entry.substring(entry.indexOf(StringDecoder.decode(""))+2,entry.lastIndexOf(StringDecoder.decode(""))));
                           destArr[thread-1] = destArr[thread-1] + chunkNo + StringDecoder.decode("");
                           index=index+1;
                       }
                   }
               }

               for(int i2=0;i2<destArr.length;i2++){
               // The threads are named and grouped as in the first pass.
               t = new Thread(threadGroup,new UploadTask(sourceFile, destArr[i2], false,chunkLines,false, uploadList, noOfFiles, files, 
                       uModel, fixedSize, false), StringDecoder.decode("") + i2);
               t.start();
               tarr.add(t);
               }
               for(int i2=0;i2<tarr.size();i2++){
                   t = (Thread)tarr.get(i2);
                   if(t!=null && t.isAlive()){ t.join();   }
               }
           }catch(Exception ex){
               log.debug(StringDecoder.decode(""));
               ex.printStackTrace();
           }

           System.out.println(StringDecoder.decode("")+threadGroup.getName() );
           System.out.println(StringDecoder.decode("")+threadGroup.activeCount()+StringDecoder.decode(""));
           System.out.println(StringDecoder.decode("")+threadGroup.getName()+StringDecoder.decode("")+threadGroup.getMaxPriority());
           System.out.println(StringDecoder.decode("")+threadGroup.activeGroupCount()+StringDecoder.decode(""));
           System.out.println(threadGroup.getName()+StringDecoder.decode("")
                         + threadGroup.getParent());
           // wait until no thread of the group is active any more
   while (true) {
       // Returns on its first pass, once the group reports no active thread; the elapsed time
       // since the start is logged.
       ThreadGroup activegroup = threadGroup;
       while (activegroup.activeCount() > 0) {
           try {
               Thread.sleep(1000);
           } catch (InterruptedException ex) {
               ex.printStackTrace();
           }
       }
       log.debug(StringDecoder.decode("") + (System.currentTimeMillis() - readStart));
       return noOfFiles;

   }

       }


    
    /**
     * Appends the numbered chunk files, starting at 1, to one output file named from mergedFile
     * plus a suffix. It reads 512,000 bytes at a time and stops at the first missing number, so
     * with chunks 1, 2 and 4 only 1 and 2 are merged. The output is opened in append mode, so a
     * second run on the same name doubles the content.
     */
    public void mergeChunks(String mergedFile) {
        long len1=0;
        long len2=0;
        int count = 1;
        int index = 0;
        int len=0;
        int bufLen = 512000;
        byte buf[];
        buf = new byte [512000];

        try{
            String output = mergedFile+StringDecoder.decode("");
            File outputFile = new File(output);
            BufferedOutputStream opStream = null;

        while(true) {
            // A new append stream is opened for each chunk number, and it is flushed and closed
            // once that chunk has been copied.
            opStream = new BufferedOutputStream(new FileOutputStream(outputFile,true));
            File inputFile = new File(mergedFile+StringDecoder.decode("")+count+StringDecoder.decode(""));
            if(!inputFile.getAbsoluteFile().exists()){
                return;
            }
            BufferedInputStream ipStream = new BufferedInputStream(new FileInputStream(inputFile));
            // read returns -1 at the end of the chunk; every byte count it returns is written
            // as-is, so a short last read is copied exactly.
            while((len = ipStream.read(buf, 0, bufLen)) != -1) {
                opStream.write(buf, 0, len);
            }
                opStream.flush();
                opStream.close();
                ipStream.close();
                count++;
            }
        }catch(Exception ex){
            // Any I/O error ends the merge and leaves the output holding only the chunks written
            // so far.
            ex.printStackTrace();
        }
    }

    public ClientSession getProject() {
        return project;
    }

    /**
     * Copies the files of a queued upload into the local folder once the server reports the
     * status. It reads the owner map and source path that uploadNew or uploadBatch stored in
     * project.overrides under documentId. For each uploaded file with a known source, it creates
     * the folder, copies the file when the paths differ, sets the modification time, marks the
     * file read-only, registers it with the session, queues its date value and notifies the host.
     */
    public void applyUploadedFiles(UploadStatusVO status, String documentId, UploadHelper fileOps, String fileUrl, String fullPath, HashMap fileMap, String serverUrl, String folderPath, String codeBase, String projectId) {
        // The session singleton is used instead of the project field, so the method also works on
        // an instance built with the no-argument constructor.
        ClientSession project = ClientSession.getInstance();

        HashMap fileList = status.getUploadFileMap();
       
        // documentId must have been stored in overrides first; otherwise refs is null and the next
        // line throws NullPointerException outside any catch.
        HashMap refs = (HashMap) project.overrides.get(documentId);
        HashMap idKeys = (HashMap) refs.get(StringDecoder.decode(""));
        String sourcePath = (String) refs.get(StringDecoder.decode(""));
        
        Iterator fileSet = fileList.keySet().iterator();

        // Unlike the copy step in uploadNew, no folder is created here; if the active value is
        // null or equals the fixed value, nothing happens.
        String filePath = SettingsReader.getActiveValue(sourcePath);
        if(filePath != null && !filePath.equals(StringDecoder.decode(""))){
                String fileId;
                while (fileSet.hasNext()) {
                    fileId = (String) fileSet.next();
                    if (idKeys.get(fileId) != null) {
                        ArrayList attrList = (ArrayList) fileList.get(fileId);
                        String docFile = attrList.get(1).toString();
                        if (filePath.endsWith(StringDecoder.decode(""))) {
                            filePath =
                                    filePath.substring(0, filePath.lastIndexOf(StringDecoder.decode("")));
                        }
                        // The target path is built exactly as in uploadNew, from the folder and
                        // the part of the name after docFile's last separator.
                        String tempTargetFile =
                                (filePath + StringDecoder.decode("") +
                                 docFile.substring(Math.min(docFile.lastIndexOf(StringDecoder.decode("")) +
                                                   1, docFile.length())));
                        File fileTree = null;
                        File targetFile = null;
                        File sourceFile = null;

                        try {
                            fileTree =
                                    new File(tempTargetFile.substring(0,
                                                                      tempTargetFile.lastIndexOf(StringDecoder.decode("")) +
                                                                      1));
                            if (!fileTree.exists() || !fileTree.isDirectory()) {
                                fileTree.mkdirs();
                            }
                            targetFile = new File(tempTargetFile);
                        
                            // canWrite is false both for a missing target and for a read-only one
                            // left by an earlier run, and either case runs the helper command
                            // before the copy.
                            if (!targetFile.canWrite()) {
                                new UploadHelper().runCommand(StringDecoder.decode(""),
                                                                   tempTargetFile);
                                // An interrupted pause is ignored and the copy goes ahead.
                                try {
                                    Thread.sleep(500);
                                }catch (InterruptedException e) {
                                
                                }
                            }
                            sourceFile = new File(idKeys.get(fileId).toString());
                            if (!sourceFile.getCanonicalPath().equalsIgnoreCase(targetFile.getCanonicalPath())) {
                                UploadHelper.copyFile(idKeys.get(fileId).toString(),
                                              tempTargetFile);
                            }
                            // Attribute 2 must be a Timestamp; any other type throws
                            // ClassCastException, which the general catch logs, and that file is
                            // then neither made read-only nor registered.
                            targetFile.setLastModified(((Timestamp) attrList.get(2)).getTime());
                            // The file is made read-only only after the copy and the time change,
                            // which both need write access.
                            targetFile.setReadOnly();
                            project.addItem(tempTargetFile);
                            project.setLoggedIn(true);
                            project.setCookieValue(filePath);

                            // The same date handling as in uploadNew turns attribute 3 into the
                            // value queued on the session.
                            String date = (String) attrList.get(3);
                            SimpleDateFormat dateFormatter =
                                    new SimpleDateFormat(StringDecoder.decode(""));
                            Date datex =
                                    dateFormatter.parse(date.substring(0, date.lastIndexOf(StringDecoder.decode(""))));
                            Timestamp lastModTime =
                                    Timestamp.valueOf(dateFormatter.format(datex));
                            long milliseconds = lastModTime.getTime();

                            long sortedLongValue  =  milliseconds + SettingsReader.timeOffset;

                            project.enqueueLong(sortedLongValue);
                            // The host is notified once per copied file here, where uploadNew and
                            // uploadBatch notify once after the loop.
                            if (UploadHelper.alwaysAllow(false)) {
                                if (project.isAsyncNotify()) {
                                    UploadUtils.handleUploadResult(fileOps, fileUrl, fullPath, fileMap, project, serverUrl, folderPath, codeBase, projectId);                              
                                 }  else {
                                    fileOps.notifyChanged(fileUrl, fullPath, fileMap, project, serverUrl, folderPath, codeBase, projectId);
                                }
                             }

                        } catch (IOException ie) {
                            // Each failure is logged and ends only that file's processing; the
                            // loop goes on to the next id.
                            log.error(StringDecoder.decode("") + ie.getMessage());
                        } catch (NumberFormatException ne) {
                            log.error(StringDecoder.decode("") + ne.getMessage());
                            ne.printStackTrace();
                        } catch (Exception ex) {
                            log.error(StringDecoder.decode("") + ex.getMessage());
                            ex.printStackTrace();
                        } finally {
                            fileTree = null;
                            targetFile = null;
                            sourceFile = null;
                        }
                    }
                }
            } 
        
    }

    
}
