/*
 * Tests Logger output against the threshold set through PropertyConfigurator, by redirecting
 * System.out and System.err into byte buffers and checking the captured text. capture runs before
 * each test and restore after it, putting back the streams and the configurator's static
 * properties and threshold so that one test's threshold does not leak into the next. Info and
 * debug lines land on stdout, warn and error on stderr.
 */
package org.apache.log4j;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggerTest {

	private PrintStream out = System.out, err = System.err;
	private ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();
	/**
	 * JUnit builds a new instance per test, so these hold the configurator state from before the
	 * test runs.
	 */
	private Properties savedProps = PropertyConfigurator.configuratorProp;
	private String savedThreshold = PropertyConfigurator.thresholdLevel;

	@Before
	public void capture() {
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
	}

	@After
	public void restore() {
		System.setOut(out);
		System.setErr(err);
		PropertyConfigurator.configuratorProp = savedProps;
		PropertyConfigurator.thresholdLevel = savedThreshold;
	}

	/**
	 * Level names are passed in mixed case ("info", "DEBUG") to check that either case is
	 * accepted.
	 */
	private static void configure(String threshold) {
		Properties props = new Properties();
		props.setProperty("threshold", threshold);
		PropertyConfigurator.configure(props);
	}

	@Test
	public void printsEachLevelThatTheThresholdLets() {
		configure("info");
		Logger log = Logger.getLogger(LoggerTest.class);
		log.debug("d1");
		log.info("i1");
		log.warn("w1");
		log.error("e1");
		assertFalse(log.isDebugEnabled());
		configure("DEBUG");
		log.debug("d2");
		configure("ERROR");
		log.info("i3");
		log.error("e3");

		String stdout = outBytes.toString(), stderr = errBytes.toString();
		assertFalse(stdout.contains("d1"));
		// The (?s) flag lets .* span the several captured lines; INFO is padded to five
		// characters.
		assertTrue(stdout.matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} INFO  \\[org.apache.log4j.LoggerTest\\] i1.*"));
		assertTrue(stdout.contains(" DEBUG [org.apache.log4j.LoggerTest] d2"));
		assertFalse(stdout.contains("i3"));
		assertTrue(stderr.contains(" WARN  [org.apache.log4j.LoggerTest] w1"));
		assertTrue(stderr.contains(" ERROR [org.apache.log4j.LoggerTest] e1"));
		assertTrue(stderr.contains(" ERROR [org.apache.log4j.LoggerTest] e3"));
	}

	@Test
	public void eachNameKeepsItsOwnLoggerAndANullMessagePrints() {
		Logger.getLogger("first.Caller");
		Logger.getLogger("second.Caller").error(null);
		assertTrue(errBytes.toString().contains(" ERROR [second.Caller] null"));
	}
}
