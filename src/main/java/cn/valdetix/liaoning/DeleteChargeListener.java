/*
 * Handles the reply to a charge-record delete. On status 1 it removes the record at position, or
 * clears the whole list when pendingPosition is nonzero, then sets the empty view and refreshes
 * the adapter. Status 911 shows the login-expired dialog, and other statuses show a failure toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteChargeListener implements Listener<String>{
	final DepositHistoryActivity activity;
	private final int position;
	private final ProgressDialog dialog;
	DeleteChargeListener(DepositHistoryActivity activity, int position, ProgressDialog dialog) {
		this.activity = activity;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleDeleteResponse(response);
		
		

	}

	public void handleDeleteResponse(String response) {
		int sta;
		try {
			JSONObject jsonObject = new JSONObject(response);
			sta = jsonObject.getInt("status");
			if (sta == 1) {
				// pendingPosition is read when the reply arrives, so it must still hold the value
				// it had when the delete started. A value of 0 means one row: removing position 2
				// of 5 leaves 4 rows.
				if (activity.pendingPosition == 0) {
					activity.historyItems.remove(position);
				} else {
					activity.historyItems.clear();
				}

				if (activity.historyItems.size() > 0) {
					activity.emptyView.setVisibility(View.GONE);
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
				}

				activity.historyAdapter.notifyDataSetChanged();
			} else {
				if (sta == 911) {
					NWApplication.getInstance().createLoginExpiredDialog(activity)
							.show();
				} else {
					ToastUtil.makeToast(activity.getApplicationContext(),
							"删除失败,请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		// This is reached after the try as well, so the progress dialog also closes after
		// malformed JSON.
		dialog.dismiss();
	}

}
