/*
 * Volley error callback for a MyBargainActivity request. It toasts the ErrorMessages text for the
 * VolleyError, then dismisses the ProgressDialog it was given at construction.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BargainErrorListener implements Response.ErrorListener {
    final MyBargainActivity activity;
    private final ProgressDialog progressDialog;

    BargainErrorListener(MyBargainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Without this dismiss the progress dialog would stay open after the failure.
        this.progressDialog.dismiss();
    }
}
