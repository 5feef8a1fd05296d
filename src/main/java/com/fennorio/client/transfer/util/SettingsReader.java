/*
 * Keeps the client's configuration in shared static Properties tables and offers lookups, updates
 * and saves over them; the tables are filled from local files, from URLs and from per-row data
 * files. The static initializer loads the bundle and mapping tables and splits each mapping value
 * into the id and value maps. loadResources(URL) loads the resource table once and then chains
 * loadSettings, loadRuntime and computeTimeOffset. loadSettings sets baseDir, which every later
 * settings, runtime and conversion file path is built from. Each CipherHelper.getInstance call
 * takes the user stored by setCurrentUser, and applyConfig uses marker entries to move stored
 * files from the decryptDes form to the encrypt form.
 */
package com.fennorio.client.transfer.util;

import com.fennorio.dms.bizlogic.persist.FolderTreeVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;
import com.fennorio.client.crypto.CipherHelper;
import com.fennorio.client.crypto.SecureProperties;
import com.fennorio.client.settings.EncodedProperties;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;

/**
 * Apart from localProps, all state is static and shared by every caller in the JVM; only getLocal
 * and loadLocal need an instance.
 */
public class SettingsReader {
    private static final String headerKey;
    /**
     * Filled by the static initializer with the first token of each mappedProps value, keyed by
     * the same mapping key as valueByKey.
     */
    public static HashMap idByKey;
    /**
     * Created empty at class load, merged from a file under baseDir by loadSettings and written
     * back whole by saveSettings.
     */
    public static Properties settings;
    /**
     * Per-instance row table set by loadLocal; it is null before that call and after a failed
     * load, and getLocal then returns its decoded default.
     */
    private EncodedProperties localProps = null;
    public static Properties overrides;
    private static Logger log;
    /**
     * Derived from the code base on the first initBaseUri call only; the null check there keeps
     * later calls from replacing it.
     */
    public static URI baseUri;
    /**
     * Overwritten on every initBaseUri call, unlike baseUri.
     */
    private static URI codeBaseUri;
    /**
     * Row table set by loadActive or setActive; lookup uses it only when currentProps is null, and
     * activate copies this reference into currentProps.
     */
    private static EncodedProperties activeProps;
    /**
     * Loaded at class load and merged again by loadBundle; getKeyList builds its cached text from
     * this table's names.
     */
    public static Properties bundleProps;
    private static final String defaultName = StringDecoder.decode("");
    /**
     * Null until loadSettings runs, so the settings, runtime and conversion file paths that start
     * with it need that call first.
     */
    public static String baseDir;
    /**
     * Loaded lazily by whichever of loadResources, getResource or loadResource runs first; each
     * resets it to null on a failed load so the next call retries.
     */
    private static Properties resourceProps;
    private static final String fileNameKey;
    private static final String lookupKey = StringDecoder.decode("");
    /**
     * Milliseconds set by computeTimeOffset.
     */
    public static long timeOffset;
    /**
     * Cache for getKeyList; once it holds text it is never rebuilt.
     */
    private static StringBuffer keyListBuffer;
    private static final String dirKey;
    /**
     * Read from a system property when the class loads.
     */
    public static String homeDir;
    /**
     * Loaded from a file under baseDir by loadRuntime, either directly or lazily from putRuntime
     * and saveRuntime; getRuntime does not load it.
     */
    private static Properties runtimeProps;
    /**
     * Eight localized strings built at the end of the static initializer.
     */
    public static String[] hostNames;
    /**
     * First choice of lookup; set by loadCurrent, setCurrent or activate.
     */
    private static EncodedProperties currentProps;
    private static final String defaultKeyA;
    /**
     * Second token of each mappedProps value, or null when the value has only one token.
     */
    public static HashMap valueByKey;
    public static Properties mappedProps;
    /**
     * Passed to every CipherHelper.getInstance call in this class, so it decides which cipher
     * instance encrypts and decrypts.
     */
    private static String currentUser;
    
    /**
     * Nothing sets the user before printDefault here, so the cipher instance is obtained with the
     * null user left by the static initializer.
     */
    public static void main(final String[] array) {
        printDefault();
    }
    
    /**
     * Loads the resource table from a fixed local file, but only while it is still null, so
     * repeated calls cost nothing. Unlike the URL overload, it does not go on to load settings,
     * runtime values or the time offset.
     */
    public static void loadResources() throws MissingResourceException {
        log.debug(StringDecoder.decode(""));
        if (resourceProps == null) {
            try (FileInputStream stream = new FileInputStream(new File(StringDecoder.decode("")))) {
                SettingsReader.resourceProps = new Properties();
                SettingsReader.resourceProps.load(stream);
            }
            catch (Exception ex) {
                // Resetting to null lets a later call try again instead of keeping a half-filled
                // table; the exception then tells the caller that nothing was loaded.
                SettingsReader.resourceProps = null;
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
                throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Sets folderPath for folderId and then, depth first, for every descendant listed in
     * child_folders. For example, with a root path "A", a child titled "B" gets "A", then the
     * separator, then "B", and that child's own child titled "C" gets that path followed by the
     * separator and "C". Every id in a child list must be a key of folders, or the map lookup
     * returns null and the field access throws.
     */
    public static void setFolderPaths(final HashMap folders, final Integer folderId, final boolean isRoot, final String parentPath) {
        final FolderTreeVO folderTreeVO = (FolderTreeVO)folders.get(folderId);
        // Only the root keeps the given path as is; every lower level appends the separator and
        // its own title to its parent's computed path.
        if (isRoot == true) {
            folderTreeVO.folderPath = parentPath;
        }
        else {
            folderTreeVO.folderPath = parentPath + StringDecoder.decode("") + folderTreeVO.folder_title;
        }
        if (folderTreeVO.child_folders != null && folderTreeVO.child_folders.size() > 0) {
            for (int i = 0; i < folderTreeVO.child_folders.size(); ++i) {
                setFolderPaths(folders, (Integer)folderTreeVO.child_folders.get(i), false, folderTreeVO.folderPath);
            }
        }
    }
    
    /**
     * Walks every user directory under a fixed users folder, finds its config subfolder and
     * rewrites each config file whose name matches the decoded prefix and suffix. The file is read
     * and then stored again through EncodedProperties. Failures are logged at three levels (one
     * entry, one file, one user directory), and the walk goes on past each failure.
     */
    public static void importConfigFiles(final boolean alreadyConverted) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            final String basePath = StringDecoder.decode("");
            file = new File(basePath);
            if (file.exists()) {
                final String usersPath = basePath + StringDecoder.decode("");
                file = new File(usersPath);
                if (file.exists()) {
                    // listFiles returns null when the path cannot be listed; the resulting
                    // exception lands in the outermost catch and ends the walk.
                    final File[] listFiles = file.listFiles();
                    for (int i = 0; i < listFiles.length; ++i) {
                        try {
                            if (listFiles[i].isDirectory()) {
                                final String userConfigPath = listFiles[i].getPath() + StringDecoder.decode("") + StringDecoder.decode("");
                                final File userConfigDir = new File(userConfigPath);
                                if (userConfigDir.exists()) {
                                    SettingsReader.log.info(StringDecoder.decode("") + userConfigPath + StringDecoder.decode(""));
                                    final File[] configFiles = userConfigDir.listFiles();
                                    for (int j = 0; j < configFiles.length; ++j) {
                                        try {
                                            final String name = configFiles[j].getName();
                                            final String path = configFiles[j].getPath();
                                            if (configFiles[j].isFile()) {
                                                if (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""))) {
                                                    final Properties properties = loadProperties(path);
                                                    final EncodedProperties encodedProperties = new EncodedProperties();
                                                    final Enumeration<Object> keys = properties.keys();
                                                    while (keys.hasMoreElements()) {
                                                        String key = StringDecoder.decode("");
                                                        String value = StringDecoder.decode("");
                                                        try {
                                                            key = keys.nextElement().toString();
                                                            value = properties.getProperty(key);
                                                            // A false flag means the files still hold keys and
                                                            // values in the decryptDes form, so both are
                                                            // decrypted before they are stored; a true flag
                                                            // copies them as they are.
                                                            if (!alreadyConverted) {
                                                                key = CipherHelper.getInstance(getCurrentUser()).decryptDes(key);
                                                                value = CipherHelper.getInstance(getCurrentUser()).decryptDes(value);
                                                            }
                                                            encodedProperties.setProperty(key, value);
                                                        }
                                                        catch (NullPointerException ex) {
                                                            SettingsReader.log.error(StringDecoder.decode("") + key + StringDecoder.decode("") + name + StringDecoder.decode(""));
                                                        }
                                                    }
                                                    // The converted table overwrites the file it was
                                                    // read from, so a second run with alreadyConverted
                                                    // false would try to decrypt data that is already
                                                    // plain.
                                                    UploadHelper.saveProperties(encodedProperties, path);
                                                    SettingsReader.log.info(StringDecoder.decode("") + path + StringDecoder.decode(""));
                                                }
                                                else {
                                                    SettingsReader.log.info(StringDecoder.decode("") + path + StringDecoder.decode(""));
                                                }
                                            }
                                            else {
                                                SettingsReader.log.info(StringDecoder.decode("") + path + StringDecoder.decode(""));
                                            }
                                        }
                                        catch (Exception ex) {
                                            SettingsReader.log.error(StringDecoder.decode("") + configFiles[j].getPath() + StringDecoder.decode(""));
                                        }
                                    }
                                }
                                else {
                                    SettingsReader.log.info(StringDecoder.decode("") + userConfigPath + StringDecoder.decode(""));
                                }
                            }
                        }
                        catch (Exception ex) {
                            SettingsReader.log.error(StringDecoder.decode("") + listFiles[i].getPath() + StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex + StringDecoder.decode(""));
        }
        finally {
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            catch (Exception ex) {
                SettingsReader.log.info(StringDecoder.decode(""));
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Returns the decoded default both when no local table is loaded and when the key is absent,
     * so callers never get null for a missing key.
     */
    public String getLocal(final String key) throws MissingResourceException {
        String property = StringDecoder.decode("");
        if (this.localProps != null) {
            property = ((this.localProps.getProperty(key) == null) ? StringDecoder.decode("") : this.localProps.getProperty(key));
        }
        return property;
    }
    
    /**
     * Copies only when the target does not exist yet and the source does, so a file the user
     * already has is never overwritten. Errors are logged and not thrown, which leaves the caller
     * with no sign of the failure.
     */
    private static void copyFile(final String sourcePath, final String targetPath) {
        try {
            final File sourceFile = new File(sourcePath);
            final File targetFile = new File(targetPath);
            if (targetFile.exists() || !sourceFile.exists()) {
                return;
            }
            final FileInputStream fileInputStream = new FileInputStream(sourceFile);
            final FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            final byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, so the loop stops there and writes exactly the
            // bytes read on each pass, at most 1024 at a time.
            while ((read = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
        }
        catch (FileNotFoundException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + sourcePath + StringDecoder.decode("") + targetPath);
            SettingsReader.log.error(ex);
        }
        catch (IOException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + sourcePath + StringDecoder.decode("") + targetPath);
            SettingsReader.log.error(ex);
        }
    }
    
    /**
     * Loads the resource table lazily, as loadResources does, and returns the entry for key, or
     * null when the key is absent. A failed first load throws MissingResourceException, which
     * carries the key.
     */
    public static String getResource(final String key) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        String value = null;
        FileInputStream inStream = null;
        if (SettingsReader.resourceProps == null) {
            SettingsReader.resourceProps = new Properties();
            try {
                inStream = new FileInputStream(StringDecoder.decode(""));
                SettingsReader.resourceProps.load(inStream);
            }
            catch (Exception ex) {
                SettingsReader.resourceProps = null;
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
                throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), key);
            }
            finally {
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                }
                catch (IOException closeError) {
                    SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
                }
            }
        }
        value = SettingsReader.resourceProps.getProperty(key);
        SettingsReader.log.debug(StringDecoder.decode(""));
        return value;
    }
    
    /**
     * Records the code base every time, and on the first call also derives baseUri as the scheme,
     * host and a decoded suffix. The host starts two characters after the first delimiter found
     * and ends at the next one. Only URL and URI syntax errors are caught; if a delimiter is
     * missing, the substring calls throw an unchecked exception that is not caught here.
     */
    public static void initBaseUri(final URI baseUri) {
        SettingsReader.codeBaseUri = baseUri;
        try {
            SettingsReader.log.debug(StringDecoder.decode(""));
            if (SettingsReader.baseUri == null) {
                final String codeBase = baseUri.toURL().toString();
                String host = codeBase.substring(codeBase.indexOf(StringDecoder.decode("")) + 2);
                String scheme = codeBase.substring(0, codeBase.indexOf(StringDecoder.decode(""))) + StringDecoder.decode("");
                host = host.substring(0, host.indexOf(StringDecoder.decode("")));
                final String base = scheme + host + StringDecoder.decode("");
                SettingsReader.baseUri = new URI(base);
                SettingsReader.log.debug(StringDecoder.decode("") + base);
            }
        }
        catch (MalformedURLException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        catch (URISyntaxException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static void setActive(final EncodedProperties activeProps) {
        SettingsReader.activeProps = activeProps;
    }
    
    /**
     * Reads the resource entry stored under the encrypted form of a decoded key and decrypts it.
     * If the result starts with a decoded prefix, everything up to and including a marker is
     * replaced by a system property value. The decoded default is returned when the key cannot be
     * encrypted or the entry is absent, and null is returned when decryption yields null.
     */
    public static String resolveServerUrl() {
        String serverUrl = StringDecoder.decode("");
        final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
        // getResource may load the resource table here for the first time, so this call can throw
        // MissingResourceException.
        if (encrypt != null && getResource(encrypt) != null) {
            serverUrl = CipherHelper.getInstance(getCurrentUser()).decrypt(getResource(encrypt));
            if (serverUrl != null && serverUrl.startsWith(StringDecoder.decode(""))) {
                serverUrl = serverUrl.substring(serverUrl.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length());
                serverUrl = System.getProperties().getProperty(StringDecoder.decode("")) + serverUrl;
            }
        }
        return serverUrl;
    }
    
    /**
     * Returns the trimmed value, or null when the key is absent; a value stored with surrounding
     * spaces comes back without them.
     */
    public static String getSetting(final String key) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        String value = null;
        if (SettingsReader.settings != null && SettingsReader.settings.containsKey(key)) {
            value = ((String)SettingsReader.settings.get(key)).trim();
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return value;
    }
    
    /**
     * Same lazy load as getResource, but the file is resolved against the given URL. Like
     * getResource, it does not chain the settings, runtime and time offset loads.
     */
    public static String loadResource(final String key, final URL url) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        String value = null;
        if (SettingsReader.resourceProps == null) {
            SettingsReader.resourceProps = new Properties();
            try (InputStream stream = new URL(url, StringDecoder.decode("")).openStream()) {
                SettingsReader.resourceProps.load(stream);
            }
            catch (Exception ex) {
                SettingsReader.resourceProps = null;
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
                throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), key);
            }
        }
        value = SettingsReader.resourceProps.getProperty(key);
        SettingsReader.log.debug(StringDecoder.decode(""));
        return value;
    }
    
    /**
     * True only when the encrypted key exists, the resource holds an entry for it and that entry
     * decrypts to the decoded constant; in every other case it returns false.
     */
    public static boolean isFlagSet() {
        boolean b = false;
        final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
        if (encrypt != null) {
            String s = getResource(encrypt);
            if (s != null) {
                s = CipherHelper.getInstance(getCurrentUser()).decrypt(s);
                if (StringDecoder.decode("").equals(s)) {
                    b = true;
                }
            }
        }
        return b;
    }
    
    /**
     * Builds the text once, as a decoded prefix followed by each bundle name and a decoded
     * separator. Names merged later by loadBundle do not appear, because a non-empty buffer is
     * returned as it is.
     */
    public static String getKeyList() {
        if (SettingsReader.keyListBuffer.length() == 0) {
            final Enumeration<?> enumeration = SettingsReader.bundleProps.propertyNames();
            SettingsReader.keyListBuffer.append(StringDecoder.decode(""));
            while (enumeration.hasMoreElements()) {
                SettingsReader.keyListBuffer.append((String)enumeration.nextElement() + StringDecoder.decode(""));
            }
        }
        return SettingsReader.keyListBuffer.toString();
    }
    
    public static String getCurrentUser() {
        return SettingsReader.currentUser;
    }
    
    /**
     * Converts stored configuration once, using marker entries in the file at path to decide what
     * to do. If the marker file is missing, it is created with the new marker and the method
     * returns false. If the legacy marker is present, the legacy entry is removed and conversion
     * runs with alreadyConverted false. If the new marker decrypts to the expected constant, the
     * method returns true at once. Otherwise two fixed files and the user config folders are
     * converted, and the marker is written.
     */
    public static boolean applyConfig(final String path) {
        boolean applied = false;
        Properties properties = UploadHelper.loadProperties(path);
        try {
            // A null table is taken to mean the marker file does not exist yet.
            if (properties == null) {
                properties = new Properties();
                String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                properties.setProperty(encrypt, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
                UploadHelper.saveProperties(properties, path);
                return applied;
            }
            boolean alreadyConverted = true;
            String encryptDes = CipherHelper.getInstance(getCurrentUser()).encryptDes(StringDecoder.decode(""));
            if (encryptDes != null) {
                if (properties.getProperty(encryptDes) != null) {
                    // The legacy marker shows that the stored data are still in the decryptDes
                    // form, so importConfigFiles must decrypt them.
                    alreadyConverted = false;
                    properties.remove(encryptDes);
                }
                else {
                    encryptDes = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                    final String property = properties.getProperty(encryptDes);
                    // The marker already confirms a finished conversion, so the method returns
                    // true without rewriting any file; the finally block still runs.
                    if (property != null && StringDecoder.decode("").equals(CipherHelper.getInstance(getCurrentUser()).decrypt(property))) {
                        applied = true;
                        return applied;
                    }
                }
            }
            // Best effort: this file's values are decryptDes-decrypted and saved again, its keys
            // are kept, and any failure is dropped silently.
            try {
                final FileInputStream inStream = new FileInputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
                final Properties properties2 = new Properties();
                properties2.load(inStream);
                final Enumeration<Object> keys = properties2.keys();
                String key = StringDecoder.decode("");
                String value = StringDecoder.decode("");
                final EncodedProperties encodedProperties = new EncodedProperties();
                while (keys.hasMoreElements()) {
                    key = keys.nextElement().toString();
                    value = properties2.getProperty(key);
                    value = CipherHelper.getInstance(getCurrentUser()).decryptDes(value);
                    encodedProperties.setProperty(key, value);
                }
                UploadHelper.saveProperties(encodedProperties, SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            }
            catch (Exception ex) {}
            // Moves two entries of a fixed file from the decryptDes form to the encrypt form. Each
            // is read under its decryptDes key and decrypted, its old entry is removed, and it is
            // stored again with both key and value run through encrypt. Any failure is dropped
            // silently.
            try {
                final Properties properties3 = new Properties();
                final FileInputStream inStream2 = new FileInputStream(StringDecoder.decode(""));
                properties3.load(inStream2);
                String property2 = null;
                encryptDes = CipherHelper.getInstance(getCurrentUser()).encryptDes(StringDecoder.decode(""));
                if (encryptDes != null) {
                    property2 = properties3.getProperty(encryptDes);
                }
                if (property2 != null) {
                    property2 = CipherHelper.getInstance(getCurrentUser()).decryptDes(property2);
                }
                properties3.remove(encryptDes);
                if (property2 != null) {
                    encryptDes = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                    property2 = CipherHelper.getInstance(getCurrentUser()).encrypt(property2);
                    if (encryptDes != null && property2 != null) {
                        properties3.setProperty(encryptDes, property2);
                    }
                }
                String property3 = null;
                encryptDes = CipherHelper.getInstance(getCurrentUser()).encryptDes(StringDecoder.decode(""));
                if (encryptDes != null) {
                    property3 = properties3.getProperty(encryptDes);
                }
                if (property3 != null) {
                    property3 = CipherHelper.getInstance(getCurrentUser()).decryptDes(property3);
                }
                properties3.remove(encryptDes);
                if (property3 != null) {
                    encryptDes = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                    property3 = CipherHelper.getInstance(getCurrentUser()).encrypt(property3);
                    if (encryptDes != null && property3 != null) {
                        properties3.setProperty(encryptDes, property3);
                    }
                }
                UploadHelper.saveProperties(properties3, StringDecoder.decode(""));
            }
            catch (Exception ex) {}
            importConfigFiles(alreadyConverted);
            // Writing this marker makes the next call return early at the check above.
            final String encrypt2 = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            properties.setProperty(encrypt2, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
            UploadHelper.saveProperties(properties, path);
            applied = true;
        }
        finally {
            // Runs the command once when the marker entry is missing or does not match
            final String encrypt3 = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            // The finally block runs on every path, including both early returns, so the command
            // check below happens on each call.
            properties = UploadHelper.loadProperties(path);
            final String property4 = properties.getProperty(encrypt3);
            if (property4 == null || !StringDecoder.decode("").equals(CipherHelper.getInstance(getCurrentUser()).decrypt(property4))) {
                try {
                    // The command is built from a system property and decoded parts. Runtime.exec
                    // only starts it and does not wait for it to finish.
                    final String string = StringDecoder.decode("") + System.getProperties().getProperty(StringDecoder.decode("")) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
                    SettingsReader.log.debug(StringDecoder.decode("") + string);
                    Runtime.getRuntime().exec(string);
                    // The marker is written only after exec returns without an exception, so a
                    // failed start is tried again on the next call.
                    properties.setProperty(encrypt3, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
                    UploadHelper.saveProperties(properties, path);
                    SettingsReader.log.debug(StringDecoder.decode(""));
                }
                catch (Exception ex) {
                    SettingsReader.log.error(StringDecoder.decode(""));
                }
            }
        }
        return applied;
    }
    
    public static EncodedProperties getCurrentProps() {
        return SettingsReader.currentProps;
    }
    
    /**
     * Loads the runtime table first if needed, so that a later saveRuntime does not write a file
     * holding only this one entry. The change stays in memory until saveRuntime.
     */
    public static void putRuntime(final String key, final String value) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            if (SettingsReader.runtimeProps == null) {
                loadRuntime();
            }
            SettingsReader.runtimeProps.setProperty(key, value);
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static URI getCodeBaseUri() {
        return SettingsReader.codeBaseUri;
    }
    
    public static URI getBaseUri() {
        return SettingsReader.baseUri;
    }
    
    /**
     * Renames each matching file from the row's project folder into its current folder. The
     * renameTo result is only logged, because it may return false (for example when the target
     * exists), and a failure on one file does not stop the others.
     */
    public static void moveFiles(final int row) {
        SettingsReader.log.debug(StringDecoder.decode("") + row + StringDecoder.decode(""));
        final String projectPath = UploadHelper.projectPath(row);
        final String currentPath = UploadHelper.buildCurrentPath(row);
        SettingsReader.log.debug(StringDecoder.decode("") + projectPath + StringDecoder.decode("") + currentPath);
        final File file = new File(projectPath);
        if (file.exists()) {
            // Null when the path cannot be listed; the resulting exception is not caught here.
            final File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                try {
                    if (listFiles[i].isFile()) {
                        final String name = listFiles[i].getName();
                        if (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""))) {
                            SettingsReader.log.debug(StringDecoder.decode("") + name + StringDecoder.decode("") + listFiles[i].renameTo(new File(currentPath + StringDecoder.decode("") + name)));
                        }
                    }
                }
                catch (Exception ex) {
                    SettingsReader.log.error(StringDecoder.decode("") + ex);
                }
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static Properties getActiveProps() {
        return SettingsReader.activeProps;
    }
    
    /**
     * Replaces localProps on every call, so entries from an earlier row never mix in. On failure
     * the field is left null and MissingResourceException is thrown, after which getLocal returns
     * its default for every key.
     */
    public void loadLocal(final int row, final String typed) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        this.localProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(row, typed);
            inStream = new FileInputStream(uploadPath);
            this.localProps.load(inStream);
        }
        catch (Exception ex) {
            this.localProps = null;
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
            throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Merges the URL-resolved file into the existing bundle table: same-named keys are overwritten
     * and others are kept. I/O errors are logged only at debug level, and the cached getKeyList
     * text is not updated.
     */
    public static void loadBundle(final URL url) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        try (InputStream stream = new URL(url, StringDecoder.decode("")).openStream()) {
            SettingsReader.bundleProps.load(stream);
        }
        catch (IOException ex) {
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Deletes matching files in the row's root folder; the delete result is ignored, so a file
     * that cannot be removed stays without notice.
     */
    public static void deleteFiles(final int row) {
        SettingsReader.log.debug(StringDecoder.decode("") + row + StringDecoder.decode(""));
        final String rootPath = UploadHelper.buildRootPath(row);
        final File file = new File(rootPath);
        if (file.exists()) {
            final File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                try {
                    if (listFiles[i].isFile()) {
                        final String name = listFiles[i].getName();
                        if (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""))) {
                            listFiles[i].delete();
                        }
                    }
                }
                catch (Exception ex) {
                    SettingsReader.log.error(StringDecoder.decode("") + ex);
                }
            }
        }
        SettingsReader.log.debug(StringDecoder.decode("") + row + StringDecoder.decode(""));
    }
    
    /**
     * Chooses a table, not a value for each key: once currentProps is non-null, a key it lacks
     * yields the decoded default even if activeProps holds it. activeProps is used only while
     * currentProps is null.
     */
    public static String lookup(final String key) throws MissingResourceException {
        String value = StringDecoder.decode("");
        if (SettingsReader.currentProps != null) {
            value = ((SettingsReader.currentProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.currentProps.getProperty(key));
        }
        else if (SettingsReader.activeProps != null) {
            value = ((SettingsReader.activeProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.activeProps.getProperty(key));
        }
        return value;
    }
    
    /**
     * Sorts the exception by its message. The first decoded marker shows a modal dialog with a
     * single button and then ends the JVM; the second closes the current session; anything else is
     * logged and thrown again as ClientStateException. A null message always takes the last
     * branch.
     */
    public static void handleIoError(final String str, final IOException ex, final UploadHelper uploadHelper) throws ClientStateException {
        if (ex.getMessage() != null && ex.getMessage().indexOf(StringDecoder.decode("")) != -1) {
            // The two 0 arguments are JOptionPane's YES_NO_OPTION and ERROR_MESSAGE, and the
            // one-element options array replaces the standard buttons.
            JOptionPane.showOptionDialog(null, UploadEvents.errorMessage, StringDecoder.decode(""), 0, 0, null, new String[] { StringDecoder.decode("") }, StringDecoder.decode(""));
            System.exit(0);
        }
        else if (ex.getMessage() != null && ex.getMessage().indexOf(StringDecoder.decode("")) != -1) {
            UploadHelper.onClose(ClientSession.getInstance());
        }
        else {
            SettingsReader.log.error(str + StringDecoder.decode("") + ex.getMessage());
            throw new ClientStateException(ex.getMessage());
        }
    }
    
    /**
     * Builds baseDir from a system property, a decoded separator and a folder name decrypted from
     * a resource entry, using the decoded default when the entry is absent or decrypts to null. It
     * then merges the settings file under baseDir into the settings table. Only IOException is
     * caught, so a MissingResourceException from getResource reaches the caller.
     */
    public static void loadSettings() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            SecureProperties.loadConfig(new byte[0]);
            String folderName = StringDecoder.decode("");
            final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            if (encrypt != null && getResource(encrypt) != null) {
                folderName = CipherHelper.getInstance(getCurrentUser()).decrypt(getResource(encrypt));
                if (folderName == null) {
                    folderName = StringDecoder.decode("");
                }
            }
            // baseDir is set before the file is opened, so it stays valid even when the settings
            // file is missing and only an IOException is logged.
            SettingsReader.baseDir = System.getProperties().getProperty(StringDecoder.decode("")) + StringDecoder.decode("") + folderName;
            final FileInputStream inStream = new FileInputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            SettingsReader.settings.load(inStream);
            inStream.close();
        }
        catch (IOException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex);
        }
        SettingsReader.log.debug(StringDecoder.decode("") + SettingsReader.baseDir + StringDecoder.decode(""));
    }
    
    /**
     * Returns null when the runtime table is not loaded yet; unlike putRuntime, it never triggers
     * loadRuntime.
     */
    public static String getRuntime(final String key) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        String value = null;
        if (SettingsReader.runtimeProps != null && SettingsReader.runtimeProps.containsKey(key)) {
            value = SettingsReader.runtimeProps.getProperty(key);
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return value;
    }
    
    /**
     * Copies the whole source through its channel, appending to the target when append is true and
     * truncating it otherwise. It returns true only after all four closes succeed; failures print
     * a stack trace and return false.
     */
    public static boolean copyChannel(final String sourcePath, final String targetPath, final boolean append) {
        boolean copied = false;
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            final FileInputStream fileInputStream = new FileInputStream(sourcePath);
            FileOutputStream fileOutputStream;
            if (append) {
                fileOutputStream = new FileOutputStream(targetPath, true);
            }
            else {
                fileOutputStream = new FileOutputStream(targetPath);
            }
            final FileChannel sourceChannel = fileInputStream.getChannel();
            final FileChannel targetChannel = fileOutputStream.getChannel();
            sourceChannel.transferTo(0L, sourceChannel.size(), targetChannel);
            sourceChannel.close();
            targetChannel.close();
            fileInputStream.close();
            fileOutputStream.close();
            copied = true;
        }
        catch (FileNotFoundException ex) {
            copied = false;
            ex.printStackTrace();
        }
        catch (IOException ex) {
            copied = false;
            ex.printStackTrace();
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return copied;
    }
    
    /**
     * Shares the same table object instead of copying it, so a later loadActive replaces
     * activeProps while currentProps keeps the old table.
     */
    public static void activate() {
        SettingsReader.currentProps = SettingsReader.activeProps;
    }
    
    // Difference in milliseconds between the default time zone and the configured one
    public static void computeTimeOffset() {
        // Timestamp.valueOf reads each formatted wall-clock text as local time, so the difference
        // equals the default zone's offset minus the configured zone's offset. For example, a
        // default zone of UTC+1 and a configured zone of UTC give wall clocks of 13:00 and 12:00,
        // and an offset of 3600000 ms. The decoded pattern must produce Timestamp's format, or
        // valueOf throws IllegalArgumentException.
        SettingsReader.log.debug(StringDecoder.decode(""));
        final TimeZone timeZone = TimeZone.getTimeZone(StringDecoder.decode(""));
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        simpleDateFormat.setTimeZone(timeZone);
        final long time = Timestamp.valueOf(simpleDateFormat.format(new GregorianCalendar(timeZone).getTime())).getTime();
        final TimeZone default1 = TimeZone.getDefault();
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode(""));
        simpleDateFormat.setTimeZone(default1);
        final long time2 = Timestamp.valueOf(simpleDateFormat2.format(new GregorianCalendar(default1).getTime())).getTime();
        SettingsReader.timeOffset = time2 - time;
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Writes the whole settings table over the file under baseDir. Errors are logged and not
     * thrown, so the caller cannot tell whether the save succeeded.
     */
    public static void saveSettings() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            if (SettingsReader.settings != null) {
                SettingsReader.settings.store(outStream, StringDecoder.decode(""));
            }
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Loads the runtime table first if needed, so entries already in the file survive. It also
     * stores the current user under a decoded key before writing, which makes the next loadRuntime
     * see that user.
     */
    public static void saveRuntime() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        FileOutputStream outStream = null;
        try {
            if (SettingsReader.runtimeProps == null) {
                loadRuntime();
            }
            if (SettingsReader.currentUser != null) {
                putRuntime(StringDecoder.decode(""), SettingsReader.currentUser);
            }
            outStream = new FileOutputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            if (SettingsReader.runtimeProps != null) {
                SettingsReader.runtimeProps.store(outStream, StringDecoder.decode(""));
            }
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Loads the resource table from a URL resolved against url and then chains the settings,
     * runtime and time offset loads. This happens only when this call performs the first load: if
     * getResource or another loader filled the table earlier, none of the three runs here.
     */
    public static void loadResources(final URL url) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        if (SettingsReader.resourceProps == null) {
            SettingsReader.resourceProps = new Properties();
            try (InputStream stream = new URL(url, StringDecoder.decode("")).openStream()) {
                SettingsReader.resourceProps.load(stream);
            }
            catch (Exception ex) {
                SettingsReader.resourceProps = null;
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
                throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // the start path's configuration load: settings, runtime values and the server time offset
            loadSettings();
            loadRuntime();
            try {
                computeTimeOffset();
            }
            catch (IllegalArgumentException ex) {
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Replaces activeProps with the row's data file. On failure the field is left null and
     * MissingResourceException is thrown, so lookup then has only currentProps to draw on.
     */
    public static void loadActive(final int row, final String typed) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        SettingsReader.activeProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(row, typed);
            inStream = new FileInputStream(uploadPath);
            SettingsReader.activeProps.load(inStream);
        }
        catch (Exception ex) {
            SettingsReader.activeProps = null;
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
            throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Same load as loadActive, but into currentProps, which lookup consults first. On failure the
     * field becomes null, and lookup falls back to activeProps.
     */
    public static void loadCurrent(final int row, final String typed) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        SettingsReader.currentProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(row, typed);
            inStream = new FileInputStream(uploadPath);
            SettingsReader.currentProps.load(inStream);
        }
        catch (Exception ex) {
            SettingsReader.currentProps = null;
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
            throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Uses Hashtable.put, which throws NullPointerException on a null key or value; that exception
     * is logged and the table is left unchanged.
     */
    public static void putSetting(final String key, final String value) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            if (SettingsReader.settings != null) {
                SettingsReader.log.debug(StringDecoder.decode("") + key + StringDecoder.decode("") + value);
                SettingsReader.settings.put(key, value);
                SettingsReader.log.debug(StringDecoder.decode("") + key + StringDecoder.decode("") + value + StringDecoder.decode(""));
            }
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Prints the encrypted form of a decoded constant for the user currently set.
     */
    public static void printDefault() {
        final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
        System.out.println(encrypt);
    }
    
    /**
     * Replaces the runtime table on every call, which drops changes from putRuntime that were not
     * saved. On a read failure the table stays empty rather than null, so later puts and saves
     * still work and write a new file.
     */
    public static void loadRuntime() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        SettingsReader.runtimeProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            SettingsReader.runtimeProps.load(inStream);
        }
        catch (Exception ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Reads only activeProps, ignoring currentProps, and returns the decoded default when the
     * table is missing or lacks the key.
     */
    public static String getActiveValue(final String key) throws MissingResourceException {
        String value = StringDecoder.decode("");
        if (SettingsReader.activeProps != null) {
            value = ((SettingsReader.activeProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.activeProps.getProperty(key));
        }
        return value;
    }
    
    public static void setCurrentUser(final String currentUser) {
        SettingsReader.currentUser = currentUser;
    }
    
    /**
     * Creates baseDir if it is absent, then gives it its four starting files through copyFile,
     * which leaves every existing copy untouched.
     */
    public static void ensureDirectories() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        final File file = new File(SettingsReader.baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        copyFile(StringDecoder.decode(""), SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
        copyFile(StringDecoder.decode(""), SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
        copyFile(StringDecoder.decode(""), SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
        copyFile(StringDecoder.decode(""), SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    /**
     * Returns a new table or throws MissingResourceException, with the path in the class name
     * argument; it never returns null.
     */
    public static Properties loadProperties(final String path) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Properties properties = new Properties();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(path);
            properties.load(inStream);
        }
        catch (Exception ex) {
            properties = null;
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
            throw new MissingResourceException(StringDecoder.decode(""), path, StringDecoder.decode(""));
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException closeError) {
                SettingsReader.log.error(StringDecoder.decode("") + closeError.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return properties;
    }
    
    public static void setCurrent(final EncodedProperties currentProps) {
        SettingsReader.currentProps = currentProps;
    }
    
    static {
        // Static fields are set in this order. log is assigned at the line below, before the file
        // loads, so their catch block can log.
        defaultKeyA = StringDecoder.decode("");
        headerKey = StringDecoder.decode("");
        dirKey = StringDecoder.decode("");
        fileNameKey = StringDecoder.decode("");
        SettingsReader.resourceProps = null;
        SettingsReader.runtimeProps = null;
        SettingsReader.overrides = null;
        SettingsReader.settings = new Properties();
        SettingsReader.mappedProps = new Properties();
        SettingsReader.valueByKey = new HashMap();
        SettingsReader.idByKey = new HashMap();
        SettingsReader.baseUri = null;
        SettingsReader.homeDir = System.getProperties().getProperty(StringDecoder.decode(""));
        SettingsReader.activeProps = null;
        SettingsReader.currentProps = null;
        SettingsReader.currentUser = null;
        SettingsReader.keyListBuffer = new StringBuffer();
        SettingsReader.log = Logger.getLogger((Class)SettingsReader.class);
        SettingsReader.bundleProps = new Properties();
        // Both files load in one try block, so a failure on the bundle file also leaves the
        // mapping table empty and the two id maps with no entries.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(StringDecoder.decode(""));
            SettingsReader.bundleProps.load(inputStream);
            inputStream.close();
            inputStream = null;
            inputStream = new FileInputStream(StringDecoder.decode(""));
            SettingsReader.mappedProps.load(inputStream);
            inputStream.close();
            inputStream = null;
        }
        catch (IOException ex) {
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Exception ex) {}
            }
            inputStream = null;
        }
        // Splits each mapping value on a decoded delimiter. The first token becomes the id and the
        // second becomes the value, or null when there is none. Tokens after the second are
        // ignored, and a value with no tokens adds nothing to either map.
        final Enumeration<?> keys = SettingsReader.mappedProps.propertyNames();
        while (keys.hasMoreElements()) {
            final String key = (String)keys.nextElement();
            final String property = SettingsReader.mappedProps.getProperty(key);
            final StringTokenizer stringTokenizer = new StringTokenizer(property, StringDecoder.decode(""));
            String id = null;
            String value = null;
            if (stringTokenizer.hasMoreTokens()) {
                id = stringTokenizer.nextToken();
                value = (stringTokenizer.hasMoreTokens() ? stringTokenizer.nextToken() : null);
                SettingsReader.valueByKey.put(key, value);
                SettingsReader.idByKey.put(key, id);
            }
        }
        // Each entry is resolved through Messages.localize when the class loads, so a later change
        // of locale does not affect these names.
        SettingsReader.hostNames = new String[] { Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) };
    }
}
