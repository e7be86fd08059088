/*
 * Volley error callback for the add-to-cart request started from the history search fragment. It
 * shows a short toast with the message ErrorMessages builds from the error, then dismisses the
 * progress dialog passed in at construction, as the response listener does on success.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastHelper;

class AddCartErrorListener2 implements ErrorListener {
	private final ProgressDialog progressDialog;
	final HistorySearchFragment fragment;

	AddCartErrorListener2(HistorySearchFragment fragment,
			ProgressDialog progressDialog) {
		this.fragment = fragment;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastHelper.makeToast(
				fragment.getActivity(),
				ErrorMessages.getErrorMessage(error,
						fragment.getActivity()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}
}
