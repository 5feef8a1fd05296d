package com.fennorio.i18n.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fennorio.i18n.domain.LocaleVO;

import org.junit.Test;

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
}
