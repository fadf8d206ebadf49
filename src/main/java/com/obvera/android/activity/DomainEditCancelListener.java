/*
 * Click handler for the edit screen's cancel button that closes the screen by finishing its
 * activity.
 */
package com.obvera.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DomainEditCancelListener implements OnClickListener {
	final DomainEditActivity activity;

	DomainEditCancelListener(DomainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
