package com.fennorio.client.transfer;

/**
 * Superclass of UploadHelper.
 */
public class BaseHelper {
}
