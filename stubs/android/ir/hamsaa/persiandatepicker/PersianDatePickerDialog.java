// Stand-in for the Persian date picker library (served only by a registry these machines cannot reach):
// only the members this app calls, doing the picking and the Persian (Shamsi) calendar plainly.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.date.PersianDateImpl;

/**
 * A dialog with year, month and day wheels. The positive button hands the picked date to the
 * listener, the negative one calls onDismissed, and the today button moves the wheels to today.
 */
public class PersianDatePickerDialog {

    private final Context mContext;
    private String mPositiveButton = "OK";
    private String mNegativeButton = "Cancel";
    private String mTodayButton = "Today";
    private boolean mTodayButtonVisible;
    private int mMinYear = 1300;
    private int mMaxYear = 1500;
    private int mInitYear = 1400;
    private int mInitMonth = 1;
    private int mInitDay = 1;
    /**
     * Button text size, action colour, title type and bottom-sheet choice are only kept; the
     * library uses them to style the dialog or show it as a bottom sheet.
     */
    private float mButtonsTextSize;
    private int mActionTextColor;
    private int mTitleType;
    private boolean mShowInBottomSheet;
    private PersianPickerListener mListener;

    public PersianDatePickerDialog(Context context) {
        mContext = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        mPositiveButton = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        mNegativeButton = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        mTodayButton = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        mTodayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        mMinYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        mMaxYear = year;
        return this;
    }

    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        mInitYear = year;
        mInitMonth = month;
        mInitDay = day;
        return this;
    }

    public PersianDatePickerDialog setAllButtonsTextSize(float size) {
        mButtonsTextSize = size;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        mActionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int titleType) {
        mTitleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean bottomSheet) {
        mShowInBottomSheet = bottomSheet;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        NumberPicker year = wheel(mMinYear, mMaxYear, mInitYear);
        NumberPicker month = wheel(1, 12, mInitMonth);
        NumberPicker day = wheel(1, PersianDateImpl.monthLength(mInitYear, mInitMonth), mInitDay);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                day.setMaxValue(PersianDateImpl.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setView(wheels)
                .setPositiveButton(mPositiveButton, (dialog, which) ->
                        mListener.onDateSelected(new PersianDateImpl(year.getValue(), month.getValue(), day.getValue())))
                .setNegativeButton(mNegativeButton, (dialog, which) -> mListener.onDismissed());
        if (mTodayButtonVisible) {
            builder.setNeutralButton(mTodayButton, null);
        }
        AlertDialog dialog = builder.show();
        if (mTodayButtonVisible) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                PersianDateImpl today = PersianDateImpl.today();
                year.setValue(today.getPersianYear());
                month.setValue(today.getPersianMonth());
                day.setMaxValue(PersianDateImpl.monthLength(today.getPersianYear(), today.getPersianMonth()));
                day.setValue(today.getPersianDay());
            });
        }
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
