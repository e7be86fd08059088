/*
 * Volley error callback for the coupon activity's requests. It turns the failure into user-facing
 * text through ErrorMessages and closes the dialog that was opened for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * Shows a toast with a message derived from the Volley error, then dismisses the progress dialog.
 */
class CouponErrorListener implements ErrorListener {
	final MyCouponActivity activity;
	private final ProgressDialog dialog;

	CouponErrorListener(final MyCouponActivity activity, final ProgressDialog dialog) {
		super();

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		ToastHelper.makeToast(
				activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,
						activity.getApplicationContext()), Toast.LENGTH_SHORT)
						.show();
		// Dismissing here keeps the loading dialog from staying on screen after the request has
		// failed.
		dialog.dismiss();
	}
}
