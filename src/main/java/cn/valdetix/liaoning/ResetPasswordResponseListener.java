/*
 * Handles the change-password reply. Status 1 shows the msg, saves the new password from the input
 * field into preferences and closes with RESULT_OK. Status 911 shows the login-expired dialog, and
 * other statuses show the msg. The progress dialog is dismissed in every case.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseListener implements Response.Listener{
	private final ProgressDialog progressDialog;
	final ResetPasswordActivity activity;
	
	ResetPasswordResponseListener(ResetPasswordActivity activity, ProgressDialog progressDialog){
		this.activity = activity;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	public void parseResponse(String response) {
		try {
			JSONObject resultObj = new JSONObject(response);
			int status = resultObj.getInt("status");
			if (status == 1) {
				String description = resultObj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(),
						description, Toast.LENGTH_SHORT).show();
				// The stored password is updated only on success, so preferences change only when
				// the server has accepted the new password.
				NWApplication.getInstance().getPrefs().setPwd(activity.newPasswordInput.getText().toString());
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else if (status == 911) {
				// session expired
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
			}else {
				String description = resultObj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(),
						description, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
}
