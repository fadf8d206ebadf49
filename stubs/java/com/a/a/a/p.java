// Thin stand-in for the JSON reply handler's short name: android-async-http's
// JsonHttpResponseHandler. A JSON object reply reaches a(int, e_2[], JSONObject), an array reply
// a(int, e_2[], JSONArray); a failed request reaches neither.
package com.a.a.a;

import b.a.a.a.e_2;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class p extends JsonHttpResponseHandler {

	public void a(int statusCode, e_2[] headers, JSONObject response) {
	}

	public void a(int statusCode, e_2[] headers, JSONArray response) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		a(statusCode, e_2.of(headers), response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		a(statusCode, e_2.of(headers), response);
	}
}
