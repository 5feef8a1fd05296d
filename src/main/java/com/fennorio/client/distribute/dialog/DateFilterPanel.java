package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.toedter.calendar.JCalendar;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * 
 * Panel for hosting the popup date selection user interface
 * 
 */
public class DateFilterPanel extends WrapperPanel {

    JTable table;

    private static Logger log = Logger.getLogger(
            DateFilterPanel.class);

    JTextField textField;

    JFrame frame;

    protected JButton pickerButton;

    /**
     * Drop down actual date selection panel
     */
    JPopupMenu popup; // Popup panel ...

    /**
     * Action command of the host button
     */
    String command;

    /**
     * A reference to the host panel
     */
    JPanel panel;

    /**
     * Final date selection button on the Date selection panel
     */
    JButton filterButton;

    /**
     * Referene to actual calendar control ...
     */
    JCalendar calendar;

    boolean popupAllowed;

    /**
     * Helper method to add the textfield that holds the date value to the panel.
     * 
     * @param gridbag Grid bag layout to use for laying out the component
     * @param constraints Constraints for the component addition
     */
    protected void addTextField(GridBagLayout gridbag,
            GridBagConstraints constraints) {
        // The text field to host the selected value
        textField = new JTextField();
        gridbag.setConstraints(textField, constraints);
        textField.setPreferredSize(new Dimension(110, 20));
        this.add(textField);
    }

    /**
     * A date filter control for the Filter panels
     * 
     * @param table Reference to the target table for which the input needs to
     *            filter by this filter
     * @param panel Panel that hosts the table
     * @param actionCommand action command of this filter panel
     */
    public DateFilterPanel(JTable table,JPanel panel, String actionCommand) {

        /*
         * Set the member variables
         */
        this.table = table;
        this.panel = panel;
        this.command = actionCommand;

        /*
         * Register a wrapper that handles the action events
         */
        DatePickerHandler dp =new DatePickerHandler(this); // Wrapper
        this.setWrapper(dp); // Register the wrapper

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        this.setLayout(gridbag);
       
        // The label at the top of the filter panel ...
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 2.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        
        
        
        JLabel label = new JLabel(actionCommand);
        label.setFont(new Font(StringDecoder.decode(""),Font.BOLD,12));
        // Add the label to the panel
        gridbag.setConstraints(label,c);
        this.add(label);

        // The text edit field to host the date
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.RELATIVE;

        this.addTextField(gridbag,c);

        // The date picker button ...
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        this.addPickerButton(gridbag,c);

        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        // The filter button (the one that presents only picture)
        filterButton =
                new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
        
        filterButton.setActionCommand(actionCommand);
        filterButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	String actionCommand=((JButton)e.getSource()).getActionCommand();
            	if (actionCommand.equalsIgnoreCase(actionCommand)) {
                    applyFilter(4);
                }
            }
        });
        filterButton.setPreferredSize(new Dimension(20,18));
        this.add(filterButton);
        this.setSize(150, 80);
        this.setVisible(true);
        // Create the calendar component
        Locale locale = ClientSession.getInstance().getLocaleInfo().getLocale();
        calendar = new JCalendar(new Date(),locale);
        // Always fire the day property, even for the same day
        calendar.getDayChooser().setAlwaysFireDayProperty(true);
        // Register the wrapper for the day chooser property changes
       calendar.getDayChooser().addPropertyChangeListener((DatePickerHandler)this.getWrapper());
        // Set the locale for the choosers
        calendar.getDayChooser().setLocale(locale);
        calendar.getMonthChooser().setLocale(locale);
        calendar.getYearChooser().setLocale(locale);
        popup = new JPopupMenu() {
            private static final long serialVersionUID = -6078272560337577761L;

            @Override
            public void setVisible(boolean b) { // Overriding setVisible
                Boolean cl =
                        (Boolean) this.getClientProperty(StringDecoder.decode(""));
                if (b || (!b && popupAllowed)) {
                    super.setVisible(b); // Set the visibility
                } else {
                    if (cl != null) { // Visibility for popup
                        if (!b && cl.booleanValue()) {
                            super.setVisible(b); // Set the visibility
                        }
                    }
                }
            }
        };
        popup.setLightWeightPopupEnabled(true);
        // Add the calendar panel to the popup
        popup.add(calendar);
    }

    /**
     * Apply the selected filter to the target table
     * 
     * @param filterColumn Column which needs to be filterd
     */
    public void applyFilter(int filterColumn) {
        ActionTablePanel atp=(ActionTablePanel)panel;
        ActionTableModel tm = (ActionTableModel) table.getModel();
        for (int index = 0; index < tm.getRowCount(); index++) {
            if (atp.getTitle().equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
                tm.setValueAt(textField.getText(), index, filterColumn);
            } else if (atp.getTitle().equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
                String value = (String) tm.getValueAt(index, filterColumn);
                if (value.trim().equals(StringDecoder.decode(""))) tm.setValueAt(
                        textField.getText(), index, filterColumn);
            }
        }
    }
    

    /**
     * Helper method to add the button filter panel that hosts the popup with
     * the date filter those with actual date picker
     * 
     * @param gridbag current Grid bag layout
     * @param constraints current constraints object
     */
    protected void addPickerButton(GridBagLayout gridbag,
            GridBagConstraints constraints) {
        pickerButton =
                new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
        gridbag.setConstraints(pickerButton, constraints);
        pickerButton.setPreferredSize(new Dimension(25,20));
        this.add(pickerButton);
        
        pickerButton.addActionListener((DatePickerHandler)this.getWrapper());
    }

 
}
