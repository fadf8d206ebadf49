/*
 * Raw Comparator that orders BetItems by price as an integer, using key order to break ties when
 * the price strings are identical.
 */
package com.obvera.android.model;

import java.util.Comparator;

public class CountComparator implements Comparator {
	// 价格相同时按 key 排序，否则按价格数值排序
	public int compareByPrice(BetItem formItem1, BetItem formItem2) {
		if (formItem1.price.equals(formItem2.price)) {
			return formItem1.key.compareTo(formItem2.key);
		}
		// Prices must be integer text, since "1.5" throws NumberFormatException.
		int pt1 = Integer.valueOf(formItem1.price);
		int pt2 = Integer.valueOf(formItem2.price);
		return ((Integer) pt1).compareTo(pt2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByPrice((BetItem) o1, (BetItem) o2);
	}
}
