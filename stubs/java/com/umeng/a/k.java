// Stand-in for the analytics SDK's check type that l extends: whether a report may be sent.
package com.umeng.a;

public abstract class k {

	public abstract boolean a(boolean endPassed);
}
