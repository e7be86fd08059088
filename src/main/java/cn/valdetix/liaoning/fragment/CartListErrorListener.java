/*
 * Reports a failed request by showing the text from ErrorMessages.getErrorMessage as a short toast
 * on the fragment's activity, then closes the progress dialog that was handed in.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartListErrorListener implements Response.ErrorListener {

    CartListErrorListener(ShoppingCartFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    final ShoppingCartFragment fragment;

    /**
     * This listener never shows the dialog; it only dismisses it after the toast.
     */
    private final ProgressDialog dialog;

    @Override
    public void onErrorResponse(VolleyError error) {

        String message = ErrorMessages.getErrorMessage(error, fragment.getActivity());
        Toast toast = ToastUtil.makeToast(fragment.getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
        dialog.dismiss();
    }
}
