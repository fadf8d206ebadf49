// Stand-in for the analytics SDK's device and settings look-ups: the service is not rebuilt, so
// there is no key, no channel and no environment in which a report may be sent.
package c.a;

import android.content.Context;

public class gl {

	public static String j(Context context) {
		return null;
	}

	public static String n(Context context) {
		return null;
	}

	public static boolean f(Context context) {
		return false;
	}
}
