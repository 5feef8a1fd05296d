/*
 * Builds the upload screen's attribute area: a strip of header controls, one per table column,
 * laid out left to right above an attribute table. The constructor stores the row count, context,
 * session and upload model, then calls buildPanel once. buildPanel first adds a fixed run of
 * standard controls. It then adds one control per custom attribute in the upload model's
 * selection, picking the control kind from the attribute's input type id. A running x offset
 * places each control and sizes both areas. The buttons of the controls go into itemList, which
 * getItemList exposes, and multi-value attributes write their default selections for every row
 * into the session's ordered map.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

/**
 * 
 * @description - Main component to hold UI generated for Attributes
 * 
 */

public class UploadAttributePanel extends JPanel {
	/**
	 * Number of table rows. It sets the height of the table area in buildPanel and how many
	 * per-row keys each multi-value attribute seeds in the session's ordered map.
	 */
	private int rowCount;
	private String caption;
	private AttributeTablePanel table;
	private UploadModel uploadModel;
	/**
	 * Buttons of the header controls, in the order the controls are added. buildPanel replaces
	 * this list each time it runs.
	 */
	private ArrayList itemList;
	private UploadFilePanel context;
	private ClientSession session;
	private Logger log;
	public JPanel tablePanel;
	
	private AttributeInputPanel[] headers = new AttributeInputPanel[5];

	public AttributeTablePanel getTable() {
		return table;
	}
	/**
	 * 
	 * Creates UI for Standard and Custom Attributes
	 * 
	 */
	public void buildPanel(final Object[][] data) {
		this.log.debug(unnamed.a.a(""));
		// With a null layout every child is placed by setBounds. The running x offset must grow by
		// each control's width, or the next control overlaps it.
		setLayout(null);
		tablePanel = new JPanel();
		tablePanel.setLayout(new GridLayout(1, 1));
		
		// The data array is passed straight through; the constructor calls buildPanel with null.
		table = new AttributeTablePanel(data, this.context, this.session, this.uploadModel);
		int templateHeight = 60;
		int rowHeight = 20;
		int attributeColumn = 15;
		ArrayList customAttributes = new ArrayList();
		// An absent or empty selection leaves an empty list, so both loops below skip and only the
		// fixed controls are built.
		if (uploadModel.getSelection() != null && uploadModel.getSelection().size() > 0) {
			customAttributes = uploadModel.getSelection();
		}
		
		// The counting loop starts countSystem at 1 and adds one per non-system attribute of input
		// type 21. inputPanels then has five fixed slots, one per such attribute and one spare.
		// For example, two such attributes give countSystem 3 and an array of 8, filled at indices
		// 5 and 6.
		int countSystem = 1;
		int widthIndex = 0;
		int rowNum = 0;
		int index = 0;		
		while(rowNum < customAttributes.size()){			
			CustomAttributeVO cdat = null;
			cdat = (CustomAttributeVO) customAttributes.get(index);
			
			if(cdat.getInputTypeId() == 21){
				if(!cdat.isSystemAttribute()){
					countSystem++;
				}
			}
			
			index += 1;
			rowNum = index;
		}
		
		AttributeInputPanel[] inputPanels = new AttributeInputPanel[5 + countSystem];
		
		table.getTable().setRowSelectionAllowed(false);
		tablePanel.add(table);
		JPanel templatePanel = new JPanel();
		templatePanel.setLayout(null);
		templatePanel.setBackground(Color.white);
		
		int x = 5;
		
		// The fixed controls consume widths in order through widthIndex, and two of them take two
		// entries each. That uses entries 0 to 15 and leaves widthIndex at 16, so width[16], 75,
		// is the minimum width of every type-21 panel. Entries 0 to 15 sum to 1380, so custom
		// controls start at x 1385.
		int[] width = {30, 150, 120, 40, 60, 150, 100, 100, 50, 120, 100, 30, 100, 80, 60, 90, 75};
		
		this.itemList = new ArrayList();
		
		SelectAllPanel2 selectRowsPanel = new SelectAllPanel2(true,table,unnamed.a.a(""));
		
		templatePanel.add(selectRowsPanel);
		selectRowsPanel.setBounds(x, 10, width[widthIndex++], templateHeight);
		x += width[widthIndex-1];
		
		OptionsPanel panel  = new OptionsPanel(this,Messages.localize(unnamed.a.a("")));
		
		templatePanel.add(panel);
		panel.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		inputPanels[0] = new AttributeInputPanel(table, this,Messages.localize(unnamed.a.a(""))+unnamed.a.a(""));
		inputPanels[0].setMaxLength(200);
		this.itemList.add(inputPanels[0].button);
		templatePanel.add(inputPanels[0]);
		// Java evaluates operands left to right, so this takes entries 2 and 3 (120 + 40 = 160).
		// The next line adds the same two entries to x.
		inputPanels[0].setBounds(x,10,width[widthIndex++]+width[widthIndex++], templateHeight);
		x+=width[widthIndex-2]+width[widthIndex-1];
		
		inputPanels[1] = new AttributeInputPanel(table, this,Messages.localize(unnamed.a.a(""))+unnamed.a.a(""));
		inputPanels[1].setMaxLength(50);
		this.itemList.add(inputPanels[1].button);
		templatePanel.add(inputPanels[1]);
		inputPanels[1].setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		inputPanels[2] = new AttributeInputPanel(table, this,Messages.localize(unnamed.a.a(""))+unnamed.a.a(""));
		inputPanels[2].setMaxLength(500);
		this.itemList.add(inputPanels[2].button);
		templatePanel.add(inputPanels[2]);
		inputPanels[2].setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		AttributeComboPanel fd = new AttributeComboPanel(table, this,Messages.localize(unnamed.a.a(""))+unnamed.a.a(""));
		this.itemList.add(fd.button);
		templatePanel.add(fd);
		fd.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		AttributeComboPanel ft = new AttributeComboPanel(table, this,Messages.localize(unnamed.a.a(""))+unnamed.a.a(""));
		this.itemList.add(ft.button);
		templatePanel.add(ft);
		ft.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		// The lock-all control is given the session's visibility flag.
		SelectAllPanel lockAllPanel = new SelectAllPanel(table,this,session.isVisible());
		this.itemList.add(lockAllPanel.button);
		templatePanel.add(lockAllPanel);
		lockAllPanel.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		inputPanels[3] = new AttributeInputPanel(table,this,Messages.localize(unnamed.a.a("")) );
		inputPanels[3].setMaxLength(500);
		this.itemList.add(inputPanels[3].button);
		templatePanel.add(inputPanels[3]);
		inputPanels[3].setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		SelectAllPanel2 labelPanel = new SelectAllPanel2(false,table,Messages.localize(unnamed.a.a("")));
		templatePanel.add(labelPanel);
		labelPanel.setBounds(x,10,width[widthIndex++]+width[widthIndex++], templateHeight);
		x += width[widthIndex-2]+width[widthIndex-1];
		
		AttributeComboPanel tw = new AttributeComboPanel(table,this,Messages.localize(unnamed.a.a("")));
		this.itemList.add(tw.button);
		templatePanel.add(tw);
		tw.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		AttributeComboPanel four = new AttributeComboPanel(table,this,Messages.localize(unnamed.a.a("")));
		this.itemList.add(four.button);
		templatePanel.add(four);
		four.setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		inputPanels[4] = new AttributeInputPanel(table,this,Messages.localize(unnamed.a.a("")));
		this.itemList.add(inputPanels[4].button);
		templatePanel.add(inputPanels[4]);
		inputPanels[4].setBounds(x,10,width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		UploadPanel uploadPanel = new UploadPanel(table,this.context,Messages.localize(unnamed.a.a("")));
		templatePanel.add(uploadPanel);
		uploadPanel.setBounds(x, 10, width[widthIndex++], templateHeight);
		x+=width[widthIndex-1];
		
		// rowIndex counts the placed type-21 panels, so 5 + rowIndex is the next free inputPanels
		// slot. colIndex always equals count, the list position. attrTypeId 6 marks attributes
		// whose field is read-only and whose width also considers a cached value.
		int rowIndex = 0;
		int colIndex = 0;				
		int count = 0;
		int attrTypeId = 6;
		
		while(count < customAttributes.size()){			
			CustomAttributeVO custAttObj = null;
			
			custAttObj = (CustomAttributeVO) customAttributes.get(colIndex);
			// attributeColumn starts at 15 and advances before the type branches, so the type-24
			// branch keys the ordered map by this attribute's own column. A non-system date
			// attribute (type 22) takes two columns, any other non-system attribute one, and a
			// system attribute none.
			if(!custAttObj.isSystemAttribute()){
				if(custAttObj.getInputTypeId() == 22){
					attributeColumn = attributeColumn + 2;
				}else{
					attributeColumn += 1;
				}
			}
			// Type-21 text inputs are built only for non-system attributes, which matches the
			// counting loop that sized inputPanels.
			if(custAttObj.getInputTypeId() == 21){				
				if(!custAttObj.isSystemAttribute()){
					String attName = custAttObj.getAttributeName();
					// With localized labels switched on, the first langList entry whose language
					// id exactly equals the locale string built from language and country supplies
					// the label. Without a match, the attribute name stays.
					if(custAttObj.getSetLanguageLabel() == 1){
						String userLocale = session.getLocaleInfo().getLocale().getLanguage()+unnamed.a.a("")+session.getLocaleInfo().getLocale().getCountry();
						InputValueVO inValVO = null;
						java.util.List langList = custAttObj.getLangLabelsList();
						if(langList != null && langList.size()>0){
							Iterator it = langList.iterator();
							while (it.hasNext()){
								inValVO = (InputValueVO)it.next();
								if(userLocale.equals(inValVO.getLanguageId())){
									attName = inValVO.getValue();
									break;
								}
							}	
						}
						inValVO = null;
					}				
					if(custAttObj.isValueRequired()){
						attName = attName+unnamed.a.a("");
					}
					inputPanels[5+rowIndex] = new AttributeInputPanel(table, this,attName);
					if(custAttObj.getAttributeTypeId() == attrTypeId){
						inputPanels[5+rowIndex].textField.setEditable(false);
					}
					if(custAttObj.getAutoGenSequence() == 1){
						inputPanels[5+rowIndex].textField.setEditable(false);
					}
					// The panel width is the larger of width[16] (75) and 7 pixels per label
					// character. A 12-character label gives 84.
					int panelWidth = width[widthIndex];
					int labelWidth = attName.length()*7;
					if(labelWidth > panelWidth){
						panelWidth = labelWidth;
					}
					String updateStr = unnamed.a.a("");
					
					if(custAttObj.getAttributeTypeId() == attrTypeId){
						// For type 6, the session's cached map, keyed by the attribute id as an
						// Integer, gives an inner map. The length of an entry from that inner map
						// times 5 can widen the panel further; a 20-character value gives 100.
						HashMap cachedMap = session.getCachedMap();
						HashMap instanceHashMap = (HashMap) cachedMap.get(new Integer(custAttObj.getAttributeId()));
						if(instanceHashMap.get(unnamed.a.a("")) != null){
							updateStr = instanceHashMap.get(unnamed.a.a("")).toString();
						}
						
						int valueWidth = updateStr.length()*5;
						
						if(valueWidth > panelWidth){
							panelWidth = valueWidth;
						}
						
					}
					this.itemList.add(inputPanels[5 + rowIndex].button);
					templatePanel.add(inputPanels[5+rowIndex]);
					inputPanels[5+rowIndex].setBounds(x,10,panelWidth, templateHeight);
					x += panelWidth;
					rowIndex++;
				}
			}else if(custAttObj.getInputTypeId() == 26){

				// Combo attributes (type 26) resolve their label the same way, but the combo panel
				// decides its own width.
				String attName = custAttObj.getAttributeName();					
				if(custAttObj.getSetLanguageLabel() == 1){
					String userLocale = session.getLocaleInfo().getLocale().getLanguage()+unnamed.a.a("")+session.getLocaleInfo().getLocale().getCountry();
					InputValueVO inValVO = null;
					java.util.List langList = custAttObj.getLangLabelsList();
					if(langList != null && langList.size()>0){
						Iterator it = langList.iterator();
						while (it.hasNext()){
							inValVO = (InputValueVO)it.next();
							if(userLocale.equals(inValVO.getLanguageId())){
								attName = inValVO.getValue();
								break;
							}
						}	
					}
					inValVO = null;
				}				
				if(custAttObj.isValueRequired()){
					attName = attName+unnamed.a.a("");
				}
				AttributeComboPanel comboPanel = new AttributeComboPanel(table,this,attName);
				this.itemList.add(comboPanel.button);
				templatePanel.add(comboPanel);
				comboPanel.setBounds(x,10,comboPanel.width,templateHeight);
				x+=comboPanel.width;
			}else if(custAttObj.getInputTypeId() == 24){

				String attName = custAttObj.getAttributeName();
				// Unlike the other branches, the locale string is built unconditionally, because
				// the value names below also need it.
				String userLocale = session.getLocaleInfo().getLocale().getLanguage()+unnamed.a.a("")+session.getLocaleInfo().getLocale().getCountry();
				if(custAttObj.getSetLanguageLabel() == 1){					
					InputValueVO inValVO = null;
					java.util.List langList = custAttObj.getLangLabelsList();
					if(langList != null && langList.size()>0){
						Iterator it = langList.iterator();
						while (it.hasNext()){
							inValVO = (InputValueVO)it.next();
							if(userLocale.equals(inValVO.getLanguageId())){
								attName = inValVO.getValue();
								break;
							}
						}	
					}
					inValVO = null;
				}				
				if(custAttObj.isValueRequired()){
					attName = attName+unnamed.a.a("");
				}
				String valNam = unnamed.a.a("");
				InputValueVO val = null;
				ArrayList vList = (ArrayList) custAttObj.getInputValueList();
				ArrayList valueLengthList = new ArrayList();
				
				// One Boolean per input value records its default flag, in the same order as
				// vList.
				Boolean[] defaultValues = new Boolean[vList.size()];
								
				// Each value's display text is chosen as follows. If the value's language id
				// matches the locale, ignoring case, its name is used, or its value when the name
				// is null or empty. Otherwise the first locale match in its sub-list is used by
				// the same rule. Failing that, the raw value is used. The length of each chosen
				// text is recorded for sizing.
				for(int p = 0; p < vList.size(); p++ ){
					val = (InputValueVO) vList.get(p);
					if(val.isDefault()){
						defaultValues[p] = true;
					} else{
						defaultValues[p] = false;
					}
					if(val.getLanguageId() != null && userLocale.equalsIgnoreCase(val.getLanguageId())){
						if(val.getName() == null || val.getName().equals(unnamed.a.a(""))){
							valNam = valNam + val.getValue()+unnamed.a.a("");
							valueLengthList.add(val.getValue().length());
						}else{
							valNam = valNam + val.getName() + unnamed.a.a("");
							valueLengthList.add(val.getName().length());
						}						
					}else{
						if (val.getInputValSubList() != null) {
							java.util.List subList = val.getInputValSubList();
							InputValueVO subInValVO = null;
							Iterator subIt = subList.iterator();
							boolean found = false;
							while (subIt.hasNext()) {
								subInValVO = (InputValueVO) subIt.next();
								if (subInValVO.getLanguageId() != null
										&& userLocale.equalsIgnoreCase(subInValVO
												.getLanguageId())) {
									if(subInValVO.getName() == null || subInValVO.getName().equals(unnamed.a.a(""))){
										valNam = valNam + subInValVO.getValue() + unnamed.a.a("");
										valueLengthList.add(subInValVO.getValue().length());
									}
									else{
										valNam = valNam + subInValVO.getName() + unnamed.a.a("");
										valueLengthList.add(subInValVO.getName().length());
									}									
									found = true;
									break;
								}
							}
							if (!found) {
								valNam = valNam + val.getValue() + unnamed.a.a("");
								valueLengthList.add(val.getValue().length());
							}
							subList = null;
							subInValVO = null;
							found = false;
						} else {
							valNam = valNam + val.getValue() + unnamed.a.a("");
							valueLengthList.add(val.getValue().length());
						}
					}
				}
				
				// The value names handed to the selector come from splitting the accumulated text.
				String[] valueNames = valNam.split(unnamed.a.a(""));				
				int panelWidth = 90;
				
				// An ascending sort puts the longest text last. The width is 9 pixels per
				// character of that text, and at least 90: a longest text of 14 gives 126, while 8
				// keeps 90.
				if(valueLengthList.size() > 0){
					Collections.sort(valueLengthList);
					int valueWidth = (Integer)valueLengthList.get(valueLengthList.size()-1) * 9;
					
					if(valueWidth > panelWidth){
						panelWidth = valueWidth;
					}
				}
				
				Map orderedMap = session.getOrderedMap();
				
				String defaultValueText = unnamed.a.a("");
				// The default flags are joined into one string, each followed by the same suffix,
				// and the final character is then dropped.
				for(int q = 0; q < defaultValues.length; q++ ){
					defaultValueText = defaultValueText + defaultValues[q]+unnamed.a.a("");
				}
				
				defaultValueText = defaultValueText.substring(0, defaultValueText.length()-1);
				
				// The same default text is stored for every row from 0 to rowCount - 1, under a
				// key built from the row number and this attribute's column. Any earlier entries
				// under those keys are overwritten.
				for(int r = 0; r < rowCount; r++ ){
					String tmpKey = r +unnamed.a.a("")+attributeColumn; 
					orderedMap.put(tmpKey, defaultValueText);
				}
				
				ValueSelectorPanel valueSelector = new ValueSelectorPanel(table, this, attName, valueNames, defaultValues, panelWidth, attributeColumn);
				
				templatePanel.add(valueSelector);
				this.itemList.add(valueSelector.browseButton);
				valueSelector.setBounds(x,10,panelWidth,templateHeight);
				x+=panelWidth;				
			}else if(custAttObj.getInputTypeId() == 23){

				String attName = custAttObj.getAttributeName();					
				if(custAttObj.getSetLanguageLabel() == 1){
					String userLocale = session.getLocaleInfo().getLocale().getLanguage()+unnamed.a.a("")+session.getLocaleInfo().getLocale().getCountry();
					InputValueVO inValVO = null;
					java.util.List langList = custAttObj.getLangLabelsList();
					if(langList != null && langList.size()>0){
						Iterator it = langList.iterator();
						while (it.hasNext()){
							inValVO = (InputValueVO)it.next();
							if(userLocale.equals(inValVO.getLanguageId())){
								attName = inValVO.getValue();
								break;
							}
						}	
					}
					inValVO = null;
				}				
				if(custAttObj.isValueRequired()){
					attName = attName+unnamed.a.a("");
				}
				// The option row is at least 110 wide, at 6 pixels per label character.
				int panelWidth = 110;
				int labelWidth = attName.length()*6;
				if(labelWidth > panelWidth){
					panelWidth = labelWidth;
				}
				OptionRowPanel optionRow = new OptionRowPanel(table, this,attName);
				InputValueVO val = null;
				ArrayList vList = (ArrayList) custAttObj.getInputValueList();
				// The first input value picks the initial radio: the second radio if its value
				// equals the compared string, otherwise the first. With an empty list, neither
				// radio is selected.
				if(vList.size() > 0){
					val = (InputValueVO) vList.get(0);
					if(val.getValue().equals(unnamed.a.a(""))){
						optionRow.radioSecond.setSelected(true);
					}else{
						optionRow.radioFirst.setSelected(true);
					}
				}
				this.itemList.add(optionRow.addButton);
				templatePanel.add(optionRow);
				optionRow.setBounds(x,10,panelWidth,templateHeight);
				x+=panelWidth;
			}else if(custAttObj.getInputTypeId() == 22){

				String attName = custAttObj.getAttributeName();					
				if(custAttObj.getSetLanguageLabel() == 1){
					String userLocale = session.getLocaleInfo().getLocale().getLanguage()+unnamed.a.a("")+session.getLocaleInfo().getLocale().getCountry();
					InputValueVO inValVO = null;
					java.util.List langList = custAttObj.getLangLabelsList();
					if(langList != null && langList.size()>0){
						Iterator it = langList.iterator();
						while (it.hasNext()){
							inValVO = (InputValueVO)it.next();
							if(userLocale.equals(inValVO.getLanguageId())){
								attName = inValVO.getValue();
								break;
							}
						}	
					}
					inValVO = null;
				}				
				if(custAttObj.isValueRequired()){
					attName = attName+unnamed.a.a("");
				}
				// Date pickers always take a fixed 140 pixels.
				DatePickerPanel datePicker = new DatePickerPanel(table, this, attName);
				
				this.itemList.add(datePicker.attributeButton);

				templatePanel.add(datePicker);
				datePicker.setBounds(x,10,140,templateHeight); // x, y, width, height
				x+=140;
			}else if(custAttObj.getInputTypeId() == 27){

			}
			custAttObj = null;
			// colIndex follows count, so the next pass reads the next attribute. Input types
			// outside the handled ones add no control, but a non-system one still moves
			// attributeColumn.
			colIndex = ++count;
		}
		setItemList(this.itemList);
		templatePanel.setPreferredSize(new Dimension(x + 10, templateHeight));
		templatePanel.setBorder(new EtchedBorder());
		add(templatePanel);
		// The header strip sits at (5, 5), as wide as the controls plus 10 and 75 high. The table
		// area starts below it at y 80.
		templatePanel.setBounds(5, 5, x + 10, 75);
			
		tablePanel.setBorder(new EtchedBorder());
		add(tablePanel);
		// The table height is 20 per row plus 90. For example, rowCount 3 gives 150, which makes
		// the table area bounds 180 high and the preferred size x + 20 by 150.
		int h = rowCount * rowHeight + 20 + 70;
		setPreferredSize(new Dimension(x + 20, h));
		tablePanel.setBounds(5, 80, x + 10, h + 30);
		setVisible(true);
		this.log.debug(unnamed.a.a(""));
	}
	
	/**
	 * Replaces the list reference itself; the old list is not merged.
	 */
	public void setItemList(ArrayList glist){
		this.itemList = glist;
	}
	/**
	 * The fields must be set before buildPanel runs, since it reads the session, model, context
	 * and rowCount. The panel is built here once, with no table data.
	 */
	public UploadAttributePanel(final int rowCount, final UploadFilePanel context,final ClientSession session,final UploadModel uploadModel) {
		this.log = Logger.getLogger(this.getClass());
		this.log.debug(unnamed.a.a(""));
		this.context = context;
		this.rowCount = rowCount;
		this.session = session;
		this.uploadModel = uploadModel;
		this.setBackground(Color.white);
		this.buildPanel(null);
		this.log.debug(unnamed.a.a(""));
	}
	
	public String getCaption() {
		return this.caption;
	}
	
	/**
	 * Returns the context's upload handler, not the uploadModel field passed to the constructor.
	 */
	public UploadModel getContextData() {
		return this.context.getUploadHandler();
	}

	public ArrayList getItemList() {
		return itemList;
	}
	
	public void setCaption(final String caption) {
		this.caption = caption;
	}
}
