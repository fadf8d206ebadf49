package com.obvera.android.model;

import java.io.Serializable;

public class BetItem implements Serializable {
	public String key;
	public String keyCompact;
	public String label;
	public String suffix;
	public int number;
	public int sequence;
	public String count;
	public String hits;
	public String percent;

	public String extraA;
	public String extraB;
	public String extraC;
	public String extraD;

	public boolean checked;

	public BetItem() {
	}

	// key 与 label 均为以 "_" 分隔的两段
	public BetItem(String key, String label) {
		this.key = key;
		keyCompact = label.replace("_", "");
		String[] idArr = key.split("_");
		String[] nameArr = label.split("_");
		this.number = Integer.valueOf(idArr[0]);
		this.label = nameArr[0];
		this.sequence = Integer.valueOf(idArr[1]);
		this.suffix = nameArr[1];
		this.count = "0";
		this.hits = "0";
		this.percent = "0.00%";
		this.extraA = "0";
		this.extraB = "0";
		this.extraC = "0";
		this.extraD = "0";
		this.checked = false;
	}

}
