/*
 * Error callback for the unfinished-order request: it shows a short toast with the message that
 * ErrorMessages derives from the Volley error.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class OrderListErrorListener2 implements Response.ErrorListener {
    final UnfinishedOrderFragment fragment;
    private final ProgressDialog dialog;
    
    OrderListErrorListener2(final UnfinishedOrderFragment fragment, final ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        ToastUtil.makeToast(this.fragment.getActivity(), ErrorMessages.getErrorMessage(error, this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
        // The success listener dismisses the same progress dialog, so it closes whichever way the
        // request ends.
        this.dialog.dismiss();
    }
}
