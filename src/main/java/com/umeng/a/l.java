/*
 * Subclass of k whose a(boolean) ignores its argument and returns gl.f for the stored Context.
 */
package com.umeng.a;

import android.content.Context;

import c.a.gl;

public class l extends k {
    private Context a = null;

    public l(Context  context) {
        this.a = context;
    }

    @Override
    public boolean a(boolean endPassed) {
        return gl.f(a);
    }

}
