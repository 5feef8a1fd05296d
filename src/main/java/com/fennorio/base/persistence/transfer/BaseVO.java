package com.fennorio.base.persistence.transfer;

import java.io.Serializable;

/**
 * Base of the value objects that client and server exchange by Java serialization.
 */
public class BaseVO implements Serializable {

	public BaseVO() {
	}
}
