/*
 * Static facade that forwards each translation call to one shared MessageResolver, a
 * BundleMessageResolver by default. The overloads differ only in where the locale comes from
 * (request, page context or LocaleVO) and whether a default text is given. setDelegate swaps the
 * resolver for all later calls.
 */
package com.fennorio.i18n.util;

import com.fennorio.i18n.domain.LocaleVO;
import com.fennorio.i18n.lookup.BundleMessageResolver;
import com.fennorio.i18n.lookup.MessageResolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

public class Translations {

	/**
	 * Every method reads this through getDelegate, so a resolver set by setDelegate applies to all
	 * overloads.
	 */
	private static MessageResolver delegate = new BundleMessageResolver();

	/**
	 * Calls normalize instead of resolve, and passes no request, page context or LocaleVO.
	 */
	public static String translate(String code) {
		return getDelegate().normalize(code);
	}

	public static boolean isLocaleSupported(Locale locale) {
		return getDelegate().isSupported(locale);
	}

	public static String translate(HttpServletRequest request, String key) {
		return getDelegate().resolve(request, key);
	}

	public static String translate(PageContext pageContext, String key) {
		return getDelegate().resolve(pageContext, key);
	}

	public static String translate(HttpServletRequest request, String key,
			String defaultText) {
		return getDelegate().resolve(request, key, defaultText);
	}

	public static String translate(LocaleVO locale, String key,
			String defaultText) {
		return getDelegate().resolve(locale, key, defaultText);
	}

	public static String translate(LocaleVO locale, String key) {
		return getDelegate().resolve(locale, key);
	}

	public static String translate(PageContext pageContext, String key,
			String defaultText) {
		return getDelegate().resolve(pageContext, key, defaultText);
	}

	public static void setDelegate(MessageResolver resolver) {
		// Replaces the resolver for every caller of this class, not only the current one.
		delegate = resolver;
	}

	public static MessageResolver getDelegate() {
		return delegate;
	}
}
