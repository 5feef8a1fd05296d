/*
 * Handles every button and menu command of the upload panel by switching on the event's action
 * command, and keeps the panel's attribute table, file table, progress bars and model registry in
 * step as rows are added, checked and removed. Files chosen directly or listed in a spreadsheet
 * pass through name and extension filters before they reach the panel. The upload command asks the
 * server about the rows, turns the returned UploadExceptionVO into prompts and row removals
 * through handleUploadErrors, and fills the tables. The submit command then validates the edited
 * rows and sends the item list, and showUploadErrors decides through the shared pending flag
 * whether the file list is sent and the worker upload started. valueMap, filled from the upload
 * response, is handed to the model registry at submit, so the upload command feeds the later
 * submit.
 */
package com.fennorio.client.upload.view;

import com.fennorio.ams.validation.IfcFileValidationHelper;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.distribute.dialog.ActionTableModel;
import com.fennorio.client.distribute.dialog.DistributionPanel;
import com.fennorio.client.distribute.dialog.UserAssignListener;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.swing.ExtensionFileFilter;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.model.StringGrid;
import com.fennorio.client.transfer.ClockTicker;
import com.fennorio.client.transfer.SpreadsheetUploadParser;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.constants.UploadColumns;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.docnaming.persistance.transfer.DocRuleErrorMsg_TO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.common.exception.DateParseException;
import com.fennorio.date.DateUtil;
import com.fennorio.dms.bizlogic.persist.UploadExceptionVO;
import com.fennorio.shared.ui.text.labels.ActionCommands;
import com.fennorio.data.view.table.model.TableHolder;
import com.fennorio.client.records.RecordSet;
import com.fennorio.data.remote.api.model.RecordData;
import com.fennorio.framework.resource.text.upload.ErrorMessages;
import com.fennorio.shared.common.upload.values.RecordConstants;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

public class ActionHandler extends ComponentWrapper implements ActionListener {

	/**
	 * Gate between the two submit stages. showUploadErrors sets it, and the submit branch sends
	 * the file list only while it is true, resetting it to false at once. A response that stops
	 * the flow leaves it false until the next submit.
	 */
	boolean pending;
	/**
	 * File names the server reported as already existing. Each response that carries such a list
	 * replaces it. It is read at the end of showUploadErrors, where an empty list together with a
	 * non-empty error list ends the call without forcing pending back to true. The constructor
	 * starts it empty.
	 */
	ArrayList existingFiles;
	/**
	 * Maps a file name (the text after the last separator of its path) to the spreadsheet row it
	 * came from. The add-from-spreadsheet command fills it and the remove-row command drops
	 * entries, so the entries follow the file table.
	 */
	HashMap pathMap = new HashMap();
	/**
	 * Maps doc refs and file names from the upload response to existing file names, to
	 * non-existing paths or, when the user declines the non-existing prompt, to a fixed value.
	 * handleUploadErrors fills it, fillTables and matchRevisions read it, and submit hands it to
	 * the model registry as the owner map. Nothing in this class removes entries.
	 */
	HashMap valueMap;
	/**
	 * Assigned from the second entry of the map that parseWorkbooks returns.
	 */
	List selectedList;
	private Logger log;
	/**
	 * Passed unchanged to the worker uploaders and to a newly built DistributionPanel.
	 */
	UploadHelper helper;
	private String tag;
	/**
	 * Set in the constructor from the TAG argument and passed to the worker FileUploader at
	 * submit; setTag does not change it.
	 */
	boolean isNewUpload;
	/**
	 * Names of files that have another revision on the server, merged in from the response in
	 * showUploadErrors. Once a response carries such a list, this field points at that list
	 * itself, so names added later at the file-names step go into the response's list.
	 */
	ArrayList revisionFiles;

	/**
	 * Returns the rows whose target name would be too long. For each row it joins the panel title
	 * text, a joining string and the file name from column 1, and keeps the row when the result
	 * exceeds 198 characters. For example, a 120-character title and an 80-character name already
	 * reach 200 before the joiner is counted, so that row is returned. When any row qualifies, an
	 * UploadResultDialog with code 2050 lists their full column-1 paths. A null vector gives null,
	 * and no match gives an empty vector.
	 */
	private Vector collectLongPaths(Vector dataVector) {
		Vector longEntries = null;
		if (dataVector != null) {
			longEntries = new Vector();
			String baseFolder = getPanel().getTitleText();
			for (int i = 0; i < dataVector.size(); i++) {
				Vector currentRow = (Vector) dataVector.get(i);
				// The file name is everything after the last File.separatorChar. With no
				// separator, lastIndexOf gives -1 and the whole string is used.
				String currentPath = currentRow.get(1).toString();
				String lastPath = baseFolder + unnamed.a.a("") + currentPath.substring(currentPath.lastIndexOf(File.separatorChar) + 1);
				if (lastPath.length() > 198) {
					longEntries.add(currentRow);
				}
			}

			if (longEntries.size() > 0) {
				// One-column matrix with one entry per long row, in the shape the result dialog
				// takes.
				String strArray[][] = new String[longEntries.size()][1];
				for (int i = 0; i < longEntries.size(); i++) {
					strArray[i][0] = ((Vector) longEntries.get(i)).get(1).toString();
				}
				new UploadResultDialog(getPanel(), 2050, strArray, null);
			}
		}
		return longEntries;
	}

	/**
	 * Removes every row, first in the attribute table and then in the file table, whose last path
	 * part equals fileName exactly, with case counting. Each removed file's size is credited back
	 * to that table's progress bar, the remaining rows are renumbered, and submit is disabled when
	 * both tables end up empty. Callers pass names taken from server responses, so several rows
	 * with the same name in different folders are all removed.
	 */
	public void removeFileRows(String fileName) {
		log.debug(unnamed.a.a(""));
		Vector fileData = getPanel().fileTableModel.getDataVector();
		Vector attributeData = getPanel().attributeTableModel.getDataVector();

		if (attributeData != null && attributeData.size() > 0) {
			int length = getPanel().attributeTableModel.getRowCount();
			// After a removal, the next row moves into slot i, so i and length are both stepped
			// back. For rows a, b, b, c and the name b, the second b is found at index 1 on the
			// next pass instead of being skipped.
			for (int i = 0; i < length; i++) {
				Vector value = (Vector) attributeData.get(i);
				String path = value.get(1).toString();
				String file = UploadHelper.getLastPathPart(path);
				if (file.equals(fileName)) {
					getPanel().attributeTableModel.removeRow(i);
					File tfile = new File(path);
					long filesize = tfile.length();
					// Size in kilobytes, rounded to the nearest whole number: 1536 bytes gives 1.5
					// and rounds to 2. A file that no longer exists has length 0 and adds nothing.
					long sizeKb = Math.round(filesize / 1024f);
					getPanel().folderPanel.updateProgress(sizeKb, getPanel().attributeTableModel.getRowCount(), false);
					i--;
					length--;
				}
			}
			renumberRows(getPanel().attributeTableModel);
		}

		if (fileData != null && fileData.size() > 0) {
			int length = getPanel().fileTableModel.getRowCount();
			for (int i = 0; i < length; i++) {
				Vector value = (Vector) fileData.get(i);
				String path = value.get(1).toString();
				String file = UploadHelper.getLastPathPart(path);
				if (file.equals(fileName)) {
					getPanel().fileTableModel.removeRow(i);
					File tfile = new File(path);
					long filesize = tfile.length();
					long sizeKb = Math.round(filesize / 1024f);
					getPanel().progressBar.updateProgress(sizeKb, getPanel().fileTableModel.getRowCount(), false);
					i--;
					length--;
				}
			}
			renumberRows(getPanel().fileTableModel);
		}

		// Tests the same vectors after the removals, so when both tables have become empty there
		// is nothing left to submit.
		if ((attributeData == null || attributeData.size() == 0) && (fileData == null || fileData.size() == 0)) {
			getPanel().submitButton.setEnabled(false);
		}

		log.debug(unnamed.a.a(""));
	}

	/**
	 * Splits the chosen files by the part of their path after the last marker. Paths whose part
	 * matches a fixed name, ignoring case, are collected as flagged; the rest are kept as valid
	 * files, and null entries are skipped. With no flagged path, the input array comes back
	 * untouched, nulls included. A single flagged file chosen alone gets a two-button prompt. Any
	 * other mix goes to UploadChoiceDialog, where choice 1 keeps everything, choice 2 keeps only
	 * the valid files and any other choice keeps none.
	 */
	public File[] filterByName(File[] files) {
		log.debug(unnamed.a.a(""));
		ArrayList unnamedFolder = new ArrayList();
		ArrayList validPaths = new ArrayList();

		for (int i = 0; i < files.length; i++) {
			File target = files[i];
			if (target == null) {
				continue;
			}
			String filePath = target.getPath();
			String fileName = unnamed.a.a("");
			int length = filePath.lastIndexOf(unnamed.a.a(""));
			// The part is taken only when the path reaches at least two positions past the
			// marker's index. Otherwise fileName keeps its starting value and is compared as it
			// is.
			if (length != -1 && filePath.length() >= length + 2) {
				fileName = filePath.substring(filePath.lastIndexOf(unnamed.a.a("")) + 1);
			}
			if (unnamed.a.a("").equalsIgnoreCase(fileName)) {
				unnamedFolder.add(filePath);
			}
			else {
				validPaths.add(target);
			}
		}

		if (unnamedFolder.size() == 0) {
			return files;
		}
		else if (unnamedFolder.size() == 1 && files.length == 1) {
			StringBuffer text = new StringBuffer();
			text.append(ErrorMessages.DEFAULT_HEADER);

			int result = JOptionPane.showOptionDialog(null, text, AppConstants.TITLE, JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.INFORMATION_MESSAGE, null,
					new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) },
					Messages.localize(unnamed.a.a("")));

			// Index 0 is the first button. The second button, or closing the dialog (-1), gives an
			// empty array.
			if (result == 0) {
				return files;
			}
			else {
				return new File[] {};
			}
		}
		else {
			UploadChoiceDialog optionDialog = null;
			// Mode 1 parents the dialog on the context's main frame and any other mode on the
			// panel's owner frame; the same split recurs for the other dialogs in this class.
			if (getPanel().getMode() == 1) {
				optionDialog = new UploadChoiceDialog(unnamedFolder, getPanel().context.getMainFrame());
			}
			else {
				optionDialog = new UploadChoiceDialog(unnamedFolder, getPanel().getOwnerFrame());
			}
			if (optionDialog.getChoice() == 1) {
				return files;
			}
			else if (optionDialog.getChoice() == 2) {
				// Copies the valid files in their original order, leaving out flagged and null
				// entries.
				File[] selectedFiles = new File[validPaths.size()];
				for (int i = 0; i < validPaths.size(); i++) {
					selectedFiles[i] = (File) validPaths.get(i);
				}
				return selectedFiles;
			}
			else {
				return new File[] {};
			}
		}
	}

	/**
	 * Casts the wrapped component, so this handler must wrap an UploadFilePanel; every panel
	 * access below goes through here.
	 */
	public UploadFilePanel getPanel() {
		return (UploadFilePanel) getComponent();
	}

	/**
	 * Reads only the first UploadExceptionVO of the submit response and decides, through pending,
	 * whether submit may go on to send the file list. pending starts true, so an empty list lets
	 * the flow continue. The IFC and non-IFC lists are shown as notices without returning. The
	 * remaining checks run in a fixed order, and the first one that applies shows its own dialog,
	 * sets pending to false and returns, so at most one of them is seen per call.
	 */
	public void showUploadErrors(ArrayList errors, Vector currentRows) {
		log.debug(unnamed.a.a(""));
		pending = true;
		if (errors.size() > 0) {
			ArrayList validFiles = new ArrayList();
			UploadExceptionVO ue;
			ue = (UploadExceptionVO) errors.get(0);
			// Names with another revision are added to the panel's fileNames only when missing,
			// which keeps that list free of duplicates.
			if (ue.getAnotherRevFileList() != null && ue.getAnotherRevFileList().size() > 0) {
				revisionFiles = ue.getAnotherRevFileList();
				for (int i = 0; i < revisionFiles.size(); i++) {
					String tempTxt = revisionFiles.get(i).toString();
					if (!getPanel().fileNames.contains(tempTxt)) {
						getPanel().fileNames.add(tempTxt);
					}
				}
			}

			// Joins the IFC names with a separator and shows them as a notice. pending is cleared
			// here, but the end of the method can set it true again.
			if (ue.getUploadedDocRefIFC() != null && ue.getUploadedDocRefIFC().size() > 0) {
				pending = false;
				Iterator doc = ue.getUploadedDocRefIFC().iterator();
				String path = unnamed.a.a("");
				if (doc.hasNext()) {
					String name = (String) doc.next();
					path += name;
				}
				while (doc.hasNext()) {
					String name = (String) doc.next();
					path += unnamed.a.a("") + name;
				}
				String heading = unnamed.a.a("");
				String uc_string = heading + path;
				JOptionPane.showMessageDialog(null, uc_string, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}

			if (ue.getUploadedDocRefNonIFC() != null && ue.getUploadedDocRefNonIFC().size() > 0) {
				pending = false;
				Iterator doc = ue.getUploadedDocRefNonIFC().iterator();
				String path = unnamed.a.a("");
				if (doc.hasNext()) {
					String name = (String) doc.next();
					path += name;
				}
				while (doc.hasNext()) {
					String name = (String) doc.next();
					path += unnamed.a.a("") + name;
				}
				String heading = unnamed.a.a("");
				String uc_string = heading + path;
				JOptionPane.showMessageDialog(null, uc_string, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}

			// Code 2027 lists linked models, and the model id list must be non-null whenever this
			// code arrives. Each entry is split into tokens and must yield at least two. The
			// dialog row holds a running number, the first token and the second token.
			if (ue.getMessageCode() == 2027) {
				pending = false;
				Iterator linkedModelList = ue.getUploadedDocRefModelId().iterator();
				String linkedModelsMessageList[][] = new String[ue.getUploadedDocRefModelId().size()][3];
				int counter = 0;
				while (linkedModelList.hasNext()) {
					String uploadedDocRefModelIdpath = (String) linkedModelList.next();
					StringTokenizer tokens = new StringTokenizer(uploadedDocRefModelIdpath, unnamed.a.a(""));
					linkedModelsMessageList[counter][0] = unnamed.a.a("") + (counter + 1);
					linkedModelsMessageList[counter][1] = tokens.nextToken();
					linkedModelsMessageList[counter][2] = tokens.nextToken();
					counter++;
				}
				if (getPanel().getMode() == 1) {
					new UploadResultDialog(getPanel(), 2027, linkedModelsMessageList, null);
				}
				else {
					new UploadResultDialog(getPanel(), 2027, linkedModelsMessageList, null, getPanel().getOwnerFrame());
				}
				return;
			}

			// Entries describe files whose previous version's model is inactive, with the file
			// name as the first token. Each such file's rows are removed before dialog 2028 lists
			// them.
			if (ue.getModelInactiveForPrevRivList() != null && ue.getModelInactiveForPrevRivList().size() > 0) {
				pending = false;
				Iterator inactiveVersionList = ue.getModelInactiveForPrevRivList().iterator();
				String inactiveVersionMessageList[][] = new String[ue.getModelInactiveForPrevRivList().size()][3];
				int counter = 0;
				while (inactiveVersionList.hasNext()) {
					String modelIdpath = (String) inactiveVersionList.next();
					StringTokenizer tokens = new StringTokenizer(modelIdpath, unnamed.a.a(""));
					inactiveVersionMessageList[counter][0] = unnamed.a.a("") + (counter + 1);
					inactiveVersionMessageList[counter][1] = tokens.nextToken();
					inactiveVersionMessageList[counter][2] = tokens.nextToken();
					removeFileRows(inactiveVersionMessageList[counter][1]);
					counter++;
				}

				if (getPanel().getMode() == 1) {
					new UploadResultDialog(getPanel(), 2028, inactiveVersionMessageList, null);
				}
				else {
					new UploadResultDialog(getPanel(), 2028, inactiveVersionMessageList, null, getPanel().getOwnerFrame());
				}
				return;
			}

			// A doc-ref list can be long, so it goes into a wrapping text area inside a 450 by 300
			// scroll pane instead of a plain message.
			if (ue.getDocRefs() != null && ue.getDocRefs().size() > 0) {
				pending = false;
				ArrayList docRefs = ue.getDocRefs();
				StringBuffer text = new StringBuffer();
				text.append(ErrorMessages.PREVIEW_HEADER);
				for (int i = 0; i < docRefs.size(); i++) {
					String docRef = docRefs.get(i).toString();
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + docRef + unnamed.a.a(""));
				}
				text.append(Messages.localize(unnamed.a.a("")));
				JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				JTextArea area = new JTextArea(text.toString());
				area.setLineWrap(true);
				area.setWrapStyleWord(true);
				area.setMargin(new Insets(5, 5, 5, 5));
				scrollPane.getViewport().setView(area);
				scrollPane.setPreferredSize(new Dimension(450, 300));
				JOptionPane.showMessageDialog(getPanel(), scrollPane, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// The linked, non-existing, deactivated and checked-out lists each produce a numbered
			// message and return. Because they are checked in this order, only the first non-empty
			// list is reported.
			if (ue.getLinkedFileList() != null && ue.getLinkedFileList().size() > 0) {
				pending = false;
				ArrayList linkedFiles = ue.getLinkedFileList();
				StringBuffer text = new StringBuffer();
				text.append(ErrorMessages.LINKED_HEADER);
				for (int i = 0; i < linkedFiles.size(); i++) {
					String path = linkedFiles.get(i).toString();
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				JOptionPane.showMessageDialog(getPanel(), text, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			if (ue.getNonExistingFileList() != null && ue.getNonExistingFileList().size() > 0) {
				pending = false;
				ArrayList nonExistingFiles = ue.getNonExistingFileList();
				StringBuffer text = new StringBuffer();
				text.append(ErrorMessages.NONEXISTING_HEADER);
				for (int i = 0; i < nonExistingFiles.size(); i++) {
					String path = nonExistingFiles.get(i).toString();
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				JOptionPane.showMessageDialog(getPanel(), text, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			if (ue.getDeactivatedFileList() != null && ue.getDeactivatedFileList().size() > 0) {
				pending = false;
				ArrayList deactivatedFiles = ue.getDeactivatedFileList();
				StringBuffer text = new StringBuffer();
				text.append(ErrorMessages.DEACTIVATED_HEADER);
				for (int i = 0; i < deactivatedFiles.size(); i++) {
					String path = deactivatedFiles.get(i).toString();
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				JOptionPane.showMessageDialog(getPanel(), text, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			if (ue.getCheckedOutFileList() != null && ue.getCheckedOutFileList().size() > 0) {
				pending = false;
				ArrayList checkedOutFiles = ue.getCheckedOutFileList();
				StringBuffer text = new StringBuffer();
				text.append(ErrorMessages.CHECKEDOUT_HEADER);
				for (int i = 0; i < checkedOutFiles.size(); i++) {
					String path = checkedOutFiles.get(i).toString();
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				JOptionPane.showMessageDialog(getPanel(), text, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// A non-null existing-file list replaces the field even when it is empty. validFiles
			// then refers to the same list, which the clearing step below tests.
			if (ue.getValidExistingFileList() != null) {
				existingFiles = ue.getValidExistingFileList();
				validFiles = existingFiles;
			}

			// Builds one table row per reported name: a running number, the name, and the revision
			// number at the same index, so getRevNums must be at least as long as getFileNames.
			// Each name also joins revisionFiles and the panel's fileNames if missing. Dialog 2016
			// then shows the table along with the current rows.
			if (ue.getFileNames() != null && ue.getFileNames().size() > 0) {
				pending = false;
				String fileName = unnamed.a.a("");
				ArrayList fileNames = ue.getFileNames();
				ArrayList fileRevNum = ue.getRevNums();
				String tableInfo[][] = new String[fileNames.size()][];
				for (int i = 0; i < fileNames.size(); i++) {
					fileName += fileNames.get(i) + unnamed.a.a("");
					String info[] = new String[3];
					info[0] = i + 1 + unnamed.a.a("");
					info[1] = fileNames.get(i).toString();
					info[2] = fileRevNum.get(i).toString();
					tableInfo[i] = info;

					// revisionFiles is never null here: it starts as an empty list and is only
					// ever replaced by a non-empty response list.
					if (!revisionFiles.contains(info[1])) {
						revisionFiles.add(info[1]);
					}

					if (!getPanel().fileNames.contains(info[1])) {
						getPanel().fileNames.add(info[1]);
					}
				}

				if (getPanel().getMode() == 1) {
					new UploadResultDialog(getPanel(), 2016, tableInfo, currentRows);
				}
				else {
					new UploadResultDialog(getPanel(), 2016, tableInfo, currentRows, getPanel().getOwnerFrame());
				}
				return;
			}

			// When there are existing files, no empty placeholders, and a panel status message
			// equal to a fixed value, the flow ends by setting placeholderText and clicking the
			// clear button programmatically.
			if (validFiles.size() > 0 && ue.getEmptyPlaceHolders() == null && unnamed.a.a("").equals(getPanel().statusMessage)) {
				pending = false;
				getPanel().placeholderText = unnamed.a.a("");
				getPanel().clearButton2.doClick();
				return;
			}
			else if (ue.getEmptyPlaceHolders() != null && ue.getEmptyPlaceHolders().size() > 0) {
				pending = false;
				String placeHolders = unnamed.a.a("");
				ArrayList categories = ue.getEmptyPlaceHolders();
				String info[][] = new String[categories.size()][];
				for (int i = 0; i < categories.size(); i++) {
					placeHolders += categories.get(i) + unnamed.a.a("");
					RevisionAttributeVO revision = (RevisionAttributeVO) categories.get(i);
					String data[] = new String[2];
					data[1] = revision.docRef;
					info[i] = data;
				}
				// Placeholder dialog 2018 is shown unless every placeholder docRef appears in
				// column 2 of the current rows. With three placeholders and two rows, the size
				// test fails and the dialog always shows. With two rows naming both docRefs, the
				// status message is set and the clear button is clicked instead.
				boolean empty = true;
				if (currentRows.size() >= info.length) {
					ArrayList currentFiles = new ArrayList();
					for (int i = 0; i < currentRows.size(); i++) {
						Vector row = (Vector) currentRows.get(i);
						currentFiles.add(row.get(2).toString());
					}
					empty = false;
					for (int i = 0; i < info.length; i++) {
						String path = info[i][1];
						if (!currentFiles.contains(path)) {
							empty = true;
							break;
						}
					}
				}
				if (empty) {
					if (getPanel().getMode() == 1) {
						new UploadResultDialog(getPanel(), 2018, info, currentRows);
					}
					else {
						new UploadResultDialog(getPanel(), 2018, info, currentRows, getPanel().getOwnerFrame());
					}
				}
				else {
					getPanel().statusMessage = unnamed.a.a("");
					getPanel().clearButton2.doClick();
				}
				return;
			}
		}

		// Reached only when no branch returned. A non-empty error list with no existing files
		// returns with pending as the notices above left it. Otherwise pending is set back to
		// true, so the IFC and non-IFC notices alone do not stop the file send.
		if (errors.size() > 0 && existingFiles.size() <= 0) {
			log.debug(unnamed.a.a(""));
			return;
		}
		pending = true;
	}

	/**
	 * Writes 1 to n into column 0, so a three-row table reads 1, 2, 3. removeDuplicateRows turns
	 * these numbers back into row indexes by subtracting one, so every removal must be followed by
	 * a call here.
	 */
	public void renumberRows(FileTableModel focus) {
		int count = 1;
		while (count <= focus.getRowCount()) {
			focus.setValueAt(new Integer(count), count - 1, 0);
			count++;
		}
	}

	/**
	 * Keeps only files whose extension, the text after the last marker in the name, equals a fixed
	 * extension, ignoring case. A name without the marker, or with the marker as its final
	 * character, is unsupported as well. Kept files keep their order. When anything is dropped, an
	 * UploadMessageDialog with code 700 lists the dropped paths, and the add-from-spreadsheet
	 * command returns early if nothing is left.
	 */
	public File[] handleUnsupported(File[] files) {
		log.debug(unnamed.a.a(""));

		ArrayList unsupportedFiles = new ArrayList();

		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].getName();
			String extension = unnamed.a.a("");
			int length = fileName.lastIndexOf(unnamed.a.a(""));
			if (length != -1 && fileName.length() != length + 1) {
				extension = fileName.substring(Math.min(fileName.lastIndexOf(unnamed.a.a("")) + 1, fileName.length()));
				if (!extension.equalsIgnoreCase(unnamed.a.a(""))) {
					unsupportedFiles.add(files[i].getPath());
				}
			}
			else {
				unsupportedFiles.add(files[i].getPath());
			}
		}

		File validFiles[];
		if (unsupportedFiles.size() > 0) {
			// The result is sized by the count of rejected paths. Each rejected file was added
			// once, so the count matches the files that the path lookup below skips.
			validFiles = new File[files.length - unsupportedFiles.size()];
			int fc = 0;
			for (int i = 0; i < files.length; i++) {
				if (!unsupportedFiles.contains(files[i].getPath())) {
					validFiles[fc] = files[i];
					fc++;
				}
			}
		}
		else {
			File folder[] = new File[files.length];
			validFiles = files;
		}

		if (unsupportedFiles != null && unsupportedFiles.size() > 0) {
			UploadMessageDialog dialog;
			if (getPanel().getMode() == 1) {
				dialog = new UploadMessageDialog(getPanel().getSettings());
			}
			else {
				dialog = new UploadMessageDialog(getPanel().getOwnerFrame(), getPanel().getApplet());
			}
			dialog.showMessage(700, UploadMessages.UNSUPPORTED_FILES, unsupportedFiles);
		}
		log.debug(unnamed.a.a(""));

		return validFiles;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Checks the edited rows before submit and returns true only when every check passes. Problems
	 * across all rows are gathered into one response text and shown together. An empty row vector
	 * returns false without a message. In the completed state, with no model chosen and a folder
	 * name other than a fixed value, a message is shown and false returned before any other check.
	 * The method writes normalized values back into the rows, so the caller sends the cleaned
	 * cells.
	 */
	public boolean validateRows(Vector rows) {
		log.debug(unnamed.a.a(""));

		boolean result = false;
		StringBuffer tmpBuff = new StringBuffer();
		try {
			// The inner catch turns any failure, such as a row shorter than a column being read,
			// into ClientStateException so the outer catch can publish a single event. result is
			// still false at every point that can throw, so the method then returns false.
			try {
				String response = unnamed.a.a("");
				if (rows.size() > 0) {
					if (getPanel().completed && getPanel().modelCombo.getSelectedIndex() == 0) {
						if (!unnamed.a.a("").equals(getPanel().folderName)) {
							JOptionPane.showMessageDialog(getPanel().context.getMainFrame(), Messages.localize(unnamed.a.a("")),
									AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
							result = false;
							return false;
						}
					}
					String filename1 = unnamed.a.a("");
					String filename2 = unnamed.a.a("");
					ClientSession session = ClientSession.getInstance();
					ArrayList customAtrributeVOs = session.getHistory();
					CustomAttributeVO customAtrributeVO = null;

					// True when at least one custom attribute in the session history is a system
					// attribute. It switches on the marker substitution in the duplicate check and
					// in the reference column below.
					boolean isTagNumberPresent = false;
					for (int p = 0; p < customAtrributeVOs.size(); p++) {
						customAtrributeVO = (CustomAttributeVO) customAtrributeVOs.get(p);
						if (customAtrributeVO.isSystemAttribute()) {
							isTagNumberPresent = true;
						}
					}

					// Compares column 2 of each row with every later row, ignoring case. When a
					// system attribute is present, before each comparison the marker in the first
					// name is replaced by text ending in the other row's index, and each
					// replacement builds on the previous one. A duplicate name is appended only
					// once, because the buffer is first searched for it case-insensitively. Any
					// duplicate stops validation with a message that lists them.
					for (int y = 0; y < rows.size(); y++) {

						Vector row = (Vector) rows.get(y);
						filename1 = row.get(2).toString();
						for (int r = y + 1; r < rows.size(); r++) {
							Vector otherRow = (Vector) rows.get(r);

							filename2 = otherRow.get(2).toString();

							if (isTagNumberPresent)
								filename1 = filename1.replace(unnamed.a.a(""), unnamed.a.a("") + r);

							if (filename1.equalsIgnoreCase(filename2) && tmpBuff.toString().toUpperCase().indexOf(otherRow.get(2).toString().toUpperCase()) == -1) {
								tmpBuff.append(otherRow.get(2).toString() + unnamed.a.a(""));
							}
						}
					}

					if (tmpBuff.length() > 0) {
						String duplicateStr = unnamed.a.a("");
						StringBuffer msg = new StringBuffer(duplicateStr);
						msg.append(tmpBuff);
						JOptionPane.showMessageDialog(getPanel().context.getMainFrame(), msg, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
						result = false;
						return false;
					}

					for (int i = 0; i < rows.size(); i++) {
						Vector row = (Vector) rows.get(i);
						String filePath = row.get(1).toString();
						String fileName = filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1);
						String message = unnamed.a.a("");
						String filename = unnamed.a.a("");
						// Columns 2 to 13 are checked by default. A non-empty session history
						// extends the scan to 16, which brings in column 14 and the custom
						// attributes starting at column 16.
						int size = 13;
						if (ClientSession.getInstance().getHistory() != null && ClientSession.getInstance().getHistory().size() > 0) {
							size = 16;
						}

						for (int x = 2; x <= size; x++) {
							if (x == 2) {
								// Cells are trimmed and collapsed before checking and written
								// back, so the cleaned value is what is sent later.
								row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
								filename = row.get(x).toString();

								for (int z = 0; z < customAtrributeVOs.size(); z++) {
									customAtrributeVO = (CustomAttributeVO) customAtrributeVOs.get(z);
									if (customAtrributeVO.isSystemAttribute()) {
										filename = filename.replace(unnamed.a.a(""), unnamed.a.a(""));
									}
								}
								// A non-empty return from buildUploadUrl is treated as a problem
								// and appended. It is called with 2 for references and with 1 for
								// the title, number, notes and extra columns.
								message = UploadHelper.buildUploadUrl(filename, UploadColumns.REFERENCE_CHARS, fileName, 2);
								if (row.get(x).toString().equals(unnamed.a.a(""))) {
									System.out.println(Messages.localize(unnamed.a.a("")));
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName + unnamed.a.a("");
								}
								if (!message.equals(unnamed.a.a("")))
									response += message + unnamed.a.a("");
								// The length limits (200 here, 50 for the title, 500 for the
								// number) are tested only while the response is still empty across
								// all rows so far. Once any problem has been recorded, later
								// length overruns are not added.
								if (unnamed.a.a("").equals(response)) {
									String str = UploadHelper.sanitizeName(row.get(x).toString());
									if (str.length() > 200)
										response += UploadMessages.LENGTH_200 + fileName + unnamed.a.a("");
								}
							}

							else if (x == 4) {
								row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
								message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.TITLE_CHARS, fileName, 1);
								if (row.get(x).toString().equals(unnamed.a.a("")))
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName + unnamed.a.a("");
								if (!message.equals(unnamed.a.a("")))
									response += message + unnamed.a.a("");
								if (unnamed.a.a("").equals(response)) {
									String str = UploadHelper.sanitizeName(row.get(x).toString());
									if (str.length() > 50)
										response += UploadMessages.LENGTH_50 + fileName + unnamed.a.a("");
								}
							}
							else if (x == 5) {
								row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
								message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.NUMBER_CHARS, fileName, 1);
								String docNumb = row.get(x).toString();
								boolean containsUnsupportedSymbols = false;

								// When the first occurrence of a marker is the last character,
								// every occurrence is replaced and the result trimmed before the
								// emptiness test. Otherwise, a number containing the marker is
								// reported as having unsupported symbols.
								if (docNumb.indexOf(unnamed.a.a("")) == docNumb.length() - 1) {
									docNumb = docNumb.replace(unnamed.a.a(""), unnamed.a.a(""));
									docNumb = docNumb.trim();
								}
								else {
									containsUnsupportedSymbols = docNumb.contains(unnamed.a.a(""));
								}
								if (docNumb.equals(unnamed.a.a("")))
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName + unnamed.a.a("");
								else if (containsUnsupportedSymbols)
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
											+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
											+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
											+ unnamed.a.a("") + unnamed.a.a("")
											+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("");

								if (!message.equals(unnamed.a.a("")))
									response += message + unnamed.a.a("");
								if (unnamed.a.a("").equals(response)) {
									String str = UploadHelper.sanitizeName(row.get(x).toString());
									if (str.length() > 500)
										response += UploadMessages.LENGTH_500 + fileName + unnamed.a.a("");
								}
							}
							else if (x == 6) {
								// Columns 6 and 7 get only one check: a cell equal to a given
								// localized text is reported against the file.
								if (row.get(x).toString().equals(Messages.localize(unnamed.a.a("")))) {
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName + unnamed.a.a("");
								}
							}
							else if (x == 7) {
								if (row.get(x).toString().equals(Messages.localize(unnamed.a.a("")))) {
									response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName + unnamed.a.a("");
								}
							}

							else if (x == 9) {
								row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
								message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.NOTES_CHARS, fileName, 1);
								String str = row.get(x).toString();
								// The 500-character limit on notes is checked on the trimmed text
								// regardless of earlier problems, unlike the limits above.
								if (str.length() > 500)
									response += UploadMessages.NOTES_LENGTH_500 + fileName + unnamed.a.a("");
								if (!message.equals(unnamed.a.a("")))
									response += message + unnamed.a.a("");
							}

							else if (x == 14) {
								row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
								message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.EXTRA_CHARS, fileName, 1);
								if (!message.equals(unnamed.a.a("")))
									response += message + unnamed.a.a("");
							}

							else if (x == 16) {
								// Custom attribute values sit in consecutive columns from 16, in
								// the order of the session history. Each non-system attribute uses
								// one column, or two when its input type is 22, so x is advanced
								// inside this loop. When the loop ends, the outer for steps x past
								// 16 and the row is done. System attributes and null cells use no
								// column.
								if (session.getHistory() != null && session.getHistory().size() > 0) {
									unnamed.a.a("");
									for (int y = 0; y < customAtrributeVOs.size(); y++) {
										customAtrributeVO = (CustomAttributeVO) customAtrributeVOs.get(y);
										if (!customAtrributeVO.isSystemAttribute() && row.get(x) != null) {
											row.set(x, UploadHelper.trimAndCollapse(row.get(x).toString()));
											row.set(x, row.get(x).toString());
											// The checks are tried in order, and only the first
											// that applies adds a message. They are: a required
											// empty value (type id 6 is exempt), a required input
											// type 23 or 24 value lacking a marker, a required
											// input type 26 value equal to a localized text, and
											// then format checks on any non-empty value.
											if (customAtrributeVO.getAttributeTypeId() != 6 && customAtrributeVO.isValueRequired()
													&& row.get(x).toString().equals(unnamed.a.a(""))) {
												response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + customAtrributeVO.getAttributeName()
														+ unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
														+ unnamed.a.a("");
											}
											else if (customAtrributeVO.getAttributeTypeId() != 6
													&& (customAtrributeVO.getInputTypeId() == 24 || customAtrributeVO.getInputTypeId() == 23)
													&& customAtrributeVO.isValueRequired()
													&& row.get(x).toString().indexOf(unnamed.a.a("")) == -1) {
												response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + customAtrributeVO.getAttributeName()
														+ unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
														+ unnamed.a.a("");
											}
											else if (customAtrributeVO.getInputTypeId() == 26 && customAtrributeVO.isValueRequired()
													&& row.get(x).toString().equals(Messages.localize(unnamed.a.a("")))) {
												response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + customAtrributeVO.getAttributeName()
														+ unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
														+ unnamed.a.a("");
											}
											else if (!row.get(x).toString().equals(unnamed.a.a(""))) {

												if (customAtrributeVO.getAttributeTypeId() != 6 && customAtrributeVO.getInputTypeId() == 21
														&& customAtrributeVO.getAutoGenSequence() != 1 && !customAtrributeVO.isSystemAttribute()) {
													if (customAtrributeVO.getInputDataTypeId() == 7) {
														if (!UploadHelper.isIntegerValue(row.get(x).toString())) {
															response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
																	+ customAtrributeVO.getAttributeName() + unnamed.a.a("")
																	+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
																	+ unnamed.a.a("");
														}
													}
													else if (customAtrributeVO.getInputDataTypeId() == 8) {
														if (!UploadHelper.isDecimalValue(row.get(x).toString())) {
															response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
																	+ customAtrributeVO.getAttributeName() + unnamed.a.a("")
																	+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
																	+ unnamed.a.a("");
														}
													}
													else if (customAtrributeVO.getInputDataTypeId() == 9) {
														if (!UploadHelper.isNumericValue(row.get(x).toString())) {
															response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
																	+ customAtrributeVO.getAttributeName() + unnamed.a.a("")
																	+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
																	+ unnamed.a.a("");
														}
													}
													else if (customAtrributeVO.getInputDataTypeId() == 10) {
														message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.REFERENCE_CHARS, fileName, 2);
														if (!message.equals(unnamed.a.a(""))) {
															response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
																	+ customAtrributeVO.getAttributeName() + unnamed.a.a("")
																	+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
																	+ unnamed.a.a("");
														}
													}
													else if (customAtrributeVO.getInputDataTypeId() == 11
															&& (!(message = UploadHelper.buildUploadUrl(row.get(x).toString(), UploadColumns.REFERENCE_CHARS,
																	fileName, 2)).equals(unnamed.a.a(""))
																	|| !UploadHelper.isFormattedValue(row.get(x).toString()))) {
														response += Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
																+ customAtrributeVO.getAttributeName() + unnamed.a.a("")
																+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
																+ unnamed.a.a("");
													}
												}

												else if (customAtrributeVO.getAttributeTypeId() != 6 && customAtrributeVO.getInputTypeId() == 22
														&& !isValidDateInput(row.get(x).toString())) {
													// Input type 22 values go through isValidDateInput,
													// and the message quotes the locale's date pattern
													// so the expected form is shown.
													response += customAtrributeVO.getAttributeName() + unnamed.a.a("")
															+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
															+ DateUtil.localeDatePattern(session.getLocaleInfo().getLocale()) + unnamed.a.a("")
															+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("")
															+ Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + fileName
															+ unnamed.a.a("");
												}
											}

											if (customAtrributeVO.getInputTypeId() == 22)
												x += 2;
											else
												x++;
										}
									}
								}
							}
						}
					}

					// An empty response means no check fired. Otherwise, a trailing separator is
					// cut at its last occurrence and the text is shown in a read-only, wrapping
					// area of 4 rows by 62 columns inside a scroll pane.
					if (response.equals(unnamed.a.a(""))) {
						result = true;
					}
					else {
						if (response.endsWith(unnamed.a.a(""))) {
							int length = response.lastIndexOf(unnamed.a.a(""));
							response = response.substring(0, length);
						}
						JTextArea area = new JTextArea(response);
						area.setRows(4);
						area.setColumns(62);
						area.setOpaque(false);
						area.setEditable(false);
						area.setBorder(null);
						area.setLineWrap(true);
						JScrollPane sp = new JScrollPane(area);
						JOptionPane.showMessageDialog(getPanel().context.getMainFrame(), sp, AppConstants.TITLE,
								JOptionPane.INFORMATION_MESSAGE);
						result = false;

					}
				}
				else {
					result = false;
				}
			}
			catch (Exception ex) {
				throw new ClientStateException(ex.getMessage());
			}
		}
		catch (ClientStateException e) {
			// Two fixed messages count as informational and publish INFO_EVENT; any other message
			// publishes ERROR_EVENT. Every catch in actionPerformed uses the same split.
			if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
				EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
			}
			else {
				EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
			}
			return result;
		}
		finally {
			log.debug(unnamed.a.a(""));
		}
		return result;
	}

	/**
	 * Replaces the attach table's model with a fresh seven-column ValidatedTableModel. When
	 * distribution info exists, it also empties that info's record set, the panel's selection
	 * lists and row data, and the right-hand table, then resizes the panels. It runs when the
	 * purpose combo moves away from the single option. Any failure is logged and rethrown as
	 * ClientStateException.
	 */
	private void resetTable() throws ClientStateException {
		log.debug(unnamed.a.a(""));
		try {
			String[] columnNames = { unnamed.a.a(""),
					unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a(""))
							+ unnamed.a.a(""),
					Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")),
					unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a(""))
							+ unnamed.a.a(""),
					Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) };
			ValidatedTableModel model = new ValidatedTableModel(columnNames, getPanel(), false);

			getPanel().attachTable.setModel(model);
			getPanel().attachTable.validate();
			if (getPanel().getFileInfo() != null) {
				RecordSet distModel = getPanel().getFileInfo().getDistModel();
				distModel.setRows(new ArrayList());
				distModel.setKeys(new ArrayList());
				getPanel().setSelectedItems(new ArrayList());
				getPanel().setRowList(new ArrayList());
				getPanel().rowData = new Object[0][0];

				getPanel().setDataRows(new Vector());
				DefaultTableModel dataModel = (DefaultTableModel) getPanel().dataModel.getRightTable().getModel();
				int size = dataModel.getRowCount();
				int i = 0;
				// the first row is removed until the table is empty
				while (i < size) {
					dataModel.removeRow(i);
					size = dataModel.getRowCount();
				}
			}
			getPanel().resizePanels();
		}
		catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Builds the single placeholder RecordData for the single purpose option, makes it the panel's
	 * only selected item and calls rebuildTable(8). The row limit comes from the session type map
	 * in mode 1 and from context.getRowLimit otherwise, and a limit of 2 adds a suffix to the
	 * description. The record starts disabled. A non-numeric limit makes parseInt fail, which is
	 * rethrown as ClientStateException.
	 */
	private void addRecord() throws ClientStateException {
		log.debug(unnamed.a.a(""));
		try {
			RecordData record = new RecordData();
			String maxRows = unnamed.a.a("");

			if (getPanel().getMode() == 1) {
				maxRows = ((HashMap) getPanel().context.getTypeMap().get(getPanel().context.getSessionToken())).get(unnamed.a.a(""))
						.toString();
			}
			else {
				maxRows = unnamed.a.a("") + getPanel().context.getRowLimit();
			}

			if (Integer.parseInt(maxRows) == 2) {
				record.description = getPanel().context.getWindowTitle() + unnamed.a.a("");
			}
			else {
				record.description = getPanel().context.getWindowTitle();
			}
			record.group = getPanel().context.getServerUrl();
			record.label = RecordConstants.ACTION_TYPE;
			record.owner = unnamed.a.a("");
			record.key = unnamed.a.a("");

			record.enabled = false;
			record.status = Integer.valueOf(unnamed.a.a(""));
			ArrayList recordList = new ArrayList();
			recordList.add(record);
			getPanel().setSelectedItems(recordList);
			getPanel().rebuildTable(8);
		}
		catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
			throw new ClientStateException(e.getMessage());
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Works like filterByName with the test reversed. Files whose last path part matches the fixed
	 * name are kept, the others are collected for reporting, and nulls are skipped. A mix of both
	 * shows UploadResultDialog 5005, listing the non-matching paths with the count of the others,
	 * and a selection count of zero or less keeps nothing. For example, with three files and one
	 * match, the dialog lists two paths and is given 1. Only non-matching files, with no dialog
	 * shown, produce the FOLDER_ONLY message.
	 */
	public File[] filterNamed(File[] files) {
		log.debug(unnamed.a.a(""));
		ArrayList unnamedFolder = new ArrayList();
		ArrayList validPaths = new ArrayList();
		boolean namedFolder = true;

		for (int i = 0; i < files.length; i++) {
			File target = files[i];
			if (target == null) {
				continue;
			}
			String filePath = target.getPath();
			String fileName = unnamed.a.a("");
			int length = filePath.lastIndexOf(unnamed.a.a(""));
			if (length != -1 && filePath.length() >= length + 2) {
				fileName = filePath.substring(filePath.lastIndexOf(unnamed.a.a("")) + 1);
			}
			if (!unnamed.a.a("").equalsIgnoreCase(fileName)) {
				unnamedFolder.add(filePath);
			}
			else {
				validPaths.add(target);
			}
		}

		if (unnamedFolder.size() > 0 && validPaths.size() > 0) {
			namedFolder = false;
			UploadResultDialog optionDialog = null;
			if (getPanel().getMode() == 1) {
				optionDialog = new UploadResultDialog(5005, unnamedFolder, null, getPanel().context.getMainFrame(), false,
						files.length - unnamedFolder.size(), unnamed.a.a(""));
			}
			else {
				optionDialog = new UploadResultDialog(5005, unnamedFolder, null, getPanel().getOwnerFrame(), false,
						files.length - unnamedFolder.size(), unnamed.a.a(""));
			}
			if (optionDialog.getSelectionCount() <= 0) {
				validPaths = new ArrayList();
			}
		}

		if (validPaths.size() == 0 && unnamedFolder.size() > 0 && namedFolder) {
			JOptionPane.showMessageDialog(getPanel(), UploadMessages.FOLDER_ONLY, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
		}

		Object[] items = validPaths.toArray();
		File[] folder = new File[items.length];
		for (int i = 0; i < items.length; i++) {
			folder[i] = (File) items[i];
		}

		log.debug(unnamed.a.a(""));
		return folder;
	}

	/**
	 * Checks the attach table against the purpose combo before submit. Index 0 needs at least one
	 * row, with SELECT_ONE_SINGLE as the message when maxRows is 1. Index 1 with maxRows 1 needs a
	 * date in column 5 of row 0, so that table must have a row. A value equal to a fixed string
	 * counts as missing, and an empty trimmed value or one rejected by isValidDateInLocale is
	 * invalid. Any other combination returns true.
	 */
	public boolean validateSelection() {
		log.debug(unnamed.a.a(""));

		boolean result = true;
		if (getPanel().purposeCombo.getSelectedIndex() == 0) {
			if (getPanel().attachTable.getRowCount() == 0) {
				result = false;
				Frame frame = null;
				if (getPanel().getMode() == 1) {
					frame = getPanel().context.getMainFrame();
				}
				else {
					frame = getPanel().getOwnerFrame();
				}
				String resource = UploadMessages.SELECT_ONE;
				if (getPanel().context.getMaxRows() == 1) {
					resource = UploadMessages.SELECT_ONE_SINGLE;
				}
				JOptionPane.showMessageDialog(frame, resource, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
		}
		else if (getPanel().purposeCombo.getSelectedIndex() == 1 && getPanel().context.getMaxRows() == 1) {
			String date = (String) getPanel().attachTable.getModel().getValueAt(0, 5);
			if (unnamed.a.a("").equals(date)) {
				result = false;
				Frame frame = null;
				if (getPanel().getMode() == 1) {
					frame = getPanel().context.getMainFrame();
				}
				else {
					frame = getPanel().getOwnerFrame();
				}
				JOptionPane.showMessageDialog(frame, UploadMessages.DATE_REQUIRED, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
			else {
				date = date.trim();
				if (date.length() != 0) {
					result = com.fennorio.date.util.DateUtil.isValidDateInLocale(date);
				}
				else {
					result = false;
				}
				if (!result) {
					JOptionPane.showMessageDialog(getPanel(), UploadMessages.DATE_INVALID, AppConstants.TITLE,
							JOptionPane.INFORMATION_MESSAGE);
				}
				if (result) {
					ClientSession session = ClientSession.getInstance();
					String pattern = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
					// The date is refused with DATE_FUTURE when DateUtil.isAfterParsed returns
					// true for ClockTicker's current time and the entry. A HeadlessException or
					// DateParseException in this block also makes the result false; both are
					// logged, not shown.
					try {
						session.getActiveController();
						Date current = ClockTicker.getCurrentTime();

						if (DateUtil.isAfterParsed(current, date, pattern, session.getLocaleInfo().getLocale())) {
							result = false;
							JOptionPane.showMessageDialog(getPanel(), UploadMessages.DATE_FUTURE, AppConstants.TITLE,
									JOptionPane.INFORMATION_MESSAGE);
						}

					}
					catch (HeadlessException e) {
						result = false;
						log.error(unnamed.a.a("") + e.getMessage());
						e.printStackTrace();
					}
					catch (DateParseException e) {
						result = false;
						log.error(unnamed.a.a("") + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		log.debug(unnamed.a.a(""));
		return result;
	}

	/**
	 * Copies the check state in column 1 of each attach-table row into the enabled flag of the
	 * RecordData at the same index, so the table and getSelectedPaths must be index-aligned. As
	 * Boolean(String) parses, the cell text becomes true only for the word true in any case.
	 */
	private void syncRecordStates() {
		log.debug(unnamed.a.a(""));

		Vector tableData = ((DefaultTableModel) getPanel().attachTable.getModel()).getDataVector();
		ArrayList selectedItems = getPanel().getSelectedPaths();
		for (int i = 0; i < tableData.size(); i++) {
			Vector row = (Vector) tableData.get(i);
			((RecordData) selectedItems.get(i)).enabled = new Boolean(row.get(1).toString());
		}

		log.debug(unnamed.a.a(""));
	}

	/**
	 * Looks up the BIMModelVO stored under the selected combo index as text, and returns a list
	 * holding its work package id. For every row across both tables, keyed by a fixed prefix plus
	 * the row counter, an existing non-empty registry entry gets the id inserted at the front. A
	 * missing or empty entry is replaced by the returned list itself, so all such rows share one
	 * list object. The model id is recorded once per row in the registry row list, so two
	 * attribute rows and one file row give three entries.
	 */
	private ArrayList buildBimModelList() {
		BIMModelVO bimModel = (BIMModelVO) getPanel().modelRegistry.getModelMap().get(new Integer(getPanel().modelCombo.getSelectedIndex()).toString());
		ArrayList modelList = new ArrayList();
		modelList.add(new Integer(bimModel.workPackageId));
		ArrayList idList = new ArrayList();
		int counter = 0;
		while (counter < getPanel().attributeTableModel.getRowCount() + getPanel().fileTableModel.getRowCount()) {
			ArrayList entry = (ArrayList) getPanel().modelRegistry.getRowData().get(unnamed.a.a("") + counter);
			if (entry != null && entry.size() > 0) {
				entry.add(0, new Integer(bimModel.workPackageId));
			}
			else {
				getPanel().modelRegistry.addRowData(unnamed.a.a("") + counter, modelList);
			}
			idList.add(bimModel.getBimModelId());
			counter++;
		}

		getPanel().modelRegistry.setRowList(idList);

		return modelList;
	}

	public String getTag() {
		return tag;
	}

	public ArrayList getExistingFiles() {
		return existingFiles;
	}

	/**
	 * Reports whether any file's last path part, after the marker, matches the fixed name ignoring
	 * case. On a match it opens UploadRevisionDialog with all the files. The upload command stops
	 * when this returns true and the panel is not read-only.
	 */
	public boolean containsUnnamed(File[] files) {
		log.debug(unnamed.a.a(""));
		boolean rtnVal = false;
		ArrayList folder = new ArrayList();
		HashMap hash = new HashMap();
		for (int i = 0; i < files.length; i++) {
			String filePath = files[i].getPath();
			String str = unnamed.a.a("");
			int length = filePath.lastIndexOf(unnamed.a.a(""));
			if (length != -1 && filePath.length() >= length + 2) {
				str = filePath.substring(filePath.lastIndexOf(unnamed.a.a("")) + 1);
			}
			if (unnamed.a.a("").equalsIgnoreCase(str)) {
				rtnVal = true;
			}
		}

		if (rtnVal) {
			new UploadRevisionDialog(getPanel(), files);
		}
		log.debug(unnamed.a.a(""));

		return rtnVal;
	}

	/**
	 * Validates a custom date attribute. An empty value is valid: result starts true, and the
	 * parse below throws, which is only logged. A non-empty value must pass isValidDateInLocale,
	 * then parse with the locale pattern and be reformatted with a fixed pattern and split. The
	 * third part, read as a number, must be at least 1000 (a third part of 0023 reads 23 and
	 * fails), and the text must finally match the locale pattern exactly. An exception after a
	 * passing first check leaves the result as it was.
	 */
	private boolean isValidDateInput(String date) {
		log.debug(unnamed.a.a(""));
		boolean result = true;
		if (date.length() != 0) {
			result = com.fennorio.date.util.DateUtil.isValidDateInLocale(date);
		}
		else {
			result = true;
		}
		try {
			if (result) {
				ClientSession session = ClientSession.getInstance();
				session.getActiveController();
				ClockTicker.getCurrentTime();
				String pattern = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
				SimpleDateFormat oFormat = new SimpleDateFormat(pattern);
				Date parsed = oFormat.parse(date);
				SimpleDateFormat sdf = new SimpleDateFormat(unnamed.a.a(""));
				String value = sdf.format(parsed);
				String dateParts[] = value.split(unnamed.a.a(""));
				int datePart = Integer.parseInt(dateParts[2]);
				if (datePart < 1000) {
					result = false;
				}
				else {
					result = com.fennorio.date.util.DateUtil.getInstance().matchesFormat(date, pattern);
				}
			}
		}
		catch (Exception e) {
			log.error(unnamed.a.a("") + e.getMessage());
		}
		log.debug(unnamed.a.a(""));
		return result;
	}

	/**
	 * Creates the shared collections before anything can use them, and sets isNewUpload when TAG
	 * equals a fixed value, so TAG must not be null. The TAG argument is not stored; the tag field
	 * is set only through setTag.
	 */
	public ActionHandler(UploadFilePanel panel, String TAG, UploadHelper uploadHelper) {
		super(panel);
		valueMap = new HashMap();
		existingFiles = new ArrayList();
		revisionFiles = new ArrayList();
		selectedList = new ArrayList();
		log = Logger.getLogger(getClass());
		pending = false;
		log.debug(unnamed.a.a(""));
		if (TAG.equals(unnamed.a.a(""))) {
			isNewUpload = true;
		}
		else {
			isNewUpload = false;
		}
		helper = uploadHelper;
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Interprets the first UploadExceptionVO of the upload response, removes rows the server
	 * refused, and returns the names the caller should match revisions against. It returns null
	 * when nothing existing was found or a stopping message was shown. It returns a one-element
	 * array holding a fixed value when the second button of an IFC prompt was chosen, which tells
	 * the caller not to fill the tables. A one-element array holding null means the non-existing
	 * prompt was declined and no existing names were collected. Otherwise it returns the collected
	 * names split on their separator.
	 */
	public String[] handleUploadErrors(ArrayList errors) {
		log.debug(unnamed.a.a(""));
		UploadExceptionVO ue;
		ue = (UploadExceptionVO) errors.get(0);

		ArrayList validFiles = null;
		ArrayList linkedFiles = null;
		ArrayList deactivatedFileList = null;
		ArrayList nonExistingFiles = null;
		ArrayList checkedOutFileList = null;

		String filePath = unnamed.a.a("");
		String results[] = null;

		// In single-file mode with code 2022, the first row's file name, upper-cased, is looked up
		// among the existing names. A match while the returned doc refs do not include the panel's
		// revision attribute doc id is a same-name conflict: the rows are removed and null is
		// returned. Reading the first row needs at least one file-table row when the attribute
		// table is empty.
		if (getPanel().getFolderName().equals(unnamed.a.a("")) && ue.getMessageCode() == 2022) {
			boolean sameName = false;
			String orgName = unnamed.a.a("");
			if (getPanel().attributeTableModel.getRowCount() > 0) {
				orgName = getPanel().attributeTableModel.getValueAt(0, 1).toString();
			}
			else {
				orgName = getPanel().fileTableModel.getValueAt(0, 1).toString();
			}
			String shortName = UploadHelper.getLastPathPart(orgName);
			if (ue.getValidExistingFileList() != null && ue.getValidExistingFileList().size() > 0) {
				validFiles = ue.getValidExistingFileList();
				ArrayList checkList = ue.getDocRefs();
				RevisionAttributeVO rAttr = getPanel().getRevisionAttribute();
				if (validFiles.contains(shortName.toUpperCase()) && !checkList.contains(new Integer(rAttr.docId))) {
					sameName = true;
				}
			}
			if (sameName) {
				JOptionPane.showMessageDialog(getPanel(), ErrorMessages.SAME_NAME, AppConstants.TITLE,
						JOptionPane.INFORMATION_MESSAGE);
				removeFileRows(shortName);
				getPanel().updateButtonStates();
				return results;
			}
		}

		// Each IFC name's rows are removed before the prompt, so they stay removed whichever
		// button is pressed. Button index 1 returns the marker array; anything else continues with
		// the remaining checks.
		if (ue.getUploadedDocRefIFC() != null) {
			if (ue.getUploadedDocRefIFC().size() > 0) {
				Iterator doc = ue.getUploadedDocRefIFC().iterator();
				String path = unnamed.a.a("");
				if (doc.hasNext()) {
					String name = (String) doc.next();
					removeFileRows(name);
					path += name;
				}
				while (doc.hasNext()) {
					String name = (String) doc.next();
					removeFileRows(name);
					path += unnamed.a.a("") + name;
				}
				String headers = unnamed.a.a("");
				headers += path;
				headers += unnamed.a.a("");
				int retVal = JOptionPane.showOptionDialog(null, headers, AppConstants.TITLE, JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, new String[] { unnamed.a.a(""), unnamed.a.a("") },
						unnamed.a.a(""));
				if (retVal == 1) {
					String res[] = { unnamed.a.a("") };
					return res;
				}
			}
		}

		if (ue.getUploadedDocRefNonIFC() != null) {
			if (ue.getUploadedDocRefNonIFC().size() > 0) {
				Iterator doc = ue.getUploadedDocRefNonIFC().iterator();
				String path = unnamed.a.a("");
				if (doc.hasNext()) {
					String name = (String) doc.next();
					removeFileRows(name);
					path += unnamed.a.a("") + name + unnamed.a.a("");
				}
				while (doc.hasNext()) {
					String name = (String) doc.next();
					removeFileRows(name);
					path += unnamed.a.a("") + name + unnamed.a.a("");
				}
				String headers = unnamed.a.a("");
				headers += path;
				headers += unnamed.a.a("");
				int retVal = JOptionPane.showOptionDialog(null, headers, AppConstants.TITLE, JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, new String[] { unnamed.a.a(""), unnamed.a.a("") },
						unnamed.a.a(""));
				if (retVal == 1) {
					String res[] = { unnamed.a.a("") };
					return res;
				}
			}
		}

		// Codes 2010 and 2011 show their fixed messages and stop with null.
		if (ue.getMessageCode() == 2010) {
			JOptionPane.showMessageDialog(getPanel(), ErrorMessages.MODEL_MISSING_MESSAGE, AppConstants.TITLE,
					JOptionPane.INFORMATION_MESSAGE);
			return results;
		}
		else if (ue.getMessageCode() == 2011) {
			JOptionPane.showMessageDialog(getPanel(), ErrorMessages.RESTRICTED_MESSAGE, AppConstants.TITLE,
					JOptionPane.INFORMATION_MESSAGE);
			return results;
		}

		// Unlike showUploadErrors, the second token goes into the middle cell and the first token
		// into the last, and rows are removed by the first token. Dialog 2028 is shown and
		// processing continues.
		if (ue.getModelInactiveForPrevRivList() != null && ue.getModelInactiveForPrevRivList().size() > 0) {
			Iterator inactiveVersionList = ue.getModelInactiveForPrevRivList().iterator();
			String inactiveVersionMessageList[][] = new String[ue.getModelInactiveForPrevRivList().size()][3];
			int counter = 0;
			while (inactiveVersionList.hasNext()) {
				String modelIdpath = (String) inactiveVersionList.next();
				StringTokenizer tokens = new StringTokenizer(modelIdpath, unnamed.a.a(""));
				inactiveVersionMessageList[counter][0] = unnamed.a.a("") + (counter + 1);
				inactiveVersionMessageList[counter][2] = tokens.nextToken();
				inactiveVersionMessageList[counter][1] = tokens.nextToken();
				removeFileRows(inactiveVersionMessageList[counter][2]);
				counter++;
			}

			if (getPanel().getMode() == 1) {
				new UploadResultDialog(getPanel(), 2028, inactiveVersionMessageList, null);
			}
			else {
				new UploadResultDialog(getPanel(), 2028, inactiveVersionMessageList, null, getPanel().getOwnerFrame());
			}
		}

		// Each existing name is keyed by the doc ref at the same index, so getDocRefs must be at
		// least as long. The names are also appended to filePath with a separator for the final
		// split.
		if (ue.getValidExistingFileList() != null && ue.getValidExistingFileList().size() > 0) {
			validFiles = ue.getValidExistingFileList();
			ArrayList docRefs = ue.getDocRefs();
			for (int i = 0; i < validFiles.size(); i++) {
				String in = docRefs.get(i).toString();
				valueMap.put(in, validFiles.get(i).toString());
				filePath += validFiles.get(i).toString() + unnamed.a.a("");
			}
		}

		// The prompt lists getFileNames entries, one for each non-existing path at the same index.
		// Choosing the first button maps each name to its path and adds the paths to filePath. Any
		// other answer maps each name to a fixed value and prepares the one-null result, which a
		// non-empty filePath later overrides.
		if (ue.getNonExistingFileList() != null && ue.getNonExistingFileList().size() > 0) {
			StringBuffer text = new StringBuffer();
			nonExistingFiles = ue.getNonExistingFileList();
			ArrayList fileNames = ue.getFileNames();
			text.append(ErrorMessages.NONEXISTING_PROMPT);
			text.append(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
			for (int i = 0; i < nonExistingFiles.size(); i++) {
				String path = fileNames.get(i).toString();
				text.append(unnamed.a.a("") + path + unnamed.a.a(""));
			}
			text.append(unnamed.a.a(""));
			text.append(Messages.localize(unnamed.a.a("")));
			text.append(Messages.localize(unnamed.a.a("")));

			JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			JTextArea area = new JTextArea(text.toString());
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			area.setMargin(new Insets(5, 5, 5, 5));
			scrollPane.getViewport().setView(area);
			scrollPane.setPreferredSize(new Dimension(450, 300));
			int choice = JOptionPane.showOptionDialog(null, scrollPane, AppConstants.TITLE, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE,
					null, new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) },
					Messages.localize(unnamed.a.a("")));

			if (choice == 0) {
				if (ue.getNonExistingFileList() != null && ue.getNonExistingFileList().size() > 0) {
					nonExistingFiles = ue.getNonExistingFileList();
					for (int i = 0; i < nonExistingFiles.size(); i++) {
						valueMap.put(fileNames.get(i).toString(), nonExistingFiles.get(i).toString());
						filePath += nonExistingFiles.get(i).toString() + unnamed.a.a("");
					}
				}
			}
			else {
				for (int i = 0; i < nonExistingFiles.size(); i++) {
					valueMap.put(fileNames.get(i).toString(), unnamed.a.a(""));
				}
				if (filePath != null) {
					results = new String[1];
				}
			}
		}

		// Linked, deactivated and checked-out files are each listed with running numbers, with no
		// separator after the last entry, and their rows are removed by the listed value. Each
		// list is shown in a one-button dialog, and unlike in showUploadErrors, all three can
		// appear in one call. A checked-out list also disables submit.
		if (ue.getLinkedFileList() != null && ue.getLinkedFileList().size() > 0) {
			linkedFiles = ue.getLinkedFileList();
			StringBuffer text = new StringBuffer();
			text.append(ErrorMessages.LINKED_LIST_HEADER);
			for (int i = 0; i < linkedFiles.size(); i++) {
				String path = linkedFiles.get(i).toString();
				if (i == linkedFiles.size() - 1) {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path);
				}
				else {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				removeFileRows(path);
			}

			JTextArea area = new JTextArea(text.toString());
			area.setRows(5);
			area.setColumns(62);
			area.setOpaque(false);
			area.setEditable(false);
			area.setBorder(null);
			area.setLineWrap(true);
			JScrollPane sp = new JScrollPane(area);
			JOptionPane.showOptionDialog(null, sp, AppConstants.TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
					new String[] { unnamed.a.a("") }, unnamed.a.a(""));
		}

		if (ue.getDeactivatedFileList() != null && ue.getDeactivatedFileList().size() > 0) {
			deactivatedFileList = ue.getDeactivatedFileList();
			StringBuffer text = new StringBuffer();
			text.append(ErrorMessages.DEACTIVATED_LIST_HEADER);
			for (int i = 0; i < deactivatedFileList.size(); i++) {
				String path = deactivatedFileList.get(i).toString();
				if (i == deactivatedFileList.size() - 1) {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path);
				}
				else {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				removeFileRows(path);
			}
			JTextArea area = new JTextArea(text.toString());
			area.setRows(5);
			area.setColumns(64);
			area.setOpaque(false);
			area.setEditable(false);
			area.setBorder(null);
			area.setLineWrap(true);
			JScrollPane sp = new JScrollPane(area);
			JOptionPane.showOptionDialog(null, sp, AppConstants.TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
					new String[] { unnamed.a.a("") }, unnamed.a.a(""));
		}

		if (ue.getCheckedOutFileList() != null && ue.getCheckedOutFileList().size() > 0) {
			checkedOutFileList = ue.getCheckedOutFileList();
			StringBuffer text = new StringBuffer();
			text.append(ErrorMessages.CHECKED_OUT_LIST_HEADER);
			for (int i = 0; i < checkedOutFileList.size(); i++) {
				String path = checkedOutFileList.get(i).toString();
				if (i == checkedOutFileList.size() - 1) {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path);
				}
				else {
					text.append(unnamed.a.a("") + (i + 1) + unnamed.a.a("") + path + unnamed.a.a(""));
				}
				removeFileRows(path);
			}
			JTextArea area = new JTextArea(text.toString());
			area.setRows(5);
			area.setColumns(64);
			area.setOpaque(false);
			area.setEditable(false);
			area.setBorder(null);
			area.setLineWrap(true);
			JScrollPane sp = new JScrollPane(area);
			JOptionPane.showOptionDialog(null, sp, AppConstants.TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
					new String[] { unnamed.a.a("") }, unnamed.a.a(""));
			getPanel().submitButton.setEnabled(false);
		}

		// Splits the accumulated names on the separator they were appended with. An empty filePath
		// leaves results as set above.
		if (!filePath.equals(unnamed.a.a(""))) {
			results = filePath.split(unnamed.a.a(""));
		}
		log.debug(unnamed.a.a(""));
		return results;
	}

	/**
	 * Switches on the action command, with one branch per command. Exceptions in most branches are
	 * mapped to INFO_EVENT or ERROR_EVENT by their message.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		log.debug(unnamed.a.a(""));
		// Add files: opens a multi-select chooser in the last directory and remembers the first
		// chosen file's parent. The selection is then filtered, and each remaining file is added
		// to the panel.
		if (event.getActionCommand().equals(UploadMessages.ACTION_ADD_FILES)) {
			JFileChooser chooser = new JFileChooser(unnamed.a.a(""));
			if (getPanel().context.getLastDirectory() != null) {
				File f = new File(getPanel().context.getLastDirectory());
				chooser.setCurrentDirectory(f);
			}
			chooser.setMultiSelectionEnabled(true);
			int returnVal = chooser.showOpenDialog(getPanel());
			String message = unnamed.a.a("");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File[] files = chooser.getSelectedFiles();
				String path = files[0].getParent();
				getPanel().context.setLastDirectory(path);
				File[] validFiles = null;
				File[] invalidFiles = null;
				if (event.getActionCommand().equals(UploadMessages.ACTION_ADD_FILES)) {
					// The completed state keeps only files matching the fixed name, a folder
					// upload applies filterByName, and single-file mode takes the selection as it
					// is.
					if (getPanel().completed) {
						validFiles = filterNamed(files);
					}
					else {
						if (!getPanel().folderName.equals(unnamed.a.a(""))) {
							validFiles = filterByName(files);
						}
						else {
							validFiles = files;
						}
					}
				}

				if (validFiles != null && validFiles.length > 0) {
					for (int i = 0; i < validFiles.length; i++) {
						getPanel().addFile(validFiles[i]);
					}
					// In single-file mode, adding a file disables browsing and clearing so that no
					// second file can be added.
					if (getPanel().folderName.equals(unnamed.a.a(""))) {
						getPanel().browseButton2.setEnabled(false);
						getPanel().clearButton.setEnabled(false);
					}
				}
				// Runs after every approved selection, even when every file was filtered out.
				getPanel().flushPendingUploads();
				if (!message.equals(unnamed.a.a(""))) {
					JOptionPane.showMessageDialog(getPanel(), message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				}

				getPanel().docTable.getSelectionModel().addListSelectionListener(getPanel().docSelectionListener);
				getPanel().docTable.getColumnModel().getSelectionModel().addListSelectionListener(getPanel().docSelectionListener);
			}
		}

		else if (event.getActionCommand().equals(UploadMessages.ACTION_ADD_FOLDER)) {
			JFileChooser chooser = new JFileChooser(unnamed.a.a(""));
			chooser.setMultiSelectionEnabled(true);
			chooser.setAcceptAllFileFilterUsed(false);
			List<String> whiteList = new ArrayList<String>();
			whiteList.add(unnamed.a.a(""));
			ExtensionFileFilter filter = new ExtensionFileFilter(whiteList);
			chooser.addChoosableFileFilter(filter);
			getPanel().debugEnabled = false;

			if (getPanel().context.getLastDirectory() != null) {
				File f = new File(getPanel().context.getLastDirectory());
				chooser.setCurrentDirectory(f);
			}

			int returnVal = chooser.showOpenDialog(getPanel());
			String message = unnamed.a.a("");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File[] files = chooser.getSelectedFiles();
				String path = files[0].getPath();
				// Stores the directory part including the trailing separator: with '/' as
				// separator, a/b/list is stored as a/b/.
				getPanel().context.setLastDirectory(path.substring(0, path.lastIndexOf(File.separatorChar) + 1));
				SpreadsheetUploadParser parser = new SpreadsheetUploadParser(getPanel());
				files = handleUnsupported(files);
				// If either filter leaves no files, the command ends here; the dialogs the filters
				// showed are the only feedback.
				if (files == null || files.length == 0) {
					return;
				}
				files = parser.filterValidFiles(files);
				if (files == null || files.length == 0) {
					return;
				}

				Map map = parser.parseWorkbooks(files);
				String[][] cells = (String[][]) map.get(unnamed.a.a(""));
				selectedList = (List) map.get(unnamed.a.a(""));

				StringGrid grid = new StringGrid();
				grid.cells = cells;
				cells = grid.cells;
				File tmpFiles[] = new File[cells.length];
				HashMap rowMap = new HashMap();
				// A row whose file name fails the FILE_NAME_CHARS rule leaves a null slot in
				// tmpFiles and is not added. Only the last such message is kept, because message
				// is overwritten rather than appended. When two rows share a file name, rowMap
				// keeps the later row.
				for (int i = 0; i < cells.length; i++) {
					int index = cells[i][1].lastIndexOf(File.separatorChar);
					String testStr = cells[i][1].substring(index + 1);
					String msg = UploadHelper.buildUploadUrl(testStr, UploadColumns.FILE_NAME_CHARS, testStr, 2);
					if (msg.equals(unnamed.a.a(""))) {
						File file = new File(cells[i][1]);
						tmpFiles[i] = file;
						rowMap.put(testStr, cells[i]);
					}
					else {
						message = msg + unnamed.a.a("");
					}
				}

				if (getPanel().completed) {
					files = filterNamed(tmpFiles);
				}
				else {
					files = filterByName(tmpFiles);
				}

				// Null slots are skipped because filterByName can return its input unchanged,
				// nulls included.
				for (int i = 0; i < files.length; i++) {
					if (files[i] != null) {
						File f = files[i];
						String key = f.getPath().substring(f.getPath().lastIndexOf(File.separatorChar) + 1);
						getPanel().addFile2(files[i]);
						pathMap.put(key, rowMap.get(key));
					}
				}

				if (getPanel().folderName.equals(unnamed.a.a(""))) {
					if (!getPanel().debugEnabled) {
						getPanel().browseButton2.setEnabled(false);
						getPanel().clearButton.setEnabled(false);
					}
				}

				if (!message.equals(unnamed.a.a(""))) {
					JOptionPane.showMessageDialog(getPanel(), message, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				}
			}
		}
		else if (event.getActionCommand().equals(UploadMessages.ACTION_REMOVE_SELECTED)) {
			// Remove selected attachments: JTable returns selected rows in ascending order, and
			// each removal shifts the later rows up by one. The index is therefore reduced by the
			// number already removed, so selecting rows 1 and 3 removes model row 1 and then model
			// row 2. docTable's view indexes are used directly as attributeTableModel indexes.
			int[] indexList = getPanel().docTable.getSelectedRows();
			int removeCnt = getPanel().docTable.getSelectedRowCount();
			int removalCounter = 0;
			if (removeCnt > 0) {
				String path = unnamed.a.a("");
				for (int i = 0; i < removeCnt; i++) {
					path = (String) getPanel().attributeTableModel.getValueAt(indexList[i] - removalCounter, 1);
					getPanel().attributeTableModel.removeRow(indexList[i] - removalCounter);
					File tmpfile = new File(path);
					long filesize = tmpfile.length();
					float fs = filesize / 1024f;
					long resize = Math.round(fs);
					getPanel().folderPanel.updateProgress(resize, getPanel().attributeTableModel.getRowCount(), false);
					removalCounter++;
				}
				renumberRows(getPanel().attributeTableModel);
				// In the completed state, removing attachments locks the model combo.
				if (getPanel().completed) {
					getPanel().modelCombo.setEnabled(false);
				}
			}
			else {
				JOptionPane.showMessageDialog(getPanel(), unnamed.a.a(""), AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
			getPanel().updateButtonStates();
			getPanel().setButtonsEnabled2(false);
		}
		else if (event.getActionCommand().equals(UploadMessages.ACTION_REMOVE_ROW)) {
			// Remove selected files, with the same index shifting as above. The path is read
			// through the table's own model, but the row is removed from the panel's
			// fileTableModel, so both must be the same model. The file's pathMap entry is removed
			// with it.
			int[] indexList = getPanel().fileSelectionTable.getSelectedRows();
			FileTableModel model = (FileTableModel) getPanel().fileSelectionTable.getModel();
			int removeCnt = 0;
			removeCnt = getPanel().fileSelectionTable.getSelectedRowCount();
			if (removeCnt > 0) {
				int removalCounter = 0;
				String path = unnamed.a.a("");
				for (int i = 0; i < removeCnt; i++) {
					path = (String) model.getValueAt(indexList[i] - removalCounter, 1);
					File f = new File(path);
					pathMap.remove(f.getName());
					getPanel().fileTableModel.removeRow(indexList[i] - removalCounter);
					File tmpfile = new File(path);
					long filesize = tmpfile.length();
					float fs = filesize / 1024f;
					long resize = Math.round(fs);
					getPanel().progressBar.updateProgress(resize, getPanel().fileTableModel.getRowCount(), false);
					removalCounter++;
				}
				renumberRows(getPanel().fileTableModel);
			}
			else {
				JOptionPane.showMessageDialog(getPanel(), unnamed.a.a(""), AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
			getPanel().updateButtonStates();
			getPanel().setButtonsEnabled2(false);
		}
		else if (event.getActionCommand().equals(UploadMessages.ACTION_UPLOAD)) {
			long start = System.currentTimeMillis();
			System.out.println(unnamed.a.a(""));

			try {
				Vector fileData = getPanel().fileTableModel.getDataVector();
				Vector attributeData = getPanel().attributeTableModel.getDataVector();
				// data is a separate vector with the attribute rows first and the file rows after,
				// the same order the combined table and the registry indexes use.
				Vector data = new Vector(attributeData);

				getPanel().projectName = null;
				data.addAll(fileData);

				// When checkPathLengths returns true, the command does nothing more.
				boolean link = getPanel().checkPathLengths(data);
				if (!link) {
					FileUploader uploader = new FileUploader(getPanel().context);
					uploader.setView(getPanel());
					// Single mode needs a model chosen beyond index 0, and the chosen model's id
					// becomes the project name before the server request.
					if (getPanel().isSingleMode() && getPanel().modelCombo.getSelectedIndex() == 0) {
						JOptionPane.showMessageDialog(getPanel(), Messages.localize(unnamed.a.a("")), AppConstants.TITLE,
								JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					else if (getPanel().isSingleMode()) {
						HashMap bimModels = getPanel().modelRegistry.getModelMap();
						BIMModelVO obj = (BIMModelVO) bimModels.get(new Integer(getPanel().modelCombo.getSelectedIndex()).toString());
						getPanel().projectName = obj.bimModelId;
					}
					ArrayList unnamedFiles = uploader.requestFileList(fileData, attributeData, getPanel().context);
					// Single-file mode allows only one row in each table; more rows stop the
					// command with MULTI_NOT_ALLOWED.
					if (getPanel().folderName.equals(unnamed.a.a("")) && (attributeData.size() > 1 || fileData.size() > 1)) {
						JOptionPane.showMessageDialog(getPanel(), UploadMessages.MULTI_NOT_ALLOWED, AppConstants.TITLE,
								JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					removeDuplicateRows();

					// Removing duplicates can empty both tables, in which case only the button
					// states are refreshed.
					if (getPanel().attributeTableModel.getRowCount() == 0 && getPanel().fileTableModel.getRowCount() == 0) {
						getPanel().updateButtonStates();
						return;
					}
					String copy = unnamed.a.a("");
					File files[] = null;
					for (int i = 0; i < data.size(); i++) {
						if (i == data.size() - 1) {
							copy += (i + 1);
						}
						else {
							copy += (i + 1) + unnamed.a.a("");
						}
					}

					files = new File[data.size()];
					for (int i = 0; i < data.size(); i++) {
						Vector row = (Vector) data.get(i);
						files[i] = new File(row.get(1).toString());
					}

					boolean containsUnnamed = false;
					// The unnamed-file check runs only when a file named by a system property plus
					// a fixed suffix exists. A match stops the upload unless the panel is
					// read-only.
					File signature = new File(System.getProperties().getProperty(unnamed.a.a("")) + unnamed.a.a(""));
					if (signature.exists()) {
						containsUnnamed = containsUnnamed(files);
						if (containsUnnamed && !getPanel().readOnly) {
							return;
						}
					}

					// A non-empty response goes through handleUploadErrors. att is collected
					// afterwards, so it reflects the rows that call removed.
					if (unnamedFiles.size() > 0) {
						String fileNames[] = handleUploadErrors(unnamedFiles);

						Vector fileRows = getPanel().fileTableModel.getDataVector();
						Vector att = new Vector(getPanel().attributeTableModel.getDataVector());
						att.addAll(fileRows);

						if (fileNames != null) {
							// A null first element (declined non-existing prompt) still fills the
							// tables but skips matchRevisions. The fixed marker from an IFC prompt
							// skips both.
							if (fileNames[0] == null || !fileNames[0].equals(unnamed.a.a(""))) {
								getPanel().fillTables(valueMap);
								if (getPanel().isSingleMode()) {
									buildBimModelList();
								}
								if (fileNames[0] != null) {
									getPanel().contentPane.getTable().matchRevisions(fileNames, fileRows, att, valueMap);
								}
							}
						}
						else {
							// With no names returned, a folder upload with rows left fills the
							// tables and, in single mode, locks the model combo. Otherwise, in
							// single mode, the combo is reset and locked and submit is disabled.
							// Both paths then disable browsing and clearing.
							if (!getPanel().folderName.equals(unnamed.a.a("")) && att.size() > 0) {
								getPanel().fillTables(new HashMap());
								if (getPanel().isSingleMode()) {
									buildBimModelList();
									getPanel().modelCombo.setEnabled(false);
								}
							}
							else {
								if (getPanel().isSingleMode()) {
									buildBimModelList();
									getPanel().browseButton2.setEnabled(true);
									getPanel().modelCombo.setSelectedIndex(0);
									getPanel().modelCombo.setEnabled(false);
									getPanel().submitButton.setEnabled(false);
									if (getPanel().getFolderName().equals(unnamed.a.a(""))) {
										getPanel().modelCombo.setSelectedItem(getPanel().lastPath);
									}
								}
							}
						}
						getPanel().browseButton2.setEnabled(false);
						getPanel().clearButton.setEnabled(false);
					}
					else {
						// Nothing reported by the server: single-file mode matches against the
						// revision id of the panel's revision attribute.
						getPanel().fillTables(new HashMap());

						if (getPanel().folderName.equals(unnamed.a.a(""))) {
							String names[] = new String[1];
							names[0] = String.valueOf(getPanel().getRevisionAttribute().revisionId);
							if (getPanel().isSingleMode()) {
								buildBimModelList();
							}
							getPanel().contentPane.getTable().matchRevisions(names, fileData, data, valueMap);
						}
						else {
							// In the completed state, each row's cached model list is rebuilt
							// without the models now in modelList: a cache entry of [5, 7] with
							// modelList [7] becomes [5]. Every row index must already have a cache
							// entry.
							if (getPanel().completed) {
								ArrayList modelList = buildBimModelList();
								HashMap tempMap = getPanel().modelRegistry.getRowData();
								HashMap countMap = getPanel().modelRegistry.getCache();
								int counter = 0;
								while (counter < getPanel().attributeTableModel.getRowCount() + getPanel().fileTableModel.getRowCount()) {
									ArrayList entry = (ArrayList) tempMap.get(String.valueOf(counter));
									ArrayList originalEntry = (ArrayList) countMap.get(String.valueOf(counter));
									ArrayList finalList = new ArrayList();
									for (int j = 0; j < originalEntry.size(); j++) {
										boolean fault = true;
										for (int k = 0; k < modelList.size(); k++) {
											if (originalEntry.get(j).equals(modelList.get(k))) {
												fault = false;
												break;
											}
										}
										if (fault) {
											finalList.add(originalEntry.get(j));
										}
									}
									getPanel().modelRegistry.addCache(String.valueOf(counter), finalList);
									counter++;
								}
								getPanel().modelCombo.setEnabled(false);
							}
						}
					}

					if (getPanel().autoAddFiles && getPanel().pendingRows.size() > 0) {
						getPanel().loadActionRows(getPanel().pendingRows);
					}

					// Stores a cell-by-cell copy of the validated table's rows, so later edits to
					// the table do not change the stored rows. Every cell must be a Boolean or a
					// non-null String; otherwise the cast or copy throws and the catch below
					// publishes an event.
					if (getPanel().loaded) {
						Vector tableRows = ((ValidatedTableModel) getPanel().getTable().getModel()).getDataVector();
						Vector rowsCopy = new Vector(tableRows.size());
						for (Enumeration rows = tableRows.elements(); rows.hasMoreElements();) {
							Vector row = (Vector) rows.nextElement();
							Enumeration cells = row.elements();
							Vector rowCopy = new Vector(row.size());
							for (; cells.hasMoreElements();) {
								Object cell = cells.nextElement();
								Object cellCopy = null;
								if (cell instanceof Boolean) {
									cellCopy = new Boolean(((Boolean) cell).booleanValue());
								}
								else {
									cellCopy = new String((String) cell);
								}
								rowCopy.add(cellCopy);
							}

							rowsCopy.add(rowCopy);
						}

						getPanel().setDataRows(rowsCopy);
					}
				}
			}
			catch (Exception e) {
				log.error(unnamed.a.a("") + e.getMessage());
				if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
					EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
				}
				else {
					EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
				}
			}
			System.out.println(unnamed.a.a("") + (System.currentTimeMillis() - start) + unnamed.a.a(""));
		}
		else if (event.getActionCommand().equals(UploadMessages.ACTION_SUBMIT)) {
			try {
				JTable attrTable = getPanel().contentPane.getTable().getTable();
				if (attrTable.getSelectedRow() != -1 && attrTable.getSelectedColumn() != -1) {
					int row = attrTable.getSelectedRow();
					int col = attrTable.getSelectedColumn();
					getPanel().contentPane.getTable().getTableModel();
					// Stopping the editor commits what is typed in the focused cell; without it,
					// the value being edited would be missing from the rows read below.
					if (attrTable.isEditing()) {
						TableCellEditor tce = attrTable.getCellEditor(row, col);
						tce.stopCellEditing();
					}
				}
				if (getPanel().purposeCombo.getSelectedItem().equals(AppConstants.OPTION_SINGLE)) {
					if (getPanel().attachTable.getSelectedRow() != -1 && getPanel().attachTable.getSelectedColumn() == 5) {
						TableCellEditor tce = getPanel().attachTable.getCellEditor(getPanel().attachTable.getSelectedRow(), getPanel().attachTable.getSelectedColumn());
						tce.stopCellEditing();
					}
				}
				Vector rows = getPanel().contentPane.getTable().getTableModel().getDataVector();
				// Columns 2, 4, 5, 9 and 14 are split into tokens and rejoined with one fixed
				// string, so runs of delimiter characters collapse and leading or trailing ones
				// disappear. These cells must hold Strings.
				synchronized (this) {
					Iterator rowIterator = rows.iterator();
					while (rowIterator.hasNext()) {
						Vector currentRow = (Vector) rowIterator.next();
						Iterator cells = currentRow.iterator();
						int i = 0;
						while (cells.hasNext()) {
							Object entry = cells.next();
							if (i == 2 || i == 5 || i == 4 || i == 9 || i == 14) {
								StringTokenizer tokens = new StringTokenizer(((String) entry).trim(), unnamed.a.a(""));
								String data = unnamed.a.a("");
								if (tokens.hasMoreTokens()) {
									data += tokens.nextToken();
								}
								while (tokens.hasMoreTokens()) {
									data += unnamed.a.a("") + tokens.nextToken();
								}
								currentRow.set(i, data);
							}
							i++;
						}
					}
				}

				// validateSelection runs only after validateRows passes, so at most one set of
				// messages appears.
				if (validateRows(rows) && validateSelection()) {
					// Outside single mode, the registry gets one fixed entry per row, keeping its
					// row list the same length as rows.
					if (!getPanel().isSingleMode()) {
						ArrayList modelList = new ArrayList();
						for (int i = 0; i < rows.size(); i++) {
							modelList.add(unnamed.a.a(""));
						}
						getPanel().modelRegistry.setRowList(modelList);
					}

					FileUploader uploader = new FileUploader(getPanel().context);
					uploader.setView(getPanel());
					ArrayList errors = uploader.sendItemList(rows, getPanel().context, getPanel().placeholderText, getPanel().statusMessage,
							getPanel().modelRegistry.getRowList());
					showUploadErrors(errors, rows);

					// pending is cleared at once, so a repeated submit has to pass through
					// showUploadErrors again.
					if (pending) {
						pending = false;
						getPanel().statusMessage = unnamed.a.a("");
						getPanel().placeholderText = unnamed.a.a("");
						Object result = uploader.sendFileList(rows, getPanel().context);
						getPanel().fileNames.clear();
						if (checkResults(result)) {
							syncRecordStates();
							HashMap tempMap = new HashMap();
							for (int i = 0; i < rows.size(); i++) {
								Vector currentRow = (Vector) rows.get(i);
								// Maps each row's path (column 1) to its column-11 value for the
								// model registry, whose path map the IFC validation below reads.
								tempMap.put(currentRow.get(1).toString(), currentRow.get(11).toString());
							}
							getPanel().modelRegistry.setPathMap(tempMap);
							if (getPanel().getPurposeCombo().getSelectedItem().equals(AppConstants.OPTION_SINGLE)) {
								RecordData selectedPath = (RecordData) getPanel().getSelectedPaths().get(0);
								String docDate = (String) getPanel().attachTable.getModel().getValueAt(0, 5);
								selectedPath.owner = docDate;
							}

							getPanel().setButtonsEnabled(false);
							HashMap configMap = getPanel().context.getConfigMap();
							// IFC validation runs only when the registry is active and the config
							// flag from the map parses as true. A failed check marks the panel
							// notified and throws, and the catch then publishes an event instead
							// of uploading.
							if (getPanel().modelRegistry.isActive()
									&& Boolean.valueOf(configMap.get(unnamed.a.a("")).toString()).booleanValue()) {
								IfcFileValidationHelper validationHelper = new IfcFileValidationHelper(getPanel().modelRegistry
										.getPathMap());
								boolean validated = validationHelper.isValidIFCUpload();
								if (!validated) {
									getPanel().setNotified(true);
									throw new Exception(unnamed.a.a(""));
								}
							}

							getPanel().modelRegistry.setOwnerMap(valueMap);
							// The worker uploader is created only after every check above has
							// passed and the owner map has been set from valueMap.
							new com.fennorio.client.transfer.worker.FileUploader(getPanel().context, rows, getPanel().modelRegistry, getPanel(), isNewUpload, helper);
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				log.error(unnamed.a.a("") + e.getMessage());
				if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
					EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
				}
				else {
					EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
				}
			}
		}
		else if (event.getActionCommand().equals(UploadMessages.ACTION_CHECK)) {
			// Check: removeDuplicateRows reports only attachment/file clashes. Duplicates within
			// the file table are removed with their own message, and the check still goes on. Rows
			// whose target name is too long are removed by file name and the command stops;
			// otherwise the worker uploader runs on all rows.
			boolean duplicates = removeDuplicateRows();
			if (!duplicates) {
				Vector deviantRows = null;
				deviantRows = collectLongPaths(getPanel().getAllRows());
				if (deviantRows != null && deviantRows.size() > 0) {
					for (int i = 0; i < deviantRows.size(); i++) {
						String rowPath = ((Vector) deviantRows.get(i)).get(1).toString();
						String file = rowPath.substring(rowPath.lastIndexOf(File.separatorChar) + 1);
						removeFileRows(file);
					}

					if (getPanel().getAllRows().size() == 0) {
						getPanel().updateButtonStates();
					}
					return;
				}
				new com.fennorio.client.transfer.worker.FileUploader(getPanel().context, getPanel().getAllRows(), getPanel(), helper);
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			// Remove checked rows from the combined table. Row i belongs to the attribute table
			// when i is below that table's row count, and otherwise to the file table at i minus
			// that count. After each removal the scan restarts from row 0, because every later
			// index has shifted.
			DefaultTableModel model = getPanel().contentPane.getTable().getTableModel();
			HashMap modelMap = new HashMap();
			HashMap countMap = new HashMap();
			String removals = unnamed.a.a("");
			int finalSize;
			int previousSize = finalSize = model.getRowCount();
			int index = 0;
			int removalCount = 0;
			if (finalSize > 0) {
				int i = 0;
				while (i < finalSize) {
					boolean isChecked = ((Boolean) model.getValueAt(i, 0)).booleanValue();
					if (isChecked) {
						// removals records the original index of every checked row before anything
						// is removed, so the registry maps can be rebuilt afterwards.
						removals += i + unnamed.a.a("");
					}

					i++;
				}

				if (removals.length() > 0) {
					i = 0;
					while (i < finalSize) {
						boolean isChecked = ((Boolean) model.getValueAt(i, 0)).booleanValue();
						if (isChecked) {
							int newIndex = i;
							removalCount++;
							boolean attributeMode = true;
							FileTableModel tmpModel;
							if (i < getPanel().attributeTableModel.getRowCount()) {
								tmpModel = getPanel().attributeTableModel;
							}
							else {
								attributeMode = false;
								newIndex = i - getPanel().attributeTableModel.getRowCount();
								tmpModel = getPanel().fileTableModel;
							}

							String path = (String) tmpModel.getValueAt(newIndex, 1);
							File tmpfile = new File(path);
							long filesize = tmpfile.length();
							float fs = filesize / 1024f;
							long resize = Math.round(fs);

							// Each removal updates the combined model, the backing table model,
							// the content table's locks, row data and cells, fileItems and
							// fileNames together, keeping them index-aligned.
							getPanel().fileNames.remove(model.getValueAt(i, 1));
							tmpModel.removeRow(newIndex);
							model.removeRow(i);
							getPanel().contentPane.getTable().shiftRowLocks(newIndex);
							getPanel().contentPane.getTable().shiftRowData(newIndex);
							getPanel().contentPane.getTable().shiftCellsAfterRow(newIndex);
							getPanel().fileItems.remove(i);
							if (attributeMode) {
								getPanel().folderPanel.updateProgress(resize, tmpModel.getRowCount(), false);
							}
							else {
								getPanel().progressBar.updateProgress(resize, tmpModel.getRowCount(), false);
							}
							finalSize = model.getRowCount();
							// restart the scan from the first row
							i = -1;
							// Renumbers column 0 of the table the row came from, from 1 upwards.
							int j = 0;
							while (j < tmpModel.getRowCount()) {
								tmpModel.setValueAt(new Integer(j + 1), j, 0);
								j++;
							}

							if (getPanel().isSingleMode()) {
								getPanel().modelRegistry.removeRow(newIndex);
							}
						}
						i++;
					}

					// Rebuilds the registry row data and cache with dense keys: original indexes
					// not in removals keep their values under the next free index. With four rows
					// and rows 1 and 3 removed, original 0 stays at 0 and original 2 moves to 1.
					for (int j = 0; j < previousSize; j++) {
						int position = removals.indexOf(unnamed.a.a("") + j + unnamed.a.a(""));
						if (position == -1) {
							modelMap.put(new Integer(index).toString(), getPanel().modelRegistry.getRowData().get(new Integer(j).toString()));
							countMap.put(new Integer(index).toString(), getPanel().modelRegistry.getCache().get(new Integer(j).toString()));
							index++;
						}
					}

					getPanel().modelRegistry.setRowData(modelMap);
					getPanel().modelRegistry.setCache(countMap);

					// When the table is empty, mode 1 refreshes the settings dialog and other
					// modes remove the upload panel from the applet.
					if (finalSize == 0) {
						getPanel().clearButton2.setEnabled(false);
						getPanel().browseButton.setEnabled(false);
						getPanel().browseButton2.setEnabled(true);
						if (getPanel().getMode() == 1) {
							UploadDialog settings = getPanel().getSettings();
							settings.refresh(getPanel().context);
						}
						else {
							UploadApplet applet = getPanel().getApplet();
							applet.removeUploadPanel(getPanel().context, getPanel().isSingleMode(), getPanel().folderName);
						}
					}
				}
				else {
					JOptionPane.showMessageDialog(getPanel(), Messages.localize(unnamed.a.a("")), AppConstants.TITLE,
							JOptionPane.INFORMATION_MESSAGE);
				}

				// Each removed row takes 20 pixels off the preferred height of the content panes,
				// so three removals shrink them by 60. The button panel is sized to the content
				// pane plus 75.
				getPanel().contentPane.setPreferredSize(new Dimension((int) getPanel().contentPane.getPreferredSize().getWidth(),
						(int) getPanel().contentPane.getPreferredSize().getHeight() - removalCount * 20));

				getPanel().buttonPanel2.setPreferredSize(new Dimension(getPanel().panelWidth,
						(int) getPanel().contentPane.getPreferredSize().getHeight() + 75));

				getPanel().contentPanel3.setPreferredSize(new Dimension(getPanel().panelWidth,
						(int) getPanel().contentPanel3.getPreferredSize().getHeight() - removalCount * 20));
				getPanel().contentPanel2.setPreferredSize(new Dimension(getPanel().panelWidth + 100,
						(int) getPanel().contentPanel2.getPreferredSize().getHeight() - removalCount * 20));
				getPanel().doLayout();
			}
			else {
				JOptionPane.showMessageDialog(getPanel(), Messages.localize(unnamed.a.a("")), AppConstants.TITLE,
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			// Remove checked attachments: the selected paths, file list, table rows and thumbnail
			// data run parallel to the model rows and lose the same index each time. j is stepped
			// back after a removal so the row that moved up is checked next.
			ValidatedTableModel model = (ValidatedTableModel) getPanel().attachTable.getModel();
			int size = model.getRowCount();
			String message = null;
			// A maxRows of 1 or 7 uses the singular item word in the messages; any other value
			// uses the plural.
			if (getPanel().context.getMaxRows() == 1 || getPanel().context.getMaxRows() == 7) {
				message = ActionCommands.ITEM_SINGULAR;
			}
			else {
				message = ActionCommands.ITEM_PLURAL;
			}
			if (size > 0) {
				String removals = unnamed.a.a("");
				int i = 0;
				while (i < size) {
					boolean isChecked = ((Boolean) model.getValueAt(i, 0)).booleanValue();
					if (isChecked) {
						removals += i + unnamed.a.a("");
					}

					i++;
				}

				if (removals.length() > 0) {
					UploadHelper rowHelper = new UploadHelper();
					ArrayList tempRows = getPanel().getSelectedPaths();
					ArrayList fileList = getPanel().getFileList();
					Object thumbData[][] = getPanel().getTableData();
					Vector rowData = getPanel().getTableRows();

					int removalCount = 0;
					int j = 0;
					while (j < size) {
						boolean isChecked = ((Boolean) model.getValueAt(j, 0)).booleanValue();
						if (isChecked) {
							model.removeRow(j);
							tempRows.remove(j);
							fileList.remove(j);
							rowData.remove(j);
							if (thumbData.length > 0) {
								Object td[][] = rowHelper.removeRow(j, thumbData);
								thumbData = td;
								getPanel().setDataMatrix(td);
							}
							j--;
							size = model.getRowCount();
							removalCount++;
						}
						j++;
					}
					// Each removal takes 15 pixels off the panels, and emptying the table takes
					// off a further 20.
					getPanel().bottomPanel.setPreferredSize(new Dimension((int) getPanel().bottomPanel.getPreferredSize().getWidth(),
							(int) getPanel().bottomPanel.getPreferredSize().getHeight() - removalCount * 15));
					getPanel().contentPanel3.setPreferredSize(new Dimension(getPanel().panelWidth, (int) getPanel().contentPanel3
							.getPreferredSize().getHeight()
							- removalCount * 15));
					getPanel().contentPanel2.setPreferredSize(new Dimension(getPanel().panelWidth + 100,
							(int) getPanel().contentPanel2.getPreferredSize().getHeight() - removalCount * 15));
					getPanel().doLayout();

					if (size == 0) {
						getPanel().bottomPanel.setPreferredSize(new Dimension((int) getPanel().bottomPanel.getPreferredSize().getWidth(),
								(int) getPanel().bottomPanel.getPreferredSize().getHeight() - 20));
						getPanel().contentPanel3.setPreferredSize(new Dimension(getPanel().panelWidth, (int) getPanel().contentPanel3
								.getPreferredSize().getHeight()
								- 20));
						getPanel().contentPanel2
								.setPreferredSize(new Dimension(getPanel().panelWidth + 100, (int) getPanel().contentPanel2
										.getPreferredSize().getHeight()
										- 20));
						getPanel().doLayout();
					}
				}
				else {
					JOptionPane.showMessageDialog(getPanel(), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + message
							+ unnamed.a.a("") + Messages.localize(unnamed.a.a("")), AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
				}
			}
			else {
				JOptionPane.showMessageDialog(getPanel(), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + message
						+ unnamed.a.a("") + Messages.localize(unnamed.a.a("")), AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			try {
				JButton button = (JButton) event.getSource();
				ImageIcon icon = (ImageIcon) button.getIcon();
				String desc = icon.getDescription();
				if (desc.indexOf(unnamed.a.a("")) != -1) {
					log.debug(unnamed.a.a(""));
					if (getPanel().context.getMaxRows() == 1) {
						if (getPanel().purposeCombo.getSelectedIndex() == 0) {
							getPanel().rebuildTable(7);
						}
						else {
							getPanel().rebuildTable(8);
						}
					}
					else {
						getPanel().refreshFileTable();
					}

					getPanel().getButtonRow().setVisible(true);
					getPanel().bottomPanel2.setVisible(true);
					getPanel().browseFolderButton.setEnabled(true);
					getPanel().attachTable.setVisible(true);
					getPanel().bottomPanel.setVisible(true);
					button.setIcon(UploadHelper.loadIcon(unnamed.a.a("")));

				}
				else {
					log.debug(unnamed.a.a(""));
					getPanel().getButtonRow().setVisible(true);
					getPanel().browseFolderButton.setEnabled(true);
					getPanel().bottomPanel2.setVisible(false);
					getPanel().attachTable.setVisible(false);
					getPanel().bottomPanel.setVisible(false);
					button.setIcon(UploadHelper.loadIcon(unnamed.a.a("")));
					getPanel().resizePanels();
				}

			}
			catch (Exception e) {
				if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
					EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
				}
				else {
					EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
				}
			}
		}

		else if (event.getActionCommand().equals(ActionCommands.ITEM_SINGULAR)) {
			// Mode 2 always proceeds, mode 1 proceeds only when alwaysAllow(true) agrees, and any
			// other mode returns at once.
			if (getPanel().getMode() != 2) {
				if (getPanel().getMode() != 1) {
					log.debug(unnamed.a.a(""));
					return;
				}
				UploadHelper uploadHelper = helper;
				if (!UploadHelper.alwaysAllow(true)) {
					log.debug(unnamed.a.a(""));
					return;
				}
			}
			try {
				DistributionPanel dialog = getPanel().getFileInfo();
				JTable table = getPanel().contentPane.getTable().getTable();
				if (table.isEditing()) {
					TableCellEditor tce = table.getCellEditor(table.getSelectedRow(), table.getSelectedColumn());
					tce.stopCellEditing();
				}
				// The first use creates the distribution panel and stores it on the panel. Later
				// uses reset the stored panel from the current rows and selections and show it
				// again.
				if (dialog == null) {
					dialog = new DistributionPanel(getPanel().context, getPanel(), helper, getPanel().pendingRows);
					getPanel().setDataModel(dialog);
				}
				else {
					dialog.getDistModel().setRows(getPanel().getSelectedPaths());
					// With maxRows 1 the group type combo starts at index 0, otherwise at 1. Both
					// cases then select the first group, resync users and clear the first tree
					// checkbox.
					if (ClientSession.getInstance().getMaxRows() == 1) {
						dialog.getGroupTypeCombo().setSelectedIndex(0);
						dialog.getGroupList().setSelectedIndex(0);
						dialog.syncUserSelection();
						dialog.getTree().getFirstField().getCheckBox().setSelected(false);
					}
					else {
						dialog.getGroupTypeCombo().setSelectedIndex(1);
						dialog.getGroupList().setSelectedIndex(0);
						dialog.syncUserSelection();
						dialog.getTree().getFirstField().getCheckBox().setSelected(false);
					}

					Vector rows = getPanel().getDisplayPanel().getTable().getTableModel().getDataVector();
					ArrayList children = getPanel().buildDocs(rows);
					TableHolder node = new TableHolder();
					dialog.fillDocumentTable(children, node);
					if (getPanel().getSelectedPaths() == null) {
						getPanel().setSelectedItems(new ArrayList());
						getPanel().setRowList(new ArrayList());
						getPanel().rowData = new Object[0][0];
					}
					else {
						// With maxRows 1, each selected record's enabled flag is refreshed from
						// column 1 of the attach table, so getSelectedPaths must have at least as
						// many entries as that table has rows.
						for (int i = 0; i < getPanel().attachTable.getRowCount(); i++) {
							RecordData record = (RecordData) getPanel().getSelectedPaths().get(i);
							if (getPanel().getContext().getMaxRows() == 1 && record != null) {
								record.enabled = (Boolean) getPanel().attachTable.getValueAt(i, 1);
							}
						}
					}

					// The distribution model gets copies of the lists, so its later changes do not
					// alter the panel's lists.
					dialog.getDistModel().setRows(new ArrayList(getPanel().getSelectedPaths()));
					dialog.getDistModel().setKeys(new ArrayList(getPanel().getFileList()));
					dialog.emptyData = new Object[0][0];
					// The right table is emptied and the listener refreshed with no rows before
					// the dialog is shown, so it opens without earlier assignments.
					ActionTableModel model = (ActionTableModel) dialog.getRightTable().getModel();
					model.setDataVector(new Vector(), dialog.getTree().getColumnVector());
					((UserAssignListener) dialog.getWrapper()).refreshRows(new ArrayList(), null);
					dialog.getTree().setColumnWidths(dialog.getRightTable(), dialog.getTree().getColumnNames(), dialog.getTree().getColumnWidths());
					dialog.getRightTable().validate();
					dialog.validate();
					dialog.show();
				}
			}
			catch (Exception e) {
				log.error(unnamed.a.a("") + e.getMessage());
				if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
					EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
				}
				else {
					EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
				}
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			String status = getPanel().contentPane.getCaption().toString();
			JTable table = getPanel().contentPane.getTable().getTable();
			int totalRows = table.getRowCount();
			if (status.equals(Messages.localize(unnamed.a.a("")))) {
				int i = 0;
				while (i < totalRows) {
					if (table.isEditing()) {
						TableCellEditor tce = table.getCellEditor(i, 5);
						tce.stopCellEditing();
					}
					table.setValueAt(table.getValueAt(i, 2), i, 5);
					table.changeSelection(i, 2, false, false);
					i++;
				}
			}
			else if (status.equals(Messages.localize(unnamed.a.a("")))) {
				int i = 0;
				while (i < totalRows) {
					if (table.isEditing()) {
						TableCellEditor tce = table.getCellEditor(i, 5);
						tce.stopCellEditing();
					}
					if (unnamed.a.a("").equals(table.getValueAt(i, 5)) || table.getValueAt(i, 5) == null) {
						table.setValueAt(table.getValueAt(i, 2), i, 5);
					}
					table.changeSelection(i, 2, false, false);
					i++;
				}
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			String status = getPanel().contentPane.getCaption().toString();
			JTable table = getPanel().contentPane.getTable().getTable();
			int totalRows = table.getRowCount();
			if (status.equals(Messages.localize(unnamed.a.a("")))) {
				int i = 0;
				while (i < totalRows) {
					if (table.isEditing()) {
						TableCellEditor tce = table.getCellEditor(i, 5);
						tce.stopCellEditing();
					}
					String value = table.getValueAt(i, 1).toString();
					if (value.contains(unnamed.a.a(""))) {
						value = value.substring(0, value.lastIndexOf(unnamed.a.a("")));
					}
					table.setValueAt(value, i, 5);
					table.changeSelection(i, 1, false, false);
					i++;
				}
			}
			else if (status.equals(Messages.localize(unnamed.a.a("")))) {
				int i = 0;
				while (i < totalRows) {
					if (table.isEditing()) {
						TableCellEditor tce = table.getCellEditor(i, 5);
						tce.stopCellEditing();
					}
					if (unnamed.a.a("").equals(table.getValueAt(i, 5)) || table.getValueAt(i, 5) == null) {
						String value = table.getValueAt(i, 1).toString();
						if (value.contains(unnamed.a.a(""))) {
							value = value.substring(0, value.lastIndexOf(unnamed.a.a("")));
						}
						table.setValueAt(value, i, 5);
					}
					table.changeSelection(i, 1, false, false);
					i++;
				}
			}
		}
		else if (event.getActionCommand().equals(unnamed.a.a(""))) {
			try {
				if (getPanel().purposeCombo.getSelectedItem().equals(AppConstants.OPTION_SINGLE)) {
					getPanel().getButtonRow().setVisible(true);
					getPanel().bottomPanel2.setVisible(true);
					getPanel().browseFolderButton.setEnabled(false);
					getPanel().clearButton3.setEnabled(false);
					getPanel().addFileButton.setIcon(UploadHelper.loadIcon(unnamed.a.a("")));
					addRecord();
				}
				else {
					if (!getPanel().purposeCombo.getSelectedItem().equals(AppConstants.OPTION_MULTIPLE)
							&& !getPanel().purposeCombo.getSelectedItem().equals(AppConstants.OPTION_NONE)) {
						getPanel().getButtonRow().setVisible(true);
						getPanel().bottomPanel2.setVisible(true);
						getPanel().browseFolderButton.setEnabled(true);
						getPanel().attachTable.setVisible(false);
						getPanel().bottomPanel.setVisible(false);
						getPanel().addFileButton.setIcon(UploadHelper.loadIcon(unnamed.a.a("")));
					}
					else {
						getPanel().getButtonRow().setVisible(false);
						getPanel().bottomPanel2.setVisible(false);
						getPanel().browseFolderButton.setEnabled(false);
						getPanel().attachTable.setVisible(false);
						getPanel().bottomPanel.setVisible(false);
					}

					getPanel().bottomPanel2.setVisible(false);
					getPanel().files = new ArrayList();
					resetTable();
				}
			}
			catch (Exception e) {
				log.error(unnamed.a.a("") + e.getMessage());
				if (unnamed.a.a("").equals(e.getMessage()) || unnamed.a.a("").equals(e.getMessage())) {
					EventBus.publish(UploadEvents.INFO_EVENT, getPanel());
				}
				else {
					EventBus.publish(UploadEvents.ERROR_EVENT, getPanel());
				}
			}
		}
		log.debug(unnamed.a.a(""));
	}

	/**
	 * Returns false and shows a RuleViolationDialog when the file-list response reports rule
	 * violations: a non-empty ArrayList, or a DocRuleErrorMsg_TO with a non-empty max-length or
	 * label-rule list. A null result or any other type passes, and submit then goes on to the
	 * worker upload.
	 */
	private boolean checkResults(Object result) {
		log.debug(unnamed.a.a(""));
		boolean rtnVal = true;

		if (result != null) {
			if (result instanceof ArrayList) {
				ArrayList list = (ArrayList) result;
				if (list.size() > 0) {
					rtnVal = false;
					if (getPanel().getMode() == 1) {
						new RuleViolationDialog(getPanel(), list);
					}
					else {
						new RuleViolationDialog(getPanel().getOwnerFrame(), list);
					}
				}
			}
			else if (result instanceof DocRuleErrorMsg_TO) {
				DocRuleErrorMsg_TO object = (DocRuleErrorMsg_TO) result;
				if ((object.getMaxLengthExceedList() != null && object.getMaxLengthExceedList().size() > 0)
						|| (object.getLableRuleViolationList() != null && object.getLableRuleViolationList().size() > 0)) {
					rtnVal = false;
					System.out.println(unnamed.a.a("") + getPanel().getParent());
					if (getPanel().getMode() == 1) {
						new RuleViolationDialog(getPanel(), object);
					}
					else {
						new RuleViolationDialog(getPanel().getOwnerFrame(), object);
					}
				}
			}
		}
		log.debug(unnamed.a.a("") + rtnVal + unnamed.a.a(""));
		return rtnVal;
	}

	/**
	 * Removes duplicate files in two passes and returns true only when the second pass finds any.
	 * The first pass removes every file-table row whose file name occurs more than once, ignoring
	 * case, all copies included: for rows 1 a, 2 b, 3 A, rows 1 and 3 are removed. The second pass
	 * removes from the attachment table every row whose file name matches a file row. Each pass
	 * shows its own message and credits the removed sizes to its progress bar.
	 */
	private boolean removeDuplicateRows() {
		boolean isDuplicate = false;
		Vector fileData = getPanel().fileTableModel.getDataVector();
		ArrayList duplicatesList = new ArrayList();
		for (int i = 0; i < fileData.size(); i++) {
			Vector row = (Vector) fileData.get(i);
			String path1 = (String) row.get(1);
			if (path1 != null) {
				int counter = 0;
				String fileName = path1.substring(path1.lastIndexOf(File.separatorChar) + 1);

				for (int r = 0; r < fileData.size(); r++) {
					Vector otherRow = (Vector) fileData.get(r);
					String path2 = (String) otherRow.get(1);
					if (path2 != null && fileName.equalsIgnoreCase(path2.substring(path2.lastIndexOf(File.separatorChar) + 1))) {
						counter++;
					}
				}
				if (counter > 1) {
					duplicatesList.add(row.get(0));
					isDuplicate = true;
				}
			}
		}

		int sum = 0;
		if (isDuplicate) {
			JOptionPane.showMessageDialog(getPanel(), UploadMessages.DUPLICATE_FILES, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);

			// Removes from the highest recorded row to the lowest, so removals do not shift rows
			// still waiting to be removed. The column-0 number minus one is the index, which holds
			// only while the table is numbered 1 to n. A row that fails is skipped.
			for (int i = duplicatesList.size() - 1; i >= 0; i--) {
				try {
					String pt = (String) getPanel().fileTableModel.getValueAt(Integer.parseInt(duplicatesList.get(i).toString()) - 1, 1);
					getPanel().fileTableModel.removeRow(Integer.parseInt(duplicatesList.get(i).toString()) - 1);
					File tmpfile = new File(pt);
					long filesize = tmpfile.length();
					float fs = filesize / 1024f;
					sum += Math.round(fs);
				}
				catch (Exception e) {}
			}
		}

		if (isDuplicate) {
			getPanel().progressBar.updateProgress(sum, getPanel().fileTableModel.getRowCount(), false);
			getPanel().progressBar.revalidate();
		}
		renumberRows(getPanel().fileTableModel);
		isDuplicate = false;
		ArrayList duplicatesList2 = new ArrayList();
		duplicatesList = new ArrayList();
		Vector attData = getPanel().attributeTableModel.getDataVector();
		// The attachment pass runs only when both tables have rows, and each attachment row is
		// recorded once, at its first matching file row.
		if (attData.size() > 0 && fileData.size() > 0) {
			for (int i = 0; i < attData.size(); i++) {
				Vector row = (Vector) attData.get(i);
				String path1 = (String) row.get(1);
				if (path1 != null) {
					String fileName = path1.substring(path1.lastIndexOf(File.separatorChar) + 1);
					for (int g = 0; g < fileData.size(); g++) {
						Vector otherRow = (Vector) fileData.get(g);
						String path2 = (String) otherRow.get(1);
						if (path2 != null && fileName.equalsIgnoreCase(path2.substring(path2.lastIndexOf(File.separatorChar) + 1))) {
							duplicatesList2.add(row.get(0));
							duplicatesList.add(otherRow.get(0));
							isDuplicate = true;
							break;
						}
					}
				}
			}
		}

		sum = 0;
		if (isDuplicate) {
			JOptionPane.showMessageDialog(getPanel(), UploadMessages.DUPLICATE_ATTACHMENTS, AppConstants.TITLE, JOptionPane.INFORMATION_MESSAGE);

			// Attachment rows are also removed in reverse, for the same reason, and the table is
			// then renumbered.
			for (int i = duplicatesList2.size() - 1; i >= 0; i--) {
				String pt = (String) getPanel().attributeTableModel.getValueAt(Integer.parseInt(duplicatesList2.get(i).toString()) - 1, 1);
				File tmpfile = new File(pt);
				long filesize = tmpfile.length();
				float fs = filesize / 1024f;
				sum += Math.round(fs);
				getPanel().attributeTableModel.removeRow(Integer.parseInt(duplicatesList2.get(i).toString()) - 1);
			}
			renumberRows(getPanel().attributeTableModel);
		}

		if (isDuplicate) {
			getPanel().folderPanel.updateProgress(sum, getPanel().attributeTableModel.getRowCount(), false);
			getPanel().folderPanel.revalidate();
		}
		return isDuplicate;
	}
}
