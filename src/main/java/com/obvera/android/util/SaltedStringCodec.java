/*
 * Prepends a fixed prefix to the input, then encodes the combined string with StringCodec.
 */
package com.obvera.android.util;

public class SaltedStringCodec {

	// 返回加上固定盐后编码的串
	public static String applySalt(String str) {
		String salted = "SALT_PLACEHOLDER" + str;
		return StringCodec.encode(salted);
	}

}
