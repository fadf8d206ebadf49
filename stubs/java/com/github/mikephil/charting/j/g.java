// Stand-in for the chart library (not served under these names): the view port that j.d reads: the chart's size, its content
// area inside an offset, and the touch matrix (left as identity: the stand-in neither zooms nor pans).
package com.github.mikephil.charting.j;

import android.graphics.Matrix;
import android.graphics.RectF;

public class g {
    public final Matrix a = new Matrix();
    private final RectF content = new RectF();
    private float chartHeight;

    public void a(float width, float height, float offset) {
        chartHeight = height;
        content.set(offset, offset, width - offset, height - offset);
    }

    public float a() {
        return content.left;
    }

    public float c() {
        return content.top;
    }

    public float d() {
        return chartHeight - content.bottom;
    }

    public float i() {
        return content.width();
    }

    public float j() {
        return content.height();
    }

    public float m() {
        return chartHeight;
    }

    public Matrix o() {
        return a;
    }
}
