/*
 * Reaches DetailActivity as a user does. It stores a watchlist, starts MainActivity, waits for
 * real quotes, taps the first row and builds the detail from the intent that tap produced. The
 * tests then check the header and summary texts, the three list modes, chart loading per range and
 * on refresh, and the long-press readout. They also cover a domain with one series, and a reply
 * lacking most sections fed straight into DetailResponseHandler. Expected values come from
 * quotes-test.txt as served by QuoteServer.
 */
package com.obvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.k;
import com.obvera.android.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;

public class DetailActivityTest extends AppTest {

	/** Opens the detail of the watchlist's row as a tap on it does. */
	private DetailActivity openDetail(String id, String name) throws Exception {
		// The watchlist must be stored before MainActivity starts, because the activity already
		// shows it when created.
		saveWatchlist(id, name);
		MainActivity main = start(MainActivity.class, null);
		ListView watchlist = main.findViewById(R.id.itemListView);
		// A row shows "0" until its quote arrives (MainActivityTest checks this), so the wait ends
		// once the served price is bound.
		await(() -> !"0".equals(text(watchlist, 0, R.id.price_text)));
		// A null view with position 0 and id 0 calls the list's item click listener as a tap on
		// the first row would.
		watchlist.performItemClick(null, 0, 0);
		return next(main, DetailActivity.class);
	}

	private static String text(DetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String series(DetailActivity activity) {
		StringBuilder labels = new StringBuilder();
		// Produces "size labels": the size of k(), then o() of each element of l(), for example
		// "3" followed by two labels.
		for (Object set : activity.chartData.l()) {
			labels.append(((k) set).o()).append(' ');
		}
		return activity.chartData.k().size() + " " + labels.toString().trim();
	}

	private static void touch(LineChart chart, long downTime, int action, float x) {
		// Every event is sent at half the chart's height with meta state 0, so only x and the
		// action vary.
		chart.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x,
				chart.getHeight() / 2f, 0));
	}

	@Test
	public void detailShowsHeaderSummaryAndSwitchesLists() throws Exception {
		DetailActivity activity = openDetail("1_1", "ab_.com");
		assertEquals("ab.com", text(activity, R.id.titleButton));
		assertEquals("130", text(activity, R.id.price));
		// A change of +30 on a price of 130 means a base of 100, so the percent reads 30 / 100 =
		// +30.00%. The red block background goes with this rise.
		assertEquals("+30 +30.00%", text(activity, R.id.change));
		assertEquals(activity.getColor(R.color.red_block),
				((ColorDrawable) activity.findViewById(R.id.headerBackgroundView).getBackground()).getColor());
		// The header is asserted right after start, but the summary waits for the detail reply.
		await(() -> text(activity, R.id.summaryText).startsWith("今日成交"));
		// Two deals totalling 240 give an average of 240 / 2 = 120.
		assertEquals("今日成交 2 个  成交额 240 元 均价 120 元/个", text(activity, R.id.summaryText));
		assertEquals("130 110 110 130", text(activity, R.id.highPrice) + " " + text(activity, R.id.lowPrice)
				+ " " + text(activity, R.id.openPrice) + " " + text(activity, R.id.closePrice));

		ListView list = activity.listView; // the chart header, the mode row, the list's header, rows
		// In mode one there are 3 fixed rows plus 3 price rows, so position 3 is the first data
		// row.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("a3.com", AppTest.text(list, 3, R.id.symbol_text));
		View modes = list.getAdapter().getView(1, null, list);
		modes.findViewById(R.id.mode_two).performClick();
		// Mode two leaves 4 - 3 = 1 data row, and mode three below leaves 2.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("a9.com 500 易名", AppTest.text(list, 3, R.id.symbol_text) + " "
				+ AppTest.text(list, 3, R.id.price_text) + " " + AppTest.text(list, 3, R.id.rise_text));
		modes.findViewById(R.id.mode_three).performClick();
		assertEquals(5, list.getAdapter().getCount());
		// The stats row repeats the summary's numbers: date, count 2, sum 240 and average 120.
		assertEquals("2026-01-02 2 240 120", AppTest.text(list, 3, R.id.bottom_text) + " "
				+ AppTest.text(list, 3, R.id.mid_text) + " " + AppTest.text(list, 3, R.id.top_text) + " "
				+ AppTest.text(list, 3, R.id.price_text));
		modes.findViewById(R.id.mode_one).performClick();
		assertEquals(6, list.getAdapter().getCount());

		activity.findViewById(R.id.backBtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void trendChartLoadsRangesAndRefreshes() throws Exception {
		DetailActivity activity = openDetail("1_1", "ab_.com");
		// chartData stays null until the trend reply has been handled.
		await(() -> activity.chartData != null);
		assertEquals("3 爱名 易名", series(activity));
		assertEquals("01-02 09:00", activity.chartData.k().get(0));

		// On the test data the one-hour range leaves one point and the five range three.
		activity.findViewById(R.id.rangeOneHour).performClick();
		await(() -> activity.chartData.k().size() == 1);
		activity.findViewById(R.id.rangeFive).performClick();
		await(() -> activity.chartData.k().size() == 3);

		// A deal at 09:20 plus a refresh yields 5 points and a third deal in the summary. This
		// shows that refresh asks again for both the chart and the detail.
		addData("deal 1_1 易名 a5.com 150 2026-01-02 09:20");
		activity.findViewById(R.id.refreshBtn).performClick();
		await(() -> activity.chartData.k().size() == 5 && text(activity, R.id.summaryText).contains(" 3 "));
	}

	@Test
	public void longPressReadsTheChartUntilLifted() throws Exception {
		DetailActivity activity = openDetail("1_1", "ab_.com");
		await(() -> activity.chartData != null);
		LineChart chart = activity.chart;
		long down = SystemClock.uptimeMillis();
		// Pressing 10 px in from the right edge picks the latest point, 09:10 in the test data.
		touch(chart, down, MotionEvent.ACTION_DOWN, chart.getWidth() - 10);
		// idleFor moves the looper clock past the long-press timeout, so the pending long-press
		// callback fires without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		assertEquals(View.VISIBLE, activity.touchOverlay.getVisibility());
		assertEquals(View.INVISIBLE, activity.rangeGroup.getVisibility());
		assertEquals("01-02 09:10 110 130", text(activity, R.id.selectedTimeText) + " "
				+ text(activity, R.id.firstSeriesValue) + " " + text(activity, R.id.secondSeriesValue));

		// Moving while still pressed updates the readout to the first point without a new long
		// press.
		touch(chart, down, MotionEvent.ACTION_MOVE, 10);
		assertEquals("01-02 09:00", text(activity, R.id.selectedTimeText));
		touch(chart, down, MotionEvent.ACTION_UP, 10);
		assertEquals(View.INVISIBLE, activity.touchOverlay.getVisibility());
		assertEquals(View.VISIBLE, activity.rangeGroup.getVisibility());
	}

	@Test
	public void missingSeriesReadsAsDash() throws Exception {
		// This domain has only one series in the test data.
		DetailActivity activity = openDetail("1_2", "cd_.cn");
		await(() -> activity.chartData != null);
		assertEquals("1 爱名", series(activity));
		long down = SystemClock.uptimeMillis();
		touch(activity.chart, down, MotionEvent.ACTION_DOWN, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		// The missing second series reads "-" rather than a number.
		assertEquals("40 -", text(activity, R.id.firstSeriesValue) + " " + text(activity, R.id.secondSeriesValue));
	}

	@Test
	public void replyWithoutSectionsKeepsThePriceAndEmptiesTheLists() throws Exception {
		DetailActivity activity = openDetail("1_1", "ab_.com");
		// Waiting for the first reply keeps a late reply from overwriting the hand-fed one.
		await(() -> activity.listView.getAdapter().getCount() == 6);
		// The reply carries only the high/low/open/close section. The price stays 130 and the high
		// becomes 140, the lists empty down to the 3 fixed rows, and with no stats the summary is
		// hidden.
		new DetailResponseHandler(activity).onSuccess(200, null, new JSONObject("{\"code\":1,"
				+ "\"data2\":{\"zzd\":\"140\",\"zzg\":\"100\",\"jzd\":\"105\",\"jzg\":\"140\"}}"));
		assertEquals("130 140", text(activity, R.id.price) + " " + text(activity, R.id.highPrice));
		assertEquals(View.GONE, activity.findViewById(R.id.summaryText).getVisibility());
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals(R.drawable.ic_sync, drawableOf(activity.refreshButton));
	}
}
