/*
 * Serializable holder of four string fields; all values are kept as text.
 */
package com.obvera.android.model;

import java.io.Serializable;

public class ItemInfo implements Serializable {
	public String date;
	public String count;
	public String sum;
	public String averagePrice;
}
