/*
 * Reports a failed quantity-change request on the group-buying detail screen by toasting a message
 * built from the Volley error, then closes the progress dialog it was given.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class CartNumChangeErrorListener implements ErrorListener {
    final GroupBuyingContentActivity activity;
    /**
     * This listener closes the dialog handed to its constructor, not the activity's progressDialog
     * field.
     */
    private final ProgressDialog progressDialog;

    CartNumChangeErrorListener(GroupBuyingContentActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
