/*
 * Handles the resend-code reply. The progress dialog is dismissed first, and the server's msg is
 * shown whatever the status. A status other than 1 stops the countdown so the user can ask again
 * at once.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSecondSendCodeResponseListener implements Response.Listener {
	private final ProgressDialog progressDialog;
	final RegisterSecondActivity activity;

	RegisterSecondSendCodeResponseListener(RegisterSecondActivity activity,
			ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	public void parseResponse(String response) {
		progressDialog.dismiss();
		try {
			JSONObject resultObj = new JSONObject(response);
			int status = resultObj.getInt("status");
			String description = resultObj.getString("msg");
			ToastUtil.makeToast(activity.getApplicationContext(), description,
					Toast.LENGTH_SHORT).show();
			if(status != 1){
				//stop the counter
				activity.countDownTimer.cancel();
				// cancel alone does not call onFinish, so it is called directly to restore the
				// button text and make it clickable.
				activity.countDownTimer.onFinish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
