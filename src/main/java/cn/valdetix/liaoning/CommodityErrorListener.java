/*
 * Error callback used by requests from CommodityDetailsActivity: ErrorMessages turns the Volley
 * error into readable text, which is shown as a short toast, and the progress dialog is dismissed
 * so it does not remain after the failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class CommodityErrorListener implements Response.ErrorListener {
	private final ProgressDialog dialog;

	CommodityErrorListener(CommodityDetailsActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}

	final CommodityDetailsActivity activity;
}
