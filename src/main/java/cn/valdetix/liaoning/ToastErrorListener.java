/*
 * Turns a Volley error from a BuyNowContentActivity request into a short toast using
 * ErrorMessages.getErrorMessage. It holds no dialog, and its code matches ErrorToastListener.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ToastErrorListener implements Response.ErrorListener {
    final BuyNowContentActivity activity;

    ToastErrorListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        String errorMsg = ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext());
        ToastUtil.makeToast(activity.getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();
    }
}
