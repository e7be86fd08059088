/*
 * Key listener for a popup window. Any Back key event, down or up, dismisses the popup and returns
 * true to consume it. Other keys return false so they reach their normal handlers.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupDismissKeyListener implements View.OnKeyListener {

	private final PopupWindow popupWindow;

	final PostOrderActivity activity;

	PopupDismissKeyListener(final PostOrderActivity activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
