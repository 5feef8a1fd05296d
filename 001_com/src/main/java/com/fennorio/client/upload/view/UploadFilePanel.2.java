package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.table.render.ClickableHeaderRenderer;
import com.fennorio.client.distribute.dialog.DistributionDialog;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.date.util.DateUtil;
import com.fennorio.format.DateFormatUtil;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.data.remote.api.model.RecordData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class UploadFilePanel extends JPanel
{

    private UploadApplet applet;
    private Frame parentFrame;

    public boolean allowMultiple;

    public List selectedFiles;
    ArrayList docList;

    TableSelectionListener dialogHost;

    public int panelWidth;

    JComboBox purposeCombo;

    public ClientSession context;
    public UploadHelper connection2;
    DistributionDialog dataModel;

    private String basePath;

    private ClickableHeaderRenderer connection;

    public NonEditableTableModel attributeTableModel;
    public NonEditableTableModel fileTableModel;

    private int mode;
    private String statusText;

    private String currentFolder;

    private int availableWidth;

    public String statusMessage = StringDecoder.decode("");
    public boolean readOnly = false;
    Object[][] rowData = new Object[0][0];
    GridBagLayout gridLayout = new GridBagLayout();
    GridBagConstraints layoutConstraints = new GridBagConstraints();
    JPanel uploadPanel = null;
    public boolean layoutBuilt = false;
    private Logger log = Logger.getLogger(this.getClass());
    private HashMap pendingMap = null;
    protected boolean enabledFlag = false;
    boolean pendingUpdate = false;
    boolean autoAddFiles = false;
    ArrayList pendingRows = new ArrayList<>();
    public HashMap fileInfoMap = new HashMap<>();
    private String defaultLabel = null;
    private boolean loaded = false;
    private List defaultList = new ArrayList<>();
    private Map attributes = new HashMap<>();
    private List fileSelection = new ArrayList<>();
    private Map attributeMap = new HashMap<>();
    private List fallbackNames = new ArrayList<>();
    private List ignoredFiles = new ArrayList<>();
    private List attachmentList = new ArrayList<>();
    public String lastPath = StringDecoder.decode("");
    public ArrayList fileNames = new ArrayList<>();
    public ArrayList customAttributes = new ArrayList<>();

    class MyItemListener implements java.awt.event.ItemListener

    {

        @Override
        public void itemStateChanged(ItemEvent e)

        {

            log.debug(StringDecoder.decode(""));
            Object source = e.getSource();
            if (source instanceof AbstractButton == false)
                return;

            ((AbstractButton) source).getText();

            boolean on = ((e.getStateChange() == ItemEvent.SELECTED) ? true : false);

            setColumnValue(0, on);

            log.debug(StringDecoder.decode(""));

        }

    }

    JPanel contentPanel;
    JPanel bottomPanel;

    public String[] columnNames2;

    RevisionAttributeVO revisionAttribute;
    JScrollPane tableScroll;
    JButton clearButton;
    JButton clearButton2;
    JButton browseButton2;
    JButton addButton;
    JButton uploadButton;
    Vector columnNames;
    JTable attachTable;
    JComboBox modelCombo;
    JButton submitButton;

    public boolean completed;
    private ActionHandler actionListener;


    private void buildTablePanel() {

        log.debug(StringDecoder.decode(""));
        bottomPanel = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        bottomPanel.setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        columnNames2 = new String[] { StringDecoder.decode(""),
                StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), StringDecoder.decode("")
                        + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode(""))};

        int[] align2 = {};
        if (context.getMaxRows() != 1 && context.getMaxRows() != 7)

        {
            columnNames2 = new String[] { StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")};
            align2 = new int[] {};
        }

        columnNames = new Vector<String>(Arrays.asList(columnNames2));

        ValidatedTableModel tableModel = new ValidatedTableModel(columnNames2, this, false);
        // Cells are enabled or disabled depending on the selected purpose
        attachTable = new JTable(tableModel) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int colIndex) {
                Component component = super.prepareRenderer(renderer, rowIndex, colIndex);
                try {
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

                        if (pendingMap != null) {

                            if (colIndex == 1) {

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

        firstColumn.setHeaderRenderer(new HeaderCheckBoxRenderer(itemListener));

        firstColumn = cModel.getColumn(1);
        connection = new ClickableHeaderRenderer(attachTable, this, StringDecoder.decode(""));
        firstColumn.setHeaderRenderer(connection);

        // Set table properties
        attachTable.setRowHeight(20);
        attachTable.setRowSelectionAllowed(false);
        attachTable.getTableHeader().setReorderingAllowed(false);
        attachTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        attachTable.getTableHeader().setPreferredSize(
                new java.awt.Dimension((int) attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
        attachTable.setPreferredSize(new java.awt.Dimension(availableWidth - 50, 20));

        // Set up the scrollpane.
        tableScroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        setColumnWidths(attachTable, columnNames2, align2);

        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 80;
        c.fill = GridBagConstraints.BOTH;
        layout.setConstraints(attachTable.getTableHeader(), c);
        bottomPanel.add(attachTable.getTableHeader());

        // Blank column to make an "aligned" corner
        JLabel blank = new JLabel(StringDecoder.decode(""));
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

        bottomPanel.setVisible(false);

        log.debug(StringDecoder.decode(""));

    }

    public HashMap getStateMap() {

        return pendingMap;

    }

    public void setStateMap(HashMap pendingMap) {

        this.pendingMap = pendingMap;

    }



    public JTable getTable() {

        return attachTable;



    }

    public void setSelectedItems(ArrayList files) {

        this.files = files;

    }



    public void setDataModel(DistributionDialog model) {

        dataModel = model;

    }

    public Object[][] getTableData() {

        return rowData;

    }

    public void loadActionRows(ArrayList actions) {
        if (log.isDebugEnabled()) {
            log.debug(StringDecoder.decode("") + actions.size());
        }
        ArrayList aList1 = null;
        ArrayList rList = new ArrayList<RecordData>();
        ArrayList userIds = new ArrayList<UserActionVO>();
        try {
            int j = 0;
            for (int i = 0; i < actions.size(); i++) {
                aList1 = (ArrayList)actions.get(j);
                RecordData data = new RecordData();

                if (context.getMaxRows() == 1|| context.getMaxRows() == 7) {
                    data.version = new Integer(aList1.get(0).toString());
                }
                data.group = aList1.get(1).toString();
                data.size = new Integer(aList1.get(10).toString());
                data.name = aList1.get(2).toString();
                data.source = aList1.get(3).toString();
                data.description = data.name + StringDecoder.decode("") + data.source;
                data.status = new Integer((aList1.get(4).toString()).substring(0, aList1.get(4).toString().indexOf(StringDecoder.decode(""))));
                data.label = aList1.get(5).toString();
                data.key = aList1.get(7).toString();
                data.location = aList1.get(12).toString();

                int days = new Integer(aList1.get(6).toString()).intValue();
                String date2 = new String();
                data.enabled = Boolean.valueOf(aList1.get(9).toString());
                data.type = aList1.get(4).toString();

                if (days != -1) {

                    date2 = DateFormatUtil.addDays(DateUtil.getInstance().getCurrentDate(false), days);
                    data.owner = DateFormatUtil.formatDateInZone(StringDecoder.decode(""), date2, context.isInitialized(), context.getLocaleInfo().getTimezone(), context.getLocaleInfo().getLocale());

                }
                rList.add(data);
                UserActionVO uVO = new UserActionVO();
                uVO.userID = new Integer(aList1.get(0).toString());
                uVO.orgName = aList1.get(1).toString();
                uVO.user_type = new Integer(aList1.get(10).toString());
                uVO.fname = aList1.get(2).toString();
                uVO.lname = aList1.get(3).toString();
                uVO.username = uVO.fname + StringDecoder.decode("") + uVO.lname;
                uVO.actionID = new Integer(aList1.get(4).toString().substring(0, aList1.get(4).toString().indexOf(StringDecoder.decode(""))));
                uVO.actionName = aList1.get(5).toString();
                uVO.hUserID = aList1.get(12).toString();
                uVO.defaultDays = new Integer(aList1.get(6).toString()).intValue();
                userIds.add(uVO);

                j++;
            }

            setSelectedItems(new ArrayList(rList));

            setRowList(new ArrayList(userIds));       

            getBrowseButton().setIcon(UploadHelper.loadIcon(StringDecoder.decode("")));

            if (context.getMaxRows() == 1|| context.getMaxRows() == 7) {
                rebuildTable(7);
            } else {
                refreshFileTable();
            }

        } catch (ClientStateException cse) {
            log.error(StringDecoder.decode("") + cse.getMessage());
        } catch (Exception e) {
            log.error(StringDecoder.decode("") + e.getMessage());
        }
        if (log.isDebugEnabled()) {
            log.debug(StringDecoder.decode("") + actions.size());
        }

    }

    public void setAddEnabled(boolean enable) {

        log.debug(StringDecoder.decode(""));
        addButton.setEnabled(enable);
        log.debug(StringDecoder.decode(""));

    }

    public Vector getHeaderNames() {

        return columnNames;
    }

    public void checkPendingFiles()

    {

        if (log.isDebugEnabled()) {
            log.debug(StringDecoder.decode(""));
        }

        try {

            ArrayList files = new ArrayList();
            File filesArray[];
            int i;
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

            File file = new File(System.getProperty(StringDecoder.decode("")) + StringDecoder.decode(""));
            if (file.exists()) {
                if (actionListener.hasPendingFiles(filesArray) == true) {

                    if (readOnly == false) {
                        return; 
                    }

                }
            }

        } catch (Exception e) {
            log.error(StringDecoder.decode("") + e.getMessage());
        }

        if (log.isDebugEnabled()) {
            log.debug(StringDecoder.decode(""));
        }

    }

    public Frame getOwnerFrame() {
        return parentFrame;
    }

    public void setUploadModel(UploadModel model) {

        modelRegistry = model;

    }

    public void setRowList(ArrayList models) {

        docList = models;

    }

    public void setButtonsEnabled(boolean b) {
        log.debug(StringDecoder.decode(""));
        clearButton2.setEnabled(b);
        addButton.setEnabled(b);
        log.debug(StringDecoder.decode(""));
    }

    public String getTitleText() {
        return basePath;
    }

    ArrayList files;
    UploadModel modelRegistry;

    public UploadFilePanel(ClientSession context, String type, File[] pendingList, boolean mode, String folder, int format,
            UploadHelper uploader) throws ClientStateException, Exception

    {
        log.debug(StringDecoder.decode(""));
        connection2 = uploader;

        initView(context, type, pendingList, mode, folder, format);

        log.debug(StringDecoder.decode(""));
    }

    public void addFiles3(File[] files) {

        log.debug(StringDecoder.decode(""));
        if (canSubmit(files) == false)
            return;
        for (int i = 0; i < files.length; i++) {
            addFile2(files[i]);
        }

        if (completed || folderName.equals(StringDecoder.decode(""))) {
            clearButton.setEnabled(false);
            browseButton2.setEnabled(false);
            if (completed) {
                modelCombo.setEnabled(true);
            }
        }

        log.debug(StringDecoder.decode(""));

    }

    public void setFileValidator(ActionHandler handler) {

        actionListener = handler;

    }

    public String folderName;

    public UploadModel getUploadHandler() {

        return modelRegistry;
    }

    public RevisionAttributeVO getRevisionAttribute() {

        return revisionAttribute;
    }

    public UploadFilePanel(ClientSession context, String type, File[] pendingList, boolean mode, String folder, int format,
            UploadApplet applet, UploadHelper uploader) {
        try {

            log.debug(StringDecoder.decode(""));
            connection2 = uploader;
            SettingsReader.loadBundle(applet.getCodeBase());

            this.applet = applet;

            setBackground(Color.white);

            initView(context, type, pendingList, mode, folder, format);
        } catch (Exception sec) {
            log.error(StringDecoder.decode(""));

        }
        log.debug(StringDecoder.decode(""));
    }

}
