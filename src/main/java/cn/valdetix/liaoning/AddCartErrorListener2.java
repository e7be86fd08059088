/*
 * Volley error callback for the add-to-cart request. It shows the error message that ErrorMessages
 * maps from the failure as a short toast. It then dismisses the progress dialog that was shown
 * while the request ran, so the spinner closes on failure too.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class AddCartErrorListener2 implements ErrorListener {
	final GroupBuyingActivity activity;
	private final ProgressDialog dialog;

	AddCartErrorListener2(GroupBuyingActivity act, ProgressDialog d) {
		activity = act;
		dialog = d;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(
				activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,
						activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
