/*
 * Submit action of the exchange dialog. When the input is not empty, it closes the dialog and
 * passes the typed text to the activity's exchangeCoupon.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class CouponSubmitClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	private final EditText input;

	private final Dialog dialog;

	CouponSubmitClickListener(final MyCouponActivity activity,
			final EditText input, final Dialog dialog) {
		super();

		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Empty input does nothing and leaves the dialog open. Input made only of spaces still
		// counts as non-empty and is sent.
		if (this.input.getText().toString().length() > 0) {
			this.dialog.cancel();
			this.activity.exchangeCoupon(this.input.getText().toString());
		}
	}
}
