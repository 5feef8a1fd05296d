package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.ui.component.ComponentHelper;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.common.persistence.transfer.StatusVO;
import com.fennorio.collab.common.persistence.transfer.WorkpackageVO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.SingleWPVO;
import com.fennorio.collab.installedclient.persistence.transfer.ICPurposeDocIssueVO;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

@SuppressWarnings({"serial","unchecked"})
public class UploadFilePanel extends JPanel {
    private List fallbackNames;
    boolean loaded;
    public FileTableModel fileTableModel;
    public String lastPath;
    public boolean completed;
    private String statusText;
    public ArrayList customAttributes;
    protected List attachmentData;
    Object[][] wpdata;
    public ArrayList fileNames;
    public String placeholderText = StringDecoder.decode("");
    JComboBox filterCombo;
    protected boolean enabledFlag;
    ComponentHelper componentHelper;
    private UploadApplet applet;
    UploadAttributePanel contentPane;
    boolean autoAddFiles;
    public ClientSession context;
    ArrayList pendingRows;
    ArrayList fileItems;
    ArrayList docList;
    JTable fileTable;
    JComboBox modelCombo;
    private FileUploader modelLoader;
    private List defaultList;
    public List selectedFiles;
    public FileTableModel attributeTableModel;
    UploadModel modelRegistry;
    JPanel buttonPanel;
    private String defaultLabel;
    private Logger logger;
    public JPanel attachmentPanel;
    private boolean active;
    public boolean allowMultiple;
    JScrollPane scrollPane;
    JButton browseButton;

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
        publishDoc = modelLoader.getPublishDocument(context);
        populateDropdowns(publishDoc,modelRegistry);

        //Retrieve Custom attributevo
        if(publishDoc.getCustomAttributeList() != null && publishDoc.getCustomAttributeList().size() > 0 ){
            modelRegistry.setSelection(publishDoc.getCustomAttributeList());
            customAttributes = publishDoc.getCustomAttributeList();
            HashMap reverseParamMap = new HashMap();
            reverseParamMap.put(new Integer(2),new Integer(1));
            reverseParamMap.put(new Integer(4),new Integer(2));
            reverseParamMap.put(new Integer(6),new Integer(4));
            reverseParamMap.put(new Integer(7),new Integer(5));
            reverseParamMap.put(new Integer(12),new Integer(8));
            reverseParamMap.put(new Integer(13),new Integer(9));
            reverseParamMap.put(new Integer(14),new Integer(10));
            context.setItems(customAttributes);
            HashMap compoundData = new HashMap();
            HashMap rootMap = new HashMap();
            Integer attributeVOId = 0;

            //Compound Attribute: copy the values of each attribute to every row
            compoundData = publishDoc.getCompoundAttributeMap();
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
            contentPane = new UploadAttributePanel(attributeTableModel.getRowCount() + fileTableModel.getRowCount(),this,context,modelRegistry);
            modelRegistry.setTable(contentPane.getTable().getTable());
            int loopLimit = 16;
            int columnCount = 16;

            // date-time attributes (type 22) take two columns
            int customattLen = 0;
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
                for(idx = 0; idx < attributeTableModel.getRowCount();idx++){
                    ArrayList wpEntries = (ArrayList)WPselectedValues.clone();
                    Object[] formValues = new Object[columnCount];
                    String onlyFileName = StringDecoder.decode("");
                    for ( int idy = 0; idy < loopLimit; idy++ ) {
                         switch ( idy ) {
                             case 0:
                                 formValues[idy] = false;
                                 break;
                             case 1:
                                 onlyFileName = attributeTableModel.getValueAt(idx,1).toString();
                                 if(onlyFileName.lastIndexOf(File.separatorChar) > 0)
                                     onlyFileName = onlyFileName.substring(onlyFileName.lastIndexOf(File.separatorChar) + 1);
                                 formValues[idy] = onlyFileName;
                                 break;

                             case 2:
                                 onlyFileName = attributeTableModel.getValueAt(idx,1).toString();
                                 if(onlyFileName.lastIndexOf(File.separatorChar) > 0){
                                     onlyFileName = onlyFileName.substring(onlyFileName.lastIndexOf(File.separatorChar) + 1);
                                     fileName = onlyFileName;
                                     if(onlyFileName.lastIndexOf(StringDecoder.decode("")) > 0)
                                         onlyFileName = onlyFileName.substring(0,onlyFileName.lastIndexOf(StringDecoder.decode("")));
                                 }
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
                                 formValues[idy] = context.isVisible();
                                 break;
                             case 11:
                                 formValues[idy] = attributeTableModel.getValueAt(idx,1).toString();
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

                                 while(!rererender) {
                                     String browser = context.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("")+
                                                      context.getLocaleInfo().getLocale().getCountry();

                                     for(int jdx = 0; jdx < customAttributes.size(); jdx++){
                                         CustomAttributeVO cus = (CustomAttributeVO) customAttributes.get(jdx);
                                         if(!cus.isSystemAttribute())
                                             formValues[idy] = StringDecoder.decode("");
                                         else
                                             active = true;
                                         if(cus.getInputTypeId() == 21 && !cus.isSystemAttribute()){
                                             InputValueVO obj = null;

                                             ArrayList datePair = (ArrayList)cus.getInputValueList();

                                             StringBuffer buffStorage = new StringBuffer(StringDecoder.decode(""));

                                             if(datePair != null){
                                                 for(int ndx = 0; ndx < datePair.size(); ndx++ ){
                                                     obj = (InputValueVO)datePair.get(ndx);

                                                     if(browser.equalsIgnoreCase(obj.getLanguageId()))
                                                         formValues[idy] = obj.getValue();
                                                 }
                                             }

                                             if(cus.getAttributeTypeId() == 6){
                                                 HashMap timeStorage = new HashMap();
                                                 timeStorage = context.getCachedMap();
                                                 HashMap storageArray = (HashMap)timeStorage.get(new Integer(cus.getAttributeId()));
                                                 Map timePair = context.getParamMap();
                                                 int attrId = 0;
                                                 if(timePair != null && timePair.get(new Integer(2)) != null)
                                                     attrId = ((Integer)timePair.get(new Integer(2))).intValue();
                                                 String attrIds = StringDecoder.decode("") + cus.getAssignedAttributeIds() + StringDecoder.decode("");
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
                                                         String[] holderArray = newSbf.toString().split(StringDecoder.decode(""));
                                                         for(int kdx = 2; kdx < holderArray.length;kdx++){
                                                             if(!holderArray[kdx].equals(StringDecoder.decode("")))
                                                                 replaceSbf.append(holderArray[kdx]).append(cus.getSeperator());
                                                             kdx++;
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

                                                         storageArray.put(StringDecoder.decode("")+ idx,newSbf.toString());
                                                         storageArray.put(StringDecoder.decode("") +idx,newTxt);
                                                         formValues[idy] = newTxt;
                                                     }

                                                 }
                                                 else
                                                 {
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
                                             formValues[idy] = StringDecoder.decode("");
                                             formValues[idy + 1] = StringDecoder.decode("");
                                         }
                                         else if(cus.getInputTypeId() == 27){
                                             formValues[idy] = StringDecoder.decode("");
                                         }
                                         else{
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
                     JCheckBox checkBox = new JCheckBox();
                     tableColumn.setCellEditor(new DefaultCellEditor(checkBox));

                     tableColumn = contentPane.getTable().getTable().getColumnModel().getColumn(8);
                     checkBox = new JCheckBox();
                     tableColumn.setCellEditor(new DefaultCellEditor(checkBox));

                     modelRegistry.addCache(new Integer(idx).toString(),wpEntries);
                     modelRegistry.addRowData(new Integer(idx).toString(),new ArrayList());
                }

                HashMap attrValues = null;
                if(fileTableModel.getRowCount() > 0)
                    attrValues = getActionListener().fileValues;
                HashMap extsMap = getUploadHandler().getStatusMap();
                HashMap fileTypeMap = getUploadHandler().getSizeMap();
                String[] listValues = getUploadHandler().getFieldNames();
                String[] valueList = getUploadHandler().getColumnNames();
                HashMap rowValues = getUploadHandler().getFileMap();
                List hostValues = Arrays.asList(SettingsReader.hostNames);

                workPackageNames = getUploadHandler().getResultMap();
                ArrayList columnCheckBox = new ArrayList();

                int reColumnCount  = 16 + customattLen;
                if(customattLen > 0)
                    loopLimit = 16;
                else
                    loopLimit = 15;

                for(idx = 0; idx < fileTableModel.getRowCount();idx++){
                    ArrayList wpIDs = (ArrayList)WPselectedValues.clone();
                    fileName = StringDecoder.decode("");
                    boolean archFile = false;
                    fileName = fileTableModel.getValueAt(idx,1).toString();
                    fileName = UploadHelper.getFileName(fileName);
                    archFile = UploadHelper.isArchive(fileName);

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

                                     List activeNames = getActionListener().activeNames;
                                     if(activeNames.isEmpty())
                                         activeNames = fallbackNames;

                                     int sysAttrId = 0;
                                     Map timePair = context.getParamMap();

                                     for(int jdy = 0; jdy < customAttributes.size(); jdy++){
                                         CustomAttributeVO cus = (CustomAttributeVO) customAttributes.get(jdy);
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
                                                                             String[] editorItems = ((ListCellEditor)attrTable.getCellEditor(idx,jdx)).items;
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
                                                     context.getActiveCheckList().put(idx + StringDecoder.decode("")+jdx,temp);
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
                                                         if(StringDecoder.decode("").equalsIgnoreCase(storageArray[sysAttrId]))
                                                             selectedItem = StringDecoder.decode("");
                                                         else if(StringDecoder.decode("").equalsIgnoreCase(storageArray[sysAttrId]))
                                                             selectedItem = StringDecoder.decode("");
                                                     }
                                                     formValues[jdx] = selectedItem;
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 22){
                                                 if(!StringDecoder.decode("").equals(storageArray[sysAttrId])){
                                                     formValues[jdx] = storageArray[sysAttrId];
                                                     formValues[jdx + 1] = StringDecoder.decode("");
                                                 }
                                             }
                                             else if(cus.getInputTypeId() == 27){
                                                 formValues[jdx] = StringDecoder.decode("");
                                             }

                                         }

                                         if(!cus.isSystemAttribute() && cus.getInputTypeId() == 22){
                                             jdx = jdx + 2;
                                         }
                                         else if(!cus.isSystemAttribute()){
                                             jdx++;
                                         }
                                     }
                                     rererender = true;
                                     break;
                                 }
                                 break;
                             default:
                                 if(jdx < 16)
                                     formValues[jdx] = StringDecoder.decode("");
                                 break;
                         }
                     }
                     ((DefaultTableModel)contentPane.getTable().getTable().getModel()).addRow(formValues);

                    modelRegistry.addCache(new Integer(idx).toString(),wpIDs);
                    modelRegistry.addRowData(new Integer(idx).toString(),columnCheckBox);
                }
                 HashMap returnTable = modelLoader.requestMap(context.getLastKey(),context.getSourceName(),context.getRawText(),context.getDisplayName());
                 autoAddFiles = new Boolean(returnTable.get(StringDecoder.decode("")).toString()).booleanValue();
                 loaded = new Boolean(returnTable.get(StringDecoder.decode("")).toString()).booleanValue();
                 pendingRows = (ArrayList)returnTable.get(StringDecoder.decode(""));
                 context.setReady(loaded);
                 HashMap tempFileTable = new HashMap();
                 for(idx = 0; idx < pendingRows.size();idx++){
                     ArrayList keyData = (ArrayList)pendingRows.get(idx);
                     tempFileTable.put(StringDecoder.decode("") +idx + StringDecoder.decode("") +StringDecoder.decode(""),Boolean.valueOf(keyData.get(11).toString()));
                 }
                 setStateMap(tempFileTable);
                 refreshLayout();
        }
        catch(ClientStateException cse) {
                throw cse;
        }
        catch(Exception e){
                throw e;
        }
        logger.debug(StringDecoder.decode(""));

    }


}
