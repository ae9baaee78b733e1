// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {

    private final List<T> mEntries;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private int mValueTextColor = 0xFF000000;

    public DataSet(List<T> entries, String label) {
        mEntries = entries;
        // The label is never shown here; the library shows it in the legend.
        mLabel = label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
