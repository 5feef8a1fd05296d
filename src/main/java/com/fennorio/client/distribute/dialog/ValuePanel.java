/*
 * A titled panel with an editable combo box and an icon button that applies the combo's value to
 * one column of an action table in every row. The button's action command is the title, and the
 * action runs only when the title matches a localized string plus a suffix. applySelection commits
 * any pending edit of the column 3 ComboCellEditor and writes the value row by row, under rules
 * that depend on the parent ActionTablePanel's title and a reviewer check. It then calls the
 * editor's commitEdit once with editAllRows set, to recompute column 1 and userMap for all rows.
 */
package com.fennorio.client.distribute.dialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.fennorio.client.records.RecordSet;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.UploadHelper;

import unnamed.StringDecoder;

public class ValuePanel extends JPanel {

	JTable table;
	JButton button;
	int editColumn = 3;
	JPanel parentPanel;
	JComboBox valueCombo;
	/**
	 * Adds a new empty 30x18 combo under the given constraints; it is not stored in any field.
	 */
	protected void addCombo(GridBagLayout gridbag, GridBagConstraints c) {
		JComboBox b = new JComboBox();
		b.setPreferredSize(new Dimension(30, 18));
		gridbag.setConstraints(b, c);
		add(b);
	}

	public JComboBox getCombo() {
		return valueCombo;
	}

	public ValuePanel(JTable table, JPanel parentPanel,
			String title, String[] items, boolean flag) {
		this.table = table;
		this.parentPanel = parentPanel;
		// parentPanel must be an ActionTablePanel; the edited column drops from 3 to 2 when its
		// user's maxRows is neither 1 nor 7, matching ComboCellEditor's column shift.
		if(((ActionTablePanel)parentPanel).user.getMaxRows()!=1
				&& ((ActionTablePanel)parentPanel).user.getMaxRows()!=7) {
			editColumn = 2;
		}

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		this.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;

		c.weightx = 2.0d;
		c.gridwidth = GridBagConstraints.REMAINDER;
		JLabel jl = new JLabel(title);
		jl.setFont(new java.awt.Font(StringDecoder.decode(""), Font.BOLD, 12));
		gridbag.setConstraints(jl, c);

		add(jl);

		c.weightx = 1.0d;
		c.gridwidth = GridBagConstraints.REMAINDER;
		valueCombo = new JComboBox(items);
		valueCombo.setPreferredSize(new Dimension(50, 18));
		gridbag.setConstraints(valueCombo,c);
		valueCombo.setEditable(true);
		valueCombo.setEnabled(flag);
		add(valueCombo);

		c.weightx = 0.0d; // reset to default
		button = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
		button.setActionCommand(title);
		button.setPreferredSize(new Dimension(20, 18));
		// The button is added without setConstraints, so the layout gives it its default
		// constraints.
		this.add(button);
		button.setEnabled(flag);
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				JButton button = (JButton) event.getSource();
				// The comparison ignores case.
				if (button.getActionCommand()
						.equalsIgnoreCase(
								Messages.localize(StringDecoder.decode(""))+StringDecoder.decode(""))) {
					applySelection(editColumn);
				}
			}
		});

		this.setSize(100, 80);
		this.setVisible(true);
	}

	public void applySelection(int col) {
		ActionTablePanel boqTable = (ActionTablePanel) this.parentPanel;
		ActionTableModel tableModel = (ActionTableModel) table.getModel();
		// The editor is always taken from view column 3, whatever col is, and must be a
		// ComboCellEditor backed by a DefaultComboBoxModel.
		TableColumn tableColumn = table.getColumnModel().getColumn(3);
		ComboCellEditor editor = (ComboCellEditor) tableColumn
				.getCellEditor();
		DefaultComboBoxModel comboModel = (DefaultComboBoxModel) editor
				.getModel();
		String comboValue = valueCombo.getSelectedItem().toString();
		// Committing first stores any pending single-row edit before the bulk writes below.
		editor.commitEdit();
		for (int j = 0; j < table.getModel().getRowCount(); j++) {
			boolean flag = false;
			// For one fixed combo value, the row's reviewers are found in the titles map under the
			// id that findUserId gives for the owner table's column 2 code. flag becomes true if
			// any reviewer equals a fixed name; the entry must exist.
			if (comboValue.equals(StringDecoder.decode(""))) {
				String itemCode = tableModel.owner.getTable().getValueAt(j, 2)
						.toString();
				String itemName = tableModel.owner.getTable().getValueAt(j, 3)
						.toString();

				RecordSet rs = tableModel.owner.dataSource;
				HashMap itemsMap = tableModel.owner.dataSource.getTitles();
				ArrayList reviewersList = (ArrayList) itemsMap
						.get(StringDecoder.decode(""));
				rs.getCounts();
				String reviewers[] = (String[]) itemsMap.get(editor
						.findUserId(itemCode));

				for (int k = 0; k < reviewers.length; k++) {
					String reviewerName = reviewers[k];
					if ((reviewerName.equals(StringDecoder.decode("")))) {
						flag = true;

					}
				}
			}

			// Under one title every row is overwritten: the fixed value without flag writes a
			// localized replacement, anything else writes the combo text. Under the other title,
			// only rows whose cell equals a localized value change, and only to a value found in
			// the editor's item list.
			if (boqTable.getTitle().equalsIgnoreCase(
					Messages.localize(StringDecoder.decode("")))) {
				if (comboValue.equals(StringDecoder.decode(""))
						&& !flag) {
					tableModel
							.setValueAt(
									Messages.localize(StringDecoder.decode("")),
									j, col);
				} else {
					tableModel.setValueAt(valueCombo.getSelectedItem().toString(), j, col);
				}
			} else if (boqTable.getTitle().equalsIgnoreCase(
					Messages.localize(StringDecoder.decode("")))) {
				if (tableModel
						.getValueAt(j, col)
						.equals(Messages.localize(StringDecoder.decode("")))) {
					if (!comboValue
							.equals(StringDecoder.decode(""))
							|| flag) {
						if (comboModel.getIndexOf(comboValue) != -1) {
							tableModel.setValueAt(valueCombo.getSelectedItem().toString(), j, col);
						}
					}
				}

			}

			// Under either title, rows whose model column 2 code contains a fixed substring
			// receive a localized value when the combo shows a given localized text.
			String itemCode = table.getModel().getValueAt(j, 2).toString();
			if (itemCode.indexOf(StringDecoder.decode("")) != -1) {
				if (valueCombo.getSelectedItem().toString()
						.equals(Messages.localize(StringDecoder.decode("")))) {
					tableModel.setValueAt(Messages.localize(StringDecoder.decode("")), j,
							col);
				}
			}
		}
		// editAllRows is on for one commitEdit only, so that later single edits again touch only
		// the selected row.
		if (table.getModel().getRowCount() > 0 && editor != null) {

			editor.editAllRows = true;
			editor.commitEdit();
			editor.editAllRows = false;
		}
	}

}
