package org.apache.log4j;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Minimal stand-in for the log4j Logger that writes messages to the console.
 * One instance is kept per name, created by the first call to getLogger with that name.
 */
public class Logger {
	private static Map loggers = new HashMap();

	// log class name
	private String sClassName = null;

	private Logger(String className) {
		sClassName = className;
	}

	public static synchronized Logger getLogger(String className) {
		Logger logger = (Logger) loggers.get(className);
		if (logger == null) {
			logger = new Logger(className);
			loggers.put(className, logger);
		}
		return logger;
	}

	public static Logger getLogger(Class cls) {
		return getLogger(cls.getName());
	}

	/**
	 * @param text
	 * 
	 * @description Logs at the DEBUG level
	 */
	public void debug(Object text) {
		// Levels are 3 for DEBUG, 2 for INFO and 1 otherwise. The threshold is read on every call,
		// so a later configure takes effect at once.
		if (PropertyConfigurator.getLogLevel() >= 3) {
			System.out.println(getDate() + " DEBUG [" + sClassName + "] " + text);
		}

	}

	/**
	 * @param text
	 * 
	 * @description Logs at the INFO level
	 */
	public void info(Object text) {
		if (PropertyConfigurator.getLogLevel() >= 2) {
			System.out.println(getDate() + " INFO  [" + sClassName + "] " + text);
		}

	}

	/**
	 * @param text
	 * 
	 * @description Logs at the ERROR level
	 */
	public void error(Object text) {
		if (PropertyConfigurator.getLogLevel() >= 1) {
			// ERROR and WARN print at every level, since getLogLevel never returns less than 1.
			// Both go to standard error.
			System.err.println(getDate() + " ERROR [" + sClassName + "] " + text);
		}

	}

	/**
	 * @param text
	 * 
	 * @description Logs at the WARN level
	 */
	public void warn(Object text) {
		if (PropertyConfigurator.getLogLevel() >= 1) {
			System.err.println(getDate() + " WARN  [" + sClassName + "] " + text);
		}
	}

	public boolean isDebugEnabled() {
		if (PropertyConfigurator.getLogLevel() >= 3)
			return true;
		else
			return false;
	}

	/**
	 * @description Always returns true
	 */
	public boolean isInfoEnabled() {
		return true;
	}

	/**
	 * @description Returns the current date in String format
	 */
	private String getDate() {
		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss,SSS");
		return dateFormatter.format(Calendar.getInstance().getTime());
	}

	public void debug(Object message, Throwable t) {
		// The Throwable is dropped and only the message is logged.
		debug(message);
	}

	public void error(Object message, Throwable t) {
		error(message);
	}

	public void fatal(Object message) {
	}

	public void fatal(Object message, Throwable t) {
	}

	protected void forcedLog(String fqcn, Priority level, Object message,
			Throwable t) {
	}

	public boolean getAdditivity() {
		return false;
	}

	public synchronized Enumeration getAllAppenders() {
		return null;
	}

	public void info(Object message, Throwable t) {
		info(message);
	}

	public boolean isEnabledFor(Priority level) {
		return false;
	}

	public void log(Priority priority, Object message, Throwable t) {
	}

	public void log(Priority priority, Object message) {
	}

	public void log(String callerFQCN, Priority level, Object message,
			Throwable t) {
	}

	public synchronized void removeAllAppenders() {
	}

	public synchronized void removeAppender(String name) {
	}

	public void setAdditivity(boolean additive) {
	}

	public void warn(Object message, Throwable t) {
		warn(message);
	}

}
