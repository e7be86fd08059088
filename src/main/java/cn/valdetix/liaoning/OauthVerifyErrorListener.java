/*
 * Volley error callback for the verify request: toasts the text ErrorMessages derives from the
 * failure, then closes the progress dialog so the user can try again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class OauthVerifyErrorListener implements Response.ErrorListener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    OauthVerifyErrorListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
