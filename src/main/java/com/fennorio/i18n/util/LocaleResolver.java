package com.fennorio.i18n.util;

import com.fennorio.i18n.domain.LocaleVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class LocaleResolver {

	private static LocaleResolver instance = new LocaleResolver();

	private Locale defaultLocale = new Locale(unnamed.a.a(""),
			unnamed.a.a(""));

	private static Logger log = Logger.getLogger(LocaleResolver.class);

	private Map localeCache = Collections.synchronizedMap(new HashMap());

	public static LocaleVO buildLocaleVO(String language, String timezone) {
		LocaleVO vo = new LocaleVO();
		if (timezone != null && !timezone.equalsIgnoreCase(unnamed.a.a("")))
			vo.setTimezone(TimeZone.getTimeZone(timezone));

		if (language != null && !language.equalsIgnoreCase(unnamed.a.a("")))
			vo.setLocale(toLocale(language));

		return vo;
	}

	public static Locale toLocale(String code) {
		return instance.getLocale(code);
	}

	public static LocaleVO fromRequest(HttpServletRequest request) {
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

	public static Locale parseLocale(String locStr) {
		Object targetLocale = null;
		String[] strs = locStr.split(unnamed.a.a(""));
		Locale local;
		if (strs.length == 2) {
			local = new Locale(strs[0], strs[1]);
		} else if (strs.length == 3) {
			local = new Locale(strs[0], strs[1], strs[2]);
		} else {
			local = new Locale(locStr);
		}
		return local;
	}

	// Parsed locales are cached; any failure falls back to the default locale.
	private Locale getLocale(String locStr) {
		Locale ret = null;
		try {
			ret = (Locale) localeCache.get(locStr);
			if (ret == null) {
				String[] strs = locStr.split(unnamed.a.a(""));
				if (strs.length == 3)
					ret = new Locale(strs[0], strs[1], strs[2]);
				else if (strs.length == 2)
					ret = new Locale(strs[0], strs[1]);
				else
					ret = new Locale(locStr);
				localeCache.put(locStr, ret);
			}
		}

		catch (Exception e) {
			log.error(unnamed.a.a("") + e);
		}

		if (ret == null)
			ret = defaultLocale;
		return ret;
	}

	public static LocaleVO buildLocaleVOWithBranding(String language, String timezone,
			String brandingId) {
		LocaleVO vo = new LocaleVO();
		if (timezone != null && !timezone.equalsIgnoreCase(unnamed.a.a("")))

			vo.setTimezone(TimeZone.getTimeZone(timezone));

		if (language != null && !language.equalsIgnoreCase(unnamed.a.a("")))
			vo.setLocale(toLocale(language));
		if (brandingId != null)
			vo.setPartnerBrandingId(brandingId);
		return vo;
	}

	// Cuts origStr at its first marker and appends tailStr; returns origStr unchanged on failure.
	public static String replaceTail(String tailStr, String origStr) {
		try {
			int point = origStr.indexOf(unnamed.a.a(""));
			origStr = origStr.substring(0, point);
			return origStr + unnamed.a.a("") + tailStr + unnamed.a.a("");
		} catch (Exception e) {
		}
		return origStr;
	}

}
