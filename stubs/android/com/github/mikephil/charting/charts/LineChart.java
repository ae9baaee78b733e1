// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntry(Canvas canvas, float previousY, float x, float y, float slot, float bottom) {
        mPaint.setStrokeWidth(3);
        if (!Float.isNaN(previousY)) {
            canvas.drawLine(x - slot, previousY, x, y, mPaint);
        }
        // Dots take the set colour, not the circle colour the library uses.
        canvas.drawCircle(x, y, 4, mPaint);
    }
}
