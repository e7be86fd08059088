/*
 * Reports a failed list request: closes the progress dialog first, then converts the VolleyError
 * through ErrorMessages and shows it as a short toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Error listener that dismisses the progress dialog and shows the error as a toast.
 */
class ListErrorListener implements Response.ErrorListener {
    final CommodityListActivity2 activity;
    private final ProgressDialog dialog;

    ListErrorListener(CommodityListActivity2 activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first means the dialog is already closed even if building the error message
        // throws.
        dialog.dismiss();
        ToastHelper.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
    }
}
