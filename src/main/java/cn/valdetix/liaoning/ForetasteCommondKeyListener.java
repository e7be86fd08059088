/*
 * Key listener that dismisses the activity's pickerPopup on the back key and consumes it; other
 * keys return false and pass on.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class ForetasteCommondKeyListener implements OnKeyListener {
	
	final ForetasteCommondActivity activity;
	
	ForetasteCommondKeyListener(ForetasteCommondActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean ret = false;
		// The event action is not checked, so both key down and key up of back match here.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			activity.pickerPopup.dismiss();
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}
}
