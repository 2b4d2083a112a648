package com.quavivex.android.animation.utils;

import android.util.Base64;

import com.quavivex.android.animation.utils.log.GuoLog;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 3DES (DESede, ECB, PKCS5) encryption with Base64 output. */
public class EncryptUtils {

	/** Encrypts data with the key text (its UTF-8 bytes repeated or cut to 24 bytes). */
	public static String encryptBase643DES(String data, String key) {
		try {
			byte[] keyText = key.getBytes("UTF-8");
			byte[] keyBytes = new byte[24];
			for (int i = 0; i < keyBytes.length; i++) {
				keyBytes[i] = keyText[i % keyText.length];
			}
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			GuoLog.e(e);
			return null;
		}
	}
}
