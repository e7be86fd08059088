/*
 * Volley failure callback used by ForetasteCommondActivity: it turns the VolleyError into readable
 * text through ErrorMessages, shows it as a short toast, then closes the progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ForetasteCommondErrorListener implements ErrorListener{
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteCommondErrorListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, 
        		activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// Volley calls either this or the success listener, so the dialog must be closed here on
		// failure.
		dialog.dismiss();
		
	}
}
