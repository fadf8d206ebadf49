// Stand-in for the update service's check at start: a service that is not rebuilt. No update is offered.
package com.umeng.update;

import android.content.Context;

public class c_2 {

	public static void a(Context context) {
	}
}
