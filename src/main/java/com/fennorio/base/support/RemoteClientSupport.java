package com.fennorio.base.support;

/**
 * Base of the clients of remote session beans.
 */
public class RemoteClientSupport {
}
