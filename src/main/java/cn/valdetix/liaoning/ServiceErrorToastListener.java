/*
 * Volley error listener that shows the message ErrorMessages builds from the error as a short
 * toast on the application context. It dismisses no dialog and changes no activity state.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ServiceErrorToastListener implements
		Response.ErrorListener {
	final LeadupContentActivity activity;

	ServiceErrorToastListener(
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
