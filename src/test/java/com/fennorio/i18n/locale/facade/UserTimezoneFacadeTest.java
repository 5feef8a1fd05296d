package com.fennorio.i18n.locale.facade;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.h2.api.ErrorCode;
import org.junit.ClassRule;
import org.junit.Test;

import com.fennorio.i18n.StandInNaming;

import stubs.jndi.StandInContextFactory;

public class UserTimezoneFacadeTest {

	@ClassRule
	public static StandInNaming naming = new StandInNaming();

	// The DAO's SQL text is hidden: the call reaches H2, which rejects it; the facade logs the error and returns null.
	@Test
	public void callReachesTheDatabaseAndTheErrorComesBackAsNull() throws Exception {
		UserTimezoneFacade facade = new UserTimezoneFacade();
		PrintStream err = System.err;
		ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errBytes, true));
		try {
			assertNull(facade.getUserTimezone("11,12", StandInContextFactory.DATA_SOURCE_NAME));
		} finally {
			System.setErr(err);
		}
		String log = errBytes.toString();
		assertTrue(log, log.contains("[" + ErrorCode.INVALID_VALUE_2 + "-"));
	}
}
