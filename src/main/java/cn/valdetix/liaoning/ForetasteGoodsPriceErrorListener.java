/*
 * Volley failure callback for the goods price request: it turns the VolleyError into text with
 * ErrorMessages, toasts it, and closes the progress dialog it was given.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ForetasteGoodsPriceErrorListener implements ErrorListener{
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteGoodsPriceErrorListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, 
        		activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// Volley calls only this listener on failure, so the dialog must be closed here.
		dialog.dismiss();
		
	}
}
