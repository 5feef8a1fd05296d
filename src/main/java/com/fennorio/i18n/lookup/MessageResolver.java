package com.fennorio.i18n.lookup;

import com.fennorio.i18n.domain.LocaleVO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * An abstraction to control locale-based messages resolution
 */
public interface MessageResolver {
	

	/**
	 * Indicates if a specific locale is supported by the implementation
	 *
	 * @param toCheck a locale to check
	 * @return true if resolver knows about this locale, false otherwise
	 */
	public boolean isSupported(Locale toCheck);

	/**
	 * @return a String representing the suffix mapped to the requested locale
	 */
	public String getLocaleSuffix(Locale requestedLocale);

	/**
	 * Resolves a given parameter taking current locale from
	 * given HttpServletRequest instance
	 *
	 * @param httpRequest instance of HttpServletRequest
	 * @param key a String representing a message key
	 * @return the resolved message, or just key parameter
	 */
	public String resolve(HttpServletRequest httpRequest, String key);

	/**
	 * Performs the same key resolution procedure with a direct
	 * access to LocaleVO instance
	 *
	 * @param locale instance of LocaleVO
	 * @param key a String representing a message key
	 * @return the resolved message, or just key parameter
	 */
	public String resolve(LocaleVO locale, String key);

	/**
	 * Performs the same translation procedure with a direct
	 * access to a JSP PageContext
	 * (its HttpServletRequest instance will be used)
	 *
	 * @param pageContext a PageContext instance
	 * @param key a string to resolve
	 * @return the resolved message, or just key parameter
	 */
	public String resolve(PageContext pageContext, String key);

	/**
	 * Performs the same key resolution procedure with a direct
	 * access to LocaleVO instance and default value parameter
	 *
	 * @param locale instance of LocaleVO
	 * @param key a String representing a message key
	 * @param defaultValue a String value, returned if the message cannot be resolved
	 * @return the resolved message, or defaultValue
	 */
	public String resolve(LocaleVO locale, String key, String defaultValue);

	/**
	 * Resolves a given parameter taking current locale from
	 * given HttpServletRequest instance
	 *
	 * @param httpRequest instance of HttpServletRequest
	 * @param key a String representing a message key
	 * @param defaultValue a String value, returned if the message cannot be resolved
	 * @return the resolved message, or defaultValue
	 */
	public String resolve(HttpServletRequest httpRequest, String key, String defaultValue);

	/**
	 * Performs the same translation procedure with a direct
	 * access to a JSP PageContext
	 * (its HttpServletRequest instance will be used)
	 *
	 * @param pageContext a PageContext instance
	 * @param key a string to resolve
	 * @param defaultValue a String value, returned if the message cannot be resolved
	 * @return the resolved message, or defaultValue
	 */
	public String resolve(PageContext pageContext, String key, String defaultValue);

	/**
	 * Resolver normalization process. Ensures that key is proper one
	 *
	 * @param key a String representing current message key
	 * @return a String normalized message key
	 */
	public String normalize(String key);

	public final static String BASE_BUNDLE = unnamed.a.a("");
	
	public final static String SCHEMA_NAME = unnamed.a.a("");
}
