/*
 * Hashes a string with MessageDigest and spells the digest as lowercase hex, two digits per byte.
 */
package com.obvera.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringCodec {

	// 返回串的 UTF-8 字节的 MD5，小写十六进制
	public static String encode(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x formats a Byte as unsigned, so -1 gives "ff" and 10 gives "0a". The padding
				// keeps every pair two digits.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this is not expected to be
			// reached.
			throw new IllegalStateException(e);
		}
	}

}
