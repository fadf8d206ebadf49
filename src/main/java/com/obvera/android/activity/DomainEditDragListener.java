/*
 * Moves a dragged row in the edit screen's list from its old index to its drop index, redraws the
 * list, and saves the new order.
 */
package com.obvera.android.activity;

import com.obvera.android.model.BetItem;
import com.obvera.android.util.SelectionStore;
import com.mobeta.android.dslv.DragSortListView;

class DomainEditDragListener implements DragSortListView.DropListener {
	final DomainEditActivity activity;

	DomainEditDragListener(DomainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void drop(int from, int to) {
		// Removing first shifts the later items down, so the drop index applies to the shortened
		// list: moving from 0 to 2 turns [A,B,C] into [B,C,A].
		BetItem item = activity.domains.remove(from);
		activity.domains.add(to, item);
		activity.adapter.notifyDataSetChanged();
		SelectionStore.saveItems(activity, activity.domains);
	}
}
