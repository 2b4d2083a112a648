package com.quavivex.android.animation.utils;

import com.quavivex.android.animation.utils.log.GuoLog;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5) signing of short texts, hex encoded so it can stand in a URL. */
public class AESUtils {
	/** The app's key text; the 128-bit key is its MD5. */
	private static final String KEY = "<SECRET_KEY>";

	public static String encrypt(String content) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes("UTF-8"));
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			byte[] out = cipher.doFinal(content.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(out.length * 2);
			for (byte b : out) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			GuoLog.e(e);
			return null;
		}
	}
}
