/*
 * Handles a failed add-to-cart request from the finished-order screen. It closes the progress
 * dialog the caller opened. It then shows a short toast with the text ErrorMessages derives from
 * the Volley error, using the fragment's activity as context.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class AddToCartErrorListener implements Response.ErrorListener {

	final FinishedOrderFragment fragment;
	private final ProgressDialog dialog;

	AddToCartErrorListener(FinishedOrderFragment finishedOrderFragment,
			ProgressDialog progressDialog) {
		this.fragment = finishedOrderFragment;
		this.dialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		ToastUtil.makeToast(
				fragment.getActivity(),
				ErrorMessages
						.getErrorMessage(error, fragment.getActivity()),
				Toast.LENGTH_SHORT).show();
	}

}
