/*
 * Handles a failed page load of the recommendation list: toasts the derived error message and ends
 * the pull-to-refresh so its indicator stops.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BuyerRecommendErrorListener implements Response.ErrorListener {

	final BuyerRecommendActivity activity;

	BuyerRecommendErrorListener(BuyerRecommendActivity paramBuyerRecommendActivity) {
		this.activity = paramBuyerRecommendActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		String str = ErrorMessages.getErrorMessage(paramVolleyError, this.activity.getApplicationContext());
		ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
		// page is not advanced here, so the next pull-up asks for the same page again.
		this.activity.refreshListView.onRefreshComplete();
	}
}
