package com.fennorio.client.transfer.util;

import static com.fennorio.client.transfer.HiddenLiterals.withLiterals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
			assertEquals("7", ((Map<?, ?>) withLiterals(SettingsReader.class, ":").getField("idByKey").get(null)).get("plan"));
		} finally {
			mapped.delete();
		}
	}
}
