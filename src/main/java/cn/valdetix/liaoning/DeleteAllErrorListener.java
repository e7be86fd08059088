/*
 * Handles a failed delete-all request for LetterActivity by showing a short toast with the error
 * text from ErrorMessages and closing the progress dialog the caller opened before sending.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DeleteAllErrorListener implements Response.ErrorListener {

    DeleteAllErrorListener(LetterActivity activity,
                                  ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil
                .makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
        // Dismissing here ends the waiting state on failure, and the matching response listener
        // dismisses it on success.
        dialog.dismiss();
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
}
