package com.fennorio.base.persistence.transfer;

import java.io.Serializable;

/**
 * Base of the transfer objects that client and server exchange by Java serialization.
 */
public class BaseTO implements Serializable {

	public BaseTO() {
	}
}
