/*
 * Volley error callback for a MyBargainActivity request. It shows a short toast with the
 * ErrorMessages text for the error, then dismisses the progress dialog passed in at construction.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BargainDialogErrorListener implements Response.ErrorListener {
    final MyBargainActivity activity;
    private final ProgressDialog progressDialog;

    BargainDialogErrorListener(MyBargainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The dialog is dismissed after the toast, so the screen is no longer blocked once the
        // request has failed.
        this.progressDialog.dismiss();
    }
}
