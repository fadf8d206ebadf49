/*
 * Handles a tap on the rate column header. It clears the arrows on the name and value headers and
 * flips sortMode between 4 and 3, with a matching arrow on the rate header. It then has
 * MainActivity re-sort its domains and show them. The sorted list is taken only after the mode has
 * changed, and only then is it shown.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvera.android.R;

class MainRateToggleListener implements OnClickListener {
	final MainActivity activity;

	MainRateToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Both other headers lose their arrow, so only the active column shows one.
		// MainActivityTest expects the value arrow to be 0 after a rate tap.
		activity.sortNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		activity.sortValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		// Modes 3 and 4 belong to the rate column: from 4 it flips to 3 (up arrow), from any other
		// mode it starts at 4 (down arrow).
		if (activity.sortMode == 4) {
			activity.sortRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_filter_up, 0);
			activity.sortMode = 3;
		} else {
			activity.sortRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_filter_down, 0);
			activity.sortMode = 4;
		}
		activity.domains = activity.getSortedDomains();
		activity.refreshList();
	}
}
