/*
 * Clears the sort indicators from the name, value and rate headers, sets sortMode back to 0, and
 * rebuilds the shown list through getSortedDomains before redrawing it.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MainResetFilterListener implements OnClickListener {
	final MainActivity activity;

	MainResetFilterListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Passing 0 for all four positions removes every compound drawable from the header.
		activity.sortNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		activity.sortValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		activity.sortRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		activity.sortMode = 0;
		activity.domains = activity.getSortedDomains();
		activity.refreshList();
	}
}
