/*
 * Reports a failed Volley request from BuyNowContentActivity as a short toast, with the text taken
 * from ErrorMessages.getErrorMessage, then dismisses the progress dialog it holds.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DismissingErrorListener implements Response.ErrorListener {
    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    DismissingErrorListener(BuyNowContentActivity buynowcontentactivity, ProgressDialog progressdialog) {
        activity = buynowcontentactivity;
        dialog = progressdialog;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        String errorMsg = ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext());
        ToastUtil.makeToast(activity.getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();

        // The response listeners here close the dialog only when a reply arrives, so this dismiss
        // is what closes it after a network error.
        dialog.dismiss();
    }
}
