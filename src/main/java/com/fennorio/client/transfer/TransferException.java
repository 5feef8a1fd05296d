/*
 * Checked IOException subtype carrying only a message, visible inside this package alone.
 */
package com.fennorio.client.transfer;

import java.io.IOException;

class TransferException extends IOException {

	public TransferException(String describeException) {
		super(describeException);
	}
}
