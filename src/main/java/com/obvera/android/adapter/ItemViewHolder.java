/*
 * Cached text views of one item row, stored as the row's tag.
 */
package com.obvera.android.adapter;

import android.widget.TextView;

class ItemViewHolder {
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView changeText;
}
