/*
 * On the Back key, dismisses the activity's photoPopup and returns true so the activity does not
 * also react to Back. Other keys return false and pass through untouched.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;

class DismissDialogKeyListener2 implements View.OnKeyListener {

	final PersonalInfoActivity activity;

	DismissDialogKeyListener2(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.activity.photoPopup.dismiss();
			return true;
		}
		return false;
	}
}
