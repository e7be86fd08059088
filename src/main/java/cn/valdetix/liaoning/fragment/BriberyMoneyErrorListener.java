/*
 * Handles a failed my-money list request for MyBriberyMoneyFragment by toasting the message that
 * ErrorMessages derives from the Volley error and then closing the progress dialog.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BriberyMoneyErrorListener implements
        Response.ErrorListener {

    final MyBriberyMoneyFragment fragment;
    private final ProgressDialog dialog;
    BriberyMoneyErrorListener(MyBriberyMoneyFragment briberyMoneyFragment, ProgressDialog progress) {
        fragment = briberyMoneyFragment;
        dialog = progress;
    }
				
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(fragment.getActivity(),
				ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT)
				.show();
		// The dialog is dismissed here because the success listener never runs on this path; the
		// list and page counter stay as they were.
		dialog.dismiss();
	}
}
