package com.fennorio.client.transfer;

import com.fennorio.client.transfer.util.SettingsReader;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.view.UploadResultDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Class to export files to local disk
 */
public class FileExporter {
    private static Logger log = Logger.getLogger(FileExporter.class);
    // Display error and success messages for exporting documents
    public static void exportFiles(ClientSession session){
        log.debug(StringDecoder.decode(""));
        // File chooser
        JFileChooser fc = new JFileChooser();
        if(session.getLastDirectory()!=null){
            File currentDirectory = new File(session.getLastDirectory());
            fc.setCurrentDirectory(currentDirectory);
        }
        // To get selected rows
        UploadHelper helper = new UploadHelper();
        helper.collectSelected(session);
        // All data in data table
        HashMap paramMap = session.getParameters();
        // index and row
        HashMap<String, HashMap> map = new HashMap<>();
        int totalSelected = 0;
        // names of files missing on local machine, to display
        ArrayList<String> error = new ArrayList<>();
        // filenames to set as selected files in filechooser
        ArrayList<File> fileNames = new ArrayList<>();
        for(Iterator it = paramMap.values().iterator();it.hasNext();){
            HashMap row = (HashMap) it.next();
            String index = row.get(StringDecoder.decode("")).toString();
            String fullFilePath = helper.buildDisplayPath(row, index, session);
            File file = new File(fullFilePath);
            // if file exist on local machine then add it to data map
            //else add it to error list
            if (!file.exists()) {
                error.add(row.get(StringDecoder.decode("")).toString());
            } else {
                map.put(new Integer(totalSelected).toString(), row);
                // Get filename from full path
                String fileName = UploadHelper.getLastPathPart(fullFilePath);
                fileNames.add(new File(fileName));
                totalSelected++;
            }
        }
        // total selected files to filechooser
        File[] selectedFiles = new File[totalSelected];
        totalSelected = 0;
        for(int k = 0;k < fileNames.size();k++){
            selectedFiles[totalSelected]=fileNames.get(totalSelected);
            totalSelected++;
        }
        // set selected files to filechooser
        fc.setSelectedFiles(selectedFiles);
        fc.setMultiSelectionEnabled(true);
        boolean success = true;
        int returnVal = fc.showSaveDialog(session.getMainFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Selected path
            File path = fc.getCurrentDirectory();
            // Selected fileNames
            File[] files =  fc.getSelectedFiles();
            // row selected in datatable
            session.getDataTable().getSelectedRows();
            int count = helper.countErrors(session);
            String outputFile = StringDecoder.decode("");
            for(int i = 0;i < map.size() && i < files.length;i++) {
                // fewer names than files: a name kept from the list picks its own file
                int found = files.length < map.size() ? fileNames.indexOf(new File(files[i].getName())) : i;
                HashMap row = map.get(new Integer(found != -1 ? found : i).toString());
                String index = row.get(StringDecoder.decode("")).toString();
                String filePath = helper.buildDisplayPath(row, index, session);
                outputFile= path + StringDecoder.decode("") + files[i].getName();
                session.setOutputPath(outputFile);
                try {
                    // Defaults to current time
                    long selectedTimeInLong = new Date().getTime();
                    // Use time stamp of host document when present
                    if(row.get(StringDecoder.decode("")) != null) {
                        String selectedTime = row.get(StringDecoder.decode("")).toString();
                        // date format to get host and exporting time stamps
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
                        // Host time stamp
                        Date hostTimeStamp = sdf.parse(selectedTime.substring(0, selectedTime.lastIndexOf(StringDecoder.decode(""))));
                        // Time stamp of local file
                        Timestamp localTimestamp = Timestamp.valueOf(sdf.format(hostTimeStamp));
                        selectedTimeInLong = localTimestamp.getTime() + SettingsReader.timeOffset;
                    }
                    // call to copy file on Local disk
                    copyFile(filePath, outputFile);
                    // Get selected file
                    File file = new File(outputFile);
                    // Set file Last Modified Time
                    file.setLastModified(selectedTimeInLong);

                } catch(Exception e) {
                    log.error(StringDecoder.decode("") + e.getMessage());
                    success = false;
                }
            }
            if (error.size() > 0&&count>0) {
                new UploadResultDialog(5000, error, new Vector<String>(), session.getMainFrame(), true);
            }else if(error.size()>0){
                new UploadResultDialog(5000, error, new Vector<String>(), session.getMainFrame(), false);
            } else if(count>0){
                JOptionPane.showMessageDialog(session.getMainFrame(), Messages.localize(StringDecoder.decode("")), AppConstants.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
            if(map.size()>0 &&success) {
                JOptionPane.showMessageDialog(null,Messages.localize(StringDecoder.decode("")),AppConstants.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
        }
        log.debug(StringDecoder.decode(""));
    }
    // copy file on local machine
    public static void copyFile(String src, String dest)
    throws IOException {
        log.debug(StringDecoder.decode("") + src + StringDecoder.decode("") + dest);
        // Source file
        File srcFile = new File(src);
        //Destination file
        File destFile = new File(dest);
        ClientSession session;
        session = ClientSession.getInstance();
        // If destination is directory then set source file in it
        if (destFile.isDirectory()) {
            destFile = new File(destFile, srcFile.getName());
        }
        // If destination file exist
        if (destFile.exists()) {
            if (destFile.canWrite()) {
                int answer = JOptionPane.showConfirmDialog(session.getMainFrame(),
                        Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + destFile.getName() + StringDecoder.decode(""), StringDecoder.decode(""),
                        JOptionPane.YES_NO_OPTION);
                if (answer != JOptionPane.YES_OPTION) {
                    throw new IOException(StringDecoder.decode(""));
                }
            } else {
                JOptionPane.showMessageDialog(session.getMainFrame(), Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                        StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
                throw new IOException(StringDecoder.decode("") + dest);
            }
        } else {
            String parent = destFile.getParent();
            if (parent == null) {
                parent = System.getProperties().getProperty(StringDecoder.decode(""));
            }
            File dir = new File(parent);
            // If destination directory does not exist
            if (!dir.exists()) {
                JOptionPane.showMessageDialog(session.getMainFrame(), Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                        StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
                throw new IOException(StringDecoder.decode("") + parent);
            }
            // If destination directory is a file
            if (dir.isFile()) {
                JOptionPane.showMessageDialog(session.getMainFrame(), Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                        StringDecoder.decode(""), JOptionPane.ERROR_MESSAGE);
                throw new IOException(StringDecoder.decode("") + parent);
            }

        }
        // file streams to perform io operations
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buf = new byte[4096];
            int n = -1;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    log.error(StringDecoder.decode("") + ioe.getMessage());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {
                    log.error(StringDecoder.decode("") + ioe.getMessage());
                }
            }
        }
        log.debug(StringDecoder.decode(""));
    }
}
