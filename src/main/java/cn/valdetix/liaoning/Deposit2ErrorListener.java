/*
 * Reports a failed Volley request on the deposit screen as a short toast. ErrorMessages turns the
 * VolleyError into text, and there is no dialog to close.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class Deposit2ErrorListener implements Response.ErrorListener {

    final DepositActivity_2 activity;

    Deposit2ErrorListener (final DepositActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errorMsg = ErrorMessages.getErrorMessage(volleyError, this.activity.getApplicationContext());
        ToastUtil.makeToast(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

}
