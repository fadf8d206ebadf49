/*
 * Copies one detail reply into DetailActivity's fields and then asks it to redraw. The scalar
 * fields come from two optional objects and are overwritten only when their object is present. The
 * three lists are always replaced, so a reply without them leaves them empty. Everything is
 * written straight into the activity's domain object and list fields, which updateView then reads.
 */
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
	/**
	 * The handler holds no state beyond this activity, whose fields it overwrites.
	 */
	final DetailActivity activity;

	DetailResponseHandler(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// The refresh icon is reset before parsing, so it is restored even when the response holds
		// none of the expected sections.
		activity.refreshButton.setImageResource(R.drawable.ic_sync);
		// optJSONObject gives null rather than throwing when the key is absent or holds no object.
		JSONObject o = response.optJSONObject("data1");

		// A missing "data1" section leaves the previous price values in place.
		if (o != null) {
			// optString gives "" for a missing key, so a present section that lacks one field
			// blanks that field instead of keeping the old value.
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
		List<ItemDetail> priceItems = new ArrayList<>();
		JSONArray priceArr = response.optJSONArray("data3");

		if (priceArr != null) {
			// Rows keep the array's order. For example, three elements give three ItemDetail
			// entries in the same order.
			for (int i = 0; i < priceArr.length(); i++) {
				o = priceArr.optJSONObject(i);
				ItemDetail info = new ItemDetail();
				info.domain = o.optString("domain");
				info.price = o.optString("price");
				info.plan = o.optString("plan");
				info.date = o.optString("date");

				priceItems.add(info);
			}
		}

		activity.priceItems = priceItems;

		List<ItemDetail> dealItems = new ArrayList<>();
		// This list is read with the same four keys as the previous one, into the same type.
		JSONArray dealArr = response.optJSONArray("data4");

		if (dealArr != null) {
			for (int i = 0; i < dealArr.length(); i++) {
				o = dealArr.optJSONObject(i);
				ItemDetail info = new ItemDetail();
				info.domain = o.optString("domain");
				info.price = o.optString("price");
				info.plan = o.optString("plan");
				info.date = o.optString("date");

				dealItems.add(info);
			}
		}

		activity.dealItems = dealItems;

		List<ItemInfo> stats = new ArrayList<>();
		JSONArray statsArr = response.optJSONArray("data5");

		if (statsArr != null) {
			for (int i = 0; i < statsArr.length(); i++) {
				o = statsArr.optJSONObject(i);
				ItemInfo info = new ItemInfo();
				info.date = o.optString("date");
				// The keys differ from the field names here: "num" fills count and "price" fills
				// averagePrice.
				info.count = o.optString("num");
				info.sum = o.optString("sum");
				info.averagePrice = o.optString("price");

				stats.add(info);
			}
		}

		activity.stats = stats;

		// Called last so the view reads all five sections together.
		activity.updateView();
	}
}
