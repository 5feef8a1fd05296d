/*
 * Holds a file's url, MIME type, name and checksum as public fields.
 */
package com.fennorio.data.remote.api.model;

public class FileInfo {
	public String url;
	public String mimeType;
	public String fileName;
	public String checksum;

}
