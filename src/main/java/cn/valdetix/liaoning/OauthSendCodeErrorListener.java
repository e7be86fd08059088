/*
 * Volley error callback for the send-code request: toasts the text ErrorMessages derives from the
 * failure and closes the progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class OauthSendCodeErrorListener implements com.android.volley.Response.ErrorListener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    OauthSendCodeErrorListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The countdown started by the click is not touched here, so the code button stays locked
        // until the timer runs out.
        dialog.dismiss();
    }
}
