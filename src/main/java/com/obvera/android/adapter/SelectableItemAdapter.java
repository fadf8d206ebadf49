/*
 * Shows each BetItem's label with a check box set from its checked flag. Cells are reused through
 * a SelectableItemHolder kept as the view's tag, so findViewById runs only when a cell is first
 * inflated.
 */
package com.obvera.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvera.android.R;
import com.obvera.android.model.BetItem;

import java.util.List;

public class SelectableItemAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	private Context context;

	public SelectableItemAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public BetItem getItemAt(int i) {
		return (BetItem) items.get(i);
	}

	/**
	 * Replaces the list without refreshing; notifyDataSetChanged must follow for the view to
	 * update.
	 */
	public void setItems(List itemList) {
		this.items = itemList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View v, ViewGroup p) {
		SelectableItemHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.view_cell_selectable_item, null);
			holder = new SelectableItemHolder();
			holder.checkBox = (CheckBox) v.findViewById(R.id.item_check);
			holder.titleText = (TextView) v.findViewById(R.id.item_title);
			v.setTag(holder);
		} else {
			holder = (SelectableItemHolder) v.getTag();
		}

		BetItem item = getItemAt(i);
		holder.titleText.setText(item.label);
		// Set on every bind so that a recycled cell does not keep the previous item's check state.
		holder.checkBox.setChecked(item.checked);
		return v;

	}
}
