/*
 * Checks LocaleRemoteClient with the JNDI factory the class rule installs: a null company code
 * gives an empty list, a database rejection surfaces as a ServiceException, and without the
 * factory property the constructor throws ApplicationException.
 */
package com.fennorio.i18n.client;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennorio.common.exception.ApplicationException;
import com.fennorio.common.exception.ServiceException;
import com.fennorio.i18n.StandInNaming;

import org.h2.api.ErrorCode;
import org.junit.ClassRule;
import org.junit.Test;

import stubs.jndi.StandInContextFactory;

public class LocaleRemoteClientTest {

	@ClassRule
	public static StandInNaming naming = new StandInNaming();

	@Test
	public void noCompanyCodeGivesNoLocales() throws Exception {
		assertTrue(new LocaleRemoteClient().getUserLocales(null, StandInContextFactory.DATA_SOURCE_NAME).isEmpty());
	}

	// The DAO's SQL text is hidden: H2 rejects the call and the bean maps the error to a ServiceException.
	@Test
	public void databaseErrorComesBackAsServiceException() throws Exception {
		try {
			new LocaleRemoteClient().getCountryRegions(44, StandInContextFactory.DATA_SOURCE_NAME);
			fail();
		} catch (ServiceException e) {
			// H2 writes its error code in brackets followed by a dash, so this match finds
			// INVALID_VALUE_2 inside the wrapped message.
			assertTrue(e.getMessage(), e.getMessage().contains("[" + ErrorCode.INVALID_VALUE_2 + "-"));
		}
	}

	@Test(expected = ApplicationException.class)
	public void noNamingServiceFailsTheClient() throws Exception {
		// The property is cleared for this test only and set again in finally, so later tests in
		// the class still find the context factory.
		naming.after();
		try {
			new LocaleRemoteClient();
		} finally {
			naming.before();
		}
	}
}
