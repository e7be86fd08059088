/*
 * Closes the activity's sexPopup when the Back key is pressed and returns true to consume the key.
 * Any other key returns false so normal handling continues. Both the down and up Back events
 * match.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;

class DismissDialogKeyListener implements View.OnKeyListener {

	final PersonalInfoActivity activity;

	DismissDialogKeyListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.activity.sexPopup.dismiss();
			return true;
		}
		return false;
	}
}
