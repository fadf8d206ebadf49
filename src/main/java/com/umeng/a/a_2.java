/*
 * Holds process-wide static settings and cached values; a() reports a version string that depends
 * on c_3, while the Context methods lazily fill m and n on their first non-empty result.
 */
package com.umeng.a;

import android.content.Context;
import android.text.TextUtils;

import c.a.gl;

public class a_2 {
	public static int g = 0;
	public static int c_3;
	private static String m = null;
	private static String n = null;
	public static String a = null;
	public static String b = null;
	public static String d = "";
	public static String e = "";

	public static boolean f = false;

	private static double[] o = null;

	public static boolean h = true;
	public static boolean i = true;
	public static boolean j = true;
	public static boolean k = true;
	public static long l = 30000L;

	public static String a() {
		if (c_3 == 1) {
			return "5.6.4.0";
		}
		return "5.6.4";
	}

	public static String a(Context context) {
		// An empty result is not cached, so the lookups rerun on every call until one returns
		// text; w.a(context).b() is only the fallback.
		if (TextUtils.isEmpty(m)) {
			m = gl.j(context);
			if (TextUtils.isEmpty(m)) {
				m = w.a(context).b();
			}
		}
		return m;
	}

	public static String b(Context context) {
		if (TextUtils.isEmpty(n)) {
			n = gl.n(context);
		}

		return n;
	}

	public static double[] b() {
		return o;
	}
}
