/*
 * Finds objects by JNDI name through a single shared instance, then checks that each found object
 * is of the expected class.
 */
package com.fennorio.common.locator;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks the homes of the session beans up through JNDI.
 */
public class ServiceLocator {

	private static ServiceLocator instance = new ServiceLocator();

	public static ServiceLocator getInstance() {
		return instance;
	}

	public Object getHome(String jndiName, Class homeClass) throws ServiceLocatorException {
		return lookup(jndiName, homeClass);
	}

	/**
	 * Each call opens a new InitialContext and closes it in finally, even when the lookup throws.
	 * A NamingException keeps only its message. A null result fails the isInstance check and is
	 * rejected like a wrong type.
	 */
	public Object lookup(String jndiName, Class homeClass) throws ServiceLocatorException {
		Object home;
		try {
			Context context = new InitialContext();
			try {
				home = context.lookup(jndiName);
			} finally {
				context.close();
			}
		} catch (NamingException e) {
			throw new ServiceLocatorException("lookup of '" + jndiName + "' failed: " + e.getMessage());
		}
		if (!homeClass.isInstance(home)) {
			throw new ServiceLocatorException("'" + jndiName + "' is not a " + homeClass.getName());
		}
		return home;
	}
}
