/*
 * Maps the checked radio button to the adapter's mode: one sets 1, two sets 0 and three sets 2. It
 * then refreshes the list; any other id keeps the current mode but still refreshes.
 */
package com.obvera.android.adapter;

import android.widget.RadioGroup;

import com.obvera.android.R;

class PriceModeListener implements RadioGroup.OnCheckedChangeListener {
	final PriceListAdapter owner;

	PriceModeListener(PriceListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.mode_one:
			owner.mode = 1;
			break;
		case R.id.mode_two:
			owner.mode = 0;
			break;
		case R.id.mode_three:
			owner.mode = 2;
			break;
		}
		owner.notifyDataSetChanged();

	}

}
