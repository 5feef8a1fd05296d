/*
 * A text-field table cell editor that caps input length and, when an edit is committed, recomputes
 * composite attribute values that depend on the edited cell. getTableCellEditorComponent must run
 * first: it records the table, row and column that stopCellEditing and mousePressed later read.
 * Key events lock the field once the text reaches maxLength and unlock it on backspace.
 * stopCellEditing writes the text to the table and notifies listeners. It then finds the edited
 * attribute id from the ClientSession history or parameter map, rebuilds each type-6 attribute
 * that lists that id, and stores the result in the session's cached map and in the table.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

public class AttributeCellEditor extends JTextField implements TableCellEditor,KeyListener,MouseListener {
		
		/**
		 * table, row and column are filled in by getTableCellEditorComponent; until then table is
		 * null and row and column are 0.
		 */
		protected JTable table;
		private int row = 0;
		private int column = 0;
		
		/**
		 * Mirrored into setEditable on every key event; it becomes false once the text length
		 * reaches maxLength.
		 */
		private boolean editable = true;
		//KeyListener
		private String lastText = unnamed.a.a("");
		/**
		 * The no-argument constructor passes Integer.MAX_VALUE, so the length lock only applies
		 * when a smaller limit is given.
		 */
		private int maxLength = 0;
		//EventListenerList
		protected EventListenerList listenerList = new EventListenerList();
		//ChangeEvent
		protected ChangeEvent changeEvent = new ChangeEvent(this);
		
		 AttributeCellEditor()
		 {
			 this(Integer.MAX_VALUE);
		 }
		 
		 AttributeCellEditor(int maxLength)
		 {
			 this.maxLength = maxLength;
		 }
		 
		 
		 /**
		 * Cancels editing for the cell
		 */
		public void cancelCellEditing() {
			   fireEditingCanceled();
		}
		/**
		 * addCellEditorListener()
		 */
		public void addCellEditorListener(CellEditorListener l) {
			  listenerList.add(CellEditorListener.class, l);
		}
		/**
		 * removeCellEditorListener()
		 */
		public void removeCellEditorListener(CellEditorListener l) {
		  listenerList.remove(CellEditorListener.class, l);
		}
		/**
		 * Notifies all registered listeners that editing was canceled.
		 *
		 */
		protected void fireEditingCanceled() 
		{
		  // Guaranteed to return a non-null array
		  Object[] listeners = listenerList.getListenerList();
		  // EventListenerList stores a flat array of (class, listener) pairs, so the listener for
		  // a class entry at i sits at i+1.
		  for (int i = 0; i < listeners.length; i++) 
		  {
		      if (listeners[i]==CellEditorListener.class) 
		      {
		        ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
		      }          
		  }
		}	
		/**
		 * Returns the cell editor value
		 * 
		 */
		public Object getCellEditorValue() {
			   return getText();
		}
		/**
		 * Handles events from KeyListener
		 */
		public void keyPressed(KeyEvent e) {
			// Key code 8 is VK_BACK_SPACE; backspace unlocks a field that keyTyped locked, so the
			// user can shorten the text again.
			if(e.getKeyCode()==8)
			{
				if(editable==false)
				{
					editable = true;	
				}
			}	 
			setEditable(editable);
		}
		/**
		 * stopCellEditing.
		 */
		public boolean stopCellEditing() 
		{
		
			  // The model is updated before the loop below runs, because that loop reads the
			  // edited cell back from the table.
			  this.table.setValueAt(getText(),row,column);
			  fireEditingStopped();
			
			 String value = unnamed.a.a("");
			  
			  ClientSession session = ClientSession.getInstance();
			  ArrayList history = session.getHistory();
			  int systemAttributeId =0;
			  // For column 2 the edited attribute id comes from the session parameter map under
			  // key 2. For columns 16 and up it is derived from the history position, and any
			  // other column leaves the id at 0.
			  if(this.column == 2)
			  {
				 
				  Map tempMap = session.getParamMap();
				  if(tempMap != null && tempMap.get(2) != null)
				  {
					  systemAttributeId = ((Integer)tempMap.get(2)).intValue();
				  }
			  }
			  else if(column >= 16)
			  {
				  // Counts cells between column 16 and the edited column whose text equals a fixed
				  // string; those cells are subtracted from the position.
				  int noValueToTheLeftOfThisComp = 0;
				  for(int  i =16; i< column; i++)
				  {
					  if(table.getValueAt(row, i) !=null && table.getValueAt(row, i).toString().equals(unnamed.a.a("")))
					  {
						   noValueToTheLeftOfThisComp++;
					  }
				  }
				  
				  // Example: editing column 19 with one matching cell to its left gives 19 - 16 -
				  // 1 = 2.
				  int lastInputTypeOffsetForEditedAttribute = column - 16-noValueToTheLeftOfThisComp;
				  CustomAttributeVO tempAttributeVO = null;
				  // Each system attribute at or before the offset pushes it up by one, because
				  // system attributes take no column from 16 onward. The loop bound grows with it:
				  // offset 2 with a system entry at index 1 becomes 3, and the scan runs to index
				  // 3.
				  for(int i=0; i<=lastInputTypeOffsetForEditedAttribute; i++)
				  {
					  tempAttributeVO  = (CustomAttributeVO)history.get(i);
					  if(tempAttributeVO.isSystemAttribute())
					  {
						  lastInputTypeOffsetForEditedAttribute++;
					  }
				  }
				  
				  CustomAttributeVO attributeVO = (CustomAttributeVO)history.get(lastInputTypeOffsetForEditedAttribute);
				  systemAttributeId = attributeVO.getAttributeId();
				  
			  }
			  
			  // An id of 0 means none was found, so only the table write and the listener
			  // notification above take effect.
			  if(systemAttributeId !=0)
			  {
				  
				  
				  String codeString= unnamed.a.a("");
				  
				  CustomAttributeVO customAttributeVO = null;
				  
				  // Starts at 15 so the first non-system attribute lands on column 16, or on 17 if
				  // it has input type 22.
				  int inputTypeOffsetForEditedAttribute =15;
				  
				  for(int i=0; i<history.size(); i++)
				  {
					  customAttributeVO  = (CustomAttributeVO)history.get(i);
					  String sysAttrIdString = unnamed.a.a("")+customAttributeVO.getAssignedAttributeIds()+unnamed.a.a("");
					  
					  //set input type offset for attribute if the attribute requires input type
					  if(!customAttributeVO.isSystemAttribute()) // it is not a system attribute
					  {
						 // Input type 22 spans two columns, so the offset ends on the second of
						 // them. Example: a plain attribute then a type-22 one gives columns 16
						 // and 18.
						 if(customAttributeVO.getInputTypeId() == 22)// this input type takes two columns
						 {
							 inputTypeOffsetForEditedAttribute +=2; 
						 }
						 else
						 {
							 inputTypeOffsetForEditedAttribute +=1;
						 }
						 
					  }
					  
					  // Only type-6 attributes whose assigned-id string contains the edited id,
					  // wrapped in the same fixed strings, are rebuilt.
					  if(customAttributeVO.getAttributeTypeId() == 6 && sysAttrIdString.indexOf(unnamed.a.a("")+systemAttributeId+unnamed.a.a("")) !=-1)
					  {
						   
						  if(customAttributeVO.isSystemAttribute())
						  {
							  codeString = this.table.getValueAt(row, 2).toString(); 
						  }
						  else
						  {
							  codeString = this.table.getValueAt(row, inputTypeOffsetForEditedAttribute).toString();
						  }
						  
						  String editValue = this.table.getValueAt(row, this.column).toString();
						  // Expects the cached map to hold this attribute's id, with an entry for
						  // this row; otherwise a NullPointerException ends the commit.
						  HashMap map = (HashMap)session.getCachedMap().get(new Integer(customAttributeVO.getAttributeId()));
						  
						  StringBuffer originalValue = null;
						  StringBuffer editedValue = null;
						  
						  String tempValue = map.get(unnamed.a.a("")+row).toString();
						  
							  //string to identify system attribute in custom value string
							  String systemAttrIdInCustomValue = unnamed.a.a("")+ systemAttributeId+unnamed.a.a("");
							  
							  //get the part before the system attr id in the custom value
							  String firstPart = tempValue.substring(0,tempValue.indexOf(systemAttrIdInCustomValue)+systemAttrIdInCustomValue.length() );
							  
							  //get the part after the system attr id, which starts with the value
							  String secondPart = tempValue.substring(tempValue.indexOf(systemAttrIdInCustomValue) + systemAttrIdInCustomValue.length());
							  
							  String  valuePart = unnamed.a.a("");
								  // The stored value ends at the next occurrence of a fixed
								  // delimiter, or at the end of the string if there is none.
								  if(secondPart.indexOf(unnamed.a.a("")) !=-1)
								  {
									  valuePart = secondPart.substring(0,secondPart.indexOf(unnamed.a.a("")));
								  }
								  else
								  {
									  valuePart = secondPart;
								  }
							 // An unchanged value skips this attribute, leaving its cell and
							 // cached entry as they were.
							 if(valuePart.equals(editValue))
							 {
								 continue;
							 }
							  //form the system attr id part and append the edited value part
							    originalValue = new StringBuffer(unnamed.a.a(""));
							    // Splices the edited value in place of the old one, keeping the
							    // text before and after it.
							    originalValue.append(firstPart);
							    originalValue.append(editValue);
							    originalValue.append(tempValue.substring(firstPart.length()+valuePart.length()));
							  
							  	editedValue = new StringBuffer(unnamed.a.a(""));
								// Keeps tokens 2, 4, 6 and so on, skipping any that equal a fixed
								// string, and joins them with the attribute's separator, which
								// leaves a trailing separator. Example: tokens a,b,c,d,e give c,
								// sep, e, sep.
								String tokens[] = originalValue.toString().split(unnamed.a.a(""));
								for(int  j =2; j< tokens.length; j+=2)
								{
									if(!tokens[j].equals(unnamed.a.a("")))
									{
										editedValue.append(tokens[j]);
										editedValue.append(customAttributeVO.getSeperator());
									}
								}
								// With auto-generation, a placeholder of getCharLimit copies of a
								// fixed string is added. As a prefix the last character is
								// dropped; as a suffix it is appended after the trailing
								// separator, which stays.
								if(customAttributeVO.getAutoGenSequence() ==1)
								{
									
									String autoGenValue =unnamed.a.a("");
									
									for (int j=0; j <customAttributeVO.getCharLimit(); j++)
									{
										
										autoGenValue += unnamed.a.a("");
										
									}
									if(customAttributeVO.getApplyAsPrefix() ==1)
									{
										//auto generate place holder goes before the values
										  editedValue.insert(0, autoGenValue+customAttributeVO.getSeperator());
										  
										  value = editedValue.substring(0,editedValue.length()-1);
									}
									else
									{
										//auto generate place holder goes after the values
										  editedValue.append(autoGenValue);
										  value = editedValue.toString();
		
									}
									  
								}
								else
								{
									// Math.max keeps the index at 0 when no token was kept, giving
									// an empty value instead of an exception.
									value = editedValue.substring(0,Math.max(0, editedValue.length()-1));
								}
								
							   map.put(unnamed.a.a("")+row, originalValue.toString());
							   map.put(unnamed.a.a("")+row, value);
							  
							  // System attributes keep their composite value in column 2; the
							  // others keep it in the column reached by the offset.
							  if(customAttributeVO.isSystemAttribute())
							  {
								  table.setValueAt(value,row,2);
							  }
							  else
							  {
								  table.setValueAt(value,row,inputTypeOffsetForEditedAttribute);
							  }
 
						  
					  }
					 
				  }				
			  }
			  		
		      // Always returns true, so a commit is never refused.
		      return true;
		}
		
		public boolean shouldSelectCell(EventObject anEvent) 
		{
			return true;
		}
		
		//KeyListener
		public void keyTyped(KeyEvent e)
		{
			// Snapshots the text; keyReleased later cuts or restores from this snapshot.
			lastText = getText();
			if(lastText != null)
			{
				if(lastText.length()>= maxLength)
				{
					editable = false;
				}
				else
					editable = true;
			}
			setEditable(editable);
			
		}
		/**
		 * Notifies all registered listeners that editing was stopped.
		 */
		protected void fireEditingStopped() {
		  // Guaranteed to return a non-null array
		  Object[] listeners = listenerList.getListenerList();
		  for (int i = 0; i < listeners.length; i++) {
		      if (listeners[i]==CellEditorListener.class) 
		      {
		        ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
		      }          
		  }
		
		}
		public void mouseClicked(MouseEvent e) 
		{
			
		}
		/**
		* Trims the values of column 4 up to the edited row.
		*/
		public void mousePressed(MouseEvent e) {
			   // Trims column 4 for rows 0 through the edited row. Any exception, such as a null
			   // or non-String cell, ends the loop silently and leaves the later rows untrimmed.
			   try
			   {   	
				for(int i=0;i<=row;i++){
					String valuetemp = (String)table.getValueAt(i,4);
					table.setValueAt(valuetemp.trim(),i,4);	
				}
					
			   }
			   catch(Exception e1){};
		}

		public void mouseEntered(MouseEvent e) 
		{
	
		}
		public void mouseExited(MouseEvent e) 
		{
		
		}
		public void mouseReleased(MouseEvent e) 
		{
		
		}
		
	
		public void keyReleased(KeyEvent e) 
		{
			
					if(editable==false){
						// While locked, the text is cut back to maxLength characters of the last
						// snapshot and trimmed.
						lastText = lastText.substring(0,maxLength);
						setText(lastText.trim());
					}
					
					// Key code 9 is VK_TAB; tab resets the field to the trimmed snapshot from
					// keyTyped.
					if(e.getKeyCode()==9 ){ 
						setText(lastText.toString().trim());
					}
					
		}
		
		/**
		 * Detaches the key and mouse listeners that getTableCellEditorComponent attaches.
		 */
		public void removeNotify() 
		{
				super.removeNotify();
				removeKeyListener(this);
				removeMouseListener(this);
			 
		}
		
	
		/**
		 * Sets the initial value for editing
		 */
		public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, java.lang.Object value, boolean isSelected, int row, int column) 
		{
				this.table = table;
				this.row = row;
				this.column = column;
				// A null cell value starts the editor with a fixed default string.
				if(value != null)
					setText(value.toString().trim());
				else
					setText(unnamed.a.a(""));
				
				// Each new edit clears any length lock left over from the previous cell.
				editable = true;
				setEditable(true);
				if(isSelected== true){
					setForeground(table.getSelectionForeground());
					// The background is the same colour whether or not the cell is selected; only
					// the foreground changes.
					setBackground(new Color(228,228,255));
				}
				else{
					setForeground(table.getForeground());
					setBackground(new Color(228,228,255));
				}
					
				// Set border and add key and mouse listeners
				Border border = BorderFactory.createLineBorder(Color.black, 1);
						addKeyListener(this);
						addMouseListener(this);
				setBorder(border);
				setFocusable(true);
				setRequestFocusEnabled(true);
			
				return this;
		}
		/**
		 * Checks whether the cell is editable
		 */
		public boolean isCellEditable(java.util.EventObject anEvent) 
		{
		   // Reports the field's current editable state, so a locked field answers false.
		   if(isEditable())
				return true;
		   else
				return false;
		}
		
			
}
