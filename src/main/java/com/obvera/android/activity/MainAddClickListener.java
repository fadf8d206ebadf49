/*
 * Starts the domain-add screen from the main screen on click, with a plain intent that carries no
 * extras.
 */
package com.obvera.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MainAddClickListener implements OnClickListener {
	final MainActivity activity;

	MainAddClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DomainAddActivity.class);

		activity.startActivity(intent);
	}
}
