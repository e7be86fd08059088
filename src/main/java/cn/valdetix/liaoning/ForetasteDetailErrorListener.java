/*
 * Volley failure callback for the tasting detail screen: the VolleyError becomes text through
 * ErrorMessages, is shown as a short toast, and the progress dialog is closed.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ForetasteDetailErrorListener implements ErrorListener{
	
	final ForetasteDetailActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteDetailErrorListener(ForetasteDetailActivity activity, ProgressDialog dialog) {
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
