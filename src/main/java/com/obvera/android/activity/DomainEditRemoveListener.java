/*
 * Deletes the row at the removed index from the edit screen's list, redraws the list, and saves
 * the remaining items so the deletion persists.
 */
package com.obvera.android.activity;

import com.obvera.android.util.SelectionStore;
import com.mobeta.android.dslv.DragSortListView;

class DomainEditRemoveListener implements DragSortListView.RemoveListener {
	final DomainEditActivity activity;

	DomainEditRemoveListener(DomainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void remove(int which) {
		this.activity.domains.remove(which);
		this.activity.adapter.notifyDataSetChanged();
		SelectionStore.saveItems(this.activity, this.activity.domains);
	}
}
