/*
 * Client facade that looks up UserTimezoneHome through ServiceLocator once in its constructor,
 * creates a remote reference, and reuses it for every call. Each of the three lookup methods turns
 * its input into an id string and calls the remote getUserTimezone. On ServiceException or
 * RemoteException a method logs the error and returns null instead of throwing.
 */
package com.fennorio.i18n.locale.facade;

import com.fennorio.base.facade.BaseFacade;
import com.fennorio.common.exception.ServiceException;
import com.fennorio.common.locator.ServiceLocator;
import com.fennorio.common.locator.ServiceLocatorException;
import com.fennorio.i18n.locale.ejb.UserTimezoneHome;
import com.fennorio.i18n.locale.ejb.UserTimezoneRemote;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

public class UserTimezoneFacade extends BaseFacade {
	/**
	 * Set once by the constructor and shared by all calls. If the lookup or create fails, the
	 * constructor throws ServiceException rather than leaving this null.
	 */
	private UserTimezoneRemote timezoneRemote;
	private static final Logger logger = Logger.getLogger(UserTimezoneFacade.class);

	public UserTimezoneFacade() throws ServiceException {
		try {
			UserTimezoneHome timezoneHome = (UserTimezoneHome) ServiceLocator.getInstance()
					.lookup(unnamed.a.a(""), UserTimezoneHome.class);
			timezoneRemote = (UserTimezoneRemote) timezoneHome.create();
		} catch (ServiceLocatorException e) {
			logger.error(unnamed.a.a("") + e.getMessage());
			throw new ServiceException(e.getMessage());


		} catch (RemoteException e) {
			logger.error(unnamed.a.a("") + e.getMessage());
			throw new ServiceException(e.getMessage());

		} catch (CreateException e) {
			logger.error(unnamed.a.a("") + e.getMessage());
			throw new ServiceException(e.getMessage());

		}
	}

	public HashMap getUserTimezone(String userIds, String dbName) {
		logger.debug(unnamed.a.a(""));
		// Stays null when the remote call fails, because both catch clauses only log.
		HashMap userTimezone = null;
		try {
			userTimezone = timezoneRemote.getUserTimezone(userIds, dbName);
		} catch (ServiceException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		} catch (RemoteException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		}
		logger.debug(unnamed.a.a(""));
		return userTimezone;
	}


	/**
	 * Converts the single id into the string form the remote call takes by concatenating it after
	 * a constant string.
	 */
	public HashMap getUserTimezoneById(int userId, String dbName) {
		logger.debug(unnamed.a.a(""));
		HashMap userTimezone = null;
		try {
			userTimezone = timezoneRemote.getUserTimezone(unnamed.a.a("") + userId, dbName);
		} catch (ServiceException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		} catch (RemoteException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		}
		logger.debug(unnamed.a.a(""));
		return userTimezone;
	}

	public HashMap getUserTimezoneByIds(int[] userIds, String dbName) {
		logger.debug(unnamed.a.a(""));
		HashMap userTimezone = null;
		// Needs at least one id. With an empty array the builder stays empty, so substring(0, -1)
		// throws StringIndexOutOfBoundsException, which neither catch clause handles.
		StringBuilder sb = new StringBuilder();
		try {
			// Each id is followed by a constant separator string; the final character of the
			// result is then cut off before the call.
			for (int userId : userIds) {
				sb.append(userId).append(unnamed.a.a(""));
			}
			// drop the trailing separator
			userTimezone = timezoneRemote.getUserTimezone(sb.substring(0, sb.length() - 1), dbName);
		} catch (ServiceException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		} catch (RemoteException ex) {
			logger.error(unnamed.a.a("") + ex.getMessage());
		}
		logger.debug(unnamed.a.a(""));
		return userTimezone;
	}

}
