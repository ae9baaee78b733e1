// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Legend mLegend = new Legend();
    private final ComponentBase mDescription = new ComponentBase();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    /** Draws the entries of the first data set, scaled from the left axis minimum to the largest y. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        // Only the first data set is drawn, with no axes, grid, legend or description; the
        // library's charts draw every set and these components.
        DataSet<? extends Entry> set = mData.getDataSets().get(0);
        int count = set.getEntryCount();
        // The top of the scale is at least one above the left axis minimum; the library fits the
        // axis range to the data.
        float max = mAxisLeft.getAxisMinimum() + 1;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float slot = getWidth() / (float) Math.max(count, 1);
        float top = 24;
        float height = getHeight() - top;
        mPaint.setTextSize(18);
        float previousY = Float.NaN;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = slot * i + slot / 2;
            float y = top + height * (1 - (e.getY() - mAxisLeft.getAxisMinimum()) / (max - mAxisLeft.getAxisMinimum()));
            mPaint.setColor(set.getColor());
            drawEntry(canvas, previousY, x, y, slot, top + height);
            previousY = y;
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(mData.getValueFormatter().getFormattedValue(e.getY()), x - slot / 2, y - 4, mPaint);
        }
    }

    /** Draws one entry at (x, y); previousY is the entry before it, one slot to the left, or NaN for the first. */
    protected abstract void drawEntry(Canvas canvas, float previousY, float x, float y, float slot, float bottom);
}
