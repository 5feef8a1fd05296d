package com.fennorio.client.distribute.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import com.fennorio.client.messages.Messages;

import unnamed.StringDecoder;

/**
 * 
 * This component is to hold radio buttons
 * 
 */
public class RadioOptionsPanel extends JPanel
        implements
            ActionListener,
            TableCellRenderer,
            FocusListener {

    /**
     * Groups the radio buttons for a single selection
     */
    ButtonGroup group;

    /**
     * The table this component is associated
     */
    JTable table;

    /**
     * The button that triggers the apply action
     */
    JButton applyButton;

    /**
     * The panel that holds this component
     */
    JPanel owner;

    @Override
    public void focusGained(FocusEvent e) {
        applyButton.requestFocusInWindow();
    }

    /**
     * Constructs a radiobuttons panel to be added to panels for selection
     * 
     * @param owner Panel for which the radio buttons needs to be installed
     * @param id Identifies a single selection group
     * @param enabled true if the panel is enabled, false otherwise
     */
    public RadioOptionsPanel(JPanel owner, String id, boolean enabled) {
        this.owner = owner;
        group = new ButtonGroup();
        // Set the layout manager
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        this.setLayout(gridbag);
        // Set the filling on the constraint
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 2.0;
        c.weighty = 1.0;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;

        JLabel label = new JLabel(id);
        label.setFont(new Font(StringDecoder.decode(""),Font.BOLD,12));
        // Add the label to the panel
        gridbag.setConstraints(label,c);
        this.add(label);

        // The first radio button
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        JRadioButton prBtn =
                new JRadioButton(Messages.localize(StringDecoder.decode("")));
        group.add(prBtn); // Add the radio button
        gridbag.setConstraints(prBtn,c);
        this.add(prBtn);
        prBtn.setEnabled(enabled);
        prBtn.setSelected(true); // Select by default
        prBtn.addActionListener(this); // Add action listener
        prBtn.doClick();
        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.insets = new Insets(0,0,1,0);
        c.gridwidth = GridBagConstraints.REMAINDER;
        // Add the second radio button
        JRadioButton userBtn =
                new JRadioButton(Messages.localize(StringDecoder.decode("")));
        group.add(userBtn); // Add to the button group
        gridbag.setConstraints(userBtn,c);
        userBtn.setEnabled(enabled);
        userBtn.setSelected(false); // Not selected by default
        this.add(userBtn);
        userBtn.addActionListener(this);

        // Add the apply button ...
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 1.0;
        c.weighty = 1.0;
        this.addApplyButton(Messages.localize(StringDecoder.decode("")),gridbag,c,enabled);

    }

    /**
     * Helper methond to add the apply button to the panel.
     * 
     * @param label Text label of the apply button
     * @param gridbag Layout to use during add
     * @param constraints Constraints to apply during layout layout
     * @param enabled enabled state of the button
     */
    protected void addApplyButton(String label, GridBagLayout gridbag,
            GridBagConstraints constraints, boolean enabled) {
        applyButton = new JButton(label);
        applyButton.setPreferredSize(new Dimension(18,12));
        gridbag.setConstraints(applyButton, constraints);
        applyButton.addActionListener(new ApplyActionListener());
        applyButton.setEnabled(enabled);
        this.add(applyButton);
    }

    /**
     * Implements the ActionListener interface.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        ((ActionTablePanel) owner).setTitle(((JRadioButton) ae.getSource()).getActionCommand());
    }

    /**
     * Applies the values of the owner panel's controls to their columns.
     */
    public void apply() {
        ActionTablePanel panel = (ActionTablePanel) owner;

        ValuePanel actionCombo = panel.getActionComboPanel();
        actionCombo.applySelection(3);
        DateFilterPanel filter = panel.getUbField();
        filter.applyFilter(4);
        EditableColumnPanel ecp = panel.getSecondButton();
        ecp.updateColumn(6);

        ColumnCheckPanel ccp = panel.getSecondField();
        ccp.setColumnValue(1, ccp.checked);
    }

    @Override
    public void focusLost(FocusEvent e) {

    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return this;
    }
    class ApplyActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            apply();
        }
    }

}
