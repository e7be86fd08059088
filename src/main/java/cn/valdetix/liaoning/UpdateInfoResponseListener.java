/*
 * Handles the reply to a personal info update. Status 1, like any status other than 911, shows the
 * server's msg as a toast. Status 911 opens the login-expired dialog over the activity. The
 * progress dialog is dismissed after the try, so it closes even when the reply is not JSON or
 * lacks status or msg. In that case, only a stack trace is printed and the user sees no message.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateInfoResponseListener implements Response.Listener<String> {
	final PersonalInfoActivity activity;

	private final ProgressDialog dialog;

	UpdateInfoResponseListener(final PersonalInfoActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final String response) {
		this.parseResponse(response);
	}

	public void parseResponse(final String response) {
		String msg;
		try {
			final JSONObject jobj = new JSONObject(response);
			final int status = jobj.getInt("status");
			if (status == 1) {
				msg = jobj.getString("msg");
				ToastHelper.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			} else if (status == 911) {
				final Dialog dialog1 = NWApplication.getInstance().createLoginExpiredDialog(this.activity);
				dialog1.show();
			} else {
				msg = jobj.getString("msg");
				ToastHelper.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		this.dialog.dismiss();	
	}
}
