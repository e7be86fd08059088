/*
 * Reports a failed Volley request for BuyerActivity: the error is turned into text by
 * ErrorMessages and shown as a short toast, and then the progress dialog passed in at construction
 * is closed.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ProgressErrorListener implements Response.ErrorListener {
    private final ProgressDialog progressDialog;
    final BuyerActivity activity;

    ProgressErrorListener(BuyerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The dismissal follows the toast, so the dialog stays up until the message has been
        // queued.
        progressDialog.dismiss();
    }
}
