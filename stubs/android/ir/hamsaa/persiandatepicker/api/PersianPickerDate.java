// Stand-in for the Persian date picker library (served only by a registry these machines cannot reach):
// only the members this app calls, doing the picking and the Persian (Shamsi) calendar plainly.
package ir.hamsaa.persiandatepicker.api;

import java.util.Date;

public interface PersianPickerDate {

    int getPersianYear();

    int getPersianMonth();

    int getPersianDay();

    String getPersianMonthName();

    String getPersianLongDate();

    Date getGregorianDate();

    long getTimestamp();
}
