/*
 * Session bean method that opens a ResourceLoader on the given database and loads the map for the
 * given user ids. It closes the loader in a finally block and rethrows database and SQL failures
 * as ServiceException after logging them.
 */
package com.fennorio.i18n.locale.bean;

import com.fennorio.base.ejb.BaseSessionBean;
import com.fennorio.common.exception.DbException;
import com.fennorio.common.exception.ServiceException;
import com.fennorio.i18n.persistence.ResourceLoader;

import java.sql.SQLException;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class UserTimezoneBean extends BaseSessionBean{
	
	private static final Logger logger = Logger.getLogger(UserTimezoneBean.class);
	
   public HashMap getUserTimezone(String userIds, String dbName) throws ServiceException {
		logger.debug(unnamed.a.a(""));
		// The loader's result overwrites this map. Every caught failure rethrows, so this initial
		// empty map is never itself returned.
		HashMap userTimezoneMap = new HashMap();
		ResourceLoader resourceLoader = null;
		
		try {
			resourceLoader = new ResourceLoader(dbName);
			userTimezoneMap = resourceLoader.loadResources(userIds);
		} catch (DbException ex) {
			logger.error(unnamed.a.a("")+ ex.getMessage());
			throw new ServiceException(ex.getMessage()); 
		}
		catch (SQLException e) {
			logger.error(unnamed.a.a("")+ e.getMessage());
			throw new ServiceException(e.getMessage());
		} finally {
			if (resourceLoader != null)
				resourceLoader.close();
		}
		logger.debug(unnamed.a.a(""));
		return userTimezoneMap;
	}
	
}
