package com.fennorio.client.distribute.dialog;

import com.fennorio.client.messages.Messages;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.StringDecoder;

/**
 * Header control of the recipients table: a text that the Apply button of
 * the radio options writes into the comment column.
 */
public class EditableColumnPanel extends JPanel {

    JTable table;

    ActionTablePanel panel;

    JTextField textField;

    public EditableColumnPanel(JTable table, ActionTablePanel panel, String title) {
        this.table = table;
        this.panel = panel;
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        this.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 2.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        JLabel label = new JLabel(title);
        label.setFont(label.getFont().deriveFont(Font.BOLD, 12f));
        gridbag.setConstraints(label, c);
        this.add(label);
        c.weightx = 1.0;
        textField = new JTextField();
        textField.setPreferredSize(new Dimension(170, 20));
        gridbag.setConstraints(textField, c);
        this.add(textField);
    }

    /**
     * Writes the text into the column of all rows, or only of the empty ones,
     * as the selected radio option says (the same choice as
     * DateFilterPanel.applyFilter).
     */
    public void updateColumn(int column) {
        ActionTableModel tm = (ActionTableModel) table.getModel();
        for (int index = 0; index < tm.getRowCount(); index++) {
            if (panel.getTitle().equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
                tm.setValueAt(textField.getText(), index, column);
            } else if (panel.getTitle().equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
                String value = (String) tm.getValueAt(index, column);
                if (value == null || value.trim().length() == 0) {
                    tm.setValueAt(textField.getText(), index, column);
                }
            }
        }
    }
}
