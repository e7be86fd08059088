/*
 * Volley error callback for the login request: toasts the text ErrorMessages derives from the
 * failure and closes the progress dialog shown for the request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class OauthLoginErrorListener implements com.android.volley.Response.ErrorListener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    OauthLoginErrorListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The activity stays open, so the user can correct the input and submit again.
        dialog.dismiss();
    }
}
