/*
 * Static helpers for charts: rounding and decimal counts for values, text measurement, anchored or
 * rotated text drawing, dp-to-pixel conversion, fling velocity limits, and nearest-entry lookup
 * over c_2 lists. a(Context) fills the shared static state, namely the display metrics and the
 * fling limits. Until it runs, dp conversion returns its input unchanged and the limits keep their
 * defaults of 50 and 8000. The text helpers share one static Rect that each call overwrites.
 */
package com.github.mikephil.charting.j;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.c.m;

import java.util.List;

public abstract class f {
    /**
     * Display metrics, set by a(Context) only when the context is not null; null until then.
     */
    private static DisplayMetrics a;
    /**
     * Fling velocity limits in pixels per second, replaced by a(Context).
     */
    private static int b = 50;
    private static int c = 8000;
    /**
     * Powers of ten from 10^0 to 10^9.
     */
    private static final int[] d = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    private static Rect e = new Rect();//Rect object that is re-used for text size calculations

    /**
     * Rounds the absolute value to its leading digit. pw = 1 - ceil(log10 n), so 1234 gives pw -3,
     * magnitude 0.001 and round(1.234) / 0.001 = 1000, while 0.0567 gives pw 2 and 0.06. The sign
     * is dropped.
     */
    public static float a(double number) {
        if (number < 0.0d) {
            number = -number;
        }
        int pw = 1 - ((int) ((float) Math.ceil((double) ((float) Math.log10(number)))));
        float magnitude = (float) Math.pow(10.0d, (double) pw);
        return ((float) Math.round(magnitude * number)) / magnitude;
    }

    /**
     * Ascent is negative, so descent - ascent is the full positive line height.
     */
    public static float a(Paint p) {
        Paint.FontMetrics metrics = p.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public static float b(Paint p) {
        Paint.FontMetrics metrics = p.getFontMetrics();
        return (metrics.ascent - metrics.top) + metrics.bottom;
    }

    public static int a(Paint p, String demoText) {
        return (int) p.measureText(demoText);
    }

    /**
     * Height of the tight glyph bounds of this exact text, unlike a(Paint), which uses font
     * metrics.
     */
    public static int b(Paint p, String demoText) {
        Rect r = new Rect();
        p.getTextBounds(demoText, 0, demoText.length(), r);
        return (int) r.height();
    }

    public static int a() {
        return b;
    }

    public static int b() {
        return c;
    }

    /**
     * With a null context, the unscaled platform fling limits are used and the display metrics
     * stay unset, so a(float) keeps returning its input unchanged.
     */
    public static void a(Context context) {
        if (context == null) {
            b = ViewConfiguration.getMinimumFlingVelocity();
            c = ViewConfiguration.getMaximumFlingVelocity();
            Log.e("MPChartLib-Utils", "Utils.init(...) PROVIDED CONTEXT OBJECT IS NULL");
            return;
        }
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        b = viewConfiguration.getScaledMinimumFlingVelocity();
        c = viewConfiguration.getScaledMaximumFlingVelocity();
        a = context.getResources().getDisplayMetrics();
    }

    /**
     * densityDpi / 160 is the dp scale; for example, 480 dpi turns 10 dp into 30 px.
     */
    public static float a(float dp) {
        if (a == null) {
            Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            dp *= ((float) a.densityDpi) / 160.0f;
        }
        return dp;
    }

    /**
     * Decimal places for values near minValue. For example, 0.05 rounds to 0.05, -log10 gives 1.3,
     * ceil gives 2, and adding 2 gives 4.
     */
    public static int b(float minValue) {
        int size = (int) Math.ceil(-Math.log10(a((double) minValue))) + 2;
        return size;
    }

    /**
     * Draws the text so that the anchor point of its bounds lands on x,y: anchor 0,0 is the
     * top-left of the bounds and 0.5,0.5 is the center. Align is forced to LEFT so the bounds
     * offsets hold, and the original align is restored at the end.
     */
    public static void a(Canvas c, String text, float x, float y, Paint paint, PointF anchor, float angleDegrees) {
        paint.getTextBounds(text, 0, text.length(), e);
        // Subtracting left and top moves the bounds' top-left corner onto the draw point. top is
        // negative, so the baseline ends up below y.
        float drawOffsetX = 0.0f - ((float) e.left);
        float drawOffsetY = 0.0f - ((float) e.top);
        Paint.Align originalTextAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        // Rotated text is centered on the origin, then the canvas is moved to x,y and turned. For
        // this reason the anchor shift uses the size of the rotated box rather than the plain
        // bounds.
        if (angleDegrees != 0.0f) {
            drawOffsetX -= e.width() * 0.5f;
            drawOffsetY -= e.height() * 0.5f;
            if (anchor.x != 0.5f || anchor.y != 0.5f) {
                a_2 rotatedSize = a((float) e.width(), (float) e.height(), angleDegrees);
                x -= rotatedSize.a * (anchor.x - 0.5f);
                y -= rotatedSize.b * (anchor.y - 0.5f);
            }
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
            c.restore();
        } else {
            // Without rotation, the bounds shift by the anchor fraction of width and height; for
            // example, anchor 1,0 makes the text end at x.
            if (anchor.x != 0.0f || anchor.y != 0.0f) {
                drawOffsetX -= ((float) e.width()) * anchor.x;
                drawOffsetY -= ((float) e.height()) * anchor.y;
            }
            drawOffsetX += x;
            drawOffsetY += y;
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
        }
        paint.setTextAlign(originalTextAlign);
    }

    /**
     * Size of the axis-aligned box around a width by height rect turned by the given angle, which
     * this method takes in radians. For example, a quarter turn of 100x20 gives 20x100.
     */
    public static a_2 b(float width, float height, float degrees) {
        return new a_2(Math.abs(((float) Math.cos((double) degrees)) * width) + Math.abs(((float) Math.sin((double) degrees)) * height), Math.abs(((float) Math.sin((double) degrees)) * width) + Math.abs(((float) Math.cos((double) degrees)) * height));
    }

    /**
     * 0.017453292 is pi/180, so this converts degrees to the radians that b(...) expects.
     */
    public static a_2 a(float width, float height, float degrees) {
        float angle = degrees * 0.017453292f;
        return b(width, height, angle);
    }

    public static a_2 c(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return new a_2((float) r.width(), (float) r.height());
    }

    /**
     * Computes velocities in pixels per second, capped at c. If any other pointer's velocity has a
     * negative dot product with the acting pointer's, the fingers move against each other and the
     * tracker is cleared, so no fling follows.
     */
    public static void a(MotionEvent event, VelocityTracker trackerToCorrect) {
        trackerToCorrect.computeCurrentVelocity(1000, (float) f.c);
        int curIndex = event.getActionIndex();
        int curPointerId = event.getPointerId(curIndex);
        float velocityX = trackerToCorrect.getXVelocity(curPointerId);
        float velocityY = trackerToCorrect.getYVelocity(curPointerId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != curIndex) {
                int otherPointerId = event.getPointerId(i);
                if ((velocityX * trackerToCorrect.getXVelocity(otherPointerId)) + (velocityY * trackerToCorrect.getYVelocity(otherPointerId)) < 0.0f) {
                    trackerToCorrect.clear();
                    return;
                }
            }
        }
    }

    /**
     * Next representable double toward positive infinity. One is added to the raw bits of a
     * non-negative value, or subtracted for a negative value, which shrinks its magnitude. Adding
     * 0.0 turns -0.0 into +0.0, so zero steps to the smallest positive double.
     */
    public static double b(double value) {
        if (value == Double.POSITIVE_INFINITY) {
            return value;
        }
        double adjusted = value + 0.0d;
        return Double.longBitsToDouble((adjusted >= 0.0d ? 1 : -1) + Double.doubleToRawLongBits(adjusted));
    }

    /**
     * Schedules a redraw for the next animation frame on API 16 and up, and otherwise after 10 ms.
     */
    @SuppressLint("NewApi")
    public static void a(View v) {
        if (Build.VERSION.SDK_INT >= 16) {
            v.postInvalidateOnAnimation();
        } else {
            v.postInvalidateDelayed(10);
        }
    }

    /**
     * Smallest |x - xValue| among entries whose axis q() is identical to the given m. Returns
     * Float.MAX_VALUE when no entry matches.
     */
    public static float b(List entries, float xValue, m onlyDependsOnAxis) {
        float minimum = Float.MAX_VALUE;
        for (int i = 0; i < entries.size(); i++) {
            c_2 entry = (c_2) entries.get(i);
            if (entry.c.q() == onlyDependsOnAxis) {
                float dist = Math.abs(entry.a - xValue);
                if (dist < minimum) {
                    minimum = dist;
                }
            }
        }
        return minimum;
    }

    /**
     * Data set index of the entry closest to xValue. A null m accepts every entry, and on a tie
     * the first entry is kept. Returns -Integer.MAX_VALUE when nothing matches.
     */
    public static int a(List entries, float xValue, m onlyDependsOnAxis) {
        int index = -Integer.MAX_VALUE;
        float minimum = Float.MAX_VALUE;
        for (int i = 0; i < entries.size(); i++) {
            c_2 entry = (c_2) entries.get(i);
            if (onlyDependsOnAxis == null || entry.c.q() == onlyDependsOnAxis) {
                float dist = Math.abs(entry.a - xValue);
                if (dist < minimum) {
                    index = ((c_2) entries.get(i)).b;
                    minimum = dist;
                }
            }
        }
        return index;
    }

    /**
     * Unboxes each element; a null element or a non-Integer element throws.
     */
    public static int[] a(List integers) {
        int[] ret = new int[integers.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) integers.get(i)).intValue();
        }
        return ret;
    }

    public static String[] b(List strings) {
        String[] array = new String[strings.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = (String) strings.get(i);
        }
        return array;
    }
}
