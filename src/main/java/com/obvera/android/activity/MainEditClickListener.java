/*
 * Opens the edit screen and passes the main screen's current domain list as an extra under
 * "domaininfos".
 */
package com.obvera.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvera.android.model.BetItem;

import java.util.ArrayList;

class MainEditClickListener implements OnClickListener {
	final MainActivity activity;

	MainEditClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DomainEditActivity.class);
		// The cast requires activity.domains to actually be an ArrayList; any other List type
		// would throw ClassCastException here.
		intent.putExtra("domaininfos", (ArrayList<BetItem>) activity.domains);
		activity.startActivity(intent);
	}
}
