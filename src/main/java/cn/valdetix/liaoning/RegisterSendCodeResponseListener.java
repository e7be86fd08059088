/*
 * Handles the send-code reply from the first registration screen. The dialog is dismissed first,
 * and the server's msg is always shown. On status 1 it opens the second registration screen with
 * the phone number, using request code 10 so the result comes back to the first screen.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSendCodeResponseListener implements Response.Listener{
	private final ProgressDialog progressDialog;
	final RegisterActivity activity;
	
	RegisterSendCodeResponseListener(RegisterActivity activity, ProgressDialog progressDialog){
		this.progressDialog = progressDialog;
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		parseResponse((String)response);
	}

	public void parseResponse(String response){
		progressDialog.dismiss();
		try {
			JSONObject resultObj = new JSONObject(response);
			int status = resultObj.getInt("status");
			String description = resultObj.getString("msg");
			ToastUtil.makeToast(activity.getApplicationContext(), description, Toast.LENGTH_SHORT).show();
			if(status == 1){
				// the code must be present, but it is not passed on
				resultObj.getString("code");
				Intent continueIntent = new Intent(activity, RegisterSecondActivity.class);
				Bundle extras = new Bundle();
				extras.putString("code", "");
				extras.putString("tel", activity.phone);
				// Both values travel in one Bundle stored under the tel extra key, with code left
				// empty.
				continueIntent.putExtra("tel", extras);
				activity.startActivityForResult(continueIntent, 10);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
