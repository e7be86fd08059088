/*
 * Reports a failed Volley request for BuyerActivity: it shows a short toast with the text
 * ErrorMessages derives from the error, then dismisses the progress dialog given at construction.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BuyerErrorListener implements Response.ErrorListener {
    /**
     * The progress dialog the caller showed while the request ran; it is closed after the toast on
     * every error.
     */
    private final ProgressDialog dialog;
    final BuyerActivity activity;

    BuyerErrorListener(BuyerActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
