// Stand-in for the Persian date picker library (served only by a registry these machines cannot reach):
// only the members this app calls, doing the picking and the Persian (Shamsi) calendar plainly.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {

    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
