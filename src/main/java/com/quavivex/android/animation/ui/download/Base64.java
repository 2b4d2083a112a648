package com.quavivex.android.animation.ui.download;

/** Base64 text (no line breaks) for SignUtils' keys and signatures. */
final class Base64 {
	private Base64() {
	}

	static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}

	static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
