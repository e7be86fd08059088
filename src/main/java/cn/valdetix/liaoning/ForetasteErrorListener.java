/*
 * Handles a failed Volley request from ForetasteActivity. The error becomes a message through
 * ErrorMessages and is shown as a short toast, and the progress dialog opened for the request is
 * then dismissed.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ForetasteErrorListener implements Response.ErrorListener {

	private final ProgressDialog progressDialog;

	final ForetasteActivity activity;

	ForetasteErrorListener(ForetasteActivity foretasteActivity, ProgressDialog progressDialog) {
		this.activity = foretasteActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error,
				activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}
}
