/*
 * Handles a failed buyer-info request: toasts the message that ErrorMessages derives from the
 * Volley error, then closes the progress dialog opened for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BuyerInfoErrorListener implements Response.ErrorListener {

    private final ProgressDialog dialog;
    final BuyerInfoActivity activity;

    BuyerInfoErrorListener(BuyerInfoActivity paramBuyerInfoActivity, ProgressDialog paramProgressDialog)
    {
        this.activity = paramBuyerInfoActivity;
        this.dialog = paramProgressDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError)
    {
        ToastUtil.makeToast(this.activity.getApplicationContext(), 
        		ErrorMessages.getErrorMessage(paramVolleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The success listener also dismisses this dialog, so it closes whichever way the request
        // ends.
        this.dialog.dismiss();
    }
}
