package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Shows a toast with the message for a failed comments request; it leaves the progress dialog
 * open.
 */
class CommodityEvaluationActivity2ErrorListener implements ErrorListener {
	final CommodityEvaluationActivity2 activity;

	CommodityEvaluationActivity2ErrorListener(CommodityEvaluationActivity2 commodityEvaluationActivity2) {
		this.activity = commodityEvaluationActivity2;
	}

	public void onErrorResponse(VolleyError volleyError) {
		ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
	}
}
