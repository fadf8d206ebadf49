/*
 * Shows the detail screen for one quoted item: it reads a BetItem from the launching intent, fills
 * the top bar and a list header with that item's price fields, and draws a line chart of up to two
 * series fetched over HTTP. onCreate must call bindTopBar, bindViews and initChart in that order,
 * because initChart uses the header views and ends by calling updateView, loadTrend and
 * loadDetail. Each successful trend response replaces chartData, which showPoint later reads when
 * an entry is selected or pressed. The stats, priceItems and dealItems lists are shared with
 * PriceListAdapter, and updateView passes them to it again on every call.
 */
package com.obvera.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.obvera.android.R;
import com.obvera.android.adapter.PriceListAdapter;
import com.obvera.android.model.BetItem;
import com.obvera.android.model.ItemInfo;
import com.obvera.android.util.FontUtils;
import com.obvera.android.util.SaltedStringCodec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailActivity extends Activity {

	private View headerView, headerBackground, trendBackground;
	private TextView priceText, changeText, highText, lowText, openText, closeText,
			summaryText, selectedTimeText, firstSeriesValue, secondSeriesValue;
	private Button domainButton;
	private TextView timeText;
	View touchOverlay;
	LineChart chart;
	ListView listView;
	private PriceListAdapter detailAdapter;
	RadioGroup rangeGroup;
	
	/**
	 * Comes from the "domaininfo" intent extra. bindTopBar and updateView read its fields, and
	 * both requests send its key as zid.
	 */
	BetItem domain;
	/**
	 * Stays null until a trend response with status 1 arrives, then is replaced whole. showPoint
	 * takes the x labels and the data sets from whichever value is current.
	 */
	com.github.mikephil.charting.d.j chartData;
	/**
	 * Package-private, so same-package handlers can reach them. updateView reads only the first
	 * element of stats, as an ItemInfo, for the summary line.
	 */
	List stats = new ArrayList();
	List priceItems = new ArrayList();
	List dealItems = new ArrayList();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Set in onCreate before bindTopBar formats it, and reset on each updateView call.
	 */
	private Date lastUpdated;
	/**
	 * One client serves both the trend requests and the detail requests.
	 */
	private AsyncHttpClient httpClient = new AsyncHttpClient();
	ImageButton refreshButton;
	private ImageButton backButton;
	
	/**
	 * Must run after domain and lastUpdated are set in onCreate, because both are read here.
	 */
	private void bindTopBar() {
		trendBackground = findViewById(R.id.topBar);
		backButton = (ImageButton) findViewById(R.id.backBtn);
		domainButton = (Button) findViewById(R.id.titleButton);
		timeText = (TextView) findViewById(R.id.time);
		refreshButton = (ImageButton) findViewById(R.id.refreshBtn);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		domainButton.setText(domain.fullName);
		timeText.setText(dateFormat.format(lastUpdated));
		refreshButton.setImageResource(R.drawable.refresh);
		refreshButton.setVisibility(View.VISIBLE);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reloads the trend for whichever range is checked and then the detail. If
				// rangeOneHour is checked, loadTrend("60") and then loadDetail run. If neither id
				// is checked, only the detail reloads.
				if (rangeGroup.getCheckedRadioButtonId() == R.id.rangeFive) {
					loadTrend("5");
				} else if (rangeGroup.getCheckedRadioButtonId() == R.id.rangeOneHour) {
					loadTrend("60");
				}
				loadDetail();
			}
		});
	}
	
	private void bindViews() {
		listView = (ListView) findViewById(R.id.detailListView);
		// The header is inflated with no parent and added to the list, so the price block and the
		// chart scroll with the list rows. Every header field below is looked up inside
		// headerView, not in the activity.
		headerView = getLayoutInflater().inflate(R.layout.view_detail_header, null);
		// Added here, before initChart calls setAdapter on the same list.
		listView.addHeaderView(headerView);
		
		headerBackground = headerView.findViewById(R.id.headerBackgroundView);
		priceText = (TextView) headerView.findViewById(R.id.price);
		priceText.setTypeface(FontUtils.getCondensedBoldFont(this));
		
		changeText = (TextView) headerView.findViewById(R.id.change);
		changeText.setTypeface(FontUtils.getMediumFont(this));
		
		highText = (TextView) headerView.findViewById(R.id.highPrice);
		highText.setTypeface(FontUtils.getMediumFont(this));
		
		lowText = (TextView) headerView.findViewById(R.id.lowPrice);
		lowText.setTypeface(FontUtils.getMediumFont(this));
		
		openText = (TextView) headerView.findViewById(R.id.openPrice);
		openText.setTypeface(FontUtils.getMediumFont(this));
		
		closeText = (TextView) headerView.findViewById(R.id.closePrice);
		closeText.setTypeface(FontUtils.getMediumFont(this));
		
		rangeGroup = (RadioGroup) headerView.findViewById(R.id.rangeGroup);
		touchOverlay = headerView.findViewById(R.id.touchOverlayView);
		selectedTimeText = (TextView) headerView.findViewById(R.id.selectedTimeText);
		selectedTimeText.setTypeface(FontUtils.getMediumFont(this));
		
		firstSeriesValue = (TextView) headerView.findViewById(R.id.firstSeriesValue);
		firstSeriesValue.setTypeface(FontUtils.getMediumFont(this));
		
		secondSeriesValue = (TextView) headerView.findViewById(R.id.secondSeriesValue);
		secondSeriesValue.setTypeface(FontUtils.getMediumFont(this));
		
		chart = (LineChart) headerView.findViewById(R.id.lineChart);
		summaryText = (TextView) headerView.findViewById(R.id.summaryText);
	}
	
	/**
	 * 点击图表上某个节点，在上方显示对应时间坐标与节点值
	 */
	private void showPoint(int entryIndex) {
		// entryIndex indexes both the x labels and each data set's entries, because buildChartData
		// uses the same position i for the label and for the entry's index. A series whose JSON
		// array was missing has no data set, so its text stays "-". Values are cast to int, so any
		// fraction is dropped.
		String time = (String) chartData.k().get(entryIndex);
		String value1 = "-", value2 = "-";
		for (com.github.mikephil.charting.d.k dataSet : (List<com.github.mikephil.charting.d.k>) chartData.l()) {
			String label = dataSet.o();
			// These labels must match the ones given in buildChartData. If one side is renamed and
			// the other is not, that value never leaves "-".
			if (label.equals("爱名")) {
				value1 = String.valueOf((int) dataSet.c(entryIndex).b());
			} else if (label.equals("易名")) {
				value2 = String.valueOf((int) dataSet.c(entryIndex).b());
			}
		}
		selectedTimeText.setText(time);
		firstSeriesValue.setText(value1);
		secondSeriesValue.setText(value2);
	}
	
	/**
	 * 加载走势图数据。
	 */
	private void loadTrend(String chartTime) { // 5分钟或1小时走势图
		// sign is derived from the same time string sent as time, so both must come from one
		// currentTimeMillis value. sj carries the range passed in, "5" or "60" from the callers
		// here.
		HashMap params = new HashMap();
		String time = System.currentTimeMillis() + "";
		params.put("act", "line");
		params.put("zid", domain.key);
		params.put("sj", chartTime);
		params.put("time", time);
		params.put("sign", SaltedStringCodec.applySalt(time));
		RequestParams requestParams = new RequestParams(params);
		httpClient.get("http://www.quotes.example/s.php",
				requestParams, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
						// The reply is read as a JSON array with a status at index 0 and a data
						// object at index 1. Only status 1 replaces the chart data. Any other
						// status, or a failed request, leaves the chart as it was.
						int status = response.optInt(0);
						if (status == 1) {
							JSONObject data = response.optJSONObject(1);
							chartData = buildChartData(data);
							chart.setData(chartData);
							chart.invalidate();
						}
					}
				});
	}
	
	private com.github.mikephil.charting.d.j buildChartData(JSONObject data) {
		// "q" is a base time in seconds, and each entry of "0" is an offset in seconds from it.
		// Both are scaled to milliseconds and added. For example, q=1000 and offset 300 give
		// 1,000,000 + 300,000 = 1,300,000 ms, formatted as "MM-dd HH:mm".
		long startTime = data.optLong("q") * 1000;
		SimpleDateFormat labelFormat = new SimpleDateFormat("MM-dd HH:mm");
		
		List xVals = new ArrayList();
		JSONArray timeSeries = data.optJSONArray("0");
		for (int j = 0; j < timeSeries.length(); j++) {
			long timeValue = timeSeries.optLong(j) * 1000;
			xVals.add(labelFormat.format(new Date(startTime + timeValue)));
		}
		
		List dataSets = new ArrayList();
		// Arrays "1" and "2" each become one data set, in that order, with the value at position i
		// placed at x index i. A missing array is skipped, so the result holds zero, one or two
		// sets.
		JSONArray aimenSeries = data.optJSONArray("1");
		if (aimenSeries != null) {
			List yVals1 = new ArrayList();
			
			for (int i = 0; i < aimenSeries.length(); i++) {
				int value = aimenSeries.optInt(i);
				yVals1.add(new com.github.mikephil.charting.d.h(value, i));
			}
			
			com.github.mikephil.charting.d.k dataSet = new com.github.mikephil.charting.d.k(yVals1,
					"爱名");
			// The two data sets differ only in their label and their first colour. The remaining
			// setter calls are identical, so a styling change must be made in both blocks.
			dataSet.e(getResources().getColor(R.color.chart_dark_blue));
			dataSet.a(1.0f);
			dataSet.b(false);
			dataSet.a(false);
			dataSet.a(getResources().getColor(R.color.chart_fill));

			dataSets.add(dataSet);
		}

		JSONArray yimenSeries = data.optJSONArray("2");
		if (yimenSeries != null) {
			List yVals2 = new ArrayList();

			for (int i = 0; i < yimenSeries.length(); i++) {
				int value = yimenSeries.optInt(i);
				yVals2.add(new com.github.mikephil.charting.d.h(value, i));
			}

			com.github.mikephil.charting.d.k dataSet = new com.github.mikephil.charting.d.k(yVals2,
					"易名");
			dataSet.e(getResources().getColor(R.color.chart_blue));
			dataSet.a(1.0f);
			dataSet.b(false);
			dataSet.a(false);
			dataSet.a(getResources().getColor(R.color.chart_fill));

			dataSets.add(dataSet);
		}
		
		return new com.github.mikephil.charting.d.j(xVals, dataSets);
	}
	
	/**
	 * Wires the range buttons, configures the chart, legend and axes, attaches the shared lists to
	 * the adapter, and then triggers the first display and both loads.
	 */
	private void initChart() {
		rangeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rangeFive:
					loadTrend("5");
					break;
				case R.id.rangeOneHour:
					loadTrend("60");
					break;
				default:
					break;
				}
			}
		});
		
		chart.setDescription("");
		chart.setAutoScaleMinMaxEnabled(true); // 自动适应y轴最大最小值
		chart.setNoDataText("数据加载中");
		chart.setDrawGridBackground(false);
		// Scaling, per-tap highlight and dragging start off. Dragging is switched on only inside
		// the gesture callback below and switched off again when it ends, so ordinary swipes
		// scroll the list instead of the chart.
		chart.setScaleEnabled(false);
		chart.setHighlightPerTapEnabled(false);
		chart.setDragEnabled(false);
		chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.h.e() {
			
			@Override
			public void a(com.github.mikephil.charting.d.h entry, int dataSetIndex,
					com.github.mikephil.charting.f.c_2 highlight) {
				// The highlight's b() index is passed to showPoint as the entry position.
				int index = highlight.b();
				showPoint(index);
			}

			@Override
			public void a() {
				
			}
		});
		chart.setOnChartGestureListener(new com.github.mikephil.charting.h.d() {
			
			@Override
			public void c(MotionEvent me) {
				
			}

			@Override
			public void b(MotionEvent me, float originalX, float originalY) {

			}

			@Override
			public void a(MotionEvent me, float originalX, float originalY) {

			}

			@Override
			public void b(MotionEvent me) {

			}

			@Override
			public void a(MotionEvent me) {
				// requestDisallowInterceptTouchEvent作用：
				// 如果子组件在ACTION_DOWN消息时调用了这个方法，那么父组件不能拦截之后的任何消息。
				listView.requestDisallowInterceptTouchEvent(true);
				chart.setDragEnabled(true);
				com.github.mikephil.charting.f.c_2 highlight = chart.a(me.getX(), me.getY());
				chart.a(highlight);
				showPoint(highlight.b());
				touchOverlay.setVisibility(View.VISIBLE);
				rangeGroup.setVisibility(View.INVISIBLE);
			}

			@Override
			public void b(MotionEvent me, com.github.mikephil.charting.h.c_2 lastPerformedGesture) {
				// Mirrors the steps in the callback above. If one side changes, the other must
				// match, or the list stays blocked from intercepting touches or the range buttons
				// stay hidden.
				listView.requestDisallowInterceptTouchEvent(false);
				chart.setDragEnabled(false);
				chart.a((com.github.mikephil.charting.f.c_2) null); // set null to unhighlight lines
				touchOverlay.setVisibility(View.INVISIBLE);
				rangeGroup.setVisibility(View.VISIBLE);
			}

			@Override
			public void a(MotionEvent me, MotionEvent me2, float velocityX,
					float velocityY) {
				
			}

			@Override
			public void a(MotionEvent me, com.github.mikephil.charting.h.c_2 lastPerformedGesture) {

			}
		});
		
		com.github.mikephil.charting.c.c_2 legend = chart.getLegend();
		legend.a(com.github.mikephil.charting.c.e.LINE);
		legend.b(20f);
		legend.a(12f);
		legend.c(getResources().getColor(R.color.chart_label));
		legend.a(com.github.mikephil.charting.c.f.RIGHT_OF_CHART_INSIDE);
		legend.d(false);
		
		com.github.mikephil.charting.c.j xAxis = chart.getXAxis();
		xAxis.a(12f);
		xAxis.c(getResources().getColor(R.color.chart_axis_label));
		xAxis.a(FontUtils.getMediumFont(this));
		xAxis.a(getResources().getColor(R.color.chart_grid));
		xAxis.a(com.github.mikephil.charting.c.k.BOTTOM);
		xAxis.e(true);
		xAxis.b(getResources().getColor(R.color.chart_axis_background));
		
		com.github.mikephil.charting.c.l leftAxis = chart.getAxisLeft();
		leftAxis.a(12f);
		leftAxis.c(getResources().getColor(R.color.chart_axis_label));
		leftAxis.a(FontUtils.getMediumFont(this));
		leftAxis.e(false);
		leftAxis.a(getResources().getColor(R.color.chart_grid));
		leftAxis.b(getResources().getColor(R.color.chart_axis_background));
		
		com.github.mikephil.charting.c.l rightAxis = chart.getAxisRight();
		rightAxis.c(false);
		rightAxis.e(false);
		rightAxis.a(false);
		rightAxis.b(false);
		
		// The adapter receives the same list objects that updateView later hands it again.
		detailAdapter = new PriceListAdapter(this, stats, priceItems, dealItems);
		listView.setAdapter(detailAdapter);
		
		// The first updateView shows the intent item's fields and hides the summary, since stats
		// is still empty. The 5-minute trend is requested directly here, because the range
		// listener only fires on later changes.
		updateView();
		loadTrend("5");
		loadDetail();
	}
	
	/**
	 * Switches the refresh icon to its busy image before sending. Nothing here switches it back.
	 * DetailResponseHandler is in this package and receives the activity, so it can reach
	 * refreshButton and call updateView. The request carries act=det, zid, time and sign, but no
	 * range.
	 */
	final void loadDetail() {
		refreshButton.setImageResource(R.drawable.refreshing);
		HashMap params = new HashMap();
		String time = System.currentTimeMillis() + "";
		params.put("act", "det");
		params.put("zid", domain.key);
		params.put("time", time);
		params.put("sign", SaltedStringCodec.applySalt(time));
		RequestParams requestParams = new RequestParams(params);
		httpClient.get("http://www.quotes.example/app.php",
				requestParams, new DetailResponseHandler(DetailActivity.this));
	}
	
	/**
	 * Also restamps the top bar time, so the shown time is when the view was last redrawn.
	 */
	final void updateView() {
		lastUpdated = new Date(); // 之前赋值一次，每次刷新又赋值一次
		timeText.setText(dateFormat.format(lastUpdated));
		
		// Colours by the first character of percent: "+1.2%" gives red, "-0.5%" gives green, and
		// anything else, such as "0.00%", gives gray.
		if (domain.percent.startsWith("+")) {
			trendBackground.setBackgroundResource(R.color.red_block);
			headerBackground.setBackgroundResource(R.color.red_block);
		} else if (domain.percent.startsWith("-")) {
			trendBackground.setBackgroundResource(R.color.green_block);
			headerBackground.setBackgroundResource(R.color.green_block);
		} else {
			trendBackground.setBackgroundResource(R.color.gray_block);
			headerBackground.setBackgroundResource(R.color.gray_block);
		}
		
		priceText.setText(domain.price);
		changeText.setText(domain.change + " " + domain.percent);
		highText.setText(domain.high);
		lowText.setText(domain.low);
		openText.setText(domain.open);
		closeText.setText(domain.close);
		
		if (stats.size() > 0) {
			summaryText.setVisibility(View.VISIBLE);
			
			ItemInfo item = (ItemInfo) stats.get(0);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			sb.append("今日成交 ");
			sb.append(item.count);
			// Each span covers the text just appended. For example, "今日成交 " is 5 chars, so
			// count="12" is colored from 5 to 7.
			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
						sb.length() - item.count.length(), sb.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(" 个  成交额 ");
			sb.append(item.sum);
			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
						sb.length() - item.sum.length(), sb.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(" 元 均价 ");
			sb.append(item.averagePrice);
			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
						sb.length() - item.averagePrice.length(), sb.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(" 元/个");
			
			summaryText.setText(sb);
		} else {
			summaryText.setVisibility(View.GONE);
		}
		
		// Passes the current lists to the adapter again before notifying it, so the adapter
		// reflects whatever the lists now hold.
		detailAdapter.setRankItems(stats);
		detailAdapter.setPriceItems(priceItems);
		detailAdapter.setDealItems(dealItems);
		detailAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_detail);
		
		// bindTopBar reads domain.fullName, so this extra is required.
		domain = (BetItem) getIntent().getSerializableExtra("domaininfo");
		lastUpdated = new Date(); // bindTopBar
		
		// The order matters: bindTopBar needs domain, and initChart uses views looked up by
		// bindViews.
		bindTopBar();
		bindViews();
		initChart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
	}
}
