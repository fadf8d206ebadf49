// Thin stand-in for the HTTP client's short name: hands on to android-async-http's AsyncHttpClient.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;

public class a_2 extends AsyncHttpClient {

	// Sends a GET to url with the parameters; the reply reaches the handler on the main thread.
	public void a(String url, ae params, p handler) {
		get(url, params, handler);
	}
}
