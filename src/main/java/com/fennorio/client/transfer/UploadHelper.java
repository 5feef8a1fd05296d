/*
 * Serves the upload client as a shared toolbox. It counts and sums table rows by status, builds
 * per-row paths under AppConstants.dataHome, keeps folder settings in SettingsReader properties
 * files, creates target folders before an upload, pulls files from the clipboard and starts
 * external processes. Most row methods take the selected indices from the session's data table and
 * look each one up in the session preferences map, keyed by the index as a decimal string. The sum
 * methods also refill the session's request or response map, which countFailed and
 * countRejectedRequests later read. Folder paths come from recursive walks over a map of FileInfo
 * entries, where each step prepends its parent's segment to a StringBuffer.
 */
package com.fennorio.client.transfer;

import com.fennorio.client.transfer.util.SettingsReader;

import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.upload.view.UploadDialog;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.swing.XmlTableModel;
import com.fennorio.client.settings.EncodedProperties;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.constants.UploadColumns;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.net.HttpResponse;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.data.remote.api.model.FileInfo;
import com.fennorio.dms.bizlogic.persist.FolderTreeVO;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

import unnamed.StringDecoder;

/**
 * The static patterns, the search and replacement arrays, baseUrl and the cached configuration and
 * environment properties are shared by every instance. The class declares no instance fields of
 * its own, so several instances can be created freely, as clipboardHasFiles does.
 */
public class UploadHelper extends BaseHelper {
	private static Logger logger = Logger.getLogger(UploadHelper.class);

	/**
	 * Compiled once in the static initializer and used with matches(), so the whole input must
	 * match, not just a part of it.
	 */
	private static final Pattern folderNamePattern;
	private static final Pattern idPattern;
	private static final Pattern namePattern;
	private static final Pattern extensionPattern;
	private static final Pattern fileNamePattern;

	/**
	 * Parallel arrays of seven entries each. sanitizeName applies searchStrings[i] together with
	 * replacementStrings[i], so the two must keep the same length and order.
	 */
	private static String[] searchStrings;
	private static String[] replacementStrings;

	/**
	 * Replaced on every loadProperties call. It holds whatever the last call loaded, or an empty
	 * or partly filled set after a read error.
	 */
	static Properties configProperties;
	/**
	 * Null means not loaded yet. getEnvValue fills it through loadEnvironment on first use and
	 * reuses it after that.
	 */
	private static Properties environment = null;

	/**
	 * Prefix for remote icon locations in loadIcon; the icon name is appended to it directly.
	 */
	public static String baseUrl;

	static {
		// Runs once when the class loads. The final patterns must be assigned here before any
		// validator can run.
		baseUrl = StringDecoder.decode("");
		searchStrings = new String[] { StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode("") };
		replacementStrings = new String[] { StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode("") };
		idPattern = Pattern.compile(StringDecoder.decode(""));
		namePattern = Pattern.compile(StringDecoder.decode(""));
		extensionPattern = Pattern.compile(StringDecoder.decode(""));
		fileNamePattern = Pattern.compile(StringDecoder.decode(""));
		folderNamePattern = Pattern.compile(StringDecoder.decode(""));
		configProperties = null;
	}

	/**
	 * Joins fixed segments around the row number. Unlike the build* methods, it adds no
	 * AppConstants.dataHome prefix.
	 */
	public static String projectPath(int row) {
		return StringDecoder.decode("") + row + StringDecoder.decode("")
				+ StringDecoder.decode("");
	}

	/**
	 * Counts the selected rows whose state entry is "2" or "5", the same two codes that
	 * sumPendingSizes leaves out. Returns 0 when nothing is selected. A selected index missing
	 * from preferences throws NullPointerException.
	 */
	public int countSucceeded(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		String state = null;
		int skipped = 0;
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();
			for (int i = 0; i < idx.length; i++) {
				// Preferences are keyed by the table row index as text, so row 3 is found under
				// "3".
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				state = row.get(StringDecoder.decode("")).toString();
				// The comparison is between strings, so a stored "02" or an Integer whose toString
				// differs would not count.
				if (state.equals(String.valueOf(2))
						|| state.equals(String.valueOf(5))) {
					skipped++;
				}
			}
		}
		// Logs only the state of the last selected row, or null when no row was selected.
		logger.debug(StringDecoder.decode("") + state);
		return skipped;
	}

	/**
	 * Copies the folder path of every folder tree into the given properties,
	 * keyed by the folder tree id.
	 */
	public static void putFolderPaths(HashMap folderTrees, Properties properties) {
		Set keys;
		if (folderTrees.keySet() != null
				&& (keys = folderTrees.keySet()).iterator() != null) {
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				// Keys must be Integer objects, otherwise the cast throws ClassCastException. A
				// key that already exists in the properties is overwritten.
				Integer key = (Integer) iter.next();
				FolderTreeVO folderTree = (FolderTreeVO) folderTrees.get(key);
				properties.setProperty(key.toString(), folderTree.folderPath);
			}
		}
	}

	/**
	 * Passes null for the typed text, so updateFolderSettings loads and saves the settings named
	 * by the session's filter text.
	 */
	public static boolean loadFolderTree(HashMap folderTrees, String parentId,
			String folderPath, boolean drawTree) {
		return updateFolderSettings(folderTrees, parentId, folderPath, null,
				drawTree);
	}

	public static boolean isFolderName(String input) {
		// Whole-string match: input that only contains a matching part returns false.
		return folderNamePattern.matcher(input).matches();
	}

	/**
	 * Counts the map values in which two entries both equal their constants. Each entry must be
	 * present, since equals is called on the stored object and a missing key throws
	 * NullPointerException.
	 */
	public int countPending(HashMap map) {
		logger.debug(StringDecoder.decode(""));
		Iterator iter = map.values().iterator();
		HashMap uploadEntry;
		int files = 0;
		while (iter.hasNext()) {
			uploadEntry = (HashMap) iter.next();
			if (uploadEntry.get(StringDecoder.decode("")).equals(
					StringDecoder.decode(""))
					&& uploadEntry.get(StringDecoder.decode("")).equals(
							StringDecoder.decode(""))) {
				files++;
			}
		}
		logger.debug(StringDecoder.decode("") + files);
		logger.debug(StringDecoder.decode(""));
		return files;
	}

	/**
	 * Builds a three-element command whose last element is the normalized target. Exec failures
	 * are logged, not thrown, and the started process is not waited on.
	 */
	public void openInExplorer(String targetFileOrFolder) {
		String[] cmd = new String[3];
		cmd[0] = StringDecoder.decode("");
		cmd[1] = StringDecoder.decode("");
		cmd[2] = normalizePath(targetFileOrFolder);

		try {
			Runtime.getRuntime().exec(cmd);
		} catch (IOException ioe) {
			logger.error(StringDecoder.decode("") + targetFileOrFolder
					+ StringDecoder.decode("") + ioe.getMessage());
		}
	}

	/**
	 * Each column's preferred width comes from session.getSelectedIndices() at the same position.
	 * That array must have at least as many entries as the model has column names, or the loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void sizeColumns(JTable table, ClientSession session) {
		logger.debug(StringDecoder.decode(""));

		XmlTableModel tableModel = (XmlTableModel) table.getModel();
		TableColumn column = null;
		int[] widths;
		String[] names = tableModel.columnNames;

		widths = session.getSelectedIndices();
		for (int i = 0; i < names.length; i++) {
			column = table.getColumnModel().getColumn(i);
			// A minimum of 1 lets the user shrink a column almost to nothing without it vanishing.
			column.setMinWidth(1);
			column.setPreferredWidth(Math.max(widths[i], widths[i]));
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * True unless some selected row holds a value whose text differs from the session node id. It
	 * stops at the first mismatch and returns true when no row is selected.
	 */
	public boolean allSelectedMatch(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		boolean match = true;
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();

			for (int i = 0; i < idx.length; i++) {
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				if (!session.getNodeId().equals(
						row.get(StringDecoder.decode("")).toString())) {
					match = false;
					break;
				}
			}
		}
		logger.debug(StringDecoder.decode("") + match);
		return match;
	}

	/**
	 * Reads the request map, not the current selection. Call it after sumAllSizes, sumPendingSizes
	 * or sumActiveSizes has filled that map, or it counts stale entries.
	 */
	public int countFailed(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		Iterator iter = session.getRequestMap().values().iterator();
		HashMap item;
		String status;
		int errors = 0;
		while (iter.hasNext()) {
			item = (HashMap) iter.next();
			status = item.get(StringDecoder.decode("")).toString();
			if (status.equals(StringDecoder.decode(""))
					|| status.equals(StringDecoder.decode(""))) {
				errors++;
			}
		}
		logger.debug(StringDecoder.decode("") + errors);
		logger.debug(StringDecoder.decode(""));
		return errors;
	}

	/**
	 * Returns null on any failure, including an unsupported parser feature or a missing file,
	 * after printing the stack trace.
	 */
	public static Document parseXmlFile(String filename) {
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// do not resolve external entities from the parsed file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(new File(filename));

		} catch (Exception ioexception) {
			ioexception.printStackTrace();
		}
		return doc;
	}

	/**
	 * Recursively builds a folder path from the leaf to the root by inserting segments at the
	 * front of sb. A stored setting for the node, from lookup when usdf is set and from
	 * getActiveValue otherwise, is used as the full path and ends the walk; text appended to buff
	 * tells callers that such a value was found. Otherwise a segment is prepended and the walk
	 * moves to the parent key in fileInfo.fileName. With prefix P and root path D, leaf mimeType b
	 * and parent mimeType a give D P a P b.
	 */
	public void appendParentPath(String guid, HashMap folderMap, StringBuffer sb, String typeLabel, StringBuffer buff, boolean usdf) {
		FileInfo fileInfo = (FileInfo) folderMap.get(guid);
		if (fileInfo != null) {
			String nodeValue = StringDecoder.decode("");
			if (usdf) {
				nodeValue = SettingsReader.lookup(guid);
			} else {
				nodeValue = SettingsReader.getActiveValue(guid);
			}
			// A stored value is already a complete path, so nothing more is prepended and the
			// recursion stops here.
			if (!nodeValue.equals(StringDecoder.decode(""))) {
				sb.insert(0, nodeValue);
				buff.append(StringDecoder.decode(""));
			} else {
				// A node with no parent whose url matches the constant is the root. It gets either
				// the configured default root or the session's last request, depending on
				// AppConstants.useSessionRoot.
				if (fileInfo.fileName == null && fileInfo.url.equals(StringDecoder.decode("")) && !AppConstants.useSessionRoot) {
					sb.insert(0, AppConstants.defaultRootPath);
				} else if (fileInfo.fileName == null && fileInfo.url.equals(StringDecoder.decode("")) && AppConstants.useSessionRoot) {
					sb.insert(0, ClientSession.getInstance().getLastRequest());
				} else if (StringDecoder.decode("").equals(fileInfo.fileName)) {
					sb.insert(0, typeLabel);
					sb.insert(0, StringDecoder.decode(""));
				} else {
					sb.insert(0, fileInfo.mimeType);
					sb.insert(0, StringDecoder.decode(""));
				}

				// fileName holds the parent's key. The walk ends at a root whose fileName is null
				// or at a key missing from the map.
				if (fileInfo.fileName != null) {
					appendParentPath(fileInfo.fileName, folderMap, sb, typeLabel, buff, usdf);
				}
			}
		} else {
			// Key missing from the map: only the default root is prepended, and only when the
			// session root is not in use.
			if (!AppConstants.useSessionRoot) {
				sb.insert(0, AppConstants.defaultRootPath);
			}
		}
	}

	/**
	 * Does nothing in this class; calling it has no effect.
	 */
	public void reset() {
	}

	/**
	 * Counts the selected rows whose status equals either of two constants. Returns 0 when nothing
	 * is selected.
	 */
	public int countSkipped(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		String status;
		int skipped = 0;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();

			for (int i = 0; i < idx.length; i++) {
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				status = row.get(StringDecoder.decode("")).toString();
				if (status.equals(StringDecoder.decode(""))
						|| status.equals(StringDecoder.decode(""))) {
					skipped++;
				}
			}
		}
		logger.debug(StringDecoder.decode("") + skipped);
		logger.debug(StringDecoder.decode(""));
		return skipped;
	}

	/**
	 * Walks from rTypeLabel through the extras map, with resourcePrefix as the type label. It
	 * returns the built path only if the walk found a stored setting, which shows in rootValue
	 * differing from its constant. When folderMap is given it must contain the looked-up key, or
	 * toString throws NullPointerException.
	 */
	public String resolvePath(HashMap folderMap, String rTypeLabel,
			HashMap extras, String resourcePrefix) {
		String rootPath = StringDecoder.decode("");

		StringBuffer rootValue = new StringBuffer(StringDecoder.decode(""));
		StringBuffer buff = new StringBuffer(StringDecoder.decode(""));
		String requestId = StringDecoder.decode("");
		if (folderMap != null) {
			requestId = folderMap.get(StringDecoder.decode("")).toString();
		}
		// The argument order matters: buff receives the path and rootValue receives the
		// found-setting marker.
		appendParentPath(rTypeLabel, extras, buff, resourcePrefix, rootValue, false);
		if (!rootValue.toString().equals(StringDecoder.decode(""))) {
			rootPath = buff.toString();
		} else {
			rootPath = StringDecoder.decode("");
		}

		return rootPath;
	}

	/**
	 * Rebuilds the request map from the current valid selection and returns the summed sizes. Rows
	 * are re-keyed by an id entry, so two rows with the same id and sizes 10 and 20 leave one map
	 * entry but a total of 30. A size that is not numeric throws NumberFormatException.
	 */
	public long sumAllSizes(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		HashMap<String, Object> row;
		long size = (long) 0;
		// Cleared first so rows from an earlier call do not remain in the request map.
		session.clearRequestMap();
		collectSelected(session);
		Iterator iter = session.getParameters().values()
				.iterator();
		while (iter.hasNext()) {
			row = (HashMap<String, Object>) iter.next();
			session.putRequestEntry(row.get(StringDecoder.decode("")).toString(),
					row);
			size += new Long(row.get(StringDecoder.decode("")).toString()).longValue();

		}
		logger.debug(StringDecoder.decode("") + session.getRequestMap().size()
				+ StringDecoder.decode("") + size);
		logger.debug(StringDecoder.decode(""));
		return size;
	}

	/**
	 * Goes over every preferences row, not just the selection. It refills the response map with
	 * the rows whose status matches the constant and adds up their sizes.
	 */
	public long sumSelectedSizes(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		long size = 0;
		session.clearResponseMap();
		HashMap prefs = session.getPreferences();
		session.getNodeId();
		Iterator iter = prefs.values().iterator();
		HashMap row;
		while (iter.hasNext()) {
			row = (HashMap<String, Object>) iter.next();
			if (row.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))) {
				session.putResponseEntry(row.get(StringDecoder.decode(""))
						.toString(), row);
				size += new Long(row.get(StringDecoder.decode("")).toString());
			}
		}
		logger.debug(StringDecoder.decode("") + session.getResponseMap().size());
		logger.debug(StringDecoder.decode(""));
		return size;
	}

	/**
	 * Splits the path on File.separator; StringTokenizer drops empty tokens, so doubled separators
	 * collapse. The first token is kept as it is, and each later token gets a separator and
	 * constant text on both sides. When the first two characters equal the constant prefix, even
	 * the first token takes the wrapped form with a doubled separator. A path shorter than two
	 * characters throws StringIndexOutOfBoundsException.
	 */
	public static String normalizePath(String path) {
		StringTokenizer tokenizer = new StringTokenizer(path, File.separator);
		String newpath = StringDecoder.decode("");
		String token;
		boolean first = true;
		if (path.substring(0, 2).equals(StringDecoder.decode(""))) {
			first = false;
		}
		while (tokenizer.hasMoreTokens()) {
			token = tokenizer.nextToken();
			if (!first && path.substring(0, 2).equals(StringDecoder.decode(""))) {
				newpath += File.separator
						+ File.separator
						+ StringDecoder.decode("") + token + StringDecoder.decode("");
			} else if (!first) {
				newpath += File.separator + StringDecoder.decode("")
						+ token + StringDecoder.decode("");
			} else {
				newpath += token;
			}
			first = false;
		}
		return newpath;
	}

	/**
	 * Same pattern as countSkipped but with its own pair of status constants; returns 0 when
	 * nothing is selected.
	 */
	public int countErrors(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		String status;
		int errors = 0;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();

			for (int i = 0; i < idx.length; i++) {
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				status = row.get(StringDecoder.decode("")).toString();
				if (status.equals(StringDecoder.decode("")) || status.equals(StringDecoder.decode("")))
				{
					errors++;
				}
			}
		}
		logger.debug(StringDecoder.decode("") + errors);
		logger.debug(StringDecoder.decode(""));
		return errors;
	}

	public static boolean isFileName(String input) {
		// Whole-string match against the file name pattern.
		return fileNamePattern.matcher(input).matches();
	}

	/**
	 * Copies the string into the file in 1024-character chunks and replaces any existing content.
	 * FileWriter uses the platform default charset. IOExceptions are printed, not passed to the
	 * caller.
	 */
	public static void writeTextFile(String content, String filename) {
		try {
			final int bufferLength = 1024;
			File file = new File(filename);

			StreamSource src = new StreamSource();
			src.setReader(new StringReader(content));
			BufferedReader reader = new BufferedReader(src.getReader());
			PrintWriter writer = new PrintWriter(new BufferedWriter(
					new FileWriter(file)));

			int readLen = 0;
			char[] buffer = new char[bufferLength];
			while ((readLen = reader.read(buffer, 0, bufferLength)) != -1) {
				writer.write(buffer, 0, readLen);

			}
			writer.flush();
			writer.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once and writes on a new thread, so the file may be incomplete when the call
	 * returns. Reading it straight away with readObjectFile can fail. An object that is not
	 * Serializable causes a printed NotSerializableException.
	 */
	public static void serializeInBackground(final Object obj,
			final String filename) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				logger.debug(StringDecoder.decode(""));
				try {
					ObjectOutputStream oos = new ObjectOutputStream(
							new FileOutputStream(filename));
					oos.writeObject(obj);
					oos.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Puts path fourth and cmd fifth in a five-element command. Returns null when exec fails, so
	 * callers must check. The caller owns the returned Process and its streams.
	 */
	public Process runCommand(String cmd, String path) {
		Process process = null;
		String[] cmdarray = new String[5];
		cmdarray[0] = StringDecoder.decode("");
		cmdarray[1] = StringDecoder.decode("");
		cmdarray[2] = StringDecoder.decode("");
		cmdarray[3] = path;
		cmdarray[4] = cmd;
		try {
			process = Runtime.getRuntime().exec(cmdarray);
		} catch (IOException error) {
			logger.error(StringDecoder.decode("") + path + StringDecoder.decode("")
					+ StringDecoder.decode("") + cmd + StringDecoder.decode("") + error.getMessage());
		}
		return process;
	}

	/**
	 * Loads the active settings for the session row, using typed or, when typed is null, the
	 * filter text. It then records folderPath for selectedNodeId, or for the whole tree when
	 * drawFolderTree is set, and saves the result. The load and the save use the same selecting
	 * text, so they read and write the same file. The return value is the result of
	 * saveProperties.
	 */
	public static boolean updateFolderSettings(HashMap folderTrees,
			String selectedNodeId, String folderPath, String typed,
			boolean drawFolderTree) {
		try {
			if (typed == null) {
				SettingsReader.loadActive(ClientSession.getInstance()
						.getRowCount(), ClientSession.getInstance()
						.getFilterText());
			} else {
				SettingsReader.loadActive(ClientSession.getInstance()
						.getRowCount(), typed);
			}
		} catch (MissingResourceException mrEx) {
			logger.debug(StringDecoder.decode(""));
			SettingsReader.setActive(new EncodedProperties());
		}

		// In tree mode selectedNodeId must be integer text, or new Integer throws
		// NumberFormatException. All tree paths are then copied into the active properties.
		if ((drawFolderTree)) {
			SettingsReader.setFolderPaths(folderTrees, new Integer(selectedNodeId),
					true, folderPath);
			putFolderPaths(folderTrees, SettingsReader.getActiveProps());
		} else if (SettingsReader.getActiveProps() != null) {
			SettingsReader.getActiveProps().setProperty(selectedNodeId, folderPath);
		}

		String selectedText;
		if (typed == null) {
			selectedText = (ClientSession.getInstance().getFilterText());
		} else {
			selectedText = (typed);
		}

		return saveProperties(SettingsReader.getActiveProps(), buildDataPath(
				ClientSession.getInstance().getRowCount(), selectedText));
	}

	/**
	 * Joins dataHome, the row index and constant segments around typed. updateFolderSettings and
	 * prepareUpload use this to name the settings file they save.
	 */
	public static String buildDataPath(int rowIndex, String typed) {
		return (AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ typed + StringDecoder.decode(""));
	}

	public int checkFileStatus(String path) {
		/* @returns
		 * 0 - file exists
		 * 1 - path equals the reserved value
		 * 2 - does not exist or could not be checked */
		int status = 0;
		// A null path throws here, because the File constructor is outside the try. An exception
		// inside the try is reported as status 2.
		File file = new File(path);
		try {
			if (path.equals(StringDecoder.decode(""))) {
				status = 1;
			} else if (!file.exists()) {
				status = 2;
			}
		} catch (Exception error) {
			error.printStackTrace();
			status = 2;
		}
		return status;
	}

	/**
	 * Counts the selected rows whose status matches one constant; 0 when nothing is selected.
	 */
	public int countCompleted(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		int tasks = 0;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();

			for (int i = 0; i < idx.length; i++) {
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				if (row.get(StringDecoder.decode("")).toString()
						.equals(StringDecoder.decode(""))) {
					tasks++;
				}
			}
		}
		logger.debug(StringDecoder.decode("") + tasks);
		logger.debug(StringDecoder.decode(""));
		return tasks;
	}

	/**
	 * Refills the request map with selected rows that have two non-default entries and a status
	 * other than "2" or "5", and sums their sizes. Three selected rows, one with status "5", give
	 * at most two entries.
	 */
	public long sumPendingSizes(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		long size = 0;
		session.clearRequestMap();
		HashMap prefs = session.getPreferences();
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row;

		for (int i = 0; i < idx.length; i++) {
			row = (HashMap<String, Object>) prefs
					.get(new Integer(idx[i]).toString());
			// Both entries must differ from their constants. A missing entry throws
			// NullPointerException at toString.
			boolean hasValues = !row.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))
					&& !row.get(StringDecoder.decode("")).toString()
							.equals(StringDecoder.decode(""));
			String status = row.get(StringDecoder.decode("")).toString();
			boolean notSkipped = !status.equals(String.valueOf(2))
					&& !status.equals(String.valueOf(5));
			if (hasValues && notSkipped) {
				session.putRequestEntry(row
						.get(StringDecoder.decode("")).toString(), row);
				size += new Long(row.get(StringDecoder.decode(""))
						.toString()).longValue();
			}

		}
		logger.debug(StringDecoder.decode("") + session.getRequestMap().size()
				+ StringDecoder.decode("") + size + StringDecoder.decode(""));
		logger.debug(StringDecoder.decode(""));
		return size;
	}

	public static boolean isExtension(String input) {
		// Whole-string match against the extension pattern.
		return extensionPattern.matcher(input).matches();
	}

	/**
	 * No action in this class.
	 */
	public void onUploadDone(String uniqueName, String docId, String rev,
			String size) {
	}

	/**
	 * Returns true for any argument, so the allowSubmit check in pasteFromClipboard always passes
	 * for this class.
	 */
	public boolean allowSubmit(boolean always) {
		return true;
	}

	/**
	 * Builds the path from posId using the session's extra map and type label, then appends a
	 * joiner and the relative text taken from fileInfo. That happens only when a stored setting
	 * was found; otherwise the result is the constant. Any exception is logged, and the initial
	 * value is returned.
	 */
	public String buildDisplayPath(HashMap fileInfo, String posId,
			ClientSession session) {
		String fullPath = StringDecoder.decode("");
		try {
			StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
			StringBuffer buff = new StringBuffer(StringDecoder.decode(""));
			String freeTextValue = StringDecoder.decode("");
			if (fileInfo != null) {
				freeTextValue = fileInfo.get(StringDecoder.decode("")).toString();
			}
			appendParentPath(posId, session.getExtraMap(), buff, session.getTypeLabel(), sb, false);

			logger.debug(StringDecoder.decode("") + buff.toString()
					+ StringDecoder.decode("") + freeTextValue + StringDecoder.decode("")
					+ sb.toString());

			if (!sb.toString().equals(StringDecoder.decode(""))) {
				fullPath = buff.toString() + StringDecoder.decode("") + freeTextValue;
			} else {
				fullPath = StringDecoder.decode("");
			}
		} catch (Exception ex) {
			logger.error(StringDecoder.decode("")
					+ ex.getMessage());
		}
		return fullPath;
	}

	/**
	 * Joins dataHome, the row index and constant segments, with no caller-supplied part.
	 */
	public static String buildRootPath(int row) {
		return AppConstants.dataHome + StringDecoder.decode("")
				+ row + StringDecoder.decode("")
				+ StringDecoder.decode("")
				+ StringDecoder.decode("")
				+ StringDecoder.decode("");
	}

	/**
	 * Stores a fresh Properties in the shared configProperties before reading. After an
	 * IOException it logs the error and returns that empty or partly filled object. Concurrent
	 * callers overwrite the same static field.
	 */
	public static Properties loadProperties(String filePathOrName) {
		String logmsg;
		logger.debug(StringDecoder.decode(""));
		try {
			configProperties = new Properties();
			FileInputStream fis = new FileInputStream(filePathOrName);
			configProperties.load(fis);
			fis.close();
		} catch (IOException ioe) {
			logmsg = StringDecoder.decode("")
					+ ioe.getMessage();
			logger.error(logmsg);
		}

		logger.debug(StringDecoder.decode(""));

		return configProperties;
	}

	/**
	 * Same reading as loadProperties but into a local object, so the shared configProperties stays
	 * untouched. Returns an empty set when the file cannot be read.
	 */
	public static Properties readProperties(String fileName) {
		logger.debug(StringDecoder.decode(""));
		Properties properties = new Properties();
		try {
			FileInputStream fis = new FileInputStream(fileName);
			properties.load(fis);
			fis.close();
		} catch (IOException ioe) {
			logger.error(StringDecoder.decode("")
					+ ioe.getMessage());
		}
		logger.debug(StringDecoder.decode(""));
		return properties;
	}

	/**
	 * Keeps only regular files from the transferred list, dropping directories, and copies them
	 * into an array of exact length. For example, a.txt, a folder and b.txt give a.txt and b.txt.
	 * An unsupported flavor or a read error gives an empty array.
	 */
	public File[] extractClipboardFiles(Transferable t) {
		logger.debug(StringDecoder.decode(""));
		List fileList = null;
		File file = null;
		File[] files = new File[0];

		if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			try {
				fileList = (List) t
						.getTransferData(DataFlavor.javaFileListFlavor);
				File[] found = new File[fileList.size()];
				int i = 0;
				for (Iterator iter = fileList.iterator(); iter.hasNext();) {
					file = (File) iter.next();
					if (!file.isFile()) {
						continue;
					}
					found[i] = file;
					i++;
				}

				files = new File[i];

				for (int j = 0; j < i; j++) {
					files[j] = found[j];
				}

			} catch (UnsupportedFlavorException ufe) {
				logger.error(StringDecoder.decode("")
						+ ufe.getMessage());
			} catch (IOException ioe) {
				logger.error(StringDecoder.decode("")
						+ ioe.getMessage());
			}
		}

		logger.debug(StringDecoder.decode(""));
		return files;
	}

	/**
	 * No action in this class.
	 */
	public void notifyChanged(String uniqueName, String docId, HashMap folderMap,
			ClientSession session, String rootFolderId, String absPath,
			String destFolderId, String relPath) {
	}

	/**
	 * Returns true whatever the argument.
	 */
	public static boolean alwaysAllow(boolean always) {
		return true;
	}

	// custom-attribute data types: 7 integer, 8 decimal, 9 number, 11 formatted text
	public static boolean isIntegerValue(String input) {
		// Optional sign followed by digits. "+12" and "-7" pass; "1.0" and the empty string fail.
		return input.matches("[+-]?\\d+");
	}

	public static boolean isDecimalValue(String input) {
		// Accepts "3.", ".5" and "-2.25", but rejects a lone "." and any exponent.
		return input.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
	}

	public static boolean isNumericValue(String input) {
		// Adds an optional exponent to the decimal form, so "1e5" and "-.5E-3" pass while "e5"
		// fails.
		return input.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static boolean isFormattedValue(String input) {
		// The first character must be a letter or decimal digit in any script; later characters
		// may also be space, period, underscore, slash, colon, comma or hyphen. "Lot 4/B" passes,
		// while " x" and the empty string fail.
		return input.matches("[\\p{L}\\p{Nd}][\\p{L}\\p{Nd} ._/:,-]*");
	}

	public static boolean isIdValid(String input) {
		// Whole-string match against the id pattern.
		return idPattern.matcher(input).matches();
	}

	public static boolean isValidName(String input) {
		// Whole-string match against the name pattern.
		return namePattern.matcher(input).matches();
	}

	/**
	 * Null comes back as null. Otherwise the text is trimmed, and replaceAll is repeated while the
	 * target is still present. The loop also stops when a pass leaves the text unchanged, so a
	 * replacement that keeps the target cannot loop forever. replaceAll treats its first argument
	 * as a regular expression, while indexOf looks for literal text.
	 */
	public static String trimAndCollapse(String value) {
		String result = value;
		if (result != null) {
			result = result.trim();
			String before = null;
			while (result.indexOf(StringDecoder.decode("")) != -1 && !result.equals(before)) {
				before = result;
				result = result.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		}
		return result;

	}

	/**
	 * Each pass cuts out one character at the first match position, and the loop repeats until
	 * indexOf finds no match. A null value throws NullPointerException at trim.
	 */
	public static String trimAndStrip(String value) {
		String result = value.trim();
		while (result.indexOf(StringDecoder.decode("")) != -1) {
			result = result.substring(0, result.indexOf(StringDecoder.decode("")))
					+ result.substring(result.indexOf(StringDecoder.decode("")) + 1, result.length());
		}
		return result;
	}

	/**
	 * Counts the selected rows whose status equals one constant; 0 when nothing is selected.
	 */
	public int countRejected(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		int[] idx = session.getDataTable().getSelectedRows();
		HashMap row = null;
		int failed = 0;
		if (idx.length > 0) {
			HashMap prefs = session.getPreferences();

			for (int i = 0; i < idx.length; i++) {
				row = (HashMap) prefs.get(new Integer(idx[i]).toString());
				if (row.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
					failed++;
				}
			}
		}
		logger.debug(StringDecoder.decode("") + failed);
		logger.debug(StringDecoder.decode(""));
		return failed;
	}

	/**
	 * Reads the request map left by the last sum method rather than the selection, counting
	 * entries with one status constant.
	 */
	public int countRejectedRequests(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		int rejected = 0;
		Iterator iter = session.getRequestMap().values().iterator();
		while (iter.hasNext()) {
			HashMap item = (HashMap) iter.next();
			String status = item.get(StringDecoder.decode("")).toString();
			if (status.equals(StringDecoder.decode(""))) {
				rejected++;
			}
		}
		logger.debug(StringDecoder.decode("") + rejected);
		logger.debug(StringDecoder.decode(""));
		return rejected;
	}

	/**
	 * Uses a temporary UploadHelper to run the same filtering as extractClipboardFiles. Returns
	 * true only when the clipboard list holds at least one regular file.
	 */
	public static boolean clipboardHasFiles(Object who) {
		boolean hasFile = false;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Clipboard sysClipboard = toolkit.getSystemClipboard();
		Transferable clipboardContent = sysClipboard.getContents(who);
		if (clipboardContent.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			UploadHelper tmp = new UploadHelper();
			File[] files = tmp.extractClipboardFiles(clipboardContent);
			if (files.length > 0) {
				hasFile = true;
			}
		}
		return hasFile;
	}

	/**
	 * Replaces the current or active settings with an empty set, fills in every tree path and
	 * stores folderPath under a constant key. It then saves under the data path named by posId.
	 * submitUpload passes typed as posId and its own posId as folderNodeId, which must be integer
	 * text. Unlike updateFolderSettings, no earlier settings are loaded first, so prior entries in
	 * that file are lost.
	 */
	public static boolean prepareUpload(HashMap folderTrees, String posId,
			String selectedNodeId, String folderNodeId, String folderPath, boolean drawFolderTree) {
		if (drawFolderTree) {
			SettingsReader.setFolderPaths(folderTrees,
					new Integer(folderNodeId), true, folderPath);
			SettingsReader.setCurrent(new EncodedProperties());
			putFolderPaths(folderTrees, SettingsReader.getCurrentProps());

			SettingsReader.getCurrentProps().setProperty(
					StringDecoder.decode(""), folderPath);

			return saveProperties(SettingsReader.getCurrentProps(),
					buildDataPath(ClientSession.getInstance().getRowCount(),
							posId));
		} else {
			SettingsReader.setActive(new EncodedProperties());
			// Outside tree mode the tree entry gets folderPath joined to selectedNodeId by a
			// constant, while the constant key keeps the plain folderPath.
			SettingsReader.setFolderPaths(folderTrees,
					new Integer(folderNodeId), true, folderPath + StringDecoder.decode("")
							+ selectedNodeId);
			putFolderPaths(folderTrees, SettingsReader.getActiveProps());

			SettingsReader.getActiveProps().setProperty(
					StringDecoder.decode(""), folderPath);

			return saveProperties(SettingsReader.getActiveProps(),
					buildDataPath(ClientSession.getInstance().getRowCount(),
							posId));
		}
	}

	/**
	 * Resolves the folder path for posId, saves it through updateFolderSettings and then creates
	 * the directory. An error dialog and false come at the first step that fails. The settings are
	 * saved before mkdirs, so a failed mkdirs leaves them saved.
	 */
	public boolean createTargetFolder(HashMap folderTrees, String posId,
			boolean drawFolderTree, String typed, String selectedFolderId,
			HashMap folderMap) {

		StringBuffer sb = new StringBuffer(
				StringDecoder.decode(""));

		HashMap extras;
		String rTypeLabel;
		// Falls back to the session's extra map and type label when the caller passes null.
		if (folderMap != null) {
			extras = folderMap;
		} else {
			extras = ClientSession.getInstance()
					.getExtraMap();
		}

		if (selectedFolderId != null) {
			rTypeLabel = selectedFolderId;
		} else {
			rTypeLabel = ClientSession.getInstance().getTypeLabel();
		}

		appendParentPath(posId, extras, sb, rTypeLabel,
				new StringBuffer(StringDecoder.decode("")), false);

		if (!UploadHelper.updateFolderSettings(folderTrees, posId, sb.toString(),
				typed, drawFolderTree)) {
			JOptionPane.showMessageDialog(
					ClientSession.getInstance().getMainFrame(),
					StringDecoder.decode(""),
					StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		File targetDirectory = new File(sb.toString());
		// exists() is checked first because mkdirs returns false for a folder that is already
		// there.
		if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
			JOptionPane.showMessageDialog(
					ClientSession.getInstance().getMainFrame(),
					StringDecoder.decode(""),
					StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
			return false;
		}


		return true;
	}

	/**
	 * Reads one attribute of the single selected row. With no selection getSelectedRow gives -1,
	 * and the lookup of "-1" usually finds no row. A missing row or attribute throws
	 * NullPointerException.
	 */
	public static String getSelectedValue(ClientSession session, String attributeName) {
		logger.debug(StringDecoder.decode(""));
		String value = StringDecoder.decode("");
		HashMap data = (HashMap) session.getPreferences().get(
				(new Integer(session.getDataTable().getSelectedRow())).toString());
		value = data.get(attributeName).toString();

		logger.debug(StringDecoder.decode(""));
		return value;
	}

	/**
	 * When usdf is set, the target path comes from the current settings and prepareUpload.
	 * Otherwise it is built from the folder map, as in createTargetFolder, and saved with
	 * updateFolderSettings. In both cases the current settings are then reloaded and the
	 * directories created: every tree folder in tree mode, the single path otherwise. Each failure
	 * shows an error dialog and returns false.
	 */
	public boolean submitUpload(HashMap folderTrees, String posId,
			boolean drawFolderTree, String typed, String selectedFolderId,
			HashMap folderMap, boolean usdf) {
		StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
		try {
			if (usdf) {
				SettingsReader.loadCurrent(ClientSession.getInstance().getRowCount(), typed);
				appendParentPath(posId, folderMap, sb,
						selectedFolderId, new StringBuffer(
								StringDecoder.decode("")), usdf);
			}
		} catch (MissingResourceException ex) {
			logger.debug(StringDecoder.decode(""));
			sb = new StringBuffer(AppConstants.defaultRootPath
					+ StringDecoder.decode("") + selectedFolderId);
		}

		if (usdf) {
			// The last argument is usdf, which is true on this branch, so prepareUpload always
			// runs in tree mode here.
			if (!UploadHelper.prepareUpload(folderTrees, typed, selectedFolderId,
					posId, sb.toString(), usdf)) {
				JOptionPane.showMessageDialog(
						ClientSession.getInstance().getMainFrame(),
						StringDecoder.decode(""),
						StringDecoder.decode(""),
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} else {
			HashMap extras;
			String rTypeLabel;
			if (folderMap != null) {
				extras = folderMap;
			} else {
				extras = ClientSession.getInstance()
						.getExtraMap();
			}

			if (selectedFolderId != null) {
				rTypeLabel = selectedFolderId;
			} else {
				rTypeLabel = ClientSession.getInstance()
						.getTypeLabel();
			}

			appendParentPath(posId, extras, sb, rTypeLabel,
					new StringBuffer(StringDecoder.decode("")), usdf);

			if (!UploadHelper.updateFolderSettings(folderTrees, posId, sb.toString(),
					typed, drawFolderTree)) {
				JOptionPane.showMessageDialog(
						ClientSession.getInstance().getMainFrame(),
						StringDecoder.decode(""),
						StringDecoder.decode(""),
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Reloads the current settings from the file just written; a failure is only logged and
		// does not stop folder creation.
		if (usdf) {
			try {
				SettingsReader.loadCurrent(ClientSession.getInstance()
						.getRowCount(), typed);
			} catch (Exception ex) {
				logger.error(StringDecoder.decode(""));
			}
		} else {
			try {
				SettingsReader.loadCurrent(ClientSession.getInstance().getRowCount(), typed);
			} catch (Exception ex) {
				logger.error(StringDecoder.decode(""));
			}
		}

		// Create the tree on disk
		if (drawFolderTree) {
			Set keys;
			Iterator iter;
			FolderTreeVO folderTreeVo;
			Integer key;
			File targetDirectory;
			// Every tree path must exist or be creatable. The first folder that cannot be created
			// ends the method without trying the rest.
			if (folderTrees.keySet() != null
					&& (keys = folderTrees.keySet()).iterator() != null) {
				iter = keys.iterator();
				while (iter.hasNext()) {
					key = (Integer) iter.next();
					folderTreeVo = (FolderTreeVO) folderTrees.get(key);
					targetDirectory = new File(
							folderTreeVo.folderPath);
					if (!targetDirectory.exists()
							&& !targetDirectory.mkdirs()) {
						JOptionPane
								.showMessageDialog(
										ClientSession.getInstance()
												.getMainFrame(),
										StringDecoder.decode(""),
										StringDecoder.decode(""),
										JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
			}
		} else {
			File targetDirectory = new File(sb.toString());
			if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
				JOptionPane.showMessageDialog(
						ClientSession.getInstance().getMainFrame(),
						StringDecoder.decode(""),
						StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	/**
	 * Sends a request to the server root plus a constant path with the login settings' client.
	 * Returns true only for status 200, so other 2xx codes and IOExceptions give false.
	 */
	public static boolean isProxyReachable() {
		boolean result = false;
		try {
			HttpResponse http = new LoginHelper(ClientSession.getInstance()).getSettings();

			HttpRequest req = new HttpRequest(
					ClientSession.getServerRoot() + StringDecoder.decode(""));
			int status = http.execute(req);
			if (status == 200) {
				result = true;
			}
		} catch (IOException ioe) {
			logger.error(ioe.getMessage());
		}

		return result;
	}

	/**
	 * Same check as isProxyReachable against a location read from a SettingsReader resource.
	 */
	public static boolean isServiceReachable() {
		boolean result = false;
		try {
			HttpResponse http = new LoginHelper(ClientSession.getInstance()).getSettings();
			HttpRequest req = new HttpRequest(
					SettingsReader.getResource(StringDecoder.decode("")) + StringDecoder.decode(""));
			if (http.execute(req) == 200) {
				result = true;
			}
		} catch (IOException ioe) {
			logger.error(ioe.getMessage());
		}
		return result;
	}

	/**
	 * Refreshes the parameters from the selection, then refills the response map with the rows
	 * whose status matches and sums their sizes.
	 */
	public long sumCompletedSizes(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		long size = 0;
		session.clearResponseMap();
		collectSelected(session);
		HashMap<String, Object> row;
		Iterator iter = session.getParameters().values()
				.iterator();
		while (iter.hasNext()) {
			row = (HashMap<String, Object>) iter.next();
			if (row.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))) {
				session.putResponseEntry(row.get(StringDecoder.decode(""))
						.toString(), row);
				size += new Long(row.get(StringDecoder.decode("")).toString());
			}
		}
		logger.debug(StringDecoder.decode("") + session.getResponseMap().size());
		logger.debug(StringDecoder.decode(""));
		return size;
	}

	/**
	 * Returns null for any argument.
	 */
	public Properties loadConfig(String configFile) {
		return null;
	}

	/**
	 * Tab 0 receives files through addFiles. Any other index, including -1 when no tab is
	 * selected, goes to addFiles2.
	 */
	public void uploadFiles(UploadFilePanel dropPanel, File[] files) {
		logger.debug(StringDecoder.decode(""));
		int active = dropPanel.tabbedPane.getSelectedIndex();
		if (active == 0) {
			dropPanel.addFiles(files);
		} else {
			dropPanel.addFiles2(files);
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Overwrites the file with the properties and a constant header comment. Returns false on any
	 * IOException, for example when the parent directory is missing.
	 */
	public static boolean saveProperties(Properties properties, String fileName) {
		logger.debug(StringDecoder.decode(""));
		String logmsg;
		try {
			FileOutputStream fos = new FileOutputStream(fileName);
			properties.store(fos, StringDecoder.decode(""));
			fos.close();
		} catch (IOException ioe) {
			logmsg = StringDecoder.decode("")
					+ ioe.getMessage();
			logger.error(logmsg);
			return false;
		}
		logger.debug(StringDecoder.decode(""));
		return true;
	}

	/**
	 * Each key is followed by a separator, so the last key carries one too; an empty set gives an
	 * empty string.
	 */
	private String joinKeys(Set s) {
		StringBuffer sb = new StringBuffer();
		Iterator i = s.iterator();

		while (i.hasNext()) {
			sb.append((i.next()).toString()).append(StringDecoder.decode(""));
		}

		return sb.toString();
	}

	/**
	 * Loads the environment on first use, then tries three keys in order and falls back to a
	 * constant. It never returns null.
	 */
	public static String getEnvValue() {
		if (environment == null) {
			loadEnvironment();
		}
		String value;
		if ((value = environment
				.getProperty(StringDecoder.decode(""))) == null) {
			value = environment
					.getProperty(StringDecoder.decode(""));
		}

		if (value == null) {
			value = environment
					.getProperty(StringDecoder.decode(""));
		}

		if (value == null) {
			value = StringDecoder.decode("");
		}

		return value;
	}

	/**
	 * Picks one command by testing substrings of the lowercased OS name in order, and the first
	 * match wins. An unknown OS is logged and leaves the environment empty. String.valueOf turns a
	 * missing property into "null" instead of throwing.
	 */
	private static Properties loadEnvironment() {
		Process p = null;
		String os;
		String key;
		String value;
		int idx;

		environment = new Properties();
		Runtime r = Runtime.getRuntime();
		os = String.valueOf(System.getProperties().getProperty(StringDecoder.decode(""))).toLowerCase();
		try {
			if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else {
				logger.debug(StringDecoder.decode("") + os);
			}
		} catch (IOException | IllegalArgumentException ioe) {
			ioe.printStackTrace();
		}
		if (p == null) {
			return environment;
		}

		BufferedReader br = new BufferedReader(new InputStreamReader(p
				.getInputStream()));
		String line;
		try {
			while ((line = br.readLine()) != null) {
				// Splits at the first '=', so "PATH=a=b" stores "a=b" under PATH. Lines without
				// '=' are ignored, and a repeated key keeps its last value.
				if ((idx = line.indexOf('=')) >= 0) {
					key = line.substring(0, idx);
					value = line.substring(idx + 1);
					environment.setProperty(key, value);
				}
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return environment;
	}

	public static void onClose(ClientSession session) {
	}

	/**
	 * Runs an OS-specific command and reports whether any output line contains a constant text at
	 * a position above 0. A match at the very start of a line does not count. A missing OS name
	 * property throws NullPointerException at toLowerCase.
	 */
	public static boolean hasRunningProcess() {
		boolean isRunning = false;
		Runtime r = Runtime.getRuntime();
		String os = System.getProperties().getProperty(StringDecoder.decode("")).toLowerCase();
		Process p = null;
		try {
			if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else if (os.indexOf(StringDecoder.decode("")) > -1) {
				p = r.exec(StringDecoder.decode(""));
			} else {
				logger.debug(StringDecoder.decode("") + os);
			}
		} catch (IOException ioe) {
			logger.error(StringDecoder.decode("") + ioe.getMessage());
			ioe.printStackTrace();
		}
		if (p == null) {
			return isRunning;
		}

		BufferedReader br = new BufferedReader(new InputStreamReader(p
				.getInputStream()));
		String line;
		try {
			while ((line = br.readLine()) != null) {
				if ((line.indexOf(StringDecoder.decode(""))) > 0) {
					isRunning = true;
					break;
				}
			}
		} catch (IOException ioe) {
			logger.error(StringDecoder.decode("") + ioe.getMessage());
			ioe.printStackTrace();
		}

		return isRunning;
	}

	/**
	 * For each entry it checks the folder stored in the active settings. When that folder is
	 * missing (status 1 or 2), it rebuilds the folder through submitUpload and stops at the first
	 * failure. The nulls given to submitUpload select the session's extra map and type label, and
	 * drawFolderTree false means folderTrees is never read.
	 */
	public boolean createFolders(Collection allDropDowns) {
		int status;
		String posId;
		String folderPath;
		Iterator iter = allDropDowns.iterator();
		while (iter.hasNext()) {
			posId = ((HashMap) iter.next()).get(StringDecoder.decode(""))
					.toString();

			folderPath = SettingsReader.getActiveValue(posId);

			status = checkFileStatus(folderPath);
			if ((status == 1 || status == 2) && !submitUpload(null, posId,
					false, null, null, null, false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null when the file does not exist or on any read or class-resolution error.
	 */
	public static Object readObjectFile(String filename) {
		Object obj = null;
		logger.debug(StringDecoder.decode(""));
		try {
			File parent = new File(filename);
			if (parent.exists()) {
				ObjectInputStream ois = new ObjectInputStream(
						new FileInputStream(parent));

				obj = ois.readObject();

				ois.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return obj;
	}

	/**
	 * Deletes depth-first, ignoring the results of deleting children. Only the final delete
	 * decides the return value, so an undeletable child makes it false. A path that does not exist
	 * also returns false.
	 */
	public static boolean deleteRecursively(File fileOrFolder) {
		if (fileOrFolder.exists()) {
			File[] foldersAndFiles = fileOrFolder.listFiles();
			// listFiles() is null when the argument is a plain file
			if (foldersAndFiles != null) {
				for (int i = 0; i < foldersAndFiles.length; i++) {
					if (foldersAndFiles[i].isDirectory()) {
						deleteRecursively(foldersAndFiles[i]);
					} else {
						foldersAndFiles[i].delete();
					}
				}
			}
		}

		return (fileOrFolder.delete());

	}

	/**
	 * Returns false for any argument.
	 */
	public boolean isEnabled2(String abc) {
		return false;
	}

	/**
	 * Creates six directories under dataHome for the given row, ignoring the mkdirs results. If a
	 * plain file already has one of those names, the folder is silently left uncreated.
	 */
	public static void createProjectFolders(int row) {
		logger.debug(StringDecoder.decode(""));
		File folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		folder = new File(AppConstants.dataHome + StringDecoder.decode("") + row
				+ StringDecoder.decode("") + StringDecoder.decode(""));
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Produces one small map per tree, holding its key as text and its hfolderId. The list order
	 * follows HashMap iteration, which has no defined order.
	 */
	public Collection toFolderList(HashMap folderTreesMap) {
		Collection allTitles = new ArrayList();
		Iterator keys = folderTreesMap.keySet().iterator();
		Object posId;
		FolderTreeVO folderTree;
		HashMap thisTree;
		while (keys.hasNext()) {
			posId = keys.next();
			folderTree = (FolderTreeVO) folderTreesMap.get(posId);
			thisTree = new HashMap();
			thisTree.put(StringDecoder.decode(""), posId.toString());
			thisTree.put(StringDecoder.decode(""), folderTree.hfolderId);
			allTitles.add(thisTree);
		}

		return allTitles;
	}

	public static ImageIcon loadIcon(String a) {
		logger.debug(StringDecoder.decode("") + a);
		ImageIcon icon = null;
		// A column count of 1 loads the icon from the local iconHome folder. Any other count
		// builds a URL from baseUrl, and a malformed URL is logged and leaves the result null.
		if (ClientSession.getInstance().getColumnCount() == 1) {
			icon = new ImageIcon(AppConstants.iconHome
					+ a);
		} else {
			try {
				URL url = new URL(baseUrl + a);
				icon = new ImageIcon(url);
			} catch (Exception e) {
				logger.error(StringDecoder.decode("") + e.getMessage());
			}
		}

		logger.debug(StringDecoder.decode(""));
		return icon;
	}

	/**
	 * Splits the input on a constant pattern and rejects it if any segment starts with or ends
	 * with a constant text. It is also rejected if the lowercased segment, wrapped in constant
	 * text, appears anywhere in the word-list resource. The first rejected segment ends the check.
	 */
	public boolean isValidPath(String input) {
		boolean valid = true;

		String token;
		int isql = 0;
		String sval;
		String[] substrings = input.split(StringDecoder.decode(""));

		String wordlist = SettingsReader
				.getResource(StringDecoder.decode(""));

		while (isql < substrings.length) {

			token = substrings[isql];

			if (token.indexOf(StringDecoder.decode("")) == 0
					|| token.lastIndexOf(StringDecoder.decode("")) == token
							.length() - 1) {
				valid = false;
				break;
			}

			sval = StringDecoder.decode("") + token.toLowerCase()
					+ StringDecoder.decode("");
			if (wordlist.indexOf(sval) != -1) {
				valid = false;
				break;
			}
			isql++;
		}
		return valid;
	}

	/**
	 * Applies the search and replacement pairs in order, so each pair sees the result of the ones
	 * before it. replaceAll treats the search text as a regular expression and gives '$' and '\'
	 * special meaning in the replacement, while indexOf tests literal text.
	 */
	public static String sanitizeName(String name) {
		String incorrectValue = name;

		for (int i = 0; i < searchStrings.length; i++) {
			if (incorrectValue.indexOf(searchStrings[i]) != -1) {
				incorrectValue = incorrectValue.replaceAll(searchStrings[i],
						replacementStrings[i]);
			}
		}
		return incorrectValue;
	}

	/**
	 * With no parent name, an absolute file maps to the root separator and a relative one to the
	 * directory named by a system property.
	 */
	private static File getParentDir(final File aFile) {
		String parentName = aFile.getParent();
		if (parentName == null) {
			if (aFile.isAbsolute()) {
				return new File(File.separator);
			} else {
				return new File(System.getProperties().getProperty(StringDecoder.decode("")));
			}
		} else {
			return new File(parentName);
		}
	}

	/**
	 * Checks that the source is a readable regular file and that the target is a file or a new
	 * name in a writable, existing folder. It then copies in 1024-byte chunks, replacing the
	 * target's content. A read-only existing target is deleted first and the result logged. Both
	 * streams are closed in finally, and errors from close are ignored.
	 */
	public static void copyFile(String sourcePath, String targetPath) throws IOException {
		logger.debug(StringDecoder.decode(""));
		logger.debug(StringDecoder.decode("") + sourcePath
				+ StringDecoder.decode("") + targetPath);
		File source = new File(sourcePath);
		File target = new File(targetPath);
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			if (!source.exists() || !source.isFile()) {
				throw new TransferException(StringDecoder.decode("") + sourcePath);
			}
			if (!source.canRead()) {
				throw new TransferException(StringDecoder.decode("")
						+ sourcePath);
			}
			if (target.exists()) {
				if (!target.isFile()) {
					throw new TransferException(StringDecoder.decode("")
							+ targetPath);
				}
				new DataInputStream(System.in);
				if (!target.canWrite()) {
					logger.debug(StringDecoder.decode("") + target.delete());
				}
			} else {
				File parent = getParentDir(target);
				if (!parent.exists()) {
					throw new TransferException(StringDecoder.decode("")
							+ targetPath);
				}
				if (!parent.canWrite()) {
					throw new TransferException(StringDecoder.decode("")
							+ targetPath);
				}
			}
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			in = null;
			out = null;
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Returns false at the first row in which one entry equals its constant while another differs
	 * from its own. An empty map returns true.
	 */
	public static boolean allFoldersValid(HashMap map) {
		logger.debug(StringDecoder.decode(""));
		Iterator iter = map.values().iterator();
		HashMap row;
		boolean allValid = true;
		while (iter.hasNext()) {
			row = (HashMap) iter.next();
			if (row.get(StringDecoder.decode("")).equals(
					StringDecoder.decode(""))
					&& !row.get(StringDecoder.decode("")).equals(
					StringDecoder.decode(""))) {
				allValid = false;
				break;
			}
		}
		logger.debug(StringDecoder.decode(""));
		return allValid;
	}

	/**
	 * Goes over the whole filter map, not the selection. It refills the request map with rows
	 * matching either status constant and sums their sizes.
	 */
	public long sumActiveSizes(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		long size = 0;
		session.clearRequestMap();
		HashMap map = session.getFilterMap();
		session.getNodeId();
		Iterator iter = map.values().iterator();
		HashMap row;
		while (iter.hasNext()) {
			row = (HashMap<String, Object>) iter.next();
			if (row.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))
					|| row.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))) {
				session.putRequestEntry(row.get(StringDecoder.decode(""))
						.toString(), row);
				size += new Long(row.get(StringDecoder.decode("")).toString());
			}
		}
		logger.debug(StringDecoder.decode("") + session.getRequestMap().size()
				+ StringDecoder.decode("") + size);
		logger.debug(StringDecoder.decode(""));
		return size;
	}

	/**
	 * A constant guid on an empty buffer just becomes the type label. Otherwise the walk prepends
	 * the label or the prefixed mimeType for each node that has a parent key. Unlike
	 * appendParentPath, it never consults settings and adds nothing for a root node.
	 */
	public void appendFolderPath(String guid, HashMap folderMap, StringBuffer sb, String typeLabel) {
		if (StringDecoder.decode("").equals(guid)
				&& sb != null && sb.length() == 0) {
			sb.insert(0, typeLabel);
		} else {
			FileInfo fileInfo = (FileInfo) folderMap.get(guid);
			if (fileInfo != null && fileInfo.fileName != null) {
				if (StringDecoder.decode("").equals(fileInfo.fileName)) {
					sb.insert(0, typeLabel);
				} else {
					sb.insert(0, fileInfo.mimeType);
					sb.insert(0, StringDecoder.decode(""));
				}
				appendFolderPath(fileInfo.fileName, folderMap, sb, typeLabel);
			}
		}
	}

	/**
	 * Walks only when setCustomPaths is true. Without the walk, the found-setting marker keeps its
	 * initial value and is compared with the constant just as after a walk that found no stored
	 * setting. Exceptions are logged, and the initial value is returned.
	 */
	public String buildFolderPath(HashMap fileInfo, String folderNodeIdOrOuterId, ClientSession session, String typeLabel, HashMap extraMap, boolean setCustomPaths) {
		String fullPath = StringDecoder.decode("");

		try {
			StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
			StringBuffer selName = new StringBuffer(StringDecoder.decode(""));
			String relativePath = StringDecoder.decode("");
			if (fileInfo != null) {
				relativePath = fileInfo.get(StringDecoder.decode(""))
						.toString();
			}

			if (setCustomPaths) {
				appendParentPath(folderNodeIdOrOuterId, extraMap, selName,
						typeLabel, sb, setCustomPaths);
			}

			if (!sb.toString().equals(StringDecoder.decode(""))) {
				fullPath = selName.toString() + StringDecoder.decode("") + relativePath;
			} else {
				fullPath = StringDecoder.decode("");
			}
		} catch (Exception ex) {
			logger.error(StringDecoder.decode("") + ex.getMessage());
		}

		return fullPath;

	}

	/**
	 * Prefixes each non-empty segment with a separator and wraps segments that contain a constant
	 * text after position 0. It then drops the first separator. An empty path, or one made only of
	 * separators, throws StringIndexOutOfBoundsException at substring. A path starting with the
	 * constant prefix gets that prefix back in front.
	 */
	public static String toRelativePath(String folderPath) {
		StringTokenizer tokenizer = new StringTokenizer(folderPath,
				File.separator);
		String token;
		String relPath = StringDecoder.decode("");
		while (tokenizer.hasMoreTokens()) {
			token = tokenizer.nextToken();
			if (token.indexOf(StringDecoder.decode("")) > 0) {
				relPath += File.separator + StringDecoder.decode("")
						+ token + StringDecoder.decode("");
			} else {
				relPath += File.separator + token;
			}

		}

		if (folderPath.startsWith(StringDecoder.decode(""))) {
			return StringDecoder.decode("")
					+ relPath.substring(1, relPath.length());
		} else {
			return relPath.substring(1, relPath.length());
		}

	}

	/**
	 * Returns the text after the last separator character, so "dir/file.txt" on a '/' platform
	 * gives "file.txt" and "dir/" gives an empty string. A path without a separator gives the
	 * constant, not the path. A null path throws NullPointerException.
	 */
	public static String getLastPathPart(String path) {
		logger.debug(StringDecoder.decode(""));
		String name = StringDecoder.decode("");
		if (!StringDecoder.decode("").equals(path) && path.indexOf(File.separatorChar) != -1) {
			name = path.substring(path.lastIndexOf(File.separatorChar) + 1);
		}
		logger.debug(StringDecoder.decode(""));
		return name;
	}

	public static boolean hasListedSuffix(String fileName) {
		logger.debug(StringDecoder.decode(""));
		boolean listed = false;
		// The marker must appear after position 0. The suffix after its last occurrence is
		// lowercased, wrapped and looked up in a constant list; null input returns false.
		if (fileName != null && fileName.lastIndexOf(StringDecoder.decode("")) > 0) {
			String suffix = fileName.substring(Math.min(fileName.lastIndexOf(StringDecoder.decode("")) + 1, fileName.length()));
			if (StringDecoder.decode("")
					.indexOf(StringDecoder.decode("") + suffix.toLowerCase() + StringDecoder.decode("")) > -1) {
				listed = true;
			} else {
				listed = false;
			}
		} else {
			listed = false;
		}
		logger.debug(StringDecoder.decode(""));
		return listed;
	}

	/**
	 * Like buildDataPath, but metaType ends the path with no constant suffix after it.
	 */
	public static String buildDataPath2(int rowIndex, String metaType) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ metaType;
	}

	/**
	 * Joins dataHome, the row index and constant segments around nativeFileName. Nothing here
	 * creates the folders; createProjectFolders makes a set of them for a row.
	 */
	public static String buildFilePath(int row, String nativeFileName) {
		return AppConstants.dataHome + StringDecoder.decode("")
				+ row + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + nativeFileName + StringDecoder.decode("");
	}

	/**
	 * Same layout as buildFilePath with a different set of constant segments around the native
	 * file name.
	 */
	public static String buildThumbPath(int rowIndex, String nativeFileName) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("")
				+ StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ nativeFileName + StringDecoder.decode("");
	}

	/**
	 * Same layout again with its own constant segments; the native file name is placed before a
	 * constant suffix.
	 */
	public static String buildCachePath(int rowIndex, String nativeFileName) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + nativeFileName + StringDecoder.decode("");
	}

	/**
	 * Same layout with its own segments; only the row index and nativeFileName vary.
	 */
	public static String buildStoragePath(int rowIndex, String nativeFileName) {
		return AppConstants.dataHome + StringDecoder.decode("")
				+ rowIndex + StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ nativeFileName + StringDecoder.decode("");
	}

	/**
	 * Depends only on the row index; all other parts are constants.
	 */
	public static String buildArchivePath(int rowIndex) {
		return AppConstants.dataHome + StringDecoder.decode("")
				+ rowIndex + StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("");
	}

	/**
	 * Shortest of the row paths: dataHome, the row index and two constant segments.
	 */
	public static String buildCurrentPath(int rowIndex) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("");
	}

	/**
	 * Depends only on the row index, with constant segments after it.
	 */
	public static String buildHistoryPath(int rowIndex) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("");
	}

	/**
	 * Places metaValue between constant segments under the row's folder.
	 */
	public static String buildBackupPath(int rowIndex, String metaValue) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ metaValue + StringDecoder.decode("");
	}

	/**
	 * Like buildBackupPath with two more constant segments before metaValue.
	 */
	public static String buildBinPath(int rowIndex, String metaValue) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ metaValue + StringDecoder.decode("");
	}

	/**
	 * Depends only on the row index.
	 */
	public static String buildRootPath2(int rowIndex) {
		return AppConstants.dataHome + StringDecoder.decode("")
				+ rowIndex + StringDecoder.decode("")
				+ StringDecoder.decode("");
	}

	/**
	 * Places metaValue between constant segments under the row's folder, as buildBackupPath does.
	 */
	public static String buildHomePath(int rowIndex, String metaValue) {
		return AppConstants.dataHome + StringDecoder.decode("") + rowIndex
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ StringDecoder.decode("") + StringDecoder.decode("")
				+ metaValue + StringDecoder.decode("");
	}

	public void pasteFromClipboard(ClientSession session, UploadHelper uploadHelper) {
		logger.debug(StringDecoder.decode(""));
		// Three gates in turn: the helper must allow submitting, the first toolbar component must
		// be enabled and the session must not be connected. A connected session only gets an
		// information message with the return URL.
		if (uploadHelper.allowSubmit(true)) {
			// The first toolbar component must be a JButton, or the cast throws
			// ClassCastException.
			if (((JButton) session.getToolBar().getComponent(0))
					.isEnabled()) {

				if (session.isConnected()) {
					JOptionPane.showMessageDialog(session.getMainFrame(),
							StringDecoder.decode("") + session.getReturnUrl()
							+ StringDecoder.decode(""),
							AppConstants.appTitle,
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					List fileList = null;
					try {
						Toolkit toolkit = Toolkit.getDefaultToolkit();
						Clipboard sysClipboard = toolkit.getSystemClipboard();
						Transferable clipboardContent = sysClipboard
								.getContents(this);

						if (clipboardContent
								.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
							fileList = (List) clipboardContent
									.getTransferData(DataFlavor.javaFileListFlavor);
						}

						// Uses the same filtering as extractClipboardFiles: directories are
						// dropped and the kept files are copied into an array of exact length. The
						// dialog opens only when at least one regular file remains.
						if (fileList != null) {
							File[] files = new File[fileList.size()];
							File file = null;
							int isql = 0;
							for (Iterator iter = fileList.iterator(); iter
									.hasNext();) {
								file = (File) iter.next();
								if (!file.isFile()) {
									continue;
								} else {
									files[isql] = file;
									isql++;
								}

							}

							File[] selFiles = new File[isql];

							for (isql = 0; isql < selFiles.length; isql++) {
								selFiles[isql] = files[isql];
							}

							if (selFiles.length > 0) {
								new UploadDialog(
										session,
										StringDecoder.decode(""),
										selFiles, false,
										StringDecoder.decode(""),
										uploadHelper);
							}
						}
					} catch (UnsupportedFlavorException ufe) {
						logger.error(StringDecoder.decode("")
								+ ufe.getMessage());
					} catch (IOException ioe) {
						logger.error(StringDecoder.decode("")
								+ ioe.getMessage());
					}
				}
			} else {
				JOptionPane.showMessageDialog(
						session.getMainFrame(),
						UploadMessages.uploadDisabled,
						StringDecoder.decode(""),
						JOptionPane.ERROR_MESSAGE);
			}
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Checks the file name and returns a localized error message when it is
	 * rejected.
	 */
	public static String buildUploadUrl(String fileName, String targetPage, String nodeId, int mode) {
		logger.debug(StringDecoder.decode(""));
		String path = StringDecoder.decode("");
		boolean allowUpload = true;
		// Mode 1 and mode 2 each choose a constant list of patterns, and mode 2 also checks four
		// marker texts. Any other mode keeps the initial path value.
		switch (mode) {
			case 1:
				path = StringDecoder.decode("");
				break;
			case 2:
				path = StringDecoder.decode("");
				// (lastIndexOf + 1) % (length + 1) is 0 only when the text is absent. For "abc", a
				// missing text gives 0 % 4 = 0 and is allowed, while a match at index 1 gives 2 %
				// 4 = 2 and is rejected. A null fileName throws here.
				if ((fileName.lastIndexOf(StringDecoder.decode("")) + 1) % (fileName.length() + 1) != 0) {
					allowUpload = false;
				} else if ((fileName.lastIndexOf(StringDecoder.decode("")) + 1) % (fileName.length() + 1) != 0) {
					allowUpload = false;
				} else if ((fileName.lastIndexOf(StringDecoder.decode("")) + 1) % (fileName.length() + 1) != 0) {
					allowUpload = false;
				} else if ((fileName.lastIndexOf(StringDecoder.decode("")) + 1) % (fileName.length() + 1) != 0) {
					allowUpload = false;
				}
				break;
			default:
				break;
		}

		String[] tokens = path.split(StringDecoder.decode(""));

		if (path.length() != 0) {
			int i = 0;
			String token = StringDecoder.decode("");
			Pattern pattern = null;
			if (fileName != null) {
				fileName = fileName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
				fileName = fileName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			// Each list entry is lowercased, compiled as a regular expression and searched
			// anywhere in the lowercased, cleaned file name; the first hit rejects it. A null
			// fileName reaches toLowerCase and throws.
			for (i = 0; i < tokens.length; i++) {
				token = tokens[i];
				pattern = Pattern.compile(token.toLowerCase());
				Matcher matcher = pattern.matcher(fileName.toLowerCase());
				if (matcher.find()) {
					allowUpload = false;
					break;
				}
				matcher.reset();
			}

		}
		if (!allowUpload) {
			String constructedMsg = Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("") + targetPage + StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")
					+ nodeId + StringDecoder.decode("") + StringDecoder.decode("")
					+ StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode(""));
			String constructedMsg2 = Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("") + targetPage + StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")
					+ nodeId + StringDecoder.decode("") + StringDecoder.decode("")
					+ StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode(""));
			String blackWrongErrorMessage = Messages.localize(StringDecoder.decode(""))
					+ StringDecoder.decode("") + nodeId + StringDecoder.decode("")
					+ Messages.localize(StringDecoder.decode(""));

			// The message depends on the target page: documents get the short message, folders the
			// folder form, and any other page the second long form.
			if (UploadColumns.DOCUMENT_TARGET.equals(targetPage)) {
				return blackWrongErrorMessage;
			}
			if (UploadColumns.FOLDER_TARGET.equals(targetPage)) {
				return constructedMsg;
			}
			return constructedMsg2;
		}
		logger.debug(StringDecoder.decode(""));
		// The constant returned here means the file name was accepted.
		return StringDecoder.decode("");
	}

	/**
	 * No action in this class.
	 */
	public void refresh() {
	}

	/**
	 * Collects the selected rows and counts those matching the status value.
	 *
	 * @param session
	 *            Session data object
	 */
	public int countCollected(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		// Refreshes the parameters first, so the count reflects the current selection. equals is
		// called on the stored value, so the entry must be present.
		this.collectSelected(session);
		int collected = 0;
		HashMap<String, Object> row;
		Iterator iter = session.getParameters().values()
				.iterator();
		while (iter.hasNext()) {
			row = (HashMap<String, Object>) iter.next();
			if (row.get(StringDecoder.decode("")).equals(
					StringDecoder.decode(""))) {
				collected++;
			}
		}
		logger.debug(StringDecoder.decode("") + collected);
		logger.debug(StringDecoder.decode(""));
		return collected;
	}

	/**
	 * Stores the valid selected rows as the session parameters.
	 *
	 * @param session Session data object
	 */
	public void collectSelected(ClientSession session) {
		logger.debug(StringDecoder.decode(""));
		HashMap prefs = session.getPreferences();
		int selectedItemIndices[] = session.getDataTable().getSelectedRows();

		HashMap<String, Object> data;
		HashMap<String, Object> temp;

		data = new HashMap<String, Object>();

		for (int i = 0; i < selectedItemIndices.length; i++) {
			temp = (HashMap<String, Object>) prefs
					.get(new Integer(selectedItemIndices[i]).toString());

			// Rows with either excluded value are left out of the parameters.
			if (temp.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))
					|| temp.get(StringDecoder.decode("")).toString()
					.equals(StringDecoder.decode(""))) {
				continue;
			}

			// The key is the loop position, not the table row. With rows 4, 7 and 9 selected and
			// row 7 skipped, the keys are "0" and "2".
			data.put((new Integer(i)).toString(), (HashMap) prefs
					.get((new Integer(selectedItemIndices[i])).toString()));

		}
		session.setParameters(data);
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Walks like appendFolderPath but only while test is true. The node whose parent key matches
	 * the constant inserts the label and clears test for the next step, so the walk ends right
	 * after the label.
	 */
	private void appendPath(String currentRow, HashMap hm, String hference,
			StringBuffer sbxmlPath, boolean test) {
		FileInfo fInfo = (FileInfo) hm.get(currentRow);
		if (fInfo != null && test) {
			if (StringDecoder.decode("").equals(fInfo.fileName)) {
				sbxmlPath.insert(0, hference);
				test = false;
			} else {
				sbxmlPath.insert(0, fInfo.mimeType);
				sbxmlPath.insert(0, StringDecoder.decode(""));
			}

			if (fInfo.fileName != null) {
				appendPath(fInfo.fileName, hm, hference, sbxmlPath, test);
			}
		}
	}

	/**
	 * With include false nothing is walked, and the result is the empty StringBuffer's text.
	 */
	public String resolveFolderPath(String currentRow, HashMap folderMap, String rootLabel, boolean include) {
		StringBuffer path = new StringBuffer();
		appendPath(currentRow, folderMap, rootLabel, path, include);
		return path.toString();
	}

	/**
	 * Returns a new outer array without the row at index. The remaining row arrays are the same
	 * objects, not copies. Removing index 1 of four rows leaves rows 0, 2 and 3. A null array
	 * gives an empty 0×0 result, an empty array throws NegativeArraySizeException, and an index of
	 * rows.length or more throws ArrayIndexOutOfBoundsException.
	 */
	public Object[][] removeRow(int index, Object[][] rows) {
		logger.debug(StringDecoder.decode(""));
		int columns = 0;
		Object[][] result = (Object[][]) null;
		if (rows != null) {
			if (rows.length > 0) {
				columns = rows[0].length;
			}
			result = new Object[rows.length - 1][columns];
			for (int i = 0; i < index; i++) {
				result[i] = rows[i];
			}
			if (index < rows.length - 1) {
				int target = index;
				for (int source = index + 1; source < rows.length; source++) {
					result[target] = rows[source];
					target++;
				}
			}
		} else {
			result = new Object[0][0];
		}
		logger.debug(StringDecoder.decode(""));
		return result;
	}

	/**
	 * Same command layout as runCommand, with path fourth and target fifth, but the Process is
	 * dropped and exec failures are only logged.
	 */
	public void launch(String path, String target) {
		String[] cmdarray = new String[5];
		cmdarray[0] = StringDecoder.decode("");
		cmdarray[1] = StringDecoder.decode("");
		cmdarray[2] = StringDecoder.decode("");
		cmdarray[3] = path;
		cmdarray[4] = target;
		try {
			Runtime.getRuntime().exec(cmdarray);
		} catch (IOException error) {
			logger.error(StringDecoder.decode("") + target + StringDecoder.decode("")
					+ StringDecoder.decode("") + path
					+ StringDecoder.decode("") + error.getMessage());
		}
	}

	/**
	 * Derives a settings key from the current path relative to the prefix: a constant when the two
	 * are equal, otherwise a constant plus the remainder after the prefix and one separator. For
	 * prefix "/base" and current path "/base/x/y", the remainder is "x/y". When no entry exists
	 * under that key, a second pair of keys is tried. Returns the named value, or null when
	 * neither key is found.
	 */
	public static String getFolderSetting(ClientSession session, String key) {
		logger.debug(StringDecoder.decode(""));
		String basePath = session.getPathPrefix();
		String settingKey = null;
		if (basePath.equals(session.getCurrentPath())) {
			settingKey = StringDecoder.decode("");
		} else {
			// The current path must start with the prefix and extend at least one character past
			// it, or substring cuts the wrong text or throws.
			settingKey = StringDecoder.decode("")
					+ session.getCurrentPath().substring(basePath.length() + 1);
		}
		if (session.getSettingsMap() != null && session.getSettingsMap().get(settingKey) == null) {
			if (basePath.equals(session.getCurrentPath())) {
				settingKey = StringDecoder.decode("");
			} else {
				settingKey = StringDecoder.decode("")
						+ session.getCurrentPath().substring(basePath.length() + 1);
			}
		}
		if (session.getSettingsMap() != null && session.getSettingsMap().get(settingKey) != null) {
			// The named key must exist in the nested map, or toString throws NullPointerException.
			String value = ((HashMap) session.getSettingsMap().get(settingKey)).get(key).toString();
			logger.debug(StringDecoder.decode("")
					+ key + StringDecoder.decode("") + value);
			return value;
		}
		return null;
	}
}
