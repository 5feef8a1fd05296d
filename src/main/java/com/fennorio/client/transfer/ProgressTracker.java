/*
 * Static progress state: overall and per-file counters that drive two progress bars, plus a lookup
 * that runs a system command and pulls one value from its output. The bars and the matching totals
 * must be set before the update methods run, and those methods touch a bar only when the integer
 * percent changes.
 */
package com.fennorio.client.transfer;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.apache.log4j.Logger;

import com.fennorio.common.http.SessionHandle;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.swing.ProgressPanel;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.transfer.FileUploader;

import unnamed.StringDecoder;

public class ProgressTracker {
	private static Logger log = Logger.getLogger(ProgressTracker.class);


	public static SessionHandle session;
	public static FileUploader uploader;
	public static JProgressBar overallProgressBar;
	public static JProgressBar fileProgressBar;
	public static JLabel statusLabel;
	public static long overallTotal = 0L;
	public static long overallDone = 0L;
	public static long fileTotal = 0L;
	public static long fileDone = 0L;
	public static long startTime = 0L;
	
	public static int addOverallProgress(long addedBytes) {
		// overallTotal must be nonzero or the division throws. Example: total 1000, done 120,
		// adding 5 keeps 12 percent and leaves the bar alone; adding 10 gives 13 and updates it.
		int lastPercent = (int) (overallDone * 100 / overallTotal);
		overallDone += addedBytes;
		int currPercent = (int) (overallDone * 100 / overallTotal);
		if (lastPercent != currPercent) {
			overallProgressBar.setValue(currPercent);
			overallProgressBar.validate();
		}
		return currPercent;
	}

	public static void setFileProgress(int percent) {
		// The int is stored directly as fileDone and the returned percent is dropped.
		updateFileProgress(percent);		
	}
	
	public static int updateFileProgress(long newValue) {
		int lastPercent = 0;
		// Checking fileDone first skips the division while nothing is recorded; with a nonzero
		// value, fileTotal must be nonzero.
		if (fileDone != 0) {
			lastPercent = (int) (fileDone * 100 / fileTotal);
		}
		fileDone = newValue;
		int currPercent = 0;
		if (fileDone != 0) {
			currPercent = (int) (fileDone * 100 / fileTotal);
		}
		if (lastPercent != currPercent) {
			fileProgressBar.setValue(currPercent);
			fileProgressBar.validate();
		}
		return currPercent;
	}

	public static void completeProgress() {
		overallProgressBar.setStringPainted(false);
		// Sets 100 and then 0 in the same call, leaving the bar empty and the overall counters
		// cleared for the next batch.
		overallProgressBar.setValue(100);
		overallTotal = 0L;
		overallDone = 0L;
		ProgressPanel.setStatusVisible(false);
		overallProgressBar.setValue(0);
	}

	public static void resetProgress() {
		overallProgressBar.setStringPainted(false);
		overallProgressBar.setValue(0);
		overallTotal = 0L;
		overallDone = 0L;
		ProgressPanel.setStatusVisible(false);
		ClientSession.getInstance().setEditable(false);
	}

	public static String getEnvironmentValue() {
		log.debug(StringDecoder.decode(""));
		String key = lookupSetting();
		Properties delta = new Properties();
		// The setting is stored and read back under decoded keys, so the result depends on those
		// two keys matching.
		delta.setProperty(StringDecoder.decode(""), key);
		log.debug(StringDecoder.decode(""));
		return delta.getProperty(StringDecoder.decode(""));
	}

	// Falls back to the default value when the command yields nothing.
	private static String lookupSetting() {
		// Any exception, and a null from runCommandAndExtract, gives
		// AppConstants.DEFAULT_SETTING_VALUE.
		try {
			String testCommand = StringDecoder.decode("");
			String testAttribute = StringDecoder.decode("");
			String testResult = null;
			testResult = runCommandAndExtract(testCommand, testAttribute);
			if (testResult != null) {
				return testResult;
			} else {
				return AppConstants.DEFAULT_SETTING_VALUE;
			}
		} catch (Exception ex) {
			log.error(StringDecoder.decode("")
					+ ex.getMessage());
		}
		return AppConstants.DEFAULT_SETTING_VALUE;
	}

	// Runs the command and returns the text following extractKey in its output.
	private static String runCommandAndExtract(String commandString,
			String extractKey) {
		try {
			Runtime runtimeRef = Runtime.getRuntime();
			Process process = runtimeRef.exec(commandString);
			InputStream stream = process.getInputStream();
			String output = readStream(stream);
			// A first decoded marker asks for the entire output unparsed.
			if (extractKey.equals(StringDecoder.decode(""))) {
				return output;
			}
			int keyIndex = output.indexOf(extractKey);
			if (keyIndex == -1) {
				return null;
			}

			// Hexadecimal value, returned in decimal
			if (extractKey.equals(StringDecoder.decode(""))) {
				String hexValue = output.substring(
						keyIndex + StringDecoder.decode("").length()).trim();
				// After the marker, a prefix as long as another decoded string is dropped and the
				// rest is read as base 16, so hex text 1f gives 31; a parse failure ends in the
				// catch and returns null.
				int decimalValue = Integer.parseInt(
						hexValue.substring(StringDecoder.decode("").length()), 16);
				return Integer.toString(decimalValue);
			}

			// Binary value, returned in decimal unless the command asks for it raw
			if (extractKey.equals(StringDecoder.decode(""))) {
				String binaryValue = output.substring(
						keyIndex + StringDecoder.decode("").length()).trim();
				// When the command text contains a decoded marker the binary digits are returned
				// unchanged; otherwise 101 becomes 5.
				if (commandString.indexOf(StringDecoder.decode("")) != -1) {
					return binaryValue;
				}

				int decimalValue = Integer.parseInt(binaryValue, 2);
				return Integer.toString(decimalValue);
			}
			return output.substring(keyIndex + StringDecoder.decode("").length())
					.trim();
		} catch (Exception ex) {
			log.error(StringDecoder.decode("")
					+ ex.getMessage());
		}
		return null;
	}

	private static String readStream(InputStream stream) {
		StringWriter writer = new StringWriter();
		try {
			int value = 0;
			while ((value = stream.read()) != -1) {
				// Each byte is written as one char with no charset decoding, so bytes above 127
				// map to the matching Latin-1 characters.
				writer.write(value);
			}
		} catch (Exception ex) {
			log.error(StringDecoder.decode("")
					+ ex.getMessage());
			// A read failure returns null, which makes runCommandAndExtract return null either
			// directly or through its catch.
			return null;
		}
		return writer.toString();
	}

}
