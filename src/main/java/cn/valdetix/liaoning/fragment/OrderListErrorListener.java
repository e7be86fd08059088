/*
 * Handles a failed order-list request. It toasts the message ErrorMessages derives from the Volley
 * error, then dismisses the progress dialog. pageNumber is left as it was, so the same page is
 * requested on the next load.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class OrderListErrorListener implements Response.ErrorListener {

	final FinishedOrderFragment fragment;
	private final ProgressDialog dialog;

	OrderListErrorListener(FinishedOrderFragment finishedOrderFragment,
			ProgressDialog progressDialog) {
		this.fragment = finishedOrderFragment;
		this.dialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 显示错误Toast
		ToastUtil.makeToast(
				fragment.getActivity(),
				ErrorMessages
						.getErrorMessage(error, fragment.getActivity()),
				Toast.LENGTH_SHORT).show();

		dialog.dismiss();
	}

}
