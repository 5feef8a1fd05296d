/*
 * Shows the files being uploaded as rows of a Swing table, with sixteen fixed columns followed by
 * columns for the custom attributes in the upload model's selection, and keeps that table in step
 * with revision data fetched from the server. The constructor builds the column names, editors,
 * renderers and widths; isCellEditable and prepareRenderer then read the per-row locks and
 * read-only column set that the rest of the class maintains. matchRevisions and loadRevision fetch
 * RevisionAttributeVO objects through FileUploader and hand each one to fillRow, which writes the
 * row's data vector and updates workpackage lists in UploadModel and sequence caches in
 * ClientSession. clearRow undoes a fill for the selected row. After a row is deleted,
 * shiftRowData, shiftRowLocks and shiftCellsAfterRow each renumber a different row-keyed store, so
 * the stores only stay aligned when all of them are run with the same row.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.distribute.dialog.DateButtonCellRenderer;
import com.fennorio.client.distribute.dialog.ComboCellRenderer;
import com.fennorio.client.distribute.dialog.DateCellEditor;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.dms.common.domain.DmWorkpackageVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.date.DateUtil;
import unnamed.StringDecoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

public class AttributeTablePanel extends JPanel
{

//  lock value kept for each filled row
  private HashMap rowLocks = new HashMap();
    
    /**
     * Anonymous subclass built in the constructor; its isCellEditable override holds all of the
     * per-cell editing rules.
     */
    private DefaultTableModel tableModel ;

    /**
     * Sixteen fixed headers followed by one header per non-system custom attribute, with two
     * headers for attributes of input type 22.
     */
    private String[] columnNames ;

    private Logger log = Logger.getLogger(getClass());

    /**
     * Shared with the owner panel; fillRow and clearRow read and rewrite its per-row workpackage
     * lists, cache lists, model map and current folder, all keyed by the row index as a String.
     */
    UploadModel uploadData ;

    /**
     * Replaced in the constructor by the upload model's selection when that selection is
     * non-empty; otherwise it stays an empty list.
     */
    private ArrayList customAttributes = new ArrayList();

    
    /**
     * Supplies folderName, fileNames, fileInfoMap, projectName, modelCombo, bimModels and the
     * single-mode flag that fillRow and the cell rules consult.
     */
    UploadFilePanel owner ;
    
  private JTable table;
  /**
   * Set by the constructor once any system attribute appears in the selection; from then on column
   * 2 is neither editable nor enabled, whatever the row lock says.
   */
  boolean hasSystemAttributes ;
  
  public JTable getTable()
  {
    return this.table;
  }
  
  /**
   * Renumbers the session's ordered cell cache and the sequence attributes' cached strings after
   * row startingRow is removed, so that later rows keep their values under their new index.
   */
  public void shiftCellsAfterRow(int startingRow)
  {
    // shift the cached data after a row is deleted
    Map sessionOrderedMap = session.getOrderedMap();
    Map orderMap = new HashMap();
    int row = 0;    
    int col = 0;
    String key = StringDecoder.decode("");
    // Ordered-map keys have the form row, separator, column; entries of the removed row are
    // dropped and later rows move down by one. With startingRow 2, a key for row 1 is kept, row 2
    // is dropped, and row 5 column 17 becomes row 4 column 17.
    Iterator iterator = sessionOrderedMap.keySet().iterator();
    while (iterator.hasNext())
    {
      key = iterator.next().toString();
      // A key whose parts are not integers makes parseInt throw; because setOrderedMap runs only
      // after the loop, the session map is then left as it was.
      row = Integer.parseInt(key.split(StringDecoder.decode(""))[0]);
      col = Integer.parseInt(key.split(StringDecoder.decode(""))[1]);
      
      if(row < startingRow)
        orderMap.put(key, sessionOrderedMap.get(key));
      else if(row > startingRow)
        orderMap.put(new Integer(row - 1) + StringDecoder.decode("") + col, sessionOrderedMap.get(key));
    }
    
    // The old map is replaced rather than edited, so removals and inserts never touch the key set
    // while it is being iterated.
    session.setOrderedMap(orderMap);

    // shift cached records of sequence attributes when a row is deleted
    HashMap cachedMap = session.getCachedMap();
    // Session history holds the attribute definitions; only those of attribute type 6 own a
    // per-row map inside the session's cached map.
    ArrayList customAttributes = session.getHistory();
    CustomAttributeVO vo = null;
    HashMap map = null;
    Map  tempMap = new HashMap();
    String completeKey = StringDecoder.decode("");
    String keyPrefix = StringDecoder.decode("");
    int keyRow=0;
   
    
    for(int i=0;i<customAttributes.size();i++)
    {
      
      vo = (CustomAttributeVO) customAttributes.get(i);
      
      if(vo.getAttributeTypeId() ==6)
      {
        
        // Each key in this per-attribute map is one of two decoded prefixes followed by the row
        // number; the prefix is remembered so the key can be rebuilt with the shifted row.
        map= (HashMap) cachedMap.get(vo.getAttributeId());
        tempMap = new HashMap();
        
        Iterator itr=map.keySet().iterator();
          while(itr.hasNext())
          {
            completeKey = (String) itr.next();
            
            if((completeKey.indexOf(StringDecoder.decode(""))!=-1))
            {
              keyPrefix = StringDecoder.decode("");
              keyRow = Integer.parseInt(completeKey.replace(StringDecoder.decode(""),StringDecoder.decode("")));
              
            }
            else if(completeKey.indexOf(StringDecoder.decode(""))!=-1)
            {
              keyPrefix = StringDecoder.decode("");
              keyRow = Integer.parseInt(completeKey.replace(StringDecoder.decode(""),StringDecoder.decode("")));
              
            }
            
            // Same rule as for the ordered map: rows before startingRow keep their key, the
            // removed row is dropped and later rows move down by one.
            if(keyRow < startingRow)
            {
              tempMap.put(completeKey, map.get(completeKey));
            }
            else if(keyRow > startingRow)
            {
              tempMap.put(keyPrefix + (keyRow -1), map.get(completeKey));
            }
          }
        
        // The rebuilt map is stored back under the same attribute id, replacing the one that was
        // read.
        cachedMap.put(vo.getAttributeId(),tempMap);
        
      }
      
    }
    
  }
  
    /**
     * For each row of vec2 it picks one revision out of those fetched for paths and passes it to
     * fillRow. vecData supplies the file names used to flag a revision as already present, and
     * revHash maps a file name, with or without its extension, to a chosen revision id.
     */
    public void matchRevisions(String paths[], Vector vecData, Vector vec2,
                HashMap revHash)  throws ClientStateException {

        long start = System.currentTimeMillis();
        log.debug(StringDecoder.decode(""));
        try {
          boolean found = false;
            ArrayList FileNameArr = new ArrayList();
            Map documentRefs = new HashMap();
            Vector file = null;
            String filePath = null;
            String fileName = null;
            // Builds two lookups from the lower-cased last path parts of vecData: FileNameArr
            // holds the full names, and documentRefs holds each name cut before the last
            // occurrence of a decoded marker, or the whole name when the marker is absent.
            if (vecData != null && vecData.size() > 0) {

                for (int i = 0; i < vecData.size(); i++) {
                    file = (Vector) vecData.get(i);
                    filePath = file.get(1).toString();
                    fileName = UploadHelper.getLastPathPart(filePath);
                    if (fileName != null) {
                        fileName = fileName.toLowerCase();
                        FileNameArr.add(fileName);
                        documentRefs.put(fileName.lastIndexOf(StringDecoder.decode("")) != -1 ? fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(""))) : fileName, StringDecoder.decode(""));
                    }
                }                
            }
            // One fetch covers all paths, so every row of vec2 is matched against the same
            // revision list.
            FileUploader uploadHelper =  new FileUploader(session) ;
            ArrayList revisions = uploadHelper.fetchItems(session,paths);

            RevisionAttributeVO revision = null;
            for (int i = 0; i < vec2.size(); i++) {
                Vector tempvec = (Vector) vec2
                                .get(i);
                String path = tempvec.get(1).toString();
                // seldoc is the trimmed last path part of the row; filenm is that name cut before
                // the last decoded marker, or the whole name if the marker is absent.
                String seldoc = UploadHelper.getLastPathPart(path);
                seldoc = UploadHelper.trimAndCollapse(seldoc);
                String filenm = StringDecoder.decode("");
                if (seldoc != null && seldoc.lastIndexOf(StringDecoder.decode("")) != -1) {
                    filenm = seldoc.substring(0, seldoc.lastIndexOf(StringDecoder.decode("")));
                } else if (seldoc != null) {
                    filenm = seldoc;
                }
                for (int j = 0; j<revisions.size(); j++) {
                    revision = (RevisionAttributeVO) revisions.get(j);
                    // found is recomputed for every revision: it is true when the revision's
                    // filename or docRef, lower-cased, equals a vecData file name or its cut-down
                    // form. fillRow uses it to choose between a full copy and a lighter update.
                    found = false;
                    
                    if(FileNameArr.size()>0){
                        if(revision.filename!=null && FileNameArr.contains(revision.filename.toLowerCase())){
                          found = true;
                        }
                        else if (revision.docRef!=null && documentRefs.containsKey(revision.docRef.toLowerCase())){
                          found = true;
                        }
                        else if (revision.docRef!=null && FileNameArr.contains(revision.docRef.toLowerCase())){
                          found = true;
                        }
                    }
                    
                    // An explicit choice in revHash wins. The full name is tried first, then the
                    // name without extension. A value equal to the decoded constant leaves this
                    // row unfilled, and a numeric value fills the row only when it equals the
                    // revision id. Any other value falls through to the name test below.
                    if(revHash.size()>0){
                        if(revHash.get(seldoc)!=null)
                    	{
                    		if(revHash.get(seldoc).toString().equals( StringDecoder.decode("")))
                    			break;
	                    	// A value that is neither the decoded constant nor an integer makes
	                    	// parseInt throw; the general catch turns this into a
	                    	// ClientStateException carrying only the message.
	                    	if(Integer.parseInt(revHash.get(seldoc).toString())==revision.revisionId)
	                    	{
	                    		fillRow(revision,i, found);
	                    		break;
	                    	}
                    	}
                        else if(revHash.get(filenm)!=null)
                    	{
                    		if(revHash.get(filenm).toString().equals( StringDecoder.decode("")))
                    			break;
	                    	if(Integer.parseInt(revHash.get(filenm).toString())==revision.revisionId)
	                    	{
	                    		fillRow(revision,i, found);
	                    		break;
	                    	}
                    	}
                    }
                    // Fallback match: the revision's filename must equal seldoc exactly, case
                    // included. When the owner's folder name equals the decoded constant, the
                    // first revision examined is taken for the row.
                    if (seldoc.equals(revision.filename) || owner.folderName.equals( StringDecoder.decode(""))) {
                        fillRow(revision, i, found);
                        break;
                    }
                }
            }
            // fillRow adds names to mismatchedFiles in single mode; the warning is shown once,
            // after all rows have been processed.
            if(mismatchedFiles.size()>0){
                JOptionPane.showMessageDialog(owner, UploadMessages.MISMATCH_WARNING,
                                AppConstants.MESSAGE_TITLE,
                                JOptionPane.INFORMATION_MESSAGE);
            }
        } catch(ClientStateException ex) {
          throw ex ;
        }
        catch (Exception e) {
            throw new ClientStateException(e.getMessage());
        }
        log.debug(StringDecoder.decode(""));
        // Prints the elapsed time of the whole match to standard output, in addition to the debug
        // log.
        System.out.println(StringDecoder.decode("")+(System.currentTimeMillis()-start)+StringDecoder.decode(""));

    }
    
  /**
     * to shift table data
     * @param startingRow
     */
    public void shiftRowData(int startingRow)
    {
      // Only the keys of revisionByRow are walked; purpose and status follow under the same key.
      // This holds because fillRow stores all three maps together and clearRow removes all three
      // together.
      HashMap purposeTemp = new HashMap();
      HashMap revTemp = new HashMap();
      HashMap statusTemp = new HashMap();
      
      Iterator iterator = revisionByRow.keySet().iterator();
      
      Integer key = null;
      
      while (iterator.hasNext()) 
      {
        key = (Integer) iterator.next();
        
        // Example with startingRow 3: key 1 is copied, key 3 is dropped and key 7 becomes key 6,
        // which matches the renumbering done in shiftRowLocks and shiftCellsAfterRow.
        if(key.intValue() < startingRow)
        {
          purposeTemp.put(key, this.purposeByRow.get(key));
          revTemp.put(key, this.revisionByRow .get(key));
          statusTemp.put(key,this.statusByRow.get(key));
        }
        else if(key.intValue() > startingRow)
        {
          purposeTemp.put(new Integer(key.intValue() - 1), this.purposeByRow.get(key));
          revTemp.put(new Integer(key.intValue() - 1), this.revisionByRow.get(key));
          statusTemp.put(new Integer(key.intValue() - 1),this.statusByRow.get(key));
        }
      }
      
      // All three maps are swapped at the end, so the prepareRenderer tooltips never see a
      // half-shifted state.
      this.purposeByRow = purposeTemp;
      this.revisionByRow = revTemp;
      this.statusByRow = statusTemp;
      
    }
    
    /**
     * to shift table locks
     * @param startingRow
     */
    public void shiftRowLocks(int startingRow)
    {
      // Applies the same keep, drop and move-down rule to the lock map, keeping each lock value
      // unchanged.
      HashMap locks = new HashMap();
      
      Iterator iterator = rowLocks.keySet().iterator();
      
      Integer key = null;
      String value = null;
      while (iterator.hasNext()) 
      {
        key = (Integer) iterator.next();
        value = (String) rowLocks.get(key);
        
        if(key.intValue() < startingRow)
        {
          locks.put(key, value);
        }
        else if(key.intValue() > startingRow)
        {
          locks.put(new Integer(key.intValue() - 1), value);
        }
      }
      // Without this shift, a lock meant for a deleted row would stay on the row that moves into
      // its index.
      rowLocks = locks; 
    }

  

    /**
     * Fetches the revisions for paths and fills one row from the first one only; nothing happens
     * when the fetch returns an empty list.
     */
    public void loadRevision(String[] paths, String mode) throws ClientStateException{
        log.debug(StringDecoder.decode(""));
    try {
      // In the decoded mode the target is the selected row, otherwise row 0. With no selection the
      // index is -1, the fill fails on the data vector, and the failure comes back as a
      // ClientStateException.
      int selectedRow = 0;
      if(StringDecoder.decode("").equals(mode))
        selectedRow = table.getSelectedRow();
            FileUploader uploadHelper =  new FileUploader(session) ;
            ArrayList revisions = uploadHelper.fetchItems(session,paths);
            if(revisions.size()>0){
                RevisionAttributeVO revision = (RevisionAttributeVO) revisions
                                .get(0);

                fillRow(revision,selectedRow, false);
                // In that same mode the revision text is written to column 4 after fillRow,
                // overriding the value fillRow placed there.
                if(StringDecoder.decode("").equals(mode))
                {
                  Vector row = (Vector) getTableModel().getDataVector().get(selectedRow);
                  row.set(4,revision.revision);
                }
                
            }
        } catch(ClientStateException e)
        {
          // Both handlers print the stack trace and log before rethrowing; non-client exceptions
          // keep only their message.
          e.printStackTrace();
          log.error(StringDecoder.decode("") + e.getMessage());
          throw e;
        }
        catch (Exception e) {
          e.printStackTrace();
          log.error(StringDecoder.decode("") + e.getMessage());
          throw new ClientStateException(e.getMessage());
        }
      log.debug(StringDecoder.decode(""));
    }
    
    
    /**
     * Filenames whose BIM model differs from the selected project are collected here by fillRow in
     * single mode, and matchRevisions reports them when the list is non-empty.
     */
    ArrayList mismatchedFiles = new ArrayList();


  /**
   * Row index to revision text, set by fillRow; used as the column 4 tooltip when the cell itself
   * is blank.
   */
  private HashMap revisionByRow = new HashMap();

  /**
   * Row index to status text, used as the column 7 tooltip when the cell holds the localized
   * placeholder.
   */
  private HashMap statusByRow ;

  /**
   * Row index to purpose of issue, used as the column 6 tooltip when the cell holds the localized
   * placeholder.
   */
  private HashMap purposeByRow ;

  private ClientSession session;

    /**
     * Column index to a decoded marker. The constructor adds sequence-number columns and columns
     * assigned to a system attribute; editing and rendering treat these columns as read-only for
     * locked rows.
     */
    private HashMap readOnlyColumns = new HashMap();


  /**
   * One width per custom-attribute column, added in column order; setColumnWidths reads them after
   * the sixteen built-in widths, so the order and count must match the columns created here.
   */
  private ArrayList columnWidths = new ArrayList();
    /**
     * The lock value fillRow stores for each row it fills; isCellEditable and prepareRenderer
     * compare it with a decoded constant to decide whether column 3 stays editable.
     */
    public String defaultValue = StringDecoder.decode("");

    /**
     * Each row of data must already hold one value per column, and column 0 and column 8 cells
     * must hold Boolean values, because their renderers cast the value to Boolean.
     */
    public AttributeTablePanel(Object data[][],
                    UploadFilePanel owner, ClientSession session1, UploadModel uploadData1) {
        log.debug( StringDecoder.decode(""));

        statusByRow = new HashMap();
        purposeByRow = new HashMap();
        customAttributes = new ArrayList();
        columnWidths = new ArrayList();
        hasSystemAttributes = false ;
        session = session1;

        this.setBackground(Color.white);
        uploadData = uploadData1;
        this.owner = owner;

        // The selection replaces the default empty list only when it has entries, so with no
        // selection only the sixteen fixed columns are built.
        if((uploadData1.getSelection() != null) && (uploadData1.getSelection().size()>0) )
        {
          customAttributes = uploadData1.getSelection();
        }
        
        
        
        String localizeColumnNames[] = { StringDecoder.decode(""),
                StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""),
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")),                
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")),
                Messages.localize(StringDecoder.decode("")) };

        // Counts the extra columns: one per non-system attribute and two for input type 22. For
        // example, a text attribute, a type 22 attribute and a system attribute give three extra
        // columns, nineteen in total.
        int attributeCount = 0;
        
        for(int i=0;i<customAttributes.size();i++)
        {
          
          if((!((CustomAttributeVO)customAttributes.get(i)).isSystemAttribute()))
          {
            // date attributes take two columns
            if(((CustomAttributeVO)customAttributes.get(i)).getInputTypeId()== 22)
              attributeCount+=2;
            else
              attributeCount++;
          }
        }
        
        int extendedLength = localizeColumnNames.length+attributeCount;
        this.columnNames = new String[extendedLength];
        int attrIndex = 0;
        CustomAttributeVO vo = null;
      int col = 0;
      // Copies the fixed headers, then walks the attributes with attrIndex. System attributes are
      // skipped without using a column, and a type 22 attribute writes a decoded header followed
      // by its name in the next column.
      while(col<extendedLength)
      {
        if(col < localizeColumnNames.length)
        {
          columnNames[col] = localizeColumnNames[col];
          col++;
          continue;
        }
        vo = (CustomAttributeVO)customAttributes.get(attrIndex);
        if (!vo.isSystemAttribute())
        {
          if(vo.getInputTypeId()== 22){
            
            columnNames[col] = StringDecoder.decode("");
            col++;
            columnNames[col] = vo.getAttributeName();
          }
          else
            columnNames[col] = vo.getAttributeName();
          col++;
        }
        attrIndex++;
      }


        // The checks run in a fixed order and the first one that returns decides. Lock rules for
        // columns 2 and 3 come first, then the extension test for 13 and 14, the folder rule for
        // 3, the fixed read-only column 1, the session-lock column 8, and finally read-only custom
        // columns on locked rows.
        this.tableModel =  new DefaultTableModel(data, columnNames  ) {

            public boolean isCellEditable(int row, int column) {

                if(column==2 || column ==3)
                {
                  if(hasSystemAttributes && column ==2)
                    return false;
                  // For a locked row whose column 2 text differs from the decoded constant, column
                  // 2 is frozen, and column 3 is editable only while the lock value equals the
                  // decoded constant.
                  if(rowLocks.containsKey(new Integer(row)) &&  !AttributeTablePanel.this.table.getValueAt(row, 2).toString().equals(StringDecoder.decode("")))
                  {
                    if(column== 2)
                      return false;
                    return rowLocks.get(new Integer (row)).equals(StringDecoder.decode(""));
                  }
                }
                // Columns 13 and 14 are editable only when the column 1 file name has an extension
                // and that extension, wrapped in decoded markers, occurs in a decoded string. A
                // name with no extension, or one starting with the marker, falls through to the
                // later rules.
                if (column==13 || column ==14) {

                    String filename=AttributeTablePanel.this.table.getValueAt(row, 1).toString();

                    int dotPos= filename.lastIndexOf(StringDecoder.decode(""));
                    if(dotPos>0)
                    {
                        String extension=filename.substring(dotPos+1);
                        int valP=StringDecoder.decode("").indexOf(StringDecoder.decode("")+extension.toLowerCase()+StringDecoder.decode(""));
                        return valP>-1;
                    }
                }
                if(owner.folderName.equals( StringDecoder.decode("")))
                  if(column == 3)
                    return false;
                if(column == 1)
                    return false;
                if(column == 8){
                  // Column 8 follows the lock flag of the ClientSession singleton, not of the
                  // session field held by this panel.
                  return ClientSession.getInstance().isLocked();
                }
              // readOnlyColumns has Integer keys; the int column is boxed for the lookup, so it
              // matches the keys added in the constructor.
              if(rowLocks.containsKey(new Integer(row))  && readOnlyColumns.get(column)!=null )
              {
                return false;
              }
                return true;
            }
        };

        this.table = new JTable(this.tableModel) {

          // Sets tooltips and enables or disables each rendered cell to mirror isCellEditable, so
          // frozen cells also look frozen.
          public Component prepareRenderer(TableCellRenderer renderer,
                          int row, int col) {
            Component comp= super.prepareRenderer(renderer, row, col);
            try
            {
              if(comp instanceof JComponent)
              {
                JComponent jc = (JComponent) comp;
                // These columns show their own value as the tooltip; the cast assumes String
                // values, and any other type raises an exception that the catch below logs before
                // returning the component.
                if (col ==1 || col == 2 || col == 5 || col == 9 || col ==10 || col ==14) {
                  jc.setToolTipText( (String) this.getValueAt(row, col));
                  jc.setPreferredSize(new Dimension(15, 5));
                }
                else if (col==0)
                  jc.setToolTipText(Messages.localize(StringDecoder.decode(""))); 
                else if (col==4)
                {
                  // A non-blank revision cell is its own tooltip; otherwise the revision stored by
                  // fillRow for the row is used, and rows never filled get a decoded default.
                  if(this.getValueAt(row, col)!=null &&  !this.getValueAt(row, col).toString().trim().equals(StringDecoder.decode("")))
                    jc.setToolTipText((String) this.getValueAt(row, col));
                  else if(revisionByRow.containsKey(new Integer(row)))
                    jc.setToolTipText((String) revisionByRow .get(new Integer(row)));
                  else
                    jc.setToolTipText(StringDecoder.decode(""));
                  
                }
                else if (col==6)
                {
                  // The purpose cell only counts as its own tooltip when it differs from the
                  // localized placeholder; otherwise the purpose stored by fillRow is shown.
                  if(this.getValueAt(row, col)!=null &&  !this.getValueAt(row, col).toString().trim().equals(Messages.localize(StringDecoder.decode(""))))
                    jc.setToolTipText((String) this.getValueAt(row, col));
                  else if(purposeByRow.containsKey(new Integer(row)))
                    jc.setToolTipText((String) purposeByRow .get(new Integer(row)));
                  else
                    jc.setToolTipText(StringDecoder.decode(""));

                }
                else if (col==7)
                {
                  if(this.getValueAt(row, col)!=null && !this.getValueAt(row, col).toString().trim().equals(Messages.localize(StringDecoder.decode(""))))
                    jc.setToolTipText((String) this.getValueAt(row, col));
                  else if(statusByRow.containsKey(new Integer(row)))
                    jc.setToolTipText((String) statusByRow .get(new Integer(row)));
                  else
                    jc.setToolTipText(StringDecoder.decode(""));
                  
                }
                else
                  jc.setToolTipText(StringDecoder.decode(""));
              }
              // Same conditions as isCellEditable for columns 2 and 3, so a locked row shows
              // column 2 disabled and column 3 enabled only for the matching lock value.
              if(col == 2 || col == 3){
                if(rowLocks.containsKey(new Integer(row))  && !AttributeTablePanel.this.table.getValueAt(row, 2).toString().equals(StringDecoder.decode("")))
                {
                  if(col==2)
                  {
                    comp.setEnabled(false);
                  }
                  else if(rowLocks.get(new Integer (row)).equals(StringDecoder.decode("")))
                    comp.setEnabled(true);
                  else comp.setEnabled( false);
                } 
                else 
                {            
                  if(hasSystemAttributes && col ==2)
                    comp.setEnabled(false);
                  else
                    comp.setEnabled(true);
                }               
              }
              else if(col == 8){
                if (ClientSession.getInstance().isLocked()) {
                  comp.setEnabled(true);
                } else {
                  comp.setEnabled(false);
                }
              }
              else
              {
              // Disables a custom column on a locked row when it is in readOnlyColumns. It also
              // disables the column on any row when its marker equals one decoded value, a case
              // that isCellEditable does not test.
              if(rowLocks.containsKey(new Integer(row))  && readOnlyColumns.get(col)!=null  ||  (readOnlyColumns.get(col)!= null && readOnlyColumns.get(col).toString().equals(StringDecoder.decode("")) ))
                {
                    comp.setEnabled(false);
                }
                else
                {
                  if (comp != null)
                    comp.setEnabled(true);
                }
              }
              return comp;
            }
            catch(NullPointerException e)
            {
              // On any failure the component is returned with whatever tooltip and enabled state
              // had been set, so rendering goes on.
              e.printStackTrace();
              log.debug(StringDecoder.decode("") + e.getMessage());
            }
            catch(Exception e)
            {
              log.debug(StringDecoder.decode("") + e.getMessage());
            }
            
            return comp;
          }
        };
        
        
        table.setRowHeight(20);

        TableColumnModel cm = table.getColumnModel();

        // set the checkbox editor to the zeroeth column
        TableColumn column = cm.getColumn(0);
        // The same check box serves as both editor and renderer of column 0; the renderer sets its
        // selection from the cell's Boolean before each paint.
        final JCheckBox selectBox = new JCheckBox();
        column.setCellEditor(new DefaultCellEditor( selectBox ));
        // set the checkbox renderer
        column.setCellRenderer(new DefaultTableCellRenderer() {
          
          public Component getTableCellRendererComponent(JTable table1,
                          Object value, boolean isSelected, boolean hasFocus, int row,
                          int column) {
            selectBox.setSelected(((Boolean)value).booleanValue());
            selectBox.setBackground(Color.white);
            return selectBox;
          }
        });
        ((DefaultCellEditor)table.getDefaultEditor(String.class)).setClickCountToStart(1);
        ((DefaultCellEditor)table.getDefaultEditor(String.class)).getComponent().setBackground(new Color(228,228,255));
        // Columns 2, 4, 5 and 9 use text editors with different size arguments and a shared text
        // renderer.
        column = cm.getColumn(2);
        column.setCellEditor(new AttributeCellEditor(200));
        column.setCellRenderer(new TextCellRenderer());

        column = cm.getColumn(3);
        // Editor and renderer get the same handler list, so what is shown matches the choices
        // offered for editing.
        column.setCellEditor( new AttributeComboEditor(owner.getUploadHandler().getHeaderNames(), session1, this,table,owner,null));
        column.setCellRenderer( new ComboCellRenderer(owner.getUploadHandler().getHeaderNames(), true));

        column = cm.getColumn(4);
        column.setCellEditor(new AttributeCellEditor(50));
        column.setCellRenderer(new TextCellRenderer());

        column = cm.getColumn(5);
        column.setCellEditor(new AttributeCellEditor(500));
        column.setCellRenderer(new TextCellRenderer());

        column = cm.getColumn(6);
        column.setCellEditor( new AttributeComboEditor(owner.getUploadHandler().getFieldNames(), session1, this,table,owner,null));
        column.setCellRenderer( new ComboCellRenderer(owner.getUploadHandler().getFieldNames(), true));

        column = cm.getColumn(7);
        column.setCellEditor( new AttributeComboEditor(owner.getUploadHandler().getColumnNames(), session1, this,table,owner,null));
        column.setCellRenderer( new ComboCellRenderer(owner.getUploadHandler().getColumnNames(), true));
        
        
       
//        check box column
        column = cm.getColumn(8);
        // Column 8 also shares one check box between its editor and its renderer; editing is
        // allowed only while the session is locked.
        final JCheckBox lockBox = new JCheckBox();
        column.setCellEditor(new DefaultCellEditor(lockBox ));
        
        column.setCellRenderer(new DefaultTableCellRenderer() {
          
          public Component getTableCellRendererComponent(JTable table1,
                          Object value, boolean isSelected, boolean hasFocus, int row,
                          int column) {
            lockBox.setSelected(((Boolean)value).booleanValue());
            lockBox.setBackground(Color.white);
            return lockBox;
          }
        });

        
        column = cm.getColumn(9);
        column.setCellEditor(new AttributeCellEditor(500));
        column.setCellRenderer(new TextCellRenderer());

        column = cm.getColumn(11);         
        // Columns 11 and 15 render a labelled button and open a file chooser through their editor.
        column.setCellRenderer(new ButtonRenderer( Messages.localize(StringDecoder.decode(""))));
        column.setCellEditor(new FileChooserCellEditor(new JCheckBox(), table, Messages.localize(StringDecoder.decode("")),owner));
        
        column = cm.getColumn(15);
        column.setCellRenderer(new ButtonRenderer( Messages.localize(StringDecoder.decode(""))));
        column.setCellEditor(new FileChooserCellEditor(new JCheckBox(), table,  Messages.localize(StringDecoder.decode("")),owner));
        
        //    comboBox cell for paper size
        column = cm.getColumn(13);
        
        // Eight localized paper sizes form the choices for column 13; isCellEditable limits that
        // column to files with a matching extension.
        String [] pprSize={ Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")),
            Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) };
        column.setCellEditor( new AttributeComboEditor(pprSize, session1, this,table,owner,null));
        column.setCellRenderer( new ComboCellRenderer(pprSize, true));
        
        //  comboBox cell for drawing series
        column = cm.getColumn(12);
        column.setCellEditor( new AttributeComboEditor(owner.getUploadHandler().getFilterNames(), session1, this,table,owner,null));
        column.setCellRenderer( new ComboCellRenderer(owner.getUploadHandler().getFilterNames(), true));
        

        // This local list hides the field but is loaded from the same selection, so its order
        // matches the column layout built above.
        ArrayList customAttributes = new ArrayList();

        if((uploadData1.getSelection() != null) && (uploadData1.getSelection().size()>0) )
        {
          customAttributes = uploadData1.getSelection();
        }

        CustomAttributeVO custAttribute = null;
      
      // counter is the offset of the next custom column past column 15. It grows once per
      // non-system attribute at the end of the loop and once more for type 22, which matches the
      // two-column layout of columnNames.
      int counter = 0;
      for(int i=0;i<customAttributes.size();i++)
      {
        custAttribute = (CustomAttributeVO) customAttributes.get(i);
        
        //checks for dropdown
        if((custAttribute.getInputTypeId() == 21)&& (!custAttribute.isSystemAttribute())) 
        {
          column = cm.getColumn(16+counter);
          
          String labelText = custAttribute.getAttributeName();
          // Looks up a localized label whose language id equals the session locale's language and
          // country joined by a decoded separator; if none matches, the attribute name is used.
          if(custAttribute.getSetLanguageLabel()==1)
          {

            String locale=session.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+session.getLocaleInfo().getLocale().getCountry();

            InputValueVO tempVO = null;

              List langLabels = custAttribute.getLangLabelsList();


              if((langLabels != null) && ( langLabels.size() > 0))
              {

                for(int k=0;k<langLabels.size();k++)
                {
                  tempVO = (InputValueVO) langLabels.get(k);
                  if(locale.equals(tempVO.getLanguageId())) {

                    labelText = tempVO .getValue();
                    break;
                }

              }


            }
          }
          
          // The required marker only lengthens the text used for the width; the header text was
          // fixed earlier in columnNames.
          if(custAttribute.isValueRequired())
          {
            labelText = labelText + StringDecoder.decode("");
          }

          int columnWidth = 75;
          String tempStr = StringDecoder.decode("");
          int labelWidth = 0;
          // Example: a 20-character label gives 140, which exceeds 75, so the column becomes 140
          // wide.
          labelWidth = labelText.length()*7;
          if(labelWidth > columnWidth)
            columnWidth = labelWidth;
          
          // Sequence attributes read their cached map from the session by attribute id. A value
          // stored under a decoded key widens the column at five pixels per character; a missing
          // cached map makes this lookup throw.
          if(custAttribute.getAttributeTypeId() == 6){            
            // define width of custom attribute sequence number column. 
            HashMap returnedHashMap = session.getCachedMap();
            Map dataCache = (HashMap)returnedHashMap.get(new Integer (custAttribute.getAttributeId()));
            if(dataCache.get(StringDecoder.decode("")) != null){
              tempStr = dataCache.get(StringDecoder.decode("")).toString();
            }
            labelWidth = tempStr.length()*5;
            if(labelWidth > columnWidth){
              columnWidth = labelWidth;
            }            
          }

          AttributeCellEditor editor =  new AttributeCellEditor(columnWidth);            
          // Sequence values are computed, not typed in, so their editor is made read-only and
          // their column is marked in readOnlyColumns.
          if(custAttribute.getAttributeTypeId() == 6){
            editor.setEditable(false);            
            readOnlyColumns.put(16+counter,StringDecoder.decode(""));
          }
          column.setCellEditor(editor);
            
          column.setCellRenderer(new TextCellRenderer());
          columnWidths.add(new Integer(columnWidth));  
        }
        
        // system attribute editing
        else if((custAttribute.getInputTypeId() == 21)  && ( custAttribute.isSystemAttribute()))
        {
          //reads values from session parameters generated while committing attributes
          if(custAttribute.getOriginalAttributeId()== ((Integer)session.getParamMap().get(new Integer(2))).intValue()){
            CustomAttributeVO tempVO = null;
            // pos repeats the column layout of columnNames: one column per non-system attribute
            // and two for type 22, with system attributes skipped.
            int pos = 16;
            String tempStr = StringDecoder.decode("")+ custAttribute.getAssignedAttributeIds() +StringDecoder.decode("");
            for ( int k= 0 ; k < customAttributes.size() ;k++)
            {
              tempVO = (CustomAttributeVO) customAttributes.get(k);
              if (tempVO.isSystemAttribute()) 
                continue;
              if(tempStr.indexOf(StringDecoder.decode("")+ tempVO.getAttributeId() +StringDecoder.decode(""))!=-1){
                readOnlyColumns.put(pos,StringDecoder.decode(""));
              }
              
              if(tempVO.getInputTypeId() == 22)
                pos+=2;
              else
                pos++;
            }
          }
        }
        else if (custAttribute.getInputTypeId() == 26) {
          
          column = cm.getColumn(16+counter);          

          // The first option is a localized entry; each input value then adds its name for the
          // session locale, a matching sub-list name, or its default name, and widthList records
          // each length.
          String labelText = Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("");
          String locale=session.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+session.getLocaleInfo().getLocale().getCountry();
          
         
          InputValueVO inputVO = null;
          
          ArrayList inputValList = (ArrayList) custAttribute.getInputValueList();
          ArrayList widthList = new ArrayList();
          
          widthList.add( new Integer(Messages.localize(StringDecoder.decode("")).length()));
          
          //loop to build the option labels
          for ( int m = 0 ; m < inputValList.size() ; m++)
          {
            inputVO = (InputValueVO) inputValList.get(m);
            
            if(locale.equalsIgnoreCase(inputVO.getLanguageId()))
            {
              if((inputVO.getName()!=null) && !(inputVO.getName().equals(StringDecoder.decode(""))))
              {
                labelText = labelText + inputVO.getName()+ StringDecoder.decode("");
                widthList.add(new Integer(inputVO.getName().length()));
              }                
              else
              {
                labelText = labelText + inputVO.getDefaultName()+ StringDecoder.decode("");
                widthList.add(new Integer(inputVO.getDefaultName().length()));
              }              
            }
            else
            {              
               
              if(inputVO.getInputValSubList()!=null){
                List subList = inputVO.getInputValSubList();
                InputValueVO subVo = null;
                boolean found = false;
                for(Iterator iterator = subList.iterator();iterator.hasNext();)
                {
                  subVo = (InputValueVO) iterator.next();
                  if(subVo.getLanguageId() != null && locale.equalsIgnoreCase(subVo.getLanguageId())){
                    if((subVo.getName() !=null) && !(subVo.getName().equals(StringDecoder.decode(""))))
                    {
                      labelText = labelText + subVo.getName() + StringDecoder.decode("");
                      widthList.add(new Integer(subVo.getName().length()));
                    }                
                    else
                    {
                      labelText = labelText + subVo.getDefaultName()+ StringDecoder.decode("");
                      widthList.add(new Integer(subVo.getDefaultName().length()));
                    }
                    found = true;
                    break;
                  } 
                }
                if(!found){
                  labelText = labelText + inputVO.getDefaultName()+ StringDecoder.decode("");
                  widthList.add(new Integer(inputVO.getDefaultName().length()));
                }
                found = false;
              }
              else 
              {
                labelText = labelText + inputVO.getDefaultName()+ StringDecoder.decode("");
                widthList.add(new Integer(inputVO.getDefaultName().length()));
              }
            }
          }
          
          // Both arrays come from the same split; completeOptions keeps the source order for the
          // editor, while optionsList is sorted for display.
          String [] optionsList = labelText.split(StringDecoder.decode(""));
          String [] completeOptions = labelText.split(StringDecoder.decode(""));
          int maxWidth = 0;
          
          Collections.sort(widthList);
          if(widthList.size() > 0 )
          {
            // Width is the longest label length times seven, with a minimum of 100; for example,
            // 18 characters gives 126.
            maxWidth =(((Integer)widthList.get(widthList.size()-1)).intValue())*7;
          }
          int minWidth = 100;
          
          if(maxWidth > minWidth)
            minWidth = maxWidth;
          columnWidths.add(new Integer(minWidth)); 
          
          // keep the first entry in place and sort the rest
          String tempString = optionsList[0];
          optionsList[0] = StringDecoder.decode("");
          Arrays.sort(optionsList);
          optionsList[0] = tempString;
          
          column.setCellEditor(new AttributeComboEditor(optionsList, session1, this,table,owner,completeOptions));
          column.setCellRenderer(new ComboCellRenderer(optionsList, true));
          
        }
        else if(custAttribute.getInputTypeId() == 24)
        {
          // Multi-select attribute: each input value adds a localized label and a default flag, so
          // optionsList and defaultValues share their indexes.
          column = cm.getColumn(16+counter);
          String locale=session.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+session.getLocaleInfo().getLocale().getCountry();
          String labelText = StringDecoder.decode("");
          InputValueVO inputVO = null;
          ArrayList inputValList = (ArrayList) custAttribute.getInputValueList();
          ArrayList widthList = new ArrayList();
          Boolean [] defaultValues = new Boolean[inputValList.size()];
          
          for ( int m = 0 ; m < inputValList.size() ; m++)
          {
            inputVO = (InputValueVO)inputValList.get(m);
            // defaultValues has one entry per input value, so its length equals the number of
            // options only when every value adds exactly one label.
            if(inputVO.isDefault()) 
            {
              defaultValues[m] = Boolean.TRUE;
            }
            else defaultValues[m] = Boolean.FALSE;
                        
            if( inputVO.getLanguageId() != null && locale.equalsIgnoreCase(inputVO.getLanguageId()))
            {
              if((inputVO.getName()!=null) && !(inputVO.getName().equals(StringDecoder.decode(""))))
              {
                labelText = labelText + inputVO.getName() + StringDecoder.decode("");
                widthList.add(Integer.valueOf(inputVO.getName().length()));
              }                
              else
              {
                // Unlike type 26, a missing name here falls back to the raw value, not to a
                // default name.
                labelText = labelText + inputVO.getValue()+ StringDecoder.decode("");
                widthList.add(Integer.valueOf(inputVO.getValue().length()));
              }              
            }
            else
            {              
              if(inputVO.getInputValSubList()!=null)
              {
                List subList = inputVO.getInputValSubList();
                InputValueVO subVo = null;
                boolean found = false;
                for(Iterator iterator = subList.iterator();iterator.hasNext();)
                {
                  subVo = (InputValueVO) iterator.next();
                  if(subVo.getLanguageId() != null && locale.equalsIgnoreCase(subVo.getLanguageId())){
                    if((subVo.getName() !=null) && !(subVo.getName().equals(StringDecoder.decode(""))))
                    {
                      labelText = labelText + subVo.getName() + StringDecoder.decode("");
                      widthList.add(Integer.valueOf(subVo.getName().length()));
                    }                
                    else
                    {
                      labelText = labelText + subVo.getValue()+ StringDecoder.decode("");
                      widthList.add(Integer.valueOf(subVo.getValue().length()));
                    }
                    found = true;
                    break;
                  } 
                }
                if(!found){
                  labelText = labelText + inputVO.getValue()+ StringDecoder.decode("");
                  widthList.add(Integer.valueOf(inputVO.getValue().length()));
                }
                found = false;
              }
              else {
                labelText = labelText + inputVO.getValue()+ StringDecoder.decode("");
                widthList.add(Integer.valueOf(inputVO.getValue().length()));
              }
            }
          }
                    
          String [] optionsList = null;
          
          optionsList = labelText.split(StringDecoder.decode(""));
          
          int minWidth = 90;
          int colWidth = 0;
          
          // Width is the longest label times nine, with a minimum of 90; if there are no input
          // values it stays 90.
          if(widthList.size()>0){
            Collections.sort(widthList);
            colWidth =(((Integer)widthList.get(widthList.size()-1)).intValue())*9;
            if(colWidth > minWidth)
              minWidth = colWidth;
          }          
          
          columnWidths.add(new Integer(minWidth));
          // Editor and renderer are both told their own column index, 16 plus counter.
          column.setCellEditor(new CheckComboCellEditor(optionsList, defaultValues,16+counter));
          column.setCellRenderer(new ValueCellRenderer(optionsList, defaultValues,16+counter));
          
        }
        else if(custAttribute.getInputTypeId() == 23)
        {
          // Two-choice attribute: the label comes from the attribute name or its localized label,
          // and the column width is six pixels per label character, with a minimum of 110.
          column = cm.getColumn(16+counter);
          
          final String locale=session.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+session.getLocaleInfo().getLocale().getCountry();
          
          String labelText = custAttribute.getAttributeName();
          InputValueVO inputVO = null;
          ArrayList inputValList = (ArrayList) custAttribute.getInputValueList();
              
          List langLabels = custAttribute.getLangLabelsList();

          if((langLabels != null) && ( langLabels.size() > 0))
          {
            for(int m=0;m<langLabels.size();m++)
            {
              inputVO = (InputValueVO) langLabels.get(m);
              if(locale.equals(inputVO.getLanguageId())) {

                labelText = inputVO .getValue();
                break;
              }
            }                
          }        
          boolean [] values = new boolean[2];
          boolean found = false;
          if(inputValList != null) 
          {
            for(int m=0;m<inputValList.size();m++)
            {
              inputVO = (InputValueVO) inputValList.get(m);
              if(locale.equalsIgnoreCase(inputVO.getLanguageId())){
                found = true;
                if(inputVO.getValue().equals(StringDecoder.decode("")))
                {
                  values[0] = true;
                  values[1] =false;
                }
                else 
                {
                  values[0] = false;
                  values[1] = true;
                }
                break;
              }
            }
          }
          if(!found)
          {
            values[0] = false;
            values[1] = false;
          }
          
          int minWidth = 110;
          int colWidth = 0;
          colWidth = labelText.length()*6;
          if(colWidth > minWidth)
            minWidth = colWidth;

          columnWidths.add(new Integer(minWidth)); 
          
          // Both choices are localized labels, passed the same way to the editor and the renderer.
          column.setCellEditor(new RadioGroupCellEditor(new String[]{ Messages.localize(StringDecoder.decode("")),  Messages.localize(StringDecoder.decode(""))}));
          column.setCellRenderer(new RadioButtonRenderer(new String[]{Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode(""))}));
        }                  
        else if(custAttribute.getInputTypeId() == 22)
        {
          // Date attribute: the label is localized as for text attributes, and it is used as the
          // button text in the second of its two columns.
          String labelText = custAttribute.getAttributeName();
          
          if(custAttribute.getSetLanguageLabel()==1)
          {
            String locale1 = session.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("") + session.getLocaleInfo().getLocale().getCountry();
            InputValueVO tempVO1 = null;
            List langLabels = custAttribute.getLangLabelsList();
            if((langLabels != null) && ( langLabels.size() > 0))
            {
              for(Iterator iterator = langLabels.iterator();iterator.hasNext();)
              {
                tempVO1 = (InputValueVO) iterator.next();
                if((tempVO1.getLanguageId() != null) && locale1.equals(tempVO1.getLanguageId())) {
                  labelText = tempVO1 .getValue();
                  break;
                }
              }                
            }          
          }
          
          
          String value = new String();
          
          // The button column follows the value column; the editor is given the index of the
          // preceding value column, and that value column keeps the table's default editor.
          column = cm.getColumn(16+counter + 1);
          column.setCellRenderer(new DateButtonCellRenderer(labelText));
          column.setCellEditor(new DateCellEditor( new JCheckBox(), table, labelText, value,16+counter));
          // This extra step, together with the one at the end of the loop, moves counter past both
          // date columns.
          counter++;
          // Two widths are added, one for each of the two date columns, keeping columnWidths
          // aligned with the columns.
          columnWidths.add(new Integer(102)); 
          columnWidths.add(new Integer(32)); 
          
        }
        else if(custAttribute.getInputTypeId() == 27 )
        {
          // Type 27 keeps the default editor and renderer and only gets a fixed width.
          columnWidths.add(new Integer(75));           
        }else if( custAttribute.isSystemAttribute() && (custAttribute.getAutoGenSequence()==1 ))
        {
          // A system attribute with an automatic sequence freezes column 2. The cast relies on
          // column 2 having been given its text editor earlier in this constructor.
          column = cm.getColumn( 2);
          
          AttributeCellEditor editor = (AttributeCellEditor) column.getCellEditor();
          
          editor.setEditable(false);  
        }        
        // System attributes take no column, so only non-system attributes advance counter.
        if(!custAttribute.isSystemAttribute())
          counter++;
        else hasSystemAttributes = true ;
      }
       
      // With auto-resize off, the preferred widths set next decide the real column widths.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      setColumnWidths(table);
      
       JButton removeButton = new JButton( Messages.localize(StringDecoder.decode("")));
      removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int row = table.getSelectedRow();
                tableModel.removeRow(row);
            }
        });

        // Only the table is added to the panel.
        add(table);

        this.setVisible(true);
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Copies revision into row i. When found is false the full set of fields, workpackages and
     * custom values is written. When found is true only the single-mode model check, the file info
     * and selected custom values are written. Either way the row ends up locked.
     */
    public void fillRow(RevisionAttributeVO revision, int i, boolean found) {
        log.debug(StringDecoder.decode(""));
        Vector dataRows = getTableModel().getDataVector();

        // An empty table leaves the row untouched and unlocked.
        if(dataRows.size()==0)
            return;

        Vector data = (Vector) dataRows .get(i);
        // Column 2 always takes the revision's document reference, whichever branch runs.
        data.set(2, revision.docRef);

        // The filename is appended on every call, so filling the same row twice adds it twice.
        owner.fileNames.add(revision.filename);
        if(!found) {
            // Column 4 is reset to a decoded default unless the folder rule further down writes
            // the revision text there.
            data.set(4,StringDecoder.decode(""));
            data.set(5, revision.documentTitle);
            
              if ( revision.drawingSeriesName != null && ( !revision.drawingSeriesName.equals(StringDecoder.decode(""))))
              {
                
                data.set(12, revision.drawingSeriesName);
              }
              
              else
              {
                data.set(12, Messages.localize(StringDecoder.decode("")));
              }     
          // Same extension test as in isCellEditable; paper size and scale are only written for
          // files whose columns 13 and 14 can be edited.
          int dotPos= data.get(1).toString().lastIndexOf(StringDecoder.decode(""));
          if(dotPos>0)
          {
              String extension=(data.get(1).toString()).substring(Math.min(dotPos+1, data.get(1).toString().length()));
              int valP=StringDecoder.decode("").indexOf(StringDecoder.decode("")+extension.toLowerCase()+StringDecoder.decode(""));
              if(valP>-1) {
                  if((revision.paperSize) != null  && !(revision.paperSize.equals(StringDecoder.decode(""))))
                    data.set(13, revision.paperSize);
                
                  else
                     data.set(13, Messages.localize(StringDecoder.decode("")));
                  data.set(14, revision.scale);
              }
          }
            if(owner.folderName.equals(StringDecoder.decode("")))
                data.set(4, revision.revision);
            
             // Workpackage ids already attached to the revision; later they are kept out of the
             // cache list and added to the row list.
             ArrayList workpackages =  revision.workpackageVOs;
            ArrayList obtainedModelIds = new ArrayList();
            for(int j=0;j<workpackages.size();j++)
            {
              DmWorkpackageVO vo = (DmWorkpackageVO)workpackages.get(j);
              obtainedModelIds.add(new Integer(vo.workpackage_id));
            }
            
            HashMap rowModelData = uploadData.getRowData();
            HashMap fileUploadMap =uploadData.getCache();
            
            ArrayList rowModelIds = (ArrayList)rowModelData.get(String.valueOf(i));
            ArrayList cachedModelIds = (ArrayList)fileUploadMap.get(String.valueOf(i));
            // cacheList keeps the previously cached and row ids that the revision does not already
            // carry. Example: cached [3,5], row [5,7], obtained [5] gives [3,7]; an id present in
            // both inputs would appear twice.
            ArrayList cacheList = new ArrayList();
            if(cachedModelIds != null)
            {          
              for(int k = 0;k<cachedModelIds.size();k++)
              {
                boolean addToFinal = true;        
                for(int l=0;l<obtainedModelIds .size();l++)
                {            
                  if(cachedModelIds .get(k).equals(obtainedModelIds.get(l)))
                  {
                    addToFinal = false;
                    break;
                  }
                }
                if(addToFinal) 
                  cacheList.add(cachedModelIds.get(k));
              }
              
            }
            if(rowModelIds!=null)
            {
              for(int m = 0 ; m < rowModelIds.size() ; m++)
              {
                boolean addToFinal = true;        
                for(int l=0;l<obtainedModelIds .size();l++)
                {            
                  if(rowModelIds.get(m).equals(obtainedModelIds.get(l)))
                  {
                    addToFinal = false;
                    break;
                  }
                }
                if(addToFinal)
                  cacheList.add(rowModelIds.get(m));                
              }            
            }
            rowModelIds = new ArrayList();
//            update the BIM model combo for file upload and new revision upload of BIM files
              
              int rowModel =  revision.bimModelId;
              // Without a BIM model id on the revision, the row's entry in the upload model is
              // parsed as the model id; if parsing fails, the value stays 0.
              if(revision.bimModelId == 0)
              {
                try
                {
                  String fileId = uploadData.getRowList().get(i).toString();
                  rowModel = Integer.parseInt(fileId);
                } catch (Exception e)
                {
                }
              }
              
              if(uploadData.isActive() && rowModel != -1)
              {
                HashMap bimModels = uploadData.getModelMap();
                
                int count = 0;
                BIMModelVO modelVO = null;
                
                // The model map is keyed by the strings 0, 1, 2 and so on; the loop stops at the
                // first model whose trimmed id equals rowModel.
                while(count<bimModels.size()){
                  modelVO = (BIMModelVO)bimModels.get(Integer.toString(count));
                  if(modelVO != null && modelVO.bimModelId != null && modelVO.bimModelId.trim().equals(Integer.toString(rowModel)))
                    break;
                  count++;
                }
                
                if(modelVO != null)
                {            
                  rowModelIds.add(new Integer(modelVO.workPackageId));
                  // The model's workpackage goes first in the row list and is removed from
                  // obtainedModelIds, so the addAll below does not add it a second time.
                  if (obtainedModelIds.contains(new Integer(modelVO .workPackageId))) {
                    obtainedModelIds.remove(new Integer(modelVO .workPackageId));
                  }
                }
              }
            
            
            if(owner.isSingleMode())
            {
              // In single mode a row with model -1 takes the workpackage of the current folder's
              // model. A valid model that differs from the numeric project name is recorded as a
              // mismatch.
              if(rowModel == -1)
              {
                BIMModelVO bimModel = (BIMModelVO)uploadData.getModelMap().get(new String(uploadData.getCurrentFolder()));
                rowModelIds.add(new Integer(bimModel.workPackageId));
              }  
              
              if(owner.projectName != null)
                if((rowModel != -1) && (revision.bimModelId != Integer.parseInt(owner.projectName)))
                {
                  mismatchedFiles.add(revision.filename);
                }
            }
             
            rowModelIds.addAll(obtainedModelIds) ;
            // The rebuilt row list and the filtered cache list replace the stored ones for this
            // row.
            uploadData.addRowData(String.valueOf(i),rowModelIds);
            uploadData .addCache(String.valueOf(i),cacheList);
            // Finds the model's position in owner.bimModels and adds one because the combo has a
            // leading entry. Example: a match at the third model, count 2, selects index 3; no
            // match leaves index 0.
            if((owner.completed) && (rowModel != -1)){
              Collection bimModels = owner.bimModels;
              Iterator it = bimModels.iterator();
                int selectedIndex = 0;
                int count = 0;
                BIMModelVO model = null;
                while(it.hasNext())
                {
                  model = (BIMModelVO) it.next();
                  if(model.bimModelId.equals(StringDecoder.decode("")+rowModel))
                  {                  
                    // the combo box has a leading entry
                    selectedIndex = count + 1;
                    break;
                  }                
                  count++;
                }
                if(selectedIndex<0)
                {
                  selectedIndex = 0;
                }
                  
                uploadData.setCurrentFolder(StringDecoder.decode("")+selectedIndex);
                uploadData.setRow(i, StringDecoder.decode("")+rowModel);
                
                if(owner.folderName.equals(StringDecoder.decode("")))
                  owner.modelCombo.setSelectedIndex(selectedIndex);
            }
          
            // Custom values are looked up first by revision id and then by attribute id. pos walks
            // the columns from 16 in history order, so the session history must be non-null and in
            // the same order as the columns.
            if (revision.customAttributeMap != null && (revision.customAttributeMap.get(revision.revisionId)) != null ) {
              
              Map parameters = session.getParamMap();
              CustomAttributeVO tempVO = null;
              CustomAttributeVO tempVO2 = null;
              int pos = 16;
              ArrayList attributes = null;
              if(session.getHistory() != null)
              {
                attributes = session.getHistory();
              }
              Map customAttributeMap = (Map)revision.customAttributeMap.get(revision.revisionId);
              HashMap valueTable = session.getCachedMap();
              for(int k =0 ; k< attributes.size();k++){
                tempVO = (CustomAttributeVO)attributes.get(k);

                if(customAttributeMap.get(tempVO.getAttributeId())!=null) {// for attribute with empty value
                  tempVO2 = (CustomAttributeVO)customAttributeMap.get(tempVO.getAttributeId());
                  
                  if(tempVO.getInputTypeId() == 26)
                  {                      
                    // Input values map to options by position with an offset of one, because
                    // options[0] is the leading entry; a stored value equal to the third input
                    // value (m = 2) shows options[3].
                    if(getTable().getCellEditor(i,pos) instanceof AttributeComboEditor){
                      String [] options = ((AttributeComboEditor)getTable().getCellEditor(i,pos)).options;
                      if (tempVO.getInputTypeId() == 26) {

                        ArrayList arrList = (ArrayList) tempVO.getInputValueList();
                        InputValueVO vo = null;
                        for(int m=0;m<arrList.size();m++)
                        {
                          vo = (InputValueVO)arrList.get(m);
                          if((vo.getValue()).equals(tempVO2.getAttributeValue()))
                          {
                            if(m+1 < options.length){
                                data.set(pos , options[m+1]);
                            }
                          }
                        }                        
                      }                      
                    }
                    
                  }
                  else if (tempVO.getInputTypeId() == 24) {
                    // Rebuilds this attribute's options from raw values, not labels, so they can
                    // be compared with the stored value, which may hold several selections joined
                    // by a decoded separator.
                    String optionText = StringDecoder.decode("");
                    String locale=session.getLocaleInfo().getLocale().getLanguage()+StringDecoder.decode("")+session.getLocaleInfo().getLocale().getCountry();

                    InputValueVO vo = null;
                    ArrayList inputValList = (ArrayList) tempVO.getInputValueList();

                    for ( int m = 0 ; m < inputValList.size() ; m++)
                    {
                      vo = (InputValueVO) inputValList.get(m);

                      if(vo.getLanguageId() != null && locale.equalsIgnoreCase(vo.getLanguageId()))
                      {
                        optionText = optionText + vo.getValue() + StringDecoder.decode("");
                      }
                      else {
                        
                        if(vo.getInputValSubList()!=null){
                          List subList = vo.getInputValSubList();
                          InputValueVO subVo = null;
                          boolean found1 = false;
                          for(Iterator iterator = subList.iterator();iterator.hasNext();)
                          {
                            subVo = (InputValueVO) iterator.next();
                            if(subVo.getLanguageId() != null && locale.equalsIgnoreCase(subVo.getLanguageId())){
                              optionText = optionText + vo.getValue() + StringDecoder.decode("");
                              found1 = true;
                              break;
                            } 
                          }
                          if(!found1){
                            optionText = optionText + vo.getValue() + StringDecoder.decode("");
                          }
                          found1 = false;
                        }
                        else optionText = optionText + vo.getValue() + StringDecoder.decode("");
                      }
                    }
                    
                    String [] options = optionText.split(StringDecoder.decode(""));
                    String [] selections = null;
                    
                    if( tempVO2.getAttributeValue().indexOf(StringDecoder.decode(""))==-1)
                    {
                      selections = new String[]{tempVO2.getAttributeValue()} ;
                    }
                    else selections = tempVO2.getAttributeValue().split(StringDecoder.decode(""));
                    
                    String value = StringDecoder.decode("");
                    boolean isTrue = false;
                                     
                    // Writes one flag per option, one of two decoded values chosen by whether the
                    // option is among the selections. The last character is then cut off. The
                    // result is stored both in the cell and in the session ordered map under the
                    // row, separator, column key that shiftCellsAfterRow parses.
                    for ( int m=0; m < options.length ; m++)
                    {
                      for ( int n = 0; n< selections.length;n++)
                        if(options[m].equals(selections[n])) 
                        {
                          isTrue = true;
                        }
                      if(isTrue)
                        value = value + StringDecoder.decode("") + StringDecoder.decode("");
                      else
                        value = value + StringDecoder.decode("") + StringDecoder.decode("");                                              
                      isTrue = false;
                    }

                    value = value.substring(0,value.length()-1);
                    data.set(pos,value);
                    session.getOrderedMap().put(i + StringDecoder.decode("") + pos,value);
                    
                  }
                  else if (tempVO.getInputTypeId() == 23) {
                    String selectedValue = StringDecoder.decode("");
                    // The stored value is compared with two decoded constants to pick the
                    // displayed choice; any other value keeps the decoded default.
                    if (tempVO2.getAttributeValue().equals(StringDecoder.decode("")))
                      selectedValue =  StringDecoder.decode("");
                    else if (tempVO2.getAttributeValue().equals(StringDecoder.decode("")))
                      selectedValue =  StringDecoder.decode("");                    
                    data.set(pos,selectedValue);
                  }
                  else if(tempVO.getInputTypeId() == 21 && tempVO.getAttributeTypeId() != 6){
                    // The plain value goes straight into its column; the rest of this branch
                    // refreshes every sequence attribute built from it.
                    data.set(pos,tempVO2.getAttributeValue());                    
                    int systemAttrId = 0;
                    String newValue = StringDecoder.decode("");
                    CustomAttributeVO assignedVO = null;
                    
                    if(tempVO2.getAttributeValue() !=  null)
                      newValue = tempVO2.getAttributeValue();
                    int attrToUpdate = 0;
                    
                    // systemAttrId is 0 here, so attrToUpdate is the id of the stored attribute
                    // itself.
                    if(systemAttrId == 2){
                      if((parameters != null) && (parameters.get(2)!=null))
                        attrToUpdate = ((Integer)parameters.get(2)).intValue();
                    }
                    else attrToUpdate =tempVO2.getAttributeId();                    
                    
                    // currentCol starts at 15 and is advanced before the test, so it holds the
                    // current attribute's column, or the second column of a date. For text, date
                    // and sequence attributes this gives 16, 18 and 19.
                    int currentCol = 15;
                   
                    CustomAttributeVO invoVO = null;
                    
                    HashMap returnedHash = session.getCachedMap();
                    HashMap tempMap = null;
                    
                    for ( int l=0;l<attributes.size();l++)
                    {
                      invoVO = (CustomAttributeVO) attributes.get(l);
                      String tempStr = StringDecoder.decode("")+ invoVO.getAssignedAttributeIds() +StringDecoder.decode("");
                      
                      if(!invoVO.isSystemAttribute())
                      {

                        if(invoVO.getInputTypeId() == 22)
                          currentCol+=2;
                        else 
                          currentCol++;
                      }
                      
                      if(invoVO.getAttributeTypeId() == 6  && tempStr.indexOf(StringDecoder.decode("")+ attrToUpdate +StringDecoder.decode(""))!=-1 && !invoVO.isSystemAttribute())
                      {
                        tempMap = (HashMap)returnedHash.get(new Integer( invoVO .getAttributeId()));
                        
                        if((customAttributeMap.get(invoVO.getAttributeId())!= null)){
                          
                          assignedVO = (CustomAttributeVO)customAttributeMap.get(invoVO.getAttributeId());
                          
                          // A sequence value is recomputed only when the revision holds no value
                          // for it and the session cache already has a composite string for this
                          // row.
                          if(assignedVO.getAttributeValue()==null ) {
                            if(tempMap.get( StringDecoder.decode("") + i) != null)
                            {
                              String value = StringDecoder.decode("");
                              
                              StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
                              StringBuffer sb2 = new StringBuffer(StringDecoder.decode(""));
                              String currentValue = tempMap.get( StringDecoder.decode("") + i).toString();
                              String substr = StringDecoder.decode("")+attrToUpdate+StringDecoder.decode("");
                              // The composite is split at the decoded marker for attrToUpdate.
                              // firstPart ends right after the marker, valuePart runs up to the
                              // next decoded marker or the end, and newValue replaces valuePart.
                              String firstPart = currentValue.substring(0,currentValue.indexOf(substr)+substr.length());
                              String secondPart = currentValue.substring(currentValue.indexOf(substr)+substr.length());
                              String valuePart = StringDecoder.decode("");
                              if(secondPart.indexOf(StringDecoder.decode(""))!=-1)
                                  valuePart = secondPart.substring(0,secondPart.indexOf(StringDecoder.decode("")));
                              else
                                  valuePart = secondPart;
                              
                              sb.append(firstPart).append(newValue).append(currentValue.substring(firstPart.length()+valuePart.length()));

                              // After the split, every second element from index 2 on is a part
                              // value; non-empty values are joined with the attribute's separator.
                              String[] values = sb.toString().split(StringDecoder.decode(""));                             
                              for ( int m = 2; m< values.length;m+=2)                               
                              {
                                if(!values[m].equals(StringDecoder.decode("")))
                                {
                                  sb2.append(values[m]).append(invoVO .getSeperator());
                                }
                              }
                                                            
                              // With automatic numbering, a run of decoded characters, charLimit
                              // long, is put before or after the joined parts; the slice drops one
                              // trailing character in the prefix case.
                              if( invoVO .getAutoGenSequence() == 1){                                
                                String sequence = StringDecoder.decode("");
                                
                               for ( int m = 0; m< invoVO .getCharLimit();m++)
                               {
                                 sequence = sequence +StringDecoder.decode("");
                               }
                                
                               if( invoVO .getApplyAsPrefix() == 1)
                               {
                                 sb2.insert(0,sequence + invoVO .getSeperator());
                                 value = sb2.substring(0,sb2.length()-1);
                               }
                               else 
                                   {
                                 sb2.append(sequence);
                                 value = sb2.toString();
                               }
                             }
                             else value = sb2.substring(0,Math.max(0, sb2.length()-1));                            
                              
                              // The composite and the display value go under the two prefixes that
                              // shiftCellsAfterRow recognises, so both follow the row on deletion.
                              tempMap.put(StringDecoder.decode("")+i , sb.toString());
                              
                              tempMap.put(StringDecoder.decode("") + i , value);
                              data.set(currentCol,value);
                            }
                          }
                        }
                      }
                    }
                  }
                  else if (tempVO .getInputTypeId() == 22){
                    String value = StringDecoder.decode("");
                    String format = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
                    
//                    checks for null and empty strings
                    if(tempVO2.getAttributeValue() != null && !StringDecoder.decode("").equals(tempVO2.getAttributeValue()))
                    {
                      // Keeps the text before a decoded marker, parses it with a decoded pattern,
                      // and formats it with the locale's date pattern. If parsing fails, the error
                      // is logged and today's date is shown.
                      String tempStr = tempVO2.getAttributeValue().substring(0,tempVO2.getAttributeValue().indexOf(StringDecoder.decode("")));
                      
                      SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
                
                      Date parsedDate = new Date();
                      try
                      {
                        parsedDate = formatter.parse(tempStr);
                      } catch (ParseException e)
                      {
                        log.error(StringDecoder.decode("")+ e.getMessage());
                      }
                      
                      formatter = new SimpleDateFormat(format);
                      
                      value = formatter.format(parsedDate);
                    }
                    data.set(pos,value);                                  
                    
                  }               
                  else
                  {
                    data.set(pos,tempVO2.getAttributeValue());
                  }
                  // Rebuilds the cached composite for a sequence attribute, putting each assigned
                  // attribute at slot seqNum - 1. The attribute named by session parameter 2 takes
                  // its value from column 2, and the others take theirs from the revision.
                  if(tempVO.getAttributeTypeId() == 6)
                  {
                    // Unboxes session parameter 2, so that parameter must be present whenever a
                    // sequence attribute is filled.
                    int accessId = (Integer) parameters.get(2);
                    HashMap tempMap = (HashMap) valueTable.get(new Integer(tempVO.getAttributeId()));
                    String [] list = tempVO.getAssignedAttributeIds().split(StringDecoder.decode(""));
                    String tempString = StringDecoder.decode("");
                    CustomAttributeVO tempVO3 = null;
                    String orderedParts [] = new String[list.length];
                    List listList = tempVO.getAssignedAtrributesList();
                    CustomAttributeVO tempVO4 = null;
                    if((listList != null) && (listList.size()>0)){
                      for( int m=0;m<listList.size();m++) {
                          tempVO4 = (CustomAttributeVO)listList.get(m);
                          // seqNum must run from 1 to the number of assigned ids; any other value
                          // gives an index outside orderedParts.
                          orderedParts[tempVO4.getSeqNum()-1] = StringDecoder.decode("") + tempVO4 .getAttributeId() + StringDecoder.decode("");
                          if(tempVO4.getAttributeId()==accessId){
                            orderedParts[tempVO4.getSeqNum()-1] = orderedParts[tempVO4.getSeqNum()-1] + data.get(2);
                          }
                          else if(customAttributeMap.get(tempVO4 .getAttributeId()) != null)
                          {
                            tempVO3 = (CustomAttributeVO) customAttributeMap.get(tempVO4 .getAttributeId());
                            if(tempVO3.getAttributeValue() == null){
                              orderedParts[tempVO4.getSeqNum()-1] = orderedParts[tempVO4.getSeqNum()-1] +StringDecoder.decode("");
                            }
                            else 
                              orderedParts[tempVO4.getSeqNum()-1] = orderedParts[tempVO4.getSeqNum()-1] + tempVO3.getAttributeValue();                          
                          }                      
                        }
                      for ( int m=0;m<orderedParts.length;m++) {  
                        tempString += orderedParts[m];
                      }
                      if (tempMap!=null) {
                        tempMap.put( StringDecoder.decode("")+i, tempString);
                      }
                    }                    
                  }
                }
                // Date attributes occupy two columns and system attributes none, matching the
                // constructor's layout.
                if ( tempVO.getInputTypeId() == 22) // date input takes two columns
                  pos= pos + 2;                    
                else if (!tempVO.isSystemAttribute()) 
                  pos= pos + 1;
            }
          }
          else if(session.getHistory().size()>0) {// in case where no history is returned 
            ArrayList attributes = session.getHistory(); 
            HashMap valueTable = session.getCachedMap();
            HashMap tempMap = null;
            CustomAttributeVO customAttr = null;
            int pos = 16;
            Map parameters = session.getParamMap();
            // Session parameter 2 is unboxed up front, so this branch needs it to be present.
            int attrToUpdate1 = ((Integer)parameters.get(2)).intValue();
          for(int k =0 ; k< attributes.size();k++)
          {
            customAttr = (CustomAttributeVO) attributes.get(k);
            
            if(customAttr.getInputTypeId() == 21 && customAttr.getAttributeTypeId() !=6  )                
            {
              data.set(pos,StringDecoder.decode(""));
            }
              else 
            if(customAttr.getAttributeTypeId() == 6 && !customAttr.isSystemAttribute()){            
              
              String tempString = StringDecoder.decode("")+ customAttr.getAssignedAttributeIds() +StringDecoder.decode("");
              
              
              // Assigned ids are wrapped in decoded markers before the search, so one id does not
              // match inside a longer one.
              if(tempString.indexOf(StringDecoder.decode("")+ attrToUpdate1 +StringDecoder.decode(""))!=-1){
              
                String value = StringDecoder.decode("");
                tempMap = (HashMap)valueTable.get(new Integer( customAttr.getAttributeId()));
                String [] list = customAttr.getAssignedAttributeIds().split(StringDecoder.decode(""));
                final String orderedParts [] = new String[list.length];
                List listList = customAttr.getAssignedAtrributesList();
                CustomAttributeVO tempVO4 = null;


                          if((listList != null) && (listList.size()>0)){
                            for( int l=0;l<listList.size();l++)
                            {
                              tempVO4 = (CustomAttributeVO)listList.get(l);
                              orderedParts[tempVO4.getSeqNum()-1] = StringDecoder.decode("") + tempVO4 .getAttributeId() + StringDecoder.decode("");
                              if(tempVO4.getAttributeId()==attrToUpdate1){
                                orderedParts[tempVO4.getSeqNum()-1] = orderedParts[tempVO4.getSeqNum()-1] + data.get(2);
                              }                                
                            }

                            for ( int l=0;l<orderedParts.length;l++)
                            {  
                              value += orderedParts[l];
                            }
                            if (tempMap!=null)
                              tempMap.put( StringDecoder.decode("")+i, value);
                          }
                            
                            
                            // Column 2 already holds the document reference written at the top of
                            // this method, and that becomes the part value for parameter 2.
                            String tempValue = (String)data.get(2);
                            if(tempMap.get( StringDecoder.decode("") + i) != null)
                            {
                              StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
                              StringBuffer sb2 = new StringBuffer(StringDecoder.decode(""));
                              String substr = null;
                              String currentValue = tempMap.get( StringDecoder.decode("") + i).toString();
                              
                              substr = StringDecoder.decode("")+attrToUpdate1+StringDecoder.decode("");
                              // Same splice as in the branch with stored values: the text after
                              // the parameter 2 marker is replaced with the column 2 value.
                              String firstPart = currentValue.substring(0,currentValue.indexOf(substr)+substr.length());
                              String secondPart = currentValue.substring(currentValue.indexOf(substr)+substr.length());
                              String valuePart = StringDecoder.decode("");
                              if(secondPart.indexOf(StringDecoder.decode(""))!=-1)
                                valuePart = secondPart.substring(0,secondPart.indexOf(StringDecoder.decode("")));
                              else
                                valuePart = secondPart;
                                            
                              
                              sb.append(firstPart).append(tempValue).append(currentValue.substring(firstPart.length()+valuePart.length()));

                              String[] strings = sb.toString().split(StringDecoder.decode(""));           
                              
                              for ( int m = 2; m< strings.length;m+=2)                               
                              {
                                if(!strings[m].equals(StringDecoder.decode("")))
                                {
                                  sb2.append(strings[m]).append(customAttr.getSeperator());
                                }
                              }      
                              
                              
                              if( customAttr.getAutoGenSequence() == 1)
                              {                                
                                String sequence = StringDecoder.decode("");
                                
                                for ( int m = 0; m< customAttr.getCharLimit();m++)
                                {
                                  sequence = sequence +StringDecoder.decode("");
                                }
                                if(customAttr.getApplyAsPrefix()==1)
                                {
                                  sb2.insert(0,sequence + customAttr.getSeperator());
                                  value = sb2.substring(0,sb2.length()-1);
                                }
                                else 
                                {
                                  sb2.append(sequence);
                                  value = sb2.toString();
                                }
                              }
                              else value = sb2.substring(0,Math.max(0, sb2.length()-1));
                                
                              
                              // Both prefixed cache entries are rewritten, and the display value
                              // goes into this attribute's column.
                              tempMap.put( StringDecoder.decode("")+i , sb.toString());
                              
                              tempMap.put(StringDecoder.decode("") + i , value);
                              data.set(pos,value);
                            }
                        }
              else 
              {
                  // The template is the automatic sequence run, if any, followed by one separator
                  // per assigned attribute.
                  String tempStr1 = StringDecoder.decode("");
                  if(customAttr.getAutoGenSequence() == 1)
                  {
                    for( int m=0;m<customAttr.getCharLimit();m++)
                    {
                      tempStr1 = tempStr1 + StringDecoder.decode("");
                    }
                  }
                  
                  String tempStr = StringDecoder.decode("");
                  
                  for ( int u=0;u<customAttr.getAssignedAtrributesList().size();u++)
                  {
                    tempStr+= customAttr.getSeperator();
                  }
                  if(customAttr.getApplyAsPrefix() == 1)
                  {
                    data.set(pos, tempStr1+ tempStr);
                  }
                  else 
                  {
                    data.set(pos, tempStr1+tempStr);
                  }
                }
              }
            
            if(customAttr.getInputTypeId() == 22)
            {
              pos += 2;
            }
            else if(!customAttr.isSystemAttribute())
                pos++;
            
          }
          
        }        
        Integer key = new Integer(i);
            // The decoded prefix makes each stored value a String, so a null field is stored as
            // the text null.
            this.revisionByRow.put(key,StringDecoder.decode("")+ revision.revision);
            this.purposeByRow.put(key,StringDecoder.decode("")+ revision.purposeOfIssue);
            this.statusByRow.put(key,StringDecoder.decode("")+ revision.status);
            
            // File info is the revision counter, one less for document type 2, then a decoded
            // separator and the document id. Example: type 2, counter 3, document 88 gives 2,
            // separator, 88. Type 2 rows with a counter below 2 get no entry.
            if((revision.documentTypeId != 2) || revision.revision_counter >= 2)
            {
              if(revision.documentTypeId == 2)
                owner.fileInfoMap.put(key,  revision.revision_counter - 1 + StringDecoder.decode("") + revision.docId);
              else 
                owner.fileInfoMap.put(key, revision.revision_counter + StringDecoder.decode("") + revision.docId);
            }
        }
        else {
          
          // In single mode a revision whose BIM model differs from the numeric project name is
          // recorded, and the row is pointed at the revision's own model and first workpackage.
          // Any failure in that update is ignored.
          if(owner.isSingleMode()){

            // record files whose model differs from the selected project and point the row at the file's own model
            if((revision.bimModelId > 0) && (owner.projectName != null))
              if(revision.bimModelId != Integer.parseInt(owner.projectName))
              {
                mismatchedFiles.add(revision.filename);

                try
                {
                  uploadData.setRow(i,StringDecoder.decode("")+revision.bimModelId);
                  ArrayList wpIds = (ArrayList) owner.modelRegistry.getRowData() .get(StringDecoder.decode("")+i);
                  DmWorkpackageVO vo = (DmWorkpackageVO) revision.workpackageVOs.get(0);
                  wpIds.set(0,new Integer(vo.workpackage_id));
                } catch (Exception e)
                {
                }
              }
          }
          
          if((revision.documentTypeId != 2) || revision.revision_counter >= 2)
          {
            Integer key = new Integer(i);
            if(revision.documentTypeId == 2)
              owner.fileInfoMap.put(key,  revision.revision_counter - 1 + StringDecoder.decode("") + revision.docId);
            else 
              owner.fileInfoMap.put(key, revision.revision_counter + StringDecoder.decode("") + revision.docId);
          }
          // Already-present revisions only copy custom values of dropdown type 26 and plain text
          // attributes, and only when a system sequence attribute lists that attribute among its
          // assigned ids.
          if(revision.customAttributeMap != null  && revision.customAttributeMap.get(revision.revisionId) !=null ){
            session.getParamMap();
            CustomAttributeVO tempVO = null;
            CustomAttributeVO tempVO2 = null;
            int pos = 16;
            ArrayList attributes = null;
            if (session.getHistory()!=null) {
              attributes = session.getHistory();
            }
            Map customAttributeMap = (Map)revision.customAttributeMap .get(revision .revisionId);
            session.getCachedMap();
              CustomAttributeVO tempVO1;
              
              for (int j=0 ; j < attributes.size() ; j++ ) {
                tempVO = (CustomAttributeVO) attributes.get(j);
                if(customAttributeMap .get(tempVO.getAttributeId()) != null) {// for attribute with empty value
                  tempVO2 = (CustomAttributeVO)customAttributeMap .get(tempVO.getAttributeId());
                  if(tempVO.getInputTypeId() == 26)                      
                  {                      
                    tempVO1 = null;  
                    String tempStr;
                    for ( int k=0 ; k < attributes.size() ; k++) {

                      tempVO1 = (CustomAttributeVO) attributes.get(k);
                      tempStr = StringDecoder.decode("")+ tempVO1 .getAssignedAttributeIds() +StringDecoder.decode("");
                      
                      if(tempVO1.getAttributeTypeId() == 6 && tempVO1.isSystemAttribute() && tempStr.indexOf(StringDecoder.decode("")+ tempVO2.getAttributeId() +StringDecoder.decode(""))!=-1
                          && getTable().getCellEditor(i,pos) instanceof AttributeComboEditor){
                        String [] options = ((AttributeComboEditor)getTable().getCellEditor(i,pos)).options;
                        if (tempVO.getInputTypeId() == 26) {

                          ArrayList arrList = (ArrayList) tempVO.getInputValueList();
                          InputValueVO vo = null;
                          for(int m=0;m<arrList.size();m++)
                          {
                            vo = (InputValueVO)arrList.get(m);
                            // Same position mapping as the full fill: input value m is shown as
                            // options[m+1], as long as that index exists.
                            if((vo.getValue()).equals(tempVO2.getAttributeValue()) && m+1 < options.length)
                            {
                                data.set(pos , options[m+1]);
                            }
                          }                      
                        }  
                      }
                    }
                      
                  }                 
                  
                  else if(tempVO.getInputTypeId() == 21 && tempVO.getAttributeTypeId() != 6){                    
                    String newValue = StringDecoder.decode("");
                    if(tempVO2.getAttributeValue() !=  null)
                      newValue = tempVO2.getAttributeValue();
                    
                    
                    tempVO1 = null;
                    
                    String tempStr;
                    for ( int k=0 ; k < attributes.size() ; k++) {

                      tempVO1 = (CustomAttributeVO) attributes.get(k);
                      tempStr = StringDecoder.decode("")+ tempVO1 .getAssignedAttributeIds() +StringDecoder.decode("");
                      
                      if(tempVO1.getAttributeTypeId() == 6 && tempVO1.isSystemAttribute() && tempStr.indexOf(StringDecoder.decode("")+ tempVO2.getAttributeId() +StringDecoder.decode(""))!=-1)
                      {
                        data.set(pos,newValue);
                      }
                   }
                  }
              }
              if ( tempVO.getInputTypeId() == 22) // date input takes two columns
                pos= pos + 2;                    
              else if (!tempVO.isSystemAttribute()) 
                pos= pos + 1;                  
            }
        }
      }
        // Once any row is filled in single mode, the model combo can no longer be changed.
        if(owner.isSingleMode())
        {
          owner.modelCombo.setEnabled(false);
        }
        // The lock comes last, so the rules that isCellEditable applies to locked rows start with
        // this fill.
        rowLocks .put(new Integer(i),defaultValue );
        
        log.debug(StringDecoder.decode(""));
    }

    public UploadFilePanel getOwner() {
        return owner;
    }

    public DefaultTableModel getTableModel() {
        return this.tableModel;
    }
    /**
     * Resets the selected row to its defaults and drops its per-row state. With no selection the
     * index is -1 and the data vector lookup throws.
     */
    public void clearRow()
    {
      log.debug(StringDecoder.decode(""));
      int givenRowIndex = table.getSelectedRow();
      Vector dataRows = getTableModel().getDataVector();

      Vector data = (Vector)dataRows.get(givenRowIndex);
      // Fixed columns go back to the same decoded or localized defaults the constructor data uses;
      // paper size and scale are cleared only for files with a matching extension.
      data.set(2, StringDecoder.decode(""));
      data.set(4,StringDecoder.decode(""));
      data.set(5,StringDecoder.decode(""));
      data.set(6,Messages.localize(StringDecoder.decode("")));
      data.set(7,Messages.localize(StringDecoder.decode("")));
      data.set(9,StringDecoder.decode(""));
      data.set(12, Messages.localize(StringDecoder.decode("")));    
      int dotPos= data.get(1).toString().lastIndexOf(StringDecoder.decode(""));
      if(dotPos>0)
      {
          String extension=(data.get(1).toString()).substring(dotPos+1);
          int valP=StringDecoder.decode("").indexOf(StringDecoder.decode("")+extension.toLowerCase()+StringDecoder.decode(""));
          if(valP>-1) {
              data.set(13, Messages.localize(StringDecoder.decode("")));                 
              data.set(14, StringDecoder.decode(""));              
          }
      }
      // The row's workpackage list becomes the current folder model's workpackage, if any, and its
      // cache becomes the upload model's selected files.
      ArrayList model = new ArrayList();
      if(uploadData.getModelMap() != null){
      BIMModelVO modelVO = (BIMModelVO)uploadData.getModelMap().get(new String(uploadData.getCurrentFolder()));
      
      if(modelVO != null)
        model.add(new Integer(modelVO .workPackageId));
      }
      
      uploadData.addRowData(String.valueOf(givenRowIndex),model);
      uploadData .addCache(String.valueOf(givenRowIndex), uploadData.getSelectedFiles()) ;

       // Removing the lock makes the row's cells editable again, and the three tooltip maps and
       // file info lose their entries for it.
       Integer key = new Integer(givenRowIndex);
       rowLocks .remove(key);
       purposeByRow.remove(key);
       this.revisionByRow.remove(key);
       this.statusByRow.remove(key);
       owner.fileInfoMap.remove(key);
       
      ArrayList customAttributes = session.getHistory();
      CustomAttributeVO vo = null;
      int pos = 16;
      HashMap valueTable = session.getCachedMap();
      HashMap tempMap = null;
      
      for ( int m = 0; m< customAttributes.size();m++)
      {
        vo = (CustomAttributeVO) customAttributes.get(m);    
        if(!vo.isSystemAttribute()){
          // Every non-system custom column is reset; sequence columns are then filled with their
          // template just below.
          data.set(pos, StringDecoder.decode("") );
        }
        if(vo.getAttributeTypeId()==6)
         {          
          String prefix = StringDecoder.decode("");
          if(vo.getAutoGenSequence() == 1)
          {
            int count = 0;
            while(count<vo.getCharLimit())
            {
              prefix=prefix+StringDecoder.decode("");
              count++;
            }
          }
          
          
          int count = 0;
          String tempString = StringDecoder.decode("");
          
          while(count < vo.getAssignedAtrributesList().size())
          {
            tempString+= vo.getSeperator();
            count++;
          }
          
          // With applyAsPrefix the run of sequence characters leads; otherwise a system attribute
          // puts it after the separators in column 2, while non-system attributes still put it
          // first.
          if(vo.getApplyAsPrefix()==1)
          {
            if(vo.isSystemAttribute()) {
              data.set(2, prefix+tempString);
            }
            else {                        
              data.set(pos, prefix+tempString);
            }
          }
          else 
          {
            if(vo.isSystemAttribute())
              data.set(2, tempString+prefix);
            else 
              data.set(pos, prefix+tempString);
          }

//          setting value for cached table
          tempMap = (HashMap) valueTable.get(new Integer (vo.getAttributeId()) ) ;
          // The cached composite is rebuilt with each assigned id's marker at slot seqNum - 1 and
          // no values, so a later fill can splice values into it.
          String [] list = vo.getAssignedAttributeIds().split(StringDecoder.decode(""));
          
          String cacheValue = StringDecoder.decode("");
         String orderedParts [] = new String[list.length];
         List listList = vo.getAssignedAtrributesList();
         
         CustomAttributeVO tempVO1 = null;
         
         if((listList != null) && (listList.size()>0) ){
           for( int k=0;k<listList.size();k++){
          tempVO1 = (CustomAttributeVO)listList.get(k);
          orderedParts[tempVO1.getSeqNum()-1] = StringDecoder.decode("") + tempVO1 .getAttributeId() + StringDecoder.decode("");
          }
          for ( int k=0;k<orderedParts.length;k++){
            cacheValue = cacheValue+ orderedParts[k];
          }
        if(tempMap!=null)
          tempMap.put( StringDecoder.decode("")+givenRowIndex,cacheValue);
         }
        
      }
        // Same column stepping as the constructor, keeping pos on each attribute's first column.
        if(vo.getInputTypeId() == 22)
          pos+=2;
        else if(!vo.isSystemAttribute())
          pos++;
      }
      
      log.debug(StringDecoder.decode(""));
    }
    /**
     * Applies the sixteen built-in widths and then the stored custom widths in column order. The
     * number of stored widths must equal the number of custom columns; for example, nineteen
     * columns need three entries.
     */
    public void setColumnWidths(JTable table) 
    {
      TableColumn column = null;
      Component comp = null;
      String [] edCol = columnNames;
      int [] defCol ={30, 150, 120, 40, 60, 150, 100, 100, 50, 120, 100, 30, 100, 80, 60, 90};
      
      int[] widths = new int[edCol.length];
      int counter = 0;
      int custCounter = 0;
      
      while(counter < edCol.length)
      {
        if(counter< defCol.length)
        {
          widths[counter] = defCol[counter];
        }
        else 
        {
          widths[counter] = ( (Integer) columnWidths.get( custCounter )).intValue();
          custCounter++;
        }         
       counter++;
      }
      
      // Preferred widths take effect because the constructor turned auto-resize off before calling
      // this method.
      for(int i=0;i<edCol.length;i++){
        column = table.getColumnModel().getColumn(i);
        column.setPreferredWidth(widths[i]);
      }
    }
}
