/*
 * Error callback for a personal info network request. It shows ErrorMessages' text for the
 * VolleyError as a short toast on the application context, then dismisses the progress dialog that
 * was shown while the request ran.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class UpdateInfoErrorListener2 implements Response.ErrorListener {
	final PersonalInfoActivity activity;

	private final ProgressDialog dialog;

	UpdateInfoErrorListener2(final PersonalInfoActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		final Context context = this.activity.getApplicationContext();
		final String errorMsg = ErrorMessages.getErrorMessage(error, context);
		ToastHelper.makeToast(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
		this.dialog.dismiss();
	}
}
