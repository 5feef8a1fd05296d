/*
 * Drives a DateFilterPanel's date popup. The button action parses the text field with the
 * session's locale pattern and time zone, then shows the calendar at that date (or the current
 * time if parsing fails) under the button and clears popupAllowed. A change of one property name
 * while the popup is visible formats the chosen day, month and year into the text field, sets
 * popupAllowed and hides the popup. Another property name writes the new Date's toString straight
 * into the field.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.date.DateUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

class DatePickerHandler extends ComponentWrapper implements ActionListener,
      PropertyChangeListener {

   private static Logger LOG = Logger.getLogger(DatePickerHandler.class);

   private DateFilterPanel getPicker() {
      return (DateFilterPanel)getComponent();
   }

   /**
    * Opens the date picker.
    */
   public void actionPerformed(ActionEvent e) {
      //x = width(picker button) - width (popup)
     // y = bottom edge of picker button
     int x = this.getPicker().pickerButton.getWidth() - (int)this.getPicker().popup.getPreferredSize().getWidth();
     // Example: a 20-pixel button and a 200-pixel popup give x = -180, which lines up their right
     // edges; the popup is then shown 10 pixels below y.
     int y = this.getPicker().pickerButton.getY() + this.getPicker().pickerButton.getHeight();
      ClientSession session = ClientSession.getInstance();
      String datePattern = DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
      SimpleDateFormat df = new SimpleDateFormat(datePattern,session.getLocaleInfo().getLocale());
      df.setTimeZone(session.getLocaleInfo().getTimezone());
      // Non-lenient parsing rejects dates such as the 31st of a 30-day month instead of rolling
      // them over; a failed parse leaves cal at the current time.
      df.setLenient(false);
      Calendar cal = Calendar.getInstance();
      String dtStr = this.getPicker().textField.getText();
      try{
         Date dt  = df.parse(dtStr);
         cal.setTime(dt);
      }catch(ParseException pe){
      }
      this.getPicker().calendar.setCalendar(cal);
      this.getPicker().popup.show(this.getPicker().pickerButton, x, y + 10);
      this.getPicker().popupAllowed = false;
   }

   DatePickerHandler(DateFilterPanel panel) {
      super(panel);
   }

   /**
    * Reacts when the user selects a new date and writes the selected
    * date as a string into the text field.
    * 
    * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
    */
   public void propertyChange(PropertyChangeEvent e) {
      if (e.getPropertyName().equals(StringDecoder.decode(""))) {
         if (this.getPicker().popup.isVisible()) {
        	 this.getPicker().popupAllowed = true;
				// Calendar.MONTH is zero-based, so March, stored as 2, becomes 3.
				int month = this.getPicker().calendar
						.getCalendar().get(Calendar.MONTH) + 1;
				int day = this.getPicker().calendar
						.getCalendar().get(Calendar.DAY_OF_MONTH);
				String saveDay = StringDecoder.decode("") + day;
				// Days and months below 10 get a fixed prefix, so that both always have the same
				// width.
				if (day < 10) {
					saveDay = StringDecoder.decode("")
							+ saveDay;
				}
				String saveMonth = StringDecoder.decode("") + month;
				if (month < 10) {
					saveMonth = StringDecoder.decode("")
							+ saveMonth;
				}
				ClientSession session = ClientSession.getInstance();
				String savedate =  
						saveDay + StringDecoder.decode("")
								+ saveMonth + StringDecoder.decode("")
								+ this.getPicker().calendar
										.getCalendar().get(Calendar.YEAR);
				// The day, month and year string is reformatted by DateUtil with a fixed pattern,
				// the session's initialization flag, time zone and locale.
				savedate = DateUtil.formatDateInZone(StringDecoder.decode(""),savedate,
						session.isInitialized(),session.getLocaleInfo().getTimezone(), session.getLocaleInfo().getLocale());
            LOG.debug(StringDecoder.decode("") + savedate);
            this.getPicker().textField.setText(savedate);
            this.getPicker().popup.setVisible(false);
         }
      } else if (e.getPropertyName().equals(StringDecoder.decode(""))) {
         // The new value must be a Date, otherwise the cast throws.
         this.getPicker().textField.setText(((Date)e.getNewValue()).toString());
      }
   }

}
