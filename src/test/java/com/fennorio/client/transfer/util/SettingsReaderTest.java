package com.fennorio.client.transfer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

import stubs.server.DocumentServer;

/**
 * The configuration the applet reads from its code base at start (UploadApplet.showApplet:
 * SettingsReader.loadResources(getCodeBase())), served by the server stand-in.
 */
public class SettingsReaderTest {

	@Test
	public void readsTheConfigurationFromTheCodeBase() throws Exception {
		DocumentServer server = DocumentServer.start(0);
		try {
			URL codeBase = new URL(server.getBaseUrl());
			SettingsReader.loadResources(codeBase);

			Properties served = new Properties();
			InputStream in = codeBase.openStream();
			served.load(in);
			in.close();
			// every key the client asks for is the hidden "" key: retry counts, waits, sizes
			assertNotNull(served.getProperty(""));
			assertEquals(served.getProperty(""), SettingsReader.getResource(""));
			// the start path's load also sets the local base directory of the settings
			assertNotNull(SettingsReader.baseDir);
		} finally {
			server.stop();
		}
	}

	@Test
	public void aMappedEntryWithOnlyAnIdStillLetsTheClassLoad() throws Exception {
		// the same code with its literals read as ":": the bundle and mapped files are ":" in the working
		// folder, and ":" parts an entry's id from its value; this entry has an id only
		File mapped = new File(":");
		Files.writeString(mapped.toPath(), "plan=7\n");
		try {
			assertEquals("7", ((Map<?, ?>) withLiterals(":").getField("idByKey").get(null)).get("plan"));
		} finally {
			mapped.delete();
		}
	}

	/** SettingsReader loaded once more (not yet initialized), its empty literal ("", the text every hidden literal hands over) set to text. */
	private static Class<?> withLiterals(String text) throws Exception {
		InputStream in = SettingsReader.class.getResourceAsStream("SettingsReader.class");
		byte[] b = in.readAllBytes();
		in.close();
		// walk the constant pool up to its empty UTF-8 entry
		int pos = 10;
		while (!(b[pos] == 1 && b[pos + 1] == 0 && b[pos + 2] == 0)) {
			int tag = b[pos];
			pos += tag == 1 ? 3 + ((b[pos + 1] & 0xff) << 8 | b[pos + 2] & 0xff)
					: tag == 5 || tag == 6 ? 9 : tag == 7 || tag == 8 || tag == 16 || tag >= 19 ? 3 : tag == 15 ? 4 : 5;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(b, 0, pos + 1);
		out.write(0);
		out.write(text.length());
		out.write(text.getBytes("US-ASCII"));
		out.write(b, pos + 3, b.length - pos - 3);
		final byte[] patched = out.toByteArray();
		var loader = new ClassLoader(SettingsReader.class.getClassLoader()) {
			Class<?> define() {
				return defineClass(SettingsReader.class.getName(), patched, 0, patched.length);
			}
		};
		return loader.define();
	}
}
