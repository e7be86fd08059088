/*
 * Handles any failed request from the results screen. It closes the progress dialog, finishes the
 * activity, then toasts a message that ErrorMessages derives from the Volley error.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ErrorResponseListener implements ErrorListener {
    final SearchResultActivity activity;
    private final android.app.ProgressDialog dialog;

    ErrorResponseListener(SearchResultActivity searchresultactivity,
                          ProgressDialog progressdialog) {
        activity = searchresultactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        activity.finish();
        // Uses the application context because the activity has already been asked to finish.
        ToastHelper.makeToast(activity.getApplicationContext(),
                ErrorMessages
                        .getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT)
                .show();
    }
}
