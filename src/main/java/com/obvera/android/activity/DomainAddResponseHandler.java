/*
 * Turns a JSON reply into BetItem rows for the add screen and marks each row as checked when its
 * key is among the saved ids. It then swaps the new list into the activity and redraws the list.
 * Only a reply whose "code" is 1 changes anything, and any other code leaves the current list as
 * it is.
 */
package com.obvera.android.activity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvera.android.model.BetItem;
import com.obvera.android.util.SelectionStore;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DomainAddResponseHandler extends JsonHttpResponseHandler {
	final DomainAddActivity activity;

	DomainAddResponseHandler(DomainAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		int code = response.optInt("code");

		if (code == 1) {
			List<BetItem> existDomains = new ArrayList<>();
			// The saved ids are loaded once, before the loop, and each row's key is looked up in
			// them, so a saved id with no matching row is simply ignored.
			List<String> existIds = SelectionStore.loadIds(activity);
			JSONArray arr = response.optJSONArray("data");

			for (int i = 0; i < arr.length(); i++) {
				BetItem item = new BetItem();
				JSONObject o = arr.optJSONObject(i);
				// The key joins the two ids with an underscore, so lid 3 and hid 12 give "3_12".
				// The saved ids must use this same form for the checked match below to succeed.
				item.key = o.optInt("lid") + "_" + o.optInt("hid");
				item.fullName = o.optString("name") + o.optString("hz");
				item.number = o.optInt("lid");
				item.label = o.optString("name");
				item.sequence = o.optInt("hid");
				item.suffix = o.optString("hz");
				item.price = o.optString("price");
				item.change = o.optString("zeng");
				item.percent = o.optString("chg");
				if (existIds.contains(item.key)) {
					item.checked = true;
				} else {
					item.checked = false;
				}
				existDomains.add(item);
			}

			// The list is replaced rather than merged, so earlier toggles survive only through the
			// saved ids.
			activity.domains = existDomains;
			activity.adapter.setItems(activity.domains);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
