/*
 * Builds the action table panel: a strip of filter and option controls above a JTable whose values
 * live in the DistributionPanel's emptyData. When user.getMaxRows() is 1 or 7, it uses seven
 * columns and buildTopPanel's wider strip; otherwise it uses three columns and buildBottomPanel's
 * smaller one. The controls are given a reference to this panel and reach the table, flags and
 * dialog through its getters. In modes 1 and 7 the renderer reads the flags map on every paint, so
 * setFlags must supply a Boolean for each row before the table is shown.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.records.RecordSet;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.common.persistence.transfer.ActionVO;
import com.fennorio.shared.ui.text.labels.ActionCommands;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class ActionTablePanel extends JPanel {
    JTable table;
    String[] columnNames;
    JPanel bottomPanel;
    JPanel topPanel;
    int[] columnWidths;
    private String title;
    JDialog dialog;
    RecordSet dataSource;
    private Logger log = Logger.getLogger(getClass());
    Vector columnVector;
    ColumnCheckPanel firstField;
    ColumnCheckPanel secondField;
    RadioOptionsPanel dateField;
    DateFilterPanel ubField;
    EditableColumnPanel secondButton;

    ValuePanel actionComboPanel;
    HashMap flags; // per-row flags; a set flag disables the cell in column 1
    HashMap rowFlagsCache;
    int columnWidthsIndex;
    int columnWidthsTotal;
    ClientSession user;

    /**
     * Sets preferred widths by position, one per name, so widths needs at least names.length
     * entries and the table at least that many columns. For example, three names with {40, 395,
     * 197} give columns 0, 1 and 2 those widths.
     */
    public void setColumnWidths(JTable table, String[] names, int[] widths) {
        log.debug(StringDecoder.decode(""));
        int i = 0;
        TableColumn column = null;
        while (i < names.length) {
            column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(widths[i]);
            i++;
        }
        log.debug(StringDecoder.decode(""));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JPanel getBottomPanel() {
        return topPanel;
    }

    public String[] getColumnNames() {
        return columnNames;
    }


    /**
     * Lays the strip out in one GridBag row. The x counter advances unevenly (0, 1, 2, 10, 15, 20,
     * 25 when the second check panel is added), but empty grid columns take no width, so only the
     * order of cells counts. The weightx values 1, 1, 12, 5, 5, 5, 6 share any extra width among
     * the cells.
     */
    private JPanel buildTopPanel(){
        log.debug(StringDecoder.decode(""));
        int count = 0;
        int x = 0;
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        JPanel panel = new JPanel();
        panel.setLayout(layout);
        //primary column

        String data = StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("");
        firstField = new ColumnCheckPanel(table, this, data);
        constraints.gridx = x;
        constraints.gridy = count;
        constraints.weightx = 1;
        layout.setConstraints(firstField, constraints);
        firstField.setPreferredSize(new Dimension(57, 80));
        panel.add(firstField);

        x += 1;
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
            data = StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("")+Messages.localize(StringDecoder.decode(""))+StringDecoder.decode("");
            secondField = new ColumnCheckPanel(table, this, data);
            constraints.gridx = x;
            constraints.gridy = count;
            constraints.weightx = 1;
            constraints.insets = new Insets(0, 12, 0, 0);
            x += 1;
            layout.setConstraints(secondField, constraints);

            panel.add(secondField);

            secondField.getCheckBox().setHorizontalAlignment(SwingConstants.CENTER);
            secondField.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

            secondField.setPreferredSize(new Dimension(47, 80));
        }
        JLabel label = new JLabel(StringDecoder.decode(""));

        RadioOptionsPanel compositeUbOptionsPanel = new RadioOptionsPanel(this, ActionCommands.CONNECTION, true);
        constraints.gridx = x;
        constraints.gridy = count;
        constraints.weightx = 12;
        constraints.insets = new Insets(0, 12, 0, 0);
        x += 8;
        layout.setConstraints(compositeUbOptionsPanel, constraints);
        panel.add(compositeUbOptionsPanel);
        compositeUbOptionsPanel.setPreferredSize(new Dimension(141, 80));


        label = new JLabel(StringDecoder.decode(""));
        constraints.gridx = x;
        constraints.gridy = count;
        constraints.weightx = 5;
        // The constraints object is reused, so resetting insets here also gives the combo, date
        // filter and editable-column panels zero insets, since none of them sets its own.
        constraints.insets = new Insets(0, 0, 0, 0);
        x += 5;
        layout.setConstraints(label, constraints);
        panel.add(label);
        label.setPreferredSize(new Dimension(159, 80));

        //actions combo box
        ArrayList rows = (ArrayList)dataSource.getTitles().get(StringDecoder.decode(""));
        // The combo list has a localized first entry, then each ActionVO's actionName in list
        // order, so three actions give four items. The list stored under this key must hold only
        // ActionVO objects.
        String[] items =  new String[rows.size()+1];
        items[0] = Messages.localize(StringDecoder.decode(""));

        for(int i = 0; i< rows.size(); i++){
            ActionVO actionVO = (ActionVO) rows.get(i);
            items[i+1] = actionVO.actionName;

        }
        actionComboPanel = new ValuePanel(table , this, ActionCommands.ACTION_LIST+ StringDecoder.decode(""), items, true);
        constraints.gridx = x;
        constraints.gridy = count;
        constraints.weightx = 5;
        x += 5;
        layout.setConstraints(actionComboPanel, constraints);
        panel.add(actionComboPanel);
        actionComboPanel.setPreferredSize(new Dimension(146, 56));

        //date filter and editable column panels
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
            ubField = new DateFilterPanel(table, this, ActionCommands.DATE_FILTER+ StringDecoder.decode(""));
            constraints.gridx = x;
            constraints.gridy = count;
            constraints.weightx = 5;
            x += 5;
            layout.setConstraints(ubField, constraints);
            panel.add(ubField);
            ubField.setPreferredSize(new Dimension(140, 56));

            secondButton = new EditableColumnPanel(table,this, ActionCommands.EDITABLE_COLUMN);
            constraints.gridx = x;
            constraints.gridy = count;
            constraints.weightx = 6;
            x += 6;
            layout.setConstraints(secondButton, constraints);
            panel.add(secondButton);
            secondButton.setPreferredSize(new Dimension(181, 56));
        }

        log.debug(StringDecoder.decode(""));
        return panel;
    }

    public void setFirstField(ColumnCheckPanel field){
        firstField = field;
    }

    public JTable getTable() {
        return table;
    }

    public HashMap getRowFlagsCache() {
        return rowFlagsCache;
    }

    public void setFlags(HashMap flags) {
        this.flags = flags;
    }

    public void setRowFlagsCache(HashMap rowFlagsCache) {
        this.rowFlagsCache = rowFlagsCache;
    }

    /**
     * Builds the strip for other getMaxRows() values: a check panel, a date radio panel, a label
     * and the action combo. The gridx values 0, 25, 60 and 75 only fix left-to-right order, since
     * unused grid columns have no width, and equal weightx splits any extra width evenly.
     */
    private JPanel buildBottomPanel(){
        log.debug(StringDecoder.decode(""));
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        JPanel panel = new JPanel();
        panel.setLayout(layout);

        String data = StringDecoder.decode("");
        firstField = new ColumnCheckPanel(table, this, data);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1;
        layout.setConstraints(firstField, constraints);
        panel.add(firstField);
        firstField.setPreferredSize(new Dimension(25, 80));

        dateField = new RadioOptionsPanel(this, ActionCommands.DATE+ StringDecoder.decode(""), false);
        constraints.gridx = 25;
        constraints.gridy = 0;
        constraints.weightx = 1;
        layout.setConstraints(dateField, constraints);
        panel.add(dateField);
        dateField.setPreferredSize(new Dimension(127, 56));

        JLabel label = new JLabel(StringDecoder.decode(""));
        constraints.gridx = 60;
        constraints.gridy = 0;
        constraints.weightx = 1;
        layout.setConstraints(label, constraints);
        panel.add(label);
        label.setPreferredSize(new Dimension(127, 56));


        constraints.gridx = 75;
        constraints.gridy = 0;
        constraints.weightx = 1;
        //actions combo box
        ArrayList rows = (ArrayList)dataSource.getTitles().get(StringDecoder.decode(""));
        String[] items =  new String[rows.size()+1];
        items[0] = Messages.localize(StringDecoder.decode(""));

        for(int i = 0; i< rows.size(); i++){
            ActionVO actionVO = (ActionVO) rows.get(i);
            items[i+1] = actionVO.actionName;

        }

        actionComboPanel = new ValuePanel(table , this, ActionCommands.ACTION_LIST+ StringDecoder.decode(""), items, false);
        layout.setConstraints(actionComboPanel, constraints);
        panel.add(actionComboPanel);
        actionComboPanel.setPreferredSize(new Dimension(180, 56));
        JComboBox combo = actionComboPanel.getCombo();
        // JComboBox changes its selection only when the given value equals one of its items, so
        // this preselects the localized entry if it is among them.
        combo.setSelectedItem(Messages.localize(StringDecoder.decode("")));
        log.debug(StringDecoder.decode(""));
        return panel;
    }

    public ActionTablePanel(RecordSet dataSource, JDialog dialog, ClientSession user) {

        // user must be set before the model is built below, because ActionTableModel's constructor
        // reads owner.user.
        this.user = user;
        // The dialog must be a DistributionPanel for this cast. In upload mode 1 the two sizes
        // follow the main frame less 40 and 80 pixels, so a 1280 by 800 frame gives 1240 and 720;
        // otherwise they are fixed at 970 and 625.
        if(((DistributionPanel)dialog).uploadView.getMode() == 1){
            columnWidthsTotal = user.getMainFrame().getWidth() -40;
            columnWidthsIndex = user.getMainFrame().getHeight()-80;
        }else {
            columnWidthsTotal = 970;
            columnWidthsIndex = 625;

        }
        //all available columns
        this.dataSource = dataSource;
        this.dialog = dialog;
        // Seven column names are kept for 1 or 7 and replaced by three otherwise. columnVector is
        // built as its own Vector of the same names.
        columnNames = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
        } else {
            columnNames = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")) };
        }
        columnVector = new Vector(Arrays.asList(columnNames));
        ActionTableModel actionTableModel = new ActionTableModel(columnNames, this);
        // The value is copied into a final local so the anonymous JTable subclass can read it on
        // every render.
        final int mode = user.getMaxRows();
        table = new JTable( actionTableModel){
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                Component c = super.prepareRenderer(renderer, row, column);
                if(mode == 1 || mode == 7){
                    if(column == 1){
                        // The key has the same form as in ActionTableModel.isCellEditable, but it
                        // is read from this panel's flags map, not the dialog's user map. Both
                        // maps must agree for a greyed cell to also refuse edits.
                        Boolean flag = (Boolean) flags.get(StringDecoder.decode("") +row+ StringDecoder.decode("")+StringDecoder.decode(""));
                        if(flag){
                            c.setEnabled(false);
                        }else{
                            c.setEnabled(true);
                        }
                    }else{
                        c.setEnabled(true);
                    }
                }else{
                    c.setEnabled(true);
                }
                if(mode == 1 || mode == 7){
                }else {
                    // In the three-column layout, the last column (index 2) is always drawn
                    // greyed.
                    if(column == 2){
                        c.setEnabled(false);
                    }
                }
                return c;
            }
        };
        table.setRowHeight(20);
        // There is one width per column name, seven here and three below, and each array must stay
        // the same length as its columnNames.
        columnWidths = new int[] {40, 47, 280, 146, 110, 30, 297};
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
        }else{
            columnWidths = new int[] {40, 395, 197};
        }
        setColumnWidths(table, columnNames, columnWidths);
        // AUTO_RESIZE_OFF keeps these preferred widths instead of letting the table stretch or
        // shrink columns to fit its width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The strip follows the same test as the column set, and both builders assign firstField
        // and actionComboPanel, replacing any earlier values.
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
            topPanel = buildTopPanel();
        }else{
            topPanel = buildBottomPanel();
        }

        bottomPanel = new JPanel();
        bottomPanel.setLayout(new GridLayout(1, 1));
        bottomPanel.setBackground(getBackground());
        // The table sits directly in a one-cell GridLayout without a JScrollPane, so Swing shows
        // no column header and gives no scrolling.
        bottomPanel.add(table);
        add(topPanel);
        add(bottomPanel);

        // Capping the strip's height at 65 keeps the vertical BoxLayout from stretching it,
        // leaving the extra height to the table panel.
        topPanel.setMaximumSize(new Dimension(1010, 65));
        bottomPanel.setMinimumSize(new Dimension(80, 60));
        table.setRowSelectionAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        bottomPanel.setBackground(Color.WHITE);
        setBackground(Color.WHITE);

        log.debug(StringDecoder.decode(""));
    }

    /**
     * Returns whichever check panel the last build method or setFirstField stored.
     */
    public ColumnCheckPanel getFirstField() {
        return firstField;
    }
    public Vector getColumnVector() {
        return columnVector;
    }

    public HashMap getFlags() {
        return flags;
    }

    public JDialog getDialog() {
        return dialog;
    }

    public ValuePanel getActionComboPanel() {
        return actionComboPanel;
    }

    /**
     * Reapplies the widths stored at construction, undoing any later changes to the column widths.
     */
    public void resetColumnWidths(){
        log.debug(StringDecoder.decode(""));
        int[] columnWidths = this.columnWidths;
        setColumnWidths(table, columnNames, columnWidths);
        log.debug(StringDecoder.decode(""));
    }

    public String getTitle() {
        return title;
    }

    /**
     * secondField, secondButton and ubField are assigned only in buildTopPanel, so these getters
     * return null when the strip came from buildBottomPanel.
     */
    public ColumnCheckPanel getSecondField() {
        return secondField;
    }

    public int[] getColumnWidths() {
        return columnWidths;
    }

    public EditableColumnPanel getSecondButton() {
        return secondButton;
    }

    public DateFilterPanel getUbField() {
        return ubField;
    }
}
