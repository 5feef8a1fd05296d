/*
 * A modal chooser that shows a list in a striped table above one or two radio options, hint text
 * and two buttons; the caller reads the public result after the dialog closes. The constructor
 * stores the list and message, then buildLayout builds the table, the option and button panel and
 * the surrounding labels, but the window is not shown. actionPerformed turns a button press into
 * result 0, 1 or 2. replaceItems refills the same list in place and tells the table model to
 * redraw.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.messages.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.BoxLayout;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class SelectionDialog extends WrapperDialog implements ActionListener {

    private JRadioButton firstOption;

    private JRadioButton secondOption;

    private ButtonGroup buttonGroup;

    /**
     * The caller's list object itself, not a copy; replaceItems clears and refills it, so the
     * caller sees those changes.
     */
    private List items;

    /**
     * Kept as a field so that replaceItems can fire the change event after refilling the list.
     */
    private ListTableModel tableModel;

    /**
     * Has to be non-null before buildLayout runs, because buildButtonPanel calls message.equals,
     * which throws a NullPointerException on null.
     */
    private String message = null;

    /**
     * Selected option: 0 when none was chosen, 1 for the first option, 2 for the second.
     */
    public int result = 0;

    private static Logger log = Logger.getLogger(SelectionDialog.class);

    /**
     * Relies on the constructor having set items and message, since buildTable reads items and
     * buildButtonPanel reads message.
     */
    private void buildLayout() {
        log.debug(StringDecoder.decode(""));

        // Build content panel
        JPanel contentPanel = (JPanel) getContentPane();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        // Building top panel
        JPanel topPanel = null;
        JLabel label = null;
        topPanel = new JPanel(new GridLayout(1, 1, 0, 0));
        
        // message is placed between two decoded texts; this label goes into the content panel, not
        // into topPanel.
        JLabel messageLabel = new JLabel(StringDecoder.decode("")
                + message + StringDecoder.decode(""), SwingConstants.LEFT);
        
        label = new JLabel(StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode(""), SwingConstants.LEFT);
        topPanel.add(label);

        // Bulding scroll pane for the list
        JTable table = buildTable();
        JScrollPane scPane = new JScrollPane(table);
        scPane.setBackground(Color.WHITE);
        scPane.getViewport().setBackground(Color.WHITE);

        // Building center panel
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        // BoxLayout ignores these constraint strings; the components stack top to bottom in the
        // order they are added.
        centerPanel.add(topPanel, StringDecoder.decode(""));
        centerPanel.add(scPane, StringDecoder.decode(""));
        centerPanel.add(buildButtonPanel(), StringDecoder.decode(""));

        // Building main content panel
        contentPanel.add(new JLabel(StringDecoder.decode("")), StringDecoder.decode(""));
        contentPanel.add(new JLabel(StringDecoder.decode("")), StringDecoder.decode(""));
        contentPanel.add(messageLabel, StringDecoder.decode(""));
        contentPanel.add(centerPanel, StringDecoder.decode(""));

        // Remove borders and set background color white
        scPane.getViewport().setBorder(null);
        scPane.setBorder(null);
        contentPanel.setBackground(Color.WHITE);
        centerPanel.setBackground(Color.WHITE);
        topPanel.setBackground(Color.WHITE);

        log.debug(StringDecoder.decode(""));
    }

    /**
     * Builds the button panel.
     * 
     * @return the built button panel
     */
    private JPanel buildButtonPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));

        firstOption = new JRadioButton(Messages.localize(StringDecoder.decode("")));
        secondOption = new JRadioButton(Messages.localize(StringDecoder.decode("")));
        buttonGroup = new ButtonGroup();
        // Both radios join the group even when only the first is shown, so secondOption is never
        // null in actionPerformed, and a hidden second option stays unselected unless code selects
        // it.
        buttonGroup.add(firstOption);
        buttonGroup.add(secondOption);

        JLabel topOptionDummyLabel = new JLabel(StringDecoder.decode(""));
        JLabel bottomOptionDummyLabel = new JLabel(StringDecoder.decode(""));

        JPanel optionsPanel = null;

        //  checking whether to show second option or not
        if (message.equals(StringDecoder.decode(""))) {
            optionsPanel = new JPanel(new GridLayout(2, 1, 0, 0));
            optionsPanel.add(firstOption);
            optionsPanel.add(topOptionDummyLabel);
        }
        else {
            optionsPanel = new JPanel(new GridLayout(4, 1, 0, 0));
            optionsPanel.add(firstOption);
            optionsPanel.add(topOptionDummyLabel);
            optionsPanel.add(secondOption);
            optionsPanel.add(bottomOptionDummyLabel);
        }

        // Creating buttons and hint messages
        JButton okButton = new JButton(Messages.localize(StringDecoder.decode("")));
        // These commands are the same decoded texts that actionPerformed compares against, so each
        // command and its test have to change together.
        okButton.setActionCommand(StringDecoder.decode(""));
        okButton.addActionListener(this);

        JButton cancelButton = new JButton(Messages.localize(StringDecoder.decode(""))
                );
        cancelButton.setActionCommand(StringDecoder.decode(""));
        cancelButton.addActionListener(this);

        JLabel hintLabel1 = new JLabel(StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")
                + StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode(""))
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode(""))
                + StringDecoder.decode(""));

        JLabel hintLabel2 = new JLabel(StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode("")) + StringDecoder.decode("")
                + StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode(""))
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + Messages.localize(StringDecoder.decode(""))
                + StringDecoder.decode(""));

        JPanel hintPanel = new JPanel(new GridLayout(2, 1));
        hintPanel.add(hintLabel1);
        hintPanel.add(hintLabel2);

        JPanel okCancelPanel = new JPanel(new FlowLayout());
        okCancelPanel.add(okButton);
        okCancelPanel.add(cancelButton);

        JPanel tempPanel = new JPanel(new FlowLayout());
        JLabel dummyBottomLabel = new JLabel(StringDecoder.decode(""));
        tempPanel.add(dummyBottomLabel);

        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        bottomPanel.add(hintPanel, StringDecoder.decode(""));
        bottomPanel.add(okCancelPanel, StringDecoder.decode(""));
        bottomPanel.add(tempPanel, StringDecoder.decode(""));

        buttonPanel.add(optionsPanel, StringDecoder.decode(""));
        buttonPanel.add(bottomPanel, StringDecoder.decode(""));

        buttonPanel.setBackground(Color.WHITE);
        okCancelPanel.setBackground(Color.WHITE);
        firstOption.setBackground(Color.WHITE);
        secondOption.setBackground(Color.WHITE);
        okCancelPanel.setBackground(Color.WHITE);
        hintPanel.setBackground(Color.WHITE);
        bottomPanel.setBackground(Color.WHITE);
        optionsPanel.setBackground(Color.WHITE);
        tempPanel.setBackground(Color.WHITE);

        return buttonPanel;
    }

    /**
     * Builds the table.
     * 
     * @return the table
     */
    private JTable buildTable() {
        tableModel = new ListTableModel(items);
        // Every branch sets both colors because the renderer component is shared across cells, so
        // leaving one out would let a color leak in from the previous cell. Selected cells get a
        // fixed blue; the other rows alternate, with rows 0 and 2 gray (228, 228, 228) and rows 1
        // and 3 white.
        JTable table = new JTable(tableModel) {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
                Component c = super.prepareRenderer(renderer, row, col);
                if (isCellSelected(row, col)) {
                    c.setForeground(this.getSelectionForeground());
                    c.setBackground(new Color(49, 106, 197));
                }
                else if (row % 2 == 0) {
                    c.setBackground(new Color(228, 228, 228));
                    c.setForeground(Color.BLACK);
                }
                else {
                    c.setBackground(Color.WHITE);
                    c.setForeground(Color.BLACK);
                }
                return c;
            }
        };

        table.setRowHeight(20);
        table.getTableHeader().setReorderingAllowed(false);
        // Math.max(300, 300) is 300, so column 0 asks for 300 pixels.
        table.getColumnModel().getColumn(0).setPreferredWidth(Math.max(300, 300));
        return table;
    }

    /**
     * Constructor
     * @param items
     * @param message
     */
    public SelectionDialog(List items, String message) {

        log.debug(StringDecoder.decode(""));

        this.items = items;
        this.message = message;

        // Modality is set before anything is shown. Once the caller calls setVisible(true), that
        // call blocks until dispose, and result then holds the choice.
        setModal(true);
        setBackground(Color.WHITE);
        buildLayout();
        setTitle(StringDecoder.decode(""));
        setSize(600, 450);
        setResizable(false);
        // Closing by the window's close box disposes the dialog without touching result, so it
        // stays 0.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        log.debug(StringDecoder.decode(""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();

        // The first matched command only closes the dialog, leaving result at 0; the second
        // records the chosen option before closing.
        if (StringDecoder.decode("").equals(command)) {
            dispose();
        }
        else if (StringDecoder.decode("").equals(command)) {
            if (firstOption.isSelected()) {
                result = 1;
                dispose();
            }
            else if (secondOption.isSelected()) {
                result = 2;
                dispose();
            }
            else {
                // With no option chosen, the dialog stays open after this notice. The ButtonGroup
                // starts with nothing selected, so this happens whenever the second command
                // arrives before any radio was clicked.
                JOptionPane.showMessageDialog(SelectionDialog.this, Messages.localize(StringDecoder.decode("")),
                        StringDecoder.decode(""), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Replaces the list's contents in place and has the table model reread all rows; a null
     * argument leaves the list empty. The list given to the constructor has to be non-null and
     * modifiable.
     */
    public void replaceItems(List items) {
        log.debug(StringDecoder.decode(""));

        // the dialog's own list is copied before it is cleared
        items = (items == this.items) ? new ArrayList(items) : items;
        this.items.clear();

        if (items != null) {
            for (int index = 0; index < items.size(); index++) {
                this.items.add(items.get(index));
            }
        }
        tableModel.fireTableDataChanged();

        log.debug(StringDecoder.decode(""));
        
    }

}
