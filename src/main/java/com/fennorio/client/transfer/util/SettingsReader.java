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

public class SettingsReader {
    private static final String headerKey;
    public static HashMap idByKey;
    public static Properties settings;
    private EncodedProperties localProps = null;
    public static Properties overrides;
    private static Logger log;
    public static URI baseUri;
    private static URI codeBaseUri;
    private static EncodedProperties activeProps;
    public static Properties bundleProps;
    private static final String defaultName = StringDecoder.decode("");
    public static String baseDir;
    private static Properties resourceProps;
    private static final String fileNameKey;
    private static final String lookupKey = StringDecoder.decode("");
    public static long timeOffset;
    private static StringBuffer keyListBuffer;
    private static final String dirKey;
    public static String homeDir;
    private static Properties runtimeProps;
    public static String[] hostNames;
    private static EncodedProperties currentProps;
    private static final String defaultKeyA;
    public static HashMap valueByKey;
    public static Properties mappedProps;
    private static String currentUser;
    
    public static void main(final String[] array) {
        printDefault();
    }
    
    public static void loadResources() throws MissingResourceException {
        log.debug(StringDecoder.decode(""));
        if (resourceProps == null) {
            try (FileInputStream stream = new FileInputStream(new File(StringDecoder.decode("")))) {
                SettingsReader.resourceProps = new Properties();
                SettingsReader.resourceProps.load(stream);
            }
            catch (Exception ex) {
                SettingsReader.resourceProps = null;
                SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
                throw new MissingResourceException(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static void setFolderPaths(final HashMap hashMap, final Integer n, final boolean b, final String s) {
        final Object value = hashMap.get(n);
        final FolderTreeVO folderTreeVO = (FolderTreeVO)value;
        if (b == true) {
            folderTreeVO.folderPath = s;
        }
        else {
            folderTreeVO.folderPath = s + StringDecoder.decode("") + ((FolderTreeVO)value).folder_title;
        }
        if (folderTreeVO.child_folders != null && folderTreeVO.child_folders.size() > 0) {
            for (int i = 0; i < folderTreeVO.child_folders.size(); ++i) {
                setFolderPaths(hashMap, (Integer)folderTreeVO.child_folders.get(i), false, folderTreeVO.folderPath);
            }
        }
    }
    
    public static void importConfigFiles(final boolean b) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            final String s = StringDecoder.decode("");
            file = new File(s);
            if (file.exists()) {
                final String string = s + StringDecoder.decode("");
                file = new File(string);
                if (file.exists()) {
                    final File[] listFiles = file.listFiles();
                    for (int i = 0; i < listFiles.length; ++i) {
                        try {
                            if (listFiles[i].isDirectory()) {
                                final String string2 = listFiles[i].getPath() + StringDecoder.decode("") + StringDecoder.decode("");
                                final File file2 = new File(string2);
                                if (file2.exists()) {
                                    SettingsReader.log.info(StringDecoder.decode("") + string2 + StringDecoder.decode(""));
                                    final File[] listFiles2 = file2.listFiles();
                                    for (int j = 0; j < listFiles2.length; ++j) {
                                        try {
                                            final String name = listFiles2[j].getName();
                                            final String path = listFiles2[j].getPath();
                                            if (listFiles2[j].isFile()) {
                                                if (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""))) {
                                                    final Properties properties = loadProperties(path);
                                                    final EncodedProperties encodedProperties = new EncodedProperties();
                                                    final Enumeration<Object> keys = properties.keys();
                                                    while (keys.hasMoreElements()) {
                                                        String s2 = StringDecoder.decode("");
                                                        String s3 = StringDecoder.decode("");
                                                        try {
                                                            s2 = keys.nextElement().toString();
                                                            s3 = properties.getProperty(s2);
                                                            if (!b) {
                                                                s2 = CipherHelper.getInstance(getCurrentUser()).decryptDes(s2);
                                                                s3 = CipherHelper.getInstance(getCurrentUser()).decryptDes(s3);
                                                            }
                                                            encodedProperties.setProperty(s2, s3);
                                                        }
                                                        catch (NullPointerException ex2) {
                                                            SettingsReader.log.error(StringDecoder.decode("") + s2 + StringDecoder.decode("") + name + StringDecoder.decode(""));
                                                        }
                                                    }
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
                                        catch (Exception ex3) {
                                            SettingsReader.log.error(StringDecoder.decode("") + listFiles2[j].getPath() + StringDecoder.decode(""));
                                        }
                                    }
                                }
                                else {
                                    SettingsReader.log.info(StringDecoder.decode("") + string2 + StringDecoder.decode(""));
                                }
                            }
                        }
                        catch (Exception ex4) {
                            SettingsReader.log.error(StringDecoder.decode("") + listFiles[i].getPath() + StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
        catch (Exception ex5) {
            SettingsReader.log.error(StringDecoder.decode("") + ex5 + StringDecoder.decode(""));
        }
        finally {
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            catch (Exception ex6) {
                SettingsReader.log.info(StringDecoder.decode(""));
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public String getLocal(final String key) throws MissingResourceException {
        String property = StringDecoder.decode("");
        if (this.localProps != null) {
            property = ((this.localProps.getProperty(key) == null) ? StringDecoder.decode("") : this.localProps.getProperty(key));
        }
        return property;
    }
    
    private static void copyFile(final String s, final String s2) {
        try {
            final File file = new File(s);
            final File file2 = new File(s2);
            if (file2.exists() || !file.exists()) {
                return;
            }
            final FileInputStream fileInputStream = new FileInputStream(file);
            final FileOutputStream fileOutputStream = new FileOutputStream(file2);
            final byte[] b = new byte[1024];
            int read;
            while ((read = fileInputStream.read(b)) > 0) {
                fileOutputStream.write(b, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
        }
        catch (FileNotFoundException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + s + StringDecoder.decode("") + s2);
            SettingsReader.log.error(ex);
        }
        catch (IOException ex2) {
            SettingsReader.log.error(StringDecoder.decode("") + s + StringDecoder.decode("") + s2);
            SettingsReader.log.error(ex2);
        }
    }
    
    public static String getResource(final String key) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Object o = null;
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
                catch (IOException ex2) {
                    SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
                }
            }
        }
        o = SettingsReader.resourceProps.getProperty(key);
        SettingsReader.log.debug(StringDecoder.decode(""));
        return (String)o;
    }
    
    public static void initBaseUri(final URI baseUri) {
        SettingsReader.codeBaseUri = baseUri;
        try {
            SettingsReader.log.debug(StringDecoder.decode(""));
            if (SettingsReader.baseUri == null) {
                final String string = baseUri.toURL().toString();
                String substring = string.substring(string.indexOf(StringDecoder.decode("")) + 2);
                String s = string.substring(0, string.indexOf(StringDecoder.decode(""))) + StringDecoder.decode("");
                substring = substring.substring(0, substring.indexOf(StringDecoder.decode("")));
                final String string2 = s + substring + StringDecoder.decode("");
                SettingsReader.baseUri = new URI(string2);
                SettingsReader.log.debug(StringDecoder.decode("") + string2);
            }
        }
        catch (MalformedURLException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex.getMessage());
        }
        catch (URISyntaxException ex2) {
            SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static void setActive(final EncodedProperties activeProps) {
        SettingsReader.activeProps = activeProps;
    }
    
    public static String resolveServerUrl() {
        String s = StringDecoder.decode("");
        final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
        if (encrypt != null && getResource(encrypt) != null) {
            s = CipherHelper.getInstance(getCurrentUser()).decrypt(getResource(encrypt));
            if (s != null && s.startsWith(StringDecoder.decode(""))) {
                s = s.substring(s.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length());
                s = System.getProperties().getProperty(StringDecoder.decode("")) + s;
            }
        }
        return s;
    }
    
    public static String getSetting(final String key) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Object o = null;
        if (SettingsReader.settings != null && SettingsReader.settings.containsKey(key)) {
            o = ((String)SettingsReader.settings.get(key)).trim();
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return (String)o;
    }
    
    public static String loadResource(final String key, final URL url) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Object o = null;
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
        o = SettingsReader.resourceProps.getProperty(key);
        SettingsReader.log.debug(StringDecoder.decode(""));
        return (String)o;
    }
    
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
    
    public static boolean applyConfig(final String path) {
        boolean b = false;
        Properties properties = UploadHelper.loadProperties(path);
        try {
            if (properties == null) {
                properties = new Properties();
                String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                properties.setProperty(encrypt, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
                UploadHelper.saveProperties(properties, path);
                return b;
            }
            boolean b2 = true;
            String encryptDes = CipherHelper.getInstance(getCurrentUser()).encryptDes(StringDecoder.decode(""));
            if (encryptDes != null) {
                if (properties.getProperty(encryptDes) != null) {
                    b2 = false;
                    properties.remove(encryptDes);
                }
                else {
                    encryptDes = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
                    final String property = properties.getProperty(encryptDes);
                    if (property != null && StringDecoder.decode("").equals(CipherHelper.getInstance(getCurrentUser()).decrypt(property))) {
                        b = true;
                        return b;
                    }
                }
            }
            try {
                final FileInputStream inStream = new FileInputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
                final Properties properties2 = new Properties();
                properties2.load(inStream);
                final Enumeration<Object> keys = properties2.keys();
                String s = StringDecoder.decode("");
                String s2 = StringDecoder.decode("");
                final EncodedProperties encodedProperties = new EncodedProperties();
                while (keys.hasMoreElements()) {
                    s = keys.nextElement().toString();
                    s2 = properties2.getProperty(s);
                    s2 = CipherHelper.getInstance(getCurrentUser()).decryptDes(s2);
                    encodedProperties.setProperty(s, s2);
                }
                UploadHelper.saveProperties(encodedProperties, SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            }
            catch (Exception ex2) {}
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
            catch (Exception ex3) {}
            importConfigFiles(b2);
            final String encrypt2 = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            properties.setProperty(encrypt2, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
            UploadHelper.saveProperties(properties, path);
            b = true;
        }
        finally {
            // Runs the command once when the marker entry is missing or does not match
            final String encrypt3 = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            properties = UploadHelper.loadProperties(path);
            final String property4 = properties.getProperty(encrypt3);
            if (property4 == null || !StringDecoder.decode("").equals(CipherHelper.getInstance(getCurrentUser()).decrypt(property4))) {
                try {
                    final String string = StringDecoder.decode("") + System.getProperties().getProperty(StringDecoder.decode("")) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
                    SettingsReader.log.debug(StringDecoder.decode("") + string);
                    Runtime.getRuntime().exec(string);
                    properties.setProperty(encrypt3, CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode("")));
                    UploadHelper.saveProperties(properties, path);
                    SettingsReader.log.debug(StringDecoder.decode(""));
                }
                catch (Exception ex) {
                    SettingsReader.log.error(StringDecoder.decode(""));
                }
            }
        }
        return b;
    }
    
    public static EncodedProperties getCurrentProps() {
        return SettingsReader.currentProps;
    }
    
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
    
    public static void moveFiles(final int n) {
        SettingsReader.log.debug(StringDecoder.decode("") + n + StringDecoder.decode(""));
        final String projectPath = UploadHelper.projectPath(n);
        final String currentPath = UploadHelper.buildCurrentPath(n);
        SettingsReader.log.debug(StringDecoder.decode("") + projectPath + StringDecoder.decode("") + currentPath);
        final File file = new File(projectPath);
        if (file.exists()) {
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
    
    public void loadLocal(final int n, final String s) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        this.localProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(n, s);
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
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
    
    public static void deleteFiles(final int n) {
        SettingsReader.log.debug(StringDecoder.decode("") + n + StringDecoder.decode(""));
        final String rootPath = UploadHelper.buildRootPath(n);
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
        SettingsReader.log.debug(StringDecoder.decode("") + n + StringDecoder.decode(""));
    }
    
    public static String lookup(final String key) throws MissingResourceException {
        String s = StringDecoder.decode("");
        if (SettingsReader.currentProps != null) {
            s = ((SettingsReader.currentProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.currentProps.getProperty(key));
        }
        else if (SettingsReader.activeProps != null) {
            s = ((SettingsReader.activeProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.activeProps.getProperty(key));
        }
        return s;
    }
    
    public static void handleIoError(final String str, final IOException ex, final UploadHelper uploadHelper) throws ClientStateException {
        if (ex.getMessage() != null && ex.getMessage().indexOf(StringDecoder.decode("")) != -1) {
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
    
    public static void loadSettings() {
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            SecureProperties.loadConfig(new byte[0]);
            String s = StringDecoder.decode("");
            final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
            if (encrypt != null && getResource(encrypt) != null) {
                s = CipherHelper.getInstance(getCurrentUser()).decrypt(getResource(encrypt));
                if (s == null) {
                    s = StringDecoder.decode("");
                }
            }
            SettingsReader.baseDir = System.getProperties().getProperty(StringDecoder.decode("")) + StringDecoder.decode("") + s;
            final FileInputStream inStream = new FileInputStream(SettingsReader.baseDir + StringDecoder.decode("") + StringDecoder.decode(""));
            SettingsReader.settings.load(inStream);
            inStream.close();
        }
        catch (IOException ex) {
            SettingsReader.log.error(StringDecoder.decode("") + ex);
        }
        SettingsReader.log.debug(StringDecoder.decode("") + SettingsReader.baseDir + StringDecoder.decode(""));
    }
    
    public static String getRuntime(final String key) {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Object o = null;
        if (SettingsReader.runtimeProps != null && SettingsReader.runtimeProps.containsKey(key)) {
            o = SettingsReader.runtimeProps.getProperty(key);
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return (String)o;
    }
    
    public static boolean copyChannel(final String s, final String s2, final boolean b) {
        boolean b2 = false;
        SettingsReader.log.debug(StringDecoder.decode(""));
        try {
            final FileInputStream fileInputStream = new FileInputStream(s);
            FileOutputStream fileOutputStream;
            if (b) {
                fileOutputStream = new FileOutputStream(s2, true);
            }
            else {
                fileOutputStream = new FileOutputStream(s2);
            }
            final FileChannel channel = fileInputStream.getChannel();
            final FileChannel channel2 = fileOutputStream.getChannel();
            channel.transferTo(0L, channel.size(), channel2);
            channel.close();
            channel2.close();
            fileInputStream.close();
            fileOutputStream.close();
            b2 = true;
        }
        catch (FileNotFoundException ex) {
            b2 = false;
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            b2 = false;
            ex2.printStackTrace();
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return b2;
    }
    
    public static void activate() {
        SettingsReader.currentProps = SettingsReader.activeProps;
    }
    
    // Difference in milliseconds between the default time zone and the configured one
    public static void computeTimeOffset() {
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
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
    
    public static void loadActive(final int n, final String s) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        SettingsReader.activeProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(n, s);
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static void loadCurrent(final int n, final String s) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        SettingsReader.currentProps = new EncodedProperties();
        FileInputStream inStream = null;
        try {
            final String uploadPath = UploadHelper.buildDataPath(n, s);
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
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
    
    public static void printDefault() {
        final String encrypt = CipherHelper.getInstance(getCurrentUser()).encrypt(StringDecoder.decode(""));
        System.out.println(encrypt);
    }
    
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
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
    }
    
    public static String getActiveValue(final String key) throws MissingResourceException {
        String s = StringDecoder.decode("");
        if (SettingsReader.activeProps != null) {
            s = ((SettingsReader.activeProps.getProperty(key) == null) ? StringDecoder.decode("") : SettingsReader.activeProps.getProperty(key));
        }
        return s;
    }
    
    public static void setCurrentUser(final String currentUser) {
        SettingsReader.currentUser = currentUser;
    }
    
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
    
    public static Properties loadProperties(final String str) throws MissingResourceException {
        SettingsReader.log.debug(StringDecoder.decode(""));
        Properties properties = new Properties();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(str);
            properties.load(inStream);
        }
        catch (Exception ex) {
            properties = null;
            SettingsReader.log.debug(StringDecoder.decode("") + ex.getMessage());
            throw new MissingResourceException(StringDecoder.decode(""), str, StringDecoder.decode(""));
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException ex2) {
                SettingsReader.log.error(StringDecoder.decode("") + ex2.getMessage());
            }
        }
        SettingsReader.log.debug(StringDecoder.decode(""));
        return properties;
    }
    
    public static void setCurrent(final EncodedProperties currentProps) {
        SettingsReader.currentProps = currentProps;
    }
    
    static {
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
                catch (Exception ex2) {}
            }
            inputStream = null;
        }
        final Enumeration<?> keys = SettingsReader.mappedProps.propertyNames();
        while (keys.hasMoreElements()) {
            final String s = (String)keys.nextElement();
            final String property = SettingsReader.mappedProps.getProperty(s);
            final StringTokenizer stringTokenizer = new StringTokenizer(property, StringDecoder.decode(""));
            String nextToken = null;
            String nextToken2 = null;
            if (stringTokenizer.hasMoreTokens()) {
                nextToken = stringTokenizer.nextToken();
                nextToken2 = stringTokenizer.nextToken();
                SettingsReader.valueByKey.put(s, nextToken2);
                SettingsReader.idByKey.put(s, nextToken);
            }
        }
        SettingsReader.hostNames = new String[] { Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) };
    }
}
