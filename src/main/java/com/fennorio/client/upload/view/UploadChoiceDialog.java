/*
 * Shows a dialog that lists files in a two-column table and records which of three buttons the
 * user presses. The constructor turns the given list into rows, then showDialog builds the content
 * through buildContent and makes the dialog visible. Each button sends its action to
 * actionPerformed, which stores a numeric choice and disposes the dialog, and callers read the
 * result afterwards through getChoice.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.messages.UploadMessages;

import javax.swing.BoxLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import unnamed.StringDecoder;

/**
 * @see WrapperDialog
 * @see ActionListener
 * UploadChoiceDialog.java
 * This class lists the given files in a table and offers three option buttons;
 * the pressed one is kept as the choice
 * 
 */
public class UploadChoiceDialog extends WrapperDialog implements ActionListener {
	// Table
	private JTable table;
	// Row data
	private Object[][] rows = null;
	// Upload panel reference
	UploadFilePanel owner;
	// Column headers
	private String[] columnNames;
	// Selection choice
	private int choice;

	/**
	 * These are the values getChoice returns. The names do not follow numeric order, so CHOICE_TWO
	 * is 1 and CHOICE_ONE is 2. Until a button is pressed, choice keeps its default of 0, which
	 * matches none of them.
	 */
	public static final int CHOICE_ONE = 2, CHOICE_THREE = 3, CHOICE_TWO = 1;

	// Table model
	private DefaultTableModel tableModel;
	// Header text
	private String headerText = null;
	// Detail text
	private String detailText;

	/**
	 * Records which option button was pressed and closes the dialog
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each branch compares against an action command set on one of the buttons in
		// buildContent; a command matching none of them leaves choice as it was.
		if (e.getActionCommand().equals(StringDecoder.decode(""))) {
			this.choice = CHOICE_TWO;
		} else if (e.getActionCommand().equals(StringDecoder.decode(""))) {
			this.choice = CHOICE_ONE;
		} else if (e.getActionCommand().equals(StringDecoder.decode(""))) {
			this.choice = CHOICE_THREE;
		}
		// The dialog is disposed on every action event, whether or not a branch matched.
		dispose();
	}

	/**
	 * Stacks a header panel, the file table and a footer with the option buttons from top to
	 * bottom in the content pane, and fills column 0 of each row of filesArray in place before
	 * adding that row to the table.
	 */
	private void buildContent(String[][] filesArray) {
		Container container = getContentPane();

		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

		headerText = Messages.localize(StringDecoder.decode(""));
		detailText = StringDecoder.decode("")
				+ Messages.localize(StringDecoder.decode(""))
				+ StringDecoder.decode("");

		JPanel headerPanel = new JPanel();
		// Three rows of equal height hold the icon, the header text and the detail text, in the
		// order they are added below.
		headerPanel.setLayout(new GridLayout(3, 1));
		headerPanel.setPreferredSize(new Dimension(400, 90));
		headerPanel.setBorder(new EtchedBorder());

		JLabel iconLabel = new JLabel(UploadHelper.loadIcon(StringDecoder
				.decode("")), JLabel.LEFT);
		iconLabel.setBackground(new Color(228, 228, 228));

		JLabel headerLabel = new JLabel(headerText);
		headerLabel.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, 18));
		headerLabel.setPreferredSize(new Dimension(400, 25));
		headerLabel.setForeground(Color.RED);

		JLabel detailLabel = new JLabel(detailText);
		detailLabel.setPreferredSize(new Dimension(400, 10));

		headerPanel.add(iconLabel);
		headerPanel.add(headerLabel);
		headerPanel.add(detailLabel);

		JPanel tablePanel = new JPanel();

		tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

		columnNames = new String[] {
				Messages.localize(StringDecoder.decode("")),
				Messages.localize(StringDecoder.decode("")) };

		// rows is still null here, so the model starts with no rows and only the two column
		// headers; the file rows are appended in the loop below.
		tableModel = new DefaultTableModel(rows, columnNames);
		table = new JTable(tableModel);
		table.setRowHeight(20);
		// Disabling the table stops selection and editing, so it only displays the list.
		table.setEnabled(false);
		JScrollPane scrollPane = new JScrollPane(table,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		tablePanel.add(table.getTableHeader(), StringDecoder.decode(""));
		tablePanel.add(scrollPane, StringDecoder.decode(""));
		int index = 0, count = 1;
		// count stays one ahead of index, so row numbers start at 1: with three files, column 0
		// becomes 1, 2 and 3, each followed by the same decoded suffix.
		for (index = 0; index < filesArray.length; index++) {
			filesArray[index][0] = new Integer(count).toString()
					+ StringDecoder.decode("");
			tableModel.addRow(filesArray[index]);
			count++;
		}

		JPanel footerPanel = new JPanel();

		footerPanel.setLayout(new GridLayout(2, 1));

		JLabel bottomLabel = new JLabel(Messages
				.localize(StringDecoder.decode("")));
		bottomLabel.setPreferredSize(new Dimension(400, 30));
		footerPanel.add(bottomLabel);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());

		JButton choiceOneButton = new JButton(Messages
				.localize(StringDecoder.decode("")));
		choiceOneButton.setPreferredSize(new Dimension(140, 20));
		choiceOneButton.setActionCommand(StringDecoder.decode(""));
		choiceOneButton.addActionListener(this);

		JButton choiceTwoButton = new JButton(Messages
				.localize(StringDecoder.decode("")));
		choiceTwoButton.setPreferredSize(new Dimension(130, 20));
		choiceTwoButton.setActionCommand(StringDecoder.decode(""));
		choiceTwoButton.addActionListener(this);

		JButton choiceThreeButton = new JButton(Messages
				.localize(StringDecoder.decode("")));
		choiceThreeButton.setPreferredSize(new Dimension(100, 20));
		choiceThreeButton.setActionCommand(StringDecoder.decode(""));
		choiceThreeButton.addActionListener(this);

		buttonPanel.add(choiceOneButton);
		buttonPanel.add(choiceTwoButton);
		buttonPanel.add(choiceThreeButton);
		buttonPanel.setPreferredSize(new Dimension(400, 55));

		footerPanel.add(buttonPanel);

		container.add(headerPanel, StringDecoder.decode(""));

		container.add(tablePanel, StringDecoder.decode(""));
		container.add(footerPanel, StringDecoder.decode(""));
		tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		footerPanel.setBorder(new EtchedBorder());

	}

	/**
	 * buildContent runs first so that the fixed 500 by 460 size applies to the filled dialog;
	 * passing null to setLocationRelativeTo centres it on the screen.
	 */
	private void showDialog(String[][] data) {
		buildContent(data);
		this.setSize(500, 460);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	/*
	 * Constructor takes the list of files to show and the owner frame,
	 * then builds and shows the dialog
	 */
	public UploadChoiceDialog(ArrayList aList, Frame frame) {
		super(frame, UploadMessages.CHOICE_TITLE, true);
		// Each row is a new two-element array. Column 0 is left null here and numbered later in
		// buildContent, and column 1 gets the element's toString, so a null element in the list
		// throws at this point.
		String[][] fileArray = new String[aList.size()][];
		for (int index = 0; index < aList.size(); index++) {
			fileArray[index] = new String[2];
			fileArray[index][1] = aList.get(index).toString();
		}
		showDialog(fileArray);
	}

	/**
	 * Returns 1, 2 or 3 after a matching button press, or 0 if no matching action reached
	 * actionPerformed.
	 */
	public int getChoice() {
		return this.choice;
	}

}
