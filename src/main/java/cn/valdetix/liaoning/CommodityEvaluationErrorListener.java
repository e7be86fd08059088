package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Shows a toast with the message for a failed comments request; it leaves the progress dialog
 * open.
 */
class CommodityEvaluationErrorListener implements ErrorListener {
	final CommodityEvaluationActivity activity;

	CommodityEvaluationErrorListener(CommodityEvaluationActivity commodityEvaluationActivity) {
		this.activity = commodityEvaluationActivity;
	}

	public void onErrorResponse(VolleyError volleyError) {
		ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
	}
}
