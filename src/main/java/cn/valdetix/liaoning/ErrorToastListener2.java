/*
 * Volley error listener that shows the message ErrorMessages derives from the error as a short
 * toast on the application context. Unlike the delete-favorite error listener, it closes no
 * dialog.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ErrorToastListener2 implements
		Response.ErrorListener {
	final LeadupContentActivity activity;

	ErrorToastListener2(
			LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil
				.makeToast(
						activity.getApplicationContext(),
						ErrorMessages.getErrorMessage(error, activity
								.getApplicationContext()), Toast.LENGTH_SHORT)
				.show();
	}
}
