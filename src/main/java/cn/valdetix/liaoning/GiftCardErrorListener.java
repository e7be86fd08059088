/*
 * Volley failure callback for the gift card requests; the message text comes from ErrorMessages
 * with the application context, which is also used for the toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Shows a readable message for a failed gift card request and dismisses the progress dialog.
 */
class GiftCardErrorListener implements ErrorListener{
	
	final GiftCardActivity activity;
	private final ProgressDialog dialog;

	GiftCardErrorListener(GiftCardActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, 
        		activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// Closed here because Volley calls only the error listener on failure, so the success path
		// never runs.
		dialog.dismiss();
	}
}
