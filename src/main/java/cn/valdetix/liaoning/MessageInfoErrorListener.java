/*
 * Volley error callback for a MessageActivity request: it toasts the ErrorMessages text for the
 * VolleyError and then dismisses the progress dialog passed in.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class MessageInfoErrorListener implements Response.ErrorListener {
    final MessageActivity activity;
    private final ProgressDialog progressDialog;

    MessageInfoErrorListener(MessageActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // This dismiss lets the user leave the loading state after a network failure.
        this.progressDialog.dismiss();
    }
}
