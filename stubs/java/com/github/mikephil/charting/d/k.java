// Stand-in for the chart library (not served under these names): a line data set; the chart draws it in its colour and line width.
package com.github.mikephil.charting.d;

import android.graphics.Color;

import java.util.List;

public class k extends g {
    public int color = Color.BLACK;
    public float lineWidth = 1f;
    // stored, not drawn by the stand-in
    public int fillColor;
    public boolean flagA = true, flagB = true;

    public k(List entries, String label) {
        super(entries, label);
    }

    public void e(int color) {
        this.color = color;
    }

    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void a(int fillColor) {
        this.fillColor = fillColor;
    }

    public void a(boolean flag) {
        flagA = flag;
    }

    public void b(boolean flag) {
        flagB = flag;
    }
}
