/*
 * Cached views for every price list row type; each layout fills only the fields it uses and leaves
 * the others null.
 */
package com.obvera.android.adapter;

import android.widget.RadioGroup;
import android.widget.TextView;

class PriceViewHolder {
	RadioGroup radioGroup;

	TextView headerText;

	TextView nameText;
	TextView priceText;
	TextView changeText;

	TextView dateText;
	TextView tipText;
	TextView valueText;
}
