/*
 * Volley error callback for BuyNowContentActivity: closes the progress dialog, toasts the message
 * ErrorMessages derives from the failure, then finishes the activity.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class BuyNowErrorListener2 implements Response.ErrorListener {
    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    BuyNowErrorListener2(BuyNowContentActivity purchasenewactivity, ProgressDialog progressdialog) {


        activity = purchasenewactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        dialog.dismiss();
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Finishing after the toast means any request failure closes this screen instead of
        // leaving it open for a retry.
        activity.finish();
    }
}
