/*
 * Reports a failed cancel-favorite request. It toasts the message ErrorMessages derives from the
 * Volley error, then dismisses the progress dialog it was given, so the dialog does not stay open
 * after a network failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DeleteFavoriteErrorListener implements
		Response.ErrorListener {
	final LeadupContentActivity activity;
	/**
	 * The dialog shown while the request runs; on error, this listener is the one that closes it.
	 */
	private final ProgressDialog dialog;

	DeleteFavoriteErrorListener(
			LeadupContentActivity activity2, ProgressDialog dialog2) {
		activity = activity2;
		dialog = dialog2;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil
				.makeToast(
						activity.getApplicationContext(),
						ErrorMessages.getErrorMessage(error, activity
								.getApplicationContext()), Toast.LENGTH_SHORT)
				.show();
		dialog.dismiss();
	}
}
