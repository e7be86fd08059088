/*
 * Handles a failed add-to-cart request on the recommendation screen: shows the message
 * ErrorMessages derives from the Volley error and closes the progress dialog opened for the
 * request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BuyerRecommendCartErrorListener implements Response.ErrorListener {

	private final ProgressDialog dialog;
	final BuyerRecommendActivity activity;

	BuyerRecommendCartErrorListener(BuyerRecommendActivity paramBuyerRecommendActivity,
			ProgressDialog paramProgressDialog) {
		this.activity = paramBuyerRecommendActivity;
		this.dialog = paramProgressDialog;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		String str = ErrorMessages.getErrorMessage(paramVolleyError, this.activity.getApplicationContext());
		ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
		this.dialog.dismiss();
	}
}
