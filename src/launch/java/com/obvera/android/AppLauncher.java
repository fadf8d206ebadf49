/*
 * Runs the app's launcher screen outside any device and reports only the outcome. main starts
 * QuoteServer on port 80 and then runs the one test, launch, through JUnitCore. JUnitCore prints
 * each failure's trace and turns the result into the exit code. launch resolves the launcher
 * activity through the package manager and builds it with Robolectric. It then pumps the main
 * looper for a fixed time so replies get handled, and prints the visible texts of the view tree.
 */
package com.obvera.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import quoteserver.QuoteServer;

/**
 * Starts the app as a user would, with Robolectric as the host: the quote-server stand-in on this
 * machine, then the manifest's launcher activity, whose shown texts it prints in view order. It
 * asserts nothing. Run: mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	public static void main(String[] args) throws Exception {
		// The server is started before JUnit runs, so requests that the activity sends while it is
		// being set up find it already listening.
		QuoteServer.start(Paths.get("stubs/quote-server/quotes.txt"), 80);
		// JUnitCore honours the RunWith annotation, so the Robolectric runner supplies the Android
		// environment that calling launch() directly would lack.
		Result result = new JUnitCore().run(AppLauncher.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// The explicit exit ends the JVM whatever threads are still running, with 0 only when the
		// test passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Limiting the intent to the app's own package makes resolveActivity pick this manifest's
		// MAIN/LAUNCHER entry.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(context, info.activityInfo.name);
		// setup() takes the activity through create, start, resume and visible before get()
		// returns it.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		// the reply arrives on the client's threads and is handled on the main looper
		for (int i = 0; i < 30; i++) {
			// There is no condition to wait for, so there are always 30 rounds of 100 ms, about
			// three seconds. A later reply is simply not printed.
			Thread.sleep(100);
			// idle() runs what is queued on the main looper by now, including the handlers posted
			// from the client's threads.
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Depth first, each parent before its children, in the order the ViewGroup holds them. A view
	 * that is not shown cuts off its whole subtree.
	 */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
