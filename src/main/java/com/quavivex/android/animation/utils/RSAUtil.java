/*
 * Wraps RSA with PKCS#1 padding in ECB mode for a fixed key pair held as Base64 strings.
 * encryptByPublic encrypts a string's UTF-8 bytes in one block and returns the result
 * Base64-encoded through RSABase64. decrypt reverses the Base64, decrypts the bytes in 128-byte
 * blocks with the private key, and joins the plain bytes in the given charset.
 */
package com.quavivex.android.animation.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {

	/**
	 * A Base64 X.509 public key, as getPublicKeyFromX509 expects; it is public and not final, so
	 * any code can reassign it.
	 */
	public  static  String PUBKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCs5GZUxy03kB2jYuCSk90/v9zZrBDgf2uZrV9Uvo1dsRKtGFEzuflh0lvZvuwBi+Qll8vlSXkqSNMISZ9Km1z3mhXpcc7J45db/kh/J1i8o8fP08jZmWIOXmpqiejAQ6xWuOHbPBTfChkJR1c5ah9ObKU8jn5+k5m8PH1jPedr7QIDAQAB";

	
	/**
	 * A Base64 PKCS#8 private key, read by decrypt through getPrivateKey.
	 */
	public static String PRIKEY = "<RSA_PRIVATE_KEY_PLACEHOLDER>";
	
	/**
	 * 公钥加密数据
	 * @param content
	 * @return
	 */
	public static String encryptByPublic(String content) {
		// Encrypts in a single doFinal call, so content must fit one padded block (for a 128-byte
		// block, at most 117 bytes); longer input, a null content or any other failure is caught
		// and yields null.
		String result = null;
		try {
			PublicKey pubKey = getPublicKeyFromX509(PUBKEY);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			byte[] enBytes = cipher.doFinal(content.getBytes("UTF-8"));
			result = new String(RSABase64.encode(enBytes));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 通过X509编码的Key指令获得公钥对象
	 * @param key
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	private static PublicKey getPublicKeyFromX509(String key)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		byte[] keyBytes;
		keyBytes = RSABase64.decode(key);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		// Uses the default provider, whereas getPrivateKey asks for BC by name.
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePublic(keySpec);
	}

	/**
	 * 私钥解密
	 * @param cipherData 加密后的数据
	 * @param encoding  
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws IOException
	 */
	public static String decrypt( String  cipherData, String encoding )  throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		PrivateKey pKey = getPrivateKey(PRIKEY);
		 Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		 cipher.init(Cipher.DECRYPT_MODE, pKey);
		 // Each doFinal handles one block, so cipherData must be whole ciphertext blocks joined
		 // together.
		 InputStream ins = new ByteArrayInputStream(RSABase64.decode(cipherData));
		 ByteArrayOutputStream writer = new ByteArrayOutputStream();
		 //rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
		  byte[] buf = new byte[128];
		  int bufl;
		  // For example, 300 decoded bytes are read as blocks of 128, 128 and 44; the short last
		  // block is copied into an exact-size array, and doFinal throws unless it is a valid
		  // block.
		  while ((bufl = ins.read(buf)) != -1) {
		    byte[] block = null;
		    if (buf.length == bufl) {
		      block = buf;
		    } else {
		      block = new byte[bufl];
		       for (int i = 0; i < bufl; i++) {
		            block[i] = buf[i];
		       }
		   }
		  writer.write(cipher.doFinal(block));
		}
		// Empty cipherData gives no blocks and returns an empty string; an unknown encoding
		// throws.
		return new String(writer.toByteArray(),encoding);
	}
	/**
	 * 得到私钥
	 * @param key 密钥字符串（经过base64编码）
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchProviderException
	 */
	public static PrivateKey getPrivateKey(String key) throws  NoSuchAlgorithmException,
	NoSuchProviderException, InvalidKeySpecException {
		byte[] keyBytes;
		keyBytes = RSABase64.decode(key);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		// Needs a provider registered as BC; without it this throws NoSuchProviderException.
		KeyFactory keyFactory = KeyFactory.getInstance("RSA","BC");
		return keyFactory.generatePrivate(keySpec);
	}
}
