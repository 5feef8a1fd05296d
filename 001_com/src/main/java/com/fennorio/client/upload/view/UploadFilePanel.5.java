package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.distribute.dialog.ButtonCellRenderer2;
import com.fennorio.client.distribute.dialog.DateCellEditor;
import com.fennorio.client.distribute.dialog.ValidatedTableModel;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.locale.resource.text.Labels;
import com.fennorio.client.table.render.ClickableHeaderRenderer;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.shared.model.document.attribute.DocumentAttributeVO;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import netscape.javascript.JSObject;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class UploadFilePanel extends JPanel {

    private UploadController controller;

    private Map attributes;

    private String statusText;

    private List files2;
    private List defaultList;

    boolean completed;

    private int mode;

    private int availableWidth;

    class MyItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
            logger.debug(StringDecoder.decode(""));
            Object source = e.getSource();

            if (source instanceof AbstractButton == false)
                return;

            String checkboxText = ((AbstractButton) source).getText();
            boolean checked = e.getStateChange() == ItemEvent.SELECTED;
            setColumnValue(0,checked);
            logger.debug(StringDecoder.decode(""));
        }
    }

    private Logger logger;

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
    private ClickableHeaderRenderer connection;
    public void rebuildTable(int body){
        logger.debug(StringDecoder.decode(""));
        int rows = 0;
        TableColumn tc=null;
        TableColumnModel tcm = attachTable.getColumnModel();
        height = (int) this.contentPane.getPreferredSize().getHeight();
        if (files != null && files.size() > 0) {
            Iterator it = files.iterator();
            if(body==7){
                clearButton3.setEnabled(true);
                if(tcm.getColumnCount()==8){
                    TableColumn column = tcm.getColumn(body-2);
                    tcm.removeColumn(column);
                }
                String[] tableHeader = {StringDecoder.decode(""),StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),
                    Labels.get(StringDecoder.decode("")),Labels.get(StringDecoder.decode("")),
                    StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),Labels.get(StringDecoder.decode("")),
                    Labels.get(StringDecoder.decode(""))};
                ValidatedTableModel tmSelect = new ValidatedTableModel(tableHeader, this,false);
                attachTable.setModel(tmSelect);
            }else if(body==8){
                if(tcm.getColumnCount()==7){
                    tc = new TableColumn();
                    tcm.addColumn(tc);
                    tcm.moveColumn(tcm.getColumnCount()-1,tcm.getColumnCount()-2);

                }
            }
            if (body ==8){
                clearButton3.setEnabled(false);
                String[] tableHeaderDRL = {StringDecoder.decode(""),StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),
                        Labels.get(StringDecoder.decode("")),Labels.get(StringDecoder.decode("")),
                        StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),Labels.get(StringDecoder.decode("")),
                        Labels.get(StringDecoder.decode(""))};
                ValidatedTableModel tmSelect = new ValidatedTableModel(tableHeaderDRL, this,true);
                attachTable.setModel(tmSelect);
            }

            while (it.hasNext()) {//drawing row
                Object ob[] = new Object[body];
                DocumentAttributeVO objectId1 = (DocumentAttributeVO) it.next();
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
                rows = 0;
                DefaultTableModel model = (DefaultTableModel) this.attachTable.getModel();
                model.addRow(ob);
            }//end while
            if (body ==8){
                TableColumn tableColumn2 = tcm.getColumn(body - 2);
                String tempDate=new String();
                tableColumn2.setCellRenderer(new ButtonCellRenderer2(StringDecoder.decode("")));
                DateCellEditor pce = new DateCellEditor(new JCheckBox(),this.attachTable,StringDecoder.decode(""),tempDate,5);
                pce.setTarget(this);
                tableColumn2.setCellEditor(pce);
            }
            this.attachTable.getTableHeader().setPreferredSize(
                    new Dimension((int) this.attachTable.getTableHeader().getPreferredSize().getWidth(), 42));
            String[] tableHeader = {StringDecoder.decode(""),StringDecoder.decode("")+Labels.get(StringDecoder.decode("")) +StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),
                    Labels.get(StringDecoder.decode("")),Labels.get(StringDecoder.decode(""))
                    ,StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),Labels.get(StringDecoder.decode("")),
                    Labels.get(StringDecoder.decode(""))};
            ValidatedTableModel tm =(ValidatedTableModel)this.attachTable.getModel();
            bottomPanel.setPreferredSize(new Dimension(availableWidth -50, 185));
            int[] wid ={};
            if (body ==8){
                String[] tableHeaderDRL = {StringDecoder.decode(""),StringDecoder.decode("")+Labels.get(StringDecoder.decode("")) +StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),
                        Labels.get(StringDecoder.decode("")),Labels.get(StringDecoder.decode(""))
                        ,StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""),Labels.get(StringDecoder.decode("")),
                        Labels.get(StringDecoder.decode(""))};
                tableHeader= tableHeaderDRL;
                wid = new int[]{};
            }
            this.setColumnWidths(this.attachTable,tableHeader,wid);
            int rowCount=tm.getRowCount();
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
            this.attachTable.setPreferredSize(new Dimension(availableWidth - 70, 0));
            bottomPanel.setPreferredSize(new Dimension(availableWidth -50, 70));
            this.contentPanel3.setPreferredSize(new Dimension(
                    panelWidth, height - 220 + 450 + 89 + 15));
            this.contentPanel2.setPreferredSize(new Dimension(
                    panelWidth + 100, height - 220 + 886 + 15));
            clearButton3.setEnabled(true);
        }
        UploadFilePanel.MyItemListener myItemListener = new UploadFilePanel.MyItemListener();
        TableColumn tableColumn = tcm.getColumn(0);
        tableColumn.setHeaderRenderer(new HeaderCheckBoxRenderer(myItemListener));

        TableColumn tableColumn1 = tcm.getColumn(1);
        connection = new ClickableHeaderRenderer(attachTable,this,StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode("")+Labels.get(StringDecoder.decode(""))+StringDecoder.decode(""));
        tableColumn1.setHeaderRenderer(connection);

        this.attachTable.getTableHeader().addMouseListener(connection);
        bottomPanel.setVisible(true);
        this.attachTable.setVisible(true);

        logger.debug(StringDecoder.decode(""));

    }


    public void performUpload() {
        try {
            basePath = modelLoader.fetchToken(context);
        } catch (ClientStateException e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode("")))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode("")))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }

    }

    public void notifyScript(boolean text) { // to JavaScript
        logger.debug(StringDecoder.decode(""));
        JSObject win = (JSObject) browserObject.getMember(StringDecoder.decode(""));
        Object valuesF[] = new Object[1];
        valuesF[0] = String.valueOf(text);
        browserObject.call(StringDecoder.decode(""), valuesF);
        logger.debug(StringDecoder.decode(""));
    }

    public ArrayList getFileList() {
        return docList;
    }

    public void loadEmailPreferences() throws ClientStateException {
        try{
            DocumentExchangeService docService=new DocumentExchangeService(context,connection2);
            EmailPreferenceVO emailVo=docService.getEmailPreference();
            this.autoSubmit =isAllowedFileType(emailVo.preferenceValue);
            this.allowMultiple = isSupportedMode(emailVo.preferenceValue);
        } catch (ClientStateException e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode("")))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
            context.setReadOnly(true);
            if (e.getMessage().equals(StringDecoder.decode("")) || e.getMessage().equals(StringDecoder.decode("")))
                EventBus.publish(UploadEvents.HANDLED_ERROR, this);
            else
                EventBus.publish(UploadEvents.GENERAL_ERROR, this);
        }

    }

    public Map getAttributes() {
        return attributes;
    }

    public void setSelectionList(List attachments){
        this.attachments = attachments;
    }

    public void setColumnValue(int columnid,boolean selected){
        logger.debug(StringDecoder.decode(""));
        ValidatedTableModel validateModel = (ValidatedTableModel)attachTable.getModel();
        for (int j = 0; j < validateModel.getRowCount(); j++) {
            validateModel.setValueAt(new java.lang.Boolean(selected), j, columnid);
        }
        logger.debug(StringDecoder.decode(""));
    }
    public List getFiles(){
        return files2;
    }

    public void initUploader() {
        if(mode==1){
            modelLoader = new FileUploader(context);
        }else {
            modelLoader = new FileUploader(this.applet, context,this.connection2);
        }
    }

    private FileUploader modelLoader;

    private String basePath;

    public void setRowData(Vector rowData) {
        this.columnNames = rowData;
    }

    Vector columnNames;

    public UploadController getSettings() {
        return controller;
    }

    public ClientSession context;
    public FileTableModel fileTableModel;
    public FileTableModel attributeTableModel;

    private String currentFolder;
    public int height;
    public String folderName;
    JPanel contentPanel3;
    JPanel contentPanel2;
    JPanel bottomPanel;
    JPanel bottomPanel2;
    public JPanel buttonPanel2;
    JButton addFileButton;
    JButton clearButton3;
    JComboBox purposeCombo;
    JButton uploadButton;
    protected boolean enabled;
    protected List attachments;
    public JButton getBrowseButton() {
        return addFileButton;
    }
    JTable attachTable;
    public int panelWidth;
    public boolean autoSubmit;
    public boolean allowMultiple;
    public String placeholderText = StringDecoder.decode("");

    public int getMode() {
        return mode;
    }
    public UploadHelper connection2;
    public List selectedFiles;
    UploadAttributePanel contentPane;
    public String lastPath;
    public boolean loaded;
    public boolean readOnly;
    ArrayList files;
    ArrayList docList;
    JSObject browserObject;
    private UploadApplet applet;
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

}
