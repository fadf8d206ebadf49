/*
 * Flips the checked flag of a tapped row on the add screen, redraws the list, and saves the whole
 * selection on every tap.
 */
package com.obvera.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obvera.android.model.BetItem;
import com.obvera.android.util.SelectionStore;

class DomainAddItemClickListener implements OnItemClickListener {
	final DomainAddActivity activity;

	DomainAddItemClickListener(DomainAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes activity.domains directly, so the adapter must show that same list
		// in the same order.
		BetItem domain = activity.domains.get(position);
		domain.checked = !domain.checked;
		activity.adapter.notifyDataSetChanged();
		// Saving after each toggle keeps the stored selection in step with the screen without a
		// separate save step.
		SelectionStore.saveSelection(activity, activity.domains);
	}
}
