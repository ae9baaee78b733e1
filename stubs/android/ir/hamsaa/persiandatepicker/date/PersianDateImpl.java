// Stand-in for the Persian date picker library (served only by a registry these machines cannot reach):
// only the members this app calls, doing the picking and the Persian (Shamsi) calendar plainly.
package ir.hamsaa.persiandatepicker.date;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A Persian date. Leap years follow the 33-year rule; days are counted from 1 Farvardin of year 1
 * and placed on the Gregorian calendar through 1 Farvardin 1405 = 21 March 2026.
 */
public class PersianDateImpl implements PersianPickerDate {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final int mYear;
    private final int mMonth;
    private final int mDay;

    public PersianDateImpl(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public static boolean isLeapYear(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : isLeapYear(year) ? 30 : 29;
    }

    private static long dayNumber(int year, int month, int day) {
        long days = 0;
        for (int y = 1; y < year; y++) {
            days += isLeapYear(y) ? 366 : 365;
        }
        return days + (month <= 7 ? 31 * (month - 1) : 30 * (month - 1) + 6) + day;
    }

    /** Today's Persian date on this device's clock. */
    public static PersianDateImpl today() {
        Calendar now = Calendar.getInstance();
        long days = dayNumber(1405, 1, 1) + Math.round((new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)).getTimeInMillis() - new GregorianCalendar(2026, Calendar.MARCH, 21).getTimeInMillis()) / (double) DAY_MS);
        int year = 1;
        while (dayNumber(year + 1, 1, 1) <= days) {
            year++;
        }
        int month = 1;
        while (month < 12 && dayNumber(year, month + 1, 1) <= days) {
            month++;
        }
        return new PersianDateImpl(year, month, (int) (days - dayNumber(year, month, 1) + 1));
    }

    @Override
    public int getPersianYear() {
        return mYear;
    }

    @Override
    public int getPersianMonth() {
        return mMonth;
    }

    @Override
    public int getPersianDay() {
        return mDay;
    }

    @Override
    public String getPersianMonthName() {
        return MONTH_NAMES[mMonth - 1];
    }

    @Override
    public String getPersianLongDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getGregorianDate());
        return DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "  " + mDay + " " + getPersianMonthName() + " " + mYear;
    }

    @Override
    public Date getGregorianDate() {
        Calendar calendar = new GregorianCalendar(2026, Calendar.MARCH, 21);
        calendar.add(Calendar.DAY_OF_MONTH, (int) (dayNumber(mYear, mMonth, mDay) - dayNumber(1405, 1, 1)));
        return calendar.getTime();
    }

    @Override
    public long getTimestamp() {
        return getGregorianDate().getTime();
    }
}
