/*
 * Closes the personal info screen with RESULT_CANCELED, so a caller that started it for a result
 * sees the edit as abandoned.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.view.View;

class CancelResultClickListener implements View.OnClickListener {

	final PersonalInfoActivity activity;

	CancelResultClickListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();
	}
}
