/*
 * Shows a short toast with the text ErrorMessages.getErrorMessage builds from the VolleyError,
 * then dismisses the progress dialog held since construction.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowErrorListener implements Response.ErrorListener {

    FollowErrorListener(ShoppingCartFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    final ShoppingCartFragment fragment;

    private final ProgressDialog dialog;

    @Override
    public void onErrorResponse(VolleyError error) {

        String message = ErrorMessages.getErrorMessage(error, fragment.getActivity());
        Toast toast = ToastUtil.makeToast(fragment.getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
        // Closing the dialog comes after the toast.
        dialog.dismiss();
    }
}
