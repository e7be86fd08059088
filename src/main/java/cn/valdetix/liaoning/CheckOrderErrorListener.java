/*
 * Handles a failed check-order request from FirmOrderActivity. The Volley error becomes a text
 * through ErrorMessages and is shown as a short toast, and then the progress dialog opened for the
 * request is dismissed.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class CheckOrderErrorListener implements Response.ErrorListener {

	private final ProgressDialog progressDialog;

	final FirmOrderActivity activity;

	CheckOrderErrorListener(FirmOrderActivity firmOrderActivity, ProgressDialog progressDialog) {
		this.activity = firmOrderActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError,
				activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}
}
