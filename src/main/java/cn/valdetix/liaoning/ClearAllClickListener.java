/*
 * Clear-all button handler. With at least one history item it shows the activity's confirm-delete
 * dialog; otherwise it shows a toast, so the confirmation never opens for an empty list.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ClearAllClickListener implements OnClickListener {
	final DepositHistoryActivity activity;

	ClearAllClickListener(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.historyItems.size() > 0) {
			Dialog confirmDeleteDialog = activity.createConfirmDeleteDialog(activity);
			confirmDeleteDialog.show();
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(), "您没有任何关注！",
					Toast.LENGTH_SHORT).show();
		}
	}

}
