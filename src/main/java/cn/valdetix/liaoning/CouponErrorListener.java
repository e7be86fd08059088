package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * Shows a toast with a message derived from the Volley error. The progress dialog is not dismissed
 * here.
 */
class CouponErrorListener implements ErrorListener {
	final MyCouponActivity activity;

	CouponErrorListener(final MyCouponActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		ToastHelper.makeToast(
				activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,
						activity.getApplicationContext()), Toast.LENGTH_SHORT)
						.show();
	}
}
