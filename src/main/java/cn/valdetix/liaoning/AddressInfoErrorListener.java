/*
 * Volley error callback for the address-info request. It toasts the message that ErrorMessages
 * derives from the error, then closes the progress dialog that was opened for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class AddressInfoErrorListener implements ErrorListener {
	final EditAdrActivity activity;
	private final ProgressDialog dialog;
	AddressInfoErrorListener(EditAdrActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();

		dialog.dismiss();

	}

}
