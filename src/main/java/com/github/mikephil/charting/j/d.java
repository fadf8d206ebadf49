/*
 * Converts chart values to pixels and back through three matrices applied in order: the value
 * matrix a, built from a center point and value spans, a middle matrix taken from the g object c,
 * and the offset matrix b. a() joins the three into the reused matrix d. The array methods build
 * x,y point buffers and map them through it. b(float[]) undoes the mapping by inverting each stage
 * in reverse order. Until both setup methods run, a and b stay identity, so points pass through
 * without scaling or offset.
 */
package com.github.mikephil.charting.j;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.d.h;

import java.util.List;

public class d {
    protected Matrix a = new Matrix();
    protected Matrix b = new Matrix();
    protected g c;
    private Matrix d = new Matrix();
    private Matrix e = new Matrix();

    public d(g viewPortHandler) {
        this.c = viewPortHandler;
    }

    /**
     * Scales a span of valsDifX by valsDifY values onto c.i() by c.j() pixels; for example, i() =
     * 400 with valsDifX = 10 gives 40 px per unit. The translate is applied first so that centerX,
     * centerY sit at the origin before scaling.
     */
    public void a(float centerX, float valsDifX, float valsDifY, float centerY) {
        float scaleX = this.c.i() / valsDifX;
        float scaleY = this.c.j() / valsDifY;
        this.a.reset();
        this.a.postTranslate(-centerX, -centerY);
        this.a.postScale(scaleX, -scaleY);//翻转图形把下半场变成上半场
    }

    /**
     * When not inverted, shifts right by c.a() and down by c.m() - c.d(). When inverted, shifts by
     * c.a() and -c.c() and then flips y, so postScale must come after setTranslate.
     */
    public void a(boolean inverted) {
        this.b.reset();
        if (!inverted) {
            this.b.postTranslate(this.c.a(), this.c.m() - this.c.d());
        } else {
            this.b.setTranslate(this.c.a(), -this.c.c());
            this.b.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Builds x,y pairs starting at entry minx and covering ceil((maxx - minx) * phaseX) entries;
     * for example, minx 0, maxx 10 and phaseX 0.5 give 5 entries and 10 floats. A null entry
     * leaves its slots at 0, and those zeros are still mapped.
     */
    public float[] a(List entries, float phaseX, float phaseY, int minx, int maxx) {
        int count = (((int) Math.ceil((double) (((float) (maxx - minx)) * phaseX))) * 2);
        float[] pts = new float[count];
        for (int j = 0; j < count; j += 2) {
            h e = (h) entries.get((j / 2) + minx);
            if (e != null) {
                pts[j] = e.e();
                pts[j + 1] = e.b() * phaseY;
            }
        }
        a().mapPoints(pts);
        return pts;
    }

    /**
     * Places each entry inside a group of setCount slots. For example, index 2, setCount 3,
     * dataSet 1 and colorSpace 0.5 give 1 + (2 + 4 + 1) + 0.25 = 8.25.
     */
    public float[] a(List entries, int dataSet, com.github.mikephil.charting.d.a_2 data, float phaseY) {
        float[] pts = new float[(entries.size() * 2)];
        int setCount = data.f();
        float colorSpace = data.a();
        for (int j = 0; j < pts.length; j += 2) {
            h e = (h) entries.get(j / 2);
            int i = e.e();
            pts[j] = i * colorSpace + (e.e() + (setCount - 1) * i + dataSet) + colorSpace / 2.0f;
            pts[j + 1] = e.b() * phaseY;
        }
        a().mapPoints(pts);
        return pts;
    }

    /**
     * Same grouped layout as the previous method with x and y swapped: the scaled value goes to x
     * and the grouped position goes to y.
     */
    public float[] b(List entries, int dataSet, com.github.mikephil.charting.d.a_2 data, float phaseY) {
        float[] pts = new float[(entries.size() * 2)];
        int setCount = data.f();
        float colorSpace = data.a();
        for (int j = 0; j < pts.length; j += 2) {
            h e = (h) entries.get(j / 2);
            int i = e.e();
            pts[j] = e.b() * phaseY;
            pts[j + 1] = i * colorSpace + ((setCount - 1) * i + i + dataSet) + colorSpace / 2.0f;
        }
        a().mapPoints(pts);
        return pts;
    }

    /**
     * Combines the three stages into the shared field d, so each call overwrites the matrix
     * returned by the previous call.
     */
    public Matrix a() {
        this.d.set(this.a);
        this.d.postConcat(this.c.a);
        this.d.postConcat(this.b);
        return this.d;
    }

    /**
     * Maps a pixel position back to values through b(float[]) and widens the result to doubles in
     * a new b_2.
     */
    public b_2 a(float x, float y) {
        float[] pts = new float[]{x, y};
        b(pts);
        return new b_2((double) pts[0], (double) pts[1]);
    }

    /**
     * Scales left and right by phaseY, then maps the rect in place through each stage in turn.
     */
    public void b(RectF r, float phaseY) {
        r.left *= phaseY;
        r.right *= phaseY;
        this.a.mapRect(r);
        this.c.o().mapRect(r);
        this.b.mapRect(r);
    }

    /**
     * Same as the method above, but phaseY scales top and bottom instead.
     */
    public void a(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        this.a.mapRect(r);
        this.c.o().mapRect(r);
        this.b.mapRect(r);
    }

    /**
     * Maps the points in place through each stage separately rather than through the combined
     * matrix from a().
     */
    public void a(float[] pts) {
        this.a.mapPoints(pts);
        this.c.o().mapPoints(pts);
        this.b.mapPoints(pts);
    }

    /**
     * Reverses a(float[]) by applying the inverses in reverse order, b first and a last, using a
     * new temporary matrix on each call.
     */
    public void b(float[] pts) {
        Matrix tmp = new Matrix();
        this.b.invert(tmp);
        tmp.mapPoints(pts);
        this.c.o().invert(tmp);
        tmp.mapPoints(pts);
        this.a.invert(tmp);
        tmp.mapPoints(pts);
    }

    public void a(Path path) {
        path.transform(this.a);
        path.transform(this.c.o());
        path.transform(this.b);
    }

    /**
     * Inverse of the combined matrix, stored in the reused field e.
     */
    public Matrix b() {
        a().invert(this.e);
        return this.e;
    }
}
