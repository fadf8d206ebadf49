/*
 * Tests the add and edit screens reached from MainActivity. It checks that every change is written
 * to SelectionStore at once, and that MainActivity shows it after a pause and resume. The edit
 * test drives DragSortListView with real touch events mapped into list coordinates. It steps the
 * main looper a frame at a time, because the list's animations keep reposting themselves.
 */
package com.obvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;
import com.obvera.android.R;
import com.obvera.android.util.SelectionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class DomainScreensTest extends AppTest {

	private static String saved() {
		// The ids are joined with commas so one string comparison checks both order and content.
		return String.join(",", SelectionStore.loadIds(RuntimeEnvironment.getApplication()));
	}

	private static String titles(ListView list) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.append(text(list, i, R.id.item_title)).append(' ');
		}
		return titles.toString().trim();
	}

	/** Sends a touch at the centre of the view (or below it by dy) to the list. */
	private static void touch(ListView list, long downTime, int action, View at, float dy) {
		// Subtracting the list's screen position from the target's gives the list-relative
		// coordinates that dispatchTouchEvent expects.
		int[] list0 = new int[2], view0 = new int[2];
		list.getLocationOnScreen(list0);
		at.getLocationOnScreen(view0);
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				view0[0] + at.getWidth() / 2f, view0[1] + at.getHeight() / 2f + dy, 0);
		event.offsetLocation(-list0[0], -list0[1]);
		list.dispatchTouchEvent(event);
		// One frame after each event lets the list react before the next event arrives.
		frames(1);
	}

	/** Runs the main looper frame by frame (16 ms each, a few tasks a frame): the list's
	 * animations post themselves again at the same time, so idling would never end. */
	private static void frames(int count) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int frame = 0; frame < count; frame++) {
			// Under Robolectric, SystemClock.sleep advances the fake clock instead of pausing the
			// thread.
			SystemClock.sleep(16);
			// At most 10 tasks run per frame. For example, 60 frames run at most 600 tasks over
			// about 960 ms of clock time.
			for (int task = 0; task < 10 && !looper.isIdle(); task++) {
				looper.runOneTask();
			}
		}
	}

	@Test
	public void addTogglesRowsSavesAtOnceAndMainShowsTheChoice() throws Exception {
		saveWatchlist("1_2", "cd_.cn");
		// A controller is kept so the test can later pause and resume MainActivity.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ListView watchlist = main.get().findViewById(R.id.itemListView);
		main.get().findViewById(R.id.settingsBtn).performClick();
		DomainAddActivity add = next(main.get(), DomainAddActivity.class);
		ListView list = add.findViewById(R.id.domainListView);
		await(() -> list.getAdapter().getCount() == 3);
		assertEquals("ab cd ef", titles(list));
		View row = list.getAdapter().getView(1, null, list);
		// Row 1 is cd, which is checked because its id was stored before the screen opened.
		assertTrue(((CheckBox) row.findViewById(R.id.item_check)).isChecked());

		// Tapping ab appends its id after the stored 1_2. Tapping cd next removes 1_2, leaving
		// 1_1.
		list.performItemClick(null, 0, 0);
		assertEquals("1_2,1_1", saved());
		list.performItemClick(null, 1, 1);
		assertEquals("1_1", saved());
		row = list.getAdapter().getView(0, null, list);
		assertTrue(((CheckBox) row.findViewById(R.id.item_check)).isChecked());

		add.findViewById(R.id.backBtn).performClick();
		assertTrue(add.isFinishing());
		// Pause and resume make MainActivity show the new choice, so its list ends up holding only
		// ab.
		main.pause().resume();
		await(() -> "ab".equals(titles(watchlist)));
	}

	@Test
	public void editDragsRemovesAndPinsSavingEachChange() throws Exception {
		saveWatchlist("1_1,1_2,2_1", "ab_.com,cd_.cn,ef_.net");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ListView watchlist = main.get().findViewById(R.id.itemListView);
		await(() -> "130".equals(text(watchlist, 0, R.id.price_text)));
		main.get().findViewById(R.id.backBtn).performClick();
		DomainEditActivity edit = next(main.get(), DomainEditActivity.class);
		DragSortListView list = edit.findViewById(R.id.dragListView);
		// Idling lets the edit list lay out its rows before getChildAt is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ab cd ef", titles(list));

		// drag the first row's handle below the last row
		View handle = list.getChildAt(0).findViewById(R.id.right_icon);
		// The distance from the first row's top to the third row's bottom is three rows' height.
		// Moving the handle down that far carries the row past the last one.
		float rows = list.getChildAt(2).getBottom() - list.getChildAt(0).getTop();
		long down = SystemClock.uptimeMillis();
		touch(list, down, MotionEvent.ACTION_DOWN, handle, 0);
		// The handle moves down in ten equal steps of rows / 10.
		for (int step = 1; step <= 10; step++) {
			touch(list, down, MotionEvent.ACTION_MOVE, handle, rows * step / 10);
		}
		touch(list, down, MotionEvent.ACTION_UP, handle, rows);
		// Sixty frames, about a second of clock time, let the drop animation finish before the
		// order is read.
		frames(60);
		assertEquals("cd ef ab", titles(list));
		assertEquals("1_2,2_1,1_1", saved());

		// a tap on the second row's remove icon
		View remove = list.getChildAt(1).findViewById(R.id.left_icon);
		down = SystemClock.uptimeMillis();
		touch(list, down, MotionEvent.ACTION_DOWN, remove, 0);
		touch(list, down, MotionEvent.ACTION_UP, remove, 0);
		frames(60);
		assertEquals("cd ab", titles(list));
		assertEquals("1_2,1_1", saved());

		// Tapping the pin on ab, now second, moves it to the top and saves the new order.
		list.getChildAt(1).findViewById(R.id.fav_icon).performClick();
		assertEquals("ab cd", titles(list));
		assertEquals("1_1,1_2", saved());

		edit.findViewById(R.id.backBtn).performClick();
		assertTrue(edit.isFinishing());
		main.pause().resume();
		await(() -> "ab cd".equals(titles(watchlist)));
	}
}
