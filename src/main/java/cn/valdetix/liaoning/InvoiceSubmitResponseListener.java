/*
 * Interprets the reply to an invoice submission: status 1 toasts the server message for a long
 * time and closes the activity, 911 shows the application's login-expired dialog, and any other
 * status toasts msg briefly. The progress dialog is dismissed after every reply, including one
 * that is not valid JSON.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceSubmitResponseListener implements Response.Listener<String> {

	private final ProgressDialog dialog;

	final InvoiceActivity activity;

	InvoiceSubmitResponseListener(InvoiceActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleSubmitResponse(response);
	}

	public void handleSubmitResponse(String response) {

		try {
			JSONObject root = new JSONObject(response);
			int status = root.getInt("status");
			// 1 - success
			if (status == 1) {
				String msg = root.getString("msg");
				Toast toast = ToastUtil.makeToast(
						activity.getApplicationContext(), msg,
						Toast.LENGTH_LONG);
				toast.show();
				activity.finish();
			} else if (status == 911) {
				NWApplication.getInstance()
						.createLoginExpiredDialog(activity)
						.show();
			} else {
				// error
				String msg = root.getString("msg");
				Toast toast = ToastUtil.makeToast(
						activity.getApplicationContext(), msg,
						Toast.LENGTH_SHORT);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

}
