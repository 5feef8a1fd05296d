package com.fennorio.i18n.client;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennorio.common.exception.ApplicationException;
import com.fennorio.common.exception.ServiceException;

import javax.naming.Context;

import org.h2.api.ErrorCode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.jndi.StandInContextFactory;

public class LocaleRemoteClientTest {

	@BeforeClass
	public static void naming() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
	}

	@AfterClass
	public static void clear() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	@Test
	public void noCompanyCodeGivesNoLocales() throws Exception {
		assertTrue(new LocaleRemoteClient().getUserLocales(null, StandInContextFactory.DATA_SOURCE_NAME).isEmpty());
	}

	// The DAO's SQL text is hidden: H2 rejects the call and the bean maps the error to a ServiceException.
	@Test
	public void databaseErrorComesBackAsServiceException() throws Exception {
		LocaleRemoteClient client = new LocaleRemoteClient();
		try {
			client.getCountryRegions(44, StandInContextFactory.DATA_SOURCE_NAME);
			fail();
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("[" + ErrorCode.INVALID_VALUE_2 + "-"));
		}
		try {
			client.getUserLocales("7", "java:/noSuchDataSource");
			fail();
		} catch (ApplicationException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("no data source 'java:/noSuchDataSource'"));
		}
	}

	@Test(expected = ApplicationException.class)
	public void noNamingServiceFailsTheClient() throws Exception {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		try {
			new LocaleRemoteClient();
		} finally {
			naming();
		}
	}
}
