/*
 * Click handler that always dismisses its popup window, unlike PayClickListener, which keeps the
 * popup open when the balance falls short.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener2 implements View.OnClickListener {

	private final PopupWindow popupWindow;

	final PostOrderActivity activity;

	PopupDismissClickListener2(final PostOrderActivity activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(final View v) {
		this.popupWindow.dismiss();
	}
}
