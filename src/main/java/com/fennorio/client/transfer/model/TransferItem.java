/*
 * Describes one file by its name, size, path and containing folder reference, all set and read
 * through plain accessors that do no checks.
 */
package com.fennorio.client.transfer.model;

/**
 * Represents a single file item
 */
public class TransferItem {
    private String fileName;
    /**
     * Size is 0 until setSize is called.
     */
    private long size;
    private String path;
    /**
     * Held by reference, so later changes to the FolderRef show through this item.
     */
    private FolderRef location;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public void setLocation(FolderRef location) {
        this.location = location;
    }

    public FolderRef getLocation() {
        return location;
    }
}
