/*
 * Volley failure callback for the tasting comment screen: it turns the VolleyError into readable
 * text with ErrorMessages, toasts it, and closes the progress dialog passed in.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ForetasteCommentErrorListener implements ErrorListener{
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteCommentErrorListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, 
        		activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// Volley calls only the error listener on failure, so the dialog must be closed here.
		dialog.dismiss();
		
	}
}
