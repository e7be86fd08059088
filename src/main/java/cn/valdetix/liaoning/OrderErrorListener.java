/*
 * Reports a failed order request by toasting the message ErrorMessages builds from the Volley
 * error. Unlike DialogErrorListener it holds no progress dialog, so nothing is dismissed.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class OrderErrorListener implements Response.ErrorListener {
    final FirmOrderActivity activity;

    OrderErrorListener(FirmOrderActivity firmOrderActivity) {
        this.activity = firmOrderActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    }
}
