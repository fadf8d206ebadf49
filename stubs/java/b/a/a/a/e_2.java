// Thin stand-in for the reply header's short name: an HTTP header of the client library.
package b.a.a.a;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

public class e_2 extends BasicHeader {

	public e_2(String name, String value) {
		super(name, value);
	}

	public static e_2[] of(Header[] headers) {
		e_2[] result = new e_2[headers == null ? 0 : headers.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new e_2(headers[i].getName(), headers[i].getValue());
		}
		return result;
	}
}
