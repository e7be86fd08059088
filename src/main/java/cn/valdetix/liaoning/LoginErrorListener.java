/*
 * Volley error handler for a LoginActivity request. It closes the progress dialog first, then
 * toasts the message that ErrorMessages derives from the VolleyError, which leaves the user on the
 * login screen to try again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class LoginErrorListener implements Response.ErrorListener {
	final LoginActivity activity;
	private final ProgressDialog dialog;
	
	LoginErrorListener(LoginActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
	}
}
