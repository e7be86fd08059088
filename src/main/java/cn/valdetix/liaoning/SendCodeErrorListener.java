/*
 * Handles a failed send-code request. ErrorMessages turns the VolleyError into text, which is
 * toasted, and the progress dialog is closed. A countdown already running is not touched here, so
 * the resend button stays locked until it ends.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class SendCodeErrorListener implements Response.ErrorListener {
    SendCodeErrorListener(FindPassWordActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = ErrorMessages.getErrorMessage(error, activity.getApplicationContext());
        ToastHelper.makeToast(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    final FindPassWordActivity activity;
    private final ProgressDialog progressDialog;
}
