/*
 * Remote interface whose two methods match LocaleBean's signatures and also declare
 * RemoteException, so clients handle transport failures alongside ServiceException.
 */
package com.fennorio.i18n.locale.ejb;

import com.fennorio.common.exception.ServiceException;
import com.fennorio.i18n.domain.LocaleVO;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public interface LocaleRemote extends EJBObject {

	public Map<Integer, LocaleVO> getUserLocale(String ids, String dbName) throws RemoteException, ServiceException;

	public List<String> getCountryRegions(int countryId, String dbName) throws RemoteException, ServiceException;

}
