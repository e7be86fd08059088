/*
 * Error path for a LetterActivity request that shows a progress dialog: it toasts the text
 * ErrorMessages derives from the VolleyError and then dismisses that dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ReadMarkErrorListener implements Response.ErrorListener {

    ReadMarkErrorListener(LetterActivity activity,
                                 ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil
                .makeToast(activity.getApplicationContext(),
                        ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
        // Runs on every error after the toast is queued, so the dialog never stays open after a
        // failed request.
        dialog.dismiss();
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
}
