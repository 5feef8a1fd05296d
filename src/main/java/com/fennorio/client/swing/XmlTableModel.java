/*
 * Turns each child node of an XML DOM node into one row of a read-only Swing table. loadRows
 * copies each child's attributes and simple child-element texts into a HashMap, adds derived keys
 * (icon names, a joined address string, a presence flag, a revision suffix and, in one mode, a
 * status), stores the map in rowData under the row index as a string, and then gives rowData to
 * the session through a setter chosen by mode. Each constructor first picks 14 or 13 columns from
 * the session's max-rows value, then sets the fields that loadRows reads before calling it.
 * getValueAt maps a cell to an icon, a CellValue, a reformatted date or a raw value, and for
 * column 0 it recomputes a status from the local file's modification time through
 * compareModifiedTime.
 */
package com.fennorio.client.swing;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.table.render.CellValue;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.ui.labels.ColumnTitles;
import com.fennorio.date.DateUtil;
import com.fennorio.data.remote.api.model.settings.SettingsRecord;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;
import org.w3c.dom.Comment;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XmlTableModel extends AbstractTableModel {
	
	// This model wraps the NodeList storing the XML document and tweaks attribute values for displaying in the jtable	
	public String[] columnNames = {ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12,ColumnTitles.TEXT_COLUMN_13};
	/**
	 * Row-map key for each column, in the same order as columnNames. getValueAt uses the key at
	 * the cell's column as the default value for that cell.
	 */
	public String[] columnKeys = {unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
	/**
	 * Set only by the six-argument constructor and passed to UploadHelper.buildFolderPath when
	 * localMode is true; the other constructors leave it null.
	 */
	private HashMap options;
	private boolean localMode = false;
	private String dirPath = null;
	private String rootPath = null;
	
	/**
	 * Children of node, captured once at construction; rowCount and row indices in rowData follow
	 * its order.
	 */
	protected NodeList childNodes;
	/**
	 * Maps the row index as a string ("0", "1", ...) to that row's HashMap of attribute, element
	 * and derived values.
	 */
	protected HashMap rowData;
	protected Node rootNode, node;
	/**
	 * Copied from childNodes.getLength() at construction, so later changes to the DOM do not
	 * change the reported row count.
	 */
	protected int rowCount;
	/**
	 * Selects which session setter receives rowData at the end of loadRows and enables the extra
	 * status step there; null sends rows to setPreferences.
	 */
	protected String mode;
	protected ClientSession session;
	/**
	 * Sum of each row's size attribute over the last loadRows call; it is reset to zero at the
	 * start of each load.
	 */
	public long totalSize;
	protected JTable table;
	private static Logger logger=Logger.getLogger(XmlTableModel.class);
	
	/**
	 * Looks for any entry in the directory part of filePath whose name starts with fileName plus a
	 * fixed suffix, and returns one of two status strings. Any exception is logged and the initial
	 * status string is returned unchanged.
	 */
	protected String checkExistingFiles(String fileName, String filePath) {
		logger.debug(unnamed.a.a("")+fileName+unnamed.a.a("")+filePath+unnamed.a.a(""));
		String fileStatus = unnamed.a.a("");
		try {
			// If filePath has no occurrence of the separator, lastIndexOf gives -1, substring
			// throws, and the catch below returns the initial status.
			String dirName = filePath.substring(0,filePath.lastIndexOf(unnamed.a.a("")));
			boolean found = false;
			File dir = new File(dirName);
			if(dir.exists()) {
				PrefixFilenameFilter filter = new PrefixFilenameFilter(fileName+unnamed.a.a(""));
				// File.list returns null when the path is not a readable directory; the resulting
				// exception lands in the catch.
				if(dir.list(filter).length > 0) {
					found = true;
				}
			}
			if(found) {
				fileStatus = unnamed.a.a("");
			} else {
				fileStatus = unnamed.a.a("");
			}
		} catch(Exception ex) {
			logger.error(unnamed.a.a("")+fileName+unnamed.a.a("")+filePath+unnamed.a.a("")+ex.getMessage());
		}
		logger.debug(unnamed.a.a("")+fileName+unnamed.a.a("")+filePath+unnamed.a.a(""));
		return fileStatus;
	}
	
	/**
	 * Rows are built with the passed session, while the column layout is chosen from the
	 * ClientSession singleton. mode stays null here, so loadRows hands the rows to
	 * session.setPreferences.
	 */
	public XmlTableModel(Node node, ClientSession session) {
		ClientSession current = ClientSession.getInstance();
		current.getMaxRows();
		// The 14-column layout is kept only when max rows is 1 or 7; any other value, for example
		// 3, switches both arrays to 13 entries.
		if(!(current.getMaxRows() == 1|| current.getMaxRows() == 7)) {
			columnNames = new String[]{ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12};
			columnKeys = new String[]{unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
		}		
		// node, session and childNodes must be assigned before loadRows, which reads them;
		// rootNode is set afterwards and loadRows does not read it.
		this.node = node;
		this.session = session;		
		childNodes = node.getChildNodes();
		rowCount = childNodes.getLength();
		loadRows();
		rootNode = node;
				
	}

	/**
	 * Same as the first constructor, but the session comes from the singleton and mode decides
	 * where loadRows stores the rows.
	 */
	public XmlTableModel(Node node,String mode) {
		ClientSession current = ClientSession.getInstance();
		current.getMaxRows();
		if(!(current.getMaxRows() == 1|| current.getMaxRows() == 7)) {
			columnNames = new String[]{ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12};
			columnKeys = new String[]{unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
		}		
		this.node = node;
		this.mode = mode;		
		session = ClientSession.getInstance();		
		childNodes = node.getChildNodes();
		rowCount = childNodes.getLength();
		loadRows();
		rootNode = node;
				
	}
	

	public XmlTableModel(Node node, String mode, String dirPath,
			String rootPath, HashMap options, boolean localMode) {
		ClientSession current = ClientSession.getInstance();
		current.getMaxRows();
		if(!(current.getMaxRows() == 1|| current.getMaxRows() == 7)) {
			columnNames = new String[]{ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12};
			columnKeys = new String[]{unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
		}		
		this.node = node;
		this.mode = mode;		
		session = ClientSession.getInstance();		
		childNodes = node.getChildNodes();
		rowCount = childNodes.getLength();
		// dirPath, rootPath, options and localMode are set before loadRows because its presence
		// and status checks pass them to UploadHelper.buildFolderPath.
		this.dirPath = dirPath;
		this.rootPath = rootPath;
		this.options = options;
		this.localMode = localMode;
		loadRows();
		rootNode = node;
				
	}
	
	public int getColumnCount() {	
		
		// Reports zero columns while childNodes is null, which is the state left by the
		// no-argument constructor.
		return childNodes  != null ? columnNames.length : 0;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	public int getRowCount() {		
		return childNodes  != null ? rowCount : 0;
	}
	
	
	
	/**
	 * Returns null when no node is loaded. Otherwise it starts from the row map's value for the
	 * column's key. Columns 5 to 10 have no case and return that raw value. If a case throws, the
	 * error is logged and whatever value held at that point is returned.
	 */
	public Object getValueAt(int row, int col) {
			
			if(node != null && childNodes != null) {
				String key = columnKeys[col];				
				// Rows are looked up by the string form of the index, matching how loadRows stored
				// them; row 4 is found under "4".
				Object value = ((HashMap<String,Object>)rowData.get(new Integer(row).toString())).get(key);
				HashMap map = (HashMap)rowData.get(new Integer(row).toString());
				session.getFilterText();				
				try {					
					switch(col) {					
					// Status applies only to rows whose scope equals one of three fixed values.
					// The base path comes from SettingsReader.getActiveValue for the row's scope
					// name; a fixed sentinel result or a missing file yields fixed statuses, and
					// an existing file is compared by modification time.
					case 0:
						
						String scope = map.get(unnamed.a.a("")).toString();
						String scopeName = map.get(unnamed.a.a("")).toString();						
						String status;
						
						if(scope.equals(unnamed.a.a("")) || scope.equals(unnamed.a.a(""))||scope.toString().equals(unnamed.a.a(""))) {
							String fileName = SettingsReader.getActiveValue(scopeName);	
							if(unnamed.a.a("").equals(fileName)) {
								status = unnamed.a.a("");
							} else {
								String queueKey = unnamed.a.a("");
								
								if(map != null) {
									queueKey = map.get(unnamed.a.a("")).toString();
								}
								
								// The queue key from the row is appended to the active path after
								// a fixed separator to form the local file name that is checked.
								fileName = fileName + unnamed.a.a("") + queueKey;								
								if(fileName != null && (new File(fileName)).exists()) {
									String relativePath = unnamed.a.a("");
									// Text after the last separator becomes the relative path.
									// With no separator, index is -1, so substring(0) keeps the
									// whole name.
									int index=fileName.lastIndexOf(unnamed.a.a(""));
									relativePath = fileName.substring(index+1);
									status = compareModifiedTime(fileName,relativePath,map.get(unnamed.a.a("")).toString());	
								} else {
									status = unnamed.a.a("");
								}
							}
						} else {
							status = unnamed.a.a("");
						}
						// The computed status is written back into the row map, so the row's
						// status is refreshed on each read of column 0 before its icon is chosen.
						map.put(unnamed.a.a(""),status);	
						
						value = session.getCachedIcon(AppConstants.ICON_PATH+status);
						break;
					// The value names an icon file; a fixed suffix is added before it is looked up
					// in the session's icon cache.
					case 1:
						
						String lVal = map.get(key).toString();
						value = session.getCachedIcon(AppConstants.ICON_PATH+lVal+unnamed.a.a(""));
						break;	
					
					// Wraps the label text in a CellValue and adds an icon only for one fixed
					// scope value. getColumnClass still reports String for this column.
					case 2:
						
						scope = map.get(unnamed.a.a("")).toString();
						CellValue cell = new CellValue();
						cell.setText(value.toString());
						if(scope.equals(unnamed.a.a(""))) {		
							cell.setIcon(session.getCachedIcon(AppConstants.ICON_PATH+unnamed.a.a("")));
						}
						value = cell;
						break;
					case 3:
						
						String cVal = map.get(key).toString();						
						value = session.getCachedIcon(AppConstants.ICON_PATH+cVal);
						break;
					case 4:
						
						String oVal = map.get(key).toString();						
						value = session.getCachedIcon(AppConstants.ICON_PATH+oVal);
						break;
					// The date is read from a fixed row key rather than columnKeys and is
					// reformatted with the session's time zone and locale.
					case 11:
						
						String accessDate = map.get(unnamed.a.a("")).toString();
						value = DateUtil.reformatParsedDate(unnamed.a.a(""), accessDate,session.isInitialized(),session.getLocaleInfo().getTimezone(),session.getLocaleInfo().getLocale());						
						break;
					// Columns 12 and 13 return raw row values from fixed keys instead of the
					// column-key default.
					case 12:						
						Object wfid = map.get(unnamed.a.a(""));
						value = wfid;	
						break;
					case 13:		
						value = map.get(unnamed.a.a(""));
						break;
					
				}
					} catch(Exception ex) {
						logger.error(unnamed.a.a("")+row+unnamed.a.a("")+col+unnamed.a.a("")+ex.getMessage());
					}
					return value;
			} else 
				return null;
			
		}
	
	/**
	 * Rebuilds rowData from scratch, so statuses written by getValueAt are dropped. Each child
	 * must carry the attributes read below with a non-null value, otherwise toString throws and
	 * the load stops.
	 */
	public void loadRows() {
		logger.debug(unnamed.a.a(""));
		rowData = new HashMap();
		if(node != null && childNodes != null) {
			String location = unnamed.a.a("");
			totalSize = 0;
			// Every child node, including whitespace text between elements, is read as a row, and
			// getAttributes is called on it.
			for(int i=0;i<childNodes.getLength();i++) {
				HashMap row = new HashMap();
				Node child = childNodes.item(i);		
				
				NamedNodeMap attrs = child.getAttributes();
				// Each attribute is stored under its own name as its string value; later puts on
				// the same key overwrite it.
				for(int j = 0; j < attrs.getLength(); j++) {					
					row.put(attrs.item(j).getNodeName(), attrs.item(j).getNodeValue());
				}
				String nodeValue = unnamed.a.a("");
				String childName = unnamed.a.a("");
				NodeList grandChildren = child.getChildNodes();
				
				// Text nodes, comments and one fixed element name are skipped. One other fixed
				// element name becomes a SettingsRecord; any other element stores the text of its
				// first child under its name, and an element with no children adds nothing.
				for(int k=0;k<grandChildren.getLength();k++) {					
					Node grandChild = grandChildren.item(k);						
					if(!((grandChild instanceof Text)||(grandChild instanceof Comment)||((grandChild.getNodeName().equals(unnamed.a.a("")))))) {	
						nodeValue = unnamed.a.a("");
						if(grandChild.getNodeName().equals(unnamed.a.a(""))) {
							childName = unnamed.a.a("");
							SettingsRecord record = new SettingsRecord();
							// Integer fields are parsed with new Integer, so a non-numeric value
							// throws out of loadRows, except for the retries attribute, which has
							// its own fallback.
							for(int l=0;l<grandChild.getAttributes().getLength();l++) {								
								childName = (grandChild.getAttributes().item(l).getNodeName());								
								if(childName.equals(unnamed.a.a(""))) {
									record.depth = new Integer(grandChild.getAttributes().item(l).getNodeValue().toString());
								} else if(childName.equals(unnamed.a.a(""))) {
									record.height = new Integer(grandChild.getAttributes().item(l).getNodeValue().toString());
								} else if(childName.equals(unnamed.a.a(""))) {
									record.timeout = new Integer(grandChild.getAttributes().item(l).getNodeValue().toString());
								} else if(childName.equals(unnamed.a.a(""))) {
									String val = grandChild.getAttributes().item(l).getNodeValue().toString();
									// The width value is cut at the first occurrence of a fixed
									// marker before parsing, so "42" followed by the marker and
									// "px" parses as 42.
									if(val.indexOf(unnamed.a.a(""))!=-1) val = val.substring(0,val.indexOf(unnamed.a.a("")));
									record.width = new Integer(val);
								} else if(childName.equals(unnamed.a.a(""))) {
									// The whole value is tried first, then only the part before
									// the marker. If both fail, retries keeps its default and the
									// error is swallowed.
									try {
										String val = grandChild.getAttributes().item(l).getNodeValue().toString();
										record.retries = new Integer(val);
									} catch (Exception ex) {
										try {
											String val = grandChild.getAttributes().item(l).getNodeValue().toString();
											val = val.substring(0,val.indexOf(unnamed.a.a("")));													
											record.retries = new Integer(val);
										}catch(Exception ex1) {
											
										}
									}									
								} else if(childName.equals(unnamed.a.a(""))) {
									// new Boolean yields true only for the text "true" in any
									// case; any other text, such as "yes", gives false.
									record.secure = (new Boolean(grandChild.getAttributes().item(l).getNodeValue().toString())).booleanValue();
								} else if(childName.equals(unnamed.a.a(""))) {
									record.enabled = (new Boolean(grandChild.getAttributes().item(l).getNodeValue().toString())).booleanValue();
								} else if(childName.equals(unnamed.a.a(""))) {
									record.verbose = (new Boolean(grandChild.getAttributes().item(l).getNodeValue().toString())).booleanValue();
								}								
							}
							
							NodeList urlChildren = grandChild.getChildNodes();
							// Each child element of the record supplies one string field from the
							// text of its first child; children without content are skipped and
							// unknown names are ignored.
							for(int m=0;m<urlChildren.getLength();m++) {
								Node urlChild = urlChildren.item(m);
								childName = urlChild.getNodeName();
								if(urlChild.getChildNodes().getLength()>0) {
									if(childName.equals(unnamed.a.a(""))) {
										record.encoding = urlChild.getChildNodes().item(0).getNodeValue();												
									} else if(childName.equals(unnamed.a.a(""))) {
										record.language = urlChild.getChildNodes().item(0).getNodeValue();
									} else if(childName.equals(unnamed.a.a(""))) {
										record.region = urlChild.getChildNodes().item(0).getNodeValue();
									} else if(childName.equals(unnamed.a.a(""))) {
										record.charset = urlChild.getChildNodes().item(0).getNodeValue();
									} else if(childName.equals(unnamed.a.a(""))) {
										record.locale = urlChild.getChildNodes().item(0).getNodeValue();
									} else if(childName.equals(unnamed.a.a(""))) {
										record.stage = urlChild.getChildNodes().item(0).getNodeValue();
									} else if(childName.equals(unnamed.a.a(""))) {
										record.endpoint = urlChild.getChildNodes().item(0).getNodeValue();
									}
								}
							}
							// Records are gathered into a list under the element's name, so
							// repeated elements give several records in document order.
							if(row.get(grandChild.getNodeName())==null) {
								ArrayList alist = new ArrayList();
								alist.add(record);
								row.put(grandChild.getNodeName(),alist);
							}
							else {
								ArrayList alist = (ArrayList) row.get(grandChild.getNodeName());
								alist.add(record);
								row.put(grandChild.getNodeName(),alist);
							}
							
							
						} else {
							if(grandChild.getChildNodes().getLength()>0) {
								nodeValue = grandChild.getChildNodes().item(0).getNodeValue();
								row.put (grandChild.getNodeName(),nodeValue);
								
							}
						}
					}	
				} 	
				String url = unnamed.a.a("");String urlDisp = unnamed.a.a("");
				
				
				ArrayList urlList = null;
				if(row.get(unnamed.a.a(""))!=null){
					urlList = (ArrayList) row.get(unnamed.a.a(""));
					if(urlList!=null) {
						// Builds one address string and one display string over all records, with
						// a fixed separator between entries. The checks run in order: secure
						// without verbose first, then verbose (so secure with verbose takes the
						// verbose branch), then a localized encoding with or without a stage, and
						// finally the endpoint by default.
						for(int counter=0;counter<urlList.size();counter++) {
							if(counter!=0){
								url = url.toString()+unnamed.a.a("");
								urlDisp = urlDisp.toString()+unnamed.a.a("");
								
							}
							SettingsRecord urlRecord = (SettingsRecord) urlList.get(counter);
							if(urlRecord.secure && !urlRecord.verbose) {
								url = url.toString()+unnamed.a.a("");
							} else if(urlRecord.verbose) {
								url = url.toString()+unnamed.a.a("");
							} else if(urlRecord.encoding.equalsIgnoreCase(Messages.localize(unnamed.a.a(""))) && urlRecord.stage != null) {
								url = url.toString()+unnamed.a.a("")+urlRecord.endpoint;
							} else if(urlRecord.encoding.equalsIgnoreCase(Messages.localize(unnamed.a.a(""))) && urlRecord.stage == null) {
								url = url.toString()+unnamed.a.a("");
							} else {
								url = url.toString()+unnamed.a.a("")+urlRecord.endpoint;
							}
							// The display text uses a localized label for two known encodings and
							// the raw encoding text for any other; a null encoding throws here.
							if(urlRecord.encoding.equals(Messages.localize(unnamed.a.a("")))) {
								urlDisp = urlDisp.toString()+Messages.localize(unnamed.a.a(""));
							}else if(urlRecord.encoding.equals(Messages.localize(unnamed.a.a("")))) {
								urlDisp = urlDisp.toString()+Messages.localize(unnamed.a.a(""));
							}else {
								urlDisp = urlDisp.toString()+urlRecord.encoding;
							}
						}
					}
				}				
				// Both strings are stored even when the row has no records, in which case they
				// keep their initial values.
				row.put(unnamed.a.a(""),url);
				row.put(unnamed.a.a(""),urlDisp);
				String fileType = row.get(unnamed.a.a("")).toString();				
				String cid = unnamed.a.a("");				
				boolean doc = new Boolean(row.get(unnamed.a.a("")).toString()).booleanValue();
				
				// Chooses the row's icon key. One fixed file type gets a fixed key, which one mode
				// changes for non-document rows; other types depend on mode, then on the service
				// id.
				if(unnamed.a.a("").equals(fileType)) {					
					cid = unnamed.a.a("");
					if(!doc && mode != null && mode.equals(unnamed.a.a(""))) 						
						cid = unnamed.a.a("");
					
				} else { 
					String serviceId;
					if(row.get(unnamed.a.a(""))!=null)
					{serviceId = row.get(unnamed.a.a("")).toString();}
					else
					{serviceId = unnamed.a.a("");}
					
					boolean folder = new Boolean(row.get(unnamed.a.a("")).toString()).booleanValue();
					
					// Order matters: the non-folder test runs before the non-document test, so a
					// row that is neither a folder nor a document matches the first test only.
					if(!folder && mode != null && mode.equals(unnamed.a.a(""))) {						
						cid = unnamed.a.a(""); 
					} else if(!doc && mode != null && mode.equals(unnamed.a.a(""))) {
						cid = unnamed.a.a("");
					} else { 
						// The service id becomes the icon name only when it is a known type
						if(serviceId.equals(unnamed.a.a(""))){
							 cid = unnamed.a.a("");
						} else if(serviceId.indexOf(unnamed.a.a("")) != -1){
							 cid = serviceId;
						} else if(serviceId.equalsIgnoreCase(unnamed.a.a(""))) {
							 cid = serviceId;
						} else if(serviceId.equalsIgnoreCase(unnamed.a.a(""))) {
							 cid = serviceId;
						} else {
							// An unlisted service id is kept only if its lowercase form, wrapped
							// in fixed delimiters, appears in SettingsReader.getKeyList();
							// otherwise the default key is used.
							if((SettingsReader.getKeyList()).indexOf(unnamed.a.a("")+serviceId.toLowerCase()+unnamed.a.a("")) != -1) {
								 cid = serviceId;
							}else {
								cid = unnamed.a.a("");
							}
						}
						
						boolean isContext = new Boolean(row.get(unnamed.a.a("")).toString()).booleanValue();					
													
						// Context rows get a fixed separator and another row value appended to the
						// icon key.
						if(isContext){
							cid = cid+unnamed.a.a("")+row.get(unnamed.a.a("")).toString();
						}	
					}
				}
				// The icon key is stored now because cid is reused below for a second key.
				row.put(unnamed.a.a(""),cid);
				String filePresent;
				
				// Presence is checked only when the session reports one column and the row type is
				// one of three fixed values; every other row gets a fixed value.
				if(session.getColumnCount()==1) {
					
					String type = row.get(unnamed.a.a("")).toString();
					
					if(type.equals(unnamed.a.a("")) || type.equals(unnamed.a.a(""))||type.toString().equals(unnamed.a.a(""))) {
						String existingFilePath = null;
						// Local mode builds the expected path from dirPath, rootPath and options;
						// otherwise it uses the session's node id. The flag depends only on
						// whether that path exists.
						if(localMode) {
							UploadHelper uploader = new UploadHelper();
							existingFilePath = uploader.buildFolderPath(row,dirPath,session,rootPath,options,localMode);
						} else {
							UploadHelper uploader = new UploadHelper();
							existingFilePath = uploader.buildDisplayPath(row,session.getNodeId(),session);													
						}	
					
						if(existingFilePath != null && (new File(existingFilePath)).exists()) filePresent = unnamed.a.a("");
						else
							filePresent = unnamed.a.a("");	
					
					} else {
						filePresent = unnamed.a.a("");
					}
				
				} else {
					filePresent = unnamed.a.a("");
				}
				
				row.put(unnamed.a.a(""),filePresent);
				// The suffix starts at the last marker and includes it. A marker at position 0 or
				// none at all keeps the default, so only a marker after the first character yields
				// a suffix.
				String revNo = row.get(unnamed.a.a("")).toString();
				String upVal = unnamed.a.a("");
				if(revNo.lastIndexOf(unnamed.a.a(""))>0) {
					upVal = revNo.substring(revNo.lastIndexOf(unnamed.a.a("")));
				}
				row.put(unnamed.a.a(""),upVal);
				
				// When a fixed key holds a fixed value, a second icon key is chosen by a
				// case-insensitive match against the page title (one-column sessions with a title)
				// or the user name.
				if(row.get(unnamed.a.a("")).equals(unnamed.a.a(""))) {
					if(session.getColumnCount()==1 && session.getPageTitle() != null) {
						if(session.getPageTitle().equalsIgnoreCase(row.get(unnamed.a.a("")).toString())) {
							cid = unnamed.a.a("");
						} else {
							cid = unnamed.a.a("");
						}
					} else {
						if(session.getUserName().equalsIgnoreCase(row.get(unnamed.a.a("")).toString())) {
							cid = unnamed.a.a("");
						} else{
							cid = unnamed.a.a("");
						}
					}
				} else {
					cid = unnamed.a.a("");
				}
				
				
				row.put(unnamed.a.a(""),cid);
				if(row.get(unnamed.a.a("")).equals(unnamed.a.a(""))){
					location = unnamed.a.a("");
				} else {
					location = unnamed.a.a("");
				}
				row.put(unnamed.a.a(""), location);
				// In one mode, the status is computed during loading instead of in getValueAt,
				// using the row's revision in place of dirPath or the node id when building the
				// path.
				if(mode!= null && mode.equals(unnamed.a.a(""))) {
					String type = row.get(unnamed.a.a("")).toString();
					String revision = row.get(unnamed.a.a("")).toString();
					String status;
					if(type.equals(unnamed.a.a("")) || type.equals(unnamed.a.a(""))||type.toString().equals(unnamed.a.a(""))) {
						String existingFilePath = null;
						if(localMode) {
							
							UploadHelper uploader = new UploadHelper();
							existingFilePath = uploader.buildFolderPath(row,revision,session,rootPath,options,localMode);
							
						} else {
							UploadHelper uploader = new UploadHelper();
							existingFilePath = uploader.buildDisplayPath(row,revision,session);
							
						}
						if(existingFilePath != null && (new File(existingFilePath)).exists()) {		
							status = unnamed.a.a("");					
							// Math.min keeps the start index within the string; with no separator,
							// lastIndexOf gives -1 and the start is 0, so the full path is used.
							status = compareModifiedTime(existingFilePath,existingFilePath.substring(Math.min(existingFilePath.lastIndexOf(unnamed.a.a(""))+1, existingFilePath.length())),row.get(unnamed.a.a("")).toString());								
						} else {
							status = unnamed.a.a("");
						}
					} else {
						status = unnamed.a.a("");
					}
					row.put(unnamed.a.a(""),status);
					
				}					
				// Stored under the same string index that getValueAt and the session maps use.
				rowData.put(new Integer(i).toString(), row);	
				String size = row.get(unnamed.a.a("")).toString();
				// An empty size counts as zero and other text must parse as a long; sizes "100",
				// "" and "250" give totalSize 350.
				totalSize = totalSize+(size.length() > 0 ? new Long(size).longValue() : 0);				
			}			
			// Three fixed modes route rowData to the filter, settings or context setters; null or
			// any other mode goes to setPreferences, which the constructor below reads back.
			if(mode != null && mode.equals(unnamed.a.a(""))) session.setFilterMap(rowData);
			else {
				if(mode != null && mode.equals(unnamed.a.a("")))	session.setSettingsMap(rowData);
				else if(mode != null && mode.equals(unnamed.a.a(""))) session.setContextMap(rowData);
				else session.setPreferences(rowData);
			}
			
		}
		logger.debug(unnamed.a.a(""));
	}
	
	/**
	 * Skips parsing and reuses session.getPreferences() as rowData. That map must hold an entry
	 * for every index from 0 to rowCount - 1 of this node's children, or getValueAt fails for the
	 * missing rows.
	 */
	public XmlTableModel(Node node, ClientSession session,boolean anonymous) {	
		ClientSession current = ClientSession.getInstance();
		current.getMaxRows();
		if(!(current.getMaxRows() == 1|| current.getMaxRows() == 7)) {
			columnNames = new String[]{ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12};
			columnKeys = new String[]{unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
		}
		logger.debug(unnamed.a.a(""));
		this.node = node;
		
		rowData = session.getPreferences();
		this.session = session;
	
		childNodes = node.getChildNodes();
		
		rowCount = childNodes.getLength();
		
		rootNode = node;
		logger.debug(unnamed.a.a(""));
				
	}

	/**
	 * Leaves node and childNodes null, so the model reports no rows or columns and getValueAt
	 * returns null.
	 */
	public XmlTableModel() {
		ClientSession current = ClientSession.getInstance();
		current.getMaxRows();
		if(!(current.getMaxRows() == 1|| current.getMaxRows() == 7)) {
			columnNames = new String[]{ColumnTitles.STATUS_COLUMN,ColumnTitles.ICON_COLUMN_1,ColumnTitles.LABEL_COLUMN,ColumnTitles.ICON_COLUMN_3,ColumnTitles.ICON_COLUMN_4,ColumnTitles.TEXT_COLUMN_5,ColumnTitles.TEXT_COLUMN_6,ColumnTitles.TEXT_COLUMN_7,ColumnTitles.TEXT_COLUMN_8,ColumnTitles.TEXT_COLUMN_9,ColumnTitles.TEXT_COLUMN_10,ColumnTitles.DATE_COLUMN,ColumnTitles.TEXT_COLUMN_12};
			columnKeys = new String[]{unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a(""),unnamed.a.a("")};
		}
	}

	public Class getColumnClass(int c) {
		// Columns 0, 1, 3 and 4 hold icons, so JTable renders them as images; every other column
		// is reported as String.
		return (c == 0 || c == 4 || c == 1 || c == 3) ? ImageIcon.class: String.class;
	}
	
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	/**
	 * Returns one of three statuses: equal times, server newer, or local file newer. Any parsing
	 * or format failure is logged and the initial status is returned. If the file is missing,
	 * lastModified gives 0, so a parsed server date is later.
	 */
	public String compareModifiedTime(String existingFilePath,String relativePath,String serverAccessDate) {
	
		String fileStatus = unnamed.a.a(""); 
		try {
			File file  = new File(existingFilePath);
			long clientAccessDate = file.lastModified();	
		
			// The two-argument path constructors set session, but this fallback covers calls on a
			// model whose session is null.
			if(session == null) session = ClientSession.getInstance();
		
			// The server value is cut at its last marker before formatting; a value without the
			// marker makes substring throw and falls into the catch.
			String transDate = serverAccessDate.substring(0,serverAccessDate.lastIndexOf(unnamed.a.a("")));
			String serverDate = DateUtil.formatParsedTime(unnamed.a.a(""), transDate,session.isInitialized(),session.getLocaleInfo().getTimezone(),session.getLocaleInfo().getLocale());		
		
			int ind1 = serverDate.lastIndexOf(unnamed.a.a(""));
			// Keeps up to three characters past the last marker. When the other fixed marker is in
			// that prefix, the rebuilt string equals the trimmed prefix, because both halves come
			// from the same leading text.
			String trimmedDate = serverDate.substring(0,ind1+3);
			int h24 = trimmedDate.indexOf(unnamed.a.a(""));
		
			if(h24>-1) {
				String newDate = serverDate.substring(0,h24);
				newDate = newDate + trimmedDate.substring(h24);
				serverDate = newDate;
			}
			
			
		
		
			String localDate = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
		
			// The parse pattern is the locale's date pattern plus a fixed suffix, read in the
			// session's time zone so the result is comparable to the file's epoch milliseconds.
			SimpleDateFormat df = new SimpleDateFormat(localDate +unnamed.a.a(""));
			df.setTimeZone(session.getLocaleInfo().getTimezone());
		
	    	Date dtServerAccessDate = df.parse(serverDate);
	    	Timestamp tsServerAccessDate =new Timestamp(dtServerAccessDate.getTime());
	    	long serverAccessDateInLong = tsServerAccessDate.getTime();
	    	
		
			// Equality is exact to the millisecond, so a local time carrying precision finer than
			// the parsed pattern can keep the times from matching.
			if(serverAccessDateInLong == clientAccessDate) {
				fileStatus = unnamed.a.a("");//UP to Date
			} else { 
				if(serverAccessDateInLong>clientAccessDate) {
					fileStatus = unnamed.a.a("");
				} else {
					fileStatus = unnamed.a.a("");
				}
			}			
		
		} catch(Exception ex) {
			logger.error(unnamed.a.a("")+existingFilePath+unnamed.a.a("")+relativePath+unnamed.a.a("")+serverAccessDate+unnamed.a.a("")+ex.getMessage());
		}
		return fileStatus;
	}
	
	
}
