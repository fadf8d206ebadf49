/*
 * Raw Comparator that orders BetItems by percent value, falling back to key order when the percent
 * strings match exactly.
 */
package com.obvera.android.model;

import java.util.Comparator;

public class PercentComparator implements Comparator {
	// 百分比相同时按 key 排序，否则按百分比数值排序
	public int compareByPercent(BetItem formItem1, BetItem formItem2) {
		if (formItem1.percent.equals(formItem2.percent)) {
			return formItem1.key.compareTo(formItem2.key);
		}
		// Strips "%" before parsing, so "-1.25%" becomes -1.25; "1.0%" and "1.00%" are equal as
		// numbers but are not tie-broken by key.
		double percentA = Double.valueOf(formItem1.percent.replace("%", ""));
		double percentB = Double.valueOf(formItem2.percent.replace("%", ""));
		return ((Double) percentA).compareTo(percentB);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByPercent((BetItem) o1, (BetItem) o2);
	}
}
