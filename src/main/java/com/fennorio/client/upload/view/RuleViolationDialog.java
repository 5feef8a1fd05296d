/*
 * Builds and shows a dialog that lists document upload rule violations as read-only tables. Each
 * constructor stores either a rule error transfer object or a list of general entries and then
 * calls showDialog. showDialog runs loadData, which turns the collections into String row arrays,
 * column names and has-flags. It then runs layoutContent, which reads those flags and arrays to
 * build panels with fixed pixel bounds. All tables come from createTable and share one
 * alternating-row renderer. The close button's listener is a controller wrapped around the dialog
 * that disposes it.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.collab.admin.docnaming.persistance.transfer.DocRuleErrorMsg_TO;
import com.fennorio.collab.admin.docnaming.persistance.transfer.DocRuleLableErrorMsgVO;

import javax.swing.BoxLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * This class shows the rule violation errors in a dialog.
 *
 */
public class RuleViolationDialog extends WrapperDialog {
	/**
	 * Set by loadLabelData only when the label rule list is non-empty; layoutContent reads it to
	 * build the label table panel and give it height.
	 */
	private boolean hasLabelViolations;
	/**
	 * Rows of three strings each (label, max length, file name) from loadMaxLengthData; null until
	 * a non-empty list is loaded.
	 */
	private Object[][] maxLengthData;

	/**
	 * Filled only by the constructors that take an ArrayList; loadData uses it only when errorMsg
	 * is null.
	 */
	private ArrayList entryList;

	/**
	 * Wraps the dialog so it can serve as the close button's ActionListener; layoutContent
	 * registers it with setWrapper and later fetches it back with getWrapper.
	 */
	class RulesMessageDialogController extends ComponentWrapper implements ActionListener {
		
		/**
		 * Instantiates a new rules message dialog controller.
		 *
		 * @param dialog the dialog
		 */
		RulesMessageDialogController(RuleViolationDialog dialog) {
			super(dialog);
		}
		
		/**
		 * Instantiates a new rules message dialog controller.
		 */
		RulesMessageDialogController() {}
		
		/**
		 * Gets the dialog.
		 *
		 * @return the dialog
		 */
		private RuleViolationDialog getDialog() {
			// The cast holds because layoutContent always builds this controller around the dialog
			// itself.
			return (RuleViolationDialog) getComponent();
		}
		
		/**
		 * Closes the dialog.
		 *
		 * @param e the action event
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Disposing the dialog ends its display; the close button is the only control this
			// listener is attached to.
			getDialog().dispose();
		}
	}

	/**
	 * Set by loadMaxLengthData for a non-empty max length list; decides whether the shared upper
	 * panel gets the max length table and a height.
	 */
	private boolean hasMaxLengthViolations;

	/**
	 * Rows of file name and message from loadGeneralData; shown in the same upper panel that max
	 * length rows would use.
	 */
	private Object[][] generalData;

	private UploadFilePanel owner;

	private static Logger log = Logger.getLogger(RuleViolationDialog.class);

	/**
	 * When non-null, loadData reads its max length and label rule lists and ignores entryList.
	 */
	private DocRuleErrorMsg_TO errorMsg;

	private Object[] maxLengthColumns;

	private Object[][] labelData;

	private Object[] labelColumns;

	private boolean hasGeneralMessages;

	private Object[] generalColumns;

	/**
	 * One shared instance is installed as the default Object renderer of every table from
	 * createTable. Rows 0, 2, 4 get a light grey background (228, 228, 228) and odd rows white;
	 * the background is set before delegating to super.
	 */
	private TableCellRenderer zebraRenderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				if (row % 2 == 0) {
					setBackground(new Color(228, 228, 228));
				} else {
					setBackground(Color.white);
				}
				
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
						row, column);
			}
		};
	
	/**
	 * Apply header renderer.
	 *
	 * @param table the table
	 * @param col the col
	 * @param renderer the renderer
	 */
	private void applyHeaderRenderer(JTable table, int col, TableCellRenderer renderer) {
		// Replaces the header renderer of one column; getColumn throws if col is not a valid
		// column index, so callers must pass indexes within the model's column count.
		log.debug(StringDecoder.decode("") + col + StringDecoder.decode(""));		
		table.getColumnModel().getColumn(col).setHeaderRenderer(renderer);
		
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * The order matters: loadData must set the flags and arrays before layoutContent reads them.
	 * setLocationRelativeTo(null) centres the dialog on screen. Resizing is turned off because
	 * every panel is placed with absolute bounds.
	 */
	public void showDialog() {
		log.debug(StringDecoder.decode(""));
		loadData();
		layoutContent(getContentPane());
		setLocationRelativeTo( null );
		setResizable(false);
		setVisible(true);
		log.debug(StringDecoder.decode(""));
	}
	
	/**
	 * Creates the message table.
	 *
	 * @param rowData the row data
	 * @param colNames the col names
	 * @return the table
	 */
	private JTable createMessageTable(Object[][] rowData, Object[] colNames) {
		// Builds a table from createTable and gives every column header a fixed 100 by 20
		// preferred size, left and bottom aligned.
		log.debug(StringDecoder.decode(""));
		JTable table = createTable(rowData, colNames);
		TableCellRenderer renderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {				
				// A null header value is replaced by decoded fallback text so setText never
				// receives null.
				setText(value == null ? StringDecoder.decode("") : value.toString());
				int height = 20;
				int width = 100;
				setBorder(UIManager.getBorder(StringDecoder.decode("")));
				setHorizontalAlignment(SwingConstants.LEFT);
				setVerticalAlignment(SwingConstants.BOTTOM);
				setPreferredSize(new Dimension(width, height));
				return this;
			}
		};

		// i and col advance together, so each entry of colNames gets this header renderer on the
		// column of the same index.
		for (int i = 0, col = 0; i < colNames.length; i++, col++) {
			applyHeaderRenderer(table, col, renderer);
		}
		
		
		log.debug(StringDecoder.decode(""));
		return table;
	}
	
	/**
	 * Layout content.
	 *
	 * @param container the container
	 */
	private void layoutContent( Container container ) {
		log.debug(StringDecoder.decode(""));
		JTable maxLengthTable = null;
		JTable labelTable = null;
		JTable generalMsgTable = null;

		// With a null layout nothing is arranged automatically; each panel added below must
		// receive explicit bounds or it will not show.
		container.setLayout( null );

		final int PANEL_H_SPACING = 10;

		// Must run before getWrapper is cast and used as the close button listener further down.
		setWrapper(new RulesMessageDialogController(this));

		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new GridLayout(2,1,0,0));
		
		JLabel errorIcon = new JLabel(UploadHelper.loadIcon(StringDecoder.decode("")), SwingConstants.LEFT);
		errorIcon.setBackground(new Color(228, 228, 228));
		JLabel titleLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
		// General messages replace the title text with a different localized one.
		if(hasGeneralMessages) {
			titleLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
		}
		titleLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 18));
		titleLabel.setForeground(Color.RED);
		titlePanel.add(errorIcon);
		titlePanel.add(titleLabel);
		
		JPanel maxLengthPanel = new JPanel();
		
		// loadData fills either the general entries or the rule lists, so this block and the max
		// length block below never both add to the shared panel for one dialog.
		if(hasGeneralMessages) {
			maxLengthPanel.setLayout( new BoxLayout(maxLengthPanel, BoxLayout.Y_AXIS));
			
			JLabel maxLengthViolLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
			maxLengthViolLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 12));
			
			generalMsgTable = createMessageTable(generalData, generalColumns);
						
			JScrollPane maxLengthTableScrollPane = new JScrollPane( generalMsgTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			maxLengthPanel.add(maxLengthViolLabel, StringDecoder.decode(""));
			maxLengthPanel.add(maxLengthTableScrollPane, StringDecoder.decode(""));
		}
		
		// Uses the same upper panel as the general messages, stacked vertically with a caption
		// over a scrollable table.
		if ( hasMaxLengthViolations ) {
			maxLengthPanel.setLayout( new BoxLayout(maxLengthPanel, BoxLayout.Y_AXIS));
			
			JLabel maxLengthViolLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
			maxLengthViolLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 12));
			
			maxLengthTable = createMessageTable(maxLengthData, maxLengthColumns);
			
			JScrollPane maxLengthTableScrollPane = new JScrollPane( maxLengthTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					
			maxLengthPanel.add(maxLengthViolLabel, StringDecoder.decode(""));
			maxLengthPanel.add(maxLengthTableScrollPane, StringDecoder.decode(""));			
		}
		
		JPanel labelRuleFailPanel = new JPanel();
		// The label table comes from createLabelTable, which expects exactly seven columns.
		if ( hasLabelViolations ) {
			labelRuleFailPanel.setLayout( new BoxLayout(labelRuleFailPanel, BoxLayout.Y_AXIS));
			
			JLabel labelViolLabel = new JLabel(Messages.localize(StringDecoder.decode("")));;
			labelViolLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 12));			
			
			labelTable = createLabelTable(labelData, labelColumns);
			
			JScrollPane labelTableScrollPane = new JScrollPane( labelTable, 
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			labelRuleFailPanel.add(labelViolLabel, StringDecoder.decode(""));
			labelRuleFailPanel.add(labelTableScrollPane, StringDecoder.decode(""));			
		}
		
		// Two rows: a left-aligned routing hint above the centred close button.
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(2,1,0,0));
		
		JPanel spacePanel = new JPanel();
		spacePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
				
		JPanel loginPanel = new JPanel();
		loginPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		
		JLabel routingLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
		// General messages swap the hint text as well, matching the title swap above.
		if(hasGeneralMessages) {
			routingLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
		}
		routingLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 12));
		
		JButton close = new JButton(Messages.localize(StringDecoder.decode(""))); 

		close.addActionListener((RulesMessageDialogController) getWrapper());
		
		spacePanel.add(routingLabel);
		
		loginPanel.add(close);
				
		buttonPanel.add(spacePanel);
		buttonPanel.add(loginPanel);
		
		// The upper panel height is 44 plus 20 per row, capped at 160. For example, 3 rows give
		// 104 and 6 rows give 164, which is capped to 160. It stays 0 when there is nothing to
		// show.
		int maxLengthPanelHeight = 0;
		if ( hasMaxLengthViolations ) {
			int noOfStations = maxLengthTable.getRowCount();
			maxLengthPanelHeight = 160;
			int calculatedHeight = 44 + noOfStations * 20;
			if (calculatedHeight < 160) {
				maxLengthPanelHeight = calculatedHeight;
			}
		}
		
		// Same formula as above, but based on the general table; only one of the two blocks
		// applies for a given dialog.
		if ( hasGeneralMessages ) {
			int noOfStations = generalMsgTable.getRowCount();
			maxLengthPanelHeight = 160;
			int calculatedHeight = 44 + noOfStations * 20;
			if (calculatedHeight < 160) {
				maxLengthPanelHeight = calculatedHeight;
			}
		}
		
		// The cap here is 180. Below the cap, the height is recomputed as 80 plus 20 per row. For
		// example, 3 rows give 104, which is under 180, so the height becomes 140. 7 rows give
		// 184, which is capped to 180.
		int labelPanelHeight = 0;
		if ( hasLabelViolations ) {
			int noOfStations = labelTable.getRowCount();
			labelPanelHeight = 180;
			int calculatedHeight = 44 + noOfStations * 20;
			if (calculatedHeight < 180) {
				labelPanelHeight = 80 + noOfStations * 20;
			}
		}
				
		
		// Add. all panels in the correct order.
		
		titlePanel.setBounds( PANEL_H_SPACING/2, 0, 900, 60);
		// The panels stack downward: title at y 0, upper panel at y 80, label panel 20 pixels
		// below the upper panel, and buttons 20 pixels below the label panel. Zero heights
		// collapse the empty panels.
		maxLengthPanel.setBounds( PANEL_H_SPACING/2, 80, 890, maxLengthPanelHeight);
		labelRuleFailPanel.setBounds( PANEL_H_SPACING/2, 100 + maxLengthPanelHeight, 890, labelPanelHeight);
		// For example, an upper height of 104 and a label height of 140 put the label panel at y
		// 204 and the buttons at y 364.
		buttonPanel.setBounds( PANEL_H_SPACING/2, 100 + 20 + maxLengthPanelHeight + labelPanelHeight, 900, 80);
		
		container.add(titlePanel);
		container.add(maxLengthPanel);
		container.add(labelRuleFailPanel);
		container.add(buttonPanel);
		// The height is 240 plus both panel heights; with the example above (104 and 140) the
		// dialog is 905 by 484.
		setSize(905, 60 + maxLengthPanelHeight + labelPanelHeight + 80 + 100);
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Load max length data.
	 *
	 * @param maxLengthList the max length list
	 */
	private void loadMaxLengthData(Collection maxLengthList) {
		log.debug(StringDecoder.decode(""));
		// A null or empty list leaves the flag false and the data arrays null, so layoutContent
		// skips this section.
		if ( maxLengthList != null && maxLengthList.size() > 0 ) {
			hasMaxLengthViolations = true;
			String[] colNames = new String[3];
			
			colNames[0] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")); 
			colNames[1] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
			colNames[2] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
			
			maxLengthColumns = colNames;
			Iterator maxLengthIter = maxLengthList.iterator();
			// One row is allocated per element, and i counts up as each element is consumed, so
			// the array is exactly filled.
			maxLengthData = new String[maxLengthList.size()][3];
			int i = 0;
			while ( maxLengthIter.hasNext() ) {
				// Each element must be an ArrayList of at least three items in the order label,
				// max length, file name. A shorter list makes next throw NoSuchElementException,
				// and a null item fails in toString.
				Iterator entryIter = ((ArrayList) maxLengthIter.next()).iterator();
				String tempLabel = entryIter.next().toString();
				String tempMaxLength = entryIter.next().toString();
				String tempFileName = entryIter.next().toString();
				maxLengthData[i][0] = tempLabel;
				maxLengthData[i][1] = tempMaxLength;
				maxLengthData[i][2] = tempFileName;
				i++;
			}
		}
		
		log.debug(StringDecoder.decode(""));
	}
	
	/**
	 * Creates the label table.
	 *
	 * @param maxLengthData the max length data
	 * @param maxLengthColumns the max length columns
	 * @return the table
	 */
	private JTable createLabelTable(Object[][] maxLengthData, Object[] maxLengthColumns) {
		// The parameters shadow the fields of the same names; the caller passes labelData and
		// labelColumns.
		log.debug(StringDecoder.decode(""));
		JTable table = createTable(maxLengthData, maxLengthColumns);
		
		TableCellRenderer renderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {				
				setText(value == null ? StringDecoder.decode("") : value.toString());
				int height = 40;
				int width = 100;
				// Header widths: columns 1 and 3 get 120, columns 5 and 6 get 30, and the rest
				// keep 100, all 40 high.
				if ( column == 1 || column == 3 ) {
					width = 120;
				} else if ( column == 5 || column == 6 ) {
					width = 30;
				}
				setBorder(UIManager.getBorder(StringDecoder.decode("")));
				setHorizontalAlignment(SwingConstants.LEFT);
				setVerticalAlignment(SwingConstants.BOTTOM);
				setPreferredSize(new Dimension(width, height));
				return this;
			}
		};

		// The loop is fixed to columns 0 to 6, so the table must have at least seven columns or
		// getColumn throws. Preferred widths are 150 for columns 0, 2 and 4, 200 for columns 1 and
		// 3, and 60 for columns 5 and 6.
		for (int col = 0; col <= 6; col++) {
			 	applyHeaderRenderer(table, col, renderer);
		        TableColumn column = table.getColumnModel().getColumn(col);
		        if ( col == 0 || col == 2 || col == 4 ) {
		        	column.setPreferredWidth(150);
		        } else if ( col == 1 || col == 3 ) {
		        	column.setPreferredWidth(200);
		        } else if (col == 5 || col == 6 ) {
		        	column.setPreferredWidth(60);
		        }
		}
		log.debug(StringDecoder.decode(""));
		return table;
	}
	
	/**
	 * Load label data.
	 *
	 * @param labelRuleList the label rule list
	 */
	private void loadLabelData(Collection labelRuleList) {
		log.debug(StringDecoder.decode(""));
		// As with the max length list, a null or empty list leaves the flag false and the arrays
		// null.
		if ( labelRuleList != null && labelRuleList.size() > 0 ) {
			hasLabelViolations = true;
			String[] colNames = new String[7];
			
			colNames[0] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")); 
			colNames[1] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")); 
			colNames[2] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + 
					StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + 
					StringDecoder.decode(""));
			colNames[3] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode(""))+ StringDecoder.decode(""));
			colNames[4] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
			colNames[5] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + 
					StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
			colNames[6] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + 
					StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""));
			labelColumns = colNames;
			labelData = new String[labelRuleList.size()][7];
			Iterator labelIter = labelRuleList.iterator();
			int i = 0;
			while ( labelIter.hasNext() ) {
				// Every element must be a DocRuleLableErrorMsgVO. Each string getter used with new
				// String must return non-null, or a NullPointerException ends loading.
				DocRuleLableErrorMsgVO labelEntry = (DocRuleLableErrorMsgVO) labelIter.next();
				labelData[i][0] = new String(labelEntry.getFilename());
				labelData[i][1] = new String(labelEntry.getDocref());
				labelData[i][2] = new String(labelEntry.getInCorrectNamingLable());
				labelData[i][3] = new String(labelEntry.getSuggestedNamingLable());
				labelData[i][4] = new String(labelEntry.getNamingLable()); 
				labelData[i][5] = new String(labelEntry.getNamingLableType());
				// The max length column stays as decoded default text unless the entry's max
				// length is non-zero. In that case it holds a decoded prefix followed by the
				// number, so 25 is appended as 25.
				labelData[i][6] = StringDecoder.decode("");
				if ( labelEntry.getNamingLableMaxLength() != 0 ) {
					labelData[i][6] = new String(StringDecoder.decode("") + labelEntry.getNamingLableMaxLength());
				} 
				i++;
			}
		}
		
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Instantiates a new rule violation dialog.
	 *
	 * @param owner the owner
	 * @param errorMsg the error msg
	 */
	public RuleViolationDialog(UploadFilePanel owner, DocRuleErrorMsg_TO errorMsg) {
		// The panel's settings object is passed to the superclass, and the panel itself is kept in
		// owner. The fields are assigned before showDialog, because loadData reads them.
		super(owner.getSettings(), UploadMessages.DIALOG_TITLE, true);
		log.debug(StringDecoder.decode(""));
		this.owner = owner;
		this.errorMsg = errorMsg;
		showDialog();
	}

	/**
	 * Instantiates a new rule violation dialog.
	 */
	public RuleViolationDialog() {
		// Neither errorMsg nor entryList is set, so loadData loads nothing and only the title and
		// button panels get height.
		log.debug(StringDecoder.decode(""));
		showDialog();
	}

	/**
	 * Instantiates a new rule violation dialog.
	 *
	 * @param owner the owner
	 * @param errorMsg the error msg
	 */
	public RuleViolationDialog(Frame owner, DocRuleErrorMsg_TO errorMsg) {
		super(owner, UploadMessages.DIALOG_TITLE, true);
		log.debug(StringDecoder.decode(""));
		// The owner is not stored here; only the error message drives the content.
		this.errorMsg = errorMsg;
		showDialog();
	}

	/**
	 * Instantiates a new rule violation dialog.
	 *
	 * @param owner the owner
	 * @param entryList the entry list
	 */
	public RuleViolationDialog(Frame owner, ArrayList entryList) {
		super(owner, UploadMessages.DIALOG_TITLE, true);
		log.debug(StringDecoder.decode(""));
		// Shows general file messages; each element of entryList is expected to be a two-item
		// ArrayList.
		this.entryList = entryList;
		showDialog();
	}

	/**
	 * Instantiates a new rule violation dialog.
	 *
	 * @param owner the owner
	 * @param entryList the entry list
	 */
	public RuleViolationDialog(UploadFilePanel owner, ArrayList entryList) {
		super(owner.getSettings(), UploadMessages.DIALOG_TITLE, true);
		log.debug(StringDecoder.decode(""));
		this.owner = owner;
		this.entryList = entryList;
		showDialog();
	}
	
	/**
	 * Creates the table.
	 *
	 * @param rowData the row data
	 * @param colNames the col names
	 * @return the table
	 */
	private JTable createTable(Object[][] rowData, Object[] colNames) {
		log.debug(StringDecoder.decode(""));
		// The model is built directly from the row arrays and column names. The column count
		// equals colNames.length, which the renderers' fixed column indexes rely on.
		DefaultTableModel dataModel = new DefaultTableModel(rowData, colNames);
		JTable table = new JTable(dataModel);
		// A row height of 20 matches the 20 pixels per row in layoutContent's height formulas.
		table.setRowHeight(20);
		// Disabling the table stops editing and selection, so the dialog is display only.
		table.setEnabled(false);
		// Column reordering is off, so the column indexes used for widths and renderers keep
		// matching the data.
		table.getTableHeader().setReorderingAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		table.setDefaultRenderer(Object.class,  this.zebraRenderer);
		
		log.debug(StringDecoder.decode(""));
		return table;
	}

	/**
	 * Load data.
	 */
	private void loadData() {
		log.debug(StringDecoder.decode(""));
		// errorMsg takes priority; entryList is consulted only when no error message was given.
		if (null != errorMsg) {
			Collection maxLengthList = errorMsg.getMaxLengthExceedList();
			loadMaxLengthData(maxLengthList);
			Collection labelRuleList = errorMsg.getLableRuleViolationList();
			loadLabelData(labelRuleList);
		} else if (null != entryList) {
			loadGeneralData(entryList);
		}
		
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Load general data.
	 *
	 * @param entryList the entry list
	 */
	private void loadGeneralData(Collection entryList) {
		log.debug(StringDecoder.decode(""));
		// A null or empty collection leaves hasGeneralMessages false, and layoutContent then
		// builds no table in the upper panel.
		if ( entryList != null && entryList.size() > 0 ) {
			hasGeneralMessages = true;
			String[] colNames = new String[2];
			
			colNames[0] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")); 
			colNames[1] = new String(StringDecoder.decode("") + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")); 
				
			generalColumns = colNames;
			Iterator maxLengthIter = entryList.iterator();
			generalData = new String[entryList.size()][2];
			int i = 0;
			while ( maxLengthIter.hasNext() ) {
				// Each element must be an ArrayList whose first two items are the file name and
				// the message; fewer items make next throw NoSuchElementException.
				Iterator entryIter = ((ArrayList) maxLengthIter.next()).iterator();
				String tempFileName = entryIter.next().toString();
				String tempMessage = entryIter.next().toString();
				generalData[i][0] = tempFileName;
				generalData[i][1] = tempMessage;
				i++;
			}
		}
		
		log.debug(StringDecoder.decode(""));
	}
}
