/*
 * Checks that CountComparator orders prices and PercentComparator orders percents as numbers
 * rather than text, and that equal values fall back to comparing the key.
 */
package com.obvera.android.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ComparatorsTest {

	private static BetItem item(String key, String price, String percent) {
		BetItem item = new BetItem(key, "x_.com");
		item.price = price;
		item.percent = percent;
		return item;
	}

	@Test
	public void pricesCompareAsNumbersAndTiesByKey() {
		CountComparator comparator = new CountComparator();
		// As text "9" sorts after "10", but as numbers 9 < 10.
		assertTrue(comparator.compare(item("1_1", "9", ""), item("1_2", "10", "")) < 0);
		assertTrue(comparator.compare(item("2_1", "10", ""), item("1_2", "10", "")) > 0);
	}

	@Test
	public void percentsCompareAsSignedNumbersAndTiesByKey() {
		PercentComparator comparator = new PercentComparator();
		assertTrue(comparator.compare(item("1_1", "", "-20.00%"), item("1_2", "", "+3.00%")) < 0);
		// As text "+30.00%" sorts before "+4.00%", but as numbers 30 > 4.
		assertTrue(comparator.compare(item("1_1", "", "+30.00%"), item("1_2", "", "+4.00%")) > 0);
		// The percents tie, so the keys decide: "2_1" after "1_2".
		assertTrue(comparator.compare(item("2_1", "", "0.00%"), item("1_2", "", "0.00%")) > 0);
	}
}
