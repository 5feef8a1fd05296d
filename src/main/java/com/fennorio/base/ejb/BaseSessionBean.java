package com.fennorio.base.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base of the stateless session beans; the container callbacks do nothing.
 */
public class BaseSessionBean implements SessionBean {

	public void setSessionContext(SessionContext context) {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}
}
