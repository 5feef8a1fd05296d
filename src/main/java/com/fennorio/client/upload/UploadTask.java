/*
 * Runnable that uploads a group of files on whichever thread runs it. run splits fileIds on a
 * separator from StringDecoder, which String.split treats as a regular expression. It then hands
 * each numeric ID in turn to one FileUploader built from the shared ClientSession. Every other
 * setting taken by the constructor is passed unchanged to each call.
 */
package com.fennorio.client.upload;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;

import java.util.Vector;

import unnamed.StringDecoder;

public class UploadTask implements Runnable {

    String uploadId;

    String fileIds;

    boolean resume = false;

    int chunkSize = 0;

    boolean overwrite = false;

    UploadRequest uploadInfo = null;

    int folderId = 0;

    Vector files = null;

    UploadModel uploadModel = null;

    boolean force = false;

    boolean track = false;

    public UploadTask(String uploadId, String fileIds, boolean resume, int chunkSize, boolean overwrite, UploadRequest uploadInfo, int folderId, Vector files, UploadModel uploadModel, boolean force, boolean track) {
        super();
        this.uploadId = uploadId;
        this.fileIds = fileIds;
        this.resume = resume;
        this.chunkSize = chunkSize;
        this.overwrite = overwrite;
        this.uploadInfo = uploadInfo;
        this.folderId = folderId;
        this.files = files;
        this.uploadModel = uploadModel;
        this.force = force;
        this.track = track;
    }

    @Override
    public void run() {
        FileUploader fileUploader = new FileUploader(ClientSession.getInstance());
        // fileLength is never updated, so every call receives 0.
        long fileLength = 0;
        String[] fileIdArray = null;
        fileIdArray = fileIds.split(StringDecoder.decode(""));
        for (int index = 0; index < fileIdArray.length; index++) {
            // Integer.parseInt throws NumberFormatException on a non-numeric piece, which ends run
            // after the earlier IDs have already been handed to the uploader.
            fileUploader.uploadFile(uploadId, fileLength, Integer.parseInt(fileIdArray[index]), resume, chunkSize, overwrite, uploadInfo, folderId, files, uploadModel, force, track);
        }
    }

    /**
     * Leaves fileIds null, so run throws NullPointerException unless the package-private field is
     * assigned first.
     */
    public UploadTask() {
        super();
    }
}
