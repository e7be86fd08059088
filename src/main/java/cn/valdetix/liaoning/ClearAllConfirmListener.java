/*
 * Confirm button of the clear-all dialog. It closes the dialog and, when a network is present,
 * starts the bulk delete.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class ClearAllConfirmListener implements OnClickListener {
	final DepositHistoryActivity activity;

	private final Dialog dialog;

	ClearAllConfirmListener(DepositHistoryActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
			// This must be set before deleteItem: pendingPosition 1 makes DeleteChargeRequest join
			// every record's id and makes DeleteChargeListener clear the whole list, with position
			// 0 as the first id.
			activity.pendingPosition = 1;
			activity.deleteItem(0);
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
