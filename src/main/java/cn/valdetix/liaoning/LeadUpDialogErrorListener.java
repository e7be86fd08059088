/*
 * Handles a failed lead-up request made behind a progress dialog: it toasts the message
 * ErrorMessages builds from the Volley error and then dismisses that dialog. Unlike
 * LeadUpErrorListener it leaves the list's refresh state untouched.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LeadUpDialogErrorListener implements Response.ErrorListener {

    private final ProgressDialog dialog;

    final LeadUpActivity activity;

    LeadUpDialogErrorListener(LeadUpActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast toast = ToastUtil.makeToast(activity
                .getApplicationContext(), ErrorMessages.getErrorMessage(
                error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT);
        toast.show();
        dialog.dismiss();
    }


}
