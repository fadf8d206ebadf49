// Stand-in for the analytics SDK's log: writes the line to the Android log.
package c.a;

import android.util.Log;

public class gn {

	public static void d(String msg) {
		Log.d("umeng", msg);
	}
}
