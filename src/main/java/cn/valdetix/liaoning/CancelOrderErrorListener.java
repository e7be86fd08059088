/*
 * Volley error callback for the cancel-order request of the order detail screen. It closes the
 * progress dialog opened for that request, then shows the text that ErrorMessages derives from the
 * VolleyError as a short toast centred by ToastHelper.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class CancelOrderErrorListener implements com.android.volley.Response.ErrorListener {
    private final ProgressDialog progressDialog;
    final OrderDetailActivity activity;

    CancelOrderErrorListener(OrderDetailActivity orderdetailactivity, ProgressDialog progressdialog) {
        activity = orderdetailactivity;
        progressDialog = progressdialog;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        // The dialog is dismissed before the message is built, so it goes away even if building
        // the toast fails.
        progressDialog.dismiss();
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    }
}
