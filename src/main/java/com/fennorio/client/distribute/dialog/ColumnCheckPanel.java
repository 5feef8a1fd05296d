package com.fennorio.client.distribute.dialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Header control of the recipients table: a title and a check box that sets
 * one Boolean column in all rows.
 */
public class ColumnCheckPanel extends JPanel implements ActionListener {
    JTable table;
    JPanel owner;
    JLabel titleLabel;
    JCheckBox checkBox = new JCheckBox();
    boolean checked;

    public ColumnCheckPanel(JTable table, JPanel owner, String label) {
        this.table = table;
        this.owner = owner;
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        setLayout(layout);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        titleLabel = new JLabel(label);
        layout.setConstraints(titleLabel, constraints);
        add(titleLabel);
        layout.setConstraints(checkBox, constraints);
        add(checkBox);
        checkBox.addActionListener(this);
    }

    public JCheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * The first panel sets column 0 at once; the second one keeps its state
     * for the Apply button of the radio options (RadioOptionsPanel.apply).
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        checked = checkBox.isSelected();
        if (owner instanceof ActionTablePanel && ((ActionTablePanel) owner).getSecondField() == this) {
            return;
        }
        setColumnValue(0, checked);
    }

    public void setColumnValue(int column, boolean value) {
        TableModel model = table.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.isCellEditable(i, column)) {
                model.setValueAt(Boolean.valueOf(value), i, column);
            }
        }
        table.repaint();
    }
}
