package com.fennorio.client.transfer.model;

/**
 * A folder reference — just a path wrapper.
 */
public class FolderRef {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
