/*
 * Handles a failed address request from AddressActivity. It turns the Volley error into a message
 * through ErrorMessages, shows that message as a short toast, and then dismisses the progress
 * dialog that was shown while the request ran.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class AddressErrorListener implements Response.ErrorListener {

    private final ProgressDialog progressDialog;

    final AddressActivity activity;

    AddressErrorListener(AddressActivity addressActivity, ProgressDialog progressDialog) {
        this.activity = addressActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
