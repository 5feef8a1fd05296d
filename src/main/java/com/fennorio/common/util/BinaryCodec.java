package com.fennorio.common.util;

import java.util.Base64;

/**
 * Turns bytes into text that may stand in a properties value (Base64), and back.
 */
public class BinaryCodec {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getDecoder().decode(text.trim());
	}
}
