/*
 * Binds a list of BetItem values to transfer cells. The cell's four text views are cached in an
 * ItemViewHolder set as the view's tag, so findViewById runs only when a cell is first inflated.
 */
package com.obvera.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvera.android.R;
import com.obvera.android.model.BetItem;
import com.obvera.android.util.FontUtils;

import java.util.List;

/**
 * Rows show a BetItem's label, suffix, price and signed percent.
 */
public class ItemListAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	private Context context;

	public ItemListAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public BetItem getItemAt(int i) {
		return (BetItem) items.get(i);
	}

	/**
	 * Only swaps the list; the list view redraws after notifyDataSetChanged is called.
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
		ItemViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.view_cell_transfer, null);
			holder = new ItemViewHolder();

			holder.titleText = (TextView) v.findViewById(R.id.item_title);
			holder.subtitleText = (TextView) v.findViewById(R.id.item_subtitle);
			holder.priceText = (TextView) v.findViewById(R.id.price_text);
			holder.changeText = (TextView) v.findViewById(R.id.change_text);
			v.setTag(holder);
		} else {
			holder = (ItemViewHolder) v.getTag();
		}

		BetItem item = getItemAt(i);
		holder.titleText.setText(item.label);
		holder.subtitleText.setText(item.suffix);
		// Fonts are applied on every bind, so recycled cells carry them too.
		holder.priceText.setTypeface(FontUtils.getMediumFont(context));
		holder.priceText.setText(item.price);
		holder.changeText.setTypeface(FontUtils.getMediumFont(context));
		holder.changeText.setText(item.percent);
		// The first character picks the background: "+1.2%" gets rise, "-0.5%" gets fell, and
		// anything else, including an empty string, gets flat. A null percent throws here.
		if (item.percent.startsWith("+")) {
			holder.changeText.setBackgroundResource(R.drawable.rise_bg);
		} else if (item.percent.startsWith("-")) {
			holder.changeText.setBackgroundResource(R.drawable.fell_bg);
		} else {
			holder.changeText.setBackgroundResource(R.drawable.flat_bg);
		}

		return v;
	}
}
