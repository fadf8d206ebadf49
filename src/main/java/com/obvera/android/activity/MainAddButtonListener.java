/*
 * Opens the domain-add screen when the main screen's add button is clicked, and passes no extras
 * with the intent.
 */
package com.obvera.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MainAddButtonListener implements OnClickListener {
	final MainActivity activity;

	MainAddButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DomainAddActivity.class);

		activity.startActivity(intent);
	}
}
