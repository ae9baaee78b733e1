// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.components;

public class ComponentBase {

    /**
     * Only stored; these never change drawing, unlike the library.
     */
    private boolean mEnabled = true;
    private int mTextColor;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
