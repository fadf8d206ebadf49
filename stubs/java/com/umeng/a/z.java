// Stand-in for the analytics SDK's handler of x's cache files: a(dir) before, b(file) for each file
// (true when it may be deleted), c(dir) after.
package com.umeng.a;

import java.io.File;

public interface z {

	void a(File dir);

	boolean b(File file);

	void c(File dir);
}
