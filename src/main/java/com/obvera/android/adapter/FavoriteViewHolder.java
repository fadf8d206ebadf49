/*
 * Cached views of one favorite row, kept in the row's tag.
 */
package com.obvera.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder {
	TextView titleText;
	ImageView leftIcon;
	ImageView favoriteIcon;
	ImageView rightIcon;
}
