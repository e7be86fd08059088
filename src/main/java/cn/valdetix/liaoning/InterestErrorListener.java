/*
 * Handles a failed request for MyInterestActivity. It toasts the message ErrorMessages builds from
 * the Volley error, then dismisses the progress dialog it was given.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class InterestErrorListener implements Response.ErrorListener {
    final MyInterestActivity activity;
    private final ProgressDialog dialog;

    InterestErrorListener(MyInterestActivity myInterestActivity, ProgressDialog dialog) {
        this.activity = myInterestActivity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Dismissing here keeps the spinner from staying on screen after a network or server
        // error.
        dialog.dismiss();
    }
}
