package com.fennorio.i18n;

import javax.naming.Context;

import org.junit.rules.ExternalResource;

import stubs.jndi.StandInContextFactory;

/** Test helper, a JUnit rule: the JNDI stand-in is the initial context while a test class runs. */
public class StandInNaming extends ExternalResource {

	public void before() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
	}

	public void after() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}
}
