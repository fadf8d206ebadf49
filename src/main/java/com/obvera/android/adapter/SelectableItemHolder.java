/*
 * Cached check box and title of one selectable row, held in its tag.
 */
package com.obvera.android.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class SelectableItemHolder {
	CheckBox checkBox;
	TextView titleText;
}
