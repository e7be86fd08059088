/*
 * Writes the date picked in a dialog into the order screen's date field as year-month-day, with
 * the month and the day each padded to two digits.
 */
package cn.valdetix.liaoning;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final FirmOrderActivity activity;

    DateSetListener(FirmOrderActivity firmOrderActivity) {
        this.activity = firmOrderActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from zero, so 1 is added before padding. Month index 0 with day 5
        // gives "-01-05", and month index 10 with day 12 gives "-11-12".
        this.activity.dateText.setText(new StringBuilder(String.valueOf(year)).append("-").append(new StringBuilder(String.valueOf(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : new StringBuilder(String.valueOf(monthOfYear + 1)).toString())).toString()).append("-").append(new StringBuilder(dayOfMonth < 10 ? "0" + dayOfMonth : new StringBuilder(String.valueOf(dayOfMonth)).toString()).toString()).toString());
    }
}
