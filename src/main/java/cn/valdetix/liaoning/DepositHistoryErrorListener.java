/*
 * Volley error callback for DepositHistoryActivity. It toasts the message that ErrorMessages
 * resolves for the error, then dismisses the progress dialog handed in with the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DepositHistoryErrorListener implements ErrorListener {
	final DepositHistoryActivity activity;
	private final ProgressDialog dialog;

	DepositHistoryErrorListener(DepositHistoryActivity activity,
			ProgressDialog dialog) {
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
