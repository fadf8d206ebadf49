// Stand-in for the chart library (not served under these names): a line chart view. It draws each
// data set as a plain polyline, mapped to pixels through the library's own j.d, and turns touches
// into highlights and gesture callbacks.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.d.g;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.f.c_2;
import com.github.mikephil.charting.j.b_2;
import com.github.mikephil.charting.j.d;
import com.github.mikephil.charting.j.f;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final com.github.mikephil.charting.j.g viewPort = new com.github.mikephil.charting.j.g();
    private final d transformer = new d(viewPort);
    private final com.github.mikephil.charting.c.c_2 legend = new com.github.mikephil.charting.c.c_2();
    private final com.github.mikephil.charting.c.j xAxis = new com.github.mikephil.charting.c.j();
    private final com.github.mikephil.charting.c.l axisLeft = new com.github.mikephil.charting.c.l();
    private final com.github.mikephil.charting.c.l axisRight = new com.github.mikephil.charting.c.l();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    private j data;
    private c_2 highlight;
    private String description = "", noDataText = "";
    // stored, not acted on by the stand-in, which neither scales nor auto-scales
    private boolean autoScaleMinMax, drawGridBackground, scaleEnabled, highlightPerTap;
    private boolean dragEnabled;
    private com.github.mikephil.charting.h.e valueListener;
    private com.github.mikephil.charting.h.d gestureListener;
    private com.github.mikephil.charting.h.c_2 lastGesture = com.github.mikephil.charting.h.c_2.NONE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        f.a(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent me) {
                lastGesture = com.github.mikephil.charting.h.c_2.LONG_PRESS;
                if (gestureListener != null) {
                    gestureListener.a(me);
                }
            }
        });
    }

    public void setData(j data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.h.e listener) {
        valueListener = listener;
    }

    public void setOnChartGestureListener(com.github.mikephil.charting.h.d listener) {
        gestureListener = listener;
    }

    public com.github.mikephil.charting.c.c_2 getLegend() {
        return legend;
    }

    public com.github.mikephil.charting.c.j getXAxis() {
        return xAxis;
    }

    public com.github.mikephil.charting.c.l getAxisLeft() {
        return axisLeft;
    }

    public com.github.mikephil.charting.c.l getAxisRight() {
        return axisRight;
    }

    private boolean hasData() {
        return data != null && !data.k().isEmpty();
    }

    /**
     * Sets the transformer up over the view's size: x from 0 to the last x label, y over the
     * data's range.
     */
    private void prepare() {
        viewPort.a(getWidth(), getHeight(), f.a(8f));
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Object set : data.l()) {
            for (Object entry : ((g) set).getEntries()) {
                min = Math.min(min, ((h) entry).b());
                max = Math.max(max, ((h) entry).b());
            }
        }
        if (min > max) {
            min = max = 0f;
        }
        transformer.a(0f, Math.max(1, data.k().size() - 1), Math.max(1f, max - min), min);
        transformer.a(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(f.a(14f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        paint.setStyle(Paint.Style.STROKE);
        for (Object o : data.l()) {
            k set = (k) o;
            List entries = set.getEntries();
            float[] pts = transformer.a(entries, 1f, 1f, 0, entries.size());
            paint.setColor(set.color);
            paint.setStrokeWidth(f.a(set.lineWidth));
            for (int i = 2; i < pts.length; i += 2) {
                canvas.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], paint);
            }
        }
        if (highlight != null) {
            float[] pt = new float[] {highlight.b(), 0f};
            transformer.a(pt);
            paint.setColor(Color.GRAY);
            canvas.drawLine(pt[0], viewPort.c(), pt[0], viewPort.m() - viewPort.d(), paint);
        }
    }

    /**
     * The highlight under a touch at pixel x, y: the x index rounded and kept within the entries,
     * the data set whose value there is closest. Null without data.
     */
    public c_2 a(float x, float y) {
        if (!hasData()) {
            return null;
        }
        prepare();
        b_2 value = transformer.a(x, y);
        int xIndex = (int) Math.max(0, Math.min(Math.round(value.a), data.k().size() - 1));
        List candidates = new ArrayList();
        for (int i = 0; i < data.l().size(); i++) {
            g set = (g) data.l().get(i);
            h entry = set.c(xIndex);
            if (entry != null) {
                candidates.add(new com.github.mikephil.charting.j.c_2(entry.b(), i, set));
            }
        }
        int dataSetIndex = f.a(candidates, (float) value.b, null);
        return dataSetIndex < 0 ? null : new c_2(xIndex, dataSetIndex);
    }

    /**
     * Sets the highlight, or clears it with null.
     */
    public void a(c_2 highlight) {
        this.highlight = highlight;
        if (highlight == null && valueListener != null) {
            valueListener.a();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (!hasData()) {
            return false;
        }
        gestures.onTouchEvent(me);
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = com.github.mikephil.charting.h.c_2.NONE;
                if (gestureListener != null) {
                    gestureListener.a(me, lastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    lastGesture = com.github.mikephil.charting.h.c_2.DRAG;
                    c_2 picked = a(me.getX(), me.getY());
                    a(picked);
                    if (picked != null && valueListener != null) {
                        g set = (g) data.l().get(picked.a());
                        valueListener.a(set.c(picked.b()), picked.a(), picked);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.b(me, lastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
