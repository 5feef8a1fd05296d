package com.fennorio.client.transfer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Test helper: a class of the program with its hidden literals read as another text. */
public class HiddenLiterals {

	/** The class loaded once more (not yet initialized), its empty literal ("", the text every hidden literal hands over) set to text. */
	public static Class<?> withLiterals(Class<?> type, String text) throws Exception {
		InputStream in = type.getResourceAsStream(type.getSimpleName() + ".class");
		byte[] b = in.readAllBytes();
		in.close();
		// walk the constant pool up to its empty UTF-8 entry
		int pos = 10;
		while (!(b[pos] == 1 && b[pos + 1] == 0 && b[pos + 2] == 0)) {
			int tag = b[pos];
			pos += tag == 1 ? 3 + ((b[pos + 1] & 0xff) << 8 | b[pos + 2] & 0xff)
					: tag == 5 || tag == 6 ? 9 : tag == 7 || tag == 8 || tag == 16 || tag >= 19 ? 3 : tag == 15 ? 4 : 5;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(b, 0, pos + 1);
		out.write(0);
		out.write(text.length());
		out.write(text.getBytes("US-ASCII"));
		out.write(b, pos + 3, b.length - pos - 3);
		final byte[] patched = out.toByteArray();
		var loader = new ClassLoader(type.getClassLoader()) {
			Class<?> define() {
				return defineClass(type.getName(), patched, 0, patched.length);
			}
		};
		return loader.define();
	}
}
