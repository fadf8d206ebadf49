/*
 * Serializable record for one selectable entry: the two-argument constructor derives its numeric
 * and text parts, the comparators parse its string price fields, and checked decides what
 * SelectionStore saves.
 */
package com.obvera.android.model;

import java.io.Serializable;

public class BetItem implements Serializable {
	public String key;
	public String fullName;
	public String label;
	public String suffix;
	public int number;
	public int sequence;
	public String price;
	public String change;
	public String percent;

	public String high;
	public String low;
	public String open;
	public String close;

	public boolean checked;

	public BetItem() {
	}

	// key 与 label 均为以 "_" 分隔的两段
	public BetItem(String key, String label) {
		this.key = key;
		fullName = label.replace("_", "");
		String[] idArr = key.split("_");
		String[] nameArr = label.split("_");
		// Example: key "3_7" with label "AB_cd" gives number 3, sequence 7, label "AB", suffix
		// "cd" and fullName "ABcd"; a non-numeric part throws NumberFormatException.
		this.number = Integer.valueOf(idArr[0]);
		this.label = nameArr[0];
		this.sequence = Integer.valueOf(idArr[1]);
		this.suffix = nameArr[1];
		this.price = "0";
		this.change = "0";
		this.percent = "0.00%";
		this.high = "0";
		this.low = "0";
		this.open = "0";
		this.close = "0";
		this.checked = false;
	}

}
