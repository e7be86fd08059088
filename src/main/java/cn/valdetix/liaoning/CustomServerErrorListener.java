/*
 * Volley error callback for the CustomServerActivity request: shows the message ErrorMessages
 * derives from the error, then dismisses the progress dialog, which the success listener also
 * dismisses, so the dialog closes on either outcome.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class CustomServerErrorListener implements Response.ErrorListener {
	final CustomServerActivity activity;
	private final ProgressDialog dialog;
	
	CustomServerErrorListener(CustomServerActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		ToastUtil.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(e, activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
