/*
 * Shows the VolleyError as a short toast through ErrorMessages.getErrorMessage when a request
 * fails, then dismisses the progress dialog passed to the constructor.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeCartNumErrorListener implements Response.ErrorListener {

    ChangeCartNumErrorListener(ShoppingCartFragment fragment, ProgressDialog dialog) {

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
        // The dialog is closed only after the toast has been shown.
        dialog.dismiss();
    }
}
