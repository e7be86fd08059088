/*
 * Volley error callback for the goods-info lookup of the order-comment activity. It first shows
 * the message ErrorMessages builds from the VolleyError as a short centred toast, then closes the
 * progress dialog opened for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class GoodsInfoErrorListener implements com.android.volley.Response.ErrorListener {
    final OrderCommondActivity activity;
    private final ProgressDialog progressDialog;

    GoodsInfoErrorListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog1) {
        activity = orderCommondActivity;
        progressDialog = progressDialog1;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
