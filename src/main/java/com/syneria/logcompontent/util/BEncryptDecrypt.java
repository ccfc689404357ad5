/*
 * Decrypts Base64 AES text with a fixed key and falls back to the input on any failure.
 */
package com.syneria.logcompontent.util;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置文件中加密的数据库凭据解密：Base64文本，AES/ECB/PKCS5Padding，128位密钥
 */
public class BEncryptDecrypt {

	/**
	 * Sixteen ASCII characters give 16 UTF-8 bytes, the 128-bit AES key size.
	 */
	private static final String KEY = "SyneriaLogComp16";

	/**
	 * 解密；不是密文（已是明文）时原样返回
	 * @param encryptStr
	 * @return
	 */
	public static String GetDecryptStrOld(String encryptStr) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
			byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encryptStr.trim()));
			return new String(plain, "UTF-8");
		} catch (Exception e) {
			// Any failure, including non-Base64 input or a null argument, returns the argument
			// itself, so plain text passes through unchanged.
			return encryptStr;
		}
	}
}
