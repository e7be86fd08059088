/*
 * Handles a failed invoice request by toasting the message ErrorMessages derives from the Volley
 * error, then dismissing the progress dialog passed in for that request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InvoiceRequestErrorListener implements Response.ErrorListener {

	private final ProgressDialog dialog;

	final InvoiceActivity activity;

    InvoiceRequestErrorListener(InvoiceActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast toast = ToastUtil.makeToast(activity
				.getApplicationContext(), ErrorMessages.getErrorMessage(
				error, activity.getApplicationContext()),
				Toast.LENGTH_SHORT);
		toast.show();
		dialog.dismiss();
	}

}
