// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/**
 * Bars fill 0.8 of a slot; the library uses BarData's bar width.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntry(Canvas canvas, float previousY, float x, float y, float slot, float bottom) {
        canvas.drawRect(x - slot * 0.4f, y, x + slot * 0.4f, bottom, mPaint);
    }
}
