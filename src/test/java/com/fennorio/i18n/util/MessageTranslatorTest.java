package com.fennorio.i18n.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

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

	@Test
	public void aPartnerWithoutABundleGetsTheBaseTranslation() throws Exception {
		// a base bundle under the hidden (empty) base name, for the Finnish locale, on the test class path
		File bundle = new File(new File(MessageTranslatorTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "_fi.properties");
		Files.write(bundle.toPath(), "doc.name=Nimi\n".getBytes("ISO-8859-1"));
		try {
			LocaleVO locale = new LocaleVO();
			locale.setLocale(new Locale("fi"));
			locale.setPartnerBrandingId("acme"); // a partner with no bundle of its own
			assertEquals("Nimi", Translations.translate(locale, "doc.name", "Name"));
		} finally {
			bundle.delete();
		}
	}
}
