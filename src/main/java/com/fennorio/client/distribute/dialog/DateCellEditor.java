package com.fennorio.client.distribute.dialog;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.date.DateUtil;
import com.toedter.calendar.JCalendar;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * This class can be used to configure table column as date editable column
 * 
 * This is not a generic class. It has direct dependency on the Distribution
 * dialog
 * 
 */
public class DateCellEditor
        extends
            DefaultCellEditor
        implements
            ActionListener,
            PropertyChangeListener {
    /**
     * True if the date has been chosen
     */
    boolean dateChosen;

    /**
     * The table that this editor uses
     */
    JTable table;
    
    /**
     * The column that uses this editor
     */
    int column;

    private Logger log;

    /**
     * The popup panel that holds the date picker
     */
    JPopupMenu popup;

    /**
     * true in case the editor active
     */
    private boolean editing;

    /**
     * The current client session shared by all the controls
     */
    ClientSession session;

    /**
     * The upload the panel that is edited
     */
    UploadFilePanel target;

    /**
     * the component that is handing the editing
     */
    protected JButton editorButton;

    /**
     * The JCalendar that need to be used
     */
    public JCalendar calendar;

    /**
     * The value that needs to be assigned to the cell that is active now
     */
    private String value;

    HashMap cache = new HashMap();

    JFrame frame;

    /**
     * Monitors if the button is clicked
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        log.debug(StringDecoder.decode(""));
        // Calculate the popup menu position
        int popupX = this.editorButton.getWidth()
                - (int) popup.getPreferredSize().getWidth();
        int popupY = this.editorButton.getY() + this.editorButton.getHeight();
        // Pre-select the date if it is already selected
        ClientSession session=ClientSession.getInstance();
        Calendar calendarObj =Calendar.getInstance();
        String timezoneMask = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
        SimpleDateFormat sdf =new SimpleDateFormat(timezoneMask,session.getLocaleInfo().getLocale());
        sdf.setTimeZone(session.getLocaleInfo().getTimezone());
        sdf.setLenient(false);
        int selRow = table.getSelectedRow();// Target row in the table
        String dateVal=(String)table.getModel().getValueAt(selRow,column);
        try {
            if(dateVal!=null && !dateVal.equals(StringDecoder.decode(""))){
                // Get the date value from the table
                Date calDate = sdf.parse(dateVal);
                calendarObj.setTime(calDate);
            }          
        } catch (ParseException e1) {
            log.error(StringDecoder.decode(""));
        }
        calendar.setCalendar(calendarObj);

        // Display the popup panel
        popup.show(editorButton,popupX,popupY-170);
        // Flag used for monitoring the date selection event
        dateChosen = false;
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Implements the method of theTableCellEditor interface, overides
     * DefaultCellEditor
     */
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column) {
        log.debug(StringDecoder.decode(""));
        // Configure the button visual
        if (isSelected) {
            editorButton.setForeground(table.getSelectionForeground());
            editorButton.setBackground(table.getSelectionBackground());
        } else {
            editorButton.setForeground(table.getForeground());
            editorButton.setBackground(table.getBackground());
        }
        if (value == null)
            this.value = StringDecoder.decode("");
        else
            this.value = value.toString();
        editorButton.setIcon(UploadHelper.loadIcon(StringDecoder.decode("")));
        editing = true;
        log.debug(StringDecoder.decode(""));
        return editorButton;
    }

    /**
     * Implements the method of the interface, overides DefaultCellEditor
     */
    @Override
    public Object getCellEditorValue() {
        if (editing) {}
        editing = false;
        return new String(value);
    }

    /**
     * Accessor methond.
     * 
     * @param target Upload target for which the editor is associated
     */
    public void setTarget(UploadFilePanel target) {
        this.target = target;
    }

    /**
     * Implements the property change listener method.
     * This will be called during date changes for
     * both the date picker and the version date.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        log.debug(StringDecoder.decode(""));
        int selCol = table.getSelectedColumn();
        int selRow = table.getSelectedRow();
        // Table model of the underlying table
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        if (evt.getPropertyName().equals(StringDecoder.decode(""))) {
            // Only handle the selection while the popup is shown
            if (popup.isVisible()) {
                dateChosen = true;// The popup will chose ...
                // Format the data and assign to the cell
                // Get the date part ...

                int day = calendar.getCalendar().get(Calendar.DAY_OF_MONTH);
                String dayPart = StringDecoder.decode("") + day;

                if (day < 10) dayPart = StringDecoder.decode("") + dayPart;
                // Get the month part
                int month = calendar.getCalendar().get(Calendar.MONTH) + 1;
                String monthPart = StringDecoder.decode("") + month;
                if (month < 10) monthPart = StringDecoder.decode("") + monthPart;
                ClientSession session=ClientSession.getInstance();
                // Get the year part ...
                String fullDatePart = dayPart + StringDecoder.decode("") + monthPart
                        + StringDecoder.decode("") + calendar.getCalendar().get(Calendar.YEAR);
                String dateVal = DateUtil.formatDateInZone(StringDecoder.decode(""),fullDatePart,session.isInitialized(),session.getLocaleInfo().getTimezone(),session.getLocaleInfo().getLocale());
                log.debug(StringDecoder.decode("") + dateVal);
                model.setValueAt(dateVal, selRow, selCol-1);
                popup.setVisible(false);
            }
        } else if (evt.getPropertyName().equals(StringDecoder.decode(""))) {
            log.debug(StringDecoder.decode(""));
            ((Date)evt.getNewValue()).toString();
            model.setValueAt(((Date)evt.getNewValue()).toString(), selRow, selCol-1);
        }
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Overrides DefaultCellEditor.
     */
    @Override
    public boolean stopCellEditing() {
        editing = false;
        return super.stopCellEditing();
    }

    public DateCellEditor(JCheckBox checkBox, JTable table, String acCmd, String existingDate, int column) {
        super(checkBox);
        
        this.log =Logger.getLogger(getClass());
        this.table = table;
        this.column = column;
        Locale locale = ClientSession.getInstance().getLocaleInfo().getLocale();
        // Set the date for the version chooser
        calendar = new JCalendar(new Date(),locale); // Todays date
        if (!existingDate.equals(StringDecoder.decode(""))) {
            SimpleDateFormat sdf =
                    new SimpleDateFormat(StringDecoder.decode(""));
            try {
                Date date = sdf.parse(existingDate);
                calendar = new JCalendar(date);
            } catch (ParseException e) {
                log.error(StringDecoder.decode(""));
            }
        }
        // Always fire the day property, even for the same day
        calendar.getDayChooser().setAlwaysFireDayProperty(true);
        //Regiser for the day property
        calendar.getDayChooser().addPropertyChangeListener(StringDecoder.decode(""),this);
        // Set the locale for the choosers
        calendar.getDayChooser().setLocale(locale);
        calendar.getMonthChooser().setLocale(locale);
        calendar.getYearChooser().setLocale(locale);
        editorButton = new JButton();
        editorButton.setOpaque(true);
        editorButton.setActionCommand(acCmd);
        editorButton.addActionListener(this);
        popup = new JPopupMenu() {
            private static final long serialVersionUID = -6078272560337577761L;

            @Override
            public void setVisible(boolean b) { // Overriding setVisible
                Boolean cl =(Boolean) this.getClientProperty(StringDecoder.decode(""));
                if (b || (!b && dateChosen)) {
                    super.setVisible(b);
                } else {
                    if (cl != null) {
                        if (!b && cl.booleanValue()) {
                            super.setVisible(b);
                        }
                    }
                }
            }
        };
        popup.setLightWeightPopupEnabled(true);
        // Add the calendar panel to the popup
        popup.add(calendar);
        log.debug(StringDecoder.decode(""));
    }

    public UploadFilePanel getTarget() {
        return target;
    }
}
