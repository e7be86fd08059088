/*
 * Dismisses the invoice activity's popup window on the back key and consumes that key; any other
 * key returns false and is handled normally.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;

class DismissOnBackKeyListener implements View.OnKeyListener {

	final InvoiceActivity activity;

	DismissOnBackKeyListener(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
