// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.formatter;

/** Formats a chart value as text; this base shows whole numbers. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        // The library's base gives String.valueOf(value), keeping decimals.
        return String.valueOf(Math.round(value));
    }
}
