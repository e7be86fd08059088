/*
 * Volley error callback for a payment request. ErrorMessages turns the VolleyError into readable
 * text, which is shown as a short toast on the application context. The progress dialog is then
 * dismissed so the order screen can be used again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class PayErrorListener2 implements Response.ErrorListener {
	final PostOrderActivity activity;

	private final ProgressDialog dialog;

	PayErrorListener2(final PostOrderActivity activity, final ProgressDialog dialog) {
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
