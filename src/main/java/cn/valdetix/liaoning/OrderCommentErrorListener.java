/*
 * Volley error callback for the review submission of the order-comment activity. It shows the
 * error text ErrorMessages builds from the VolleyError as a short centred toast, then closes the
 * progress dialog opened for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class OrderCommentErrorListener implements com.android.volley.Response.ErrorListener {
    private final ProgressDialog progressDialog;
    final OrderCommondActivity activity;

    OrderCommentErrorListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog1) {
        activity = orderCommondActivity;
        progressDialog = progressDialog1;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
