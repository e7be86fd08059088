/*
 * Handles a failed request that was started with a progress dialog showing. It first toasts the
 * message that ErrorMessages builds from the Volley error, using the application context, and then
 * dismisses that dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class DialogErrorListener implements Response.ErrorListener {
    final FirmOrderActivity activity;
    private final ProgressDialog dialog;

    DialogErrorListener(FirmOrderActivity firmOrderActivity, ProgressDialog progressDialog) {
        this.activity = firmOrderActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
