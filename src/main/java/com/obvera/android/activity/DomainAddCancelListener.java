/*
 * Click handler for the add screen's cancel button that closes the screen by finishing its
 * activity.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DomainAddCancelListener implements OnClickListener {
	final DomainAddActivity activity;

	DomainAddCancelListener(DomainAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
