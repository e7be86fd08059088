/*
 * Handles a failed request made behind a progress dialog. It toasts the error text from
 * ErrorMessages and dismisses the dialog so it does not stay on screen after the failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class Deposit2ProgressErrorListener implements Response.ErrorListener {

    final DepositActivity_2 activity;
    private final ProgressDialog dialog;

    Deposit2ProgressErrorListener (final DepositActivity_2 activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errorMsg = ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext());
        ToastUtil.makeToast(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }

}
