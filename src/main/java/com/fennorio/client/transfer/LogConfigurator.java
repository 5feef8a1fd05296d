/*
 * Configures log4j, either from a properties file resolved against a base URL or, through a lazily
 * created single instance, from a fixed path after copying one system property into another.
 */
package com.fennorio.client.transfer;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import unnamed.StringDecoder;

public class LogConfigurator {
	private static Logger log = Logger.getLogger(LogConfigurator.class);
	
	static LogConfigurator instance;
	
	public void configureFromUrl(URL codeBase) {
		log.debug(StringDecoder.decode(""));
		try {
			// The decoded path is resolved relative to codeBase; a malformed URL only logs an
			// error and leaves the current log4j setup in place.
			PropertyConfigurator.configure(new URL(codeBase,
					StringDecoder.decode("")));
		} catch (MalformedURLException mue) {
			log.error(StringDecoder.decode("")
					+ mue.getMessage());
		}
		log.debug(StringDecoder.decode(""));
	}
	
	public static LogConfigurator getInstance(int operationId) {
		log.debug(StringDecoder.decode(""));
		// operationId counts only on the first call; later calls return the existing instance
		// whatever they pass.
		if (instance == null) {
			instance = new LogConfigurator(operationId);
		}
		log.debug(StringDecoder.decode(""));
		return instance;
	}
	
	private LogConfigurator(int operationId) {
		log.debug(StringDecoder.decode(""));
		if (operationId == 1) {
			try {
				// If the source property is unset, setProperty throws on the null value, the catch
				// logs it and configure is skipped.
				System.setProperty(StringDecoder.decode(""),
						System.getProperty(StringDecoder.decode("")));
				PropertyConfigurator
						.configure(StringDecoder.decode(""));
			} catch (Exception ex) {
				log.error(StringDecoder.decode("")
						+ ex.getMessage());
			}
		}
		log.debug(StringDecoder.decode(""));
	}
}
