package com.obvera.android.util;

import android.content.Context;
import android.graphics.Typeface;

// 字体资源的工具类
public class FontUtils {

	public static Typeface getMediumFont(Context context) {
		Typeface mediumFont = Typeface.createFromAsset(context.getAssets(),
				"font/DIN-Medium.otf");
		return mediumFont;
	}

	public static Typeface getCondensedBoldFont(Context context) {
		Typeface condensedBoldFont = Typeface.createFromAsset(
				context.getAssets(), "font/DIN Condensed Bold.ttf");
		return condensedBoldFont;
	}

}
