// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.formatter;

/** Shortens large values with a magnitude suffix: 1500 shows as 1.5k, 2000000 as 2m. */
public class LargeValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Stops at b, so 1e12 shows as 1000b; the library continues to t.
        String[] suffixes = {"", "k", "m", "b"};
        int magnitude = 0;
        while (Math.abs(value) >= 1000 && magnitude < suffixes.length - 1) {
            value /= 1000;
            magnitude++;
        }
        String text = String.format(java.util.Locale.US, "%.1f", value);
        return (text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + suffixes[magnitude];
    }
}
