// Stand-in for the analytics SDK's filter of x's cache files: it accepts the names that x writes
// (um_cache_<millis>.env).
package com.umeng.a;

import java.io.File;
import java.io.FilenameFilter;

class y implements FilenameFilter {
	y(x owner) {
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.startsWith("um_cache_") && name.endsWith(".env");
	}
}
