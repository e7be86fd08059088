/*
 * Volley error listener for buyer-screen requests. It turns the VolleyError into a readable
 * message through ErrorMessages, shows it as a short toast, and closes the progress dialog opened
 * for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ErrorResponseListener2 implements ErrorListener {
    final BuyerActivity activity;
    private final ProgressDialog progressDialog;
    ErrorResponseListener2(BuyerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The application context is used for both the message lookup and the toast.
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error,activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
