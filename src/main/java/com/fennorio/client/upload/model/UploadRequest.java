/*
 * Mutable container for one upload request: the file list, queue, results, errors, headers,
 * selected and completed flag arrays, a retry flag, and path, folder, owner and summary text.
 * Every field starts null or false and changes only through its setter, which applies no checks or
 * defaults. Setters and getters pass the same object, so writing into a returned array or list
 * changes the request itself.
 */
package com.fennorio.client.upload.model;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadRequest {

    private ArrayList fileList;

    /**
     * This class does not tie the lengths of selectedFlags or completedFlags to fileList; keeping
     * their positions aligned is left to the code that fills them.
     */
    private boolean[] selectedFlags;

    private ArrayList queue;

    private HashMap headers;

    private ArrayList errors;

    private boolean retryable;

    private ArrayList results;

    private boolean[] completedFlags;

    private String summary;

    private String path;

    private String folderName;

    private String ownerName;

    /**
     * Returns the array itself, so setting an element through it changes this request's completion
     * state.
     */
    public boolean[] getCompletedFlags() {
        return completedFlags;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectedFlags(boolean[] selectedFlags) {
        this.selectedFlags = selectedFlags;
    }

    public boolean[] getSelectedFlags() {
        return selectedFlags;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setQueue(ArrayList queue) {
        this.queue = queue;
    }

    public void setCompletedFlags(boolean[] completedFlags) {
        this.completedFlags = completedFlags;
    }

    public void setFileList(ArrayList fileList) {
        this.fileList = fileList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public ArrayList getErrors() {
        return errors;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList getFileList() {
        return fileList;
    }

    public ArrayList getResults() {
        return results;
    }

    public void setResults(ArrayList results) {
        this.results = results;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setHeaders(HashMap headers) {
        this.headers = headers;
    }

    public ArrayList getQueue() {
        return queue;
    }

    public HashMap getHeaders() {
        return headers;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPath() {
        return path;
    }

    public void setErrors(ArrayList errors) {
        this.errors = errors;
    }

    public String getSummary() {
        return summary;
    }
}
