/*
 * Opens the detail screen for a tapped row on the main screen and passes that row's BetItem under
 * "domaininfo".
 */
package com.obvera.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obvera.android.model.BetItem;

class MainItemClickListener implements OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes activity.domains, so the list view must show that list in the same
		// order, including after sorting.
		BetItem item = activity.domains.get(position);
		Intent intent = new Intent(activity, DetailActivity.class);
		intent.putExtra("domaininfo", item);
		activity.startActivity(intent);
	}
}
