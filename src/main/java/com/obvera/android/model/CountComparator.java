package com.obvera.android.model;

import java.util.Comparator;

public class CountComparator implements Comparator {
	// 次数相同时按 key 排序，否则按次数数值排序
	public int compareByCount(BetItem formItem1, BetItem formItem2) {
		if (formItem1.count.equals(formItem2.count)) {
			return formItem1.key.compareTo(formItem2.key);
		}
		int pt1 = Integer.valueOf(formItem1.count);
		int pt2 = Integer.valueOf(formItem2.count);
		return ((Integer) pt1).compareTo(pt2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByCount((BetItem) o1, (BetItem) o2);
	}
}
