/*
 * Finishes the phone book activity with no result set, which leaves the default RESULT_CANCELED
 * for any caller.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {
	final PhoneBookActivity activity;

	FinishClickListener5(final PhoneBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
