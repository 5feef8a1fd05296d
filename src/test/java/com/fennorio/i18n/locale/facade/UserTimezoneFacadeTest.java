package com.fennorio.i18n.locale.facade;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.naming.Context;

import org.h2.api.ErrorCode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.jndi.StandInContextFactory;

public class UserTimezoneFacadeTest {

	@BeforeClass
	public static void naming() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
	}

	@AfterClass
	public static void clear() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	// The DAO's SQL text is hidden: the call reaches H2, which rejects it; the facade logs the error and returns null.
	@Test
	public void callReachesTheDatabaseAndTheErrorComesBackAsNull() throws Exception {
		UserTimezoneFacade facade = new UserTimezoneFacade();
		PrintStream err = System.err;
		ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errBytes, true));
		try {
			assertNull(facade.getUserTimezone("11,12", StandInContextFactory.DATA_SOURCE_NAME));
			assertNull(facade.getUserTimezoneById(11, "java:/noSuchDataSource"));
		} finally {
			System.setErr(err);
		}
		String log = errBytes.toString();
		assertTrue(log, log.contains("[" + ErrorCode.INVALID_VALUE_2 + "-"));
		assertTrue(log, log.contains("no data source 'java:/noSuchDataSource'"));
	}
}
