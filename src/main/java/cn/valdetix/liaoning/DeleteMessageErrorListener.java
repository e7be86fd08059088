/*
 * Volley error callback for a MessageActivity request: it shows a short toast with the
 * ErrorMessages text for the error and dismisses the given progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DeleteMessageErrorListener implements Response.ErrorListener {
    final MessageActivity activity;
    private final ProgressDialog progressDialog;

    DeleteMessageErrorListener(MessageActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Dismissing here closes the progress dialog even though no response arrived.
        this.progressDialog.dismiss();
    }
}
