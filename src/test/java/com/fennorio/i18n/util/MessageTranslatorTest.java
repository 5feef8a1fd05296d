package com.fennorio.i18n.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennorio.i18n.domain.LocaleVO;

import javax.naming.Context;

import org.junit.Test;

import stubs.jndi.StandInContextFactory;

public class MessageTranslatorTest {

	// The bundle's base name is hidden: no bundle loads, so each key falls back to itself or to the given default.
	@Test
	public void translatesInItsLocaleContext() {
		MessageTranslator translator = new MessageTranslator();
		translator.setLocaleContext(LocaleResolver.buildLocaleVO("de_DE", "Europe/Berlin"));
		assertEquals("doc.name", translator.translate("doc.name"));
		assertArrayEquals(new String[] { "a.b", "c" }, translator.translateAll(new String[] { "a.b", "c" }));
		assertEquals("Name", Translations.translate(new LocaleVO(), "doc.name", "Name"));
	}

	@Test
	public void normalizeLowerCasesTheKey() {
		assertEquals("doc.title", Translations.translate("Doc.TITLE"));
	}

	// The bean's call ends at the database (hidden SQL): the translator logs the error and gives null.
	@Test
	public void countryRegionsErrorGivesNull() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
		try {
			assertNull(new MessageTranslator().getCountryRegions(44));
		} finally {
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}
}
