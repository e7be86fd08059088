/*
 * Click handler that builds a new exchange dialog through the activity on each click and shows it.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class GiftCardDialogClickListener implements OnClickListener {
	
	final GiftCardActivity activity;

	GiftCardDialogClickListener(GiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 弹出对话框
		Dialog dialog = activity.buildExchangeDialog(activity);
		dialog.show();
	}
}
