// Thin stand-in for the request parameters' short name: android-async-http's RequestParams.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.util.Map;

public class ae extends RequestParams {

	public ae(Map<String, String> params) {
		super(params);
	}
}
