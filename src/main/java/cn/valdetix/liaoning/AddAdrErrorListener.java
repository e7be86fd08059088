/*
 * Handles a failed Volley request from AddAdrActivity: the error is turned into readable text by
 * ErrorMessages, shown as a short toast, and then the progress dialog shown while the request ran
 * is dismissed.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class AddAdrErrorListener implements Response.ErrorListener {
	private final ProgressDialog dialog;

	AddAdrErrorListener(AddAdrActivity activity, ProgressDialog pd) {
		this.activity = activity;
		this.dialog = pd;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastHelper.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}

	final AddAdrActivity activity;
}
