/*
 * Volley error listener for LetterActivity that shows a short toast with the message ErrorMessages
 * builds from the error, then dismisses the progress dialog opened for the request so the waiting
 * indicator ends on failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ProgressDismissErrorListener implements Response.ErrorListener {

    ProgressDismissErrorListener(LetterActivity activity,
                                 ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil
                .makeToast(
                        activity.getApplicationContext(),
                        ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
}
