/*
 * Shows a modal dialog that lists upload requests in a table, with its rows built from an XML
 * document fetched through FileUploader and wrapped in a FileTableModel. initialize does all the
 * work: it sizes the dialog, builds a JTable whose prepareRenderer sets per-column tooltips from
 * the session settings map, fetches the document, and attaches the button renderer, button editor
 * and status icon to the first two columns. The rows map is a single shared object: the renderer,
 * editor and model receive it before filterRows fills it, so they see the marked rows once
 * filterRows has run. The two constructors differ only in the parent window and both delegate to
 * initialize. Failures are logged and published on the EventBus as expected or unexpected errors.
 */
package com.fennorio.client.table;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.table.render.IconTableCellRenderer;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.client.upload.view.AttributeTablePanel;
import com.fennorio.client.upload.view.UploadDialog;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;
import org.w3c.dom.Document;

import unnamed.StringDecoder;

/**
 * The fields are package-private and set by initialize, so they hold nothing useful until the
 * constructor has run it.
 */
@SuppressWarnings("serial")
public class UploadListDialog extends WrapperDialog {
    /**
     * Built in initialize as an anonymous JTable subclass that uses view row indexes directly as
     * keys into the session settings map, so tooltips match the right request only while view rows
     * keep model order.
     */
    JTable table;
    ClientSession session;
    /**
     * Dialog size in pixels, taken from the main frame in mode 1 and fixed at 1024 by 734
     * otherwise; fitColumns and the scroll pane derive their sizes from these values.
     */
    int width, height;
    AttributeTablePanel context;
    JPanel panel;
    JScrollPane scrollPane;
    private Logger logger = org.apache.log4j.Logger.getLogger(this.getClass());
    /**
     * Maps an Integer row index to a marker value. The same instance is shared by reference with
     * the button renderer, button editor and table model, so it has to be changed in place rather
     * than replaced, and getRows hands out this same object.
     */
    HashMap rows;
    int type;
    /**
     * Upload panel state: its completed flag selects which statuses filterRows marks, and its mode
     * selects the dialog size.
     */
    UploadFilePanel settings;

    // Adds an entry to the row map for every request whose status matches the filter for the current panel state
    private HashMap filterRows(ClientSession session) throws ClientStateException, Exception {
        logger.debug(StringDecoder.decrypt(""));
        HashMap filterRows = null;
        new FileUploader(session).getPublishDocument(session);
              // Aliases the field rather than copying it, so every put lands in the map the
              // renderer, editor and model already hold, and the returned reference is that same
              // object.
              filterRows = rows;
        HashMap settingsMap = session.getSettingsMap();

        // Settings keys are the decimal strings "0" to size-1, while the row map uses Integer keys
        // with the same numbers; a gap in the string keys yields a null requestMap and a
        // NullPointerException on the status lookup.
        for (int i = 0; i < settingsMap.size(); i++) {
            HashMap requestMap = (HashMap) settingsMap.get(new Integer(i).toString());
            String currentStatus = (String) requestMap
                    .get(StringDecoder.decrypt(""));
            // When settings are present, a status that matches the filter for the current
            // completed flag marks the row and skips the second check; with null settings, only
            // the second check applies.
            if (settings != null) {
                if ((!settings.completed && currentStatus.equals(StringDecoder.decrypt("")))
                        || (settings.completed && (currentStatus
                                .equals(StringDecoder.decrypt("")) || currentStatus
                                .equals(StringDecoder.decrypt(""))))) {
                    filterRows.put(new Integer(i),StringDecoder.decrypt(""));
                    continue;
                }
            }
            // Second check: the row is also marked when its status, or either of two other request
            // fields, equals a fixed value; those fields must be non-null, or toString throws.
            if (currentStatus.equals(StringDecoder.decrypt("")) || requestMap.get(StringDecoder.decrypt("")).toString().equals(StringDecoder.decrypt(""))
            		|| requestMap.get(StringDecoder.decrypt("")).toString().equals(StringDecoder.decrypt(""))) {
                filterRows.put(new Integer(i),StringDecoder.decrypt(""));
            }
        }
        logger.debug(StringDecoder.decrypt(""));		
        return filterRows;
    }


    /**
     * Gives each column a fixed fraction of the dialog width. The ten fractions sum to 1.08, so
     * the columns together are 8% wider than the dialog, and with auto-resize off the scroll pane
     * shows a horizontal bar. For width 1024 the first column gets (int) 81.92 = 81 pixels and the
     * third gets (int) 204.8 = 204. The model must have at most ten column keys, or the width
     * array index overflows.
     */
    private void fitColumns(JTable table) {
        logger.debug(StringDecoder.decrypt(""));
        FileTableModel ftm = (FileTableModel) (table.getModel());
        TableColumn tableColumn = null;
        String[] columns = ftm.columnKeys;
        int[] columnWidths = new int[] {
                (int) (0.08 * width), (int) (0.05 * width),
                (int) (0.2 * width), (int) (0.05 * width), (int) (0.14 * width),
                (int) (0.14 * width), (int) (0.14 * width), (int) (0.07 * width),
                (int) (0.06 * width), (int) (0.15 * width) };
        for (int i = 0; i < columns.length; i++) {
        	tableColumn=table.getColumnModel().getColumn(i);
            // A minimum of 1 lets the user drag any column almost closed.
            tableColumn.setMinWidth(1);
            tableColumn.setPreferredWidth(Math.max(columnWidths[i],columnWidths[i]));
           }

        logger.debug(StringDecoder.decrypt(""));		
    }

    
    /**
     * Parented to an UploadDialog. Because the dialog is modal and initialize ends with
     * setVisible(true), this constructor returns only after the user closes the dialog.
     */
    public UploadListDialog(ClientSession session, AttributeTablePanel context, int type, UploadFilePanel settings, UploadDialog dialog) {
        super(dialog, StringDecoder.decrypt(""), true); 
        logger.debug(StringDecoder.decrypt(""));		
        initialize(session, context,type, settings);
        logger.debug(StringDecoder.decrypt(""));		
    }

	/**
	 * settings must be non-null here, since getMode is called before anything else. The table and
	 * the shared row map are created before the renderer and editor that receive them, and the
	 * document is fetched before the model is built from it.
	 */
	public void initialize(ClientSession session, AttributeTablePanel context, int type, UploadFilePanel settings) {
		logger.debug(StringDecoder.decrypt(""));		
        try {
            
            this.settings = settings;
            Container c = getContentPane();

            if (settings.getMode() == 1) {
                this.width = session.getMainFrame().getWidth();
                this.height = session.getMainFrame().getHeight();
            } else {
                this.width = 1024;
                this.height = 734;
            }


            c.setLayout(new FlowLayout());
            c.setBackground(Color.white);
                        
            this.session = session; 
            this.context = context;
            this.type=type;
            rows = new HashMap();
            panel = new JPanel();
            panel.setBackground(Color.white);
            panel.setLayout(new FlowLayout());
            
    		scrollPane=new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    		scrollPane.getViewport().setBackground(Color.WHITE);
            table = new JTable() {
            		

            // Sets a tooltip on each rendered cell according to its column, reading that row's
            // request from the session settings map under the row index as a string.
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex,
                    int vColIndex) {
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                if (c instanceof JComponent) {
                	HashMap requestMap=UploadListDialog.this.session.getSettingsMap();
                    JComponent tip = (JComponent) c;
             
                    if (vColIndex == 0) {
                        tip.setToolTipText(Messages.localize(StringDecoder.decrypt("")));
                    } else if (vColIndex == 1) {
                    	String currentStatus = (((HashMap) requestMap
                                .get(new Integer(rowIndex)
                                        .toString())).get(StringDecoder.decrypt("")))
                                .toString();
                    	if (currentStatus.equals(StringDecoder.decrypt("")) 
                    			|| currentStatus.equals(StringDecoder.decrypt(""))) {
                   	 
                    		String sizeString= ((HashMap) requestMap
                                    .get(new Integer(rowIndex)
                                            .toString())).get(StringDecoder.decrypt("")).toString();
                    		int size=new Integer(sizeString).intValue();
                    		// The stored size is in bytes and must be a decimal integer string, or
                    		// rendering throws NumberFormatException; for example, 1536 gives 1536
                    		// / 1024f = 1.5, which rounds to 2 KB.
                    		float imageSize = (size / 1024f);
                           int imageSizeKb = Math.round(imageSize);
                           tip.setToolTipText(Messages.localize(StringDecoder.decrypt(""))
                                    + StringDecoder.decrypt("") + imageSizeKb
                                    + StringDecoder.decrypt(""));
                        } else {
                			// Cleared explicitly because Swing reuses the renderer component
                			// across cells, and it would otherwise keep the previous cell's
                			// tooltip.
                			tip.setToolTipText(null);
                		}	
                    } else if (vColIndex == 2) {
                    	String totalUsers= ((HashMap) requestMap
                                .get(new Integer(rowIndex)
                                        .toString())).get(StringDecoder.decrypt("")).toString();
                        // Joins a localized label, the session sort column value and the request's
                        // total into the tooltip text.
                        tip.setToolTipText(Messages.localize(StringDecoder.decrypt("")) + StringDecoder.decrypt("")
                                    + UploadListDialog.this.session.getSortColumn() + StringDecoder.decrypt("") + totalUsers);
                        
                   } else if (vColIndex == 3) {
                    	
                    	HashMap requestRow = ((HashMap) requestMap
                                .get(new Integer(rowIndex)
                                        .toString()));
                    	
                		// When this field equals a fixed value there is nothing to describe, and
                		// the tooltip is cleared.
                		if (!requestRow.get(StringDecoder.decrypt("")).toString()
                				.equals(StringDecoder.decrypt(""))) {
	           		   		try {
	                	   		// The stored date is parsed with one pattern, then df1 is replaced
	                	   		// by a second pattern used only for output, so the tooltip shows
	                	   		// the same instant in another format.
	                	   		DateFormat df1 = new SimpleDateFormat(StringDecoder.decrypt(""));
		        	       		Date date = df1.parse(requestRow.get(StringDecoder.decrypt("")).toString());
					            df1 = new SimpleDateFormat(StringDecoder.decrypt(""));
		            	    	StringBuffer msg = new StringBuffer();
		                		msg=msg.append(StringDecoder.decrypt(""));
		    					msg = msg.append(Messages.localize(StringDecoder.decrypt("")));
		    					msg = msg.append(StringDecoder.decrypt(""));
		    					msg = msg.append(requestRow.get(StringDecoder.decrypt(""))
	                		   				.toString());
	                		   	msg = msg.append(StringDecoder.decrypt(""));
		                		msg = msg.append(requestRow.get(StringDecoder.decrypt(""))
		                		   				.toString());
		                		msg = msg.append(StringDecoder.decrypt(""));		                		   
		                		msg = msg.append(StringDecoder.decrypt(""));
		                		String formattedDate = df1.format(date);
		                		msg = msg.append(formattedDate);
		                		msg = msg.append(StringDecoder.decrypt(""));	                	   		
		                		tip.setToolTipText(msg.toString());
		                	   	} catch (Exception ex){
		                	   		// the tooltip is left unchanged when the date cannot be parsed
		                        }
                		} else {
                			tip.setToolTipText(null);
                		}
                	} else if (vColIndex == 9) {
                    	String comment= ((HashMap) requestMap
                                .get(new Integer(rowIndex)
                                        .toString())).get(StringDecoder.decrypt("")).toString();
                        tip.setToolTipText(comment);
                  } else {
                    	// Every remaining column (4 to 8 with ten columns) gets the same fixed
                    	// tooltip.
                    	tip.setToolTipText(StringDecoder.decrypt(""));
                    } 
                			
                }
                return c;
            }
        };
            	String urlAsString = StringDecoder.decrypt("");
            // Two source URLs: with a column count of 2 the URL starts from a system property,
            // otherwise from the application base URL plus the session row count; both include the
            // node id.
            if (session.getColumnCount() == 2) {
            	urlAsString=System.getProperties().getProperty(StringDecoder.decrypt("")) + StringDecoder.decrypt("")
                        + StringDecoder.decrypt("") + session.getNodeId()
                        + StringDecoder.decrypt("");
            } else {
            urlAsString=AppConstants.BASE_URL
                    + StringDecoder.decrypt("") + session.getRowCount() + StringDecoder.decrypt("")
                    + StringDecoder.decrypt("") + StringDecoder.decrypt("") + session.getNodeId() + StringDecoder.decrypt("");
        }
       session.clearRequestMap();
       boolean canWrite=true;
       JButton txt=new JButton();
	   // The same JButton txt goes to the renderer and the editor, so column 0 is drawn and edited
	   // with one button instance.
	   ButtonCellRenderer renderer = new ButtonCellRenderer(StringDecoder.decrypt(""),canWrite, txt);
       renderer.setRowHighlights(rows);
       ButtonCellEditor editor = new ButtonCellEditor(new JCheckBox(), table, StringDecoder.decrypt(""), session,context,this, txt);
       editor.setLockedRows(rows);
       // Captured now and put back on the main frame only after the modal dialog closes, and only
       // when the column count is 1.
       Cursor savedCursor = this.getCursor();
       table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       table.setRowHeight(20);
       JPanel tablePanel=new JPanel();
       tablePanel.setLayout(new FlowLayout());
       tablePanel.add(table);
       scrollPane.setViewportView(table);
       panel.add(scrollPane);
       // For the default 1024 by 734 size, the scroll pane asks for 1019 by 692 pixels.
       scrollPane.setPreferredSize(new Dimension((width-5), (height-42)));

       table.setRowSelectionAllowed(false);
       table.getTableHeader().setReorderingAllowed(false);
       c.add(panel);
       
       Document doc=null;
       // A failure here throws into the catch blocks before any model is installed, so the dialog
       // is never shown.
       doc=new FileUploader(session).fetchDocument(urlAsString,session,session.getDisplayName(), session.getRawText());
       FileTableModel model = new FileTableModel(doc.getDocumentElement(),session);
       model.setLockedRows(rows);
       // Runs after the model is built. The reassignment keeps the same map object, so the
       // renderer, editor and model registered above see the marked rows.
       rows= filterRows(session);
              
       // Installing the model rebuilds the column model from it, which is why the column renderers
       // and the editor are attached only after this call.
       table.setModel(model);
       TableColumnModel tcm=table.getColumnModel();
       TableColumn column = tcm.getColumn(0);
       column.setCellRenderer(renderer);
       column.setCellEditor(editor);
       
       IconTableCellRenderer statusIcon=		   
           new IconTableCellRenderer(this);
       statusIcon.setVerticalAlignment(SwingConstants.TOP);
       statusIcon.setHorizontalAlignment(SwingConstants.CENTER);
       tcm.getColumn(1).setCellRenderer(statusIcon);
       fitColumns(table);   
       setSize(width,height); 
       setResizable(true);
       // Blocks here until the dialog is closed, because the dialog was created modal.
       setVisible(true);
       if (session.getColumnCount()==1) {
           session.getMainFrame().setCursor(savedCursor);
       }
            
        	} catch (ClientStateException ex) {
                // Reported as expected only when the message equals one of two fixed messages; any
                // other message, null included, counts as unexpected.
                logger.error(StringDecoder.decrypt("")+ex.getMessage());
                if (!StringDecoder.decrypt("").equals(ex.getMessage()) && !StringDecoder.decrypt("").equals(ex.getMessage())) {
                    EventBus.publish(UploadEvents.UNEXPECTED_ERROR,this);
                } else {
                    EventBus.publish(UploadEvents.EXPECTED_ERROR,this);
                }
            } catch (Exception ex) {
            	logger.error(StringDecoder.decrypt("")+ ex.getMessage());
            	// A null message cannot match, so it is tested first and reported as unexpected,
            	// and the equals calls that follow only ever see a non-null message.
            	if (ex.getMessage() == null
            			|| (!ex.getMessage().equals(StringDecoder.decrypt("")) && !ex.getMessage().equals(StringDecoder.decrypt("")))) {
                    EventBus.publish(UploadEvents.UNEXPECTED_ERROR,this);
                } else {
                	EventBus.publish(UploadEvents.EXPECTED_ERROR,this);
                }	
            }  
        logger.debug(StringDecoder.decrypt(""));		
    }
    
    /**
     * Same setup as the other constructor, but parented to a Frame.
     */
    public UploadListDialog(ClientSession session, AttributeTablePanel context, int type, UploadFilePanel settings, Frame dialog) {
        super(dialog, StringDecoder.decrypt(""), true);
        logger.debug(StringDecoder.decrypt(""));
        initialize(session, context, type, settings);
        logger.debug(StringDecoder.decrypt(""));		
    }

    /**
     * Returns the live shared map, so changes the caller makes are seen by the renderer, editor
     * and model.
     */
    public HashMap getRows() {
    	return rows;
    }
}
