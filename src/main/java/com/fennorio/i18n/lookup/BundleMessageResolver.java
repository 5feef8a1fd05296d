/*
 * Resolves message keys against Java resource bundles for the locale held in a LocaleVO. Every
 * overload ends up in resolve(LocaleVO, key, defaultValue); the request and page-context forms
 * first turn the request into a LocaleVO through ConcurrentLocaleResolver. When a branding id is
 * set, a partner-specific bundle is consulted before the base bundle. Lookup failures are logged
 * and answered with the default value.
 */
package com.fennorio.i18n.lookup;

import com.fennorio.i18n.util.ConcurrentLocaleResolver;
import com.fennorio.i18n.domain.LocaleVO;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.apache.log4j.Logger;

public class BundleMessageResolver implements MessageResolver {

    private static Logger LOG = Logger.getLogger(BundleMessageResolver.class);

    @Override
    public String resolve(LocaleVO locale, String i18n_key, String defaultValue) {

        ResourceBundle resourceBundle = null, partnerResourceBundle = null;

        try {
            resourceBundle = ResourceBundle.getBundle(unnamed.a.a(""), locale.getLocale());
            // A partner bundle is loaded only when the branding id is non-null and matches neither
            // of two excluded values, compared case-insensitively; its bundle name is a prefix
            // followed by the id.
            if (locale.getPartnerBrandingId() != null 
                    && !locale.getPartnerBrandingId().equalsIgnoreCase(unnamed.a.a("")) 
                    && !locale.getPartnerBrandingId().equalsIgnoreCase(unnamed.a.a(""))) {
            	partnerResourceBundle = ResourceBundle.getBundle(unnamed.a.a("") + locale.getPartnerBrandingId(), locale.getLocale());
            }
        } catch (Exception e) {
            LOG.error(unnamed.a.a("") + e.getMessage());
        }

        if (resourceBundle == null) {
            LOG.error(unnamed.a.a("") + locale.getLocale() + unnamed.a.a(""));
            return defaultValue;
        }

        try {
            // i18n_key must be non-null, because trim() on null throws and only
            // MissingResourceException is caught below. A key equal to the constant after trimming
            // is returned unchanged.
            if (unnamed.a.a("").equals(i18n_key.trim())) return i18n_key;

            String resultStr = unnamed.a.a("");
            if (partnerResourceBundle != null) {
                try {
                	resultStr = partnerResourceBundle.getString(i18n_key);
                } catch (MissingResourceException mre) {
                	resultStr = resourceBundle.getString(i18n_key);
                }
            } else {	
            	resultStr = resourceBundle.getString(i18n_key);
            }

            return resultStr;
        } catch (MissingResourceException mre) {
            LOG.warn(unnamed.a.a("") +
                    mre.getMessage());
        }

        return defaultValue;
    }

    @Override
    public String resolve(HttpServletRequest httpRequest, String i18n_key, String defaultValue) {
        return resolve(ConcurrentLocaleResolver.fromRequest(httpRequest), i18n_key, defaultValue);
    }

    @Override
    public boolean isSupported(Locale toCheck) {
        return false;
    }

    @Override
    public String resolve(HttpServletRequest httpRequest, String key) {
        // The key doubles as the default, so an unresolved key comes back unchanged; the two
        // overloads below do the same.
        return resolve(httpRequest, key, key);
    }

    @Override
    public String resolve(LocaleVO locale, String key) {
        return resolve(locale, key, key);
    }

    @Override
    public String resolve(PageContext pageContext, String key) {
        return resolve(pageContext, key, key);
    }

    @Override
    public String resolve(PageContext pageContext, String key, String defaultValue) {
        // A null key yields null rather than defaultValue. Otherwise the page context's request is
        // cast to HttpServletRequest and resolved.
        if (key == null) return null;
        return resolve((HttpServletRequest) pageContext.getRequest(), key, defaultValue);
    }

    @Override
    public String getLocaleSuffix(Locale requestedLocale) {
        return null;
    }

    /**
     * Normalizes the key: lower-cases it and replaces
     * several characters in it
     *
     * @param key a message key
     * @return a normalized key
     */
    @Override
    public String normalize(String key) {
        // A null key becomes the constant rather than null. A key matching the blank-check
        // constant after trimming is returned untouched. Any other key is lower-cased in the
        // default locale, then four substring replacements are applied in order.
        if (key == null) return unnamed.a.a("");
        if (unnamed.a.a("").equals(key.trim())) return key;

        return key.toLowerCase().replace(unnamed.a.a(""), unnamed.a.a(""))
                .replace(unnamed.a.a(""), unnamed.a.a(""))
                .replace(unnamed.a.a(""), unnamed.a.a(""))
                .replace(unnamed.a.a(""), unnamed.a.a(""));
    }
}
