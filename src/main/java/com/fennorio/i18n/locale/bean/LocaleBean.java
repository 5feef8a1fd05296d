/*
 * Session bean methods that each open a LocaleLoader on the named database and close it
 * afterwards. One returns the locale map for a set of ids and the other returns the region list
 * for a country. DbException and SQLException are logged and rethrown as ServiceException, which
 * carries only the original message.
 */
package com.fennorio.i18n.locale.bean;

import com.fennorio.base.ejb.BaseSessionBean;
import com.fennorio.common.exception.DbException;
import com.fennorio.common.exception.ServiceException;
import com.fennorio.i18n.domain.LocaleVO;
import com.fennorio.i18n.persistence.LocaleLoader;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class LocaleBean extends BaseSessionBean {
	
	private static final Logger logger = Logger.getLogger(LocaleBean.class);

	public Map<Integer, LocaleVO> getUserLocale(String ids, String dbname) throws ServiceException {
		// Declared outside the try so the finally block can close it. It stays null if the
		// LocaleLoader constructor throws, which is why close is guarded by a null check.
		LocaleLoader loader = null;
		try {
			loader = new LocaleLoader(dbname);
			return loader.loadLocales(ids);
		} catch (DbException ex) {
			logger.error(unnamed.a.a("")+ ex.getMessage());
			throw new ServiceException(ex.getMessage());
		}
		catch (SQLException e) {
			logger.error(unnamed.a.a("")+ e.getMessage());
			throw new ServiceException(e.getMessage());
		} finally {
			if (loader != null)
				loader.close();
		}
	}

	public List<String> getCountryRegions(int countryId, String dbname) throws ServiceException {
		LocaleLoader loader = null;
		try {
			loader = new LocaleLoader(dbname);
			return loader.loadEntries(countryId);
		} catch (DbException ex) {
			logger.error(unnamed.a.a("")+ ex.getMessage());
			throw new ServiceException(ex.getMessage());
		}
		catch (SQLException e) {
			logger.error(unnamed.a.a("")+ e.getMessage());
			throw new ServiceException(e.getMessage());
		} finally {
			if (loader != null)
				loader.close();
		}
	}

}
