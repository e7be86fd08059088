/*
 * Volley error callback for an image upload from the order-comment activity. It shows the message
 * ErrorMessages derives from the VolleyError as a short centred toast, then closes the progress
 * dialog opened for the upload.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ImageUploadErrorListener implements com.android.volley.Response.ErrorListener {
    private final ProgressDialog progressDialog;
    final OrderCommondActivity activity;

    ImageUploadErrorListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog1) {
        activity = orderCommondActivity;
        progressDialog = progressDialog1;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
