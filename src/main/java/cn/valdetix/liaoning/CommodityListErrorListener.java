/*
 * Volley error callback for CommodityListActivity. It shows a short toast with the text
 * ErrorMessages derives from the VolleyError, then dismisses the progress dialog it was built
 * with.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class CommodityListErrorListener implements ErrorListener {
	private final ProgressDialog dialog;
	final CommodityListActivity activity;

	CommodityListErrorListener(CommodityListActivity commodityListActivity, ProgressDialog progressDialog) {
		this.activity = commodityListActivity;
		this.dialog = progressDialog;
	}

	public void onErrorResponse(VolleyError volleyError) {
		ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// Dismissing here ensures that a failed request still closes the dialog opened for it.
		this.dialog.dismiss();
	}
}
