/*
 * Volley error callback for a personal info request. ErrorMessages converts the VolleyError into a
 * message for the application context, which is shown as a short toast. The progress dialog is
 * then dismissed so the screen stops waiting.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class UpdateInfoErrorListener implements Response.ErrorListener {
	final PersonalInfoActivity activity;

	private final ProgressDialog dialog;

	UpdateInfoErrorListener(final PersonalInfoActivity activity, final ProgressDialog dialog) {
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
