/*
 * Builds and runs the upload page. Both constructors call initView, which lays out a documents tab
 * backed by attributeTableModel and an attachments tab backed by fileTableModel, with their button
 * columns and progress panels, and may preload the files it is given. UploadDialog then calls
 * submitUpload, which creates a FileUploader and fetches the server token, the preferences, the
 * base path and, in single mode, the model list. fillTables fetches the publish document, turns
 * every file row into a row of the UploadAttributePanel grid and finishes with buildLayout. mode
 * (1 on the dialog path) chooses owners, listener removal and browser calls. Many branches also
 * test folderName, completed and the session's getMaxRows.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.distribute.dialog.DateButtonCellRenderer;
import com.fennorio.client.distribute.dialog.DateCellEditor;
import com.fennorio.client.distribute.dialog.DistributionPanel;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.locale.labels.TabTitles;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.swing.DesktopUtils;
import com.fennorio.client.swing.PasteListener;
import com.fennorio.client.table.render.ClickableHeaderRenderer;
import com.fennorio.client.transfer.SpreadsheetUploadParser;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.model.StringGrid;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.constants.UploadColumns;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.common.persistence.transfer.StatusVO;
import com.fennorio.collab.common.persistence.transfer.WorkpackageVO;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.collab.dms.common.domain.DrawingSeriesVO;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.collab.dms.common.domain.SingleWPVO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.collab.installedclient.persistence.transfer.ICPurposeDocIssueVO;
import com.fennorio.data.remote.api.model.RecordData;
import com.fennorio.date.util.DateUtil;
import com.fennorio.shared.ui.text.labels.ActionCommands;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

import static com.fennorio.client.messages.Messages.localize;
import static unnamed.StringDecoder.decode;

/**
 * Most methods read and write the instance fields below rather than passing values to each other,
 * so the call order (initView, submitUpload, fillTables, buildLayout) decides which fields are
 * ready when a method runs.
 */
@SuppressWarnings({"serial","unchecked"})
public class UploadFilePanel extends JPanel {

	// Starts empty. addFiles2 replaces it with a list taken from the spreadsheet parse result, and
	// setQueuedList and getQueuedList set and return it.
	private List defaultList = new ArrayList<>();
	private Frame parentFrame;
	// Selection handler of the attachments table. initView and addFile2 attach it, and
	// updateButtonStates detaches it once that table has no rows.
	SelectionHandler dialogHost;
	// checkPendingFiles returns early only while this is false.
	public boolean readOnly = false;
	public JScrollPane tableScroll;
	// The applet's browser window. initView sets it for one folder type only, and notifyScript
	// calls into it.
	JSObject browserObject;
	// Set from the server map at the end of fillTables. When false, buildLayout hides the purpose
	// selector and the browse row; submitUpload loads pending action rows only when it is true.
	boolean autoAddFiles = false;
	// Model of the attachments tab (tab 1). Each row holds a 1-based position, a full path and a
	// size in kilobytes followed by a decoded suffix.
	public FileTableModel fileTableModel;
	// Result of isAllowedFileType for the email preference that loadEmailPreferences fetches.
	public boolean autoSubmit;
	JButton browseButton;
	public String projectName;
	Collection bimModels;
	public String statusMessage = StringDecoder.decode("");
	// Width of the attribute grid page, taken from contentPane in buildLayout. It keeps its
	// default 0 until then, including when initView first sizes contentPanel3.
	public int panelWidth;
	private List fallbackNames = new ArrayList<>();
	// Single-mode flag passed to the constructor. isSingleMode returns it, and initView creates
	// modelCombo only when it is set, so code that touches modelCombo must run in single mode.
	public boolean completed;
	public JPanel attachmentPanel;
	private String statusText;
	// In mode 1, for two folder types, checkPathLengths puts over-long paths here instead of
	// showing a dialog.
	public ArrayList attachedDocs = new ArrayList();
	private List fileSelection = new ArrayList<>();
	JTable fileSelectionTable;
	// Copy of the action table rows that submitUpload makes when loaded is true. Its cells are new
	// Boolean and String objects, so later edits to the table do not reach it.
	Vector dataRows;
	Object[][] rowData = new Object[0][0];
	Vector columnNames;
	// Custom attributes of the publish document. fillTables sets them and also stores them as the
	// session history.
	public ArrayList customAttributes = new ArrayList<>();
	// Combo label of the model whose id equals the applet's modelID. loadBimModels sets it and
	// then selects it.
	public String lastPath = StringDecoder.decode("");
	JComboBox purposeCombo;
	// fillTables sets this to true whenever it meets a system custom attribute. Nothing in this
	// class sets it back.
	protected boolean active;
	JPanel buttonPanel;
	// Names that the upload URL check in addFile rejected. addFiles starts it fresh before each
	// batch, and flushPendingUploads shows it and clears it.
	ArrayList fileRows;
	JButton clearButton2;
	// UploadHelper passed to the constructor. It is set before initView because ActionHandler,
	// PasteListener and FileUploader all receive it.
	public UploadHelper connection2;
	private UploadApplet applet;
	public HashMap fileInfoMap = new HashMap<>();
	// Attribute grid page, created in fillTables. resizePanels, buildLayout and rebuildTable read
	// its preferred size, so they depend on fillTables having run.
	UploadAttributePanel contentPane;
	// Format passed to the constructor. 1 is the dialog path, which works through controller;
	// other values work through the applet.
	private int mode;
	// Set by setLocked. fillTables reads attachmentData for column values only while this is true.
	public boolean enabledFlag = false;
	public ClientSession context;
	// Action rows taken from the server map in fillTables. Each is a list whose cell 11 feeds the
	// state map and whose other cells loadActionRows reads.
	ArrayList pendingRows = new ArrayList<>();
	// Full path of every grid row, in the order fillTables adds them: documents rows first, then
	// attachments rows.
	public ArrayList fileItems;
	JButton clearAllButton;
	public ArrayList fileNames = new ArrayList<>();
	// Action table built in buildTablePanel. refreshFileTable and rebuildTable replace its model,
	// and setColumnValue writes into it.
	JTable attachTable;
	// Holds the grid page that buildLayout lays out with gridLayout. Several methods recompute its
	// preferred height from contentPane and the row count.
	JPanel contentPanel3;
	private Map attributes = new HashMap<>();
	JComboBox modelCombo;
	JButton clearButton;
	// GridBagLayout of contentPanel3. buildLayout stores each row's constraints in it through
	// layoutConstraints.
	GridBagLayout gridLayout = new GridBagLayout();
	public static boolean debugEnabled = false;
	// Per-row Boolean flags keyed by row index, set by fillTables. Under the row-state purpose,
	// prepareRenderer greys out column 1 of every row whose flag is true.
	private HashMap pendingMap = null;
	JButton browseFolderButton;
	// FileUploader created by initUploader. Every server call goes through it, so initUploader
	// must run before submitUpload2, performUpload, loadBimModels or fillTables.
	private com.fennorio.client.upload.transfer.FileUploader modelLoader;
	// Tab 0 holds the documents panel and tab 1 the attachments panel. updateButtonStates and
	// setButtonsEnabled2 branch on the selected index.
	public JTabbedPane tabbedPane;
	// setRowList fills it with the user actions from loadActionRows. checkListPathLengths appends
	// long paths to it, and showPendingDialog reads its entries as Strings.
	ArrayList docList;
	JPanel bottomPanel;
	JButton addFileButton;
	JButton clearButton3;
	JButton submitButton;
	JButton uploadButton;
	// Model of the documents tab (tab 0), with the same row shape as fileTableModel.
	public FileTableModel attributeTableModel;
	JPanel contentPanel2;
	// Type passed to the constructor. It is compared with decoded constants throughout the class
	// to choose layout, sizes and behaviour.
	public String folderName;
	// Lists, maps and per-row caches for the grid's dropdowns and work packages. initView creates
	// a new one for every page.
	UploadModel modelRegistry;
	// Server token fetched in performUpload. The path-length checks put it in front of each file
	// name.
	private String basePath;
	JPanel contentPanel;
	// Progress panel of the attachments tab, updated by addFile2.
	UploadProgressPanel progressBar;
	private String defaultLabel = null;
	// Progress panel of the documents tab, updated by addFile.
	UploadProgressPanel folderPanel;
	// Base width for almost every size on the page. initView fixes it before any panel is built.
	private int availableWidth;
	private String documentRef;
	ArrayList files;
	private Logger logger = Logger.getLogger(getClass());
	JButton addButton;
	public String[] columnNames2;
	JTable docTable;
	JPanel bottomPanel2;
	SelectionHandler docSelectionListener;
	// ActionHandler created early in initView. Every button registers getActionListener(), so a
	// button built before it would register null.
	private ActionHandler actionListener;
	public JPanel buttonPanel2;
	public int height;
	// Set from the server map in fillTables and stored as the session's ready flag. submitUpload
	// copies the action table rows when it is true.
	public boolean loaded = false;
	JButton browseButton2;
	JButton showDetailsButton;
	// Returned by getRowMap. submitUpload replaces it with an empty map for two folder types.
	private Map attributeMap = new HashMap<>();
	JButton closeButton;
	// Result of isSupportedMode on the email preference. Under the fixed-selection purpose it
	// decides whether column 1 of the action table is greyed out.
	public boolean allowMultiple;
	public List selectedFiles;
	private List files2;
	DistributionPanel dataModel;
	// Header renderer of column 1 of attachTable, replaced each time rebuildTable runs.
	private ClickableHeaderRenderer connection;
	// notifyWindow sends it to the browser when it is not null, and getModelKey returns it.
	private String currentFolder;
	GridBagConstraints layoutConstraints = new GridBagConstraints();
	// Becomes true at the end of buildLayout.
	public boolean layoutBuilt = false;
	private List ignoredFiles = new ArrayList<>();
	RevisionAttributeVO revisionAttribute;
	// Owning UploadDialog on the dialog path, set through setController. buildLayout,
	// detachListeners and notifyWindow call back into it.
	private UploadDialog controller;
	private JPopupMenu contextMenu;
	// Read by buildLayout. While it is false, the upload button and status label are shown; once
	// true, the details button and failure label are shown in their place.
	private boolean uploadFinished;
	public String placeholderText = StringDecoder.decode("");
	private JPanel buttonPanel3;
	// Outer scroll pane around contentPanel2, and the only child that initView adds to this panel.
	public JScrollPane filesScrollPane;
	// Per-row lists set through setSelectionList. fillTables reads their cells 0 to 4 while
	// enabledFlag is true.
	protected List attachmentData;
	JTable fileTable;
	JScrollPane scrollPane;
	private boolean notified;

	/**
	 * Removes the files that no longer exist from the given list and returns them.
	 */
	private ArrayList filterMissingFiles(List files) {
		logger.debug(StringDecoder.decode(""));
		ArrayList res = new ArrayList();
		File f = null;
		// The iterator's remove keeps the walk valid while entries are deleted. The argument must
		// therefore support removal, and the files that still exist stay in it in their original
		// order.
		for (Iterator i = files.iterator(); i.hasNext();) {
			f = (File) i.next();
			// A file that no longer exists moves from the argument to the result. exists is asked
			// once per entry.
			if (!f.exists()) {

				res.add(f);
				i.remove();
			}
		}
		logger.debug(StringDecoder.decode(""));
		return res;
	}

	// Returns the records stored through setSelectedItems(ArrayList). loadActionRows fills it with
	// RecordData objects.
	public ArrayList getSelectedPaths() {
		return files;
	}

	public void showPendingDialog() {
		logger.debug(StringDecoder.decode(""));
		// Nothing is shown when docList is empty. docList must not be null here.
		if (docList.size() > 0) {

			UploadResultDialog res = null;

			// Each entry becomes a one-cell row, so two entries give a 2 by 1 array in list order.
			String[][] tables = new String[docList.size()][1];
			int pos = 0;
			for (Iterator i = docList.iterator(); i.hasNext();) {
				tables[pos][0] = (String) i.next();
				pos++;
			}
			// When both file tabs are empty, the session's main frame is passed as the dialog's
			// owner; otherwise the four-argument constructor is used. The dialog object is not
			// kept after it is built.
			if (attributeTableModel.getRowCount() == 0 && fileTableModel.getRowCount() == 0)
				res = new UploadResultDialog(this, 2050, tables, null,
						context.getMainFrame());
			else
				res = new UploadResultDialog(this, 2050, tables, null);

		}
		logger.debug(StringDecoder.decode(""));
	}

	// Derives panel heights from the grid page. Example: a preferred height of 300 gives
	// contentPanel3 a height of 510 and contentPanel2 a height of 845, with contentPanel2 100
	// pixels wider than panelWidth.
	public void resizePanels() {
		logger.debug(StringDecoder.decode(""));
		// contentPane must exist here, so this method can only run after fillTables.
		height = (int) contentPane.getPreferredSize().getHeight();
		contentPanel3.setPreferredSize(new Dimension(panelWidth, height - 220 + 430));
		contentPanel2.setPreferredSize(new Dimension(panelWidth + 100, height - 220 + 765));

		logger.debug(StringDecoder.decode(""));
	}

	public void setDocumentRef(String docRef)
	{
		documentRef = docRef;

	}

	// Single mode is the completed flag passed to the constructor.
	public boolean isSingleMode() {
		return completed;
	}

	public JComboBox getPurposeCombo() {
		return purposeCombo;
	}

	public void setButtonsEnabled2(boolean val) {
		logger.debug(StringDecoder.decode(""));

		// Only the remove button of the visible tab changes: closeButton on the documents tab,
		// clearAllButton on the attachments tab.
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

		// This is ActionHandler's pathMap. The loop below puts each file name's spreadsheet row
		// into it, and fillTables later reads it to fill attachments rows.
		HashMap fileSelection = getActionListener().pathMap;
		SpreadsheetUploadParser sup = new SpreadsheetUploadParser(this);

		String existCheck = StringDecoder.decode("");
		// Unsupported files are dropped first and invalid workbooks next. If either step leaves
		// nothing, the method returns without changing anything.
		pfiles = getActionListener().handleUnsupported(pfiles);
		if (pfiles == null || pfiles.length == 0)
			return;


		pfiles = sup.filterValidFiles(pfiles);
		if (pfiles == null || pfiles.length == 0)
			return;

		// The parse result holds the sheet rows, whose cell 1 is a file's full path, and a list
		// that becomes defaultList. Both are looked up under decoded keys.
		Map spResult = sup.parseWorkbooks(pfiles);
		String[][] sheet = (String[][]) spResult.get(StringDecoder.decode(""));
		defaultList = (List) spResult.get(StringDecoder.decode(""));

		String[][] spFiles = new String[sheet.length][];

		// One File is built from each sheet row's path so that the ActionHandler filters below
		// work on real paths.
		File[] wb_files = new File[sheet.length];
		for (int i = 0; i < sheet.length; i++) {
			wb_files[i] = new File(sheet[i][1]);
		}

		// Single mode and normal mode use different ActionHandler filters. Both return the files
		// to keep.
		if (completed)
			srcFiles = getActionListener().filterNamed(wb_files);
		else
			srcFiles = getActionListener().filterByName(wb_files);

		// Sheet rows are reordered to follow the filtered files: slot i gets the row whose path
		// equals file i. Example: three rows of which two pass leave slot 2 null, and the loop
		// below skips null slots.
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
		// canSubmit may refuse when the folder type allows only one file, and then nothing is
		// added.
		if (!canSubmit((Object[]) sheet))
			return;

		for (int i = 0; i < sheet.length; i++) {
			if (sheet[i] == null || sheet[i][1] == null)
				continue;
			// The name is the text after the last File.separatorChar. A path without one is kept
			// whole, because lastIndexOf returns -1.
			int pos = sheet[i][1].lastIndexOf(File.separatorChar);
			String name = sheet[i][1].substring(pos + 1);
			// The URL check's result also serves as the verdict. If it equals the decoded
			// constant, the file is accepted; any other result is a message for the user.
			String attribute = UploadHelper.buildUploadUrl(name, UploadColumns.FILE_NAME_RULES, name, 2);

			if (attribute.equals(StringDecoder.decode(""))) {
				File selectedFile = new File(sheet[i][1]);
				addFile2(selectedFile);

				// The map is keyed by bare file name, so two rows naming files with the same name
				// in different folders share one entry, and the later row wins.
				fileSelection.put(name, sheet[i]);
				// After a file is added in single mode, or for one folder type, further adding is
				// switched off. Single mode also enables the model combo.
				if (completed || folderName.equals(StringDecoder.decode(""))) {
					browseButton2.setEnabled(false);
					clearButton.setEnabled(false);
					if (completed) {
						modelCombo.setEnabled(true);
					}
				}

			} else {
				// Each rejection replaces the text, so the dialog shows only the last rejected
				// file's message, followed by a decoded suffix.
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
	public boolean checkListPathLengths(List<String> filePaths) {
		if ( this.logger.isDebugEnabled() ) this.logger.debug(StringDecoder.decode(""));

		boolean res = false;

		// One slot per path. A slot stays null unless its path is too long, so the copy below can
		// find the long paths by their non-null slots.
		String[][] table = new String[filePaths.size()][1];
		File srcFile = new File(StringDecoder.decode(""));
		int ind = 0;
		try {

			for (int i = 0; i < filePaths.size(); i++) {
				srcFile = new File(filePaths.get(i));

				String fileName = srcFile.getPath().substring(srcFile.getPath().lastIndexOf(File.separatorChar) + 1);
				// The target path is basePath, a decoded joiner and the bare file name.
				String path = basePath + StringDecoder.decode("") + fileName;

				// Example: a basePath of 180 characters and a 20-character name give at least 200
				// characters, which is over the 198 limit whatever the joiner is.
				if (path.length() > 198) {
					table[i][0] = srcFile.getPath();
					res = true;
					ind++;
				}
			}

			if (res) {
				// ind counts the long paths, so longPaths holds exactly those paths, in input
				// order.
				String[][] longPaths = new String[ind][1];
				int row = 0;
				for (int i = 0; i < table.length; i++) {
					if (table[i][0] != null && !StringDecoder.decode("").equals(table[i][0])) {
						longPaths[row][0] = table[i][0];
						row++;
					}
				}


					UploadResultDialog resultDialog = null;

					// In mode 1, two folder types collect the long paths into docList for
					// showPendingDialog, and other types show the result dialog at once. Other
					// modes show the dialog with the applet's frame as owner.
					if (getMode() == 1) {

					    if (folderName.equals(StringDecoder.decode("")) || folderName.equals(StringDecoder.decode(""))) {

					    for (int i = 0; i < row; i++)
					        docList.add(longPaths[i][0]);
					    } else {
					    resultDialog = new UploadResultDialog(this, 2050, longPaths, null);
					    }
					} else {
					    resultDialog = new UploadResultDialog(this, 2050, longPaths, null,
						    getOwnerFrame());
					}

			}
		} catch (Exception e) {
			// An exception is logged, and the flag as computed so far is returned.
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

		// attachmentPanel is the panel that initView adds as tab 1, the attachments tab.
		attachmentPanel = new JPanel();
		gridLayout = new GridBagLayout();
		attachmentPanel.setLayout(gridLayout);
		c = new GridBagConstraints();
		attachmentPanel.setPreferredSize(new Dimension(availableWidth - 190, 240));
		attachmentPanel.setBackground(Color.white);

		String[] columnNames3 = { Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) };

		// The attachments model gets three localized column names and this panel as its owner.
		fileTableModel = new FileTableModel(columnNames3, this);
		fileSelectionTable = new JTable();
		fileSelectionTable.setModel(fileTableModel);

		fileSelectionTable.setRowHeight(20);
		// Example: availableWidth 970 gives tableWidth (770 × 21) / 25 = 646, and column widths
		// 22, 516 and 129, so the position column gets roughly 1/29 of the table.
		int tableWidth = ((availableWidth - 200) * 21) / 25;
		int[] widths = new int[3];
		widths = new int[] { (tableWidth * 1) / 29, (tableWidth * 8) / 10, (tableWidth * 2) / 10 };
		setColumnWidths(fileSelectionTable, columnNames3, widths);
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(fileSelectionTable);
		scrollPane.getViewport().setBackground(Color.white);

		// 1 is GridBagConstraints.BOTH, anchor 18 is NORTHWEST and 12 is NORTHEAST, and gridwidth
		// 0 is REMAINDER.
		c.fill = 1;

		JLabel label = new JLabel(Messages.localize(StringDecoder.decode("")));
		// The label works as a link: SaveLinkListener handles mouse events on it, using the
		// session and the helper.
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
		attachmentPanel.add(label);
		label.setPreferredSize(new Dimension(300, 60));

		c.weightx = 35;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = 18;
		c.gridwidth = 18;
		c.insets = new Insets(0, 0, 0, 0);
		gridLayout.setConstraints(scrollPane, c);
		attachmentPanel.add(scrollPane);
		scrollPane.setMinimumSize(new Dimension(tableWidth, 150));

		// createButtonPanel creates clearButton and clearAllButton with getActionListener(), so
		// actionListener must already be set when this method runs, as initView arranges.
		JPanel buttons = createButtonPanel();

		c.weightx = 5;
		c.gridx = 29;
		c.gridy = 1;
		c.anchor = 12;
		c.gridwidth = 0;
		c.insets = new Insets(0, 0, 10, 0);
		gridLayout.setConstraints(buttons, c);
		attachmentPanel.add(buttons);

		// For the PROGRESS PANEL
		progressBar = new UploadProgressPanel(folderName);

		// The attachments progress panel takes the folder type and the same width as the table
		// above it.
		progressBar.setBorder(new TitledBorder(Messages.localize(StringDecoder.decode(""))));
		progressBar.setBackground(Color.white);
		int width = ((availableWidth - 200) * 21) / 25;

		progressBar.setPreferredSize(new Dimension(width, 45));

		c.gridx = 0;


		c.gridy = 2;
		c.anchor = 18;
		c.insets = new Insets(0, 0, 0, 0);
		gridLayout.setConstraints(progressBar, c);
		attachmentPanel.add(progressBar);
		logger.debug(StringDecoder.decode(""));
	}

	// Fills four option lists of the registry from the publish document. Index 0 of each list is a
	// localized entry, so server items start at index 1.
	public void populateDropdowns(PublishDocDisplayVO displayDoc, UploadModel modelRegistry) {

		logger.debug(StringDecoder.decode(""));
		String[] purposes = null;

		ArrayList<ICPurposeDocIssueVO> tempPurposes = displayDoc.getPurposeOfIssues();

		purposes = new String[tempPurposes.size() + 1];

		HashMap purposeMap = new HashMap();
		purposes[0] = Messages.localize(StringDecoder.decode(""));

		for (int i = 0; i < tempPurposes.size(); i++) {
			ICPurposeDocIssueVO purposeVO = tempPurposes.get(i);
			purposes[i + 1] = purposeVO.purpose;

			// Keys are upper-cased so that the lookups in fillTables and buildDocs ignore case.
			String psKey = purposeVO.purpose.toUpperCase();

			// The value is the purpose id, a decoded joiner and the option's index. fillTables
			// takes the part after the joiner as the index into getFieldNames. Example: with
			// purposes A and B, B's value is its id, the joiner and 2, and index 2 of the list is
			// B.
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
			StatusVO statusVO = tempStatuses.get(i);

			statuses[i + 1] = statusVO.statusName;
			String stKey = statusVO.statusName.toUpperCase();

			// Same shape as the purpose map. buildDocs keeps the part before the last joiner as
			// the status id, and fillTables takes the part after the first joiner as the index
			// into getColumnNames.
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
			DrawingSeriesVO seriesVO = tempSeries.get(i);


			seriesNames[i + 1] = seriesVO.drawingSeriesName;

			// Series keys keep the server's case. fillTables matches them while ignoring case and
			// shows the key as stored.
			seriesMap.put(seriesVO.drawingSeriesName, new Integer(seriesVO.drawingSeriesId));
		}

		modelRegistry.setFilterNames(seriesNames);
		modelRegistry.setFileMap(seriesMap);

		ArrayList<RevisionAttributeVO> dummyPlaceholders  = displayDoc.getEmptyPlaceHolders();
		ArrayList<RevisionAttributeVO> rAtributes=new ArrayList<RevisionAttributeVO>();
		String[] revNames = null;
		// With no empty revision holders, the list is just the two localized entries. With n
		// holders it has n + 2 entries: the holders' docRef values sit between a localized first
		// and last entry. Example: 3 holders give 5 entries.
		if (dummyPlaceholders.size() == 0) {

			revNames = new String[2];
			revNames[0] = Messages.localize(StringDecoder.decode(""));
			revNames[1] = Messages.localize(StringDecoder.decode(""));
		} else {
			revNames = new String[dummyPlaceholders.size() + 2];
			revNames[0] = Messages.localize(StringDecoder.decode(""));

			int j = 0;
			for (j = 0; j < dummyPlaceholders.size(); j++) {
				RevisionAttributeVO revTemp = dummyPlaceholders.get(j);
				rAtributes.add(revTemp);
				revNames[j + 1] = revTemp.docRef;
			}
			revNames[j + 1] = Messages.localize(StringDecoder.decode(""));
		}

		modelRegistry.setHeaderNames(revNames);
		// rAtributes holds the same holders, in the same order as their names from index 1 onward.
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
			    String value = StringDecoder.decode(""), valuePath = StringDecoder.decode("");
			    boolean multifile = false;
			    String originalName = file.getName();
			    String targetPath = basePath + StringDecoder.decode("") + originalName;
	        // A non-blank result from the URL check rejects the name. The name is collected in
	        // fileRows for flushPendingUploads, and the file is not added.
	        if (UploadHelper.buildUploadUrl(originalName, UploadColumns.FILE_NAME_RULES, originalName, 2) .length() > 0) {
	        	fileRows.add(originalName);
	        }else {
	        	// Duplicates are checked only against the documents tab, and only when either tab
	        	// has rows. The text after the last separator is compared, ignoring case. Example:
	        	// C:\a\Plan.pdf and D:\b\plan.PDF count as the same file.
	        	if (attributeTableModel.getRowCount() > 0	|| fileTableModel.getRowCount() > 0) {
			    for (int i = 0; i < attributeTableModel.getRowCount(); i++) {
				    value = attributeTableModel.getValueAt(i, 1).toString();
				    valuePath = value.substring(value.lastIndexOf(File.separatorChar) + 1);
				    if (valuePath.equalsIgnoreCase(file.getPath().substring(file.getPath().lastIndexOf(File.separatorChar) + 1))) {
				    	// The first duplicate found shows one message and ends the search.
				    	JOptionPane.showMessageDialog(this, UploadMessages.DUPLICATE_FILE, AppConstants.MESSAGE_TITLE, JOptionPane.INFORMATION_MESSAGE);
					    multifile = true;
					    break;
				    }
			    }
			    if (!multifile) {
				    long upSize = new File(file.getPath()).length();
				    // Sizes round up to whole kilobytes: 0 bytes give 0, 1 byte gives 1, and 1025
				    // bytes give 2.
				    long sizeKb = (long) Math.ceil(upSize / 1024.0);
				    // The position cell is 1-based: the row count before adding, plus one.
				    attributeTableModel.addRow(new String[] { String.valueOf(attributeTableModel.getRowCount() + 1), file.getPath(),
					    String.valueOf(sizeKb) + StringDecoder.decode("") });
				    // The documents progress panel receives the new file's kilobytes and the new
				    // row count.
				    folderPanel.updateProgress(sizeKb, attributeTableModel.getRowCount(), true);


			    }
		    } else {
			    // With both tabs empty there is nothing to compare against, so the file is added
			    // directly.
			    long upSize = new File(file.getPath()).length();
			    long sizeKb = (long) Math.ceil(upSize / 1024.0);
			    attributeTableModel.addRow(new String[] { String.valueOf(attributeTableModel.getRowCount() + 1), file.getPath(),
				    String.valueOf(sizeKb) + StringDecoder.decode("") });
			    folderPanel.updateProgress(sizeKb, attributeTableModel.getRowCount(), true);

		    }
		    // docTable's selection listener is attached again once the tab has rows.
		    // updateButtonStates removes it when the tab becomes empty.
		    if (attributeTableModel.getRowCount() > 0) {

			    docTable.getSelectionModel().addListSelectionListener(docSelectionListener);
			    docTable.getColumnModel().getSelectionModel().addListSelectionListener(docSelectionListener);

		    }



			    // Button states are refreshed for accepted and duplicate files alike, but not for
			    // names that the URL check rejected.
			    updateButtonStates();
	        }

		    logger.debug(StringDecoder.decode(""));


	}

    // Connects the header check box of column 0 to every row: when its state changes, column 0 of
    // attachTable is set to the same value in all rows.
    class MyItemListener implements java.awt.event.ItemListener

    {

        @Override
        public void itemStateChanged(ItemEvent e)

        {

            logger.debug(StringDecoder.decode(""));
            Object source = e.getSource();
            // Only buttons carry a selection state, so events from any other source are ignored.
            if (source instanceof AbstractButton == false)
                return;

            ((AbstractButton) source).getText();

            // SELECTED maps to true and DESELECTED to false.
            boolean on = ((e.getStateChange() == ItemEvent.SELECTED) ? true : false);

            setColumnValue(0, on);

            logger.debug(StringDecoder.decode(""));

        }

    }

    // Builds bottomPanel around the action table. The table starts hidden and empty;
    // refreshFileTable or rebuildTable fill it later.
    private void buildTablePanel() {

        logger.debug(StringDecoder.decode(""));
        bottomPanel = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        bottomPanel.setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        // Seven columns by default, with the widths in align2.
        columnNames2 = new String[] { StringDecoder.decode(""),
                StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), StringDecoder.decode("")
                        + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode(""))};

        int[] align2 = {40, 60, 220, 200, 160, 100, 80};
        // When getMaxRows is neither 1 nor 7, the table has four columns with widths 40, 300, 250
        // and 200. The same two cases recur across this class.
        if (context.getMaxRows() != 1 && context.getMaxRows() != 7)

        {
            columnNames2 = new String[] { StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")};
            align2 = new int[] {40, 300, 250, 200};
        }

        // columnNames keeps the chosen titles for getHeaderNames.
        columnNames = new Vector<String>(Arrays.asList(columnNames2));

        ValidatedTableModel tableModel = new ValidatedTableModel(columnNames2, this, false);
        // Cells are enabled or disabled depending on the selected purpose
        attachTable = new JTable(tableModel) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int colIndex) {
                Component component = super.prepareRenderer(renderer, rowIndex, colIndex);
                try {
                    // Under the fixed selection, and only for max rows 1 or 7, column 0 is greyed
                    // out, column 1 is greyed out only when allowMultiple is true, and the other
                    // columns stay enabled.
                    if (purposeCombo.getSelectedItem().equals(AppConstants.FIXED_SELECTION_OPTION)) {
                        if (getContext().getMaxRows() == 1|| getContext().getMaxRows() == 7) {
                            if (colIndex == 0) {
                                component.setEnabled(false);
                            } else if (colIndex == 1) {
                                if (allowMultiple) {
                                    component.setEnabled(false); 
                                } else {
                                    component.setEnabled(true); 
                                }
                            }

                            else {

                                component.setEnabled(true);

                            }
                        }

                    }
                    else if (purposeCombo.getSelectedItem().equals(AppConstants.ROW_STATE_OPTION)) {

                        // Under the row-state purpose, column 1 follows the row's flag in
                        // pendingMap and is greyed out when the flag is true. Without a map,
                        // nothing is changed.
                        if (pendingMap != null) {

                            if (colIndex == 1) {

                                // The key is built from the row index and decoded parts, the same
                                // way fillTables builds it when it fills the state map.
                                if (((Boolean)pendingMap.get(StringDecoder.decode("") + rowIndex + StringDecoder.decode("") + StringDecoder.decode(""))).booleanValue()) {

                                    component.setEnabled(false);

                                }

                                else {

                                    component.setEnabled(true);

                                }

                            }

                            else { 
                                component.setEnabled(true);

                            }
                        }
                    } else {

                        component.setEnabled(true); 
                    }
                } catch (Exception e) {

                }
                return component;
            }
        };

        // Set up the check box column 0
        TableColumnModel cModel;

        // Column 0 uses one JCheckBox as both editor and renderer. The renderer unboxes the cell,
        // so column 0 must hold Boolean values, as the row builders supply.
        TableColumn firstColumn = (cModel = attachTable.getColumnModel()).getColumn(0);
        final JCheckBox t = new JCheckBox();
        firstColumn.setCellEditor(new DefaultCellEditor(t));

        firstColumn.setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                t.setSelected(((Boolean)value).booleanValue());
                return t;
            }
        });

        ItemListener itemListener = new MyItemListener();

        // The header check box drives MyItemListener, which sets column 0 in every row.
        firstColumn.setHeaderRenderer(new HeaderCheckBoxRenderer(itemListener));

        firstColumn = cModel.getColumn(1);
        // Column 1 gets a clickable header linked to this panel.
        connection = new ClickableHeaderRenderer(attachTable, this, StringDecoder.decode(""));
        firstColumn.setHeaderRenderer(connection);

        // Set table properties
        attachTable.setRowHeight(20);
        attachTable.setRowSelectionAllowed(false);
        attachTable.getTableHeader().setReorderingAllowed(false);
        // With auto-resize off, the preferred widths set by setColumnWidths are kept instead of
        // being stretched to fit the viewport.
        attachTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The header height is fixed at 42 pixels; refreshFileTable and rebuildTable set the same
        // height again.
        attachTable.getTableHeader().setPreferredSize(
                new java.awt.Dimension((int) attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
        attachTable.setPreferredSize(new java.awt.Dimension(availableWidth - 50, 20));

        // Set up the scrollpane.
        tableScroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        setColumnWidths(attachTable, columnNames2, align2);

        // tableScroll is created but not used for this table. The header and the table go into
        // bottomPanel directly, in rows 0 and 1, which is why the header has to be added by hand.
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 80;
        c.fill = GridBagConstraints.BOTH;
        layout.setConstraints(attachTable.getTableHeader(), c);
        bottomPanel.add(attachTable.getTableHeader());

        // Blank column to make an "aligned" corner
        JLabel blank = new JLabel(StringDecoder.decode(""));
        // Blank labels in grid column 1 keep a 10-pixel strip to the right of both the header and
        // the table.
        c.gridx = 1;
        c.gridy = 0;
        blank.setPreferredSize(new java.awt.Dimension(10, 42));
        layout.setConstraints(blank, c);
        bottomPanel.add(blank);

        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 80;
        c.fill = GridBagConstraints.BOTH;
        layout.setConstraints(attachTable, c);
        attachTable.setBorder(new EtchedBorder());

        bottomPanel.add(attachTable);

        // Blank column to make an "aligned" corner
        blank = new JLabel(StringDecoder.decode(""));
        c.gridx = 1;
        c.gridy = 1;
        blank.setPreferredSize(new java.awt.Dimension(10, 20));
        layout.setConstraints(blank, c);
        bottomPanel.add(blank);

        bottomPanel.setPreferredSize(new java.awt.Dimension(panelWidth - 50, 62));

        bottomPanel.setBackground(Color.white);

        // Stays hidden until refreshFileTable or rebuildTable shows it.
        bottomPanel.setVisible(false);

        logger.debug(StringDecoder.decode(""));

    }

    public HashMap getStateMap() {

        return pendingMap;

    }

    // fillTables sets this map with per-row flags, and prepareRenderer reads it.
    public void setStateMap(HashMap pendingMap) {

        this.pendingMap = pendingMap;

    }

    public JTable getTable() {

        return attachTable;



    }

    // Overloaded with setSelectedItems(List). A call whose argument has the static type ArrayList
    // picks this version and sets files; any other List sets files2.
    public void setSelectedItems(ArrayList files) {

        this.files = files;

    }

    public void setSelectedItems(List a){
        files2 = a;
    }

    public void setDataModel(DistributionPanel model) {

        dataModel = model;

    }

    public Object[][] getTableData() {

        return rowData;

    }

    // Turns server action rows into RecordData for the table and UserActionVO for docList. Each
    // row is a list read by position: 0 user id, 1 group, 2 and 3 name parts, 4 an action code, 5
    // action name, 6 default days, 7 key, 9 enabled flag, 10 a type number, 12 a location.
    public void loadActionRows(ArrayList actions) {
        if (logger.isDebugEnabled()) {
            logger.debug(StringDecoder.decode("") + actions.size());
        }
        ArrayList actionRow = null;
        ArrayList records = new ArrayList<RecordData>();
        ArrayList userIds = new ArrayList<UserActionVO>();
        try {
            int j = 0;
            for (int i = 0; i < actions.size(); i++) {
                // j advances in step with i, so each pass reads row i.
                actionRow = (ArrayList)actions.get(j);
                RecordData data = new RecordData();

                // Cell 0 is copied as the version only for max rows 1 or 7.
                if (context.getMaxRows() == 1|| context.getMaxRows() == 7) {
                    data.version = new Integer(actionRow.get(0).toString());
                }
                data.group = actionRow.get(1).toString();
                data.size = new Integer(actionRow.get(10).toString());
                data.name = actionRow.get(2).toString();
                data.source = actionRow.get(3).toString();
                // description is the two name parts with a decoded joiner between them, the same
                // form refreshFileTable builds for column 1.
                data.description = data.name + StringDecoder.decode("") + data.source;
                // Cell 4 holds a number followed by a decoded mark, and the digits before the
                // first mark become the status. A cell without the mark fails here, because
                // substring then receives -1.
                data.status = new Integer((actionRow.get(4).toString()).substring(0, actionRow.get(4).toString().indexOf(StringDecoder.decode(""))));
                data.label = actionRow.get(5).toString();
                data.key = actionRow.get(7).toString();
                data.location = actionRow.get(12).toString();

                // Days of -1 mean no due date, and owner stays unset. Otherwise owner is the
                // current date plus that many days, formatted in the session's time zone and
                // locale. Example: 3 on a Monday gives Thursday.
                int days = new Integer(actionRow.get(6).toString()).intValue();
                String dueDate = new String();
                data.enabled = Boolean.valueOf(actionRow.get(9).toString());
                data.type = actionRow.get(4).toString();

                if (days != -1) {

                    dueDate = com.fennorio.date.DateUtil.addDays(DateUtil.getInstance().getCurrentDate(false), days);
                    data.owner = com.fennorio.date.DateUtil.formatDateInZone(StringDecoder.decode(""), dueDate, context.isInitialized(), context.getLocaleInfo().getTimezone(), context.getLocaleInfo().getLocale());

                }
                records.add(data);
                UserActionVO uVO = new UserActionVO();
                uVO.userID = new Integer(actionRow.get(0).toString());
                uVO.orgName = actionRow.get(1).toString();
                uVO.user_type = new Integer(actionRow.get(10).toString());
                uVO.fname = actionRow.get(2).toString();
                uVO.lname = actionRow.get(3).toString();
                uVO.username = uVO.fname + StringDecoder.decode("") + uVO.lname;
                uVO.actionID = new Integer(actionRow.get(4).toString().substring(0, actionRow.get(4).toString().indexOf(StringDecoder.decode(""))));
                uVO.actionName = actionRow.get(5).toString();
                uVO.hUserID = actionRow.get(12).toString();
                uVO.defaultDays = new Integer(actionRow.get(6).toString()).intValue();
                userIds.add(uVO);

                j++;
            }

            // The lists are assigned only after every row has parsed, so a row that fails is
            // logged and files and docList keep their earlier contents. The argument's static type
            // ArrayList selects setSelectedItems(ArrayList), so the records go into files.
            setSelectedItems(new ArrayList(records));

            // The user actions become docList.
            setRowList(new ArrayList(userIds));       

            getBrowseButton().setIcon(UploadHelper.loadIcon(StringDecoder.decode("")));

            // Max rows 1 or 7 get the seven-column table with due dates; other layouts get the
            // four-column table.
            if (context.getMaxRows() == 1|| context.getMaxRows() == 7) {
                rebuildTable(7);
            } else {
                refreshFileTable();
            }

        } catch (ClientStateException cse) {
            logger.error(StringDecoder.decode("") + cse.getMessage());
        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
        }
        if (logger.isDebugEnabled()) {
            logger.debug(StringDecoder.decode("") + actions.size());
        }

    }

    public void setAddEnabled(boolean enable) {

        logger.debug(StringDecoder.decode(""));
        addButton.setEnabled(enable);
        logger.debug(StringDecoder.decode(""));

    }

    public Vector getHeaderNames() {

        return columnNames;
    }

    // Collects the paths of both tabs as File objects. When a file named by a system property plus
    // a decoded suffix exists, it asks the action handler whether any of those files is unnamed.
    public void checkPendingFiles()

    {

        if (logger.isDebugEnabled()) {
            logger.debug(StringDecoder.decode(""));
        }

        try {

            ArrayList files = new ArrayList();
            File filesArray[];
            int i;
            // Cell 1 of each row holds the full path. Documents rows come first, then attachments
            // rows.
            for (i = 0; i < attributeTableModel.getRowCount(); i++) {
                files.add(attributeTableModel.getValueAt(i, 1));

            }

            for (i = 0; i < fileTableModel.getRowCount(); i++) {
                files.add(fileTableModel.getValueAt(i, 1));

            }

            filesArray = new File[files.size()];

            for (i = 0; i < files.size(); i++) {
                filesArray[i] = new File(files.get(i).toString());
            }

            File file = new File(System.getProperties().getProperty(StringDecoder.decode("")) + StringDecoder.decode(""));
            if (file.exists()) {
                // The early return applies only while readOnly is false. Any exception is logged
                // and otherwise ignored.
                if (actionListener.containsUnnamed(filesArray) == true) {

                    if (readOnly == false) {
                        return; 
                    }

                }
            }

        } catch (Exception e) {
            logger.error(StringDecoder.decode("") + e.getMessage());
        }

        if (logger.isDebugEnabled()) {
            logger.debug(StringDecoder.decode(""));
        }

    }

    // setParentFrame sets this from the applet, so it is null on the dialog path unless set
    // another way.
    public Frame getOwnerFrame() {
        return parentFrame;
    }

    public void setUploadModel(UploadModel model) {

        modelRegistry = model;

    }

    public void setRowList(ArrayList models) {

        docList = models;

    }

    public void setButtonsEnabled(boolean enabled) {
        logger.debug(StringDecoder.decode(""));
        clearButton2.setEnabled(enabled);
        addButton.setEnabled(enabled);
        logger.debug(StringDecoder.decode(""));
    }

    public String getTitleText() {
        return basePath;
    }

    // Constructor for the dialog path. connection2 is set first because initView passes it to the
    // action handler and the paste listener.
    public UploadFilePanel(ClientSession context, String type, File[] pendingList, boolean mode, String folder, int format,
            UploadHelper uploader) throws ClientStateException, Exception

    {
        logger.debug(StringDecoder.decode(""));
        connection2 = uploader;

        initView(context, type, pendingList, mode, folder, format);

        logger.debug(StringDecoder.decode(""));
    }

    // Adds each file to the attachments tab through addFile2 once canSubmit agrees. Unlike
    // addFile, no name or duplicate check is made.
    public void addFiles3(File[] files) {

        logger.debug(StringDecoder.decode(""));
        if (canSubmit(files) == false)
            return;
        for (int i = 0; i < files.length; i++) {
            addFile2(files[i]);
        }

        // Single mode, or one folder type, then blocks further adding, and single mode enables the
        // model combo.
        if (completed || folderName.equals(StringDecoder.decode(""))) {
            clearButton.setEnabled(false);
            browseButton2.setEnabled(false);
            if (completed) {
                modelCombo.setEnabled(true);
            }
        }

        logger.debug(StringDecoder.decode(""));

    }

    public void setFileValidator(ActionHandler handler) {

        actionListener = handler;

    }

    public UploadModel getUploadHandler() {

        return modelRegistry;
    }

    public RevisionAttributeVO getRevisionAttribute() {

        return revisionAttribute;
    }

    // Constructor for the applet path. Settings come from the applet's code base, and applet is
    // stored before initView because initView and the layout code call into it. Any exception is
    // logged, and the panel stays partly built.
    public UploadFilePanel(ClientSession context, String type, File[] pendingList, boolean mode, String folder, int format,
            UploadApplet applet, UploadHelper uploader) {
        try {

            logger.debug(StringDecoder.decode(""));
            connection2 = uploader;
            SettingsReader.loadBundle(applet.getCodeBase());

            this.applet = applet;

            setBackground(Color.white);

            initView(context, type, pendingList, mode, folder, format);
        } catch (Exception sec) {
            logger.error(StringDecoder.decode(""));

        }
        logger.debug(StringDecoder.decode(""));
    }

  // Replaces the list that getSelectedItems returns.
  public void setPendingFiles(List selectedF)
  {
    this.fileSelection = selectedF;
  }

  public void setUploadButtonEnabled(boolean enabled)
  {
    logger.debug(StringDecoder.decode(""));
    this.clearButton2.setEnabled(enabled);

    logger.debug(StringDecoder.decode(""));
  }

  // Builds the button column of the documents tab. browseButton2 adds files and closeButton
  // removes the selected ones; getActionListener() handles both.
  public JPanel createButtonPanel2()
  {
    logger.debug(StringDecoder.decode(""));

    GridBagConstraints gc = null;
    JPanel bPanel = new JPanel();
    GridBagLayout gridBagLayout = new GridBagLayout();
    bPanel.setLayout(gridBagLayout);
    
    gc = new GridBagConstraints();

    gc.gridx = 0;
    gc.gridy = 0;
    gc.anchor = GridBagConstraints.NORTHWEST;

    browseButton2 = new JButton(UploadMessages.BROWSE);
    browseButton2.setActionCommand(UploadMessages.ACTION_ADD_FILES);
    browseButton2.addActionListener(getActionListener());
    
    // The width scales with the page. Example: availableWidth 970 gives (1220 × 4) / 50 = 97
    // pixels.
    browseButton2.setPreferredSize(new Dimension(((availableWidth+250)*4)/50, 20));
    // Outside the dialog path, one folder type gets a fixed 100 × 25 button and other types keep
    // the scaled size.
    if((!(mode == 1))){
    	if(folderName.equals(StringDecoder.decode(""))){
    		browseButton2.setPreferredSize(new Dimension(100,25));
    		browseButton2.setMinimumSize(new Dimension(100,25));
    	}else{
    		browseButton2.setPreferredSize(new Dimension(((availableWidth+250)*4)/50, 20));
    	}
    }
   
    gridBagLayout.setConstraints(browseButton2, gc);

    bPanel.add(this.browseButton2);

    gc.gridx = 0;
    gc.gridy = 1;
    gc.insets = new Insets(2, 0, 0, 0);
    gc.anchor = GridBagConstraints.NORTHWEST;

    this.closeButton = new JButton(UploadMessages.CLOSE_LABEL);
    this.closeButton.setActionCommand(UploadMessages.ACTION_REMOVE_SELECTED);
    this.closeButton.addActionListener(getActionListener());
    
    // Remove starts disabled; setButtonsEnabled2 enables it.
    this.closeButton.setEnabled(false);
    this.closeButton.setPreferredSize(new Dimension(((availableWidth+250)*4)/50, 20));
    if((!(mode == 1))){
    	if(folderName.equals(StringDecoder.decode(""))){
    		closeButton.setPreferredSize(new Dimension(100,25));
    		closeButton.setMinimumSize(new Dimension(100,25));
    	}else{
    		this.closeButton.setPreferredSize(new Dimension(((availableWidth+250)*4)/50, 20));
    	}
    }
   
    gridBagLayout.setConstraints(closeButton, gc);

    bPanel.add(closeButton);
    
    logger.debug(StringDecoder.decode(""));
    return bPanel;
  }

  // Closes the page. The dialog path disposes the dialog; the applet path calls a browser function
  // through JSObject with one string argument.
  public void notifyWindow(boolean status)
  {
    logger.debug(StringDecoder.decode(""));

    if (getMode() == 1)
    {
      getSettings().dispose();
    }
    else
    {
      JSObject window = JSObject.getWindow(this.applet);
      String messageBox = StringDecoder.decode("");

      if (this.currentFolder != null)
      {
        logger.debug(StringDecoder.decode("") + this.currentFolder);
        messageBox = this.currentFolder;
      }
      else 
      {
        logger.debug(StringDecoder.decode(""));
      }

      // The argument is the status, a decoded joiner, and then currentFolder or a decoded default.
      String params[] = { status+StringDecoder.decode("")+messageBox };

      window.call(StringDecoder.decode(""), params);
    }
    logger.debug(StringDecoder.decode(""));
  }

  public void setQueuedList(List queuedList)
  {
    this.defaultList = queuedList;
  }

  public UploadApplet getApplet() {
    return applet;
  }

  // Stores the list as ignoredFiles, which getSelectedList returns.
  public void setSelectedList(List selectedFiles)
  {
    this.ignoredFiles = selectedFiles;
  }

  // Lays out contentPanel3 from top to bottom: row 0 the status, upload controls and attribute
  // grid; row 1 the purpose selector; row 2 the browse buttons; row 3 the action table; row 4 a
  // hidden clear button; row 5 submit and cancel. It needs contentPane, so fillTables calls it
  // last.
  public void buildLayout()
  {
    logger.debug(StringDecoder.decode(""));

    layoutConstraints.fill = GridBagConstraints.BOTH;

    // This local table belongs to the attribute grid, not to the attachTable field. It is only
    // validated at the end.
    JTable attachTable = this.contentPane.getTable().getTable();

    // Width and height come from the grid page and drive every size set below.
    this.panelWidth = (int) this.contentPane.getPreferredSize().getWidth();
    this.height = (int) this.contentPane.getPreferredSize().getHeight();
    this.buttonPanel2 = new JPanel();
    
    this.buttonPanel2.setLayout(new FlowLayout( FlowLayout.LEFT));
    JLabel statusLabel = new JLabel(this.statusText);
    statusLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    this.buttonPanel2.setBackground(Color.white);
    this.buttonPanel2.add(statusLabel);
    // The status label is as wide as the page, so the flow layout puts the widgets after it on a
    // new line.
    statusLabel.setPreferredSize(new Dimension(this.panelWidth, 40));
    uploadButton = new JButton(UploadMessages.UPLOAD);
    uploadButton.setActionCommand(StringDecoder.decode(""));
    uploadButton.addActionListener(getActionListener());
    uploadButton.setPreferredSize(new Dimension(120, 20));

    // Before an upload finishes, the upload button and status text are shown; afterwards the
    // details button and failure text replace them.
    if (this.uploadFinished)
      uploadButton.setVisible(false);

    this.buttonPanel2.add(uploadButton);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
    // buttonPanel2 uses FlowLayout, which places children in the order they are added. Constraints
    // stored in gridLayout for these children have no effect while they sit in buttonPanel2.
    gridLayout.setConstraints(uploadButton, layoutConstraints);

    final JLabel uploadFileStatus = new JLabel(UploadMessages.UPLOAD_STATUS);
    uploadFileStatus.setHorizontalAlignment(SwingConstants.RIGHT);

    uploadFileStatus.setBackground(Color.white);

    if (this.uploadFinished)
      uploadFileStatus.setVisible(false);

    this.buttonPanel2.add(uploadFileStatus);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 1;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(uploadFileStatus, layoutConstraints);

    this.showDetailsButton = new JButton(UploadMessages.SHOW_DETAILS);
    this.showDetailsButton.setActionCommand(StringDecoder.decode(""));
    this.showDetailsButton.addActionListener(getActionListener());
    this.showDetailsButton.setPreferredSize(new Dimension(120, 20));

    if (this.uploadFinished)
      this.showDetailsButton.setVisible(true);
    else {
      this.showDetailsButton.setVisible(false);
    }
    this.buttonPanel2.add(this.showDetailsButton);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(this.showDetailsButton, layoutConstraints);

    JLabel uploadFileStatusFail = new JLabel(UploadMessages.UPLOAD_FAILED);
    uploadFileStatusFail.setHorizontalAlignment(SwingConstants.RIGHT);

    uploadFileStatusFail.setBackground(Color.white);

    if (this.uploadFinished)
      uploadFileStatusFail.setVisible(true);
    else {
      uploadFileStatusFail.setVisible(false);
    }
    this.buttonPanel2.add(uploadFileStatusFail);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 1;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(uploadFileStatusFail, layoutConstraints);

    // The attribute grid page goes into buttonPanel2 after the status widgets.
    this.buttonPanel2.add(this.contentPane);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(this.buttonPanel2, layoutConstraints);

    contentPanel3.add(buttonPanel2);

    // The holder is 75 pixels taller than the grid page, leaving room for the widgets above it.
    buttonPanel2.setPreferredSize(new Dimension(panelWidth,
        (int) this.contentPane.getPreferredSize().getHeight() + 75));

    JPanel bottomPanel5 = new JPanel();
    GridBagLayout gridBagLayoutO = new GridBagLayout();

    bottomPanel5.setLayout(gridBagLayoutO);
    GridBagConstraints gc5 = new GridBagConstraints();
    gc5.fill = GridBagConstraints.BOTH;
    // browseButton carries the clear label and sends a decoded command to the action handler.
    browseButton = new JButton(UploadMessages.CLEAR_LABEL);
    browseButton.setActionCommand(StringDecoder.decode(""));
    browseButton.addActionListener(getActionListener());
    browseButton.setPreferredSize(new Dimension(107, 20));
    gc5.gridx = 0;
    gc5.weightx = 0;
    gc5.gridy = 0;
    gc5.anchor = GridBagConstraints.NORTHWEST;
    gridBagLayoutO.setConstraints(browseButton, gc5);
    
    bottomPanel5.add(this.browseButton);

    JLabel styleLabel = new JLabel();

    // Max rows 1 or 7 label the selector as style; other layouts label it as purpose.
    if ((context.getMaxRows() == 1) || (context.getMaxRows() == 7))
      styleLabel.setText(UploadMessages.STYLE);
    else {
      styleLabel.setText(UploadMessages.PURPOSE);
    }

    styleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    styleLabel.setPreferredSize(new Dimension(100, 16));
    gc5.gridx = 1;
    gc5.gridy = 0;
    gc5.weightx = 3.0;
    gc5.anchor = GridBagConstraints.NORTHWEST;
    gridBagLayoutO.setConstraints(styleLabel, gc5);
    bottomPanel5.setBackground(Color.white);
    bottomPanel5.add(styleLabel);

    String purposelist[] = null;

    // Two purpose options or three style options. prepareRenderer compares the selection with the
    // fixed-selection and row-state options.
    if (context.getMaxRows() != 1 && context.getMaxRows() != 7) {
      purposelist = new String[2];
      purposelist[0] = AppConstants.PURPOSE_PRIMARY;
      purposelist[1] = AppConstants.PURPOSE_SECONDARY;
    } else {
      purposelist = new String[3];
      purposelist[0] = AppConstants.STYLE_PRIMARY;
      purposelist[1] = AppConstants.STYLE_SECONDARY;
      purposelist[2] = AppConstants.STYLE_TERTIARY;
    }

    purposeCombo = new JComboBox(purposelist);
    purposeCombo.setEditable(false);
    // ItemSelectionHandler reacts when the selected option changes.
    purposeCombo.addItemListener(new ItemSelectionHandler(this));
    purposeCombo.setPreferredSize(new Dimension(100, 16));
    gc5.gridx = 3;
    gc5.weightx = 4.0;
    gc5.gridy = 0;
    gc5.anchor = GridBagConstraints.NORTHEAST;
    gridBagLayoutO.setConstraints(purposeCombo, gc5);
    bottomPanel5.add(purposeCombo);

    // initView stored the format as the session's column count, so 1 means the dialog path. There,
    // the dialog controller's key listener is taken off the combo, except for two folder types,
    // and a failure such as a missing controller is ignored. The applet path removes the applet
    // controller's listener when one exists.
    if(context.getColumnCount()==1){
    	if(!folderName.equals(StringDecoder.decode("")) && !folderName.equals(StringDecoder.decode("")) ){
    		try{
    			this.purposeCombo.removeKeyListener(controller.getController().getKeyListener());
    		}catch (Exception e) {
			}
    	}
    	
    }else{
    	if(applet.getUploadAppletController().getKeyListener()!=null)
    		this.purposeCombo.removeKeyListener(applet.getUploadAppletController().getKeyListener());
    }
    
    
    // Max rows 5 fixes the selection at option 1 and hides both the selector and its label.
    if (context.getMaxRows() == 5) {
      this.purposeCombo.setSelectedIndex(1);
      this.purposeCombo.setVisible(false);
      styleLabel.setVisible(false);
    }
    
    // One folder type shows the selector but disables it.
    if (folderName.equals(StringDecoder.decode("")))
    {
      purposeCombo.setEnabled(false);
    }
    
    // A blank label with a large weight takes up the rest of the row, keeping the controls on the
    // left.
    JLabel labellll = new JLabel(StringDecoder.decode(""));
    gc5.gridx = 7;
    gc5.weightx = 40.0;
    gc5.gridy = 0;
    gc5.anchor = GridBagConstraints.NORTHEAST;
    gc5.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayoutO.setConstraints(labellll, gc5);
    labellll.setPreferredSize(new Dimension(100, 16));
    bottomPanel5.add(labellll);

    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 1;
    layoutConstraints.insets = new Insets(10, 0, 10, 0);
    gridLayout.setConstraints(bottomPanel5, layoutConstraints);
    contentPanel3.add(bottomPanel5);

    bottomPanel5.setPreferredSize(new Dimension(this.availableWidth - 150, 20));

    // Two icon buttons, both handled by the action handler: one sends a decoded command, the other
    // ITEM_SINGULAR.
    addFileButton = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")
));
    addFileButton.addActionListener(getActionListener());
    addFileButton.setActionCommand(StringDecoder.decode(""));
    addFileButton.setPreferredSize(new Dimension(10, 10));
    browseFolderButton = new JButton(UploadHelper.loadIcon(StringDecoder
        .decode("")));
    browseFolderButton.addActionListener(getActionListener());
    browseFolderButton.setActionCommand(ActionCommands.ITEM_SINGULAR);
    JLabel browseLabel = new JLabel(ActionCommands.BROWSE_LABEL);
    // The label text depends on the layout: BROWSE_LABEL for max rows 1 or 7, BROWSE_LABEL_PURPOSE
    // otherwise.
    if ((context.getMaxRows() != 1) && (context.getMaxRows() != 7))
      browseLabel.setText(ActionCommands.BROWSE_LABEL_PURPOSE);

    browseFolderButton.setPreferredSize(new Dimension(28, 20));

    browseLabel.setPreferredSize(new Dimension(150, 20));

    buttonPanel = new JPanel();
    buttonPanel.setPreferredSize(new Dimension(190, 30));
    buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    buttonPanel.add(addFileButton);
    buttonPanel.add(browseFolderButton);
    buttonPanel.add(browseLabel);
    buttonPanel.setBackground(Color.white);
    buttonPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 2;
    gridLayout.setConstraints(buttonPanel, layoutConstraints);

    contentPanel3.add(buttonPanel);

    layoutConstraints.insets = new Insets(0, 0, 2, 0);

    // buildTablePanel creates bottomPanel and attachTable, which the next lines place in row 3.
    buildTablePanel();

    bottomPanel.setPreferredSize(new Dimension(this.availableWidth - 50, 50));
    bottomPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 3;
    gridLayout.setConstraints(bottomPanel, layoutConstraints);
    contentPanel3.add(bottomPanel);

    // clearButton2 becomes the submit button of the grid page and replaces any clearButton2 that
    // initView made.
    clearButton2 = new JButton(UploadMessages.SUBMIT);
    clearButton2.setActionCommand(UploadMessages.ACTION_SUBMIT);
    clearButton2.addActionListener(getActionListener());
    clearButton2.setPreferredSize(new Dimension(107, 20));
    clearButton3 = new JButton(UploadMessages.CLEAR_LABEL);
    clearButton3.setActionCommand(StringDecoder.decode(""));
    clearButton3.addActionListener(getActionListener());
    clearButton3.setPreferredSize(new Dimension(107, 20));

    clearButton3.setAlignmentY(JButton.TOP_ALIGNMENT);
    bottomPanel2 = new JPanel();

    bottomPanel2.setBackground(Color.white);
    bottomPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    bottomPanel2.setPreferredSize(new Dimension(107, 25));
    bottomPanel2.add(clearButton3);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 4;
    layoutConstraints.insets = new Insets(0, 0, 2, 0);
    gridLayout.setConstraints(bottomPanel2, layoutConstraints);
    contentPanel3.add(bottomPanel2);
    // Row 4 stays hidden until refreshFileTable or rebuildTable finds records.
    bottomPanel2.setVisible(false);

    addButton = new JButton(UploadMessages.CANCEL);

    addButton.setActionCommand(UploadMessages.CANCEL);

    // Cancel closes the page: the dialog path disposes the dialog, and the applet path tells the
    // browser with status false.
    addButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        if (UploadFilePanel.this.mode == 1) {
          UploadFilePanel.this.getSettings().dispose();

        } else {
          UploadFilePanel.this.notifyWindow(false);
        }
      }
    });

    addButton.setPreferredSize(new Dimension(100, 20));

    JPanel buttonBottomPanel = new JPanel();
    buttonBottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    buttonBottomPanel.add(clearButton2);
    buttonBottomPanel.add(addButton);
    buttonBottomPanel.setPreferredSize(new Dimension(340, 25));
    buttonBottomPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    buttonBottomPanel.setBackground(Color.white);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 5;
    gridLayout.setConstraints(buttonBottomPanel, layoutConstraints);
    contentPanel3.add(buttonBottomPanel);
    
	 // Once the grid page is built, submit and every add and remove button of the two file tabs
	 // are switched off.
	 this.submitButton.setEnabled(false);
	 
	 this.browseButton2.setEnabled(false);
	 this.clearButton.setEnabled(false);
	 this.closeButton.setEnabled(false);
	 this.clearAllButton.setEnabled(false);
    this.buttonPanel2.setMinimumSize(new Dimension(this.availableWidth - 50,
        100 + (int) this.contentPane.getPreferredSize().getHeight()));

    // The same heights that resizePanels computes.
    this.contentPanel3.setPreferredSize(new Dimension(this.panelWidth,
        this.height - 220 + 430));

    this.contentPanel2.setPreferredSize(new Dimension(this.panelWidth + 100,
        this.height - 220 + 765));
    
    this.contentPanel2.setBackground(Color.white);

    attachTable.validate();
    this.buttonPanel2.validate();
    this.contentPanel3.validate();
    this.contentPanel2.validate();

    // Without auto-add, the selector is forced to its last option and hidden, together with its
    // label and the browse row. Example: with two purpose options, index 1 is selected.
    if (!this.autoAddFiles) {
      styleLabel.setVisible(false);
      this.purposeCombo.setSelectedIndex(this.purposeCombo.getItemCount() - 1);
      this.purposeCombo.setVisible(false);
      this.buttonPanel.setVisible(false);
    }
    // Listeners that served the file tabs are removed: through UploadDialog.onClose on the dialog
    // path, and through the applet in mode 2.
    if (this.mode == 1) {
      if (getSettings() != null) {
        getSettings().onClose();
      }
    }
    else if (this.mode == 2) {
      this.applet.removeListeners();
    }
    // Default mouse listeners are removed too: on the dialog path for all but two folder types,
    // ignoring failures; otherwise through the applet controller.
    if (this.mode == 1) {
      if(!folderName.equals(StringDecoder.decode("")) && !folderName.equals(StringDecoder.decode("")) ){
    		try{
    			controller.getController().removeDefaultMouseListeners();
    		}catch (Exception e) {
			}
    	}
    }else{
    	   this.applet.getUploadAppletController().removeUploadPanelListeners();
    }

    this.layoutBuilt = true;

    logger.debug(StringDecoder.decode(""));
  }

  public String getFolderName() {
    return this.folderName;
  }

  // The dialog path removes its listeners through onClose; any other mode goes through the applet.
  public void detachListeners()
  {
    logger.debug(StringDecoder.decode(""));

    if (this.mode == 1)
      this.controller.onClose();
    else {
      this.applet.removeListeners();
    }
    logger.debug(StringDecoder.decode(""));
  }

  public List getSelectedList()
  {
    return this.ignoredFiles;
  }

  public List getQueuedList() {
    return this.defaultList;
  }

  public ActionHandler getActionListener() {
    return this.actionListener;
  }

  public JPanel getBottomPanel() {
    return this.bottomPanel;
  }

  // Asks the server for a token and stores it as the session's sort column; buildDocs copies that
  // value into each document's folderPath. modelLoader must already exist.
  public void submitUpload2()
  {
    try
    {
      boolean batchUpload = false;
      logger.debug(StringDecoder.decode("") + this.folderName);

      // One folder type requests the token for a batch upload.
      if (this.folderName.equals(StringDecoder.decode("")))
      {
        batchUpload = true;
      }

      String pageID = this.modelLoader.getServerToken(
          this.context, batchUpload);
      context.setSortColumn(pageID);
    } catch (ClientStateException e) {
      // A client-state failure marks the session dirty and publishes CLIENT_STATE_ERROR. Unchecked
      // exceptions pass to the caller.
      context.setDirty(true);
      EventBus.publish(UploadEvents.CLIENT_STATE_ERROR,this);
    }

  }

  public JPopupMenu getContextMenu() {
    return this.contextMenu;
  }

  public JPanel getButtonRow() {
    return this.buttonPanel;
  }

  public ClientSession getContext() {
    return this.context;
  }

  public void setAttributes(Map attributes) {
    this.attributes = attributes;
  }

  // Shows the names that addFile rejected in one message dialog, then starts a new empty list so
  // the next batch reports only its own rejects. fileRows must not be null.
  public void flushPendingUploads()
  {
    logger.debug(StringDecoder.decode(""));

    if (this.fileRows.size() > 0) {
      // buildPreview chooses the owner according to mode.
      UploadMessageDialog preview = buildPreview();
      preview.setLineCount(1);
      preview.showMessage(704, UploadMessages.PENDING_FILES,this.fileRows);
    }
    this.fileRows = new ArrayList();
    logger.debug(StringDecoder.decode(""));
  }

  // Only two exact values return true. The three tested first return false, and so does any other
  // value. A null argument throws NullPointerException.
  public boolean isAllowedFileType(String fileType) {
    boolean allowed = false;
    if ((fileType.equals(StringDecoder.decode("")))
        || (fileType.equals(StringDecoder.decode("")))
        || (fileType.equals(StringDecoder.decode(""))))
      allowed = false;
    else if (fileType.equals(StringDecoder.decode("")))
      allowed = true;
    else if (fileType.equals(StringDecoder.decode("")))
      allowed = true;
    return allowed;
  }

  // Same test as checkListPathLengths, with three differences: the input holds table rows whose
  // cell 1 is the path, mode 1 collects into attachedDocs rather than docList, and exceptions are
  // not caught.
  public boolean checkPathLengths(Vector selectedFiles)
  {
    logger.debug(StringDecoder.decode(""));

    boolean status = false;
    // One slot per row; only long paths fill theirs.
    String[][] fileExceedPath = new String[selectedFiles.size()][1];
    int filecount = 0;

    // collect the files whose path on the server would exceed 198 characters
    File selectedFile = new File(StringDecoder.decode(""));
    for (int pathLengthCount = 0; pathLengthCount < selectedFiles.size(); pathLengthCount++) {
      String fileName = ((Vector) selectedFiles.get(pathLengthCount))
          .get(1).toString();
      selectedFile = new File(fileName);

      String justFileName = selectedFile.getPath().substring(
          selectedFile.getPath().lastIndexOf(File.separatorChar) + 1);
      String path = this.basePath + StringDecoder.decode("")
          + justFileName;

      // The 198-character limit applies to basePath, a decoded joiner and the bare name taken
      // together.
      if (path.length() > 198) {
        fileExceedPath[pathLengthCount][0] = selectedFile.getPath();
        status = true;
        filecount++;
      }

    }

    if (status) {
      String[][] pathExceed = new String[filecount][1];
      int pathCount = 0;
      // Null slots and slots equal to a decoded constant are skipped, so pathExceed holds only the
      // long paths.
      for (int i = 0; i < fileExceedPath.length; i++) {
        if ((fileExceedPath[i][0] == null)
            || (StringDecoder.decode("").equals(fileExceedPath[i][0]))) {
          continue;
        }
        pathExceed[pathCount][0] = fileExceedPath[i][0];
        pathCount++;
      }

      UploadResultDialog uploadResultPathLengthExceedFiles = null;
      // In mode 1, two folder types collect the paths and other types open the result dialog.
      // Other modes pass the applet frame as owner.
      if (getMode() == 1) {
        if ((this.folderName.equals(StringDecoder.decode("")))
            || (this.folderName.equals(StringDecoder.decode(""))))
        {
          for (int i = 0; i < pathCount; i++)
            this.attachedDocs.add(pathExceed[i][0]);
        } else {
          uploadResultPathLengthExceedFiles = new UploadResultDialog(this, 2050,
              pathExceed, null);
        }
      }
      else {
        uploadResultPathLengthExceedFiles = new UploadResultDialog(this, 2050,
            pathExceed, null, getOwnerFrame());
      }
    }

    return status;
  }

  // Stores basePath; performUpload normally sets it from the server.
  public void setBasePath(String pathLength)
  {
    this.basePath = pathLength;
  }

    // Runs the server steps in order. initUploader comes first because every later call uses
    // modelLoader. submitUpload2 sets the sort column, loadEmailPreferences sets autoSubmit and
    // allowMultiple, loadBimModels runs only in single mode where modelCombo exists, and
    // performUpload fetches basePath.
    public void submitUpload() {
        try {
            initUploader();
            submitUpload2();
            loadEmailPreferences();
            if (completed)
                loadBimModels();
            performUpload();
            // The access flags come back as an array read by position: 0 visible, 1 locked, 2 auto
            // refresh. fillTables later writes isVisible into column 8 of every grid row.
            boolean accessFlags[] = (new FileUploader(context)).getAccessFlags(context.getDisplayName(), 0);
            context.setVisible(accessFlags[0]);
            context.setLocked(accessFlags[1]);
            context.setAutoRefresh(accessFlags[2]);
            // One folder type loads a single revision from the folder setting into the grid.
            // Another matches the session's command arguments against the rows of both tabs.
            if (folderName.equals(StringDecoder.decode(""))) {
                checkPendingFiles();
                String folderPath = UploadHelper.getFolderSetting(context, StringDecoder.decode(""));
                setAttributeMap(new HashMap());
                String[] paths = new String[1];
                paths[0] = folderPath;
                contentPane.getTable().loadRevision(paths, StringDecoder.decode(""));
                contentPane.getTable().setBackground(Color.white);
            } else if (folderName.equals(StringDecoder.decode(""))) {
                checkPendingFiles();
                setAttributeMap(new HashMap());
                contentPane.getTable().matchRevisions(context.getCmdArgs(), fileTableModel.getDataVector(),
                        attributeTableModel.getDataVector(), new HashMap());
            }
            // For two folder types, pending action rows are loaded when auto-add is on, and the
            // action table is copied when loaded is true.
            if (folderName.equals(StringDecoder.decode("")) || folderName.equals(StringDecoder.decode(""))) {
                if (autoAddFiles && pendingRows.size() > 0)
                    loadActionRows(pendingRows);
                if (loaded) {
                    // copies every row of the table into a fresh vector
                    Vector tableRows = ((ValidatedTableModel) getTable().getModel()).getDataVector();
                    Vector rowsCopy = new Vector(tableRows.size());
                    Enumeration rows = tableRows.elements();
                    while (rows.hasMoreElements()) {
                        Vector row = (Vector) rows.nextElement();
                        Enumeration cells = row.elements();
                        Vector rowCopy = new Vector(row.size());
                        while (cells.hasMoreElements()) {
                            Object cell = cells.nextElement();
                            Object cellCopy;
                            // Booleans and Strings are copied into new objects. Any other cell
                            // type fails the String cast and ends in the FAILURE event below.
                            if (cell instanceof Boolean) {
                                cellCopy = new Boolean(((Boolean) cell).booleanValue());
                            } else {
                                cellCopy = cell == null ? null : new String((String) cell);
                            }
                            rowCopy.add(cellCopy);
                        }

                        rowsCopy.add(rowCopy);
                    }

                    setDataRows(rowsCopy);
                }
            }
        } catch (ClientStateException stateException) {
            // A message equal to either decoded constant is published as a known failure; a null
            // or other message publishes the general FAILURE event.
            logger.error(StringDecoder.decode("") + stateException.getMessage());
            if (stateException.getMessage() != null && (stateException.getMessage().equals(StringDecoder.decode(""))
                    || stateException.getMessage().equals(StringDecoder.decode("")))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }

        } catch (Exception exception) {
            if (exception.getMessage() != null && (exception.getMessage().equals(StringDecoder.decode(""))
                    || exception.getMessage().equals(StringDecoder.decode(""))))
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            else
                EventBus.publish(UploadEvents.FAILURE, this);
        }
    }

    // Builds the button column of the attachments tab: clearButton sends the add-folder command
    // and clearAllButton the remove-row command, and clearAllButton starts disabled.
    public JPanel createButtonPanel() {
        logger.debug(StringDecoder.decode(""));
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(Color.white);
        GridBagLayout layout = new GridBagLayout();
        buttonPanel.setLayout(layout);
        GridBagConstraints constraints;
        (constraints = new GridBagConstraints()).gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = 18;
        clearButton = new JButton(UploadMessages.CLEAR);
        clearButton.setActionCommand(UploadMessages.ACTION_ADD_FOLDER);
        clearButton.addActionListener(getActionListener());
        // Same scaling as the documents buttons: availableWidth 970 gives 97 pixels. Outside the
        // dialog path, one folder type gets a fixed width of 115.
        clearButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        if (mode != 1) {
            if (folderName.equals(StringDecoder.decode("")))
                clearButton.setPreferredSize(new Dimension(115, 20));
            else
                clearButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));

        }
        layout.setConstraints(clearButton, constraints);
        buttonPanel.add(clearButton);
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.anchor = 18;
        clearAllButton = new JButton(UploadMessages.CLEAR_ALL);
        clearAllButton.setActionCommand(UploadMessages.ACTION_REMOVE_ROW);
        clearAllButton.addActionListener(getActionListener());
        clearAllButton.setEnabled(false);
        clearAllButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        if (mode != 1) {
            if (folderName.equals(StringDecoder.decode("")))
                clearAllButton.setPreferredSize(new Dimension(115, 20));
            else
                clearAllButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        }
        layout.setConstraints(clearAllButton, constraints);
        buttonPanel.add(clearAllButton);
        logger.debug(StringDecoder.decode(""));
        return buttonPanel;
    }

    // Sets preferred widths by position. widths must be at least as long as columnNames, and the
    // table must have that many columns, since only the count of names is used.
    private void setColumnWidths(JTable table, Object columnNames[], int widths[]) {
        logger.debug(StringDecoder.decode(""));
        for (int i = 0; i < columnNames.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
        }

        logger.debug(StringDecoder.decode(""));
    }

    public void setDataRows(Vector rows) {
        dataRows = rows;
    }

    public String getModelKey() {
        return currentFolder;
    }

    // Chooses the owner: in mode 1 the dialog when one is set, otherwise the session's main frame;
    // in other modes the owner frame together with the applet.
    public UploadMessageDialog buildPreview() {
        UploadMessageDialog messageDialog;
        if (getMode() == 1) {
            if (getSettings() == null)
                messageDialog = new UploadMessageDialog(context.getMainFrame());
            else
                messageDialog = new UploadMessageDialog(getSettings());
        } else {
            messageDialog = new UploadMessageDialog(getOwnerFrame(), getApplet());
        }

        return messageDialog;
    }

    // Rebuilds the four-column action table from files, the records that loadActionRows made, and
    // resizes the page around it. With no records, it only resizes the page around the current
    // table.
    public void refreshFileTable() {
        logger.debug(StringDecoder.decode(""));
        if (files != null && files.size() > 0) {
            // When records exist, browseButton2 is enabled and the clear row is shown.
            browseButton2.setEnabled(true);
            bottomPanel2.setVisible(true);
            Iterator iterator = files.iterator();
            TableColumnModel columnModel = attachTable.getColumnModel();
            Object columnNames[] =
                    {StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")),
                            Messages.localize(StringDecoder.decode("")),
                            StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))
                                    + StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))
                                    + StringDecoder.decode("")};
            ValidatedTableModel tableModel = new ValidatedTableModel(columnNames, this, false);
            // setModel rebuilds the table's columns from the new model and drops their header
            // renderers, so the check-box header is installed again on the new column 0.
            attachTable.setModel(tableModel);
            MyItemListener itemListener = new MyItemListener();
            HeaderCheckBoxRenderer headerRenderer = new HeaderCheckBoxRenderer(itemListener);
            columnModel.getColumn(0).setHeaderRenderer(headerRenderer);

            while (iterator.hasNext()) {
                // Each record becomes a row: unchecked, name and source joined as in
                // loadActionRows, group, and its label after a decoded prefix.
                Object row[] = new Object[4];
                RecordData record = (RecordData) iterator.next();
                row[0] = new Boolean(false);
                row[1] = record.name + StringDecoder.decode("") + record.source;
                row[2] = record.group;
                row[3] = StringDecoder.decode("") + record.label;
                ((DefaultTableModel) attachTable.getModel()).addRow(row);
            }

            attachTable.getTableHeader().setPreferredSize(new Dimension(
                    (int) attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
            JLabel headerLabel = (JLabel) attachTable.getTableHeader().getDefaultRenderer();
            headerLabel.setPreferredSize(new Dimension(0, 30));
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 50, 185));
            int widths[] = {40, 300, 250, 200};
            setColumnWidths(attachTable, columnNames, widths);
            ValidatedTableModel attachModel = (ValidatedTableModel) attachTable.getModel();
            int rowCount = attachModel.getRowCount();
            // With more than seven rows the table grows by 20 pixels per row and its last column
            // widens to 258. With seven or fewer it keeps a fixed height of 140 pixels.
            if (rowCount > 7) {
                attachTable.setPreferredSize(new Dimension(availableWidth - 70, 20 * rowCount));
                int columnCount = attachModel.getColumnCount();
                TableColumn lastColumn = attachTable.getColumnModel().getColumn(columnCount - 1);
                lastColumn.setPreferredWidth(258);
            } else {
                attachTable.setPreferredSize(new Dimension(availableWidth - 52, 140));
            }
            attachTable.validate();
            attachTable.validate();
            // Example: 10 rows give bottomPanel a height of 270 and contentPanel3 a height equal
            // to the grid height plus 665.
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 55, 70 + rowCount * 20));
            contentPanel3.setPreferredSize(
                    new Dimension(panelWidth, height - 220 + 450 + 220 + rowCount * 20 + 15));
            contentPanel2.setPreferredSize(new Dimension(panelWidth + 100,
                    height - 220 + 907 + 110 + rowCount * 20 + 15));
        } else {
            ValidatedTableModel attachModel = (ValidatedTableModel) attachTable.getModel();
            int rowCount = attachModel.getRowCount();
            attachTable.setPreferredSize(new Dimension(availableWidth - 70, 0));
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 50, 70 + rowCount * 20));
            // Without records the page is sized for an empty table: contentPanel3 gets the grid
            // height plus 334, and contentPanel2 the grid height plus 681.
            contentPanel3.setPreferredSize(
                    new Dimension(panelWidth, height - 220 + 450 + 89 + 15));
            contentPanel2.setPreferredSize(
                    new Dimension(panelWidth + 100, height - 220 + (886 - 45) + (155 - 45 - 65) + 15));
        }
        bottomPanel.setVisible(true);
        attachTable.setVisible(true);
        bottomPanel.validate();
        contentPanel3.validate();
        contentPanel2.validate();
        validate();
        logger.debug(StringDecoder.decode(""));
    }

    public UploadAttributePanel getDisplayPanel() {
        return contentPane;
    }

    // Three exact values return true and any other value false; null throws NullPointerException.
    // loadEmailPreferences passes it the same preference it passes to isAllowedFileType.
    public boolean isSupportedMode(String preferenceValue) {
        if (preferenceValue.equals(StringDecoder.decode("")) || preferenceValue.equals(StringDecoder.decode("")))
            return true;
        if (preferenceValue.equals(StringDecoder.decode("")))
            return false;
        if (preferenceValue.equals(StringDecoder.decode("")))
            return true;
        if (preferenceValue.equals(StringDecoder.decode("")))
            return false;
        return false;
    }

    public void setApplet(UploadApplet uploadapplet) {
        applet = uploadapplet;
    }

    // Adds a batch to the documents tab. canSubmit runs first, then fileRows is reset so that
    // flushPendingUploads reports only this batch's rejected names.
    public void addFiles(File newFiles[]) {
        logger.debug(StringDecoder.decode(""));
        if (!canSubmit(newFiles))
            return;
        fileRows = new ArrayList();
        for (int i = 0; i < newFiles.length; i++)
            addFile(newFiles[i]);

        flushPendingUploads();
        // && binds more tightly than ||, so the block runs in single mode once the documents tab
        // has rows, and for one folder type in every case.
        if (completed && attributeTableModel.getRowCount() > 0 || folderName.equals(StringDecoder.decode(""))) {
            if (completed) {
                modelCombo.setEnabled(true);
            }
            // For that folder type canSubmit allows no second file, so browsing is switched off.
            if (folderName.equals(StringDecoder.decode(""))) {
                browseButton2.setEnabled(false);
            }
            clearButton.setEnabled(false);
        }
        logger.debug(StringDecoder.decode(""));
    }

    // Fills modelCombo from the server's model list. Index 0 is a localized entry backed by an
    // empty BIMModelVO, and each model is registered under its combo index as text.
    public void loadBimModels() {

        try {
            bimModels = modelLoader.fetchCollection(context);
            String modelNames[];
            Iterator iterator;
            (modelNames = new String[bimModels.size() + 1])[0] = Messages.localize(StringDecoder.decode(""));
            modelRegistry.addModel(new Integer(0).toString(), new BIMModelVO());
            int index = 1;
            BIMModelVO bimModel;
            for (iterator = bimModels.iterator(); iterator.hasNext(); index++) {
                bimModel = (BIMModelVO) iterator.next();
                if (folderName.equals(StringDecoder.decode(""))
                        && bimModel.bimModelId.equals(String.valueOf(applet.modelID))) {
                    lastPath = bimModel.userModelName + StringDecoder.decode("") + bimModel.bimSchemaName
                            + StringDecoder.decode("");
                }
                // Each combo label is the user model name and the schema name with decoded
                // joiners. For one folder type, the label of the applet's preset model is kept for
                // selection.
                modelNames[index] = bimModel.userModelName + StringDecoder.decode("") + bimModel.bimSchemaName
                        + StringDecoder.decode("");
                modelRegistry.addModel(new Integer(index).toString(), bimModel);
                // The time map links each model id to a decoded prefix followed by its combo
                // index.
                modelRegistry.getTimeMap().put(bimModel.bimModelId, StringDecoder.decode("") + index);
            }

            DefaultComboBoxModel comboModel;
            // Existing items are cleared first, so a repeated call does not duplicate them.
            if ((comboModel = (DefaultComboBoxModel) modelCombo.getModel()).getSize() > 0)
                comboModel.removeAllElements();
            for (int i = 0; i < modelNames.length; i++)
                comboModel.addElement(modelNames[i]);

            // Selecting an item stores its index, as text, as the registry's current folder, which
            // is the same key the model was added under. Each call adds one more such listener.
            modelCombo.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent event) {
                    modelRegistry.setCurrentFolder(
                            new Integer(((JComboBox) event.getSource()).getSelectedIndex()).toString());
                }

            });
            // Outside the dialog path the combo is shown but disabled.
            if (mode != 1)
                modelCombo.setEnabled(false);
            // A preset model id other than -1 preselects the label kept above.
            if (folderName.equals(StringDecoder.decode("")) && applet.modelID != -1)
                modelCombo.setSelectedItem(lastPath);
        } catch (ClientStateException stateException) {
            logger.error(StringDecoder.decode("") + stateException.getMessage());
            // Failures mark the session dirty and publish KNOWN_FAILURE when the message equals
            // either decoded constant, or FAILURE otherwise.
            context.setDirty(true);
            if (stateException.getMessage() != null && (stateException.getMessage().equals(StringDecoder.decode(""))
                    || stateException.getMessage().equals(StringDecoder.decode("")))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }
        } catch (Exception exception) {
            logger.error(StringDecoder.decode("") + exception.getMessage());
            context.setDirty(true);
            if (exception.getMessage() != null && (exception.getMessage().equals(StringDecoder.decode(""))
                    || exception.getMessage().equals(StringDecoder.decode("")))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }
        }

    }

    // Uses the nearest Frame among the applet's ancestors; getAncestorOfClass returns null when
    // there is none.
    public void setParentFrame(UploadApplet uploadapplet) {
        parentFrame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, uploadapplet);
    }

    // Appends a file to the attachments tab with no name or duplicate check. Both branches add the
    // same row; only the first, taken while both tabs are empty, also registers the selection
    // listener.
    public void addFile2(File file) {

        logger.debug(StringDecoder.decode(""));
        boolean flag = false;
        if (attributeTableModel.getRowCount() <= 0 && fileTableModel.getRowCount() <= 0) {

            long fileSize = (new File(file.getPath())).length();
            // Sizes round to the nearest kilobyte, unlike addFile: 1500 bytes give 1, 1600 give 2,
            // and 512 give 1.
            long sizeKb = Math.round((float) fileSize / 1024F);

            String[] row = new String[3];
            row[0] = String.valueOf(fileTableModel.getRowCount() + 1);
            row[1] = file.getPath();
            row[2] = String.valueOf(sizeKb) + StringDecoder.decode("");
            fileTableModel.addRow(row);

            progressBar.updateProgress(sizeKb, fileTableModel.getRowCount(), true);
            if (fileTableModel.getRowCount() > 0) {
                fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
                fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);
            }
        } else if (!flag) {

            long fileSize = (new File(file.getPath())).length();
            long sizeKb = Math.round((float) fileSize / 1024F);

            String[] row = new String[3];
            row[0] = String.valueOf(fileTableModel.getRowCount() + 1);
            row[1] = file.getPath();
            row[2] = String.valueOf(sizeKb) + StringDecoder.decode("");
            fileTableModel.addRow(row);
            progressBar.updateProgress(sizeKb, fileTableModel.getRowCount(), true);
        }
        updateButtonStates();
        // The selection listener is registered once more after every file.
        fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
        fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);

        logger.debug(StringDecoder.decode(""));
    }

    public void setRevisionAttribute(RevisionAttributeVO attribute) {
        revisionAttribute = attribute;
    }

    public DistributionPanel getFileInfo() {
        return dataModel;
    }

    public DistributionPanel getFileInfoDialog() {
        return dataModel;
    }

    public void setDataMatrix(Object rows[][]) {
        rowData = rows;
    }

    public void setAttributeMap(Map map) {
        attributeMap = map;
    }

    public List getSelectedItems() {
        return fileSelection;
    }

    public FileUploader getModelLoader() {
        return modelLoader;
    }

    // For one folder type, only a single file is allowed across both tabs: more than one option,
    // or any existing row in either tab, shows a message and returns false. Example: one file into
    // empty tabs passes, and a further file after that is refused.
    public boolean canSubmit(Object[] options) {
        logger.debug(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(folderName) && (options.length > 1 || attributeTableModel.getRowCount() > 0 || fileTableModel.getRowCount() > 0)) {
            JOptionPane.showMessageDialog(this,
                    UploadMessages.MULTIPLE_FILES_MESSAGE,
                    AppConstants.INFO_TITLE, JOptionPane.INFORMATION_MESSAGE);
            return false;
        } else{
            logger.debug(StringDecoder.decode(""));
            return true;
        }
    }

    // Rebuilds the action table with body columns, 7 or 8, from the records in files, then sizes
    // the page. With no records it shrinks the table to zero height.
    public void rebuildTable(int body){
        logger.debug(StringDecoder.decode(""));
        int rows = 0;
        TableColumn tc=null;
        TableColumnModel tcm = attachTable.getColumnModel();
        height = (int) this.contentPane.getPreferredSize().getHeight();
        if (files != null && files.size() > 0) {
            Iterator it = files.iterator();
            // For seven columns, an eighth column left over from an earlier call is removed before
            // a new seven-column model is set.
            if(body==7){
                clearButton3.setEnabled(true);
                if(tcm.getColumnCount()==8){
                    TableColumn column = tcm.getColumn(body-2);
                    tcm.removeColumn(column);
                }
                String[] tableHeader = {StringDecoder.decode(""),StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),
                    Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode("")),
                    StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),Messages.localize(StringDecoder.decode("")),
                    Messages.localize(StringDecoder.decode(""))};
                ValidatedTableModel tmSelect = new ValidatedTableModel(tableHeader, this,false);
                attachTable.setModel(tmSelect);
            }else if(body==8){
                // For eight columns, when the table has seven, a new column is added and moved to
                // second-to-last place.
                if(tcm.getColumnCount()==7){
                    tc = new TableColumn();
                    tcm.addColumn(tc);
                    tcm.moveColumn(tcm.getColumnCount()-1,tcm.getColumnCount()-2);

                }
            }
            if (body ==8){
                clearButton3.setEnabled(false);
                String[] tableHeaderDRL = {StringDecoder.decode(""),StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),
                        Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode("")),
                        StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),Messages.localize(StringDecoder.decode("")),
                        Messages.localize(StringDecoder.decode(""))};
                // The eight-column layout passes true to the model and disables the clear button.
                ValidatedTableModel tmSelect = new ValidatedTableModel(tableHeaderDRL, this,true);
                attachTable.setModel(tmSelect);
            }

            while (it.hasNext()) {//drawing row
                // Each row fills slots 0 to 5 in order: unchecked, enabled flag, description,
                // group, label after a decoded prefix, and due date. The key always goes in the
                // last slot, index body - 1. Example: body 8 leaves slot 6 null and puts the key
                // at 7.
                Object ob[] = new Object[body];
                RecordData objectId1 = (RecordData) it.next();
                ob[rows++] = new Boolean(false);
                ob[rows++] = objectId1.enabled;
                ob[rows++] = objectId1.description;
                ob[rows++] = objectId1.group;
                ob[rows++] = StringDecoder.decode("") + objectId1.label;
                if(!StringDecoder.decode("").equals(objectId1.owner)){
                    ob[rows++] = objectId1.owner;
                }else{
                    ob[rows++] = objectId1.owner;
                }


                ob[body -1] = objectId1.key;
                // The slot counter restarts for the next record.
                rows = 0;
                DefaultTableModel model = (DefaultTableModel) this.attachTable.getModel();
                model.addRow(ob);
            }//end while
            // The eight-column table edits its second-to-last column, the due date, with a date
            // editor linked to this panel.
            if (body ==8){
                TableColumn tableColumn2 = tcm.getColumn(body - 2);
                String tempDate=new String();
                tableColumn2.setCellRenderer(new DateButtonCellRenderer(StringDecoder.decode("")));
                DateCellEditor pce = new DateCellEditor(new JCheckBox(),this.attachTable,StringDecoder.decode(""),tempDate,5);
                pce.setTarget(this);
                tableColumn2.setCellEditor(pce);
            }
            this.attachTable.getTableHeader().setPreferredSize(
                    new Dimension((int) this.attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
            String[] tableHeader = {StringDecoder.decode(""),StringDecoder.decode("")+Messages.localize(StringDecoder.decode("")) +StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),
                    Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode(""))
                    ,StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),Messages.localize(StringDecoder.decode("")),
                    Messages.localize(StringDecoder.decode(""))};
            ValidatedTableModel tm =(ValidatedTableModel)this.attachTable.getModel();
            bottomPanel.setPreferredSize(new Dimension(availableWidth -50, 185));
            int[] wid ={40, 60, 220, 200, 160, 100, 80};
            if (body ==8){
                String[] tableHeaderDRL = {StringDecoder.decode(""),StringDecoder.decode("")+Messages.localize(StringDecoder.decode("")) +StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),
                        Messages.localize(StringDecoder.decode("")),Messages.localize(StringDecoder.decode(""))
                        ,StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""),Messages.localize(StringDecoder.decode("")),
                        Messages.localize(StringDecoder.decode(""))};
                tableHeader= tableHeaderDRL;
                wid = new int[]{40, 60, 220, 200, 160, 100, 80};
            }
            this.setColumnWidths(this.attachTable,tableHeader,wid);
            int rowCount=tm.getRowCount();
            // Same growth rule as refreshFileTable. Example: 10 rows give contentPanel3 the grid
            // height plus 515.
            if(rowCount > 7){
                this.attachTable.setPreferredSize(new Dimension(availableWidth - 70, 20 * rowCount));
                int colCount= tm.getColumnCount();
                this.attachTable.getColumnModel().getColumn(colCount-1).setPreferredWidth(258);
            }else{
                this.attachTable.setPreferredSize(new Dimension(availableWidth - 52, 140));
            }

            bottomPanel2.setVisible(true);
            this.attachTable.validate();
            bottomPanel.setPreferredSize(new Dimension(availableWidth -55, 70 + rowCount* 20));
            this.contentPanel3.setPreferredSize(new Dimension(panelWidth, height - 220 + 300 + 220 + rowCount * 20 + 15));
            this.contentPanel2.setPreferredSize(new Dimension(panelWidth + 100, height - 220 + 750 + 110+ rowCount * 20 + 15));
        } else {
            // Without records the table is given zero height and the clear button is enabled
            // again.
            this.attachTable.setPreferredSize(new Dimension(availableWidth - 70, 0));
            bottomPanel.setPreferredSize(new Dimension(availableWidth -50, 70));
            this.contentPanel3.setPreferredSize(new Dimension(
                    panelWidth, height - 220 + 450 + 89 + 15));
            this.contentPanel2.setPreferredSize(new Dimension(
                    panelWidth + 100, height - 220 + 886 + 15));
            clearButton3.setEnabled(true);
        }
        // Both header renderers are installed again because setModel may have replaced the
        // columns. The header also gets the clickable renderer as a mouse listener.
        UploadFilePanel.MyItemListener myItemListener = new UploadFilePanel.MyItemListener();
        TableColumn tableColumn = tcm.getColumn(0);
        tableColumn.setHeaderRenderer(new HeaderCheckBoxRenderer(myItemListener));

        TableColumn tableColumn1 = tcm.getColumn(1);
        connection = new ClickableHeaderRenderer(attachTable,this,StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""));
        tableColumn1.setHeaderRenderer(connection);

        this.attachTable.getTableHeader().addMouseListener(connection);
        bottomPanel.setVisible(true);
        this.attachTable.setVisible(true);

        logger.debug(StringDecoder.decode(""));

    }

    // Fetches the server token used as basePath. On failure the session becomes read-only and
    // HANDLED_ERROR or GENERAL_ERROR is published depending on the message. basePath keeps its
    // earlier value, and if that is null, string concatenation in the path checks writes it as the
    // text null.
    public void performUpload() {
        try {
            basePath = modelLoader.fetchToken(context);
        } catch (ClientStateException e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage() != null && (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode(""))))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage() != null && (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode(""))))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }

    }

    // Calls a browser function with true or false. browserObject is set only in initView, for one
    // folder type, so this call needs that type.
    public void notifyScript(boolean succeeded) { // to JavaScript
        logger.debug(StringDecoder.decode(""));
        JSObject win = (JSObject) browserObject.getMember(StringDecoder.decode(""));
        Object valuesF[] = new Object[1];
        valuesF[0] = String.valueOf(succeeded);
        browserObject.call(StringDecoder.decode(""), valuesF);
        logger.debug(StringDecoder.decode(""));
    }

    public ArrayList getFileList() {
        return docList;
    }

    // One email preference value sets both autoSubmit and allowMultiple. All failures are caught
    // here, despite the throws clause: the session becomes read-only and an error event is
    // published.
    public void loadEmailPreferences() throws ClientStateException {
        try{
            DocumentExchangeService docService=new DocumentExchangeService(context,connection2);
            EmailPreferenceVO emailVo=docService.getEmailPreference();
            this.autoSubmit =isAllowedFileType(emailVo.preferenceValue);
            this.allowMultiple = isSupportedMode(emailVo.preferenceValue);
        } catch (ClientStateException e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage() != null && (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode(""))))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage() != null && (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode(""))))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }

    }

    public Map getAttributes() {
        return attributes;
    }

    public void setSelectionList(List attachments){
        this.attachmentData = attachments;
    }

    // Writes the same Boolean into one column of every row of attachTable; MyItemListener uses
    // this for column 0.
    public void setColumnValue(int columnid,boolean selected){
        logger.debug(StringDecoder.decode(""));
        ValidatedTableModel validateModel = (ValidatedTableModel)attachTable.getModel();
        for (int j = 0; j < validateModel.getRowCount(); j++) {
            validateModel.setValueAt(new java.lang.Boolean(selected), j, columnid);
        }
        logger.debug(StringDecoder.decode(""));
    }

    public List getFiles(){
        return files;
    }

    // The dialog path builds a FileUploader from the session alone; other modes build one linked
    // to the applet and the helper. Each call replaces the previous uploader.
    public void initUploader() {
        if(mode==1){
            modelLoader = new FileUploader(context);
        }else {
            modelLoader = new FileUploader(this.applet, context,this.connection2);
        }
    }

    // The vector becomes columnNames, which getHeaderNames returns.
    public void setRowData(Vector rowData) {
        this.columnNames = rowData;
    }

    // Returns the owning dialog, set through setController.
    public UploadDialog getSettings() {
        return controller;
    }

    public JButton getBrowseButton() {
        return addFileButton;
    }

    public int getMode() {
        return mode;
    }

    // Joins the rows of both tabs, documents first. The outer vector is new, but each row vector
    // is the model's own, so changing a returned row changes the table.
    public Vector getAllRows() {
        logger.debug(StringDecoder.decode(""));
        int i;
        Vector temp = new Vector();
        if (attributeTableModel.getRowCount() > 0) {
            Vector tempRows = attributeTableModel.getDataVector();
            temp = new Vector(tempRows);
        }
        if (fileTableModel.getRowCount() > 0) {
            Vector tempRows1 = fileTableModel.getDataVector();
            for (i = 0; i < tempRows1.size(); i++) {
                Vector current = (Vector) tempRows1.get(i);
                temp.add(current);
            }
        }
        logger.debug(StringDecoder.decode(""));
        return temp;
    }

    // Turns table rows into UploadDocVO objects, reading cells by position: 1 file name, 2
    // reference, 4 revision, 5 description, 7 status name.
    public ArrayList buildDocs(Vector files) {
        logger.debug(decode(""));

        ArrayList docs = new ArrayList();

        HashMap statusMap = modelRegistry.getStatusMap();
        for (int i = 0; i < files.size(); i++) {
            Vector file = (Vector) files.get(i);
            UploadDocVO doc = new UploadDocVO();
            String statusID;

            doc.file_name = file.get(1).toString();
            doc.doc_ref = file.get(2).toString();
            doc.rev_num = file.get(4).toString();

            doc.file_desc = file.get(5).toString();

            // The status id is the part of the map value before its last decoded joiner; a status
            // missing from the map gives 0. Example: a value made of 12, the joiner and 3 gives
            // 12.
            if (statusMap.containsKey(file.get(7).toString().toUpperCase())) {
                statusID = (String) statusMap.get(file.get(7).toString().toUpperCase());
                statusID = statusID.substring(0, statusID.lastIndexOf(decode("")));
                doc.status_id = Integer.parseInt(statusID);
            } else {
                doc.status_id = 0;
            }

            doc.status_name = file.get(7).toString();

            // The extension is the text after the last decoded mark when that mark lies past index
            // 0. A name without the mark, or one that starts with it, gets a decoded default.
            if (doc.file_name.lastIndexOf(decode("")) > 0) {
                doc.ext = doc.file_name.substring(Math.min(doc.file_name.lastIndexOf(decode("")) + 1, doc.file_name.length()));
            } else {
                doc.ext = decode("");
            }

            // Every document carries the token that submitUpload2 stored as the session sort
            // column.
            doc.folderPath = context.getSortColumn();

            docs.add(doc);
        }

        logger.debug(decode(""));

        return docs;
    }

    // Builds the whole file page. format becomes mode and the session's column count, and type
    // becomes folderName, which chooses layouts, titles and sizes. Every exception is caught here
    // and turned into an event rather than thrown.
    private void initView(ClientSession context, String type, File[] files, boolean completed, String sortColumn, int columnCount) throws ClientStateException, Exception {
        try {
            logger.debug(decode(""));
            // One folder type gets wider gaps around the page.
            if (type.equals(decode(""))) {
                this.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
            } else {
                this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
            }

            logger.debug(decode(""));
            this.context = context;
            folderName = type;

            logger.debug(decode(""));
            // The format is stored as the session's column count, which buildLayout tests against
            // 1.
            context.setColumnCount(columnCount);

            logger.debug(decode(""));
            // Fresh lists are created before addFiles may run below.
            pendingRows = new ArrayList();

            fileRows = new ArrayList();

            this.mode = columnCount;
            DesktopUtils.setSystemLookAndFeel();

            logger.debug(decode(""));
            // The action handler must exist before the first button is made, since every button
            // registers getActionListener().
            actionListener = new ActionHandler(this, type, connection2);
            setFileValidator(actionListener);

            int height = 0;

            String title;
            String subHead;
            String mailRes;

            // Single mode and normal upload use different titles, subtitles, status texts and
            // submit labels, and one folder type gets a compact title.
            if (completed) {
                title = UploadMessages.COMPLETED_TITLE;
                subHead = UploadMessages.COMPLETED_SUBTITLE;

                mailRes = UploadMessages.COMPLETED_MAIL_RESULT;

                statusText = UploadMessages.COMPLETED_STATUS_TEXT;
                defaultLabel = UploadMessages.COMPLETED_BUTTON_LABEL;
            } else {
                if (type.equals(decode(""))) {
                    title = UploadMessages.COMPACT_TITLE;
                } else {
                    title = UploadMessages.UPLOAD_TITLE;
                }
                subHead = UploadMessages.UPLOAD_SUBTITLE;
                mailRes = UploadMessages.UPLOAD_MAIL_RESULT;

                statusText = UploadMessages.UPLOAD_STATUS_TEXT;
                defaultLabel = UploadMessages.UPLOAD_BUTTON_LABEL;
            }
            this.completed = completed;
            // Size: the dialog path fills its main frame minus a margin, and one folder type uses
            // 530 × 530. For the others, the last two assignments set the size from the session's
            // getTimeoutMs and getDefaultWidth, whatever the checks before them chose.
            if (columnCount == 1) {
                availableWidth = context.getMainFrame().getWidth() - 40;
                height = context.getMainFrame().getHeight() - 65;
            } else if (type.equals(decode(""))) {
                availableWidth = 530;
                height = 530;
            } else {
                availableWidth = 970;
                height = 637;
                if (context.getTimeoutMs() > 970) {
                    availableWidth = context.getTimeoutMs() - 48;
                }
                if (context.getDefaultWidth() > 637) {
                    height = context.getDefaultWidth();
                }
                availableWidth = context.getTimeoutMs();
                height = context.getDefaultWidth();
            }
            contentPanel2 = new JPanel();
            GridBagLayout grid2 = new GridBagLayout();
            GridBagConstraints constraints2 = new GridBagConstraints();
            constraints2.fill = GridBagConstraints.BOTH;
            contentPanel2.setLayout(grid2);
            contentPanel2.setBackground(Color.white);
            // A new registry for each page, whose active flag follows single mode.
            modelRegistry = new UploadModel();

            modelRegistry.setActive(completed);
            JPanel internalPanel = new JPanel();
            GridBagLayout numberBag = new GridBagLayout();
            GridBagConstraints internalConstraints = new GridBagConstraints();
            internalPanel.setLayout(numberBag);
            internalPanel.setPreferredSize(new Dimension(availableWidth - 190, 240));
            JLabel errorLabel = new JLabel(title);
            errorLabel.setFont(new Font(decode(""), Font.PLAIN, 18));

            errorLabel.setPreferredSize(new Dimension(availableWidth - 200, 25));

            if (type.equals(decode(""))) {
                errorLabel.setVerticalAlignment(JLabel.TOP);
                errorLabel.setPreferredSize(new Dimension(availableWidth - 200, 95));
                internalPanel.setPreferredSize(new Dimension(availableWidth - 75, 240));
            }

            JLabel infoLabel = new JLabel(subHead);
            infoLabel.setPreferredSize(new Dimension(availableWidth - 200, 35));

            String[] tableHeaders = {
                localize(decode("")),
                localize(decode("")),
                localize(decode(""))};
            // The documents tab's model, shown in docTable.
            attributeTableModel = new FileTableModel(tableHeaders, this);
            docTable = new JTable();

            docTable.setModel(attributeTableModel);
            docTable.setRowHeight(20);

            int currentWidth = (availableWidth - 200);
            // Example: availableWidth 970 gives a current width of 770 and a table width of 646,
            // or 677 for the compact type. The compact type's first column also takes 3/29 of the
            // width instead of 1/29.
            int columnWidth = (!type.equals(decode(""))) ? currentWidth * 21 / 25 : currentWidth * 22 / 25;
            int[] widths = {};
            widths = (!type.equals(decode(""))) ? new int[]{
                columnWidth * 1 / 29,
                columnWidth * 8 / 10,
                columnWidth * 2 / 10
            } : new int[]{
                columnWidth * 3 / 29,
                columnWidth * 7 / 10,
                columnWidth * 2 / 10
            };

            setColumnWidths(docTable, tableHeaders, widths);
            JScrollPane attachmentsScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            attachmentsScrollPane.setViewportView(docTable);
            attachmentsScrollPane.getViewport().setBackground(Color.white);

            internalConstraints.fill = GridBagConstraints.BOTH;
            internalConstraints.weightx = 35.0;
            internalConstraints.gridx = 0;
            internalConstraints.gridy = 1;
            internalConstraints.anchor = GridBagConstraints.NORTHWEST;
            internalConstraints.gridwidth = 18;
            internalConstraints.insets = new Insets(0, 0, 0, 0);
            numberBag.setConstraints(attachmentsScrollPane, internalConstraints);

            internalPanel.setBackground(Color.white);
            internalPanel.add(attachmentsScrollPane);
            if (type.equals(decode(""))) {
                // The compact type's table is at least 160 pixels tall; the others are at least
                // 150.
                attachmentsScrollPane.setMinimumSize(new Dimension(columnWidth, 160));
            } else {
                attachmentsScrollPane.setMinimumSize(new Dimension(columnWidth, 150));
            }
            // createButtonPanel2 reads availableWidth, mode and folderName, all of which are set
            // above.
            JPanel selectButtonPanel = createButtonPanel2();
            internalConstraints.weightx = 5.0;
            internalConstraints.gridx = 29;
            internalConstraints.gridy = 1;
            internalConstraints.anchor = GridBagConstraints.NORTHEAST;
            internalConstraints.gridwidth = GridBagConstraints.REMAINDER;
            internalConstraints.insets = new Insets(0, 0, 10, 0);
            numberBag.setConstraints(selectButtonPanel, internalConstraints);
            selectButtonPanel.setBackground(Color.white);
            internalPanel.add(selectButtonPanel);

            // The documents progress panel takes the folder type.
            folderPanel = new UploadProgressPanel(type);

            folderPanel.setBorder(new TitledBorder(localize(decode(""))));
            folderPanel.setBackground(Color.white);

            folderPanel.setPreferredSize(new Dimension(currentWidth * 21 / 25, 45));

            internalConstraints.gridx = 0;
            internalConstraints.gridy = 2;
            internalConstraints.anchor = GridBagConstraints.NORTHWEST;
            internalConstraints.insets = new Insets(0, 0, 0, 0);
            numberBag.setConstraints(folderPanel, internalConstraints);

            internalPanel.add(folderPanel);
            tabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);

            if (type.equals(decode(""))) {
                tabbedPane.setPreferredSize(new Dimension(availableWidth - 50, 228));
            } else {
                tabbedPane.setPreferredSize(new Dimension(availableWidth - 100, 228));
            }

            tabbedPane.setBackground(Color.white);

            // Tab 0 is the documents panel; tab 1 is added below, after buildFilePanel.
            tabbedPane.addTab(TabTitles.DOCUMENTS_TAB, internalPanel);

            buttonPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttonPanel3.setPreferredSize(new Dimension(availableWidth - 190, 30));

            buttonPanel3.setBackground(Color.white);
            // The submit button starts disabled; updateButtonStates enables it once either tab has
            // a row.
            submitButton = new JButton(defaultLabel);
            submitButton.setActionCommand(UploadMessages.ACTION_UPLOAD);

            submitButton.addActionListener(getActionListener());
            submitButton.setEnabled(false);
            submitButton.setPreferredSize(new Dimension(180, 20));
            buttonPanel3.add(submitButton);

            // Only single mode gets the model row. Its combo is disabled and holds one localized
            // entry until loadBimModels fills it.
            if (completed) {
                contentPanel = new JPanel();
                contentPanel.setLayout(new FlowLayout());
                contentPanel.setPreferredSize(new Dimension(availableWidth - 200, 25));
                contentPanel.setBackground(Color.white);
                JLabel modelLabel = new JLabel(localize(decode("")) + decode(""));
                modelLabel.setFont(new Font(decode(""), Font.BOLD, 12));
                modelLabel.setPreferredSize(new Dimension(150, 20));
                String[] modelComboOptions;
                modelComboOptions = new String[1];
                modelComboOptions[0] = localize(decode(""));

                modelCombo = new JComboBox(modelComboOptions);
                modelCombo.setPreferredSize(new Dimension(300, 20));
                modelCombo.setEnabled(false);
                JLabel label = new JLabel();
                label.setPreferredSize(new Dimension(350, 20));
                contentPanel.add(modelLabel);
                contentPanel.add(modelCombo);
                contentPanel.add(label);
            }

            // The compact type gets a header image above the title and, below the title, a second
            // image and an info label that negative top insets pull upward.
            if (type.equals(decode(""))) {
                constraints2.anchor = GridBagConstraints.NORTHWEST;
                constraints2.gridx = 5;
                constraints2.gridy = 0;
                JLabel headerRule = new JLabel(UploadHelper.loadIcon(decode("")), SwingConstants.LEFT);
                headerRule.setBackground(new Color(228, 228, 228));
                grid2.setConstraints(headerRule, constraints2);
                contentPanel2.add(headerRule);
            }

            constraints2.anchor = GridBagConstraints.NORTHWEST;

            if (type.equals(decode(""))) {
                constraints2.gridx = 5;
                constraints2.gridy = 1;
            } else {
                constraints2.gridx = 5;
                constraints2.gridy = 0;
            }

            if (type.equals(decode(""))) {
                constraints2.insets = new Insets(10, 0, 0, 0);
            }

            grid2.setConstraints(errorLabel, constraints2);
            contentPanel2.setBackground(Color.white);
            contentPanel2.add(errorLabel);

            if (type.equals(decode(""))) {
                constraints2.insets = new Insets(-70, 0, 0, 0);

                JLabel headerRule2 = new JLabel(UploadHelper.loadIcon(decode("")), SwingConstants.LEFT);
                constraints2.anchor = GridBagConstraints.NORTHWEST;
                constraints2.gridx = 5;
                constraints2.gridy = 2;

                grid2.setConstraints(headerRule2, constraints2);
                contentPanel2.add(headerRule2);

                String strInfo1 = decode("") + localize(decode("")) + decode("") + localize(decode("")) + decode("") + localize(decode("")) + decode("") + localize(decode("")) + decode("");

                JLabel codeLabel1 = new JLabel(strInfo1);
                codeLabel1.setPreferredSize(new Dimension(300, 70));

                constraints2.anchor = GridBagConstraints.NORTHWEST;
                constraints2.gridx = 5;
                constraints2.gridy = 3;
                constraints2.insets = new Insets(-30, 0, 0, 0);
                grid2.setConstraints(codeLabel1, constraints2);
                contentPanel2.add(codeLabel1);
            }

            int row = 5;

            constraints2.anchor = GridBagConstraints.NORTHWEST;

            constraints2.gridx = 5;
            constraints2.gridy = row;
            if (type.equals(decode(""))) {
                constraints2.insets = new Insets(0, 0, 0, 0);
            }
            // buildFilePanel builds the attachments panel and its buttons, which need
            // actionListener.
            buildFilePanel();

            tabbedPane.addTab(TabTitles.ATTACHMENTS_TAB, attachmentPanel);
            tabbedPane.setEnabledAt(1, true);
            // The compact type shows only the documents panel, without the tabbed pane.
            if (type.equals(decode(""))) {
                grid2.setConstraints(internalPanel, constraints2);
                contentPanel2.add(internalPanel);
            } else {
                grid2.setConstraints(tabbedPane, constraints2);
                contentPanel2.add(tabbedPane);
            }

            // Single mode disables the attachments tab.
            if (completed) {
                tabbedPane.setEnabledAt(1, false);
            }
            constraints2.gridx = 6;
            constraints2.gridy = 5;
            JLabel blankLabel = new JLabel();
            blankLabel.setPreferredSize(new Dimension(50, 70));
            grid2.setConstraints(blankLabel, constraints2);
            contentPanel2.add(blankLabel);
            if (completed) {
                constraints2.anchor = GridBagConstraints.NORTHWEST;
                constraints2.gridx = 5;
                constraints2.gridy = 10;
                grid2.setConstraints(contentPanel, constraints2);
                contentPanel2.add(contentPanel);
            }
            constraints2.anchor = GridBagConstraints.NORTHWEST;
            constraints2.gridx = 5;
            constraints2.gridy = 15;
            constraints2.gridwidth = 2;
            constraints2.ipady = 0;
            grid2.setConstraints(buttonPanel3, constraints2);
            // The submit row is left out for the compact type.
            if (!type.equals(decode(""))) {
                contentPanel2.add(buttonPanel3);
            }

            contentPanel3 = new JPanel();
            contentPanel3.setLayout(gridLayout);
            contentPanel3.setPreferredSize(new Dimension(panelWidth, 330));
            contentPanel3.setBackground(Color.white);
            JPanel bottomButtonPanel = null;
            // The compact type gets its own bottom row: clearButton2 with the submit command, and
            // addButton, which tells the browser through notifyWindow(false). buildLayout later
            // replaces both fields.
            if (type.equals(decode(""))) {
                bottomButtonPanel = new JPanel();
                bottomButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                clearButton2 = new JButton(UploadMessages.CLEAR_LABEL);
                clearButton2.setActionCommand(UploadMessages.ACTION_SUBMIT);
                clearButton2.addActionListener(getActionListener());
                clearButton2.setPreferredSize(new Dimension(100, 25));
                clearButton2.setEnabled(false);
                bottomButtonPanel.add(clearButton2);

                addButton = new JButton(UploadMessages.ADD_FILES);
                addButton.setActionCommand(UploadMessages.ADD_FILES);
                addButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent ae) {
                        notifyWindow(false);
                    }
                });
                addButton.setPreferredSize(new Dimension(100, 25));
                bottomButtonPanel.add(addButton);
                bottomButtonPanel.setPreferredSize(new Dimension(340, 65));
                bottomButtonPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
                bottomButtonPanel.setBackground(Color.white);
            }
            constraints2.anchor = GridBagConstraints.NORTHWEST;
            constraints2.gridx = 5;
            constraints2.gridy = 20;
            constraints2.gridheight = GridBagConstraints.RELATIVE;
            constraints2.gridwidth = GridBagConstraints.REMAINDER;
            // contentPanel3, the later grid page, goes in row 20, except for the compact type,
            // which shows its bottom row there instead.
            if (!type.equals(decode(""))) {
                grid2.setConstraints(contentPanel3, constraints2);
                contentPanel2.add(contentPanel3);
            } else {
                grid2.setConstraints(bottomButtonPanel, constraints2);
                contentPanel2.add(bottomButtonPanel);
            }

            // Three folder types preload the given files. For one of them, files that all have the
            // same decoded extension skip the name filter. An extension counts only when at least
            // one character follows the last mark. Example: for a.b the extension is b, while a
            // path ending in the mark has none.
            if (type.equals(decode("")) || type.equals(decode("")) || type.equals(decode(""))) {

                boolean allDirs = true;
                if (type.equals(decode(""))) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i] != null) {
                            String path = files[i].getPath();
                            String extension = decode("");
                            int lastIndexOf = path.lastIndexOf(decode(""));
                            if ((lastIndexOf != -1) && (path.length() >= (lastIndexOf + 2))) {
                                extension = path.substring(path.lastIndexOf(decode("")) + 1);
                            }
                            allDirs = allDirs && decode("").equalsIgnoreCase(extension);
                            if (!allDirs) {
                                break;
                            }
                        }
                    }
                }

                // Mixed files, or files of other kinds, are filtered by name, and the files kept
                // are also stored in selectedFiles.
                if (!allDirs) {
                    files = actionListener.filterByName(files);
                    selectedFiles = Arrays.asList(files);
                }
                // addFiles runs before the selection handlers exist, so its listener calls pass
                // null, which a list selection model ignores.
                addFiles(files);
            }

            PasteListener pl = new PasteListener(this, context, connection2);

            // The first item of the page's popup menu pastes files through PasteListener.
            contextMenu = new ActionPopupMenu(decode(""));
            ((JMenuItem) contextMenu.getComponent(0)).addActionListener(pl);
            filesScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            filesScrollPane.setViewportView(contentPanel2);
            filesScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

            if (!type.equals(decode(""))) {
                filesScrollPane.setPreferredSize(new Dimension(availableWidth + 30, height - 15));
            }

            filesScrollPane.setBorder(null);

            add(filesScrollPane);
            // Each file table gets its own selection handler pointing back to this panel.
            docSelectionListener = new SelectionHandler(docTable);

            docSelectionListener.setPanel(this);

            dialogHost = new SelectionHandler(fileSelectionTable);
            dialogHost.setPanel(this);

            docTable.getSelectionModel().addListSelectionListener(docSelectionListener);
            docTable.getColumnModel().getSelectionModel().addListSelectionListener(docSelectionListener);
            fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
            fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);
            if (!type.equals(decode(""))) {
                setSize(new Dimension(availableWidth, height));
            } else {
                setSize(new Dimension(availableWidth - 20, height));
            }
            // One folder type reads the applet's browser window, which requires the applet-path
            // constructor.
            if (type.equals(decode(""))) {
                browserObject = JSObject.getWindow(applet);
            }
            setVisible(true);
            FileDropHandler fileDropHandler = new FileDropHandler(this, context, this);

            // In single mode, preloaded files enable the model combo straight away.
            if ((modelCombo != null) && (files != null) && (files.length > 0)) {
                modelCombo.setEnabled(true);
            }
        } catch (Exception e) {
            // Any failure is logged and published as EXPECTED_ERROR when the message equals either
            // decoded constant, or INIT_ERROR otherwise. The panel stays as far as it was built.
            logger.error(decode("") + e.getMessage());
            String message = e.getMessage();
            if (message != null && (message.equals(decode("")) || message.equals(decode("")))) {
                EventBus.publish(UploadEvents.EXPECTED_ERROR,
                        this);
            } else {
                EventBus.publish(UploadEvents.INIT_ERROR,
                        this);
            }
        }

        logger.debug(decode(""));
    }

    // Builds the attribute grid. It fetches the publish document and fills the dropdown lists,
    // stores custom attributes and their per-row compound text in the session, and loads work
    // packages. It then adds one grid row for each documents row and each attachments row, reads
    // server flags and pending rows, and calls buildLayout. stateTable maps file names to a state
    // that the rows consult. Exceptions pass to the caller.
    public void fillTables(HashMap stateTable) throws Exception,ClientStateException {
        logger.debug(StringDecoder.decode(""));
        try {
        ArrayList attribList = new ArrayList();
        for(int idx = 0; idx < attributeTableModel.getRowCount();idx++){
            attribList.add(attributeTableModel.getValueAt(idx,1));
        }
        for(int jdx = 0; jdx < fileTableModel.getRowCount();jdx++){
            attribList.add(fileTableModel.getValueAt(jdx,1));
        }
        PublishDocDisplayVO publishDoc;

        //Retrieve Document,Dropdown Fields
        modelLoader.setView(this);
        // The loader is given this panel before the document is fetched.
        publishDoc = modelLoader.getPublishDocument(context);
        // populateDropdowns must run first, because the rows below read the purpose, status and
        // series lists it sets.
        populateDropdowns(publishDoc,modelRegistry);

        //Retrieve Custom attributevo
        if(publishDoc.getCustomAttributeList() != null && publishDoc.getCustomAttributeList().size() > 0 ){
            // Custom attribute setup runs only when the document has custom attributes; otherwise
            // the session history and maps are left unchanged.
            modelRegistry.setSelection(publishDoc.getCustomAttributeList());
            customAttributes = publishDoc.getCustomAttributeList();
            // A fixed map of parameter positions, stored as the session's param map. Later code
            // reads its entry for 2, which is 1, as the id of the attribute whose part of a
            // compound text takes column 2's reference.
            HashMap reverseParamMap = new HashMap();
            reverseParamMap.put(new Integer(2),new Integer(1));
            reverseParamMap.put(new Integer(4),new Integer(2));
            reverseParamMap.put(new Integer(6),new Integer(4));
            reverseParamMap.put(new Integer(7),new Integer(5));
            reverseParamMap.put(new Integer(12),new Integer(8));
            reverseParamMap.put(new Integer(13),new Integer(9));
            reverseParamMap.put(new Integer(14),new Integer(10));
            // DatePickerPanel.findColumn counts columns from a session getHistory list, and here
            // that list is set to these attributes.
            context.setHistory(customAttributes);
            HashMap compoundData = new HashMap();
            HashMap rootMap = new HashMap();
            Integer attributeVOId = 0;

            //Compound Attribute: copy the values of each attribute to every row
            compoundData = publishDoc.getCompoundAttributeMap();
            // Each compound attribute's server map is replaced by a per-row map with two entries
            // per row, both copied from the server map. Rows are counted on the documents tab when
            // it has any, otherwise on the attachments tab. put on keys that already exist is not
            // a structural change, so the keySet iteration can continue.
            for(Iterator itr = compoundData.keySet().iterator(); itr.hasNext();){
                attributeVOId = (Integer)itr.next();
                rootMap = (HashMap)compoundData.get(attributeVOId);
                HashMap storageMap = new HashMap();
                if(attributeTableModel.getRowCount() > 0){
                    for(int idx = 0; idx < attributeTableModel.getRowCount();idx++){
                        storageMap.put(StringDecoder.decode("") + idx,rootMap.get(StringDecoder.decode("")));
                        storageMap.put(StringDecoder.decode("") + idx,rootMap.get(StringDecoder.decode("")));
                    }
                }
                else{
                    for(int idx = 0; idx < fileTableModel.getRowCount();idx++){
                        storageMap.put(StringDecoder.decode("") + idx,rootMap.get(StringDecoder.decode("")));
                        storageMap.put(StringDecoder.decode("") + idx,rootMap.get(StringDecoder.decode("")));
                    }
                }
                compoundData.put(attributeVOId,storageMap);
            }
            publishDoc.setCompoundAttributeMap(compoundData);
            // The per-row maps become the session's cached map, which the compound text code below
            // reads and updates.
            context.setCachedMap(compoundData);
            context.setParamMap(reverseParamMap);
        }

            SingleWPVO singleWPVO = null;
            singleWPVO = modelLoader.fetchSingleWP(context.getRawText(),context.getLastKey());

            DefaultListModel model = new DefaultListModel();

            ArrayList workpackageList = new ArrayList();

            workpackageList = singleWPVO.availableWorkpackages;

            WorkpackageVO object = null;
            HashMap workPackageIDMap = new HashMap();
            HashMap workPackageNames = new HashMap();
            ArrayList WPselValues = new ArrayList();
            ArrayList WPselectedValues = new ArrayList();
            // For each work package: the id maps to its code and description joined; the
            // upper-cased label maps to its ids joined by a decoded joiner, so packages sharing a
            // label keep every id, earliest first; and each id goes into both id lists.
            for(int idx = 0; idx < workpackageList.size();idx++){
                object = (WorkpackageVO)workpackageList.get(idx);
                workPackageIDMap.put(object.workpackageID,object.code + StringDecoder.decode("")+ object.description);
                String value = StringDecoder.decode("") + object.workpackageID;
                if(workPackageNames.containsKey((object.code + StringDecoder.decode("")+ object.description).toUpperCase()))
                        value = workPackageNames.get((object.code + StringDecoder.decode("")+ object.description).toUpperCase()) +StringDecoder.decode("")+ value ;
                workPackageNames.put((object.code + StringDecoder.decode("")+ object.description).toUpperCase(),value);
                model.addElement(object.code + StringDecoder.decode("")+ object.description);
                WPselValues.add(object.workpackageID);
                WPselectedValues.add(object.workpackageID);
            }
            modelRegistry.setProgressMap(workPackageIDMap);
            modelRegistry.setResultMap(workPackageNames);
            modelRegistry.setSelectedFiles(WPselValues);

            fileItems  = new ArrayList();
            // The grid is sized for every row of both tabs.
            contentPane = new UploadAttributePanel(attributeTableModel.getRowCount() + fileTableModel.getRowCount(),this,context,modelRegistry);
            modelRegistry.setTable(contentPane.getTable().getTable());
            // A loopLimit of 16 stops the column loop before the custom columns; with custom
            // attributes it becomes 17 so that case 16 is reached.
            int loopLimit = 16;
            int columnCount = 16;

            // date-time attributes (type 22) take two columns
            int customattLen = 0;
            // Each non-system custom attribute adds one grid column, or two for type 22. Example:
            // a text attribute, a type 22 attribute and a system attribute give customattLen 3 and
            // columnCount 19.
            if ( customAttributes.size() > 0 ) {
                loopLimit = 17;
                for ( int jdx = 0; jdx < customAttributes.size(); jdx++ ) {
                    if(!((CustomAttributeVO) customAttributes.get(jdx)).isSystemAttribute()){
                        if(((CustomAttributeVO) customAttributes.get(jdx)).getInputTypeId() == 22)
                            customattLen+=2;
                        else
                            customattLen++;
                    }
                }
                columnCount+=customattLen;
            }

            String fileName = new String();
            int idx = 0;
                // Documents rows: one grid row per table row, each starting with every work
                // package available.
                for(idx = 0; idx < attributeTableModel.getRowCount();idx++){
                    ArrayList wpEntries = (ArrayList)WPselectedValues.clone();
                    Object[] formValues = new Object[columnCount];
                    String onlyFileName = StringDecoder.decode("");
                    // Columns by index: 0 unchecked, 1 bare file name, 2 reference, 3, 12 and 13
                    // localized texts, 4 and 5 from attachmentData, 6 purpose, 7 status, 8 session
                    // visibility, 11 full path. Columns 9, 10, 14 and 15 get a decoded default.
                    for ( int idy = 0; idy < loopLimit; idy++ ) {
                         switch ( idy ) {
                             case 0:
                                 formValues[idy] = false;
                                 break;
                             case 1:
                                 // Example: C:\d\Plan-01.pdf gives Plan-01.pdf. A path whose last
                                 // separator is at index 0, or that has none, is kept whole.
                                 onlyFileName = attributeTableModel.getValueAt(idx,1).toString();
                                 if(onlyFileName.lastIndexOf(File.separatorChar) > 0)
                                     onlyFileName = onlyFileName.substring(onlyFileName.lastIndexOf(File.separatorChar) + 1);
                                 formValues[idy] = onlyFileName;
                                 break;

                             case 2:
                                 onlyFileName = attributeTableModel.getValueAt(idx,1).toString();
                                 // The reference starts as the bare name cut before its last
                                 // decoded mark. fileName is updated only when the path has a
                                 // separator past index 0.
                                 if(onlyFileName.lastIndexOf(File.separatorChar) > 0){
                                     onlyFileName = onlyFileName.substring(onlyFileName.lastIndexOf(File.separatorChar) + 1);
                                     fileName = onlyFileName;
                                     if(onlyFileName.lastIndexOf(StringDecoder.decode("")) > 0)
                                         onlyFileName = onlyFileName.substring(0,onlyFileName.lastIndexOf(StringDecoder.decode("")));
                                 }
                                 // A file whose state equals the decoded constant disables the
                                 // model combo in single mode, then takes cell 4 of its
                                 // attachmentData row when enabled and non-blank, else a decoded
                                 // default. Any other state keeps the cut name. No state at all
                                 // uses attachmentData when enabled, else the cut name.
                                 if(stateTable.get(fileName) != null){
                                     if(stateTable.get(fileName).toString().equals(StringDecoder.decode(""))){
                                         if(isSingleMode())
                                             modelCombo.setEnabled(false);
                                         if(enabledFlag && attachmentData != null){
                                             formValues[idy] = StringDecoder.decode("");
                                             List entityData = (List)attachmentData.get(idx);
                                             if(entityData.get(4) != null && !StringDecoder.decode("").equals(entityData.get(4).toString()))
                                                 formValues[idy] = entityData.get(4);
                                         }
                                         else
                                             formValues[idy] = StringDecoder.decode("");
                                     }
                                     else
                                         formValues[idy] = onlyFileName ;
                                 }
                                 else{
                                     if(enabledFlag && attachmentData != null){
                                         formValues[idy] = StringDecoder.decode("");
                                         List entityData = (List)attachmentData.get(idx);
                                         if(entityData.get(4) != null && !StringDecoder.decode("").equals(entityData.get(4).toString()))
                                             formValues[idy] = entityData.get(4);
                                     }
                                     else
                                         formValues[idy] = onlyFileName;
                                 }
                                 break;
                             case 3:
                                 formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                 break;
                             case 4:
                                 // Cell 3 of the file's attachmentData row fills column 4 when
                                 // enabled and non-blank.
                                 if(enabledFlag && attachmentData != null){
                                     formValues[idy] = StringDecoder.decode("");
                                     List entityData = (List)attachmentData.get(idx);
                                     if(entityData.get(3) != null && !StringDecoder.decode("").equals(entityData.get(3).toString()))
                                         formValues[idy] = entityData.get(3);
                                 }
                                 else
                                     formValues[idy] = StringDecoder.decode("");
                                 break;
                             case 5:
                                 // Cell 0 fills column 5 in the same way.
                                 if(enabledFlag && attachmentData != null){
                                     formValues[idy] = StringDecoder.decode("");
                                     List entityData = (List)attachmentData.get(idx);
                                     if(entityData.get(0) != null && !StringDecoder.decode("").equals(entityData.get(0).toString()))
                                         formValues[idy] = entityData.get(0);
                                 }
                                 else
                                     formValues[idy] = StringDecoder.decode("");
                                 break;
                             case 6:
                                 // A single purpose is used as it is. Otherwise cell 1 of
                                 // attachmentData is taken only when it matches a purpose name,
                                 // ignoring case; else the localized default stays.
                                 if(publishDoc.getPurposeOfIssues().size() == 1){
                                     ICPurposeDocIssueVO pointer = (ICPurposeDocIssueVO)publishDoc.getPurposeOfIssues().get(0);
                                     formValues[idy] = pointer.purpose;
                                 }
                                 else{
                                     if(enabledFlag && attachmentData != null){
                                         formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                         List entityData = (List)attachmentData.get(idx);
                                         String storageArray;
                                         if((storageArray = (String)entityData.get(1))!= null && !StringDecoder.decode("").equals(storageArray.toString())){
                                             String bundleArray[] = modelRegistry.getFieldNames();
                                             if(bundleArray != null){
                                                 for(int jdx = 0; jdx < bundleArray.length; jdx++ ){
                                                     if(storageArray.equalsIgnoreCase(bundleArray[jdx])){
                                                         formValues[idy] = storageArray;
                                                         break;
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                     else{
                                         formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                     }
                                 }
                                 break;
                             case 7:
                                 // Status follows the same rule, using cell 2 and the status
                                 // names.
                                 if(publishDoc.getStatuses().size() == 1){
                                     StatusVO pointer = (StatusVO) publishDoc.getStatuses().get(0);
                                     formValues[idy] = pointer.statusName;
                                 }
                                 else{
                                     if(enabledFlag && attachmentData != null){
                                         formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                         List entityData = (List)attachmentData.get(idx);
                                         String storageArray;
                                         if((storageArray = (String)entityData.get(2))!= null && !StringDecoder.decode("").equals(storageArray.toString())){
                                             String bundleArray[] = modelRegistry.getColumnNames();
                                             if(bundleArray != null){
                                                 for(int jdx = 0; jdx < bundleArray.length; jdx++ ){
                                                     if(storageArray.equalsIgnoreCase(bundleArray[jdx])){
                                                         formValues[idy] = storageArray;
                                                         break;
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                     else
                                         formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                 }
                                 break;
                             case 8:
                                 // Column 8 is a check box seeded from the visibility flag that
                                 // submitUpload fetched.
                                 formValues[idy] = context.isVisible();
                                 break;
                             case 11:
                                 formValues[idy] = attributeTableModel.getValueAt(idx,1).toString();
                                 // fileItems records every row's path in grid order.
                                 fileItems.add(attributeTableModel.getValueAt(idx,1).toString());
                                 break;

                             case 12:
                                 formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                 break;
                             case 13:
                                 formValues[idy] = Messages.localize(StringDecoder.decode(""));
                                 break;
                             case 16:
                                 // custom attribute columns start here
                                 boolean rererender = false;

                                 // The loop body runs once; the break at its end leaves the loop.
                                 while(!rererender) {
                                     // browser is the locale's language and country with a decoded
                                     // joiner between them, compared with the options' language
                                     // ids.
                                     String browser = context.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("")+
                                                      context.getLocaleInfo().getLocale().getCountry();

                                     // Each custom attribute writes its cell at idy and then moves
                                     // idy past its columns, so after case 16 the outer loop's
                                     // next idy exceeds loopLimit and the row is finished.
                                     // Example: a text attribute followed by a type 22 attribute
                                     // fill 16, then 17 and 18.
                                     for(int jdx = 0; jdx < customAttributes.size(); jdx++){
                                         CustomAttributeVO cus = (CustomAttributeVO) customAttributes.get(jdx);
                                         // Non-system attributes start from a decoded default; a
                                         // system attribute only sets active.
                                         if(!cus.isSystemAttribute())
                                             formValues[idy] = StringDecoder.decode("");
                                         else
                                             active = true;
                                         if(cus.getInputTypeId() == 21 && !cus.isSystemAttribute()){
                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();

                                             StringBuffer buffStorage = new StringBuffer(StringDecoder.decode(""));

                                             // Type 21 takes the value of the option whose
                                             // language id equals browser, ignoring case. If
                                             // several match, the last one wins.
                                             if(datePair != null){
                                                 for(int ndx = 0; ndx < datePair.size(); ndx++ ){
                                                     obj = (InputValueVO)datePair.get(ndx);

                                                     if(browser.equalsIgnoreCase(obj.getLanguageId()))
                                                         formValues[idy] = obj.getValue();
                                                 }
                                             }

                                             // Attribute type 6 is a compound text, stored per row
                                             // in the cached map under this attribute's id.
                                             if(cus.getAttributeTypeId() == 6){
                                                 HashMap timeStorage = new HashMap();
                                                 timeStorage = context.getCachedMap();
                                                 HashMap storageArray = (HashMap)timeStorage.get(new Integer(cus.getAttributeId()));
                                                 Map timePair = context.getParamMap();
                                                 int attrId = 0;
                                                 if(timePair != null && timePair.get(new Integer(2)) != null)
                                                     attrId = ((Integer)timePair.get(new Integer(2))).intValue();
                                                 String attrIds = StringDecoder.decode("") + cus.getAssignedAttributeIds() + StringDecoder.decode("");
                                                 // When the compound's assigned ids, wrapped in
                                                 // decoded marks, include the param-map id, the
                                                 // current reference from column 2 is spliced into
                                                 // the stored text right after that id's marker,
                                                 // replacing the part up to the next decoded mark.
                                                 if (attrIds.indexOf(StringDecoder.decode("") + attrId +StringDecoder.decode("")) != -1) {
                                                     // splice the current name into the stored compound text
                                                     if (storageArray.get(StringDecoder.decode("") + idx) != null) {
                                                         String newTxt = StringDecoder.decode("");
                                                         StringBuffer newSbf = new StringBuffer(StringDecoder.decode(""));
                                                         StringBuffer replaceSbf = new StringBuffer(StringDecoder.decode(""));
                                                         String oldtxt = (String)formValues[2];
                                                         String existingText = storageArray.get(StringDecoder.decode("") + idx).toString();
                                                         String findStr = StringDecoder.decode("") + attrId + StringDecoder.decode("");
                                                         String replText = existingText.substring(0,existingText.indexOf(findStr) + findStr.length());

                                                         String tempTxt = existingText.substring(existingText.indexOf(findStr) + findStr.length());
                                                         String pretxt1 = StringDecoder.decode("");
                                                         if(tempTxt.indexOf(StringDecoder.decode("")) != -1)
                                                             pretxt1 = tempTxt.substring(0,tempTxt.indexOf(StringDecoder.decode("")));
                                                         else
                                                             pretxt1 = tempTxt;

                                                         newSbf.append(replText);
                                                         newSbf.append(oldtxt);
                                                         newSbf.append(existingText.substring(replText.length() + pretxt1.length()));
                                                         // The spliced text is split, and the pieces at
                                                         // indices 2, 4, 6 and so on (the loop steps twice
                                                         // per pass) are joined with the attribute's
                                                         // separator.
                                                         String[] holderArray = newSbf.toString().split(StringDecoder.decode(""));
                                                         for(int kdx = 2; kdx < holderArray.length;kdx++){
                                                             if(!holderArray[kdx].equals(StringDecoder.decode("")))
                                                                 replaceSbf.append(holderArray[kdx]).append(cus.getSeperator());
                                                             kdx++;
                                                         }
                                                         // With auto-generation on, a run of charLimit
                                                         // generated characters goes before or after the
                                                         // joined text. The final substring removes the last
                                                         // character, a trailing one-character separator.
                                                         // Example: pieces A and B with separator - give
                                                         // A-B-, and then A-B.
                                                         if(cus.getAutoGenSequence() == 1){
                                                             String gentext = StringDecoder.decode("");
                                                             for(int zdx = 0; zdx <  cus.getCharLimit();zdx++){
                                                                 gentext += StringDecoder.decode("");
                                                             }
                                                             if(cus.getApplyAsPrefix() == 1){
                                                                 replaceSbf.insert(0,gentext.toString() + cus.getSeperator());
                                                                 newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);
                                                             }
                                                             else{
                                                                 replaceSbf.append(gentext);
                                                                 newTxt = replaceSbf.toString();
                                                             }
                                                         }
                                                         else
                                                             newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);

                                                         // Both the spliced text and the display text are
                                                         // written back under this row's keys, and the
                                                         // display text fills the cell.
                                                         storageArray.put(StringDecoder.decode("")+ idx,newSbf.toString());
                                                         storageArray.put(StringDecoder.decode("") +idx,newTxt);
                                                         formValues[idy] = newTxt;
                                                     }

                                                 }
                                                 else
                                                 {
                                                     // Otherwise the stored text is shown as it is. When
                                                     // auto-generation is on and the file has no state
                                                     // entry, generated characters are added before or
                                                     // after it, with separators.
                                                     if (storageArray.get(StringDecoder.decode("")+idx) != null) {
                                                         formValues[idy] = storageArray.get(StringDecoder.decode("")+idx);
                                                         buffStorage.append(storageArray.get(StringDecoder.decode("")+idx));
                                                     }

                                                     if(cus.getAutoGenSequence() == 1 && stateTable.get(fileName) == null && stateTable.get(fileName) == null){
                                                         String symbols = StringDecoder.decode("");
                                                         for(int zdx = 0; zdx <  cus.getCharLimit();zdx++){
                                                             symbols += StringDecoder.decode("");
                                                         }
                                                         String seperator = StringDecoder.decode("");
                                                         // Blank stored text gets one separator per assigned
                                                         // attribute; existing text gets a single separator.
                                                         if(buffStorage.toString().equals(StringDecoder.decode(""))){
                                                             for(int x = 0; x < cus.getAssignedAtrributesList().size();x++){
                                                                 seperator = seperator + cus.getSeperator();
                                                             }
                                                         }
                                                         else
                                                             seperator = cus.getSeperator();

                                                         if(cus.getApplyAsPrefix() == 1){
                                                             buffStorage.insert(0,symbols + seperator);
                                                         }
                                                         else{
                                                             buffStorage.append(seperator + symbols);
                                                         }
                                                         formValues[idy] = formValues[idy] + buffStorage.toString();
                                                     }
                                                 }
                                             }
                                         }
                                         else if(cus.getInputTypeId() == 26){

                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();
                                             for(int ndx = 0; ndx < datePair.size(); ndx++ ){
                                                 obj = (InputValueVO)datePair.get(ndx);

                                                 // Type 26 shows the default option: its name when
                                                 // its language is browser, otherwise a matching
                                                 // sub-list entry, otherwise its default name. A
                                                 // blank result becomes a localized default.
                                                 if(obj.isDefault()){
                                                     if(obj.getLanguageId() != null && obj.getLanguageId().equals(browser)){
                                                         if(obj.getName() != null && !obj.getName().equals(StringDecoder.decode("")))
                                                             formValues[idy] = obj.getName();
                                                         else
                                                             formValues[idy] = obj.getDefaultName();
                                                     }
                                                     else{
                                                         if(obj.getInputValSubList() != null){
                                                             List inputValSubList = obj.getInputValSubList();
                                                             InputValueVO sysObj = null;
                                                             Iterator sysItr = inputValSubList.iterator();
                                                             boolean flagValue = false;
                                                             while (sysItr.hasNext()){
                                                                 sysObj = (InputValueVO)sysItr.next();
                                                                 if(browser.equalsIgnoreCase(sysObj.getLanguageId()) ){
                                                                     if(sysObj.getName() != null && !sysObj.getName().equals(StringDecoder.decode("")))
                                                                         formValues[idy] = sysObj.getName();
                                                                     else
                                                                         formValues[idy] = sysObj.getDefaultName();
                                                                     flagValue = true;
                                                                     break;
                                                                 }
                                                             }
                                                             if(!flagValue)
                                                                 formValues[idy] = obj.getDefaultName();
                                                             flagValue = false;
                                                         }
                                                         else
                                                             formValues[idy] = obj.getDefaultName();
                                                     }
                                                 }
                                             }

                                             if(( formValues[idy] == null || formValues[idy].equals(StringDecoder.decode(""))))
                                                 formValues[idy] = Messages.localize(StringDecoder.decode(""));

                                         }
                                         else if(cus.getInputTypeId() == 24){
                                             int kdx = 0;
                                             InputValueVO obj = null;
                                             String temp = StringDecoder.decode("");
                                             ArrayList checkPair = (ArrayList)cus.getInputValueList();

                                             // Type 24 builds one entry per option, in one form
                                             // for default options and another for the rest, then
                                             // removes the last character.
                                             for(kdx = 0; kdx < checkPair.size(); kdx++ ){
                                                 obj = (InputValueVO)checkPair.get(kdx);
                                                 if(obj.isDefault())
                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                 else
                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                             }
                                             temp = temp.substring(0,temp.length() - 1);
                                             formValues[idy] = temp;
                                         }
                                         else if(cus.getInputTypeId() == 23){

                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();
                                             String selectedItem = StringDecoder.decode("");
                                             StringDecoder.decode("");
                                             // Type 23 looks only at the first option's value to
                                             // choose between two decoded selections.
                                             if(datePair.size() > 0){
                                                 obj = (InputValueVO)datePair.get(0);
                                                 if(obj.getValue().equals(StringDecoder.decode("")))
                                                     selectedItem = StringDecoder.decode("");
                                                 else
                                                     selectedItem = StringDecoder.decode("");
                                             }

                                             formValues[idy] = selectedItem;

                                         }
                                         else if(cus.getInputTypeId() == 22){
                                             // Type 22 fills both of its columns with decoded
                                             // defaults.
                                             formValues[idy] = StringDecoder.decode("");
                                             formValues[idy + 1] = StringDecoder.decode("");
                                         }
                                         else if(cus.getInputTypeId() == 27){
                                             formValues[idy] = StringDecoder.decode("");
                                         }
                                         else{
                                             // A system attribute of any other input type rebuilds
                                             // column 2 from its cached per-row text, adding
                                             // generated characters with separators when the file
                                             // has no state entry.
                                             if(cus.isSystemAttribute()){
                                                 HashMap texts = new HashMap();
                                                 HashMap timeStorage = new HashMap();
                                                 timeStorage = context.getCachedMap();
                                                 texts = (HashMap)timeStorage.get(new Integer(cus.getAttributeId()));
                                                 if(texts.get(StringDecoder.decode("")+idx) != null )
                                                     formValues[2] =  texts.get(StringDecoder.decode("")+idx);
                                                 else
                                                     formValues[2] =  StringDecoder.decode("");

                                                 if(stateTable.get(fileName) == null ){
                                                     String gentext = StringDecoder.decode("");
                                                     if(cus.getAutoGenSequence() == 1){
                                                         for(int zdx = 0; zdx <  cus.getCharLimit();zdx++){
                                                             gentext += StringDecoder.decode("");
                                                         }
                                                     }
                                                     String replaceSymbol = StringDecoder.decode("");
                                                     if(formValues[2].equals(StringDecoder.decode(""))) {
                                                         for(int x = 0; x < cus.getAssignedAtrributesList().size();x++){
                                                             replaceSymbol = replaceSymbol + cus.getSeperator();
                                                         }
                                                     }
                                                     else {
                                                         replaceSymbol = cus.getSeperator();
                                                     }
                                                     if(cus.getApplyAsPrefix() == 1){
                                                         formValues[2] = gentext + replaceSymbol + formValues[2];
                                                     }
                                                     else{
                                                         formValues[2] = formValues[2] + replaceSymbol + gentext;
                                                     }

                                                 }
                                             }
                                         }
                                         // System attributes have no column, so idy advances only
                                         // for the others.
                                         if(!cus.isSystemAttribute() && cus.getInputTypeId() == 22){
                                             idy = idy + 2;
                                         }
                                         else if(!cus.isSystemAttribute()){
                                             idy++;
                                         }
                                     }
                                     break;
                                 }
                                 break;

                             default:
                                 formValues[idy] = StringDecoder.decode("");
                                 break;
                         }
                     }
                     ((DefaultTableModel)contentPane.getTable().getTable().getModel()).addRow(formValues);
                     // checkbox editors for columns 0 and 8
                     TableColumn tableColumn = contentPane.getTable().getTable().getColumnModel().getColumn(0);
                     // Columns 0 and 8 get check-box editors; this is repeated for every row.
                     JCheckBox checkBox = new JCheckBox();
                     tableColumn.setCellEditor(new DefaultCellEditor(checkBox));

                     tableColumn = contentPane.getTable().getTable().getColumnModel().getColumn(8);
                     checkBox = new JCheckBox();
                     tableColumn.setCellEditor(new DefaultCellEditor(checkBox));

                     // The registry keeps, per row and keyed by the row index as text, the work
                     // packages still available and the selected ones, which are empty for
                     // documents rows.
                     modelRegistry.addCache(new Integer(idx).toString(),wpEntries);
                     modelRegistry.addRowData(new Integer(idx).toString(),new ArrayList());
                }

                // Attachments rows read their values from the spreadsheet rows that addFiles2
                // stored in the action handler's pathMap, looked up by bare file name.
                HashMap attrValues = null;
                if(fileTableModel.getRowCount() > 0)
                    attrValues = getActionListener().pathMap;
                HashMap extsMap = getUploadHandler().getStatusMap();
                HashMap fileTypeMap = getUploadHandler().getSizeMap();
                String[] listValues = getUploadHandler().getFieldNames();
                String[] valueList = getUploadHandler().getColumnNames();
                HashMap rowValues = getUploadHandler().getFileMap();
                // Host names come from SettingsReader and are matched in column 13, ignoring case.
                List hostValues = Arrays.asList(SettingsReader.hostNames);

                workPackageNames = getUploadHandler().getResultMap();
                ArrayList columnCheckBox = new ArrayList();

                // Rows have 16 columns plus the custom ones. Here loopLimit is inclusive: 16 with
                // custom attributes, so that case 16 runs, and 15 otherwise.
                int reColumnCount  = 16 + customattLen;
                if(customattLen > 0)
                    loopLimit = 16;
                else
                    loopLimit = 15;

                // Row indices start again at 0, so the registry keys and cached-map keys of these
                // rows also start from 0.
                for(idx = 0; idx < fileTableModel.getRowCount();idx++){
                    ArrayList wpIDs = (ArrayList)WPselectedValues.clone();
                    fileName = StringDecoder.decode("");
                    boolean archFile = false;
                    fileName = fileTableModel.getValueAt(idx,1).toString();
                    fileName = UploadHelper.getLastPathPart(fileName);
                    // archFile marks names with a listed suffix; only those names get spreadsheet
                    // cell 11 in column 14.
                    archFile = UploadHelper.hasListedSuffix(fileName);

                    // storageArray is the file's spreadsheet row, and every file here must have
                    // one. Column 2 reads cell 2, 4 cell 3, 5 cell 4, 6 cell 5, 7 cell 6, 9 cell
                    // 7, 10 cell 8, 12 cell 9, 13 cell 10, 14 cell 11 and 15 cell 12.
                    String[] storageArray = (String[])attrValues.get(fileName);
                    Object[] formValues = new Object[reColumnCount];
                     for ( int jdx = 0; jdx <= loopLimit; jdx++ ) {
                         switch ( jdx ) {
                             case 0:
                                 formValues[jdx] = false;
                                 break;
                             case 1:
                                 formValues[jdx] = fileName;
                                 break;
                             case 2:
                                 formValues[jdx] = storageArray[jdx];
                                 break;
                             case 3:
                                 formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                 break;
                             case 4:
                                 formValues[jdx] = storageArray[jdx-1];
                                 break;
                             case 5:
                                 formValues[jdx] = storageArray[jdx-1];
                                 break;
                             case 6:
                                 // The purpose text is trimmed and upper-cased for the lookup. The
                                 // part of the map value after its first decoded joiner is the
                                 // index into the purpose names, as populateDropdowns built it. An
                                 // unknown purpose gets a localized default.
                                 String file = storageArray[jdx-1].trim();
                                 if(fileTypeMap.get(file.toUpperCase())!= null){
                                     file = fileTypeMap.get(file.toUpperCase()).toString();
                                     file = file.substring(file.indexOf(StringDecoder.decode("")) + 1);
                                     formValues[jdx] = listValues[Integer.parseInt(file)];
                                 }
                                 else{
                                     formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                 }
                                 break;
                             case 7:
                                 // Status works the same way, with the status map and the status
                                 // names.
                                 file = storageArray[jdx-1].trim();
                                 if(extsMap.get(file.toUpperCase())!= null){
                                     file = extsMap.get(file.toUpperCase()).toString();
                                     file = file.substring(file.indexOf(StringDecoder.decode("")) + 1);
                                     formValues[jdx] = valueList[Integer.parseInt(file)];
                                 }
                                 else{
                                     formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                 }
                                 break;
                             case 8:
                                 // The same visibility seed as for documents rows.
                                 formValues[jdx] = context.isVisible();
                                 break;
                             case 9:
                                 formValues[jdx] = storageArray[jdx-2];
                                 break;
                             case 10:
                                 formValues[jdx] = storageArray[jdx-2];
                                 break;
                             case 11:
                                 formValues[jdx] = fileTableModel.getValueAt(idx,1).toString();
                                 fileItems.add(fileTableModel.getValueAt(idx,1).toString());
                                 break;
                             case 12:
                                 // The series cell is matched against the series names ignoring
                                 // case, and the name is shown as the server spells it. No match
                                 // leaves a localized default.
                                 file = storageArray[jdx-3].trim();
                                 formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                 if(file!= null && !file.equals(StringDecoder.decode("")))
                                 {
                                     Iterator itr = rowValues.keySet().iterator();
                                     String key;

                                     while(itr.hasNext()){
                                         key = (String)itr.next();
                                         if(file.equalsIgnoreCase(key))
                                         {
                                             formValues[jdx] = key;
                                             break;
                                         }
                                     }
                                 }
                                 break;

                             case 13:
                                 file = storageArray[jdx-3].trim();
                                 formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                 String hostStore;
                                 for(int data=0; data < hostValues.size();data++){
                                     hostStore =  (String)hostValues.get(data);
                                     if(file.equalsIgnoreCase(hostStore))
                                     {
                                         formValues[jdx] = (String)hostValues.get(data);
                                         break;
                                     }
                                 }
                                 break;
                             case 14:
                                 if ( archFile )
                                     formValues[jdx] = storageArray[jdx-3];
                                 else
                                     formValues[jdx] = StringDecoder.decode("");
                                 break;
                             case 15:
                                 // selected work packages: matched ones are moved out of the available list
                                 columnCheckBox = new ArrayList();

                                 // The work-package cell is split on a decoded delimiter. Each
                                 // upper-cased label is handled once, and every id it maps to
                                 // moves from this row's available list to its selected list.
                                 // Example: a label listed twice adds its ids only once.
                                 if(!storageArray[jdx-3].equals(StringDecoder.decode(""))){

                                     String strVals = storageArray[jdx-3];
                                     StringTokenizer stk = new StringTokenizer(strVals, StringDecoder.decode(""));

                                     ArrayList distinctVals = new ArrayList();

                                     while(stk.hasMoreElements()){
                                         String token = ((String)stk.nextElement()).toUpperCase();

                                         if (distinctVals.contains(token)) {
                                             continue;
                                         }
                                         distinctVals.add(token);
                                         String workpackageID;

                                         workpackageID = (String)workPackageNames.get(token);
                                         if(workpackageID!= null){
                                             StringTokenizer idtk = new StringTokenizer(workpackageID,StringDecoder.decode(""));
                                             while(idtk.hasMoreElements()){
                                                 Integer tend = new Integer((String)idtk.nextElement());
                                                 columnCheckBox.add(tend);
                                                 wpIDs.remove(tend);
                                             }
                                         }
                                     }

                                 }
                                 break;

                             case 16:
                                 // custom attribute columns start here
                                 boolean rererender = false;

                                 while(!rererender) {
                                     String browser = context.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("")+
                                                      context.getLocaleInfo().getLocale().getCountry();

                                     // The position of an attribute's name in activeNames is the
                                     // spreadsheet cell its value is read from. An empty list is
                                     // replaced by fallbackNames.
                                     List activeNames = getActionListener().selectedList;
                                     if(activeNames.isEmpty())
                                         activeNames = fallbackNames;

                                     int sysAttrId = 0;
                                     Map timePair = context.getParamMap();

                                     for(int jdy = 0; jdy < customAttributes.size(); jdy++){
                                         CustomAttributeVO cus = (CustomAttributeVO) customAttributes.get(jdy);
                                         // Defaults are set first, as for documents rows: the
                                         // default option for type 26, two blanks for type 22, the
                                         // first option's choice for type 23, one entry per option
                                         // for type 24, and a decoded default for other
                                         // non-compound attributes. A system compound only sets
                                         // active.
                                         if(cus.getInputTypeId() == 26){

                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();
                                             for(int ndx = 0; ndx < datePair.size(); ndx++ ){
                                                 obj = (InputValueVO)datePair.get(ndx);

                                                 if(obj.isDefault()){
                                                     if(obj.getLanguageId() != null && obj.getLanguageId().equals(browser)){
                                                         if(obj.getName() != null && !obj.getName().equals(StringDecoder.decode("")))
                                                             formValues[jdx] = obj.getName();
                                                         else
                                                             formValues[jdx] = obj.getDefaultName();
                                                     }
                                                     else{
                                                         if(obj.getInputValSubList() != null){
                                                             List inputValSubList = obj.getInputValSubList();
                                                             InputValueVO sysObj = null;
                                                             Iterator sysItr = inputValSubList.iterator();
                                                             boolean flagValue = false;
                                                             while (sysItr.hasNext()){
                                                                 sysObj = (InputValueVO)sysItr.next();
                                                                 if(browser.equalsIgnoreCase(sysObj.getLanguageId()) ){
                                                                     if(sysObj.getName() != null && !sysObj.getName().equals(StringDecoder.decode("")))
                                                                         formValues[jdx] = sysObj.getName();
                                                                     else
                                                                         formValues[jdx] = sysObj.getDefaultName();
                                                                     flagValue = true;
                                                                     break;
                                                                 }
                                                             }
                                                             if(!flagValue)
                                                                 formValues[jdx] = obj.getDefaultName();
                                                             flagValue = false;
                                                         }
                                                         else
                                                             formValues[jdx] = obj.getDefaultName();
                                                     }
                                                 }
                                             }

                                             if(( formValues[jdx] == null || formValues[jdx].equals(StringDecoder.decode(""))))
                                                 formValues[jdx] = Messages.localize(StringDecoder.decode(""));

                                         }
                                         else if(cus.getInputTypeId() == 22){
                                             formValues[jdx] = StringDecoder.decode("");
                                             formValues[jdx + 1] = StringDecoder.decode("");
                                         }
                                         else if(cus.getInputTypeId() == 23){

                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();
                                             String selectedItem = StringDecoder.decode("");
                                             StringDecoder.decode("");
                                             if(datePair.size() > 0){
                                                 obj = (InputValueVO)datePair.get(0);
                                                 if(obj.getValue().equals(StringDecoder.decode("")))
                                                     selectedItem = StringDecoder.decode("");
                                                 else
                                                     selectedItem = StringDecoder.decode("");
                                             }

                                             formValues[jdx] = selectedItem;

                                         }
                                         else if(cus.getInputTypeId() == 24){
                                             int kdx = 0;
                                             InputValueVO obj = null;
                                             String temp = StringDecoder.decode("");
                                             ArrayList checkPair = (ArrayList)cus.getInputValueList();

                                             for(kdx = 0; kdx < checkPair.size(); kdx++ ){
                                                 obj = (InputValueVO)checkPair.get(kdx);
                                                 if(obj.isDefault())
                                                     temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                 else
                                                     temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                             }
                                             temp = temp.substring(0,temp.length() - 1);
                                             formValues[jdx] = temp;
                                         }
                                         else if(cus.getAttributeTypeId() != 6)
                                             formValues[jdx] = StringDecoder.decode("");
                                         else if(cus.isSystemAttribute()){
                                             active = true;
                                         }
                                         // apply the value imported for this file, if any
                                         if(activeNames.indexOf(cus.getAttributeName()) != -1 || cus.getOriginalAttributeId() == ((Integer)timePair.get(new Integer(2))).intValue()){
                                             if(cus.getOriginalAttributeId() == ((Integer)timePair.get(new Integer(2))).intValue()){
                                                 sysAttrId = 2;
                                             }
                                             else
                                                 sysAttrId = activeNames.indexOf(cus.getAttributeName());

                                             // A non-blank plain type 21 value is copied into the
                                             // cell. Then every compound attribute that includes
                                             // this attribute's id has its text in the cached map
                                             // updated, as for documents rows.
                                             if(cus.getInputTypeId() == 21 && cus.getAttributeTypeId() != 6){
                                                 if(!storageArray[sysAttrId].equals(StringDecoder.decode(""))){
                                                     formValues[jdx] = storageArray[sysAttrId];
                                                     int csAttrId = 0;
                                                     if(sysAttrId == 2){
                                                         if(timePair != null && timePair.get(new Integer(2)) != null)
                                                             csAttrId = ((Integer)timePair.get(new Integer(2))).intValue();
                                                     }
                                                     else
                                                         csAttrId = cus.getAttributeId();
                                                     // idh locates the compound's own column: it starts
                                                     // at 15 and grows by the width of each non-system
                                                     // attribute up to the compound, so the first custom
                                                     // attribute lands on 16. A system compound writes
                                                     // column 2 instead.
                                                     int idh = 15;
                                                     CustomAttributeVO attVO = null;
                                                     HashMap timeStore = context.getCachedMap();
                                                     HashMap texts = null;
                                                     for(int iex = 0; iex < customAttributes.size(); iex++){
                                                         attVO = (CustomAttributeVO)customAttributes.get(iex);
                                                         String attString = StringDecoder.decode("") + attVO.getAssignedAttributeIds() + StringDecoder.decode("");
                                                         if(!attVO.isSystemAttribute()){
                                                             if(attVO.getInputTypeId() == 22)
                                                                 idh+=2;
                                                             else
                                                                 idh++;
                                                         }

                                                         if(attVO.getAttributeTypeId() == 6 && attString.indexOf(StringDecoder.decode("") + csAttrId +StringDecoder.decode("")) != -1){

                                                             if((texts = (HashMap)timeStore.get(new Integer(attVO.getAttributeId())))!= null){
                                                                 if(texts.get(StringDecoder.decode("") + idx) != null ){

                                                                     String newTxt = StringDecoder.decode("");
                                                                     StringBuffer newSbf = new StringBuffer(StringDecoder.decode(""));
                                                                     StringBuffer replaceSbf = new StringBuffer(StringDecoder.decode(""));
                                                                     String oldtxt = StringDecoder.decode("");
                                                                     // The text spliced in is the reference from column 2
                                                                     // for the param-map id, and the imported cell
                                                                     // otherwise.
                                                                     if(csAttrId == ((Integer)timePair.get(new Integer(2))).intValue())
                                                                         oldtxt = (String)formValues[2];
                                                                     else
                                                                         oldtxt = storageArray[sysAttrId];
                                                                     String existingText = texts.get(StringDecoder.decode("") + idx).toString();
                                                                     String findStr = StringDecoder.decode("") + csAttrId + StringDecoder.decode("");
                                                                     String replText = existingText.substring(0,existingText.indexOf(findStr) + findStr.length());

                                                                     String tempTxt = existingText.substring(existingText.indexOf(findStr) + findStr.length());
                                                                     String pretxt1 = StringDecoder.decode("");
                                                                     if(tempTxt.indexOf(StringDecoder.decode("")) != -1)
                                                                         pretxt1 = tempTxt.substring(0,tempTxt.indexOf(StringDecoder.decode("")));
                                                                     else
                                                                         pretxt1 = tempTxt;

                                                                     newSbf.append(replText);
                                                                     newSbf.append(oldtxt);
                                                                     newSbf.append(existingText.substring(replText.length() + pretxt1.length()));
                                                                     String[] hArray = newSbf.toString().split(StringDecoder.decode(""));

                                                                     for(int kd = 2; kd < hArray.length;kd++){
                                                                         if(!hArray[kd].equals(StringDecoder.decode("")))
                                                                             replaceSbf.append(hArray[kd]).append(attVO.getSeperator());
                                                                         kd++;
                                                                     }
                                                                     if(attVO.getAutoGenSequence() == 1){
                                                                         String gentext = StringDecoder.decode("");
                                                                         for(int zdx = 0; zdx <  attVO.getCharLimit();zdx++){
                                                                             gentext += StringDecoder.decode("");
                                                                         }
                                                                         if(attVO.getApplyAsPrefix() == 1){
                                                                             replaceSbf.insert(0,gentext.toString() + attVO.getSeperator());
                                                                             newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);
                                                                         }
                                                                         else{
                                                                             replaceSbf.append(gentext);
                                                                             newTxt = replaceSbf.toString();
                                                                         }
                                                                     }
                                                                     else
                                                                         newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);

                                                                     texts.put(StringDecoder.decode("")+ idx,newSbf.toString());
                                                                     texts.put(StringDecoder.decode("") +idx,newTxt);
                                                                     if(attVO.isSystemAttribute())
                                                                         formValues[2] = newTxt;
                                                                     else
                                                                         formValues[idh] = newTxt;
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 21 && cus.getAttributeTypeId() == 6  && !cus.isSystemAttribute()){
                                                 // A non-system compound attribute recomputes its own
                                                 // text exactly as documents rows do and writes it
                                                 // into its column.
                                                 StringBuffer buffStorage = new StringBuffer(StringDecoder.decode(""));
                                                 HashMap timeStorage = new HashMap();
                                                 timeStorage = context.getCachedMap();
                                                 HashMap storageArray2 = (HashMap)timeStorage.get(new Integer(cus.getAttributeId()));
                                                 Map timePair2 = context.getParamMap();
                                                 int attrId2 = 0;
                                                 if(timePair2 != null && timePair2.get(new Integer(2)) != null)
                                                     attrId2 = ((Integer)timePair2.get(new Integer(2))).intValue();
                                                 String attrIds2 = StringDecoder.decode("") + cus.getAssignedAttributeIds() + StringDecoder.decode("");
                                                 if (attrIds2.indexOf(StringDecoder.decode("") + attrId2 +StringDecoder.decode("")) != -1) {
                                                     if (storageArray2.get(StringDecoder.decode("") + idx) != null) {
                                                         String newTxt = StringDecoder.decode("");
                                                         StringBuffer newSbf = new StringBuffer(StringDecoder.decode(""));
                                                         StringBuffer replaceSbf = new StringBuffer(StringDecoder.decode(""));
                                                         String oldtxt = (String)formValues[2];
                                                         String existingText = storageArray2.get(StringDecoder.decode("") + idx).toString();
                                                         String findStr = StringDecoder.decode("") + attrId2 + StringDecoder.decode("");
                                                         String replText = existingText.substring(0,existingText.indexOf(findStr) + findStr.length());

                                                         String tempTxt = existingText.substring(existingText.indexOf(findStr) + findStr.length());
                                                         String pretxt1 = StringDecoder.decode("");
                                                         if(tempTxt.indexOf(StringDecoder.decode("")) != -1)
                                                             pretxt1 = tempTxt.substring(0,tempTxt.indexOf(StringDecoder.decode("")));
                                                         else
                                                             pretxt1 = tempTxt;

                                                         newSbf.append(replText);
                                                         newSbf.append(oldtxt);
                                                         newSbf.append(existingText.substring(replText.length() + pretxt1.length()));
                                                         String[] aArray = newSbf.toString().split(StringDecoder.decode(""));
                                                         for(int bd = 2; bd < aArray.length;bd++){
                                                             if(!aArray[bd].equals(StringDecoder.decode("")))
                                                                 replaceSbf.append(aArray[bd]).append(cus.getSeperator());
                                                             bd++;
                                                         }
                                                         if(cus.getAutoGenSequence() == 1){
                                                             String gentext = StringDecoder.decode("");
                                                             for(int zdx = 0; zdx <  cus.getCharLimit();zdx++){
                                                                 gentext += StringDecoder.decode("");
                                                             }
                                                             if(cus.getApplyAsPrefix() == 1){
                                                                 replaceSbf.insert(0,gentext.toString() + cus.getSeperator());
                                                                 newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);
                                                             }
                                                             else{
                                                                 replaceSbf.append(gentext);
                                                                 newTxt = replaceSbf.toString();
                                                             }
                                                         }
                                                         else
                                                             newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);

                                                         storageArray2.put(StringDecoder.decode("")+ idx,newSbf.toString());
                                                         storageArray2.put(StringDecoder.decode("") +idx,newTxt);
                                                         formValues[jdx] = newTxt;

                                                     }
                                                 }
                                                 else
                                                 {
                                                     if (storageArray2.get(StringDecoder.decode("") +idx) != null) {
                                                         formValues[jdx] = storageArray2.get(StringDecoder.decode("") +idx);
                                                         buffStorage.append(storageArray2.get(StringDecoder.decode("") +idx));
                                                     }

                                                     if(cus.getAutoGenSequence() == 1 && stateTable.get(fileName) == null && stateTable.get(fileName) == null){
                                                         String symbols = StringDecoder.decode("");
                                                         for(int zdx = 0; zdx <  cus.getCharLimit();zdx++){
                                                             symbols += StringDecoder.decode("");
                                                         }
                                                         String seperator = StringDecoder.decode("");
                                                         if(buffStorage.toString().equals(StringDecoder.decode(""))){
                                                             for(int x = 0; x < cus.getAssignedAtrributesList().size();x++){
                                                                 seperator = seperator + cus.getSeperator();
                                                             }
                                                         }
                                                         else
                                                             seperator = cus.getSeperator();

                                                         if(cus.getApplyAsPrefix() == 1){
                                                             buffStorage.insert(0,symbols + seperator);
                                                         }
                                                         else{
                                                             buffStorage.append(seperator + symbols);
                                                         }
                                                         formValues[jdx] = formValues[jdx] + buffStorage.toString();
                                                     }
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 26){

                                                 // A non-blank imported type 26 value is matched
                                                 // against the options' default names and shown in
                                                 // the browser language.
                                                 if(!StringDecoder.decode("").equals(storageArray[sysAttrId])){
                                                     InputValueVO obj = null;
                                                     ArrayList datePair = (ArrayList)cus.getInputValueList();

                                                     int kdx = 0;
                                                     for(kdx = 0; kdx < datePair.size(); kdx++ ){
                                                         obj = (InputValueVO)datePair.get(kdx);
                                                         if(obj.getDefaultName().equals(storageArray[sysAttrId])){
                                                             if(obj.getLanguageId() != null && obj.getLanguageId().equals(browser)){
                                                                 if(obj.getName() != null && !obj.getName().equals(StringDecoder.decode("")))
                                                                     formValues[jdx] = obj.getName();
                                                                 else
                                                                     formValues[jdx] = obj.getDefaultName();
                                                             }
                                                             else{
                                                                 if(obj.getInputValSubList() != null){
                                                                     List inputValSubList = obj.getInputValSubList();
                                                                     InputValueVO sysObj = null;
                                                                     Iterator sysItr = inputValSubList.iterator();
                                                                     boolean flagValue = false;
                                                                     while (sysItr.hasNext()){
                                                                         sysObj = (InputValueVO)sysItr.next();
                                                                         if(browser.equalsIgnoreCase(sysObj.getLanguageId())){
                                                                             if(sysObj.getName() != null && !sysObj.getName().equals(StringDecoder.decode("")))
                                                                                 formValues[jdx] = sysObj.getName();
                                                                             else
                                                                                 formValues[jdx] = sysObj.getDefaultName();
                                                                             flagValue = true;
                                                                             break;
                                                                         }
                                                                     }
                                                                     if(!flagValue)
                                                                         formValues[jdx] = obj.getDefaultName();
                                                                     flagValue = false;
                                                                 }
                                                                 else
                                                                     formValues[jdx] = obj.getDefaultName();
                                                             }
                                                         }
                                                     }

                                                     // The shown value then updates every compound that
                                                     // includes this attribute.
                                                     if(formValues[jdx] != null && !formValues[jdx].equals(StringDecoder.decode(""))){

                                                         int sysAttId = 0;
                                                         if(sysAttrId == 2){
                                                             if(timePair != null && timePair.get(new Integer(2)) != null)
                                                                 sysAttId = ((Integer)timePair.get(new Integer(2))).intValue();
                                                         }
                                                         else
                                                             sysAttId = cus.getAttributeId();
                                                         int idh = 15;
                                                         CustomAttributeVO attVO = null;
                                                         HashMap timeStore = context.getCachedMap();
                                                         HashMap texts = null;
                                                         for(int iex = 0; iex < customAttributes.size(); iex++){
                                                             attVO = (CustomAttributeVO)customAttributes.get(iex);
                                                             String attString = StringDecoder.decode("") + attVO.getAssignedAttributeIds() + StringDecoder.decode("");
                                                             if(!attVO.isSystemAttribute()){
                                                                 if(attVO.getInputTypeId() == 22)
                                                                     idh+=2;
                                                                 else
                                                                     idh++;
                                                             }

                                                             if(attVO.getAttributeTypeId() == 6 && attString.indexOf(StringDecoder.decode("") + sysAttId +StringDecoder.decode("")) != -1){
                                                                 if((texts = (HashMap)timeStore.get(new Integer(attVO.getAttributeId())))!= null){
                                                                     if(texts.get(StringDecoder.decode("") + idx) != null ){

                                                                         String newTxt = StringDecoder.decode("");
                                                                         StringBuffer newSbf = new StringBuffer(StringDecoder.decode(""));
                                                                         StringBuffer replaceSbf = new StringBuffer(StringDecoder.decode(""));
                                                                         String oldtxt = StringDecoder.decode("");
                                                                         if(sysAttId == ((Integer)timePair.get(new Integer(2))).intValue())
                                                                             oldtxt = (String)formValues[2];
                                                                         else
                                                                             oldtxt = storageArray[sysAttrId];

                                                                         // map the shown option back to its stored value via the cell editor's items
                                                                         if(!oldtxt.equals(Messages.localize(StringDecoder.decode("")))){
                                                                             JTable attrTable = contentPane.getTable().getTable();
                                                                             // The editor's trimmed items are searched for the
                                                                             // shown text, and the input value at the found
                                                                             // position minus one supplies the stored text. The
                                                                             // cell's editor must be an AttributeComboEditor.
                                                                             String[] editorItems = ((AttributeComboEditor)attrTable.getCellEditor(idx,jdx)).options;
                                                                             String selectedText = oldtxt;
                                                                             int pos = 0;
                                                                             for(; pos < editorItems.length && !editorItems[pos].trim().equals(selectedText); pos++) {}
                                                                             if((datePair = (ArrayList)cus.getInputValueList()).size() > 0 && pos <= datePair.size())
                                                                                 oldtxt = (obj = (InputValueVO)datePair.get(pos - 1)).getValue();
                                                                             else
                                                                                 oldtxt = StringDecoder.decode("");
                                                                         }
                                                                         else
                                                                             oldtxt = StringDecoder.decode("");

                                                                         // A blank stored value leaves the compound
                                                                         // unchanged.
                                                                         if(!StringDecoder.decode("").equals(oldtxt)){
                                                                             String existingText = texts.get(StringDecoder.decode("") + idx).toString();

                                                                             String findStr = StringDecoder.decode("") + sysAttId + StringDecoder.decode("");
                                                                             String replText = existingText.substring(0,existingText.indexOf(findStr) + findStr.length());

                                                                             String tempTxt = existingText.substring(existingText.indexOf(findStr) + findStr.length());
                                                                             String pretxt1 = StringDecoder.decode("");
                                                                             if(tempTxt.indexOf(StringDecoder.decode("")) != -1)
                                                                                 pretxt1 = tempTxt.substring(0,tempTxt.indexOf(StringDecoder.decode("")));
                                                                             else
                                                                                 pretxt1 = tempTxt;

                                                                             newSbf.append(replText);
                                                                             newSbf.append(oldtxt);
                                                                             newSbf.append(existingText.substring(replText.length() + pretxt1.length()));
                                                                             String[] jArray = newSbf.toString().split(StringDecoder.decode(""));

                                                                             for(int kd = 2; kd < jArray.length;kd++){
                                                                                 if(!jArray[kd].equals(StringDecoder.decode("")))
                                                                                     replaceSbf.append(jArray[kd]).append(attVO.getSeperator());
                                                                                 kd++;
                                                                             }
                                                                             if(attVO.getAutoGenSequence() == 1){
                                                                                 String gentext = StringDecoder.decode("");
                                                                                 for(int zdx = 0; zdx <  attVO.getCharLimit();zdx++){
                                                                                     gentext += StringDecoder.decode("");
                                                                                 }
                                                                                 if(attVO.getApplyAsPrefix() == 1){
                                                                                     replaceSbf.insert(0,gentext.toString() + attVO.getSeperator());
                                                                                     newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);
                                                                                 }
                                                                                 else{
                                                                                     replaceSbf.append(gentext);
                                                                                     newTxt = replaceSbf.toString();
                                                                                 }
                                                                             }
                                                                             else
                                                                                 newTxt = replaceSbf.substring(0,replaceSbf.length() - 1);

                                                                             texts.put(StringDecoder.decode("")+ idx,newSbf.toString());
                                                                             texts.put(StringDecoder.decode("") +idx,newTxt);
                                                                             if(attVO.isSystemAttribute())
                                                                                 formValues[2] = newTxt;
                                                                             else
                                                                                 formValues[idh] = newTxt;
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                                                     }
                                                     else
                                                         formValues[jdx] = Messages.localize(StringDecoder.decode(""));
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 24){

                                                 if(!StringDecoder.decode("").equals(storageArray[sysAttrId])){
                                                     InputValueVO obj = null;

                                                     int kdx = 0;
                                                     obj = null;
                                                     String temp = StringDecoder.decode("");
                                                     ArrayList checkPair = (ArrayList)cus.getInputValueList();
                                                     // Type 24 import: the cell is split, each trimmed
                                                     // piece is wrapped in decoded marks, and each
                                                     // option's name, or its value when the name is
                                                     // blank, is looked for in that text to build one
                                                     // entry per option.
                                                     String smArray[] = storageArray[sysAttrId].split(StringDecoder.decode(""));
                                                     String smName = StringDecoder.decode("");

                                                     for(kdx = 0; kdx < smArray.length; kdx++ ){
                                                         smName += (StringDecoder.decode("")+ smArray[kdx].trim() +StringDecoder.decode("")) ;
                                                     }

                                                     for(kdx = 0; kdx < checkPair.size(); kdx++ ){
                                                         obj = (InputValueVO)checkPair.get(kdx);
                                                         if(obj.getLanguageId() != null && browser.equalsIgnoreCase(obj.getLanguageId())){
                                                             if(obj.getName() != null && !obj.getName().equals(StringDecoder.decode(""))){
                                                                 if(smName.indexOf(StringDecoder.decode("") + obj.getName() +StringDecoder.decode("")) != -1)
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                                 else
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                             }
                                                             else{
                                                                 if(smName.indexOf(StringDecoder.decode("") + obj.getValue() +StringDecoder.decode("")) != -1)
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                                 else
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                             }
                                                         }
                                                         else{
                                                             if(obj.getInputValSubList() != null){
                                                                 List inputValSubList = obj.getInputValSubList();
                                                                 InputValueVO sysObj = null;
                                                                 Iterator sysItr = inputValSubList.iterator();
                                                                 boolean flagValue = false;
                                                                 while (sysItr.hasNext()){
                                                                     sysObj = (InputValueVO)sysItr.next();
                                                                     if(sysObj.getLanguageId() != null && browser.equalsIgnoreCase(sysObj.getLanguageId())){
                                                                         if(sysObj.getName() != null && !sysObj.getName().equals(StringDecoder.decode(""))){
                                                                             if(smName.indexOf(StringDecoder.decode("") + sysObj.getName() +StringDecoder.decode("")) != -1)
                                                                                 temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                             else
                                                                                 temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                         }
                                                                         else{
                                                                             if(smName.indexOf(StringDecoder.decode("") + sysObj.getValue() +StringDecoder.decode("")) != -1)
                                                                                 temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                             else
                                                                                 temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                         }
                                                                         flagValue = true;
                                                                         break;
                                                                     }
                                                                 }
                                                                 if(!flagValue){
                                                                     if(smName.indexOf(StringDecoder.decode("") + obj.getValue() +StringDecoder.decode(""))!= -1)
                                                                         temp += (StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                     else
                                                                         temp+=(StringDecoder.decode("") + StringDecoder.decode("")) ;
                                                                 }
                                                                 flagValue = false;
                                                             }
                                                             else{
                                                                 if(smName.indexOf(StringDecoder.decode("") +obj.getValue() +StringDecoder.decode("")) != -1)
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                                 else
                                                                     temp = temp + StringDecoder.decode("") + StringDecoder.decode("");
                                                             }
                                                         }
                                                     }
                                                     temp = temp.substring(0,temp.length() - 1);
                                                     // The result goes into the session's ordered map
                                                     // under row, decoded joiner and column, the key that
                                                     // CheckComboCellEditor and AttributeButtonListener
                                                     // use for the same cell.
                                                     context.getOrderedMap().put(idx + StringDecoder.decode("")+jdx,temp);
                                                     formValues[jdx] = temp;
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 23){

                                                 if(!StringDecoder.decode("").equals(storageArray[sysAttrId])){

                                                     InputValueVO obj = null;

                                                     ArrayList datePair = (ArrayList)cus.getInputValueList();
                                                     String selectedItem = StringDecoder.decode("");
                                                     StringDecoder.decode("");
                                                     if(datePair.size() > 0){
                                                         obj = (InputValueVO)datePair.get(0);
                                                         // Type 23 compares the imported value with two
                                                         // decoded constants, ignoring case.
                                                         if(StringDecoder.decode("").equalsIgnoreCase(storageArray[sysAttrId]))
                                                             selectedItem = StringDecoder.decode("");
                                                         else if(StringDecoder.decode("").equalsIgnoreCase(storageArray[sysAttrId]))
                                                             selectedItem = StringDecoder.decode("");
                                                     }
                                                     formValues[jdx] = selectedItem;
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 22){
                                                 // An imported date fills the first column of the
                                                 // pair; the second gets a decoded default.
                                                 if(!StringDecoder.decode("").equals(storageArray[sysAttrId])){
                                                     formValues[jdx] = storageArray[sysAttrId];
                                                     formValues[jdx + 1] = StringDecoder.decode("");
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 27){
                                                 formValues[jdx] = StringDecoder.decode("");
                                             }

                                         }

                                         // The column advances as it does for documents rows.
                                         if(!cus.isSystemAttribute() && cus.getInputTypeId() == 22){
                                             jdx = jdx + 2;
                                         }
                                         else if(!cus.isSystemAttribute()){
                                             jdx++;
                                         }
                                     }
                                     // The flag and the break end the single pass.
                                     rererender = true;
                                     break;
                                 }
                                 break;
                             default:
                                 // Custom columns keep what case 16 wrote; only columns below 16
                                 // get the default.
                                 if(jdx < 16)
                                     formValues[jdx] = StringDecoder.decode("");
                                 break;
                         }
                     }
                     ((DefaultTableModel)contentPane.getTable().getTable().getModel()).addRow(formValues);

                    // Registry entries for this row: the work packages still available after
                    // column 15, and the selected ids.
                    modelRegistry.addCache(new Integer(idx).toString(),wpIDs);
                    modelRegistry.addRowData(new Integer(idx).toString(),columnCheckBox);
                }
                 // The server map holds three entries under decoded keys: the auto-add flag, the
                 // loaded flag and the pending action rows. Boolean text parses as true only for
                 // true, in any letter case.
                 HashMap returnTable = modelLoader.requestMap(context.getLastKey(),context.getSourceName(),context.getRawText(),context.getDisplayName());
                 autoAddFiles = new Boolean(returnTable.get(StringDecoder.decode("")).toString()).booleanValue();
                 loaded = new Boolean(returnTable.get(StringDecoder.decode("")).toString()).booleanValue();
                 pendingRows = (ArrayList)returnTable.get(StringDecoder.decode(""));
                 context.setReady(loaded);
                 HashMap tempFileTable = new HashMap();
                 // Each pending row's cell 11 becomes that row's flag, under the key that
                 // prepareRenderer reads.
                 for(idx = 0; idx < pendingRows.size();idx++){
                     ArrayList keyData = (ArrayList)pendingRows.get(idx);
                     tempFileTable.put(StringDecoder.decode("") +idx + StringDecoder.decode("") +StringDecoder.decode(""),Boolean.valueOf(keyData.get(11).toString()));
                 }
                 setStateMap(tempFileTable);
                 // buildLayout comes last because it reads contentPane and autoAddFiles, both set
                 // above.
                 buildLayout();
        }
        catch(ClientStateException cse) {
                throw cse;
        }
        catch(Exception e){
                throw e;
        }
        logger.debug(StringDecoder.decode(""));

    }

    
    // Brings buttons and listeners in line with the row counts. Submit follows whether either tab
    // has rows. Each empty tab loses its selection listener and, in single mode or one folder
    // type, enables its add button again. A tab with no selected rows disables its remove button.
    public void updateButtonStates() {
        logger.debug(unnamed.a.a(""));
        if (attributeTableModel.getRowCount() > 0 || fileTableModel.getRowCount() > 0) {
            submitButton.setEnabled(true);
            // For one folder type, clearButton2 follows the same rule as submit.
            if(folderName.equals(unnamed.a.a(""))){
                clearButton2.setEnabled(true);
            }
        } else {
            submitButton.setEnabled(false);
            if(folderName.equals(unnamed.a.a(""))){
                clearButton2.setEnabled(false);
            }
        }
        if (attributeTableModel.getRowCount() <= 0) {
            closeButton.setEnabled(false);
            docTable.getSelectionModel().removeListSelectionListener(docSelectionListener);
            docTable.getColumnModel().getSelectionModel().removeListSelectionListener(docSelectionListener);
            if (completed || unnamed.a.a("").equals(folderName)) {
                browseButton2.setEnabled(true);
            }
        }

        if (fileTableModel.getRowCount() <= 0) {
            fileSelectionTable.getSelectionModel().removeListSelectionListener(dialogHost);
            fileSelectionTable.getColumnModel().getSelectionModel().removeListSelectionListener(dialogHost);
            
            if (completed || unnamed.a.a("").equals(folderName)) {
                clearButton.setEnabled(true);
            }
        }

        // Only the visible tab's remove button is checked against that tab's selection.
        if ((tabbedPane.getSelectedIndex() == 0) && (docTable.getSelectedRowCount() == 0)) {
            closeButton.setEnabled(false);
        } else if ((tabbedPane.getSelectedIndex() == 1) && (fileSelectionTable.getSelectedRowCount() == 0)) {
            clearAllButton.setEnabled(false);
        }

        // In single mode the model combo is enabled while any row exists. With a preset applet
        // model for one folder type it stays disabled, which requires the applet.
        if (completed && attributeTableModel.getRowCount() + fileTableModel.getRowCount() == 0) {
            modelCombo.setEnabled(false);
        } else if (completed) {
            modelCombo.setEnabled(true);
        }
        if(completed && folderName.equals(unnamed.a.a("")) && applet.modelID != -1){
            modelCombo.setEnabled(false);
        }
        

        logger.debug(unnamed.a.a(""));
    }

    public void setController(UploadDialog a) {
        this.controller = a;
    }

    // setLocked stores its argument in enabledFlag, which controls whether fillTables uses
    // attachmentData.
    public void setLocked(boolean a) {
        this.enabledFlag = a;
    }

	/**
	 * Tells whether the given permission (a triple, as the distribution dialog
	 * keeps it per action) has its enabled flag set.
	 */
	public Boolean getEnabledValue(String permission) {
		// Null or blank input gives false before any split. split treats its argument as a regular
		// expression and drops trailing empty parts, so a value whose third part is empty counts
		// as fewer than three parts. Example: a three-part value whose second part equals the flag
		// constant gives true.
		return new Boolean(permission != null && !StringDecoder.decode("").equals(permission)
				&& permission.split(StringDecoder.decode("")).length == 3
				&& permission.split(StringDecoder.decode(""))[1].equals(StringDecoder.decode("")));
	}

	/**
	 * Tells whether the given permission (a triple) has its group flag set.
	 */
	public Boolean isGroup(String permission) {
		// Same checks as getEnabledValue, applied to the third part.
		return new Boolean(permission != null && !StringDecoder.decode("").equals(permission)
				&& permission.split(StringDecoder.decode("")).length == 3
				&& permission.split(StringDecoder.decode(""))[2].equals(StringDecoder.decode("")));
	}

	public void setNotified(boolean notified) {
		this.notified = notified;
	}

	/**
	 * Rebuilds the upload page, as the action handler does when the attribute grid becomes empty.
	 */
	public void reload(boolean reload) {
		// The dialog path rebuilds the page through UploadDialog.refresh, which swaps in a new
		// panel with the same folder type and single-mode flag and no files. The applet path hands
		// the same flags to the applet. Passing false does nothing.
		if (reload) {
			if (getMode() == 1) {
				getSettings().refresh(context);
			} else {
				applet.removeUploadPanel(context, isSingleMode(), folderName);
			}
		}
	}
}
