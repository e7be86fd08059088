/*
 * Click handler that finishes the phone book activity without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
	final PhoneBookActivity activity;

	FinishClickListener4(final PhoneBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
