/*
 * Checks both DateUtil classes against a dd.MM.yyyy pattern: impossible days and months are
 * rejected, unparsable text yields null (an empty string for the display form), and a null zone or
 * locale falls back to the JVM default zone. A fresh LocaleVO goes into the ClientSession before
 * each test.
 */
package com.fennorio.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.i18n.domain.LocaleVO;

/**
 * The client's date checks and formats (DateUtil and date.util.DateUtil), which
 * the page's date checks, the date pickers and the document lists call.
 */
public class DateUtilTest {

	static final String PATTERN = "dd.MM.yyyy";
	final TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");

	@Before
	public void session() {
		ClientSession.getInstance().setLocaleInfo(new LocaleVO()); // as the applet's init sets it
	}

	@Test
	public void anImpossibleDayOrMonthIsNoValidDate() {
		// 2024 is a leap year, so 29 February passes, while 31 February and month 13 fail.
		assertTrue(com.fennorio.date.util.DateUtil.isValidDate("29.02.2024", PATTERN));
		assertFalse(com.fennorio.date.util.DateUtil.isValidDate("31.02.2024", PATTERN));
		assertFalse(com.fennorio.date.util.DateUtil.isValidDate("01.13.2024", PATTERN));
		assertFalse(DateUtil.isParsableAs("31.02.2024", PATTERN));
	}

	@Test
	public void anUnparsableDateGivesNullAndAMissingZoneOrLocaleTheDefault() {
		assertNull(DateUtil.parseLocalized("no date", Locale.GERMANY, berlin));
		assertNull(DateUtil.reformatLocalized("no date", Locale.GERMANY, berlin));
		assertNull(DateUtil.formatDateInZone(PATTERN, "no date", false, berlin, Locale.GERMANY));
		assertNull(DateUtil.formatTimeOfDay(PATTERN, "no date", false, berlin, Locale.GERMANY));
		assertNull(com.fennorio.date.util.DateUtil.formatDate("no date", PATTERN, false, berlin, Locale.GERMANY));
		// Only toDisplayDate answers bad input with an empty string rather than null.
		assertEquals("", com.fennorio.date.util.DateUtil.toDisplayDate("no date"));

		// The expected suffixes are read from the default zone at run time, so these checks hold
		// in whatever zone the test machine uses; formatTimeOfDay ends with the zone ID,
		// formatDateTime with the short display name.
		String zone = TimeZone.getDefault().getID();
		assertTrue(DateUtil.formatTimeOfDay(PATTERN, "01.02.2024", false, null, Locale.GERMANY).endsWith(zone));
		assertTrue(DateUtil.formatTimeOfDay(PATTERN, "01.02.2024", false, berlin, null).endsWith(zone));
		String zoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
		assertTrue(com.fennorio.date.util.DateUtil.formatDateTime(new Date(), null, Locale.GERMANY).endsWith(zoneName));
		assertTrue(com.fennorio.date.util.DateUtil.formatDateTime(new Date(), berlin, null).endsWith(zoneName));
	}
}
