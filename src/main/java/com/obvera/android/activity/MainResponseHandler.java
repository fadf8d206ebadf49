/*
 * Handles the main screen's JSON reply. It first restores the refresh icon. When "code" is 1, it
 * turns each entry of "data" into a BetItem and stores the full set in allDomains. It then derives
 * the shown list through getSortedDomains and redraws it. Unlike the add screen's handler, it sets
 * no checked flags.
 */
package com.obvera.android.activity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvera.android.R;
import com.obvera.android.model.BetItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MainResponseHandler extends JsonHttpResponseHandler {
	final MainActivity activity;

	MainResponseHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// The icon is reset before the code check, so it returns to the sync image even when the
		// reply reports failure.
		activity.refreshButton.setImageResource(R.drawable.ic_sync);
		int code = response.optInt("code");

		if (code == 1) {
			List<BetItem> existDomains = new ArrayList<>();
			JSONArray arr = response.optJSONArray("data");

			for (int i = 0; i < arr.length(); i++) {
				BetItem item = new BetItem();
				JSONObject o = arr.optJSONObject(i);
				// The key joins lid and hid with an underscore, so lid 3 and hid 12 give "3_12".
				item.key = o.optInt("lid") + "_" + o.optInt("hid");
				item.fullName = o.optString("name") + o.optString("hz");
				item.number = o.optInt("lid");
				item.label = o.optString("name");
				item.sequence = o.optInt("hid");
				item.suffix = o.optString("hz");
				item.price = o.optString("price");
				item.change = o.optString("zeng");
				item.percent = o.optString("chg");

				existDomains.add(item);
			}

			// allDomains holds the parsed list in reply order, and the shown list is derived from
			// it rather than assigned directly.
			activity.allDomains = existDomains;
			activity.domains = activity.getSortedDomains();
			activity.refreshList();
		}
	}
}
