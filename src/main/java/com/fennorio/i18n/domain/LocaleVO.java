/*
 * Holds a locale, a time zone and a partner branding id that the message resolver and the locale
 * loader pass around. The field initializer and the constructor set starting values, and plain
 * setters replace them without any checks.
 */
package com.fennorio.i18n.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.a;

/**
 * I18N Domain object.
 * Holds a locale, a time zone and a partner branding id.
 */
public class LocaleVO extends BaseVO {

    private Locale _locale;
    /**
     * TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so this default is
     * never null.
     */
    private TimeZone _timezone = TimeZone.getTimeZone(a.a(""));
	private String _partnerBrandingId;

    public void setTimezone(TimeZone tZone) {
        _timezone = tZone;
    }

    public void setPartnerBrandingId(String partnerBrandingId) {
		_partnerBrandingId = partnerBrandingId;
	}

	public String getPartnerBrandingId() {
		return _partnerBrandingId;
	}

	public TimeZone getTimezone() {
        return _timezone;
    }

    public LocaleVO() {
        _locale = new Locale(a.a(""), a.a(""));
		_partnerBrandingId = a.a("");
    }
    public void setLocale(Locale newLocale) {
        _locale = newLocale;
    }

    public Locale getLocale() {
        return _locale;
    }
}
