/*
 * Parses the check_order reply for FirmOrderActivity and picks the next step from its status.
 * Status 1 either finishes an order of type 2 or opens PostOrderActivity with the returned oid,
 * 911 shows the login-expired dialog, and any other status shows the server's msg. The progress
 * dialog is dismissed after each outcome, including a JSON parse failure.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class CheckOrderListener implements Response.Listener<String> {

	private final ProgressDialog progressDialog;

	final FirmOrderActivity activity;

	CheckOrderListener(FirmOrderActivity firmOrderActivity, ProgressDialog progressDialog) {
		this.activity = firmOrderActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}

	public void parseResponse(String data) {
		try {
			JSONObject json = new JSONObject(data);

			int status = json.getInt("status");

			if (status == 1) {

				// Order type 2 opens no payment screen: a success toast is shown and the activity
				// finishes with RESULT_OK.
				if (activity.orderType == 2) {
					ToastUtil.makeToast(activity.getApplicationContext(), "参团成功", Toast.LENGTH_SHORT).show();
					// setResult comes before finish because the result only reaches the caller
					// when the activity finishes.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					String oid = json.getString("oid");
					// The paid flag is cleared before the payment screen opens.
					NWApplication.getInstance().getPrefs().setPayOk(false);
					Intent intent = new Intent(activity, PostOrderActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("oid", oid);
					intent.putExtra("data", bundle);
					activity.startActivity(intent);
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			} else if (status == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			} else {
				String msg = json.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This sits after the try/catch, so bad JSON or a missing field still dismisses the
		// dialog.
		progressDialog.dismiss();
	}
}
