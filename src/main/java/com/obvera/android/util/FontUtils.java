/*
 * Loads the app's bundled DIN typefaces from assets; every call builds a new Typeface and nothing
 * is cached, so callers that want reuse must keep the result.
 */
package com.obvera.android.util;

import android.content.Context;
import android.graphics.Typeface;

// 字体资源的工具类
public class FontUtils {

	public static Typeface getMediumFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(),
				"font/DIN-Medium.otf");
	}

	public static Typeface getCondensedBoldFont(Context context) {
		return Typeface.createFromAsset(
				context.getAssets(), "font/DIN Condensed Bold.ttf");
	}

}
