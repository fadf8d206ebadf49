/*
 * Click handler for a favorite row: it moves its item to the front of the adapter's shared list,
 * refreshes the list view, and saves the new order through SelectionStore.
 */
package com.obvera.android.adapter;

import android.view.View;

import com.obvera.android.model.BetItem;
import com.obvera.android.util.SelectionStore;

class FavoriteClickListener implements View.OnClickListener {
	final FavoriteListAdapter owner;
	private final BetItem item;

	FavoriteClickListener(FavoriteListAdapter adapter, BetItem item) {
		this.owner = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.items.remove(item);
		owner.items.add(0, item);
		owner.notifyDataSetChanged();
		SelectionStore.saveItems(owner.context, owner.items);
	}

}
