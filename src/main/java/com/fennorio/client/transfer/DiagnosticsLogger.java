/*
 * Debug logging helpers: the two log methods each write two debug lines and ignore their
 * arguments, and getSystemProperties returns the JVM's system properties without using the
 * session.
 */
package com.fennorio.client.transfer;

import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;

import com.fennorio.client.transfer.model.ClientSession;

import unnamed.StringDecoder;

public class DiagnosticsLogger {

	private static Logger log = Logger.getLogger(DiagnosticsLogger.class);


	public void logSession(ClientSession data) {
		log.debug(StringDecoder.decode(""));
		
		log.debug(StringDecoder.decode(""));
	}

	public void logSessionWithData(ClientSession data, String tag, HashMap dataMap) {
		log.debug(StringDecoder.decode(""));
		
		log.debug(StringDecoder.decode(""));
	}
	

	public static Properties getSystemProperties(ClientSession session) {
		log.debug(StringDecoder.decode(""));
		java.util.Properties props;
		// System.getProperties returns the live JVM properties object, so changes a caller makes
		// to it change what System.getProperty sees.
		props = System.getProperties();

		log.debug(StringDecoder.decode(""));
		return props;
	}

}
