package com.fennorio.client.upload.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.table.render.ClickableHeaderRenderer;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.shared.ui.text.labels.ActionCommands;

public class UploadFilePanel extends JPanel
{
  public ClientSession context;
  private FileUploader modelLoader;
  private int mode;
  public String folderName;
  ArrayList customAttributes;
  Collection bimModels;
  private Map attributes;
  private List ignoredFiles;
  private List fallbackNames;
  private UploadApplet applet;
  public ArrayList fileItems;
  ArrayList fileRows;
  ArrayList dattachedDocs;
  private List defaultList;
  private List fileSelection;
  private String statusText;
  UploadAttributePanel contentPane;
  FileListView fileListView;
  JButton clearButton;
  JButton uploadButton;
  JButton showDetailsButton;
  JButton addButton;
  JButton clearAllButton;
  JButton browseButton;
  JPanel contentPanel3;
  JComboBox purposeCombo;
  public boolean completed;
  public boolean layoutBuilt;
  JButton addFileButton;
  JPanel buttonPanel;
  JPanel bottomPanel;
  JPanel bottomPanel2;
  JButton browseFolderButton;
  JButton clearButton3;
  JComboBox modelCombo;
  public boolean readOnly;
  protected boolean enabledFlag;
  public JPanel buttonPanel2;
  JButton submitButton;
  JButton browseButton2;
  JButton clearButton2;
  JButton closeButton;
  JPanel contentPanel2;
  public NonEditableTableModel fileTableModel;
  ArrayList attachedDocs;
  private UploadDialog controller;
  boolean loaded;
  GridBagLayout gridLayout;
  GridBagConstraints layoutConstraints;
  public static boolean debugEnabled = false;
  public int height;
  public int panelWidth;
  private int availableWidth;
  private ClickableHeaderRenderer connection;
  public List selectedFiles;
  private String basePath;
  private JPopupMenu contextMenu;
  private String defaultLabel;
  private String currentFolder;
  private ActionHandler actionListener;
  private boolean uploadFinished;

  private Logger logger;

  boolean autoAddFiles;

  public void setPendingFiles(List selectedF)
  {
    this.fileSelection = selectedF;
  }

  public void setUploadButtonEnabled(boolean flag)
  {
    logger.debug(StringDecoder.decode(""));
    this.clearButton2.setEnabled(flag);

    logger.debug(StringDecoder.decode(""));
  }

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
    browseButton2.setActionCommand(UploadMessages.BROWSE);
    browseButton2.addActionListener(getActionListener());
    
    browseButton2.setPreferredSize(new Dimension(((availableWidth+250)*4)/50, 20));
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
    this.closeButton.setActionCommand(UploadMessages.CLEAR_LABEL);
    this.closeButton.addActionListener(getActionListener());
    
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

  public void setSelectedList(List selectedFiles)
  {
    this.ignoredFiles = selectedFiles;
  }

  public void buildLayout()
  {
    logger.debug(StringDecoder.decode(""));

    layoutConstraints.fill = GridBagConstraints.BOTH;

    JTable attachTable = this.contentPane.getTable().getTable();

    this.panelWidth = (int) this.contentPane.getPreferredSize().getWidth();
    this.height = (int) this.contentPane.getPreferredSize().getHeight();
    this.buttonPanel2 = new JPanel();
    
    this.buttonPanel2.setLayout(new FlowLayout( FlowLayout.LEFT));
    JLabel statusLabel = new JLabel(this.statusText);
    statusLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    this.buttonPanel2.setBackground(Color.white);
    this.buttonPanel2.add(statusLabel);
    statusLabel.setPreferredSize(new Dimension(this.panelWidth, 40));
    uploadButton = new JButton(UploadMessages.UPLOAD);
    uploadButton.setActionCommand(StringDecoder.decode(""));
    uploadButton.addActionListener(getActionListener());
    uploadButton.setPreferredSize(new Dimension(120, 20));

    if (this.uploadFinished)
      uploadButton.setVisible(false);

    this.buttonPanel2.add(uploadButton);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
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
      uploadFileStatus.setVisible(true);
    else {
      uploadFileStatus.setVisible(false);
    }
    this.buttonPanel2.add(uploadFileStatus);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 1;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(uploadFileStatus, layoutConstraints);

    this.buttonPanel2.add(this.contentPane);
    this.buttonPanel2.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
    gridLayout.setConstraints(this.buttonPanel2, layoutConstraints);

    contentPanel3.add(buttonPanel2);

    buttonPanel2.setPreferredSize(new Dimension(panelWidth,
        (int) this.contentPane.getPreferredSize().getHeight() + 75));

    JPanel bottomPanel5 = new JPanel();
    GridBagLayout gridBagLayoutO = new GridBagLayout();

    bottomPanel5.setLayout(gridBagLayoutO);
    GridBagConstraints gc5 = new GridBagConstraints();
    gc5.fill = GridBagConstraints.BOTH;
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
    purposeCombo.addItemListener(new ItemSelectionHandler(this));
    purposeCombo.setPreferredSize(new Dimension(100, 16));
    gc5.gridx = 3;
    gc5.weightx = 4.0;
    gc5.gridy = 0;
    gc5.anchor = GridBagConstraints.NORTHEAST;
    gridBagLayoutO.setConstraints(purposeCombo, gc5);
    bottomPanel5.add(purposeCombo);

    if(context.getColumnCount()==1){
    	if(!folderName.equals(StringDecoder.decode("")) && !folderName.equals(StringDecoder.decode("")) ){
    		try{
    			this.purposeCombo.removeKeyListener(((ComponentEventRegistrar)controller.getController()).getKeyListener());
    		}catch (Exception e) {
			}
    	}
    	
    }else{
    	if(applet.getUploadAppletController().getKeyListener()!=null)
    		this.purposeCombo.removeKeyListener(applet.getUploadAppletController().getKeyListener());
    }
    
    
    if (context.getMaxRows() == 5) {
      this.purposeCombo.setSelectedIndex(1);
      this.purposeCombo.setVisible(false);
      styleLabel.setVisible(false);
    }
    
    if (folderName.equals(StringDecoder.decode("")))
    {
      purposeCombo.setEnabled(false);
    }
    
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

    addFileButton = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")
));
    addFileButton.addActionListener(getActionListener());
    addFileButton.setActionCommand(StringDecoder.decode(""));
    addFileButton.setPreferredSize(new Dimension(10, 10));
    browseFolderButton = new JButton(UploadHelper.loadIcon(StringDecoder
        .decode("")));
    browseFolderButton.addActionListener(getActionListener());
    browseFolderButton.setActionCommand(ActionCommands.BROWSE_FOLDER);
    JLabel browseLabel = new JLabel(ActionCommands.BROWSE_LABEL);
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

    buildTablePanel();

    bottomPanel.setPreferredSize(new Dimension(this.availableWidth - 50, 50));
    bottomPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 3;
    gridLayout.setConstraints(bottomPanel, layoutConstraints);
    contentPanel3.add(bottomPanel);

    clearButton2 = new JButton(UploadMessages.SUBMIT);
    clearButton2.setActionCommand(UploadMessages.SUBMIT);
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
    bottomPanel2.setVisible(false);

    addButton = new JButton(UploadMessages.CANCEL);

    addButton.setActionCommand(UploadMessages.CANCEL);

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
    
	 this.submitButton.setEnabled(false);
	 
	 this.browseButton2.setEnabled(false);
	 this.clearButton.setEnabled(false);
	 this.closeButton.setEnabled(false);
	 this.clearAllButton.setEnabled(false);
    this.buttonPanel2.setMinimumSize(new Dimension(this.availableWidth - 50,
        100 + (int) this.contentPane.getPreferredSize().getHeight()));

    this.contentPanel3.setPreferredSize(new Dimension(this.panelWidth,
        this.height - 220 + 430));

    this.contentPanel2.setPreferredSize(new Dimension(this.panelWidth + 100,
        this.height - 220 + 765));
    
    this.contentPanel2.setBackground(Color.white);

    attachTable.validate();
    this.buttonPanel2.validate();
    this.contentPanel3.validate();
    this.contentPanel2.validate();

    if (!this.autoAddFiles) {
      styleLabel.setVisible(false);
      this.purposeCombo.setSelectedIndex(2);
      this.purposeCombo.setVisible(false);
      this.buttonPanel.setVisible(false);
    }
    if (this.mode == 1) {
      if (getSettings() != null) {
        getSettings().onClose();
      }
    }
    else if (this.mode == 2) {
      this.applet.removeListeners();
    }
    if (this.mode == 1) {
      if(!folderName.equals(StringDecoder.decode("")) && !folderName.equals(StringDecoder.decode("")) ){
    		try{
    			((ComponentEventRegistrar)controller.getController()).removeDefaultMouseListeners();
    		}catch (Exception e) {
			}
    	}
    }else{
    	   this.applet.getUploadAppletController().getController();
    }

    this.layoutBuilt = true;

    logger.debug(StringDecoder.decode(""));
  }

  public String getFolderName() {
    return this.folderName;
  }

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

  public void submitUpload2()
  {
    try
    {
      boolean batchUpload = false;
      logger.debug(StringDecoder.decode("") + this.folderName);

      if (this.folderName.equals(StringDecoder.decode("")))
      {
        batchUpload = true;
      }

      String pageID = this.modelLoader.getServerToken(
          this.context, batchUpload);
      context.setSortColumn(pageID);
    } catch (ClientStateException e3) {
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

  public void setAttributes(Map attributes1) {
    this.attributes = attributes1;
  }

  public void flushPendingUploads()
  {
    logger.debug(StringDecoder.decode(""));

    if (this.fileRows.size() > 0) {
      UploadDialog2 preview = buildPreview();
      preview.setLineCount(1);
      preview.showMessage(704, UploadMessages.PENDING_FILES,this.fileRows);
    }
    this.fileRows = new ArrayList();
    logger.debug(StringDecoder.decode(""));
  }

  public boolean isAllowedFileType(String fileType) {
    boolean flag = false;
    if ((fileType.equals(StringDecoder.decode("")))
        || (fileType.equals(StringDecoder.decode("")))
        || (fileType.equals(StringDecoder.decode(""))))
      flag = false;
    else if (fileType.equals(StringDecoder.decode("")))
      flag = true;
    else if (fileType.equals(StringDecoder.decode("")))
      flag = true;
    return flag;
  }

  public boolean checkPathLengths(Vector selectedFiles)
  {
    logger.debug(StringDecoder.decode(""));

    boolean status = false;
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

      if (path.length() > 198) {
        fileExceedPath[pathLengthCount][0] = selectedFile.getPath();
        status = true;
        filecount++;
      }

    }

    if (status) {
      String[][] pathExceed = new String[filecount][1];
      int pathCount = 0;
      for (int i = 0; i < fileExceedPath.length; i++) {
        if ((fileExceedPath[i][0] == null)
            || (StringDecoder.decode("").equals(fileExceedPath[i][0]))) {
          continue;
        }
        pathExceed[pathCount][0] = fileExceedPath[i][0];
        pathCount++;
      }

      UploadResultDialog uploadResultPathLengthExceedFiles = null;
      if (getMode() == 1) {
        if ((this.folderName.equals(StringDecoder.decode("")))
            || (this.folderName.equals(StringDecoder.decode(""))))
        {
          this.attachedDocs.add(selectedFile.getPath());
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

  public void setBasePath(String pathLength)
  {
    this.basePath = pathLength;
  }

  
}
