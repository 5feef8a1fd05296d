/*
 * Turns locale, timezone and branding strings into LocaleVO objects, either from explicit
 * arguments or from request attributes. Every locale string goes through toLocale, which uses one
 * shared instance. That instance's ConcurrentHashMap caches each parsed Locale by its source
 * string, so a repeated code reuses the same object. Parse failures, including a null code, fall
 * back to a fixed default locale instead of throwing.
 */
package com.fennorio.i18n.util;

import com.fennorio.i18n.domain.LocaleVO;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class ConcurrentLocaleResolver {

	/**
	 * Created during class initialization; the constructor builds the cache, so toLocale works
	 * from the first call.
	 */
	private static ConcurrentLocaleResolver instance = new ConcurrentLocaleResolver();
	private static Logger log = Logger.getLogger(ConcurrentLocaleResolver.class);
	private Map<String, Locale> localeCache;
	private Locale defaultLocale = new Locale(unnamed.a.a(""),
			unnamed.a.a(""));

	public static LocaleVO buildLocaleVOWithBranding(String language, String timezone,
			String brandingId) {
		LocaleVO vo = new LocaleVO();
		// The blank check compares against a looked-up string, ignoring case. TimeZone.getTimeZone
		// returns GMT for an unknown ID rather than failing.
		if (timezone != null && !timezone.equalsIgnoreCase(unnamed.a.a("")))

			vo.setTimezone(TimeZone.getTimeZone(timezone));

		if (language != null && !language.equalsIgnoreCase(unnamed.a.a("")))
			vo.setLocale(toLocale(language));
		// Unlike buildLocaleVO, branding is left unset when it is absent, instead of getting a
		// fixed value.
		if (brandingId != null && !brandingId.equalsIgnoreCase(unnamed.a.a("")))
			vo.setPartnerBrandingId(brandingId);
		return vo;
	}

	// Parsed locales are cached; any failure falls back to the default locale.
	private Locale getLocale(String locStr) {
		Locale ret = null;
		try {
			// ConcurrentHashMap rejects a null key with NullPointerException, and the catch below
			// turns that into the default locale.
			ret = localeCache.get(locStr);
			if (ret == null) {
				// split treats its argument as a regex and drops trailing empty parts. Three parts
				// become language, country and variant, and two become language and country.
				// Anything else, such as a code with no separator, becomes a language-only Locale
				// built from the whole string.
				String parts[] = locStr.split(unnamed.a.a(""));
				if (parts.length == 3)
					ret = new Locale(parts[0], parts[1], parts[2]);
				else if (parts.length == 2)
					ret = new Locale(parts[0], parts[1]);
				else
					ret = new Locale(locStr);
				// Two threads may both miss and parse the same code; the later put just replaces
				// an equal value.
				localeCache.put(locStr, ret);
			}
		} catch (Exception e) {
			log.error(unnamed.a.a("") + e);
		}
		if (ret == null)
			ret = defaultLocale;
		return ret;
	}

	public static Locale toLocale(String code) {
		return instance.getLocale(code);
	}

	public static LocaleVO fromRequest(HttpServletRequest request) {
		// Each attribute is cast to String, so a value of another type throws ClassCastException
		// to the caller. A null attribute leaves its field unset.
		String locale = (String) request.getAttribute(unnamed.a.a(""));
		String timezone = (String) request.getAttribute(unnamed.a.a(""));
		String partnerString = (String) request.getAttribute(unnamed.a.a(""));
		LocaleVO vo = new LocaleVO();
		if (null != timezone)
			vo.setTimezone(TimeZone.getTimeZone(timezone));
		if (null != locale)
			vo.setLocale(toLocale(locale));
		if (null != partnerString)
			vo.setPartnerBrandingId(partnerString);

		return vo;
	}

	public static LocaleVO buildLocaleVO(String language, String timezone) {
		LocaleVO vo = new LocaleVO();
		if (timezone != null && !timezone.equalsIgnoreCase(unnamed.a.a("")))
		{
			vo.setTimezone(TimeZone.getTimeZone(timezone));
		}

		if (language != null && !language.equalsIgnoreCase(unnamed.a.a("")))
		{
			vo.setLocale(toLocale(language));
		}
		// Branding is always set to the same fixed looked-up value, whatever the inputs are.
		vo.setPartnerBrandingId(unnamed.a.a(""));
		return vo;
	}

	public ConcurrentLocaleResolver() {
		localeCache = new ConcurrentHashMap<String, Locale>();
	}

	// Cuts origStr at its first marker and appends tailStr; returns origStr unchanged on failure.
	public static String replaceTail(String tailStr, String origStr) {
		try {
			// If the marker is absent, indexOf gives -1, substring throws and the catch returns
			// origStr unchanged; a null origStr returns null. Example: with the marker at index 5,
			// the first five characters are kept and then followed by a prefix, tailStr and a
			// suffix.
			int point = origStr.indexOf(unnamed.a.a(""));
			origStr = origStr.substring(0, point);
			return origStr + unnamed.a.a("") + tailStr + unnamed.a.a("");
		} catch (Exception e) {
		}
		return origStr;
	}

}
