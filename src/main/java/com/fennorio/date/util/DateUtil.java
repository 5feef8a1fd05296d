/*
 * Validates, parses and reformats date strings against a locale's pattern, builds the current date
 * and time as text, and fills Swing combo boxes. Parsing goes through parseTimestamp, which reads
 * the ClientSession locale and parses non-leniently. parseDate turns its failure into null, and
 * isValidDate, formatDate and the locale checks build on that null. Display text comes from
 * formatDateTime, and formatDateOnly cuts the date out of it. Pattern lookup and some formatting
 * are delegated to com.fennorio.date.DateUtil.
 */
package com.fennorio.date.util;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.common.exception.DateParseException;
import com.fennorio.i18n.domain.LocaleVO;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JComboBox;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class DateUtil {
  private static Logger log = Logger.getLogger(DateUtil.class);
  /**
   * Created on the first getInstance call. The instance methods read no fields, so one object
   * serves every caller.
   */
  private static DateUtil instance;

  /**
   * Needs ClientSession to hold locale info. Null or non-matching input yields false through
   * isValidDate, which also logs it.
   */
  public static boolean isValidDateInLocale(String dateStr)  {
	    ClientSession session = ClientSession.getInstance();
		String pattern = com.fennorio.date.DateUtil.localeDatePattern(session.getLocaleInfo().getLocale());
		boolean isValid = isValidDate(dateStr, pattern);
		return isValid;
  }
  
  public static DateUtil getInstance()
  {
	  if (instance == null)
		  instance = new DateUtil();
	  
	  return instance;
  }
  /**
   * Test method.
   */
  public static void main(String[] args) {
    // Checks one date string against a locale built from a decoded language, country and time
    // zone, and prints the result.
    LocaleVO locale = new LocaleVO();
    locale.setLocale(new Locale(StringDecoder.decode(""), StringDecoder.decode("")));
    locale.setTimezone(TimeZone.getTimeZone(StringDecoder.decode("")));
    boolean valid = isValidDateForLocale(StringDecoder.decode(""), locale);
    System.out.println(StringDecoder.decode("") + valid);

  }

  /**
   * True only when today, built by getCurrentDate without time, is strictly after sDate. Both
   * strings are parsed with the same pattern, so the pattern must read getCurrentDate's
   * day-month-year layout. Today itself is not past, and any parse failure leaves the result
   * false.
   */
  public boolean isPastDate(String sDate, String pattern)
  {
	  boolean blPastDate = false;
	  SimpleDateFormat sdf = new SimpleDateFormat(pattern); 
	  String currentDate = getCurrentDate(false);
	  sdf.setLenient(false);

	  try { 
		  Date  dt1 = sdf.parse(currentDate); 
		  Date  dt2 = sdf.parse(sDate); 

		  if (dt1.after(dt2)) { 
			  blPastDate = true;
		  }
	  }
	  catch (ParseException pe) { 
	
	  }
	  return blPastDate;
  }

  /**
   * A non-lenient parse rejects out-of-range fields such as month 13. parse(String) reads from the
   * start of the text, so characters after a complete match are accepted.
   */
  public boolean matchesFormat(String sDate, String pattern) {
	  boolean blMatches = true;
	  try 
	  {
	 	  SimpleDateFormat sdf = new SimpleDateFormat(pattern); 
		  sdf.setLenient(false); 
		  Date  dt = sdf.parse(sDate); 
	  }
	  catch (ParseException pe) 
	  { 
		  blMatches = false;
	  }

	  return blMatches;
  }
 
  //Use locale formatting
  public static String formatDateTime(Date date, TimeZone timeZone, Locale locale)
  {
      Calendar cUser = null;
      if(timeZone != null && locale != null)
          cUser = new GregorianCalendar(timeZone, locale);
      else
    	  cUser = new GregorianCalendar();
      cUser.setTime(date);
	  // Fields read in the user's calendar are copied into a default-zone calendar, because the
	  // formatter below prints in the default zone. Example: an instant at 23:30 UTC for a user at
	  // UTC+2 shows the next day's date and 01:30.
	  Calendar cDate = Calendar.getInstance();
	  cDate.set(Calendar.YEAR, cUser.get(Calendar.YEAR));
	  cDate.set(Calendar.MONTH, cUser.get(Calendar.MONTH));
	  cDate.set(Calendar.DAY_OF_MONTH, cUser.get(Calendar.DAY_OF_MONTH));
	  cDate.set(Calendar.HOUR_OF_DAY, cUser.get(Calendar.HOUR_OF_DAY));
	  cDate.set(Calendar.MINUTE, cUser.get(Calendar.MINUTE));
	  cDate.set(Calendar.SECOND, cUser.get(Calendar.SECOND));
	  cDate.set(Calendar.MILLISECOND, cUser.get(Calendar.MILLISECOND));
	  // Only the formatter's locale falls back here; the calendar above already used the default
	  // when either argument was null.
	  if (locale == null)
		  locale = Locale.getDefault();
	  DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
	  NumberFormat nf = NumberFormat.getInstance(locale);
	  // With two minimum digits, hour 7 prints as 07; digits and grouping follow the locale.
	  nf.setMinimumIntegerDigits(2);
	  // Joins the medium date, the hour, the minute and the zone's short standard-time name
	  // (daylight false) with decoded strings. formatDateOnly depends on splitting this text.
	  return dateFormat.format(cDate.getTime()) + StringDecoder.decode("") + nf.format(cDate.get(Calendar.HOUR_OF_DAY)) + StringDecoder.decode("") + nf.format(cDate.get(Calendar.MINUTE)) + StringDecoder.decode("") + cUser.getTimeZone().getDisplayName(false, TimeZone.SHORT);
  }
  
  /**
   * Inner class, so it needs a DateUtil instance. It keeps Object identity for equals, so combo
   * items with equal text stay distinct entries.
   */
  public class NoEqualString{
	    private String value;
	    public NoEqualString(String value)
	    {
	        this.value = value;
	    }
	    @Override
	    public String toString()
	    {
	        return value;
	    }

	}
	
	/**
	 * Each element must be a list whose index 1 holds the display text. That text is cut to size
	 * characters and added as a NoEqualString. selectItem goes first only for a non-empty list,
	 * and a null list adds nothing.
	 */
	public void fillComboBox(String selectItem, ArrayList arrayList,JComboBox combo, int size)
	{
	    String lastString = null;
	    if (arrayList == null) return;
	    if (selectItem != null && arrayList.size() > 0)
	        combo.addItem(selectItem);
	        
	    for(int i = 0; i < arrayList.size(); i++) 
	    {
	    	lastString = ((ArrayList) arrayList.get(i)).get(1).toString();
	    	// Example: with size 5, "Documents" becomes "Docum".
	    	if (lastString.length() > size) lastString = lastString.substring(0, size);
	    	NoEqualString element = new NoEqualString(lastString);
	        combo.addItem(element);
	    }
	}
	
	/**
	 * Prefixes a decoded string only to one-character text. "7" is changed, while "12" and "" pass
	 * through unchanged, and null throws NullPointerException.
	 */
	public static String zeroPad(String val)
	{
		if(val.length() == 1)
			 val = StringDecoder.decode("") + val;

		return val;
	}
	
	/**
	 * Instance twin of zeroPad with the same rule; getCurrentDate and getCurrentTime use it.
	 */
	public String zeroPadValue(String val)
	{
		if(val.length() == 1)
			 val = StringDecoder.decode("") + val;

		return val;
	}
	
	
	//reformats a date string given in the session locale's date pattern
	public static String toDisplayDate(String dbValue)
	{
		// Returned as is for null or blank input, when no date is parsed, or when formatting
		// fails.
		String displayDate = StringDecoder.decode("");
	    ClientSession session = ClientSession.getInstance();

	    if (dbValue != null && !dbValue.trim().equals(StringDecoder.decode("")))
	    {
	        // Parses with the session locale's date pattern, then reformats with a decoded
	        // pattern.
	        Date date = com.fennorio.date.DateUtil.parseDateOrNull(com.fennorio.date.DateUtil.localeDatePattern(session.getLocaleInfo().getLocale()), dbValue, session.isInitialized());
	        try
			{
	            if (date != null)
	                displayDate = com.fennorio.date.DateUtil.formatWithPattern(date, StringDecoder.decode(""));
			}
			catch (DateParseException e)
			{
			    // A formatting failure is logged and the default text kept.
			    log.error(StringDecoder.decode("")+e.getMessage());
			}
	    }

	    return displayDate;
	}
	
	public void fillComboBoxList(ArrayList arrayList,JComboBox combo, int size)
	{
    	fillComboBox(null, arrayList, combo, size);		
	}
	
	/**
   * Checks if the string s can be parsed with the given date format.
   */
  public static boolean isValidDate(String s, String pattern) {

    boolean valid = false;
    // Parses without appended time. A null string or a parse failure logs the input and pattern
    // and yields false.
    if (parseDate(pattern, s, false) != null)  valid = true;
    else      log.error(StringDecoder.decode("") + s + StringDecoder.decode("") + pattern);
    return valid;
  }  

  /**
   * Converts a date string to the target date format string.
   */
  public static String formatDate(String date, String inputPattern,
      boolean withTime, TimeZone timeZone, Locale locale) {
    // withTime appends the current time before parsing, so inputPattern must cover it; an
    // unparseable date returns null.
    Date parsedDate = parseDate(inputPattern, date, withTime);
    if (parsedDate == null) return null;
    String newDateStr = formatDateOnly(parsedDate, timeZone, locale);
    return newDateStr;
  }
  
  public static boolean isValidDateForLocale(String inputDate, LocaleVO localeVO)
  {
    // The pattern comes from localeVO, but parseTimestamp still takes month names and other
    // symbols from the session locale.
    String pattern = com.fennorio.date.DateUtil.localeDatePattern(localeVO.getLocale());

	  boolean isValid = isValidDate(inputDate, pattern);
	  return isValid;
  }
  
  public String getCurrentDate(boolean bTime)
  {
	  Calendar cDate = Calendar.getInstance();

	  // Calendar months count from 0, hence the +1: March gives 3, then padded.
	  String cMth = new Integer (cDate.get(Calendar.MONTH) + 1).toString();
	  cMth = zeroPadValue(cMth);

      String cDay = new Integer (cDate.get(Calendar.DATE)).toString();
	  cDay = zeroPadValue(cDay);
	  // Day, month and year are joined by decoded strings; with bTime the getCurrentTime text
	  // follows.
	  String sDate = cDay + StringDecoder.decode("") + cMth + StringDecoder.decode("") + (cDate.get(Calendar.YEAR));				  

	  if (bTime) sDate = sDate + getCurrentTime();
	  return sDate;
  }

  /**
   * Static counterpart of getCurrentTime, used by parseTimestamp. HOUR_OF_DAY gives 0 to 23, and
   * each part is padded by zeroPad.
   */
  public static String currentTimeOfDay()
  {
	  Calendar cDate = Calendar.getInstance();

      String cHour = Integer.toString(cDate.get(Calendar.HOUR_OF_DAY));
      String cMin = Integer.toString(cDate.get(Calendar.MINUTE));
      String cSec = Integer.toString(cDate.get(Calendar.SECOND));

	  cHour = zeroPad(cHour);
      cMin = zeroPad(cMin);
      cSec = zeroPad(cSec);

	  return StringDecoder.decode("") + cHour + StringDecoder.decode("") + cMin + StringDecoder.decode("") + cSec;
  }
  
  public String getCurrentTime()
  {
	  Calendar cDate = Calendar.getInstance();

      String cHour = new Integer (cDate.get(Calendar.HOUR_OF_DAY)).toString();
      String cMin = new Integer (cDate.get(Calendar.MINUTE)).toString();
      String cSec = new Integer (cDate.get(Calendar.SECOND)).toString();

      cHour = zeroPadValue(cHour);
      cMin = zeroPadValue(cMin);
      cSec = zeroPadValue(cSec);

      return StringDecoder.decode("") + cHour + StringDecoder.decode("") + cMin + StringDecoder.decode("") + cSec;
  }

  /**
   * Parses the date string and convert it to java.sql.Timestamp.
   *
   * @throws DateParseException
   */
  public static Timestamp parseTimestamp(String pattern, String dateStr,
      boolean addTime) throws DateParseException {

    try {
        String tsStr = null;
        
        ClientSession session = ClientSession.getInstance();
        
	    // Symbols come from the session locale; non-lenient parsing rejects values such as day 32.
	    SimpleDateFormat sdf = new SimpleDateFormat(pattern, session.getLocaleInfo().getLocale());
	    sdf.setLenient(false);

	    // Either the current time of day or a decoded suffix is appended, so the pattern must
	    // match that extended text.
	    if (addTime)
	        tsStr = dateStr + currentTimeOfDay();
	    else
	        tsStr = dateStr + StringDecoder.decode("");
	  
	    Date date = sdf.parse(tsStr);
	    Timestamp timestamp = new Timestamp(date.getTime());
	    return timestamp;

    } catch (ParseException parseException) {
      // A ParseException surfaces as DateParseException whose message carries the input string.
      throw new DateParseException(StringDecoder.decode("") + dateStr + StringDecoder.decode("") );
    }
  }

  /**
   * Method parseDate.
   *
   * @param inputPattern
   * @param dateStr
   * @param addTime
   * @return Date
   */ 
  public static Date parseDate(String inputPattern, String dateStr,
      boolean addTime) {
	// Stays null for null input and for a failed parse, which is also logged; callers read null as
	// invalid.
	Date date = null;

    try {
        if (dateStr != null) {
            Timestamp timestamp = parseTimestamp(inputPattern, dateStr, addTime);
            // Copies the Timestamp into a plain Date by its millisecond value.
            date = new Date(timestamp.getTime());
        }

    } catch (DateParseException e) {
      log.error(StringDecoder.decode("") + dateStr + StringDecoder.decode("") + e.getMessage());
    }
    return date;
  }

  /**
   * Converts the date to a <code>locale</code> base date format string.
   */
  public static String formatDateOnly(Date date, TimeZone timeZone,
      Locale locale) {
	  //formattedDateTime is always in MEDIUM/SHORT
	  String formattedDateTime = formatDateTime(date, timeZone, locale);
	  // split treats the decoded string as a regular expression; the first piece is taken as the
	  // medium date.
	  String[] dateParts = formattedDateTime.split(StringDecoder.decode(""));
	  return dateParts[0];
  }
}
