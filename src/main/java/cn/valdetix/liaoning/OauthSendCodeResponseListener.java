/*
 * Handles the sendCode reply. It closes the dialog, toasts the server's msg whatever the status,
 * and on failure resets the countdown so the code button can be used again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class OauthSendCodeResponseListener implements com.android.volley.Response.Listener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    OauthSendCodeResponseListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        handleSendCodeResponse((String) obj);
    }

    public void handleSendCodeResponse(String s) {
        dialog.dismiss();
        try {
            JSONObject obj = new JSONObject(s);
            int status = obj.getInt("status");
            // msg is needed even on success; if it is missing, the exception skips both the toast
            // and the countdown reset.
            String msg = obj.getString("msg");
            ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            if (status != 1) {
                activity. countDownTimer.cancel();
                // cancel does not call onFinish by itself, so it is called directly to restore the
                // button's text, colors and clickability.
                activity.countDownTimer.onFinish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
