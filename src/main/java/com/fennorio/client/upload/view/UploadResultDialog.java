/*
 * Builds and shows a modal Swing dialog that lists result rows in a read-only table, with its
 * text, columns and buttons chosen by an integer operation code. Each constructor resets the
 * fields and then calls showDialog. showDialog installs a DialogActionListener as the wrapper,
 * calls buildUi to lay out the banner, the table and the bottom panel, and then sizes, centers and
 * shows the dialog. Two constructors first turn an error list into two-cell rows; the others take
 * rows ready-made. Because the dialog is modal, a constructor does not return until the dialog is
 * closed.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.WrappingCellRenderer;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;

import javax.swing.BoxLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class UploadResultDialog extends WrapperDialog {
	/**
	 * Only ever set to null in this class; the table model is created from it and then filled
	 * through addRow in buildUi.
	 */
	private Object[][] rows;
	/**
	 * Assigned only for operations 2070, 2080, 5001 and 5002. Each array has one entry per column
	 * of that operation and sums to 400, the banner's preferred width.
	 */
	private int[] columnWidths;
	/**
	 * Recorded by showDialog; buildUi gets the same value as a parameter rather than reading this
	 * field.
	 */
	int actionType;
	UploadFilePanel context;
	private String[] columnNames;
	boolean extended;
	private String titleText;
	private String descriptionText;
	private DefaultTableModel tableModel;
	/**
	 * Read by buildUi while the dialog is built; for operations 5003, 5004 and 5005 a value above
	 * zero enables the second button.
	 */
	private int selectionCount;
	private JTable table;
	public boolean confirmed;
	String title;

	/**
	 * Changes the buttons only if called before buildUi runs, and buildUi runs inside the
	 * constructors, so a later call leaves an already built dialog as it is.
	 */
	public void setSelectionCount(int selectionCount) {
		this.selectionCount = selectionCount;
	}

	/**
	 * Turns each error into a row of two cells: cell 1 holds the error's toString text and cell 0
	 * stays null unless buildUi numbers the row. mode overwrites title, and selectionCount is
	 * stored before showDialog so that buildUi can read it.
	 */
	public UploadResultDialog(int operation, ArrayList errorList, Vector successList, Frame parent, boolean extended, int selectionCount, String mode) {
		super(parent, UploadMessages.title, true);
		this.rows = null;
		this.columnNames = null;
		this.columnWidths = null;
		this.titleText = null;
		this.descriptionText = null;
		this.extended = false;
		this.title = unnamed.a.a("");
		this.selectionCount = 0;
		this.extended = extended;
		this.title = mode;
		setSelectionCount(selectionCount);
		String[][] rows = new String[errorList.size()][];
		for (int j = 0; j < errorList.size(); j++) {
			rows[j] = new String[2];
			rows[j][1] = errorList.get(j).toString();
		}
		showDialog(context, operation, rows, successList);
	}

	/**
	 * Same row conversion as the constructor above, but title and selectionCount keep their reset
	 * values, so for 5003 to 5005 the second button comes out disabled.
	 */
	public UploadResultDialog(int operation, ArrayList errorList, Vector successList, Frame parent, boolean extended) {
		super(parent, UploadMessages.title, true);
		this.rows = null;
		this.columnNames = null;
		this.columnWidths = null;
		this.titleText = null;
		this.descriptionText = null;
		this.extended = false;
		this.title = unnamed.a.a("");
		this.selectionCount = 0;
		this.extended = extended;
		String[][] rows = new String[errorList.size()][];
		for (int j = 0; j < errorList.size(); j++) {
			rows[j] = new String[2];
			rows[j][1] = errorList.get(j).toString();
		}
		showDialog(context, operation, rows, successList);
	}

	/**
	 * Takes rows built by the caller. For the numbered operations each row needs at least two
	 * cells, because buildUi reads index 1 and writes index 0.
	 */
	public UploadResultDialog(UploadFilePanel context, int operation, String[][] rows, Vector successList, Frame parent) {
		super(parent, UploadMessages.title, true);
		this.rows = null;
		this.columnNames = null;
		this.columnWidths = null;
		this.titleText = null;
		this.descriptionText = null;
		this.extended = false;
		this.title = unnamed.a.a("");
		this.selectionCount = 0;
		showDialog(context, operation, rows, successList);
	}

	/**
	 * Picks every part of the dialog from the operation code: banner text, column headers and
	 * widths, how rows enter the table, the prompt label and the buttons. A code matched by no
	 * branch falls to the final else of each chain, which gives three columns, unnumbered rows, a
	 * single-part prompt, and the accept and second buttons.
	 */
	void buildUi(int operation, String[][] rows, Vector successList) {
		Container container = getContentPane();
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		// keys of entries that are not listed in the table
		ArrayList unlistedKeys = new ArrayList();
		int j;
		// For 2018 each success entry must be a Vector with at least three elements. The key at
		// index 2 is collected so that rows whose second cell equals a key are left out of the
		// table below.
		if (operation == 2018) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
			j = 0;
			while (j < successList.size()) {
				Vector successEntry = (Vector) successList.get(j);
				String key = successEntry.get(2).toString();
				unlistedKeys.add(key);
				j++;
			}
		} else if (operation == 5000) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			// extended only changes the 5000 description. It is set by the first two constructors
			// and stays false in the others.
			if (this.extended) {
				this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
			} else {
				this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
			}
		} else if (operation == 5001) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 5002) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 2050) {
			this.titleText = unnamed.a.a("");
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 5003) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 5004) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a(""));
		} else if (operation == 5005) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 2028) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 2027) {
			this.titleText = Messages.localize(unnamed.a.a(""));
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 2060) {
			this.titleText = unnamed.a.a("");
			// The 2060 description embeds the header key of the current ClientSession instance
			// between localized parts.
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + ClientSession.getInstance().getHeaderKey() + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + unnamed.a.a("");
		} else if (operation == 2070) {
			this.titleText = unnamed.a.a("");
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else if (operation == 2080) {
			this.titleText = unnamed.a.a("");
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		} else {
			this.titleText = Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
			this.descriptionText = unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("");
		}
		JPanel banner = new JPanel();
		// Three grid rows for icon, title and description. For 2060, 2070 and 2080 the title label
		// is not added, so only two cells are filled.
		banner.setLayout(new GridLayout(3, 1));
		banner.setPreferredSize(new Dimension(400, 120));
		banner.setBorder(new EtchedBorder());
		JLabel iconLabel = new JLabel(UploadHelper.loadIcon(unnamed.a.a("")), JLabel.LEFT);
		iconLabel.setBackground(new Color(228, 228, 228));
		JLabel titleLabel = new JLabel(this.titleText);
		titleLabel.setFont(new Font(unnamed.a.a(""), Font.PLAIN, 18));
		titleLabel.setPreferredSize(new Dimension(400, 25));
		titleLabel.setForeground(Color.RED);
		JLabel descriptionLabel = new JLabel(this.descriptionText);
		descriptionLabel.setPreferredSize(new Dimension(400, 40));
		banner.add(iconLabel);
		if (operation != 2060 && operation != 2070 && operation != 2080) {
			banner.add(titleLabel);
		}
		banner.add(descriptionLabel);
		JPanel tablePanel = new JPanel();
		tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
		// 2018 and 5000 share a two-column header. Only the 5001, 5002, 2070 and 2080 branches
		// also set columnWidths, which the width loop below depends on.
		if (operation != 2018 && operation != 5000) {
			if (operation == 5001 || operation == 5002) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
				this.columnWidths = new int[] { 4, 396 };
			} else if (operation == 2070) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
				this.columnWidths = new int[] { 4, 396 };
			} else if (operation == 2080) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) + unnamed.a.a(""), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
				this.columnWidths = new int[] { 4, 198, 198 };
			} else if (operation == 2050) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
			} else if (operation == 5003) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) };
			} else if (operation == 5004 || operation == 5005) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) };
			} else if (operation == 2028 || operation == 2027 || operation == 2060) {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) };
			} else {
				this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) + unnamed.a.a(""), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
			}
		} else {
			this.columnNames = new String[] { Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")) + unnamed.a.a("") };
		}

		// 表格配置组件

		this.tableModel = new DefaultTableModel(this.rows, this.columnNames);

		this.table = new JTable(this.tableModel);
		TableColumn column2;
		// Runs only for the operations that assigned columnWidths. It takes table columns by
		// position, so the widths array and columnNames must keep the same length. The minimum
		// width of 1 lets the first column keep its 4-pixel preference, because setPreferredWidth
		// clamps to the column's minimum.
		if(operation == 2070 || operation == 2080 || operation == 5001 || operation == 5002) {
			column2 = null;
			for(int i = 0; i < this.columnWidths.length; ++i) {
				column2 = this.table.getColumnModel().getColumn(i);
				column2.setMinWidth(1);
				column2.setPreferredWidth(Math.max(this.columnWidths[i], this.columnWidths[i]));
			}
		}
		this.table.setRowHeight(20);

		// A disabled table takes no selection or editing, so the dialog only displays the rows.
		this.table.setEnabled(false);
		JScrollPane tableScrollPane = new JScrollPane(this.table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tablePanel.add(this.table.getTableHeader(), unnamed.a.a(""));
		tablePanel.add(tableScrollPane, unnamed.a.a(""));
		int i = 1;
		if (operation != 2018 && operation != 5000 && operation != 5001 && operation != 5002
				&& operation != 5003 && operation != 5004 && operation != 5005) {
			TableColumn column;
			// Under 2050 the table has one column, and it gets a WrappingCellRenderer. Rows are
			// appended unchanged, as in the branch below.
			if (operation == 2050) {
				TableColumnModel columnModel = this.table.getColumnModel();
				column = columnModel.getColumn(0);
				column.setCellRenderer(new WrappingCellRenderer());

				for(j = 0; j < rows.length; ++j) {
					this.tableModel.addRow(rows[j]);
				}
			} else {
				for(j = 0; j < rows.length; ++j) {
					this.tableModel.addRow(rows[j]);
				}
			}
		} else {
			// numbered rows, skipping the collected keys
			for(j = 0; j < rows.length; ++j) {
				// Only 2018 collects keys, so for 5000 to 5005 every row is kept. The numbers
				// count kept rows only: with three rows where the second matches a key, the table
				// shows 1 and 2.
				if (!unlistedKeys.contains(rows[j][1])) {
					// Writes the number into cell 0 of the caller's own row array, so the passed
					// rows are changed.
					rows[j][0] = new Integer(i).toString() + unnamed.a.a("");
					this.tableModel.addRow(rows[j]);
					++i;
				}
			}
		}

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridLayout(2, 1));
		JLabel actionPromptLabel;
		// 5000 to 5003 get an empty label, 5004 and 5005 a two-part message, 2080 its own two-part
		// message, and every other code a single-part message.
		if (operation != 5000 && operation != 5001 && operation != 5002 && operation != 5003) {
			if (operation != 5004 && operation != 5005) {
				if (operation == 2080) {
					actionPromptLabel = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
				} else {
					actionPromptLabel = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
				}
			} else {
				actionPromptLabel = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a(""));
			}
		} else {
			actionPromptLabel = new JLabel();
		}

		// For 2050, 2028, 2027, 2060 and 2070 the label is left out, and only the button row sits
		// in the two-row grid.
		if (operation != 2050 && operation != 2028 && operation != 2027 && operation != 2060 && operation != 2070) {
			bottomPanel.add(actionPromptLabel);
		}

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		// All three buttons share the DialogActionListener that showDialog sets as the wrapper.
		// The cast needs getWrapper to return that listener, so buildUi must run after setWrapper.
		JButton acceptButton = new JButton(Messages.localize(unnamed.a.a("")));
		acceptButton.setPreferredSize(new Dimension(100, 20));
		acceptButton.addActionListener((DialogActionListener) this.getWrapper());
		JButton primaryActionButton = new JButton(Messages.localize(unnamed.a.a("")));
		primaryActionButton.setPreferredSize(new Dimension(100, 20));
		primaryActionButton.addActionListener((DialogActionListener) this.getWrapper());
		JButton closeButton = new JButton(Messages.localize(unnamed.a.a("")));
		closeButton.addActionListener((DialogActionListener) this.getWrapper());
		closeButton.setPreferredSize(new Dimension(100, 20));
		// The listed codes get only the close button; every other code gets the accept button and
		// the second button.
		if (operation != 2050 && operation != 5000 && operation != 5001 && operation != 5002 && operation != 2028 && operation != 2027 && operation != 2060 && operation != 2070) {
			buttonPanel.add(acceptButton);
			// For 5003 to 5005 the second button follows selectionCount: 0 disables it and 1 or
			// more enables it. For other codes it keeps its default enabled state.
			if (operation == 5003 || operation == 5004 || operation == 5005) {
				if (this.getSelectionCount() > 0) {
					primaryActionButton.setEnabled(true);
				} else {
					primaryActionButton.setEnabled(false);
				}
			}

			buttonPanel.add(primaryActionButton);
		} else {
			buttonPanel.add(closeButton);
		}

		buttonPanel.setPreferredSize(new Dimension(400, 25));
		bottomPanel.add(buttonPanel);
		// Added in this order, so the vertical BoxLayout stacks the banner, the table and the
		// bottom panel from top to bottom.
		container.add(banner, unnamed.a.a(""));
		container.add(tablePanel, unnamed.a.a(""));
		container.add(bottomPanel, unnamed.a.a(""));
		tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		bottomPanel.setBorder(new EtchedBorder());
	}

	/**
	 * Stores context and operation, then sets the listener as the wrapper before buildUi reads it
	 * for the buttons.
	 */
	public void showDialog(UploadFilePanel context, int operation, String[][] rows, Vector successList) {
		this.context = context;
		this.actionType = operation;
		DialogActionListener listener = new DialogActionListener(this);
		this.setWrapper(listener);
		this.buildUi(operation, rows, successList);
		// The fixed 500 by 460 size is applied after buildUi has added all components, and passing
		// null centers the dialog on the screen.
		this.setSize(500, 460);
		this.setLocationRelativeTo(null);
		// The dialog was created modal, so this call blocks until the dialog is closed.
		this.setVisible(true);
	}

	public int getSelectionCount() {
		return this.selectionCount;
	}

	/**
	 * Uses the settings of the given context as the parent, so context must not be null;
	 * getSettings is called on it before anything else runs.
	 */
	public UploadResultDialog(UploadFilePanel context, int operation, String[][] rows, Vector successList) {
		super(context.getSettings(), UploadMessages.title, true);
		this.rows = null;
		this.columnNames = null;
		this.columnWidths = null;
		this.titleText = null;
		this.descriptionText = null;
		this.extended = false;
		this.title = unnamed.a.a("");
		this.selectionCount = 0;
		this.showDialog(context, operation, rows, successList);
	}
}
