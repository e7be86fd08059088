/*
 * Handles a failed pay-order request by showing the ErrorMessages text for the Volley error as a
 * short toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class PayOrderErrorListener implements Response.ErrorListener {
    private final ProgressDialog progressDialog;
    final PostOrderActivity activity;

    PayOrderErrorListener(PostOrderActivity postAdrActivity, ProgressDialog progressDialog) {
        activity = postAdrActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Volley calls either this listener or the success listener for a request, so this
        // dismissal is the only one on the error path.
        progressDialog.dismiss();
    }
}
