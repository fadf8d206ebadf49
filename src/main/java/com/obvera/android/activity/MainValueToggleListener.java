/*
 * Handles a tap on the value column header. It clears the name and rate arrows and flips sortMode
 * between 2 and 1, with a matching arrow on the value header. It then has MainActivity re-sort and
 * redraw the list in the new order. The mode is set before getSortedDomains is called, and
 * refreshList comes last.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvera.android.R;

class MainValueToggleListener implements OnClickListener {
	final MainActivity activity;

	MainValueToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Clearing the other two headers keeps at most one arrow on screen. A later rate tap
		// clears this one the same way.
		activity.sortNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		activity.sortRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
		// Modes 1 and 2 belong to the value column: from 2 it flips to 1 (up arrow), from any
		// other mode it starts at 2 (down arrow).
		if (activity.sortMode == 2) {
			activity.sortValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_filter_up, 0);
			activity.sortMode = 1;
		} else {
			activity.sortValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_filter_down, 0);
			activity.sortMode = 2;
		}
		activity.domains = activity.getSortedDomains();
		activity.refreshList();
	}
}
