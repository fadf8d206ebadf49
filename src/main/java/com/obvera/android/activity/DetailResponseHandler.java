package com.obvera.android.activity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvera.android.R;
import com.obvera.android.model.ItemDetail;
import com.obvera.android.model.ItemInfo;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the detail screen's fields from one response object, then redraws it.
 */
class DetailResponseHandler extends JsonHttpResponseHandler {
	final DetailActivity activity;

	DetailResponseHandler(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// The refresh icon is reset before parsing, so it is restored even when the response holds
		// none of the expected sections.
		activity.refreshButton.setImageResource(R.drawable.ic_sync);
		JSONObject o = response.optJSONObject("data1");

		// A missing "data1" section leaves the previous price values in place.
		if (o != null) {
			activity.domain.price = o.optString("price");
			activity.domain.change = o.optString("zeng");
			activity.domain.percent = o.optString("zfu");
		}

		o = response.optJSONObject("data2");

		if (o != null) {
			activity.domain.high = o.optString("zzd");
			activity.domain.low = o.optString("zzg");
			activity.domain.open = o.optString("jzd");
			activity.domain.close = o.optString("jzg");
		}

		// Each list is rebuilt from scratch, so an absent array replaces the old list with an
		// empty one.
		List<ItemDetail> existStats = new ArrayList<>();
		JSONArray stats = response.optJSONArray("data3");

		if (stats != null) {
			for (int i = 0; i < stats.length(); i++) {
				o = stats.optJSONObject(i);
				ItemDetail info = new ItemDetail();
				info.domain = o.optString("domain");
				info.price = o.optString("price");
				info.plan = o.optString("plan");
				info.date = o.optString("date");

				existStats.add(info);
			}
		}

		activity.extraStats = existStats;

		List<ItemDetail> otherStats = new ArrayList<>();
		JSONArray others = response.optJSONArray("data4");

		if (others != null) {
			for (int i = 0; i < others.length(); i++) {
				o = others.optJSONObject(i);
				ItemDetail info = new ItemDetail();
				info.domain = o.optString("domain");
				info.price = o.optString("price");
				info.plan = o.optString("plan");
				info.date = o.optString("date");

				otherStats.add(info);
			}
		}

		activity.otherStats = otherStats;

		List<ItemInfo> rewards = new ArrayList<>();
		JSONArray rewardArr = response.optJSONArray("data5");

		if (rewardArr != null) {
			for (int i = 0; i < rewardArr.length(); i++) {
				o = rewardArr.optJSONObject(i);
				ItemInfo info = new ItemInfo();
				info.date = o.optString("date");
				info.count = o.optString("num");
				info.sum = o.optString("sum");
				info.averagePrice = o.optString("price");

				rewards.add(info);
			}
		}

		activity.stats = rewards;

		// Called last so the view reads all five sections together.
		activity.updateView();
	}
}
