/*
 * When a request from the detail screen fails, toasts the message ErrorMessages derives from the
 * error and dismisses the given progress dialog; unlike the detail load error, this leaves the
 * screen open.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ProgressErrorListener2 implements Response.ErrorListener {

    /**
     * The caller passes this dialog in, so a request can dismiss its own dialog instead of
     * activity.loadingDialog.
     */
    private final ProgressDialog dialog;
    final LeadupContentActivity activity;

    ProgressErrorListener2(LeadupContentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil
                .makeToast(activity.getApplicationContext(),
                        ErrorMessages.getErrorMessage(error,
                                activity.getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
