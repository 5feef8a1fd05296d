/*
 * Remote interface for getUserTimezone with the same parameters as UserTimezoneBean, adding
 * RemoteException to its throws clause.
 */
package com.fennorio.i18n.locale.ejb;

import com.fennorio.common.exception.ServiceException;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;

public interface UserTimezoneRemote extends EJBObject {
	public HashMap getUserTimezone(String userIds, String dbName) throws RemoteException, ServiceException;
}
