/*
 * Key handler for the image popup of CommodityEvaluationActivity. It dismisses the popup on the
 * back key and passes every other key on.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.PopupWindow;

class CommodityEvaluationKeyListener implements OnKeyListener {
	private final PopupWindow popupWindow;
	final CommodityEvaluationActivity activity;

	CommodityEvaluationKeyListener(CommodityEvaluationActivity commodityEvaluationActivity, PopupWindow popupWindow) {
		this.activity = commodityEvaluationActivity;
		this.popupWindow = popupWindow;
	}

	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean handled = true;
		// Back key closes the popup
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.popupWindow.dismiss();
		} else {
			handled = false;
		}
		// Returning false for keys other than back lets the rest of the view system handle them.
		return handled;
	}
}
