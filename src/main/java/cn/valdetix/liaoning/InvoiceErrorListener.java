/*
 * Reports a failed invoice request with a short toast made through ToastHelper, using the message
 * ErrorMessages derives from the Volley error and shown on the application context. It then
 * dismisses the progress dialog supplied at construction.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * 发票错误显示
 */
class InvoiceErrorListener implements com.android.volley.Response.ErrorListener {
    final InvoiceActivity activity;
    private final ProgressDialog dialog;

    InvoiceErrorListener(InvoiceActivity invoiceactivity, ProgressDialog progressdialog) {
        activity = invoiceactivity;
        dialog = progressdialog;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        ToastHelper.makeToast(activity
                        .getApplicationContext(),
                ErrorMessages.getErrorMessage(volleyerror,
                        activity.getApplicationContext()), Toast.LENGTH_SHORT)
                .show();
        dialog.dismiss();
    }
}
