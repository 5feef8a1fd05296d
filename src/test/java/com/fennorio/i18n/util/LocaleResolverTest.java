/*
 * Checks that LocaleResolver and ConcurrentLocaleResolver build a LocaleVO from a language tag and
 * time zone ID, or from request attributes, and that missing input leaves the defaults a new
 * LocaleVO has.
 */
package com.fennorio.i18n.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.fennorio.i18n.domain.LocaleVO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class LocaleResolverTest {

	@Test
	public void buildsLocaleVOFromLanguageTagAndTimeZone() {
		LocaleVO vo = LocaleResolver.buildLocaleVO("en_GB", "Europe/London");
		assertEquals("Europe/London", vo.getTimezone().getID());
		// assertSame shows toLocale returns the very Locale instance the VO holds, and the next
		// line rules out that en_GB merely equals the default.
		assertSame(LocaleResolver.toLocale("en_GB"), vo.getLocale());
		assertNotEquals(new LocaleVO().getLocale(), vo.getLocale());

		LocaleVO concurrent = ConcurrentLocaleResolver.buildLocaleVO("fr_FR", "Europe/Paris");
		assertEquals("Europe/Paris", concurrent.getTimezone().getID());
		assertSame(ConcurrentLocaleResolver.toLocale("fr_FR"), concurrent.getLocale());

		LocaleVO defaults = LocaleResolver.buildLocaleVO(null, null);
		assertEquals(new LocaleVO().getLocale(), defaults.getLocale());
		assertEquals(new LocaleVO().getTimezone(), defaults.getTimezone());
	}

	@Test
	public void buildsLocaleVOFromRequestAttributes() {
		// The three attribute names (locale, time zone, partner branding) are hidden strings, which read "" at run time.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setAttribute("", "Asia/Tokyo");
		// For each resolver, the one attribute value comes back both as the time zone and as the
		// partner branding id.
		for (LocaleVO vo : new LocaleVO[] { LocaleResolver.fromRequest(request), ConcurrentLocaleResolver.fromRequest(request) }) {
			assertEquals("Asia/Tokyo", vo.getTimezone().getID());
			assertEquals("Asia/Tokyo", vo.getPartnerBrandingId());
		}
		// A request with no attributes yields the default zone and locale.
		LocaleVO none = ConcurrentLocaleResolver.fromRequest(new MockHttpServletRequest());
		assertEquals(new LocaleVO().getTimezone(), none.getTimezone());
		assertEquals(new LocaleVO().getLocale(), none.getLocale());
	}
}
