/*
 * Handles a failed add-to-cart request from the product list: turns the VolleyError into readable
 * text through ErrorMessages, shows it as a short toast, then closes the progress dialog opened
 * before the request was sent.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Error listener that shows the error as a toast and dismisses the progress dialog.
 */
class AddCartErrorListener implements Response.ErrorListener {
    final CommodityListActivity2 activity;
    private final ProgressDialog dialog;

    AddCartErrorListener(CommodityListActivity2 activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast is shown before the dialog is dismissed, and both the message lookup and the
        // toast use the application context rather than the activity.
        ToastHelper.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
