/*
 * Base class for the activity tests, run under Robolectric. Before each test it serves a temp file
 * through QuoteServer, starting the server only once per JVM, and resets that file to the bundled
 * quotes-test.txt. Each test therefore starts from the same data. Static helpers append lines to
 * that file, store the watchlist in default shared preferences, and pump the main looper until a
 * condition holds. Others start activities, follow the intent a tap started, and read list rows
 * and drawable ids.
 */
package com.obvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quoteserver.QuoteServer;

/**
 * Serves the tests' own data file through the quote-server stand-in, started once per JVM on
 * www.quotes.example (this machine, through the hosts file that the build gives the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void serveTestData() throws Exception {
		// The system property outlives each test instance, so it marks that the server is already
		// up and names its file for later tests.
		String file = System.getProperty("test.quotes");
		if (file == null) {
			file = Files.createTempFile("quotes", ".txt").toString();
			System.setProperty("test.quotes", file);
			QuoteServer.start(Paths.get(file), 80);
		}
		// REPLACE_EXISTING drops any lines an earlier test appended with addData.
		Files.copy(AppTest.class.getResourceAsStream("/quotes-test.txt"), Paths.get(file),
				StandardCopyOption.REPLACE_EXISTING);
	}

	static void addData(String line) throws Exception {
		Path file = Paths.get(System.getProperty("test.quotes"));
		// Appends to the file the server reads from. A test then sends a fresh request to see the
		// new line.
		Files.write(file, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	static void saveWatchlist(String ids, String names) {
		// commit() writes synchronously, so an activity created right after reads these values.
		// Ids and names are parallel comma-separated lists.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("SPU_ZX_IDS", ids).putString("SPU_ZX_NAMES", names).commit();
	}

	/** Runs the main looper until done holds, for at most five seconds. */
	static void await(BooleanSupplier done) throws Exception {
		// The condition is checked before each sleep, so one that already holds returns at once.
		// The limit is 100 rounds of 50 ms.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked once more after the loop, so it still passes if it became true
		// on the last idle.
		assertTrue("waited in vain for the reply", done.getAsBoolean());
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity that a tap started, created as the app would have it. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the oldest start the shadow recorded, so each call consumes one started intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The text of view id in the list's row at position, as its adapter binds it. */
	static String text(ListView list, int position, int id) {
		// A null convertView makes the adapter inflate and bind a fresh row, so this reads what
		// the adapter binds, not what is on screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int drawableOf(android.widget.ImageView view) {
		// Robolectric records the resource id a drawable was loaded from, so tests can compare it
		// with R.drawable constants.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
