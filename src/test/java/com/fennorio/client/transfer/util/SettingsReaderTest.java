package com.fennorio.client.transfer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.net.URL;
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
}
