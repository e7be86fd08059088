/*
 * Writes the date picked in a DatePickerDialog into the activity's birthdayText as zero-padded
 * year-month-day.
 */
package cn.valdetix.liaoning;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PersonalInfoActivity activity;

	BirthdayDateSetListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		// DatePicker months are zero-based, so January arrives as 0. For example, year 1990,
		// monthOfYear 2 and dayOfMonth 5 produce "1990-03-05".
		int month = monthOfYear + 1;
		String monthString, dayString;
		if (month < 10) {
			monthString = "0" + month;
		} else
			monthString = new StringBuilder().append(month).toString();
		if (dayOfMonth < 10) {
			dayString = "0" + dayOfMonth;
		} else
			dayString = new StringBuilder().append(dayOfMonth).toString();
		this.activity.birthdayText.setText(new StringBuilder().append(year).append("-").append(monthString).append("-").append(dayString).toString());
	}
}
