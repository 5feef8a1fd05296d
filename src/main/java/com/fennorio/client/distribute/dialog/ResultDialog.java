/*
 * Lists read-only rows of three strings under a message and closes on OK. The constructor builds,
 * packs, centers and shows the modal dialog, so it returns only after the dialog has closed.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.shared.ui.text.messages.DistributionMessages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Modal list of the selected users that already have the documents: one row
 * per user and document (user, document reference, folder).
 */
public class ResultDialog extends JDialog {

    JTable table;

    /**
     * Each inner array is one row, its values read in column order: user, document, folder.
     */
    public ResultDialog(String[][] rows, DistributionPanel owner) {
        super(owner, DistributionMessages.RESULT_TITLE, true);
        String[] names = {DistributionMessages.RESULT_USER, DistributionMessages.RESULT_DOCUMENT, DistributionMessages.RESULT_FOLDER};
        table = new JTable(new DefaultTableModel(rows, names) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Every cell is read-only, whatever its row or column.
                return false;
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(DistributionMessages.RESULT_MESSAGE), BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(560, 200));
        getContentPane().add(scroll, BorderLayout.CENTER);
        JButton ok = new JButton(DistributionMessages.RESULT_OK);
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // OK disposes the dialog; the close box uses JDialog's default HIDE_ON_CLOSE and
                // only hides it.
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    /**
     * Called after the constructor returns, this gives the table of a dialog that is already
     * closed.
     */
    public JTable getTable() {
        return table;
    }
}
