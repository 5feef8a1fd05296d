/*
 * Checks spreadsheet workbooks read through the jxl library and turns their data rows into upload
 * entries, telling the user about problems through message dialogs. filterValidFiles rejects a
 * workbook if it cannot be opened, lacks the sheet named by a decoded string, has fewer than 13
 * columns or has a mismatched header row. parseWorkbooks then reads rows from the accepted files,
 * dropping rows that are empty, fail the suffix check or name a missing local file. Problem lists
 * are kept in shared fields that are created lazily, and sendPending shows them and resets them to
 * null. Accepted rows and header titles are returned in a map, and a key for each accepted row is
 * kept in seenKeys.
 */
package com.fennorio.client.transfer;

import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.constants.UploadColumns;
import com.fennorio.client.upload.view.UploadMessageDialog;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class SpreadsheetUploadParser
{
  public ArrayList pendingUploads;

  /**
   * Created on the first empty data row; each entry is a decoded prefix joined to the 1-based
   * sheet row number. sendPending does not show or reset it.
   */
  public ArrayList invalidRows = null;
  /**
   * Column 1 paths of rows whose local file is absent; null until the first such row and reset to
   * null by sendPending.
   */
  public ArrayList missingFiles;
  /**
   * Paths of workbooks rejected by filterValidFiles; null means nothing is rejected since the last
   * sendPending, and its contents also decide which files filterValidFiles returns.
   */
  public ArrayList invalidFiles;
  private static Logger logger = Logger.getLogger(SpreadsheetUploadParser.class);
  public ArrayList pendingReports = null;

  public ArrayList pendingDeletes = null;

  /**
   * Supplies the mode, settings, owner frame and applet that createRequest needs to build dialogs.
   */
  public UploadFilePanel uploadView;
  /**
   * Keys from UploadHelper.getLastPathPart on column 1 of each accepted row; the list grows across
   * calls and is not cleared in this class.
   */
  public ArrayList seenKeys;
  /**
   * Column 1 or column 8 values that failed checkFileSuffix; reset to null by sendPending.
   */
  public ArrayList missingAttachments = null;

  /**
   * Mode 1 builds the dialog from the panel settings; any other mode uses the owner frame and
   * applet.
   */
  public UploadMessageDialog createRequest()
  {
    UploadMessageDialog dl = null;
    if (uploadView.getMode() == 1)
      dl = new UploadMessageDialog(uploadView.getSettings());
    else {
      dl = new UploadMessageDialog(
        uploadView.getOwnerFrame(), uploadView.getApplet());
    }
    return dl;
  }
  public File[] filterValidFiles(File[] files) {
    logger.debug(StringDecoder.decode(""));

    Workbook book = null;
    File[] filesOK = null;

    try
    {
      for (int k = 0; k < files.length; k++) {
        try {
          // An IOException or BiffException leaves book null, which sends the file to invalidFiles
          // and moves on to the next file.
          book = Workbook.getWorkbook(files[k]);
        } catch (IOException ex) {
          logger.error(StringDecoder.decode("") + 
            ex.getMessage());
          book = null;
        } catch (BiffException ex) {
          logger.error(StringDecoder.decode("") + 
            ex.getMessage());
          book = null;
        }
        if (book == null) {
          if (this.invalidFiles == null) {
            this.invalidFiles = new ArrayList();
          }
          this.invalidFiles.add(files[k].getPath());
          continue;
        }

        Sheet sh = book.getSheet(StringDecoder.decode(""));
        if (sh == null) {
          if (this.invalidFiles == null) {
            this.invalidFiles = new ArrayList();
          }
          this.invalidFiles.add(files[k].getPath());
        } else {
          int numColumns = sh.getColumns();

          // A sheet with 12 columns is rejected here without its headers being read.
          if (numColumns < 13) {
            if (this.invalidFiles == null) {
              this.invalidFiles = new ArrayList();
            }
            this.invalidFiles.add(files[k].getPath());
          } else {
            int rows = sh.getRows();
            String[][] list = new String[rows][13];
            String[] empty = new String[13];

            // each header cell of the first row must match its expected title
            boolean isValid = true;
            // Column 0 is not checked. isValid is overwritten for each column, so the first
            // mismatch adds the path once and the break skips the remaining columns.
            for (int j = 1; j < 13; j++)
            {
              Cell cl = null;
              cl = sh.getCell(j, 0);

              String text = cl.getContents();
              switch (j) {
              case 1:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 2:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 3:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 4:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 5:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 6:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 7:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 8:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 9:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 10:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 11:
                isValid = StringDecoder.decode("").equals(text.trim()); break;
              case 12:
                while (0 == 0) {
                  isValid = StringDecoder.decode("").equals(text.trim()); break;
                }
              }

              if (isValid)
                continue;
              if (this.invalidFiles == null) {
                this.invalidFiles = new ArrayList();
              }
              this.invalidFiles.add(files[k].getPath());
              break;
            }
          }
        }
      }

      // Keeps input order and drops each file whose path was rejected; for example, 3 files with 1
      // rejected give an array of 2.
      if ((this.invalidFiles != null) && (this.invalidFiles.size() > 0)) {
        filesOK = new File[files.length - this.invalidFiles.size()];

        int goodCount = 0;
        for (int n = 0; n < files.length; n++) {
          if (this.invalidFiles.contains(files[n].getPath()))
            continue;
          filesOK[goodCount] = files[n];
          goodCount++;
        }
      }
      else {
        filesOK = new File[files.length];
        // With nothing rejected, the caller gets back the same array object it passed in.
        filesOK = files;
      }

      // The template dialog is shown before returning, and sendPending also clears invalidFiles.
      if ((this.invalidFiles != null) && (this.invalidFiles.size() > 0)) {
        sendPending();
      }
    }
    catch (Exception ex) {
      // Any other exception is only logged, and the method returns whatever filesOK held at that
      // point, possibly null.
      logger.error(StringDecoder.decode("") + ex.getMessage());
    }
    logger.debug(StringDecoder.decode(""));
    return filesOK;
  }

  /**
   * True when any of columns 1 to 6, once trimmed, differs from the decoded string; column 0 and
   * columns from 7 on are ignored. The array needs at least 7 non-null entries.
   */
  private boolean hasContent(String[] cells)
  {
    logger.debug(StringDecoder.decode(""));
    boolean hasContent = false;

    if ((!cells[1].trim().equals(StringDecoder.decode(""))) || 
      (!cells[2].trim().equals(StringDecoder.decode(""))) || 
      (!cells[3]
      .trim().equals(StringDecoder.decode(""))) || 
      (!cells[4]
      .trim().equals(StringDecoder.decode(""))) || 
      (!cells[5].trim().equals(StringDecoder.decode(""))) || 
      (!cells[6]
      .trim().equals(StringDecoder.decode((""))))) {
      hasContent = true;
    }
    logger.debug(StringDecoder.decode(""));
    return hasContent;
  }

  /**
   * Compares column 1 without trimming, unlike hasContent.
   */
  private boolean hasKey(String[] row)
  {
    logger.debug(StringDecoder.decode(""));
    boolean hasKey = false;

    if (!row[1].equals(StringDecoder.decode(""))) {
      hasKey = true;
    }
    logger.debug(StringDecoder.decode(""));
    return hasKey;
  }

  /**
   * Problem lists start null and are created on first use; seenKeys starts empty so lookups
   * against it work from the first row.
   */
  public SpreadsheetUploadParser(UploadFilePanel uploadView)
  {
    this.pendingUploads = null;

    this.pendingDeletes = null;

    this.missingFiles = null;

    this.seenKeys = new ArrayList();

    this.invalidFiles = null;

    this.uploadView = uploadView;
  }

  /**
   * True when the key UploadHelper.getLastPathPart derives from column 1 is not yet in seenKeys; a
   * row is only added there after parseWorkbooks accepts it.
   */
  private boolean isNewRecord(String[] row)
  {
    logger.debug(StringDecoder.decode(""));
    boolean result = false;
    String key = row[1];

    key = UploadHelper.getLastPathPart(key);
    if (!this.seenKeys.contains(key)) {
      result = true;
    }
    logger.debug(StringDecoder.decode(""));
    return result;
  }

  /**
   * Shows up to three dialogs in a fixed order, codes 701, 704 and 707, and nulls each list after
   * showing it so the same problems are not reported twice.
   */
  public void sendPending()
  {
    logger.debug(StringDecoder.decode(""));
    if (this.invalidFiles != null) {
      UploadMessageDialog dl = createRequest();
      dl.showMessage(701, UploadMessages.INVALID_TEMPLATE, this.invalidFiles);

      this.invalidFiles = null;
    }

    if (this.missingAttachments != null) {
      UploadMessageDialog dl = createRequest();
      // Only the suffix dialog gets a line count of 1.
      dl.setLineCount(1);
      dl.showMessage(704, UploadMessages.INVALID_FILE_TYPE, this.missingAttachments);

      this.missingAttachments = null;
    }

    if (this.missingFiles != null) {
      UploadMessageDialog dl = createRequest();
      dl.showMessage(707, UploadMessages.FILE_NOT_FOUND, this.missingFiles);
      this.missingFiles = null;
      // Sets a static flag on UploadFilePanel, so the change is seen by every panel, not just
      // uploadView.
      UploadFilePanel.debugEnabled = true;
    }
    logger.debug(StringDecoder.decode(""));
  }

  /**
   * Applies the same seenKeys test as isNewRecord.
   */
  private boolean isNewEntry(String[] row) {
    logger.debug(StringDecoder.decode(""));
    boolean isNew = false;
    String key = row[1];

    key = UploadHelper.getLastPathPart(key);
    if (!this.seenKeys.contains(key)) {
      isNew = true;
    }
    logger.debug(StringDecoder.decode(""));
    return isNew;
  }

  /**
   * Treats column 1 as a local path; a directory or a missing path gives false.
   */
  private boolean isExistingFile(String[] row)
  {
    logger.debug(StringDecoder.decode(""));

    boolean existingFile = false;
    String path = row[1];
    File file = new File(path);
    if ((file.exists()) && (file.isFile())) {
      existingFile = true;
    }

    logger.debug(StringDecoder.decode(""));

    return existingFile;
  }

  /**
   * local picks column 1, otherwise column 8.
   */
  private boolean checkFileSuffix(String[] row, boolean local)
  {
    logger.debug(StringDecoder.decode(""));
    boolean goodSuffix = false;
    String path = "";
    if (local)
      path = row[1];
    else {
      path = row[8];
    }
    // With no delimiter index is -1, so the substring starts at 0 and keeps the whole path; a
    // delimiter at the very end gives an empty suffix. For a 10-character path with the delimiter
    // at index 6, the suffix starts at 7.
    int index = path.lastIndexOf(StringDecoder.decode(""));
    String fileSuffix = path.substring(Math.min(index + 1, path.length()));
    String validSuffix = UploadHelper.buildUploadUrl(fileSuffix, 
      UploadColumns.FILE_TYPES, 
      fileSuffix, 
      2);
    // The suffix is accepted only when buildUploadUrl, given FILE_TYPES and mode 2, returns a
    // value equal to the decoded string.
    if (validSuffix.equals(StringDecoder.decode(""))) {
      goodSuffix = true;
    }
    logger.debug(StringDecoder.decode(""));
    return goodSuffix;
  }

  /**
   * Returns two map entries under decoded keys: accepted rows and header titles. Both the header
   * list and columnCount are rebuilt for each workbook, so after the loop they describe the last
   * workbook read.
   */
  public Map parseWorkbooks(File[] workbookFiles) {
    logger.debug(StringDecoder.decode(""));
    int columnCount = 13;

    Map fileValues = new HashMap();

    List rowHeaders = new ArrayList();

    Workbook book = null;
    int bookCount = 0;
    String[][] dataRows = null;
    try {
      ArrayList goodRows = new ArrayList();

      for (bookCount = 0; bookCount < workbookFiles.length; bookCount++)
      {
        try
        {
          book = Workbook.getWorkbook(workbookFiles[bookCount]);
        } catch (IOException ex) {
          ex.printStackTrace();
          // An unreadable workbook is skipped here without being added to invalidFiles.
          continue;
        } catch (BiffException ex) {
          ex.printStackTrace();
          continue;
        }

        Sheet sh = book.getSheet(StringDecoder.decode(""));

        int numColumns = sh.getColumns();

        Cell cl = null;

        int rows = sh.getRows();

        String header = StringDecoder.decode("");
        int j;
        rowHeaders.clear();
        // Stops at the first blank header cell, so columnCount is that cell's index; for example,
        // titles in columns 0 to 12 and a blank at 13 give 13. The blank test uses the raw trimmed
        // text, not the replaced header.
        for (j = 0; j < numColumns; j++) {
          cl = sh.getCell(j, 0);
          header = 
            cl.getContents().trim().replace(StringDecoder.decode(""), StringDecoder.decode(""));

          if (cl.getContents().trim().equals(StringDecoder.decode("")))
            break;
          rowHeaders.add(header);
        }

        columnCount = j;

        // data rows begin at the third sheet row
        for (int i = 2; i < rows; i++)
        {
          String[] values = new String[columnCount];

          String fileName = "";
          boolean isValid = false;
          for (int k = 0; k < columnCount; k++) {
            cl = sh.getCell(k, i);
            String contents = cl.getContents().trim();

            values[k] = contents.replace(StringDecoder.decode(""), StringDecoder.decode(""));
          }

          // The key is taken before validation but is added to seenKeys only if the row is
          // accepted.
          fileName = UploadHelper.getLastPathPart(values[1]);

          isValid = hasContent(values);
          if (!isValid) {
            if (this.invalidRows == null) {
              this.invalidRows = new ArrayList();
            }

            // i is 0-based, so i = 2 is reported as row 3.
            this.invalidRows.add(StringDecoder.decode("") + (i + 1));
          }

          if (isValid)
          {
            boolean gotIt = false;

            // Both suffix checks always run so both bad values can be reported; failing either one
            // rejects the row.
            gotIt = checkFileSuffix(values, true);
            if (!gotIt) {
              if (this.missingAttachments == null) {
                this.missingAttachments = new ArrayList();
              }

              this.missingAttachments.add(values[1]);
            }

            boolean gotRemote = checkFileSuffix(values, false);
            if (!gotRemote) {
              if (this.missingAttachments == null) {
                this.missingAttachments = new ArrayList();
              }

              this.missingAttachments.add(values[8]);
            }

            if ((!gotIt) || (!gotRemote))
              isValid = false;
          }
          // Only rows that passed the suffix checks are checked for an existing local file.
          if (isValid)
          {
            isValid = isExistingFile(values);
            if (!isValid) {
              if (this.missingFiles == null) {
                this.missingFiles = new ArrayList();
              }

              this.missingFiles.add(values[1]);
            }
          }

          if (isValid)
          {
            // Limits are 200 characters for column 2, 50 for column 3 and 500 for columns 4 and 7;
            // a 260-character column 2 keeps its first 200.
            if ((values[2] != null) && (values[2].length() > 200)) {
              values[2] = values[2].substring(0, 200);
            }
            if ((values[3] != null) && (values[3].length() > 50)) {
              values[3] = values[3].substring(0, 50);
            }
            if ((values[4] != null) && (values[4].length() > 500)) {
              values[4] = values[4].substring(0, 500);
            }
            if ((values[7] != null) && (values[7].length() > 500)) {
              values[7] = values[7].substring(0, 500);
            }

            goodRows.add(values);
            this.seenKeys.add(fileName);
          }
        }
      }

      // Problems collected from every workbook are shown together once, after all files have been
      // read.
      sendPending();

      Object[] goodArray = goodRows.toArray();
      // The row arrays are assigned by reference, so each one keeps its own length whatever
      // columnCount is.
      dataRows = new String[goodArray.length][columnCount];

      int rowCount = 0;
      for (int mapCount = 0; mapCount < goodArray.length; mapCount++) {
        // A row with a null column 1 is left out, which leaves a null slot at the end of dataRows.
        if (((String[]) goodArray[mapCount])[1] != null) {
          dataRows[rowCount] = (String[]) goodArray[mapCount];
          rowCount++;
        }
      }

      fileValues.put(StringDecoder.decode(""), dataRows);
      fileValues.put(StringDecoder.decode(""), rowHeaders);
    }
    catch (Exception ex) {
      // An exception before the two puts leaves the returned map empty.
      logger.error(StringDecoder.decode("") + ex.getMessage());
    }
    logger.debug(StringDecoder.decode(""));
    return fileValues;
  }
}
