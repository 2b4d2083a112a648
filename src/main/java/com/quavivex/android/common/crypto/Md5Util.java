package com.quavivex.android.common.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public final class Md5Util {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private Md5Util() {
	}

	/** MD5 of the UTF-8 bytes of s. */
	public static String md5(String s) {
		try {
			return md5(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String md5(byte[] data) {
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		char[] out = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			out[2 * i] = HEX[(digest[i] >> 4) & 0xf];
			out[2 * i + 1] = HEX[digest[i] & 0xf];
		}
		return new String(out);
	}
}
