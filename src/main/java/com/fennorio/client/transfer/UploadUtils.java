/*
 * Static upload helpers that do little with their inputs: logUploadMessage, startUpload and
 * getFileChecksum write two debug lines each, getPendingUploads and getFailedUploads return null,
 * and reportUploadStatus and handleUploadResult do nothing.
 */
package com.fennorio.client.transfer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import com.fennorio.client.transfer.model.ClientSession;

import unnamed.StringDecoder;

public class UploadUtils {
    private static Logger log = Logger.getLogger(UploadUtils.class);

    public static void logUploadMessage(String message, HashMap data, boolean isError, String tag) {
        log.debug(StringDecoder.decode("") + message
                + StringDecoder.decode(""));
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Callers get null, not an empty list, so they must check before iterating.
     */
    public static List getPendingUploads() {
        return null;
    }

    public static void reportUploadStatus(List successList, List failList, String batchId, HashMap columnInfo, String userName) {
    }

    public static List getFailedUploads() {
        return null;
    }

    public static void handleUploadResult(UploadHelper helper, String revisionId, String userName, 
            HashMap projectInfo, ClientSession session, 
            String folderId, String requestToken, String layoutName, String parentName) {
    }

    public static void startUpload(String selectedFiles, File uploadFolder, HashMap configMap, boolean silentMode, String layoutName, boolean batchMode) {
        log.debug(StringDecoder.decode(""));
        log.debug(StringDecoder.decode(""));
    }

    public static String getFileChecksum(File fileObj) {
        log.debug(StringDecoder.decode(""));
        log.debug(StringDecoder.decode(""));
        // The result is a fixed decoded string; the file is never read, so every file gets the
        // same value.
        return StringDecoder.decode("");
    }

}
