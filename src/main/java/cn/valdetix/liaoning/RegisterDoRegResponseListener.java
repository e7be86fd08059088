/*
 * Handles the registration reply. On status 1 it stores the returned uid and user key, marks the
 * login state and saves the account and password. It then calls checkRegistration and closes the
 * screen with RESULT_OK. Any other status shows the server's msg as a toast. The progress dialog
 * is dismissed afterwards in every case.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterDoRegResponseListener implements Response.Listener {
	private final ProgressDialog dialog;
	private final String account;
	private final String password;
	final RegisterSecondActivity activity;
	
	RegisterDoRegResponseListener(RegisterSecondActivity activity, String account, String password, ProgressDialog dialog) {
		this.activity = activity;
		this.account = account;
		this.password = password;
		this.dialog = dialog;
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
				String uid = resultObj.getString("uid");
				// Each getString throws if its key is missing. Values stored before that point
				// stay stored, the screen stays open, and the dialog is still dismissed below.
				NWApplication.getInstance().getPrefs().setUid(uid);
				String userKey = resultObj.getString("userKEY");
				NWApplication.getInstance().getPrefs().setUserKey(userKey);
				NWApplication.getInstance().getPrefs().setLoginType(true);
				// save username and password
				NWApplication.getInstance().getPrefs().setAccountName(account);
				NWApplication.getInstance().getPrefs().setPwd(password);
				NWApplication.getInstance().checkRegistration();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				String description = resultObj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), description,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

}
