/*
 * Tests MainActivity against the served data. The watchlist appears from preferences before any
 * reply, and prices and change rates appear after it. The tests also cover the empty state,
 * refresh, header sorting, and a refused reply fed straight to MainResponseHandler.
 * startWithWatchlist stores three domains and waits until the first row shows 130.
 */
package com.obvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvera.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

	private MainActivity startWithWatchlist() throws Exception {
		saveWatchlist("1_1,1_2,2_1", "ab_.com,cd_.cn,ef_.net");
		MainActivity activity = start(MainActivity.class, null);
		await(() -> "130".equals(text(list(activity), 0, R.id.price_text)));
		return activity;
	}

	private static ListView list(MainActivity activity) {
		return activity.findViewById(R.id.itemListView);
	}

	private static String order(MainActivity activity) {
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
			keys.append(text(list(activity), i, R.id.item_title)).append(' ');
		}
		return keys.toString().trim();
	}

	private static int arrow(TextView header) {
		// Index 2 is the right-hand compound drawable, where the toggle listeners put the arrow.
		// No drawable gives 0, matching the listeners' empty setting.
		Drawable arrow = header.getCompoundDrawables()[2];
		return arrow == null ? 0 : shadowOf(arrow).getCreatedFromResId();
	}

	@Test
	public void startShowsSavedWatchlistThenServerQuotes() throws Exception {
		saveWatchlist("1_2,1_1", "cd_.cn,ab_.com");
		// Only create() runs at first, so the state before any reply can be checked: stored order,
		// price "0" and the refreshing icon.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity activity = controller.get();
		ListView list = list(activity);
		assertEquals("cd", text(list, 0, R.id.item_title));
		assertEquals("0", text(list, 0, R.id.price_text));
		assertEquals(R.drawable.refreshing, drawableOf(activity.refreshButton));
		controller.start().resume().visible();

		await(() -> "40".equals(text(list, 0, R.id.price_text)));
		// The subtitle is the suffix of the stored name, ".cn" for "cd_.cn".
		assertEquals(".cn", text(list, 0, R.id.item_subtitle));
		assertEquals("-20.00%", text(list, 0, R.id.change_text));
		assertEquals("+30.00%", text(list, 1, R.id.change_text));
		assertEquals(R.drawable.ic_sync, drawableOf(activity.refreshButton));
		View row = list.getAdapter().getView(1, null, list);
		// ab's +30.00% row gets the rise background.
		assertEquals(R.drawable.rise_bg, shadowOf(row.findViewById(R.id.change_text).getBackground())
				.getCreatedFromResId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.backBtn).getVisibility());
	}

	@Test
	public void emptyWatchlistInvitesAdding() throws Exception {
		// No watchlist is saved here, and Robolectric resets preferences between tests.
		MainActivity activity = start(MainActivity.class, null);
		// No row can change, so the test waits for the refresh icon to return to ic_sync.
		await(() -> R.drawable.ic_sync == drawableOf(activity.refreshButton));
		View empty = activity.findViewById(R.id.emptyView);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.backBtn).getVisibility());
		empty.performClick();
		next(activity, DomainAddActivity.class);
	}

	@Test
	public void refreshSendsTheIndexAgain() throws Exception {
		MainActivity activity = startWithWatchlist();
		// the start sends the index twice (onCreate and onResume): let both replies land first
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A new deal at 150 for 1_1 changes ab's price, which the refresh must pick up.
		addData("deal 1_1 爱名 a4.com 150 2026-01-02 12:00");
		activity.findViewById(R.id.refreshBtn).performClick();
		// The icon switches to refreshing at once, before any reply.
		assertEquals(R.drawable.refreshing, drawableOf(activity.refreshButton));
		await(() -> "150".equals(text(list(activity), 0, R.id.price_text)));
		assertEquals(R.drawable.ic_sync, drawableOf(activity.refreshButton));
	}

	@Test
	public void headersSortAndShowArrows() throws Exception {
		MainActivity activity = startWithWatchlist();
		TextView name = activity.findViewById(R.id.nameView);
		TextView value = activity.findViewById(R.id.valueView);
		TextView rate = activity.findViewById(R.id.rateView);

		// The first tap sets mode 2 with a down arrow and the second sets mode 1 with an up arrow,
		// reversing the order.
		value.performClick();
		assertEquals("ab cd ef", order(activity));
		assertEquals(R.drawable.ic_filter_down, arrow(value));
		value.performClick();
		assertEquals("ef cd ab", order(activity));
		assertEquals(R.drawable.ic_filter_up, arrow(value));

		// By rate ab (+30.00%) comes first and cd (-20.00%) last. The second tap reverses this,
		// and the value arrow is cleared.
		rate.performClick();
		assertEquals("ab ef cd", order(activity));
		assertEquals(0, arrow(value));
		assertEquals(R.drawable.ic_filter_down, arrow(rate));
		rate.performClick();
		assertEquals("cd ef ab", order(activity));
		assertEquals(R.drawable.ic_filter_up, arrow(rate));

		// The name tap clears the rate arrow and sorts back to ab cd ef.
		name.performClick();
		assertEquals("ab cd ef", order(activity));
		assertEquals(0, arrow(rate));
	}

	@Test
	public void refusedReplyKeepsTheList() throws Exception {
		MainActivity activity = startWithWatchlist();
		// A reply with code 0 leaves the 3 rows and their prices untouched.
		new MainResponseHandler(activity).onSuccess(200, null,
				new JSONObject("{\"code\":0,\"msg\":\"sign error\"}"));
		assertEquals("130", text(list(activity), 0, R.id.price_text));
		assertEquals(3, list(activity).getAdapter().getCount());
	}
}
