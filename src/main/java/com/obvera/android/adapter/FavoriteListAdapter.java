/*
 * Shows each BetItem's label in a favorite cell, reusing rows through a FavoriteViewHolder stored
 * as the view's tag. items and context are package-visible because FavoriteClickListener reorders
 * and saves that same list. The list passed in is therefore changed in place.
 */
package com.obvera.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvera.android.R;
import com.obvera.android.model.BetItem;

import java.util.List;

public class FavoriteListAdapter extends BaseAdapter {
	List items;
	Context context;
	private LayoutInflater inflater;

	public FavoriteListAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public BetItem getItemAt(int i) {
		return (BetItem) items.get(i);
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
		FavoriteViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.view_cell_favorite, null);
			holder = new FavoriteViewHolder();
			holder.titleText = (TextView) v.findViewById(R.id.item_title);
			holder.leftIcon = (ImageView) v.findViewById(R.id.left_icon);
			holder.favoriteIcon = (ImageView) v.findViewById(R.id.fav_icon);
			holder.rightIcon = (ImageView) v.findViewById(R.id.right_icon);

			v.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) v.getTag();
		}

		BetItem item = getItemAt(i);
		holder.titleText.setText(item.label);
		// A new listener on every bind ties the icon to the item now shown, replacing the listener
		// left from the row's earlier use.
		holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this,
				item));
		return v;
	}
}
