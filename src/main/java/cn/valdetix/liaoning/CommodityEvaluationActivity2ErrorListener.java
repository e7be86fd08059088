/*
 * Volley error callback for the comment page requests of CommodityEvaluationActivity2. It receives
 * the same progress dialog as the matching response listener, so the dialog closes whichever of
 * the two callbacks fires.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Shows a toast with the message for a failed comments request and dismisses the progress dialog.
 */
class CommodityEvaluationActivity2ErrorListener implements ErrorListener {
	final CommodityEvaluationActivity2 activity;
	private final ProgressDialog dialog;

	CommodityEvaluationActivity2ErrorListener(CommodityEvaluationActivity2 commodityEvaluationActivity2, ProgressDialog progressDialog) {
		this.activity = commodityEvaluationActivity2;
		this.dialog = progressDialog;
	}

	public void onErrorResponse(VolleyError volleyError) {
		// ErrorMessages turns the VolleyError into user text. The toast is built on the
		// application context rather than on the activity.
		ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
