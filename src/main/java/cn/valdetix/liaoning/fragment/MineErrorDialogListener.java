/*
 * Error handler for MineFragment requests that showed a progress dialog: it toasts the message
 * ErrorMessages derives from the Volley error.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorDialogListener implements
        Response.ErrorListener {

    final MineFragment fragment;
    private final ProgressDialog dialog;
    MineErrorDialogListener(MineFragment mineFragment, ProgressDialog progress) {
        fragment = mineFragment;
        dialog = progress;
    }
				
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(fragment.getActivity(),
				ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT)
				.show();
		// Closing the dialog here matters because MineInfoDialogListener, which would otherwise
		// dismiss it, is not called on failure.
		dialog.dismiss();
	}
}
