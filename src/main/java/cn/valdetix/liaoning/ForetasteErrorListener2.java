/*
 * Handles a failed request for MyForetasteActivity by showing the error text ErrorMessages derives
 * from the Volley error, then dismissing the progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class ForetasteErrorListener2 implements Response.ErrorListener {
    final MyForetasteActivity activity;
    private final ProgressDialog dialog;

    ForetasteErrorListener2(MyForetasteActivity myactivity, ProgressDialog mydialog) {
        this.activity = myactivity;
        this.dialog = mydialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Dismissed on failure too, so the spinner does not stay up when the request errors.
        dialog.dismiss();
    }
}
