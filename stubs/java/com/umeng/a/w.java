// Stand-in for the analytics SDK's stored identity, which a_2 falls back on: the service is not
// rebuilt, so no identity is stored.
package com.umeng.a;

import android.content.Context;

public class w {
	private static final w instance = new w();

	public static w a(Context context) {
		return instance;
	}

	public String b() {
		return null;
	}
}
