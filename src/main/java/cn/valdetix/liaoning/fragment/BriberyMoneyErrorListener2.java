/*
 * Volley error listener holding the fragment and its progress dialog. It turns the error into a
 * message with ErrorMessages and toasts it.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the Volley error of the old red-packet list and dismisses the progress dialog.
 */
class BriberyMoneyErrorListener2 implements
        Response.ErrorListener {

    final OldBriberyMoneyFragment fragment;
    private final ProgressDialog dialog;
    BriberyMoneyErrorListener2(OldBriberyMoneyFragment oldBriberyMoneyFragment, ProgressDialog progress) {
        fragment = oldBriberyMoneyFragment;
        dialog = progress;
    }
				
	@Override
	public void onErrorResponse(VolleyError error) {
		// The toast needs the fragment's activity.
		ToastUtil.makeToast(fragment.getActivity(),
				ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT)
				.show();
		// The dialog is dismissed only here on the error path; the success listener has to dismiss
		// it on its own.
		dialog.dismiss();
	}
}
