/*
 * Wraps a remote locale session bean so callers deal only with ApplicationException. The
 * constructor looks up the home through ServiceLocator and creates the bean, so each instance
 * holds its remote reference before any query runs. Both queries pass their arguments straight to
 * that bean and return its result unchanged. They rethrow ApplicationException as it is and turn
 * RemoteException into a new ApplicationException.
 */
package com.fennorio.i18n.client;

import com.fennorio.base.support.RemoteClientSupport;
import com.fennorio.common.exception.ApplicationException;
import com.fennorio.common.locator.ServiceLocator;
import com.fennorio.common.locator.ServiceLocatorException;
import com.fennorio.i18n.domain.LocaleVO;
import com.fennorio.i18n.locale.ejb.LocaleHome;
import com.fennorio.i18n.locale.ejb.LocaleRemote;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

public class LocaleRemoteClient extends RemoteClientSupport {
	private static final Logger log = Logger.getLogger(LocaleRemoteClient.class);
	/**
	 * Assigned only in the constructor, and the query methods use it directly. If creation fails
	 * the constructor throws, so no instance exists with this still null.
	 */
	private LocaleRemote remote = null;
	/**
	 * Returns the map exactly as the bean sends it, keyed by Integer, and a null result passes
	 * through.
	 */
	public Map<Integer,LocaleVO> getUserLocales(String loginID,String password) throws ApplicationException
	{
		if(log.isDebugEnabled())
			log.debug(unnamed.a.a("") +loginID+unnamed.a.a("") +unnamed.a.a(""));
	      Map<Integer,LocaleVO> userLocales = null;
	      try
	      {
	      	userLocales = remote.getUserLocale(loginID,password);
	      }
	      catch (ApplicationException e)
	      {
	    	  // Failures raised by the bean itself keep their type, so callers can tell them apart
	    	  // from transport failures.
	    	  log.error(unnamed.a.a("") + e.getMessage());
	            throw e;
	      }
	      catch (RemoteException e)
	      {
	    	  log.error(unnamed.a.a("") + e.getMessage());
	          // Transport failures are converted so callers see only ApplicationException; only
	          // the cause's message is kept, not the exception object.
	          throw new ApplicationException(unnamed.a.a("") + e.getMessage());
	      }

	      if(log.isDebugEnabled())
	    			  log.debug(unnamed.a.a(""));
	      return userLocales;
	    }
	/**
	 * Lookup comes first, then create. Each of the three checked failures is logged and rethrown
	 * as ApplicationException carrying the original message.
	 */
	public LocaleRemoteClient() throws ApplicationException {
		LocaleHome localeHome = null;
		try {
			localeHome = (LocaleHome) ServiceLocator.getInstance().getHome(unnamed.a.a(""), LocaleHome.class);
			remote = (LocaleRemote) localeHome.create();
		} catch (ServiceLocatorException exception) {
			log.error(unnamed.a.a("") + exception.getMessage());
			throw new ApplicationException(exception.getMessage());
		} catch (RemoteException remoteException) {
			log.error(unnamed.a.a("") + remoteException.getMessage());
			throw new ApplicationException(remoteException.getMessage());
		} catch (CreateException createException) {
			log.error(unnamed.a.a("") + createException.getMessage());
			throw new ApplicationException(createException.getMessage());
		}
	}
	/**
	 * Same error handling as getUserLocales; the list from the bean is returned as it is, possibly
	 * null.
	 */
	public List<String> getCountryRegions(int countryCode,String loginId) throws ApplicationException
	{
		if(log.isDebugEnabled())
			log.debug(unnamed.a.a("")+countryCode+unnamed.a.a("")+loginId+unnamed.a.a(""));
	      List<String> countryRegions = null;
	      try
	      {
	      	 countryRegions = remote.getCountryRegions(countryCode,loginId);
	      }
	      catch (ApplicationException e)
	      {
	    	  log.error(unnamed.a.a("") + e.getMessage());
	            throw e;
	      }
	      catch (RemoteException e)
	      {
	    	  log.error(unnamed.a.a("") + e.getMessage());
	          throw new ApplicationException(unnamed.a.a("") + e.getMessage());
	      }
	      if(log.isDebugEnabled())
	         log.debug(unnamed.a.a("")+countryCode+unnamed.a.a("")+loginId+unnamed.a.a(""));
	      return countryRegions;
	}
}
