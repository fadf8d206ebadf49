/*
 * Refresh click handler that runs the main activity's fetchRemote to reload its data.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MainRefreshClickListener implements OnClickListener {
	final MainActivity activity;

	MainRefreshClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fetchRemote();
	}
}
