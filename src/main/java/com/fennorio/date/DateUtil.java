/*
 * Parses and formats date and time texts, using patterns held in static fields, patterns given by
 * callers, or a locale's MEDIUM date pattern from DateFormat, with zones looked up by ID. Every
 * call builds its own SimpleDateFormat or Calendar, so no formatter state is shared between
 * callers. Throwing parsers, such as parseTimestampWithPattern, parseTimestampInZone and
 * parseTimestamp, raise DateParseException. The wrappers parseDateOrNull, parseDateWithZone and
 * parseDateSafe log instead and return null. Display methods chain on formatFullDate and cut or
 * rewrite its text. Several methods read fixed character positions and throw
 * StringIndexOutOfBoundsException on shorter input.
 */
package com.fennorio.date;

import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.common.exception.DateParseException;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class DateUtil {
   private static Logger log = Logger.getLogger(DateUtil.class);
   /**
    * Default pattern for parseTimestamp, formatTimestamp and parseDateSafe, and the fallback when
    * a caller passes a null pattern. It is set once at class load.
    */
   private static String datePattern = StringDecoder.decode("");
   /**
    * Used only by parseTimestampDefault.
    */
   private static String timePattern = StringDecoder.decode("");

   public static Timestamp parseTimestampDefault(String datetime) throws DateParseException {
      // Lenient parse in the JVM default zone. Failures become a DateParseException that carries
      // the input text.
      SimpleDateFormat formatter = new SimpleDateFormat(timePattern);

      try {
         Date date = formatter.parse(datetime);
         Timestamp timestamp = new Timestamp(date.getTime());
         return timestamp;
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + datetime + StringDecoder.decode(""));
      }
   }

   public static Timestamp parseTimestamp(String input) throws DateParseException {
      SimpleDateFormat df = new SimpleDateFormat(datePattern);

      try {
         Timestamp stamp = new Timestamp(df.parse(input).getTime());
         return stamp;
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + input + StringDecoder.decode(""));
      }
   }

   /**
    * Returns null on a ParseException. A malformed pattern raises IllegalArgumentException from
    * the constructor, which this catch does not take.
    */
   public static Date parseDateWithPattern(String str, String datePattern) {
      Date date;
      try {
         DateFormat formatter = new SimpleDateFormat(datePattern);
         date = formatter.parse(str);
         return date;
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         ex.printStackTrace();
         return null;
      }
   }

   public static Timestamp parseTimestampWithPattern(String datePattern, String datetime, boolean includeTime) throws DateParseException {
      try {
         // A null pattern falls back to the class default.
         if(datePattern == null) {
            datePattern = DateUtil.datePattern;
         }

         SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
         // Non-lenient, so out-of-range fields (for example month 13) are rejected rather than
         // rolled into the next year.
         formatter.setLenient(false);
         TimeZone tz = TimeZone.getTimeZone(StringDecoder.decode(""));
         // The text is read in one fixed zone, not the caller's or the JVM default.
         formatter.setTimeZone(tz);
         // With includeTime, the current wall time from currentTimeOfDay (taken in the default
         // zone) is appended, so the pattern must cover that appended text too.
         return new Timestamp(formatter.parse(datetime + (includeTime?currentTimeOfDay():StringDecoder.decode(""))).getTime());
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + datetime + StringDecoder.decode(""));
      }
   }

   public static String currentDateString(boolean isTime) {
      Calendar calendar = Calendar.getInstance();
      // Calendar field 2 is MONTH, counted from zero, hence +1. Field 5 is DAY_OF_MONTH and field
      // 1 is YEAR. For example, the ninth day gives "9", which padTwoDigits lengthens.
      String monthString = Integer.toString(calendar.get(2) + 1);
      monthString = padTwoDigits(monthString);
      String dateString = Integer.toString(calendar.get(5));
      dateString = padTwoDigits(dateString);
      String currentDateStamp = dateString + StringDecoder.decode("") + monthString + StringDecoder.decode("") + calendar.get(1);
      if(isTime) {
         currentDateStamp = currentDateStamp + currentTimeOfDay();
      }

      return currentDateStamp;
   }

   public static String currentTimeOfDay() {
      Calendar calendar = Calendar.getInstance();
      // Fields 11, 12 and 13 are HOUR_OF_DAY (0–23), MINUTE and SECOND of the default zone.
      String hourOfDay = Integer.toString(calendar.get(11));
      String minuteOfDay = Integer.toString(calendar.get(12));
      String secondOfDay = Integer.toString(calendar.get(13));
      hourOfDay = padTwoDigits(hourOfDay);
      minuteOfDay = padTwoDigits(minuteOfDay);
      secondOfDay = padTwoDigits(secondOfDay);
      String currentTimeStamp = StringDecoder.decode("") + hourOfDay + StringDecoder.decode("") + minuteOfDay + StringDecoder.decode("") + secondOfDay;
      return currentTimeStamp;
   }

   public static String padTwoDigits(String input) {
      // Only one-character input is prefixed: "7" changes, while "12" and "" pass unchanged. A
      // null input throws NullPointerException.
      if(input.length() == 1) {
         input = StringDecoder.decode("") + input;
      }

      return input;
   }

   // Fixed suffix appended by compactDate when a time part is requested.
   public static String timeSuffix() {
      return StringDecoder.decode("");
   }

   public static long elapsedUnits(Date laterDate, Date earlyDate, int typeUnit) {
      Calendar c1 = Calendar.getInstance();
      Calendar c2 = Calendar.getInstance();
      c1.setTime(laterDate);
      c2.setTime(earlyDate);
      long mSeconds1 = c1.getTimeInMillis();
      long mSeconds2 = c2.getTimeInMillis();
      // Integer division truncates toward zero. For example, 50 hours apart gives 2 for typeUnit 1
      // and 50 for any other value. A laterDate before earlyDate gives a negative count.
      long difference = mSeconds1 - mSeconds2;
      long diffHour = difference / 3600000L;
      long diffDays = difference / 86400000L;
      return typeUnit == 1?diffDays:diffHour;
   }

   public static int daysBetween(Date d1, Date d2) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(d1);
      // Fields 11 to 14 (hour, minute, second, millisecond) are zeroed, so both dates become local
      // midnight and only calendar days count. For example, a late afternoon and a morning two
      // days later give 2. The result is negative when d2 is before d1.
      cal.set(11, 0);
      cal.set(12, 0);
      cal.set(13, 0);
      cal.set(14, 0);
      d1 = cal.getTime();
      cal = Calendar.getInstance();
      cal.setTime(d2);
      cal.set(11, 0);
      cal.set(12, 0);
      cal.set(13, 0);
      cal.set(14, 0);
      d2 = cal.getTime();
      long daysBetween = 86400000L;
      long d1MS = d1.getTime();
      long d2MS = d2.getTime();
      d1MS /= daysBetween;
      d2MS /= daysBetween;
      return (int)(d2MS - d1MS);
   }

   public static String parseDateInLocaleId(String input, String localeId, String tzName) {
      // Turns the locale ID and zone name into objects and hands them to parseLocalized.
      Locale locale = parseLocale(localeId);
      TimeZone tz = TimeZone.getTimeZone(tzName);
      return parseLocalized(input, locale, tz);
   }

   public static String addDaysInLocaleId(String input, String localeId, String tzName, int days) {
      Locale locale = parseLocale(localeId);
      TimeZone tz = TimeZone.getTimeZone(tzName);
      return addDaysLocalized(input, locale, tz, days);
   }

   public static void main(String[] args) {
      String pattern = StringDecoder.decode("");
      String inputDate = StringDecoder.decode("");
      boolean includeTime = false;
      TimeZone serverTz = TimeZone.getTimeZone(StringDecoder.decode(""));
      Locale locale = new Locale(StringDecoder.decode(""));
      formatParsedTime(pattern, inputDate, includeTime, serverTz, locale);
   }

   public static boolean isValidDateLocale(String minDate, Locale locale) {
      // Uses the locale's MEDIUM date pattern, with no time part.
      String pattern = localeDatePattern(locale);
      return isParsableAs(minDate, pattern);
   }

   public static String formatParsedDate(String pattern, String datetime, boolean isTime, TimeZone tz, Locale locale) {
      log.debug(StringDecoder.decode("") + datetime + StringDecoder.decode("") + pattern);
      // Null when datetime is null or fails the strict parse.
      Date date = parseDateOrNull(pattern, datetime, isTime);
      if(date == null) {
         return null;
      }
      log.debug(StringDecoder.decode("") + date.toString());
      String dateTime = formatFullDate(date, tz, locale);
      log.debug(StringDecoder.decode("") + dateTime);
      return dateTime;
   }

   public static String formatParsedTime(String pattern, String datetime, boolean isTime, TimeZone tz, Locale locale) {
      String dateTime = formatParsedDate(pattern, datetime, isTime, tz, locale);
      if(dateTime != null) {
         // Each '#' in the formatted text becomes a space. A null result passes through.
         dateTime = dateTime.replace('#', ' ');
      }
      log.debug(StringDecoder.decode("") + dateTime);
      return dateTime;
   }

   public static String formatDateNoHash(Date neoDate, TimeZone tz, Locale locale) {
      String dateTime = formatFullDate(neoDate, tz, locale);
      dateTime = dateTime.replace('#', ' ');
      return dateTime;
   }

   public static String formatFullDate(Date neoDate, TimeZone tz, Locale locale) {
      TimeZone serverTz = TimeZone.getTimeZone(StringDecoder.decode(""));
      serverTz = tz;
      // Wall-clock fields of the instant in tz are copied into a locale calendar in the same zone,
      // so the output shows tz's local day and hour.
      GregorianCalendar gcal = new GregorianCalendar(tz);
      gcal.setTime(neoDate);
      Calendar calendar = Calendar.getInstance(tz, locale);
      calendar.set(1, gcal.get(1));
      calendar.set(2, gcal.get(2));
      calendar.set(5, gcal.get(5));
      calendar.set(11, gcal.get(11));
      calendar.set(12, gcal.get(12));
      calendar.set(13, gcal.get(13));
      calendar.set(14, gcal.get(14));
      // Style 2 is DateFormat.MEDIUM.
      DateFormat shortDf = DateFormat.getDateInstance(2, locale);
      shortDf.setTimeZone(tz);
      NumberFormat df = NumberFormat.getInstance(locale);
      // At least two digits in the locale's numerals, so hour 9 prints as "09".
      df.setMinimumIntegerDigits(2);
      // getDisplayName(false, 0) is the short standard-time name, so the label does not switch to
      // a daylight name in summer.
      String dateTime = shortDf.format(calendar.getTime()) + StringDecoder.decode("") + df.format((long)calendar.get(11)) + StringDecoder.decode("") + df.format((long)calendar.get(12)) + StringDecoder.decode("") + tz.getDisplayName(false, 0);
      return dateTime;
   }

   public static String addDays(String datetime, int days) throws ClientStateException {
      Calendar calendar = Calendar.getInstance();
      ClientSession cs = ClientSession.getInstance();
      // Pattern, locale and zone come from the current ClientSession, and the result is formatted
      // back with the same pattern.
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), cs.getLocaleInfo().getLocale());
      sdf.setTimeZone(cs.getLocaleInfo().getTimezone());

      try {
         Date date = sdf.parse(datetime);
         calendar.setTimeZone(cs.getLocaleInfo().getTimezone());
         calendar.setTime(date);
         // Field 5 is DAY_OF_MONTH. add rolls over months and years, so 3 days added to day 30 of
         // a 31-day month gives day 2 of the next. Negative values go back.
         calendar.add(5, days);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode(""));
         throw new ClientStateException(ex.getMessage());
      } catch (Exception ex) {
         log.error(StringDecoder.decode(""));
         throw new ClientStateException(ex.getMessage());
      }

      return sdf.format(calendar.getTime());
   }

   // The variant value selects a suffix appended before parsing.
   public static String addDaysLocalized(String datetime, Locale loc, TimeZone tz, int days) {
      // Values other than 1 and 2 leave the text as it is. No day arithmetic happens here; the
      // result is what parseLocalized makes of the text.
      if(days == 1) {
         datetime = datetime + StringDecoder.decode("");
      } else if(days == 2) {
         datetime = datetime + StringDecoder.decode("");
      }

      return parseLocalized(datetime, loc, tz);
   }

   public static Date parseDateOrNull(String pattern, String datetime, boolean includeTime) {
      Date date = null;
      // A null text returns null without logging.
      if(datetime != null) {
         try {
            date = new Date(parseTimestampWithPattern(pattern, datetime, includeTime).getTime());
         } catch (DateParseException ex) {
            log.error(StringDecoder.decode("") + datetime + StringDecoder.decode("") + ex.getMessage());
            log.error(StringDecoder.decode("") + ex.getMessage());
         }
      }

      return date;
   }

   public static boolean isValidDateFor(String input, String localeId) {
      // The locale ID is mapped by parseLocale, then to that locale's MEDIUM date pattern.
      String pattern = localePatternOf(localeId);
      return isParsableAs(input, pattern);
   }

   public static boolean isParsableAs(String dateAsString, String datePattern) {
      boolean valid = false;
      // Delegates to the strict parser with no time appended; any parse failure counts as invalid
      // and is logged.
      if(parseDateOrNull(datePattern, dateAsString, false) != null) {
         valid = true;
      } else {
         log.error(StringDecoder.decode("") + dateAsString + StringDecoder.decode("") + datePattern);
      }

      return valid;
   }

   public static String formatDateInZone(String datePattern, String dateTime, boolean isTime, TimeZone tz, Locale locale) {
      // Parses in the caller's zone, then keeps only the date part of formatFullDate's text.
      Date parsedDate = parseDateWithZone(datePattern, dateTime, isTime, tz, locale);
      if(parsedDate == null) {
         return null;
      }
      String dateString = formatDatePart(parsedDate, tz, locale);
      return dateString;
   }

   /**
    * Unlike parseTimestampWithPattern, this parse is lenient and uses the caller's zone. The
    * locale is not consulted.
    */
   public static Timestamp parseTimestampInZone(String datePattern, String datetime, boolean includeTime, TimeZone tz, Locale locale) throws DateParseException {
      try {
         if(datePattern == null) {
            datePattern = DateUtil.datePattern;
         }

         SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
         formatter.setTimeZone(tz);
         return new Timestamp(formatter.parse(datetime + (includeTime?currentTimeOfDay():StringDecoder.decode(""))).getTime());
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + datetime + StringDecoder.decode(""));
      }
   }

   public static String formatTimestamp(Timestamp stamp) {
      // Formats in the JVM default zone with the class default pattern.
      SimpleDateFormat df = new SimpleDateFormat(datePattern);
      return df.format(new Date(stamp.getTime()));
   }

   public static String reformatParsedDate(String pattern, String datetime, boolean isTime, TimeZone tz, Locale locale) {
      // The text is parsed in parseTimestampWithPattern's fixed zone, while the output is rendered
      // in tz.
      Date parsedDate = parseDateOrNull(pattern, datetime, isTime);
      String dateString = formatDatePart(parsedDate, tz, locale);
      return dateString;
   }

   public static boolean isBeforeNow(String date, String pattern, Locale locale) throws DateParseException {
      SimpleDateFormat plainDateFormat = new SimpleDateFormat(pattern, locale);
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
      // Today's date text, reparsed with a fixed pattern, gives the start of the current day in
      // the default zone.
      String dateString = currentDateString(false);
      Date mindate = null;

      try {
         mindate = simpleDateFormat.parse(dateString);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         ex.printStackTrace();
      }

      Date indate;
      try {
         indate = plainDateFormat.parse(date);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + date + StringDecoder.decode(""));
      }

      // True when the input lies before the start of today.
      return mindate.after(indate);
   }

   public static boolean isAfterParsed(Date checkDate, String fieldDateString, String pattern, Locale locale) throws DateParseException {
      SimpleDateFormat plainDateFormat = new SimpleDateFormat(pattern, locale);
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));

      try {
         // Formatting and reparsing with a fixed pattern drops whatever fields that pattern does
         // not hold before the comparison.
         String dateString = simpleDateFormat.format(checkDate);
         checkDate = simpleDateFormat.parse(dateString);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         ex.printStackTrace();
      }

      Date fieldDate;
      try {
         fieldDate = plainDateFormat.parse(fieldDateString);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + fieldDateString + StringDecoder.decode(""));
      }

      return checkDate.after(fieldDate);
   }

   public static String parseLocalized(String dateTime, Locale loc, TimeZone destTz) {
      // The locale's MEDIUM date pattern plus a fixed suffix that the input must also match.
      String localePattern = localeDatePattern(loc) + StringDecoder.decode("");
      SimpleDateFormat formatter = new SimpleDateFormat(localePattern, loc);
      formatter.setTimeZone(destTz);
      Date lDate = null;

      try {
         lDate = formatter.parse(dateTime);
      } catch (ParseException ex) {
         // A parse failure is logged and turns into a null result.
         log.error(StringDecoder.decode("") + ex.getMessage());
         log.error(StringDecoder.decode("") + ex.getMessage());
      }

      if(lDate == null) {
         return null;
      }
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
      sdf.setTimeZone(destTz);
      // The output is written in a fixed pattern in the same destTz used for parsing.
      return sdf.format(lDate);
   }

   public static String reformatLocalized(String dateTime, Locale loc, TimeZone destTz) {
      String localePattern = localeDatePattern(loc) + StringDecoder.decode("");
      SimpleDateFormat formatter = new SimpleDateFormat(localePattern, loc);
      formatter.setTimeZone(destTz);
      Date lDate = null;

      try {
         lDate = formatter.parse(dateTime);
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         log.error(StringDecoder.decode("") + ex.getMessage());
      }

      if(lDate == null) {
         return null;
      }
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
      // Parsed in destTz but written in one fixed zone, so the wall time shifts when the two zones
      // differ.
      sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")));
      return sdf.format(lDate);
   }

   public static String extractTimePortion(String pattern, String datetime, boolean isTime, TimeZone tz, Locale locale) {
      String dateString = formatParsedDate(pattern, datetime, isTime, tz, locale);
      log.debug(StringDecoder.decode("") + dateString);
      if(dateString == null) {
         return null;
      }
      dateString = dateString.trim();
      // Everything after the first match of a fixed text is the time part. With no match, or
      // nothing after it, a fixed default is returned.
      int spaceIndex = dateString.indexOf(StringDecoder.decode(""));
      String extractedTime = StringDecoder.decode("");
      if(spaceIndex > -1 && dateString.length() > spaceIndex + 1) {
         extractedTime = dateString.substring(spaceIndex + 1);
      }

      log.debug(StringDecoder.decode("") + extractedTime);
      return extractedTime;
   }

   public static String compactDate(String datetime, boolean isTime) {
      // Reads the input by position: chars 6–9, then 3–4, then 0–1, which reorders the last,
      // middle and first fields of the text currentDateString builds, with fixed texts between
      // them. Input shorter than 10 characters throws.
      String dateString = datetime.substring(6, 10) + StringDecoder.decode("");
      dateString = dateString + datetime.substring(3, 5);
      dateString = dateString + StringDecoder.decode("");
      dateString = dateString + datetime.substring(0, 2);
      if(isTime) {
         dateString = dateString + timeSuffix();
      }

      return dateString;
   }

   public static Timestamp parseTimestampInPattern(String pattern, String datetime) {
      Timestamp timestamp = null;

      try {
         SimpleDateFormat formatter = new SimpleDateFormat(pattern);
         // Lenient parse in the default zone. Failure is logged and returns null.
         Date date = formatter.parse(datetime);
         timestamp = new Timestamp(date.getTime());
      } catch (ParseException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
      }

      return timestamp;
   }

   public static String localeDatePattern(Locale locale) {
      SimpleDateFormat sdf = (SimpleDateFormat)DateFormat.getDateInstance(2, locale);
      // The pattern text of the locale's MEDIUM date format.
      return sdf.toPattern();
   }

   public static String localePatternOf(String localeId) {
      return localeDatePattern(parseLocale(localeId));
   }

   private static Locale parseLocale(String localeId) {
      Locale locale = null;

      try {
         // Three pieces give language, country and variant, two give language and country, and
         // anything else is used whole as the language.
         String[] parts = localeId.split(StringDecoder.decode(""));
         if(parts.length == 3) {
            locale = new Locale(parts[0], parts[1], parts[2]);
         } else if(parts.length == 2) {
            locale = new Locale(parts[0], parts[1]);
         } else {
            locale = new Locale(localeId);
         }
      } catch (Exception ex) {
         // Any failure, such as a null ID, falls back to a fixed language and country pair.
         log.error(StringDecoder.decode("") + ex.getMessage());
         locale = new Locale(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      return locale;
   }

   public static String timeZoneDisplayName(String tzName) {
      TimeZone tz = TimeZone.getTimeZone(tzName);
      // Short standard-time name of the zone.
      return tz.getDisplayName(false, 0);
   }

   public static String formatWithPattern(Date date, String pattern) throws DateParseException {
      try {
         SimpleDateFormat formatter = new SimpleDateFormat(pattern);
         String dateString = formatter.format(date);
         return dateString;
      } catch (IllegalArgumentException ex) {
         log.error(StringDecoder.decode("") + ex.getMessage());
         throw new DateParseException(StringDecoder.decode("") + ex);
      }
   }

   public static Date parseDateSafe(String dateStringInLocalePattern) {
      Date parsedDate = null;
      if(dateStringInLocalePattern != null) {
         try {
            // Uses the class default pattern through parseTimestamp. Null input or failure yields
            // null.
            parsedDate = new Date(DateUtil.parseTimestamp(dateStringInLocalePattern).getTime());
         } catch (DateParseException ex) {
            log.error(StringDecoder.decode("") + dateStringInLocalePattern + StringDecoder.decode("") + ex.getMessage());
            log.error(StringDecoder.decode("") + ex.getMessage());
         }
      }

      return parsedDate;
   }

   public static Date endOfDay(String dateStringInLocalePattern, String tzName) {
      String[] parts = dateStringInLocalePattern.split(StringDecoder.decode(""));
      TimeZone tz = TimeZone.getTimeZone(tzName);
      GregorianCalendar cal = new GregorianCalendar(tz);
      // Pieces 2, 1 and 0 are year, one-based month (hence -1) and day. Non-numeric pieces throw
      // NumberFormatException.
      cal.set(Integer.valueOf(parts[2]).intValue(), Integer.valueOf(parts[1]).intValue() - 1, Integer.valueOf(parts[0]).intValue());
      cal.set(11, 23);
      cal.set(12, 59);
      cal.set(13, 59);
      return cal.getTime();
   }

   public static Date parseDefault(String dateStringInLocalePattern) {
      // Parses with one fixed pattern and returns null on failure.
      return parseDateWithPattern(dateStringInLocalePattern, StringDecoder.decode(""));
   }

   public static String formatDateTimeCompact(Date dateInput) {
      GregorianCalendar cal = new GregorianCalendar();
      cal.setTime(dateInput);
      int year = cal.get(1);
      // Fields are printed without padding; for example, minute 5 prints as "5".
      int month = cal.get(2) + 1;
      int day = cal.get(5);
      int hour = cal.get(11);
      int min = cal.get(12);
      int sec = cal.get(13);
      String timestamp = year + StringDecoder.decode("") + month + StringDecoder.decode("") + day + StringDecoder.decode("") + hour + StringDecoder.decode("") + min + StringDecoder.decode("") + sec;
      return timestamp;
   }

   public static Date parseDateWithZone(String datePattern, String dateStringInLocalePattern, boolean isTime, TimeZone tz, Locale loc) {
      Date parsedDate = null;
      if(dateStringInLocalePattern != null) {
         try {
            // Null input or a failed parse yields null, after logging.
            parsedDate = new Date(parseTimestampInZone(datePattern, dateStringInLocalePattern, isTime, tz, loc).getTime());
         } catch (DateParseException ex) {
            log.error(StringDecoder.decode("") + dateStringInLocalePattern + StringDecoder.decode("") + ex.getMessage());
            log.error(StringDecoder.decode("") + ex.getMessage());
         }
      }

      return parsedDate;
   }

   public static String nowInZone(String timezoneCode) {
      Calendar cal = null;
      if(timezoneCode != null) {
         cal = new GregorianCalendar(TimeZone.getTimeZone(timezoneCode));
      } else {
         cal = new GregorianCalendar();
      }

      cal.setTime(new Date());
      // The wall-clock fields of now in the given zone (or the default zone when null) are copied
      // into a default-zone calendar. The default-zone formatter below therefore prints the given
      // zone's local time.
      Calendar targetDate = Calendar.getInstance();
      targetDate.set(1, cal.get(1));
      targetDate.set(2, cal.get(2));
      targetDate.set(5, cal.get(5));
      targetDate.set(11, cal.get(11));
      targetDate.set(12, cal.get(12));
      targetDate.set(13, cal.get(13));
      targetDate.set(14, cal.get(14));
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
      return sdf.format(targetDate.getTime());
   }

   public static Date addDays(Date date, int days) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      // Adds calendar days in the default zone and rolls over months and years.
      cal.add(5, days);
      return cal.getTime();
   }

   public static String formatTimeOfDay(String datePattern, String hourTime, boolean isTime, TimeZone timezone, Locale locale) {
      Date parsedDate = parseDateOrNull(datePattern, hourTime, isTime);
      if(parsedDate == null) {
         return null;
      }
      Calendar myCalendar = null;
      // A specific calendar is used only when both zone and locale are given; otherwise the
      // default zone is used.
      if(timezone != null && locale != null) {
         myCalendar = new GregorianCalendar(timezone, locale);
      } else {
         myCalendar = new GregorianCalendar();
      }

      myCalendar.setTime(parsedDate);
      if(locale == null) {
         locale = Locale.getDefault();
      }
      NumberFormat df = NumberFormat.getInstance(locale);
      df.setMinimumIntegerDigits(2);
      // Hour (0–23) and minute in at least two locale digits, followed by the zone ID.
      String formattedTime = df.format((long)myCalendar.get(11)) + StringDecoder.decode("") + df.format((long)myCalendar.get(12)) + StringDecoder.decode("") + myCalendar.getTimeZone().getID();
      return formattedTime;
   }

   public static String formatDatePart(Date parsedDate, TimeZone tz, Locale locale) {
      String dateTime = formatFullDate(parsedDate, tz, locale);
      // Keeps the text before the first match of a fixed separator in formatFullDate's output.
      String[] parts = dateTime.split(StringDecoder.decode(""));
      return parts[0];
   }

   public static String formatDayMonthYear(String mysqlDateTime, boolean isTime, boolean isSeconds, String separator) {
      // Reads a year-first text by position: 0–3 year, 5–6 month, 8–9 day, then 11–15 hours and
      // minutes, and 16–18 seconds. Text shorter than 10 characters, or null, is returned
      // unchanged.
      if(mysqlDateTime != null && mysqlDateTime.length() >= 10) {
         String dayMonthYear = mysqlDateTime.substring(8, 10) + separator + mysqlDateTime.substring(5, 7) + separator + mysqlDateTime.substring(0, 4);
         // The time is added only when asked for and the text reaches the needed length. Otherwise
         // it is left out without an error.
         if(isTime && mysqlDateTime.length() >= 16) {
            dayMonthYear = dayMonthYear + StringDecoder.decode("") + mysqlDateTime.substring(11, 16);
            if(isSeconds && mysqlDateTime.length() >= 19) {
               dayMonthYear = dayMonthYear + mysqlDateTime.substring(16, 19);
            }
         }

         return dayMonthYear;
      } else {
         return mysqlDateTime;
      }
   }

   public static String extractTime(String input, boolean hasSeconds) {
      // Fixed positions 11–18 or 11–15. Shorter input throws StringIndexOutOfBoundsException.
      return hasSeconds?input.substring(11, 19):input.substring(11, 16);
   }

   public static String reformatLocalizedById(String input, String localeId, String tzName) {
      // Same mapping as parseDateInLocaleId, but the output zone is the fixed one used by
      // reformatLocalized.
      Locale locale = parseLocale(localeId);
      TimeZone tz = TimeZone.getTimeZone(tzName);
      return reformatLocalized(input, locale, tz);
   }
}
