/*
 * Shows one of three lists in a single list view, chosen by mode: 0 for priceItems, 1 for
 * dealItems (the starting mode) and 2 for rankItems. Position 0 is a mode selector whose radio
 * group gets a PriceModeListener that changes mode and refreshes the list. Position 1 is a header,
 * and later positions map to list index position - 2. getItemViewType picks one of five cell
 * layouts. getView binds ItemDetail fields in modes 0 and 1 and ItemInfo fields in mode 2.
 */
package com.obvera.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvera.android.R;
import com.obvera.android.model.ItemDetail;
import com.obvera.android.model.ItemInfo;

import java.util.List;

public class PriceListAdapter extends BaseAdapter {
	private List rankItems;
	private List priceItems;
	private List dealItems;

	/**
	 * Package-visible so that PriceModeListener can set it.
	 */
	int mode = 1;

	private LayoutInflater inflater;
	private Context context;

	public PriceListAdapter(Context context, List rankItems, List priceItems,
			List dealItems) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.rankItems = rankItems;
		this.priceItems = priceItems;
		this.dealItems = dealItems;

	}

	/**
	 * These setters swap lists without refreshing; call notifyDataSetChanged afterwards.
	 */
	public void setRankItems(List rankItems) {
		this.rankItems = rankItems;
	}

	public void setPriceItems(List priceItems) {
		this.priceItems = priceItems;
	}

	public void setDealItems(List dealItems) {
		this.dealItems = dealItems;
	}

	@Override
	public int getCount() {
		// Two extra rows hold the selector and the header; for example, 5 deal items in mode 1
		// give 7 rows. Any other mode shows no rows.
		if (mode == 0)
			return priceItems.size() + 2;
		else if (mode == 1)
			return dealItems.size() + 2;
		else if (mode == 2)
			return rankItems.size() + 2;
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		// Rows 0 and 1 have no data item; later rows shift by 2, so position 2 reads index 0.
		if (position == 0 || position == 1)
			return null;
		else if (mode == 0)
			return priceItems.get(position - 2);
		else if (mode == 1)
			return dealItems.get(position - 2);
		else if (mode == 2)
			return rankItems.get(position - 2);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Type 2 is the mode selector and type 3 is the header in modes 0 and 1. Type 0 is a bare rank
	 * cell with no bound views, used at row 1 in mode 2. Type 4 is the price cell for modes 0 and
	 * 1, and type 1 is the rank cell for mode 2. Every value must stay below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			if (mode == 0)
				return 2;
			else if (mode == 1)
				return 2;
			else if (mode == 2)
				return 2;
			else
				return 2;
		} else if (position == 1) {
			if (mode == 0)
				return 3;
			else if (mode == 1)
				return 3;
			else if (mode == 2)
				return 0;
			else
				return 0;
		} else {
			if (mode == 0)
				return 4;
			else if (mode == 1)
				return 4;
			else if (mode == 2)
				return 1;
			else
				return 0;

		}
	}

	/**
	 * Covers types 0 through 4, so a recycled view always has the layout of its row's type.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public View getView(int i, View v, ViewGroup p) {
		PriceViewHolder holder;
		// Each layout fills only its own holder fields and leaves the rest null, so the binding
		// must match the row's type.
		if (v == null) {
			holder = new PriceViewHolder();
			switch (getItemViewType(i)) {
			case 0:
				v = inflater.inflate(R.layout.view_cell_rank, null);
				break;
			case 1:
				v = inflater.inflate(R.layout.view_cell_price_rank, null);
				holder.dateText = (TextView) v.findViewById(R.id.bottom_text);
				holder.tipText = (TextView) v.findViewById(R.id.mid_text);
				holder.valueText = (TextView) v.findViewById(R.id.top_text);
				holder.priceText = (TextView) v.findViewById(R.id.price_text);
				break;
			case 2:
				v = inflater.inflate(R.layout.view_cell_mode, null);
				holder.radioGroup = (RadioGroup) v
						.findViewById(R.id.select_group);
				break;
			case 3:
				v = inflater.inflate(R.layout.view_cell_header, null);
				holder.headerText = (TextView) v
						.findViewById(R.id.header_prompt);
				break;
			case 4:
				v = inflater.inflate(R.layout.view_cell_price, null);
				holder.nameText = (TextView) v
						.findViewById(R.id.symbol_text);
				holder.priceText = (TextView) v.findViewById(R.id.price_text);
				holder.changeText = (TextView) v
						.findViewById(R.id.rise_text);
				holder.dateText = (TextView) v.findViewById(R.id.bottom_text);
				break;
			}
			v.setTag(holder);
		} else {
			holder = (PriceViewHolder) v.getTag();
		}

		// The binding is chosen by position and mode and must agree with getItemViewType: in mode
		// 2, row 1 is a type 0 cell, and the header text branch leaves it unset.
		if (i == 0) {
			holder.radioGroup
					.setOnCheckedChangeListener(new PriceModeListener(this));

		} else if (i == 1) {
			if (mode == 0) {
				holder.headerText.setText("\u4e00\u53e3\u4ef7");
			} else if (mode == 1) {
				holder.headerText.setText("\u6210\u4ea4\u4ef7");
			}
		} else {
			// Modes 0 and 1 bind the same ItemDetail fields and differ only in the source list.
			// Mode 2 fills the rank cell from ItemInfo.
			if (mode == 0) {
				ItemDetail item = (ItemDetail) getItem(i);
				holder.nameText.setText(item.domain);
				holder.priceText.setText(item.price);
				holder.changeText.setText(item.plan);
				holder.dateText.setText(item.date);
			} else if (mode == 1) {
				ItemDetail item = (ItemDetail) getItem(i);
				holder.nameText.setText(item.domain);
				holder.priceText.setText(item.price);
				holder.changeText.setText(item.plan);
				holder.dateText.setText(item.date);
			} else if (mode == 2) {
				ItemInfo item = (ItemInfo) getItem(i);
				holder.dateText.setText(item.date);
				holder.tipText.setText(item.count);
				holder.valueText.setText(item.sum);
				holder.priceText.setText(item.averagePrice);
			}
		}
		return v;

	}
}
