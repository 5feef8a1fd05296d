package com.fennorio.client.upload.view;

import com.fennorio.client.distribute.dialog.DistributionDialog;
import com.fennorio.client.locale.labels.TabTitles;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.swing.DesktopUtils;
import com.fennorio.client.swing.PasteListener;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.collab.dms.common.domain.UploadDocVO;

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
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import static com.fennorio.client.messages.Messages.localize;
import static unnamed.StringDecoder.decode;

/**
 * Panel that builds the upload view and its document rows.
 */
public class UploadFilePanel extends JPanel {
    private Frame parentFrame;
    SelectionHandler dialogHost;
    SelectionHandler docSelectionListener;
    /** Panels that contain the file related components */
    JPanel contentPanel2, contentPanel, contentPanel3, attachmentPanel;
    private JPanel buttonPanel3;
    public JPanel summaryPanel;
    public JScrollPane filesScrollPane;
    private String statusText;
    JSObject browserObject;
    boolean loaded;
    private String defaultLabel;
    public FileTableModel fileTableModel, attributeTableModel;
    public boolean readOnly;
    Collection bimModels;
    public String lastPath;
    public int panelWidth;
    private Logger logger;
    public ArrayList warnings;
    public ArrayList errors;
    public boolean allowMultiple;
    JTable docTable;
    JComboBox purposeCombo, modelCombo;
    protected boolean enabledFlag;
    ArrayList fileRows, files;
    private ActionHandler actionListener;
    public boolean completed;
    public JTabbedPane tabbedPane;
    public UploadHelper connection2;
    public List selectedFiles;
    JTable fileSelectionTable;
    UploadModel modelRegistry;
    JButton submitButton, clearButton2, closeButton, uploadButton, browseButton2, packageCheckButton, addButton;
    private String basePath;
    Object[][] rowData;
    private List defaultList;
    public ClientSession context;
    private UploadApplet applet;
    private JPopupMenu contextMenu;
    GridBagLayout gridLayout;
    GridBagConstraints layoutConstraints;
    public String viewType;
    UploadProgressPanel folderPanel;
    JScrollPane tableScroll;
    JTable attachTable;
    DistributionDialog dataModel;
    private int availableWidth;
    private int mode;
    ArrayList pendingRows, fileItems, docList, attachedDocs;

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

            if (statusMap.containsKey(file.get(7).toString().toUpperCase())) {
                statusID = (String) statusMap.get(file.get(7).toString().toUpperCase());
                statusID = statusID.substring(0, statusID.lastIndexOf(decode("")));
                doc.status_id = Integer.parseInt(statusID);
            } else {
                doc.status_id = 0;
            }

            doc.status_name = file.get(7).toString();

            if (doc.file_name.lastIndexOf(decode("")) > 0) {
                doc.ext = doc.file_name.substring(doc.file_name.lastIndexOf(decode("")) + 1);
            } else {
                doc.ext = decode("");
            }

            doc.folderPath = context.getSortColumn();

            docs.add(doc);
        }

        logger.debug(decode(""));

        return docs;
    }

    private void initView(ClientSession context, String type, File[] files, boolean completed, String sortColumn, int columnCount) throws ClientStateException, Exception {
        try {
            logger.debug(decode(""));
            if (type.equals(decode(""))) {
                this.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
            } else {
                this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
            }

            logger.debug(decode(""));
            this.context = context;
            viewType = type;

            logger.debug(decode(""));
            context.setColumnCount(columnCount);

            logger.debug(decode(""));
            pendingRows = new ArrayList();

            fileRows = new ArrayList();

            this.mode = columnCount;
            DesktopUtils.setSystemLookAndFeel();

            logger.debug(decode(""));
            actionListener = new ActionHandler(this, type, connection2);
            setFileValidator(actionListener);

            int height = 0;

            String title;
            String subHead;
            String mailRes;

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
            if (columnCount == 1) {
                availableWidth = (int) (context.getMainFrame().getWidth() - 40);
                height = (int) (context.getMainFrame().getHeight() - 65);
            } else if (type.equals(decode(""))) {
                availableWidth = (int) 530;
                height = (int) 530;
            } else {
                availableWidth = (int) 970;
                height = (int) 637;
                if (context.getTimeoutMs() > 970) {
                    availableWidth = (int) (context.getTimeoutMs() - 48);
                }
                if (context.getDefaultWidth() > 637) {
                    height = (int) context.getDefaultWidth();
                }
                availableWidth = (int) context.getTimeoutMs();
                height = (int) context.getDefaultWidth();
            }
            contentPanel2 = new JPanel();
            GridBagLayout grid2 = new GridBagLayout();
            GridBagConstraints constraints2 = new GridBagConstraints();
            constraints2.fill = GridBagConstraints.BOTH;
            contentPanel2.setLayout(grid2);
            contentPanel2.setBackground(Color.white);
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
            attributeTableModel = new FileTableModel(tableHeaders, this);
            docTable = new JTable();

            docTable.setModel(attributeTableModel);
            docTable.setRowHeight(20);

            int currentWidth = (availableWidth - 200);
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
                attachmentsScrollPane.setMinimumSize(new Dimension(columnWidth, 160));
            } else {
                attachmentsScrollPane.setMinimumSize(new Dimension(columnWidth, 150));
            }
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

            tabbedPane.addTab(TabTitles.DOCUMENTS_TAB, internalPanel);

            buttonPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttonPanel3.setPreferredSize(new Dimension(availableWidth - 190, 30));

            buttonPanel3.setBackground(Color.white);
            submitButton = new JButton(defaultLabel);
            submitButton.setActionCommand(UploadMessages.SUBMIT_COMMAND);

            submitButton.addActionListener(getActionListener());
            submitButton.setEnabled(false);
            submitButton.setPreferredSize(new Dimension(180, 20));
            buttonPanel3.add(submitButton);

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
            buildFilePanel();

            tabbedPane.addTab(TabTitles.ATTACHMENTS_TAB, attachmentPanel);
            tabbedPane.setEnabledAt(1, true);
            if (type.equals(decode(""))) {
                grid2.setConstraints(internalPanel, constraints2);
                contentPanel2.add(internalPanel);
            } else {
                grid2.setConstraints(tabbedPane, constraints2);
                contentPanel2.add(tabbedPane);
            }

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
            if (!type.equals(decode(""))) {
                contentPanel2.add(buttonPanel3);
            }

            contentPanel3 = new JPanel();
            contentPanel3.setLayout(gridLayout);
            contentPanel3.setPreferredSize(new Dimension(panelWidth, 330));
            contentPanel3.setBackground(Color.white);
            JPanel bottomButtonPanel = null;
            if (type.equals(decode(""))) {
                bottomButtonPanel = new JPanel();
                bottomButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                clearButton2 = new JButton(UploadMessages.CLEAR_LABEL);
                clearButton2.setActionCommand(UploadMessages.CLEAR_COMMAND);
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
            if (!type.equals(decode(""))) {
                grid2.setConstraints(contentPanel3, constraints2);
                contentPanel2.add(contentPanel3);
            } else {
                grid2.setConstraints(bottomButtonPanel, constraints2);
                contentPanel2.add(bottomButtonPanel);
            }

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

                if (!allDirs) {
                    files = actionListener.prepareFiles(files);
                    selectedFiles = Arrays.asList(files);
                }
                addFiles(files);
            }

            PasteListener pl = new PasteListener(this, context, connection2);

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
            docSelectionListener = new SelectionHandler(docTable);

            docSelectionListener.setOwner(this);

            dialogHost = new SelectionHandler(fileSelectionTable);
            dialogHost.setOwner(this);

            docTable.getSelectionModel().addListSelectionListener(docSelectionListener);
            docTable.getColumnModel().getSelectionModel().addListSelectionListener(docSelectionListener);
            fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
            fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);
            if (!type.equals(decode(""))) {
                setSize(new Dimension(availableWidth, height));
            } else {
                setSize(new Dimension(availableWidth - 20, height));
            }
            if (type.equals(decode(""))) {
                browserObject = JSObject.getWindow(applet);
            }
            setVisible(true);
            FileDropHandler fileDropHandler = new FileDropHandler(this, context, this);

            if ((modelCombo != null) && (files != null) && (files.length > 0)) {
                modelCombo.setEnabled(true);
            }
        } catch (Exception e) {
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
}
