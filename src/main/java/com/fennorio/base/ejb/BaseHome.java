package com.fennorio.base.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 * Home of a stateless session bean: create() hands back the bean's remote interface.
 */
public interface BaseHome extends EJBHome {

	public EJBObject create() throws CreateException, RemoteException;
}
