package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.model.StringGrid;
import com.fennorio.client.distribute.dialog.DistributeDialog;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.service.ServiceClient;
import com.fennorio.client.transfer.SpreadsheetUploadParser;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.constants.UploadColumns;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.collab.common.persistence.transfer.StatusVO;
import com.fennorio.collab.dms.common.domain.DrawingSeriesVO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.collab.installedclient.persistence.transfer.ICPurposeDocIssueVO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class UploadFilePanel extends JPanel {

	private List defaultList;
	private Frame parentFrame;
	SelectionHandler dialogHost;
	public boolean readOnly;
	public JScrollPane tableScroll;
	JSObject browserObject;
	boolean autoAddFiles;
	public FileTableModel fileTableModel;
	public boolean autoSubmit;
	JButton browseButton;
	public String projectName;
	Collection bimModels;
	public String statusMessage;
	private UploadOptions uploadOptions;
	public int panelWidth;
	private List fallbackNames;
	public boolean completed;
	private JPanel attachmentPanel;
	private String statusText;
	public ArrayList attachedDocs;
	protected List attachments;
	private List fileSelection;
	JTable fileSelectionTable;
	Vector dataRows;
	Object[][] rowData;
	Vector columnNames;
	public ArrayList customAttributes;
	public String lastPath = StringDecoder.decode("");
	JComboBox purposeCombo;
	protected boolean active;
	JPanel buttonPanel;
	ArrayList fileRows;
	JButton clearButton2;
	public UploadHelper connection2;
	DistributeDialog distributeDialog;
	private UploadApplet applet;
	public HashMap fileInfoMap;
	UploadAttributePanel contentPane;
	private int mode;
	public boolean enabledFlag;
	boolean pendingRefresh;
	GridBagConstraints constraints;
	public ClientSession context;
	ArrayList pendingRows;
	ArrayList fileItems;
	private List pendingFiles;
	JButton clearAllButton;
	ArrayList fileNames;
	JTable attachTable;
	JPanel contentPanel3;
	private Map attributes;
	JComboBox modelCombo;
	JButton clearButton;
	GridBagLayout gridLayout;
	public static boolean debugEnabled = false;
	private HashMap pendingMap;
	public String folderPath;
	JButton browseFolderButton;
	private JPopupMenu popupMenu;
	private com.fennorio.client.upload.transfer.FileUploader modelLoader;
	public JTabbedPane tabbedPane;
	ArrayList docList;
	JPanel bottomPanel;
	JButton addFileButton;
	private List queuedFiles;
	public List uploadFiles;
	JButton clearButton3;
	JButton submitButton;
	JButton uploadButton;
	public FileTableModel attributeTableModel;
	RevisionAttributeVO selectedRevision;
	JPanel contentPanel2;
	public String folderName;
	UploadModel modelRegistry;
	private String basePath;
	JPanel contentPanel;
	UploadProgressPanel progressBar;
	private String defaultLabel;
	UploadProgressPanel folderPanel;
	private int availableWidth;
	private ServiceClient serviceClient;
	private String documentRef;
	ArrayList files;
	private Logger logger;
	JButton addButton;
	public String[] columnNames2;
	JTable docTable;
	JPanel bottomPanel2;
	SelectionHandler docSelectionListener;
	private ActionHandler actionListener;
	public JPanel buttonPanel2;
	public int height;
	private boolean initialized;
	public boolean loaded;
	JScrollPane fileScroll;
	JButton browseButton2;
	JButton showDetailsButton;
	private Map attributeMap;
	JPanel footerPanel;
	JButton closeButton;

	/**
	 * Removes the files that no longer exist from the given list and returns them.
	 */
	private ArrayList filterMissingFiles(List files) {
		logger.debug(StringDecoder.decode(""));
		ArrayList res = new ArrayList();
		File f = null;
		for (Iterator i = files.iterator(); i.hasNext();) {
			f = (File) i.next();
			if (!f.exists()) {

				res.add(f);
				i.remove();
			}
		}
		logger.debug(StringDecoder.decode(""));
		return res;
	}

	public ArrayList getSelectedPaths() {
		return files;
	}

	public void showPendingDialog() {
		logger.debug(StringDecoder.decode(""));
		if (docList.size() > 0) {

			UploadResultDialog res = null;

			String[][] tables = new String[docList.size()][1];
			int pos = 0;
			for (Iterator i = docList.iterator(); i.hasNext();) {
				String s = (String) i.next();
				tables[pos][0] = s;
				pos++;
			}
			if (attributeTableModel.getRowCount() == 0 && fileTableModel.getRowCount() == 0)
				res = new UploadResultDialog(this, 2050, tables, null,
						context.getMainFrame());
			else
				res = new UploadResultDialog(this, 2050, tables, null);

		}
		logger.debug(StringDecoder.decode(""));
	}

	public void resizePanels() {
		logger.debug(StringDecoder.decode(""));
		height = (int) contentPane.getPreferredSize().getHeight();
		contentPanel3.setPreferredSize(new Dimension(panelWidth, height - 220 + 430));
		contentPanel2.setPreferredSize(new Dimension(panelWidth + 100, height - 220 + 765));

		logger.debug(StringDecoder.decode(""));
	}

	public void setDocumentRef(String docRef)
	{
		documentRef = docRef;

	}

	public boolean isSingleMode() {
		return loaded;
	}

	public JComboBox getPurposeCombo() {
		return purposeCombo;
	}

	public void setButtonsEnabled2(boolean val) {
		logger.debug(StringDecoder.decode(""));

		if (tabbedPane.getSelectedIndex() == 0) {
			closeButton.setEnabled(val);
		}
		else {
			clearAllButton.setEnabled(val);

		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Reads the selected spreadsheets and adds the files they list to the upload.
	 */
	public void addFiles2(File[] pfiles) {

		logger.debug(StringDecoder.decode(""));
		File[] srcFiles = null;

		HashMap fileSelection = getActionListener().fileSelection;
		SpreadsheetUploadParser sup = new SpreadsheetUploadParser(this);

		String existCheck = StringDecoder.decode("");
		pfiles = getActionListener().validateFiles(pfiles);
		if (pfiles == null || pfiles.length == 0)
			return;


		pfiles = sup.filterValidFiles(pfiles);
		if (pfiles == null || pfiles.length == 0)
			return;

		Map spResult = sup.parseWorkbooks(pfiles);
		String[][] sheet = (String[][]) spResult.get(StringDecoder.decode(""));
		defaultList = (List) spResult.get(StringDecoder.decode(""));

		String[][] spFiles = new String[sheet.length][];

		File[] wb_files = new File[sheet.length];
		for (int i = 0; i < sheet.length; i++) {
			wb_files[i] = new File(sheet[i][1]);
		}

		if (loaded)
			srcFiles = getActionListener().checkSingleFiles(wb_files);
		else
			srcFiles = getActionListener().checkMultiFiles(wb_files);

		for (int i = 0; i < srcFiles.length; i++) {
			for (int j = 0; j < sheet.length; j++) {
				if (srcFiles[i].getAbsolutePath().equals(sheet[j][1]))
					spFiles[i] = sheet[j];
			}
		}
		sheet = spFiles;

		StringGrid spParser = new StringGrid();
		spParser.cells = sheet;
		sheet = spParser.cells;
		if (!canSubmit((Object[]) sheet))
			return;

		for (int i = 0; i < sheet.length; i++) {
			if (sheet[i] == null || sheet[i][1] == null)
				continue;
			int pos = sheet[i][1].lastIndexOf(File.separatorChar);
			String name = sheet[i][1].substring(pos + 1);
			String attribute = UploadHelper.buildUploadUrl(name, UploadColumns.FILE_NAME_RULES, name, 2);

			if (attribute.equals(StringDecoder.decode(""))) {
				File selectedFile = new File(sheet[i][1]);
				addFile2(selectedFile);

				fileSelection.put(name, sheet[i]);
				if (loaded || folderName.equals(StringDecoder.decode(""))) {
					browseButton2.setEnabled(false);
					clearButton.setEnabled(false);
					if (loaded) {
						modelCombo.setEnabled(true);
					}
				}

			} else {
				existCheck = attribute + StringDecoder.decode("");
			}
		}

		if (!existCheck.equals(StringDecoder.decode(""))) {
			JOptionPane.showMessageDialog(this, existCheck, AppConstants.MESSAGE_TITLE, JOptionPane.INFORMATION_MESSAGE);
		}

		logger.debug(StringDecoder.decode(""));
		return;
	}

	/**
	 * Reports the files whose target path would be longer than 198 characters.
	 */
	public boolean checkPathLengths(List<String> files2) {
		if ( this.logger.isDebugEnabled() ) this.logger.debug(StringDecoder.decode(""));

		boolean res = false;

		String[][] table = new String[files2.size()][1];
		File srcFile = new File(StringDecoder.decode(""));
		int ind = 0;
		try {

			for (int i = 0; i < files2.size(); i++) {
				srcFile = new File(files2.get(i));

				String fileName = srcFile.getPath().substring(srcFile.getPath().lastIndexOf(File.separatorChar) + 1);
				String path = basePath + StringDecoder.decode("") + fileName;

				if (path.length() > 198) {
					table[i][0] = srcFile.getPath();
					res = true;
					ind++;
				}
			}

			if (res) {
				String[][] table2 = new String[ind][1];
				int row = 0;
				for (int i = 0; i < table.length; i++) {
					if (table[i][0] != null && !StringDecoder.decode("").equals(table[i][0])) {
						table2[row][0] = table[i][0];
						row++;
					}
				}


					UploadResultDialog res2 = null;

					if (getMode() == 1) {

					    if (folderName.equals(StringDecoder.decode("")) || folderName.equals(StringDecoder.decode(""))) {

					    docList.add(srcFile.getPath());
					    } else {
					    res2 = new UploadResultDialog(this, 2050, table2, null);
					    }
					} else {
					    res2 = new UploadResultDialog(this, 2050, table2, null,
						    getOwnerFrame());
					}

			}
		} catch (Exception e) {
			this.logger.error(StringDecoder.decode("") + e.getMessage());
		}
		if ( this.logger.isDebugEnabled() ) this.logger.debug(StringDecoder.decode(""));
		return res;
	}

	public Map getRowMap(){
		return attributeMap;
	}

	/**
	 * Creates the panel for the first tab.
	 */
	private void buildFilePanel() {

		logger.debug(StringDecoder.decode(""));
		GridBagLayout gridLayout = null;
		GridBagConstraints c = null;

		contentPanel = new JPanel();
		gridLayout = new GridBagLayout();
		contentPanel.setLayout(gridLayout);
		c = new GridBagConstraints();
		contentPanel.setPreferredSize(new Dimension(availableWidth - 190, 240));
		contentPanel.setBackground(Color.white);

		String[] columnNames3 = { Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) };

		fileTableModel = new FileTableModel(columnNames3, this);
		fileSelectionTable = new JTable();
		fileSelectionTable.setModel(fileTableModel);

		fileSelectionTable.setRowHeight(20);
		int tableWidth = ((availableWidth - 200) * 21) / 25;
		int[] widths = new int[3];
		widths = new int[] { (tableWidth * 1) / 29, (tableWidth * 8) / 10, (tableWidth * 2) / 10 };
		setColumnWidths(fileSelectionTable, columnNames3, widths);
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(fileSelectionTable);
		scrollPane.getViewport().setBackground(Color.white);

		c.fill = 1;

		JLabel label = new JLabel(Messages.localize(StringDecoder.decode("")));
		SaveLinkListener listener = new SaveLinkListener(label, context, connection2);
		label.addMouseListener(listener);
		label.setForeground(Color.BLUE); // to make it a jump link
		c.weightx = 40;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 18;
		c.anchor = 18;
		gridLayout.setConstraints(label, c);
		contentPanel.add(label);
		label.setPreferredSize(new Dimension(300, 60));

		c.weightx = 35;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = 18;
		c.gridwidth = 18;
		c.insets = new Insets(0, 0, 0, 0);
		gridLayout.setConstraints(scrollPane, c);
		contentPanel.add(scrollPane);
		scrollPane.setMinimumSize(new Dimension(tableWidth, 150));

		JPanel buttons = createButtonPanel();

		c.weightx = 5;
		c.gridx = 29;
		c.gridy = 1;
		c.anchor = 12;
		c.gridwidth = 0;
		c.insets = new Insets(0, 0, 10, 0);
		gridLayout.setConstraints(buttons, c);
		contentPanel.add(buttons);

		// For the PROGRESS PANEL
		folderPanel = new UploadProgressPanel(folderName);

		folderPanel.setBorder(new TitledBorder(Messages.localize(StringDecoder.decode(""))));
		folderPanel.setBackground(Color.white);
		int width = ((availableWidth - 200) * 21) / 25;

		folderPanel.setPreferredSize(new Dimension(width, 45));

		c.gridx = 0;


		c.gridy = 2;
		c.anchor = 18;
		c.insets = new Insets(0, 0, 0, 0);
		gridLayout.setConstraints(folderPanel, c);
		contentPanel.add(folderPanel);
		logger.debug(StringDecoder.decode(""));
	}

	public void populateDropdowns(PublishDocDisplayVO displayDoc, UploadModel modelRegistry) {

		logger.debug(StringDecoder.decode(""));
		String[] purposes = null;

		ArrayList<ICPurposeDocIssueVO> tempPurposes = displayDoc.getPurposeOfIssues();

		purposes = new String[tempPurposes.size() + 1];

		HashMap purposeMap = new HashMap();
		purposes[0] = Messages.localize(StringDecoder.decode(""));

		for (int i = 0; i < tempPurposes.size(); i++) {
			ICPurposeDocIssueVO purposeVO = (ICPurposeDocIssueVO) tempPurposes.get(i);
			purposes[i + 1] = purposeVO.purpose;

			String psKey = purposeVO.purpose.toUpperCase();

			purposeMap.put(psKey, purposeVO.purpose_issue_id + StringDecoder.decode("") + (i + 1));
		}

		modelRegistry.setFieldNames(purposes);
		modelRegistry.setSizeMap(purposeMap);

		String[] statuses = null;

		ArrayList<StatusVO> tempStatuses = displayDoc.getStatuses();

		statuses = new String[tempStatuses.size() + 1];

		HashMap statusMap = new HashMap();
		statuses[0] = Messages.localize(StringDecoder.decode(""));

		for (int i = 0; i < tempStatuses.size(); i++) {
			StatusVO statusVO = (StatusVO) tempStatuses.get(i);

			statuses[i + 1] = statusVO.statusName;
			String stKey = statusVO.statusName.toUpperCase();

			statusMap.put(stKey, statusVO.statusID + StringDecoder.decode("") + (i + 1));
		}

		modelRegistry.setColumnNames(statuses);
		modelRegistry.setStatusMap(statusMap);

		String[] seriesNames = null;
		ArrayList<DrawingSeriesVO> tempSeries = displayDoc.getDrawingSerieses();

		seriesNames = new String[tempSeries.size() + 1];

		HashMap seriesMap = new HashMap();
		seriesNames[0] = Messages.localize(StringDecoder.decode(""));

		for (int i = 0; i < tempSeries.size(); i++) {
			DrawingSeriesVO seriesVO = (DrawingSeriesVO) tempSeries.get(i);


			seriesNames[i + 1] = seriesVO.drawingSeriesName;

			seriesMap.put(seriesVO.drawingSeriesName, new Integer(seriesVO.drawingSeriesId));
		}

		modelRegistry.setFilterNames(seriesNames);
		modelRegistry.setFileMap(seriesMap);

		ArrayList<RevisionAttributeVO> dummyPlaceholders  = displayDoc.getEmptyPlaceHolders();
		ArrayList<RevisionAttributeVO> rAtributes=new ArrayList<RevisionAttributeVO>();
		String[] revNames = null;
		if (dummyPlaceholders.size() == 0) {

			revNames = new String[2];
			revNames[0] = Messages.localize(StringDecoder.decode(""));
			revNames[1] = Messages.localize(StringDecoder.decode(""));
		} else {
			revNames = new String[dummyPlaceholders.size() + 2];
			revNames[0] = Messages.localize(StringDecoder.decode(""));

			int j = 0;
			for (j = 0; j < dummyPlaceholders.size(); j++) {
				RevisionAttributeVO revTemp = (RevisionAttributeVO) dummyPlaceholders.get(j);
				rAtributes.add(revTemp);
				revNames[j + 1] = revTemp.docRef;
			}
			revNames[j + 1] = Messages.localize(StringDecoder.decode(""));
		}

		modelRegistry.setHeaderNames(revNames);
		modelRegistry.setChangeList(rAtributes);

		logger.debug(StringDecoder.decode(""));

	}

	public Vector getTableRows() {
		return dataRows;

	}

	/**
	 * Adds a file to the upload table unless its name is rejected or already listed.
	 */
	public void addFile(File file) {

			    logger.debug(StringDecoder.decode(""));
			    File file2 = file;
			    String value = StringDecoder.decode(""), valuePath = StringDecoder.decode("");
			    boolean multifile = false;
			    String originalName = file2.getName();
			    String targetPath = basePath + StringDecoder.decode("") + originalName;
	        if (UploadHelper.buildUploadUrl(originalName, UploadColumns.FILE_NAME_RULES, originalName, 2) .length() > 0) {
	        	fileRows.add(originalName);
	        }else {
	        	if (attributeTableModel.getRowCount() > 0	|| fileTableModel.getRowCount() > 0) {
			    for (int i = 0; i < attributeTableModel.getRowCount(); i++) {
				    value = attributeTableModel.getValueAt(i, 1).toString();
				    valuePath = value.substring(value.lastIndexOf(File.separatorChar) + 1);
				    if (valuePath.equalsIgnoreCase(file2.getPath().substring(file2.getPath().lastIndexOf(File.separatorChar) + 1))) {
				    	JOptionPane.showMessageDialog(this, UploadMessages.DUPLICATE_FILE, AppConstants.MESSAGE_TITLE, JOptionPane.INFORMATION_MESSAGE);
					    multifile = true;
					    break;
				    }
			    }
			    if (!multifile) {
				    int upSize = (int) new File(file2.getPath()).length();
				    int KBytes = (int) Math.ceil(upSize / 1024.0);
				    attributeTableModel.addRow(new String[] { String.valueOf(attributeTableModel.getRowCount() + 1), file2.getPath(),
					    String.valueOf(KBytes) + StringDecoder.decode("") });
				    progressBar.updateProgress(KBytes, attributeTableModel.getRowCount(), true);


			    }
		    } else {
			    long upSize = new File(file2.getPath()).length();
			    double KByte = Math.ceil(upSize / 1024.0);
			    long KultraBytes = (long) KByte;
			    attributeTableModel.addRow(new String[] { String.valueOf(attributeTableModel.getRowCount() + 1), file2.getPath(),
				    String.valueOf(KultraBytes) + StringDecoder.decode("") });
			    progressBar.updateProgress(KultraBytes, attributeTableModel.getRowCount(), true);

		    }
		    if (attributeTableModel.getRowCount() > 0) {

			    docTable.getSelectionModel().addListSelectionListener(docSelectionListener);
			    docTable.getColumnModel().getSelectionModel().addListSelectionListener(docSelectionListener);

		    }



			    updateButtonStates();
	        }

		    logger.debug(StringDecoder.decode(""));


	}

}
