/*
 * Renders a table header cell as a check box and toggles that check box when the header is clicked
 * over its column. Each render attaches this object as a mouse listener on the header and records
 * the column. mousePressed sets a flag, and mouseClicked then calls handleHeaderClick. A single
 * click over the recorded column calls doClick, which notifies the ItemListener given to the
 * constructor.
 */
package com.fennorio.client.upload.view;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import unnamed.StringDecoder;

public class HeaderCheckBoxRenderer2 extends JCheckBox implements TableCellRenderer, MouseListener
									
{

	protected int column;
	/**
	 * Set on mouse press and cleared in handleHeaderClick, so a click counts only after a press
	 * delivered to this listener.
	 */
	protected boolean pressed = false;
	protected HeaderCheckBoxRenderer2 checkBox;
	
	public HeaderCheckBoxRenderer2(ItemListener checkBoxListener) { 
    	checkBox					= this;	
      	checkBox.addItemListener(checkBoxListener);
    }
	
	public void mouseClicked(MouseEvent e) {

		handleHeaderClick(e);
		((JTableHeader)e.getSource()).repaint();
	
	}
	
	public void mousePressed(MouseEvent e) 
    {
		pressed = true;
    }
	
	public void mouseReleased(MouseEvent e) {}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public Component getTableCellRendererComponent(
                        JTable table, Object value,
                        boolean isSelected, boolean hasFocus,
                        int row, int column)
	{
	
		if (table != null)
	      {
	        JTableHeader header = table.getTableHeader();
	        if (header != null)
	        {
	          checkBox.setForeground(header.getForeground());
	          checkBox.setBackground(header.getBackground());
	          checkBox.setFont(header.getFont());
	          // Removing before adding keeps the listener registered once, although this method
	          // runs on every repaint of the header.
	          header.removeMouseListener(checkBox);
	          header.addMouseListener(checkBox);
	        }
    	}
	    // The header passes the view column index here, which handleHeaderClick compares against
	    // the view column under the mouse.
	    setColumn(column);
	    checkBox.setText(StringDecoder.decode(""));
	    setBorder(UIManager.getBorder(StringDecoder.decode("")));
	    return checkBox;
  	}
	
	public int getColumn() {
    	return column;
  	}
	
	protected void setColumn(int column) {
    	this.column = column;
  	}
	
	protected void handleHeaderClick(MouseEvent e)
	 {
	 
	    if(pressed)
	    {
	      pressed=false;
	      JTableHeader header = (JTableHeader)(e.getSource());
	      JTable tableView = header.getTable();
	      
	      TableColumnModel columnModel = tableView.getColumnModel();
	      int viewColumn = columnModel.getColumnIndexAtX(e.getX());
	      // convertColumnIndexToModel returns -1 when the click lies outside every column, and the
	      // check below rejects that case.
	      int column = tableView.convertColumnIndexToModel(viewColumn);
	      
	      if(viewColumn==this.column && e.getClickCount()==1 && column != -1) 
	        doClick();
	    }
	}
	
}
