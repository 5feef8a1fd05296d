package com.fennorio.client.upload.view;

import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.distribute.dialog.DistributionDialog;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.table.render.ClickableHeaderRenderer;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.data.remote.api.model.RecordData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class UploadFilePanel extends JPanel {

    class MyItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent itemevent) {
            logger.debug(StringDecoder.decode(""));
            Object obj;
            if ((obj = itemevent.getSource()) instanceof AbstractButton) {
                obj = ((AbstractButton) obj).getText();
                boolean boolean1;
                if (itemevent.getStateChange() == 1)
                    boolean1 = true;
                else
                    boolean1 = false;
                setColumnValue(0, boolean1);
                logger.debug(StringDecoder.decode(""));
                return;
            }
        }
    }

    public void submitUpload() {
        try {
            initUploader();
            submitUpload2();
            loadEmailPreferences();
            if (completed)
                loadBimModels();
            performUpload();
            boolean aflag[] = (new FileUploader(context)).getAccessFlags(context.getDisplayName(), 0);
            context.setVisible(aflag[0]);
            context.setLocked(aflag[1]);
            context.setAutoRefresh(aflag[2]);
            if (folderName.equals(StringDecoder.decode(""))) {
                checkPendingFiles();
                String s = UploadHelper.resolveFolderPath(context, StringDecoder.decode(""));
                setAttributeMap(new HashMap());
                String[] as = new String[1];
                as[0] = s;
                contentPane.getTable().showPaths(as, StringDecoder.decode(""));
                contentPane.getTable().setBackground(Color.white);
            } else if (folderName.equals(StringDecoder.decode(""))) {
                checkPendingFiles();
                setAttributeMap(new HashMap());
                contentPane.getTable().showFiles(context.getCmdArgs(), fileTableModel.getDataVector(),
                        attributeTableModel.getDataVector(), new HashMap());
            }
            if (folderName.equals(StringDecoder.decode("")) || folderName.equals(StringDecoder.decode(""))) {
                if (autoAddFiles && pendingRows.size() > 0)
                    loadActionRows(pendingRows);
                if (loaded) {
                    // copies every row of the table into a fresh vector
                    Vector vector1 = ((ValidatedTableModel) getTable().getModel()).getDataVector();
                    Vector vector2 = new Vector(vector1.size());
                    Enumeration enumeration = vector1.elements();
                    while (enumeration.hasMoreElements()) {
                        Vector vector3 = (Vector) enumeration.nextElement();
                        Enumeration enumeration1 = vector3.elements();
                        Vector vector4 = new Vector(vector3.size());
                        while (enumeration1.hasMoreElements()) {
                            Object obj3 = enumeration1.nextElement();
                            Object obj4;
                            if (obj3 instanceof Boolean) {
                                obj4 = new Boolean(((Boolean) obj3).booleanValue());
                            } else {
                                obj4 = new String((String) obj3);
                            }
                            vector4.add(obj4);
                        }

                        vector2.add(vector4);
                    }

                    setDataRows(vector2);
                }
            }
        } catch (ClientStateException clientstateexception) {
            logger.error(StringDecoder.decode("") + clientstateexception.getMessage());
            if (clientstateexception.getMessage().equals(StringDecoder.decode(""))
                    || clientstateexception.getMessage().equals(StringDecoder.decode(""))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }

        } catch (Exception exception) {
            if (exception.getMessage().equals(StringDecoder.decode(""))
                    || exception.getMessage().equals(StringDecoder.decode("")))
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            else
                EventBus.publish(UploadEvents.FAILURE, this);
        }
    }


    public JPanel createButtonPanel() {
        logger.debug(StringDecoder.decode(""));
        JPanel jpanel = new JPanel();
        jpanel.setBackground(Color.white);
        GridBagLayout gridbaglayout = new GridBagLayout();
        jpanel.setLayout(gridbaglayout);
        GridBagConstraints gridbagconstraints;
        (gridbagconstraints = new GridBagConstraints()).gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.anchor = 18;
        clearButton = new JButton(UploadMessages.CLEAR);
        clearButton.setActionCommand(UploadMessages.CLEAR_ACTION);
        clearButton.addActionListener(getActionListener());
        clearButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        if (mode != 1) {
            if (folderName.equals(StringDecoder.decode("")))
                clearButton.setPreferredSize(new Dimension(115, 20));
            else
                clearButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));

        }
        gridbaglayout.setConstraints(clearButton, gridbagconstraints);
        jpanel.add(clearButton);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.anchor = 18;
        clearAllButton = new JButton(UploadMessages.CLEAR_ALL);
        clearAllButton.setActionCommand(UploadMessages.CLEAR_ALL_ACTION);
        clearAllButton.addActionListener(getActionListener());
        clearAllButton.setEnabled(false);
        clearAllButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        if (mode != 1) {
            if (folderName.equals(StringDecoder.decode("")))
                clearAllButton.setPreferredSize(new Dimension(115, 20));
            else
                clearAllButton.setPreferredSize(new Dimension((availableWidth + 250) * 4 / 50, 20));
        }
        gridbaglayout.setConstraints(clearAllButton, gridbagconstraints);
        jpanel.add(clearAllButton);
        logger.debug(StringDecoder.decode(""));
        return jpanel;
    }

    private void setColumnWidths(JTable jtable, Object aobj[], int ai[]) {
        logger.debug(StringDecoder.decode(""));
        TableColumn obj = null;
        for (int i = 0; i < aobj.length; i++) {
            (obj = jtable.getColumnModel().getColumn(i)).setPreferredWidth(ai[i]);
        }

        logger.debug(StringDecoder.decode(""));
    }

    public void setDataRows(Vector vector) {
        dataRows = vector;
    }

    public String getModelKey() {
        return currentFolder;
    }


    public UploadDialog2 buildPreview() {
        UploadDialog2 uploaddialog2;
        if (getMode() == 1) {
            if (getSettings() == null)
                uploaddialog2 = new UploadDialog2(context.getMainFrame());
            else
                uploaddialog2 = new UploadDialog2(getSettings());
        } else {
            uploaddialog2 = new UploadDialog2(getOwnerFrame(), getApplet());
        }

        return uploaddialog2;
    }

    public void refreshFileTable() {
        logger.debug(StringDecoder.decode(""));
        if (files != null && files.size() > 0) {
            browseButton2.setEnabled(true);
            bottomPanel2.setVisible(true);
            Iterator iterator = files.iterator();
            TableColumnModel tablecolumnmodel = attachTable.getColumnModel();
            Object aobj[] =
                    {StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")),
                            Messages.localize(StringDecoder.decode("")),
                            StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))
                                    + StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))
                                    + StringDecoder.decode("")};
            ValidatedTableModel validatedtablemodel = new ValidatedTableModel(aobj, this, false);
            attachTable.setModel(validatedtablemodel);
            MyItemListener myitemlistener = new MyItemListener();
            HeaderCheckBoxRenderer headercheckboxrenderer = new HeaderCheckBoxRenderer(myitemlistener);
            tablecolumnmodel.getColumn(0).setHeaderRenderer(headercheckboxrenderer);

            while (iterator.hasNext()) {
                Object aobj1[] = new Object[4];
                RecordData recorddata = (RecordData) iterator.next();
                aobj1[0] = new Boolean(false);
                aobj1[1] = recorddata.name + StringDecoder.decode("") + recorddata.source;
                aobj1[2] = recorddata.group;
                aobj1[3] = StringDecoder.decode("") + recorddata.label;
                ((DefaultTableModel) attachTable.getModel()).addRow(aobj1);
            }

            attachTable.getTableHeader().setPreferredSize(new Dimension(
                    (int) attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
            JLabel jlabel = (JLabel) attachTable.getTableHeader().getDefaultRenderer();
            jlabel.setPreferredSize(new Dimension(0, 30));
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 50, 185));
            int ai[] = {};
            setColumnWidths(attachTable, aobj, ai);
            ValidatedTableModel validatedtablemodel1 = (ValidatedTableModel) attachTable.getModel();
            int i = validatedtablemodel1.getRowCount();
            if (i > 7) {
                attachTable.setPreferredSize(new Dimension(availableWidth - 70, 20 * i));
                int j = validatedtablemodel1.getColumnCount();
                TableColumn tablecolumn = attachTable.getColumnModel().getColumn(j - 1);
                tablecolumn.setPreferredWidth(258);
            } else {
                attachTable.setPreferredSize(new Dimension(availableWidth - 52, 140));
            }
            attachTable.validate();
            attachTable.validate();
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 55, 70 + i * 20));
            contentPanel3.setPreferredSize(
                    new Dimension(panelWidth, height - 220 + 450 + 220 + i * 20 + 15));
            contentPanel2.setPreferredSize(new Dimension(panelWidth + 100,
                    height - 220 + 907 + 110 + i * 20 + 15));
        } else {
            ValidatedTableModel validatedtablemodel2 = (ValidatedTableModel) attachTable.getModel();
            int k = validatedtablemodel2.getRowCount();
            attachTable.setPreferredSize(new Dimension(availableWidth - 70, 0));
            bottomPanel.setPreferredSize(new Dimension(availableWidth - 50, 70 + k * 20));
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

    public UploadAttributePanel getFileInfo() {
        return contentPane;
    }

    public boolean isSupportedMode(String s) {
        if (s.equals(StringDecoder.decode("")) || s.equals(StringDecoder.decode("")))
            return true;
        if (s.equals(StringDecoder.decode("")))
            return false;
        if (s.equals(StringDecoder.decode("")))
            return true;
        if (s.equals(StringDecoder.decode("")))
            return false;
        return false;
    }

    public void setApplet(UploadApplet uploadapplet) {
        applet = uploadapplet;
    }

    public void addFiles(File afile[]) {
        logger.debug(StringDecoder.decode(""));
        if (!canSubmit(afile))
            return;
        fileRows = new ArrayList();
        for (int i = 0; i < afile.length; i++)
            addFile(afile[i]);

        flushPendingUploads();
        if (completed && attributeTableModel.getRowCount() > 0 || folderName.equals(StringDecoder.decode(""))) {
            if (completed) {
                modelCombo.setEnabled(true);
            }
            if (folderName.equals(StringDecoder.decode(""))) {
                uploadButton.setEnabled(false);
            }
            clearButton.setEnabled(false);
        }
        logger.debug(StringDecoder.decode(""));
    }

    public void loadBimModels() {

        try {
            bimModels = modelLoader.fetchCollection(context);
            Collection collection = bimModels;
            String as[];
            Iterator iterator;
            (as = new String[bimModels.size() + 1])[0] = Messages.localize(StringDecoder.decode(""));
            modelRegistry.addModel(new Integer(0).toString(), new BIMModelVO());
            int index = 1;
            BIMModelVO bimmodelvo;
            for (iterator = collection.iterator(); iterator.hasNext(); index++) {
                bimmodelvo = (BIMModelVO) iterator.next();
                if (folderName.equals(StringDecoder.decode(""))
                        && bimmodelvo.bimModelId.equals(String.valueOf(applet.modelID))) {
                    lastPath = bimmodelvo.userModelName + StringDecoder.decode("") + bimmodelvo.bimSchemaName
                            + StringDecoder.decode("");
                }
                as[index] = bimmodelvo.userModelName + StringDecoder.decode("") + bimmodelvo.bimSchemaName
                        + StringDecoder.decode("");
                modelRegistry.addModel(new Integer(index).toString(), bimmodelvo);
                modelRegistry.getTimeMap().put(bimmodelvo.bimModelId, StringDecoder.decode("") + index);
            }

            DefaultComboBoxModel defaultcomboboxmodel;
            if ((defaultcomboboxmodel = (DefaultComboBoxModel) modelCombo.getModel()).getSize() > 0)
                defaultcomboboxmodel.removeAllElements();
            for (int i = 0; i < as.length; i++)
                defaultcomboboxmodel.addElement(as[i]);

            modelCombo.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent actionevent) {
                    modelRegistry.setCurrentFolder(
                            new Integer(((JComboBox) actionevent.getSource()).getSelectedIndex()).toString());
                }

            });
            if (mode != 1)
                modelCombo.setEnabled(false);
            if (folderName.equals(StringDecoder.decode("")) && applet.modelID != -1)
                modelCombo.setSelectedItem(lastPath);
        } catch (ClientStateException clientstateexception) {
            logger.error(StringDecoder.decode("") + clientstateexception.getMessage());
            context.setDirty(true);
            if (clientstateexception.getMessage().equals(StringDecoder.decode(""))
                    || clientstateexception.getMessage().equals(StringDecoder.decode(""))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }
        } catch (Exception exception) {
            logger.error(StringDecoder.decode("") + exception.getMessage());
            context.setDirty(true);
            if (exception.getMessage().equals(StringDecoder.decode(""))
                    || exception.getMessage().equals(StringDecoder.decode(""))) {
                EventBus.publish(UploadEvents.KNOWN_FAILURE, this);
            } else {
                EventBus.publish(UploadEvents.FAILURE, this);
            }
        }

    }

    public void setParentFrame(UploadApplet uploadapplet) {
        parentFrame = (JFrame) SwingUtilities.getAncestorOfClass(Frame.class, uploadapplet);
    }

    public void addFile2(File file) {

        logger.debug(StringDecoder.decode(""));
        File file1 = file;
        boolean flag = false;
        if (attributeTableModel.getRowCount() <= 0 && fileTableModel.getRowCount() <= 0) {

            long l = (new File(file1.getPath())).length();
            long l1 = Math.round((float) l / 1024F);

            String[] as = new String[3];
            as[0] = String.valueOf(fileTableModel.getRowCount() + 1);
            as[1] = file1.getPath();
            as[2] = String.valueOf(l1) + StringDecoder.decode("");
            fileTableModel.addRow(as);

            progressBar.updateProgress(l1, fileTableModel.getRowCount(), true);
            if (fileTableModel.getRowCount() > 0) {
                fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
                fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);
            }
        } else if (!flag) {

            long l2 = (new File(file1.getPath())).length();
            long l3 = Math.round((float) l2 / 1024F);

            String[] as1 = new String[3];
            as1[0] = String.valueOf(fileTableModel.getRowCount() + 1);
            as1[1] = file1.getPath();
            as1[2] = String.valueOf(l3) + StringDecoder.decode("");
            fileTableModel.addRow(as1);
            progressBar.updateProgress(l3, fileTableModel.getRowCount(), true);
        }
        updateButtonStates();
        fileSelectionTable.getSelectionModel().addListSelectionListener(dialogHost);
        fileSelectionTable.getColumnModel().getSelectionModel().addListSelectionListener(dialogHost);

        logger.debug(StringDecoder.decode(""));
    }

    public void setRevisionAttribute(RevisionAttributeVO revisionattributevo) {
        revisionAttribute = revisionattributevo;
    }

    public DistributionDialog getFileInfoDialog() {
        return dataModel;
    }

    public void setDataMatrix(Object aobj[][]) {
        rowData = aobj;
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

    JTable attachTable;
    public JPanel buttonPanel2;
    JButton browseButton2;
    JPanel bottomPanel2;
    private FileUploader modelLoader;
    UploadModel modelRegistry;
    JPanel contentPanel2;
    JPanel attachmentPanel;
    public int height;
    public int panelWidth;
    DistributionDialog dataModel;
    Object rowData[][];
    RevisionAttributeVO revisionAttribute;
    public ClientSession context;
    public boolean readOnly;
    Collection bimModels;
    public String lastPath;
    JPanel contentPanel3;
    ArrayList files;
    ArrayList pendingRows;
    ArrayList fileRows;
    public boolean allowMultiple;
    public boolean layoutBuilt;
    boolean loaded;
    boolean autoAddFiles;
    private String statusText;
    ArrayList fileItems;
    private UploadApplet applet;
    private int mode;
    private List fileSelection;
    protected boolean enabledFlag;
    TableSelectionListener dialogHost;
    Vector dataRows;
    JPanel contentPanel;
    JButton clearAllButton;
    JButton clearButton;
    GridBagLayout gridLayout;
    public String folderName;
    private Map attributeMap;
    JComboBox purposeCombo;
    JPanel buttonPanel;
    public NonEditableTableModel fileTableModel;
    public NonEditableTableModel attributeTableModel;
    JTable fileSelectionTable;
    UploadAttributePanel contentPane;
    UploadProgressPanel progressBar;
    private Frame parentFrame;
    public boolean completed;
    private ClickableHeaderRenderer connection;
    JButton uploadButton;
    JButton browseButton;
    private int availableWidth;
    JComboBox modelCombo;
    private String defaultLabel;
    private String currentFolder;
    JButton clearButton3;
    private List defaultList;
    ArrayList docList;
    private Logger logger;
    JPanel bottomPanel;
    public List fileList;
}
