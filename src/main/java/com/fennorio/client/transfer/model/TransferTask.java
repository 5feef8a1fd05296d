/*
 * Holds the state of one transfer run: local and remote roots, a raw map of items, the worker
 * thread, progress against total, an error count, and status, title and message text. Every field
 * is read and written through plain unsynchronized accessors that do no checks, so callers must
 * order any hand-off between the worker thread and readers.
 */
package com.fennorio.client.transfer.model;

import java.util.HashMap;

public class TransferTask {
    private String localRoot;
    private String remoteRoot;
    /**
     * Raw HashMap: key and value types are unchecked, and setItems stores the map by reference
     * rather than copying it.
     */
    private HashMap items;
    private boolean running;
    private Thread worker;
    /**
     * Nothing ties progress to total; neither is clamped, and total may stay 0.
     */
    private int progress;
    private int total;
    private String status;
    private String title;
    private String message;
    private int errorCount;
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLocalRoot(String localRoot) {
        this.localRoot = localRoot;
    }

    public void setRemoteRoot(String remoteRoot) {
        this.remoteRoot = remoteRoot;
    }

    public void setWorker(Thread worker) {
        this.worker = worker;
    }

    public String getRemoteRoot() {
        return remoteRoot;
    }

    public String getMessage() {
        return message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getTotal() {
        return total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setItems(HashMap items) {
        this.items = items;
    }

    public HashMap getItems() {
        return items;
    }

    public Thread getWorker() {
        return worker;
    }

    public boolean isRunning() {
        return running;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getLocalRoot() {
        return localRoot;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
