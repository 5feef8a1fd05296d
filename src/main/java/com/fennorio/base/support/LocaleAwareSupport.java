package com.fennorio.base.support;

import com.fennorio.i18n.domain.LocaleVO;

/**
 * Base of the objects that work in the locale of their owner.
 */
public class LocaleAwareSupport {

	protected LocaleVO localeContext;

	public void setLocaleContext(LocaleVO localeContext) {
		this.localeContext = localeContext;
	}
}
