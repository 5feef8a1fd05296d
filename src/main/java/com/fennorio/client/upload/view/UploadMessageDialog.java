/*
 * Shows a message dialog with an icon, a red warning line, the given message and a numbered table
 * of labels, closed by one button. For action type 800 the table is left out. Each constructor
 * records one kind of owner: a frame, an applet or a parent dialog. Each then creates a
 * DialogCloseListener and sets it as the wrapper. showMessage later casts getWrapper() back to
 * that type, so createListener must run before showMessage. showMessage builds the content, sizes
 * the dialog from the row count and places it relative to whichever owner was recorded.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.UploadHelper;

import javax.swing.BoxLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class UploadMessageDialog extends WrapperDialog {

	private JTable table;
	private String[] columnNames			= null;
	
	private String warning					= null;
	private DefaultTableModel tableModel;
	private Object[][] rows					= null;
	private JFrame owner;
	private String detail					= null;
	/**
	 * Number of extra text lines the top panel makes room for. showMessage adds 15 px per line, so
	 * set it before that call.
	 */
	private int lineCount	= 0;
	public UploadApplet applet;
	
	private Logger log	= Logger.getLogger(this.getClass());
	
	private JDialog parentDialog;
	private DialogCloseListener listener;
	
	public UploadMessageDialog(JFrame owner) {
		super(owner, StringDecoder.decode(""), true);
		
		log.debug(StringDecoder.decode(""));
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.owner	= owner;
		createListener();
		
		log.debug(StringDecoder.decode(""));
	}
	
	/**
	 * Every constructor calls this. Without it, the casts of getWrapper() in showMessage would not
	 * find a DialogCloseListener.
	 */
	private void createListener() {
		
		log.debug(StringDecoder.decode(""));
		
		listener	= new DialogCloseListener(this);
		setWrapper(listener);
	
		log.debug(StringDecoder.decode(""));
	
	}
	
	public void setLineCount( int count ) {
		
		this.lineCount	= count;
	}
	
	public UploadMessageDialog(Frame owner, UploadApplet applet) {
		super(owner, StringDecoder.decode(""), true);
		
		log.debug(StringDecoder.decode(""));
		
		this.applet	= applet;
		createListener();
		
		log.debug(StringDecoder.decode(""));
	}
	
	/**
	 * Applies widths[i] to the table's column i for each entry of columns. widths needs at least
	 * columns.length entries, and the table at least that many columns, or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	public void setColumnWidths(JTable mytable, String[] columns, int widths[] ) {
		
		TableColumn column	= null;
		for ( int i = 0 ; i < columns.length ; i++ ) {
		
			column	= mytable.getColumnModel().getColumn(i);
			column.setPreferredWidth(widths[i]);
			
		}
		
	}
	
	public UploadMessageDialog(JDialog parentDialog ) {
		super(parentDialog, StringDecoder.decode(""), true);
		
		log.debug(StringDecoder.decode(""));
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE );
		this.parentDialog	= parentDialog;
		createListener();
		
		log.debug(StringDecoder.decode(""));
	}
	
	
	/**
	 * labels must not be null and must hold Strings. Each label becomes one row, in list order.
	 */
	public void showMessage( int actType , String message, ArrayList labels ) {

		
		log.debug(StringDecoder.decode(""));
	
		Container contentPane	= getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		
		this.detail	= message;
		
		JPanel topPanel	= new JPanel();
		topPanel.setLayout(new GridLayout(3, 1));
		JLabel icon	= new JLabel(UploadHelper.loadIcon(StringDecoder.decode("")), SwingConstants.LEFT);
		
		icon.setBackground(new Color(228,228,228));
		
		
		JLabel warningLabel	= new JLabel(warning);
		warningLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 18));
		
		warningLabel.setForeground(Color.RED);
		JLabel detailLabel	= new JLabel(this.detail);
		
		topPanel.add(icon);
		topPanel.add(warningLabel);
		topPanel.add(detailLabel);
		
		// The height grows with lineCount: 65 px plus 15 per line, so lineCount 2 gives 95 px.
		topPanel.setPreferredSize(new Dimension(400, 65 + lineCount*15));
		topPanel.setBorder(new EtchedBorder());
	
		JPanel tablePanel	= new JPanel();
		tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

		columnNames	= new String[]{ Messages.localize(StringDecoder.decode("")), Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("") };
		tableModel		= new DefaultTableModel(rows, columnNames);
		table			= new JTable(tableModel);
		table.setRowHeight(20);
		table.setEnabled(false);
		JScrollPane jsc	= new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
		tablePanel.add(table.getTableHeader(), StringDecoder.decode(""));
		tablePanel.add(jsc, StringDecoder.decode(""));
		
		// Numbering starts at 1. The first cell is the decoded prefix followed by the number.
		int rowNumber = 1;
		for (int i = 0; i < labels.size(); i++) {
		
			// Each element is cast to String, so any other type throws ClassCastException.
			String label	= (String)labels.get(i);
			String[] row	= { StringDecoder.decode("")+rowNumber, label};
			tableModel.addRow(row);
			rowNumber++;
		}
		
		int rowCount	= table.getRowCount();
		// Each row counts as 20 px, matching setRowHeight above. This height drives the dialog
		// size chosen below.
		int tableHeight	= rowCount*20;
		
		
		JPanel bottomPanel	= new JPanel();
		
		JPanel actionPanel	=new JPanel();
		actionPanel.setLayout(new FlowLayout());
		JButton button	= new JButton(StringDecoder.decode(""));
		button.setPreferredSize(new Dimension(100, 20));
		button.setActionCommand(StringDecoder.decode(""));
		// The button is handled by the listener made in createListener, not by this class.
		button.addActionListener( (DialogCloseListener)getWrapper() );
		actionPanel.add(button);
		actionPanel.setPreferredSize(new Dimension(400, 25));
		bottomPanel.add(actionPanel);
		
		// The content pane uses a vertical BoxLayout, which takes no part in placement from the
		// decoded constraint. The order of the add calls stacks the top, table and bottom panels.
		contentPane.add(topPanel, StringDecoder.decode(""));
		
		// the table is left out for this action type
		if ( actType != 800 ) {
			contentPane.add(tablePanel, StringDecoder.decode(""));
		}
		contentPane.add(bottomPanel, StringDecoder.decode(""));
		
		tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		bottomPanel.setBorder(new EtchedBorder());
		int[] columnWidth	= { 40,540 };
		setColumnWidths(table, columnNames,columnWidth);
		setSize(500,540);
		int dialogHeight	= 200;
		// The height is 200 px plus 20 per row, capped at 540. For example, 5 rows give 300, while
		// 18 rows give 560 and are held at 540, so the table scrolls.
		dialogHeight	= 200 + tableHeight;
		System.out.println(StringDecoder.decode("") + dialogHeight);
		if ( dialogHeight > 540 ) {
			
			setSize(590, 540);
		
		}else {
			setSize(590, dialogHeight);
		}
		
		// Placement prefers the parent dialog, then the applet's upload panel, then the frame
		// owner, and each constructor sets just one of these. The parent dialog is cast to
		// UploadDialog, so any other JDialog type throws ClassCastException here.
		if ( parentDialog != null ) {
			setLocationRelativeTo(((UploadDialog)parentDialog).getPanel());
		
		}else if(applet!=null){
			setLocationRelativeTo(applet.getUploadPanel());
		
		}else {
			setLocationRelativeTo(owner);
		}
		contentPane.setBackground(Color.white);
		actionPanel.setBackground(Color.white);
		topPanel.setBackground(Color.white);
		tablePanel.setBackground(Color.white);
		jsc.getViewport().setBackground(Color.white);
		bottomPanel.setBackground(Color.white);
		
		// Asks the close listener to reload when the dialog closes. This is the same action type
		// whose table was left out.
		if ( actType == 800 ) {
			((DialogCloseListener)getWrapper()).setReloadOnClose(true);
		}
		setVisible(true);
		
		java.awt.Dimension size = java.awt.Toolkit.getDefaultToolkit().getScreenSize();  
		// Centers the dialog on the screen from its current size. For example, a 1920x1080 screen
		// and a 590x300 dialog give x = 665 and y = 390.
		this.setBounds((int)(size.getWidth() - this.getWidth())/2, (int)(size.getHeight() - this.getHeight())/2, this.getWidth(), this.getHeight());
	
		log.debug(StringDecoder.decode(""));
	
	}
	
	
}
