// Stand-in for the analytics service's session calls: a service that is not rebuilt. Nothing is sent.
package com.umeng.a;

import android.content.Context;

public class b_2 {

	// onPause of each screen
	public static void a(Context context) {
	}

	// onResume of each screen
	public static void b(Context context) {
	}
}
