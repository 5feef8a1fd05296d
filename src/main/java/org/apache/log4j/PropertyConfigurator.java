package org.apache.log4j;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Configurator that reads properties from a URL, from a file name given as a
 * String, or directly from a Properties object.
 * <p>
 * 
 * @description Simple configurator to allow log4j to use simple log
 *              configuration file (which is a subset of normal
 *              log4j, i.e. it cannot handle Appender entries)
 */

public class PropertyConfigurator {
	static Properties configuratorProp;
	static String thresholdLevel;
	private static String THRESHOLD_INFO = "INFO";
	private static String THRESHOLD_DEBUG = "DEBUG";

	public static void configure(URL configURL) {
		Properties props = new Properties();
		// On a load failure the previous configuration is left unchanged.
		try (InputStream ustream = configURL.openStream()) {
			props.load(ustream);
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return;
		}
		configure(props);
	}

	public static void configure(String configFileName) {
		Properties props = new Properties();
		try (FileInputStream istream = new FileInputStream(configFileName)) {
			props.load(istream);
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return;
		}
		configure(props);
	}

	/**
	 * used by the other configure methods - and does the 'real' config process for
	 * simplicity, we only have a single threshold entry with two possible value
	 * : DEBUG or INFO - not exactly a 'flexible' config file
	 */
	public static void configure(Properties configProp) {
		configuratorProp = configProp;
		// Only the "threshold" key is used. A missing key leaves thresholdLevel null, which
		// getLogLevel treats as level 1.
		thresholdLevel = configuratorProp.getProperty("threshold");
		System.out.println("Threshold Level =" + thresholdLevel);
	}

	/**
	 * @description Load default configuration from the log4j.conf file in the
	 *              working directory, unless already configured
	 */
	public static void loadConfigure() {
		// Any earlier configure call makes this a no-op, even one that set no threshold.
		if (configuratorProp != null)
			return;
		Properties prop = new Properties();
		try (FileInputStream fstream = new FileInputStream("log4j.conf")) {
			prop.load(fstream);
		} catch (FileNotFoundException e) {
			System.err.println("ERROR: " + e.getMessage());
		} catch (IOException e) {
			System.err.println("ERROR: " + e.getMessage());
		}

		// This runs even when the file is missing or unreadable. An empty or partial property set
		// is then applied, and the threshold falls back to level 1.
		configure(prop);
	}

	/**
	 * @return int log level
	 */
	public static int getLogLevel() {
		// Any value other than DEBUG or INFO, in any case, gives 1. At that level only ERROR and
		// WARN print.
		int retVal = 1;
		final int LVL_DEBUG = 3;
		final int LVL_INFO = 2;

		if (thresholdLevel != null) {
			if (THRESHOLD_DEBUG.equalsIgnoreCase(thresholdLevel))
				retVal = LVL_DEBUG;
			else if (THRESHOLD_INFO.equalsIgnoreCase(thresholdLevel))
				retVal = LVL_INFO;
		}
		return retVal;
	}
}
