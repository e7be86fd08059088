/*
 * Success callback for the comment submission, branching on the reply's status: 1 toasts the
 * server message, sets RESULT_OK and finishes the activity, 911 opens the login expired dialog,
 * and any other status toasts the message.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class ForetasteCommentSubmitListener implements Listener<Object> {
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteCommentSubmitListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		handleSubmitResponse(responseStr);
	}
	
	public void handleSubmitResponse(String response){
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			if(status == 1) {
				String msg = json.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
				
			} else if (status == 911) {
				// This local dialog shadows the field only inside this branch; the dismiss at the
				// end still closes the progress dialog.
				Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(activity);
				dialog.show();
			} else {
				String msg = json.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed after the try, so the progress dialog closes even when the reply is not valid
		// JSON.
		dialog.dismiss();
	}
}
