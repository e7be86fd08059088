/*
 * Shows a short toast with the message ErrorMessages.getErrorMessage builds from a Volley error
 * raised by a BuyNowContentActivity request. Unlike DismissingErrorListener, it holds no dialog
 * and closes nothing.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ErrorToastListener implements Response.ErrorListener {
    final BuyNowContentActivity activity;

    ErrorToastListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        String errorMsg = ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext());
        ToastUtil.makeToast(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
