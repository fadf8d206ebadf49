package com.obvera.android.model;

import java.io.Serializable;

public class ItemDetail implements Serializable {
	public String first;
	public String second;
	public String third;
	public String fourth;
}
