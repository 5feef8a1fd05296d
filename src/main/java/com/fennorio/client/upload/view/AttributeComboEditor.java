/*
 * An editable combo box acts as the JTable cell editor for attribute cells of an upload table.
 * getTableCellEditorComponent records the edited row and column, and selects the cell value.
 * Typing in the combo's text field moves the popup selection through caretUpdate. Enter, or a
 * handled selection, ends the edit by notifying the CellEditorListeners kept in this class's own
 * EventListenerList. One ItemListener does most of the work. In column 3 it opens a list dialog,
 * resets a row or loads a revision. In other columns it rewrites the session's cached code strings
 * for dependent attributes and writes the rebuilt sequence back into the table.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.table.UploadListDialog;
import com.fennorio.client.upload.model.UploadModel;

import unnamed.StringDecoder;

import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

import org.bushe.swing.event.EventBus;

public class AttributeComboEditor extends JComboBox implements TableCellEditor,
		CaretListener, MouseListener
{
	public String[] items;
	/**
	 * Last list selection, refreshed by caretUpdate and getCellEditorValue.
	 */
	Object value;
	/**
	 * One event object, with this editor as source, is reused for every stop and cancel
	 * notification.
	 */
	protected ChangeEvent changeEvent = new ChangeEvent( this );
	AttributeTablePanel model;
	private int column;
	/**
	 * The custom UI gives access to the popup JList, so selection is read from the list rather
	 * than from getSelectedItem.
	 */
	private ComboPopupUI ui = new ComboPopupUI();
	/**
	 * Set by getTableCellEditorComponent and read later by the item listener and mousePressed; the
	 * listener acts only while it equals the table's selected row.
	 */
	private int row;
	/**
	 * Read by the item listener through table.getCellEditor(row, column) to map a displayed choice
	 * to its stored input value.
	 */
	public String[] options;
	protected EventListenerList listeners = new EventListenerList();
	UploadFilePanel context;
	private JTextField textField;
	JTable table;
    ClientSession session;
    
	/**
	 * Column 13 gets a file-type check. The text after the last decoded separator in column 1 is
	 * lower-cased, wrapped in decoded delimiters and searched for in a decoded list. On a miss the
	 * combo is hidden and null is returned instead of this editor. A name with no separator, or
	 * only one at position 0, skips the check and just selects the value.
	 */
	public Component getTableCellEditorComponent( JTable table, Object value,
		boolean isSelected, int row, int column )
	{
		JTextField cell = (JTextField) getEditor().getEditorComponent();
		// Each edit starts with the text field read-only; the combo's own editable flag is changed
		// only in the column 13 miss branch.
		cell.setEditable( false );
		this.row = row;
		this.column = column;

		
        if (column == 13) {
            String folder = table.getValueAt(row, 1).toString();
            int index = folder.lastIndexOf(StringDecoder.decode(""));
            if (index > 0) {
                String extn = folder.substring(index + 1);

                if (StringDecoder.decode("").indexOf(StringDecoder.decode("") +
                        extn.toLowerCase() + StringDecoder.decode("")) > -1) {
                    setSelectedItem(value);
                } else {
                    setVisible(false);
                    setEditable(false);
                    return null;
                }
            }
            else
            {
                setSelectedItem(value);
            }
        }
		else
		{
		    setSelectedItem(value);
		}		

		return this;
	}

	/**
	 * Edits are always accepted with no validation: listeners are told editing stopped and true is
	 * returned.
	 */
	public boolean stopCellEditing()
	{
		fireEditingStopped();
		return true;
	}

	
	
	public void cancelCellEditing()
	{
		fireEditingCanceled();
	}
	
	public AttributeComboEditor( String[] items, ClientSession session,
		AttributeTablePanel model, JTable table, final UploadFilePanel context, String[] options )
	{
		this.session=session;
		this.model = model;
		this.table = table;
		this.context = context;
		this.items = items;
		this.options = options;
		// The UI is installed before items are added, so the list later returned by ui.getList()
		// belongs to this combo.
		setUI( ui );
		addItems( items );
		setEditable( true );
		textField = (JTextField) getEditor().getEditorComponent();
		textField.addCaretListener( this );
		textField.addMouseListener( this );

		textField.addKeyListener( new KeyAdapter()
		{
			public void keyReleased( KeyEvent e )
			{
				// Enter moves focus away, closes the popup and ends the edit, the same three steps
				// the item listener takes after a handled selection.
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					textField.transferFocus();
					hidePopup();
					fireEditingStopped();					
				}
			}
		} );

		this.addItemListener( new ItemListener()
		{
			// Mode 1 gives the dialog the panel settings as its last argument; any other mode
			// gives it the owner frame. Both use the table's currently selected row.
			public void openDialog()
			{
					if(AttributeComboEditor.this.context.getMode()==1)
					{
						new UploadListDialog(AttributeComboEditor.this.session,AttributeComboEditor.this.model,AttributeComboEditor.this.table.getSelectedRow(), AttributeComboEditor.this.context, AttributeComboEditor.this.context.getSettings());
					}
					else
					{
						new UploadListDialog(AttributeComboEditor.this.session,AttributeComboEditor.this.model,AttributeComboEditor.this.table.getSelectedRow(), AttributeComboEditor.this.context, AttributeComboEditor.this.context.getOwnerFrame());
					}
			}
			public void itemStateChanged( ItemEvent e )
			{
				JComboBox cb;
				boolean action = true;

				// The event is acted on only if the row stored by the last
				// getTableCellEditorComponent call is the table's selected row. Otherwise nothing
				// happens, and the edit is not stopped.
				if ( row != AttributeComboEditor.this.table.getSelectedRow() )
				{
					action = false;
				}

				if ( action )
				{
				    try{
	    				cb = (JComboBox) e.getSource();
	    				int state = e.getStateChange();

	    				// The else branch below runs for any other column, and also for a deselect
	    				// event in column 3.
	    				if ( ( AttributeComboEditor.this.table.getSelectedColumn() == 3 ) && state == e.SELECTED )
	    				{
	    					// The last item opens the dialog only if its text matches one of two
	    					// localized labels. model.defaultValue is set before the dialog and
	    					// set again after it.
	    					if ( cb.getSelectedIndex() == cb.getItemCount() - 1 )
	    					{
	    						if (cb.getSelectedItem().toString().equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))||cb.getSelectedItem().toString().equalsIgnoreCase(Messages.localize(StringDecoder.decode(""))))
	    						{
	    							AttributeComboEditor.this.model.defaultValue = StringDecoder.decode("");
	    							openDialog();
	    							AttributeComboEditor.this.model.defaultValue = StringDecoder.decode("");
	    						}	    					
	    					}
	    					else if ( cb.getSelectedIndex() == 0 )
	    					{
	    					    String value = (String)cb.getSelectedItem();
		    					if ( value.equalsIgnoreCase( Messages.localize(StringDecoder.decode("")) ) )
		    					{
		    						if ( AttributeComboEditor.this.context.completed )
		    						{
		    							HashMap revisionMap = AttributeComboEditor.this.context
		    								.getUploadHandler().getModelMap();
		    							int current = AttributeComboEditor.this.context.modelCombo
		    								.getSelectedIndex();

		    							AttributeComboEditor.this.context.modelRegistry
		    								.setCurrentFolder( new Integer(
		    									current ).toString() );
		    							BIMModelVO model = (BIMModelVO) ( revisionMap
		    								.get( new Integer( current )
		    									.toString() ) );
		    							ArrayList modelIds = new ArrayList();
		    							
		    							modelIds.add( new Integer( model.workPackageId
		    								) );
		    							
		    							AttributeComboEditor.this.context.modelRegistry.addRowData( StringDecoder.decode("")+ row, modelIds );
		    							AttributeComboEditor.this.context.modelRegistry.setRow( row, model.getBimModelId() );
		    						}		    						
		    						
		    						AttributeComboEditor.this.model.clearRow();		    						
		    					}
	    					}
	    					else
	    					{
	    						// Items after the first map one place lower in the upload change
	    						// list. For example, selecting item 3 loads the revision at index
	    						// 2. The handler is marked dirty before loading.
	    						UploadModel uHandler = AttributeComboEditor.this.context.getUploadHandler();
	    						uHandler.setDirty( true );

	    						int index = cb.getSelectedIndex() - 1;

	    						ArrayList revision = AttributeComboEditor.this.model.uploadData.getChangeList();
	    						RevisionAttributeVO revisionVO = (RevisionAttributeVO) ( revision
	    							.get( index ) );
	    						String[] asite_ids = new String[1];
	    						asite_ids[0] = String
	    							.valueOf( revisionVO.revisionId );

	    						AttributeComboEditor.this.model.defaultValue = StringDecoder.decode("");
	    						AttributeComboEditor.this.model.loadRevision( asite_ids,StringDecoder.decode("") );
	    						AttributeComboEditor.this.model.defaultValue = StringDecoder.decode("");
	    					}
	    				}
	    				else
	    				{
	    				    final ClientSession session = ClientSession.getInstance();
	    				    ArrayList folder = session.getHistory();
	    				    int attributeId = 0;
	    				     CustomAttributeVO selectedObj = null;
	    				    
	    				    // Columns from 16 on hold custom attributes. The loop counts, among
	    				    // columns 16 to column-1, the cells equal to a decoded constant
	    				    // (assignedCount) and the rest (index). System attributes among
	    				    // history entries 0..index are then counted. Example: column 19, where
	    				    // one of columns 16–18 matches, gives assignedCount 1 and index 2. One
	    				    // system entry among history 0–2 gives systemCount 1, so
	    				    // indexInHistory = 3 - 1 + 1 = 3.
	    				    if(column>=16)
	    					{
		    				    int count=16;
		    				    int assignedCount = 0;
		    				    int systemCount = 0;
		    				    int index =0;
		    				    while(count<column)
		    				    {
		    				    	if(AttributeComboEditor.this.table.getValueAt(row,count)!=null && AttributeComboEditor.this.table.getValueAt(row,count).toString().equals(StringDecoder.decode("")))
		    				    	{
		    				    		++assignedCount;
		    				    	}
		    				    	else
		    				    	++index;
		    				    	++count;
		    				    }
		    				   
		    				    count =0;
		    				    while(count<=index)
		    				    {
		    				    	if(((CustomAttributeVO)folder.get(count)).isSystemAttribute())
		    				    		++systemCount;
		    				    ++count;
		    				    }
		    				   
		    				    int indexInHistory = ( column - 16 ) - assignedCount+systemCount;
		    				    selectedObj = (CustomAttributeVO)folder.get(indexInHistory);
		    					  attributeId = selectedObj.getAttributeId();
		    					    
		    				}
	    				    
	    				    
	    				    // attributeId stays 0 below column 16, so no dependent attributes are
	    				    // updated there.
	    				    if(attributeId!=0)
	    				    {
	    				    int i=0;
	    				    // j tracks the table column of each non-system attribute, starting
	    				    // before 16. Input type 22 takes two columns. For example, a first
	    				    // non-system attribute of type 22 puts j at 17, and a following plain
	    				    // one at 18.
	    				    int j = 15;
	    				    CustomAttributeVO inputObject = null;
	       					while(i<folder.size())
	    				    {
	    				        inputObject = (CustomAttributeVO) folder.get(i);
	    				        String folderAtt = StringDecoder.decode("") +inputObject.getAssignedAttributeIds() + StringDecoder.decode("") ;	    				      
	    				        
	    				        if(!inputObject.isSystemAttribute())
	    				        {
	    				        	if(inputObject
										.getInputTypeId()==22)
	    				        	j=j+2;
	        				        else
	        				        j++;	    				        	
	    				        }
	    				        	
	    					// attributes of type 6 that reference the selected attribute
	    					if ( inputObject.getAttributeTypeId() == 6 && 
	    						 folderAtt.indexOf( StringDecoder.decode("") + attributeId + StringDecoder.decode("")) 
	    						 != -1) 
	    					{
	    					      
	    							// A value matching the localized label is replaced by a
	    							// decoded constant. Otherwise the displayed option is mapped
	    							// to its stored input value. optionIndex counts the options
	    							// before the first trimmed match, and the input value list is
	    							// read one position lower. For example, options [first, "A",
	    							// "B"] with value "B" give optionIndex 2 and input value 1.
	    							String value = cb.getSelectedItem().toString();
	    							String sequentialValue =StringDecoder.decode("");
	    							
	    							if(value.equalsIgnoreCase(Messages.localize(StringDecoder.decode(""))))
	    							{
	    								value =StringDecoder.decode("");	    								
	    							}
									else if(selectedObj!=null)
	    							{
										AttributeComboEditor combo = (AttributeComboEditor)AttributeComboEditor.this.table.getCellEditor(row, column);
										String[] comboOptions = combo.options;
										
										int optionIndex =0;
										for(int cnt=0;cnt<comboOptions.length;cnt++)
										{
											if(!comboOptions[cnt].trim().equals(value.trim()))
											++optionIndex;
											else
											break;
										}
										ArrayList values = (ArrayList)selectedObj.getInputValueList();
										InputValueVO choiceVO = (InputValueVO)values.get(optionIndex-1);
										value = choiceVO.getValue();
	    							}
	    						 
	    							
	    						//get the map and update the map
	    					HashMap attributeMap = session.getCachedMap();
	    					HashMap attValuesMap	= (HashMap) attributeMap
	    						.get( new Integer( inputObject.getAttributeId() ) );
	    					
						    StringBuffer modelNovalue =null;
						    StringBuffer seqValue =null;
	    					// The row's cached code string is split right after the selected
	    					// attribute's key. afterPartWithoutSeperator is the old value, up to
	    					// the next decoded separator or to the end.
	    					String exitingCodeModel = attValuesMap.get( StringDecoder.decode("") +row).toString();
	    					String attributeKey = StringDecoder.decode("") + attributeId + StringDecoder.decode("");
	    					
	    					String beforePart = exitingCodeModel.substring( 0, exitingCodeModel.indexOf( attributeKey ) + attributeKey.length() );
	    					String afterPart = exitingCodeModel.substring( exitingCodeModel.indexOf( attributeKey ) + attributeKey.length() );
	    					String afterPartWithoutSeperator = StringDecoder.decode("");
    					    
    					    if(afterPart.indexOf(StringDecoder.decode(""))!=-1)
    					    {
    	    					 afterPartWithoutSeperator = afterPart.substring( 0, afterPart.indexOf( StringDecoder.decode("") ));	    					    		
    					    }
    					    else
    					    afterPartWithoutSeperator =afterPart;
    					
    					    
    					// An unchanged value skips this attribute, so neither the map nor the
    					// table is written.
    					if(afterPartWithoutSeperator.equals(value))
    					{
    					i++;
    					continue;
    					}
    					
	    					// The rebuilt string is the prefix up to the key, then the new value,
	    					// then everything after the old value.
	    					modelNovalue =new StringBuffer(StringDecoder.decode(""));
	    					modelNovalue.append(beforePart);
	    					modelNovalue.append(value);
	    					modelNovalue.append(exitingCodeModel.substring(beforePart.length()+afterPartWithoutSeperator.length()));
	    					
	    					seqValue = new StringBuffer (StringDecoder.decode(""));
	    					String strVals[]= modelNovalue.toString().split(StringDecoder.decode(""));   					
	    					
	    					
	    					// Tokens at even positions from 2 on are taken as values; non-empty
	    					// ones are joined, each followed by the attribute's separator.
	    					for(int k=2;k<strVals.length;k=k+2)
	    					{
	    						if(!strVals[k].equals(StringDecoder.decode("")))
	    						{
	    						seqValue.append(strVals[k]);
	    						seqValue.append(inputObject.getSeperator());
	    						}	    						
	    					}
	    					if(inputObject.getAutoGenSequence()==1)
		    				{		    					
		    					String zeroValue=StringDecoder.decode("");		    					
		    					for(int k=0;k<inputObject.getCharLimit();k++)
		    					zeroValue +=StringDecoder.decode("");
		    				if(inputObject.getApplyAsPrefix()==1)		    					
		    					{
		    					seqValue.insert( 0,zeroValue+inputObject.getSeperator());	
		    					sequentialValue=seqValue.substring(0,seqValue.length()-1);
		    					
		    					}
		    					else
		    					{
		    					seqValue.append(zeroValue);
		    					sequentialValue=seqValue.toString();
		    					}	    					
		    				}
		    				else
		    				sequentialValue=seqValue.substring(0,seqValue.length()-1);
	    					
	    					// The rebuilt code string and the sequence are both stored under keys
	    					// made of a decoded prefix and the row.
	    					attValuesMap.put(StringDecoder.decode("") + row , modelNovalue.toString());
	    					attValuesMap.put(StringDecoder.decode("") + row, sequentialValue);
	    					
							// System attributes show their sequence in column 2; the others use
							// the column j counted above.
							if(inputObject.isSystemAttribute())
							AttributeComboEditor.this.table.setValueAt( sequentialValue, row, 2 );
							else
							AttributeComboEditor.this.table.setValueAt( sequentialValue, row, j);							
	    					}
	    					i++;
	    					
	    				    }
	    				    }
	    				}
	    					// The edit ends after any handled event. Setting the same row height
	    					// makes the table lay out and repaint again.
	    					textField.transferFocus();
	    					hidePopup();
	    					fireEditingStopped();
	    					AttributeComboEditor.this.table.setRowHeight(AttributeComboEditor.this.table.getRowHeight()+0);
				}
				catch(ClientStateException cs)
				{						
						// An exception thrown mid-way skips the focus and stop steps above. A
						// message equal to either decoded constant publishes a recognized failure
						// on the main frame; anything else publishes a general failure.
						String exceptionMessage=cs.getMessage();								
					if(cs!=null && (  StringDecoder.decode("").equals(exceptionMessage)||StringDecoder.decode("").equals(exceptionMessage)))					
					{						
						EventBus.publish(UploadEvents.RECOGNIZED_FAILURE,AttributeComboEditor.this.session.getMainFrame());
					}
					else
					{						
						EventBus.publish(UploadEvents.GENERAL_FAILURE,AttributeComboEditor.this.session.getMainFrame());												
					}
					return;
					}
					catch(Exception exc)
					{
						// Any other exception is handled the same way as the client state
						// exception above.
						String exceptionMessage=exc.getMessage();								
						if(exc!=null && (  StringDecoder.decode("").equals(exceptionMessage)||StringDecoder.decode("").equals(exceptionMessage)))					
						{							
							EventBus.publish(UploadEvents.RECOGNIZED_FAILURE,AttributeComboEditor.this.session.getMainFrame());							
						}
						else
						{							
							EventBus.publish(UploadEvents.GENERAL_FAILURE,AttributeComboEditor.this.session.getMainFrame());							
						}
						return;
					}
				}
			}			
		} );		
	}
	

		
	

	/**
	 * The popup list's selection, set by caretUpdate, is returned and copied into the text field.
	 * With no selection, the text of the first list entry is returned instead.
	 */
	public Object getCellEditorValue()
	{
		value = ui.getList().getSelectedValue();
		if ( value != null )
		{
			textField.setText( value.toString() );
			return value;
		}
		else
		{
			return ui.getList().getModel().getElementAt( 0 ).toString();
		}
	}

	/**
	 * Every event may start editing, and every edit selects the cell.
	 */
	public boolean isCellEditable( EventObject anEvent )
	{
		return true;
	}

	public boolean shouldSelectCell( EventObject anEvent )
	{
		return true;
	}

	public void mouseExited( MouseEvent e )
	{

	}

	public void mouseReleased( MouseEvent e )
	{

	}

	/**
	 * EventListenerList stores pairs of class and listener, so the listener sits at i + 1 after
	 * its class entry.
	 */
	protected void fireEditingCanceled()
	{
		Object[] listeners = this.listeners.getListenerList();
		for (int i = 0; i < listeners.length; i++)
		{
			if ( listeners[i] == CellEditorListener.class )
			{
				( (CellEditorListener) listeners[i + 1] )
					.editingCanceled( changeEvent );
			}
		}
	}

	public void removeCellEditorListener( CellEditorListener listener )
	{
		this.listeners.remove( CellEditorListener.class, listener );
	}

	public void mouseEntered( MouseEvent e )
	{

	}

	protected void fireEditingStopped()
	{
		Object[] listeners = this.listeners.getListenerList();
		for (int i = 0; i < listeners.length; i++)
		{
			if ( listeners[i] == CellEditorListener.class )
			{
				( (CellEditorListener) listeners[i + 1] )
					.editingStopped( changeEvent );
			}
		}

	}

	public void addItems( String[] strings )
	{
		int size = strings.length;

		for (int i = 0; i < size; i++)
		{
			addItem( strings[i] );
		}

	}

	public void addCellEditorListener( CellEditorListener listener )
	{
		this.listeners.add( CellEditorListener.class, listener );
	}

	public void mouseClicked( MouseEvent e )
	{

	}

	/**
	 * The popup opens while the focused text field is showing. The first item whose lower-cased
	 * text starts with the lower-cased typed text gets selected. For example, "pl" selects "Plan"
	 * if it comes before "plot". Empty text matches the first item, and no match clears the
	 * selection.
	 */
	public void caretUpdate( CaretEvent e )
	{
		int index = -1;
		if ( !isPopupVisible() && textField.isShowing()
			&& textField.hasFocus() )
		{
			showPopup();
		}
		JTextField textField = (JTextField) e.getSource();
		String text = textField.getText().toLowerCase();
		for (int i = 0; i < super.getItemCount(); i++)
		{
			String candidate = (String) getItemAt( i );
			
			candidate = candidate.toLowerCase();
			if ( candidate.startsWith( text ) )
			{
				index = i;
				break;
			}
		}

		if ( index != -1 )
		{
			ui.getList().setSelectedIndex( index );
		}
		else
		{
			ui.getList().clearSelection();
		}
		value = ui.getList().getSelectedValue();
	}

	/**
	 * Column 4 text is trimmed in rows 0 through the edited row. The first exception, for example
	 * from a null cell, ends the loop and leaves the later rows untrimmed.
	 */
	public void mousePressed( MouseEvent e )
	{
		// trim the column 4 values of all rows up to the edited one
		
        try
        {
    		for ( int i = 0; i <= row; i++ )
    		{
    			
    				String folderPath = (String) table.getValueAt( i, 4 );
    				table.setValueAt( folderPath.trim(), i, 4 );    				    			
    		}	    		
        }
        catch (Exception ex)
        {
            //do nothing
        }
	}
}
