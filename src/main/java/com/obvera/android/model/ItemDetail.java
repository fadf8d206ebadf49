/*
 * Serializable holder of four string fields with no behaviour of its own.
 */
package com.obvera.android.model;

import java.io.Serializable;

public class ItemDetail implements Serializable {
	public String domain;
	public String price;
	public String plan;
	public String date;
}
