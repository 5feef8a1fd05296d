/*
 * Translation helper for classes that get a localeContext from LocaleAwareSupport; it resolves
 * keys through Translations against that context. Country regions come from a new
 * LocaleRemoteClient on each call. Failures are logged and reported as a null result.
 */
package com.fennorio.i18n.util;

import com.fennorio.base.support.LocaleAwareSupport;
import com.fennorio.common.exception.ApplicationException;
import com.fennorio.i18n.client.LocaleRemoteClient;

import java.util.List;

import org.apache.log4j.Logger;

public class MessageTranslator extends LocaleAwareSupport {
	private static Logger log = Logger.getLogger(MessageTranslator.class);

	public String[] translateAll(String[] keys) {
		String[] retList;
		// The output is index-aligned with keys, so retList[i] is the translation of keys[i]. An
		// empty input gives an empty array.
		retList = new String[keys.length];
		int i = 0;
		while (i < keys.length) {
			retList[i] = Translations.translate(localeContext, keys[i]);
			i++;
		}
		return retList;
	}

	public String translate(String key) {
		log.debug(unnamed.a.a("") + key);
		String text = null;
		text = Translations.translate(localeContext, key);
		log.debug(unnamed.a.a("") + key);
		return text;
	}

	public String[] getCountryRegions(int countryCode) {
		List<String> countryRegions = null;
		String countryRegionStrings[] = null;
		LocaleRemoteClient client = null;

		try {
			// Each call does a home lookup and a bean creation. Constructor failures land in the
			// same catch as query failures.
			client = new LocaleRemoteClient();
			// The login id passed is a fixed looked-up string, not one from the caller.
			countryRegions = client.getCountryRegions(countryCode, unnamed.a.a(""));
			countryRegionStrings = new String[countryRegions.size()];
			int i = 0;
			for (String countryRegion : countryRegions) {
				countryRegionStrings[i++] = countryRegion;
			}
		} catch (ApplicationException e) {
			// On failure the method returns null, not an empty array, so callers must check for
			// it.
			log.error(unnamed.a.a("") + countryCode
					+ unnamed.a.a("") + e.getMessage());
		}
		return countryRegionStrings;
	}
}
