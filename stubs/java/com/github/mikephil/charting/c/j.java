// Stand-in for the chart library (not served under these names): the x axis; its setters store, the stand-in draws no axis.
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

public class j {
    float textSize;
    int textColor, gridColor, axisLineColor;
    Typeface typeface;
    k position;
    boolean flagE = true;

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public void c(int textColor) {
        this.textColor = textColor;
    }

    public void a(Typeface typeface) {
        this.typeface = typeface;
    }

    public void a(int gridColor) {
        this.gridColor = gridColor;
    }

    public void b(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void a(k position) {
        this.position = position;
    }

    public void e(boolean flag) {
        flagE = flag;
    }
}
