package com.quavivex.android.animation.utils;

import android.util.Base64;

/** Base64 for RSAUtil's keys and cipher texts. */
public class RSABase64 {

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
