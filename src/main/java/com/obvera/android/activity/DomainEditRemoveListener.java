package com.obvera.android.activity;

import com.obvera.android.util.SelectionStore;
import com.mobeta.android.dslv.t;

class DomainEditRemoveListener implements t {
	final DomainEditActivity activity;

	DomainEditRemoveListener(DomainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int which) {
		// Removes by position, then saves the shortened list so the removal persists.
		this.activity.domains.remove(which);
		this.activity.adapter.notifyDataSetChanged();
		SelectionStore.saveItems(this.activity, this.activity.domains);
	}
}
