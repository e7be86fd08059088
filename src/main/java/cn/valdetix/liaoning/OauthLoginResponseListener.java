/*
 * Handles the oauthDoLogin reply. On status 1 it swaps the phone layout for the code layout,
 * stores uid, userKEY, openid and openType in preferences, and runs checkRegistration. It then may
 * chain two follow-up calls: requestAuth when a user name is known, and uploadHeadImage when an
 * avatar was saved. Any other status toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class OauthLoginResponseListener implements com.android.volley.Response.Listener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    OauthLoginResponseListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        handleLoginResponse((String) obj);
    }

    public void handleLoginResponse(String s) {
        // The dialog is closed first so it goes away even when the body fails to parse.
        dialog.dismiss();
        try {
            JSONObject obj = new JSONObject(s);
            int status = obj.getInt("status");
            if (status == 1) {
                activity.layoutCode.setVisibility(View.VISIBLE);
                activity.layoutPhone.setVisibility(View.GONE);
                String uid = obj.getString("uid");
                // Missing uid or userKEY throws before the later preferences are written, which
                // leaves the login only partly stored.
                NWApplication.getInstance().getPrefs().setUid(uid);
                NWApplication.getInstance().getPrefs().setUserKey(obj.getString("userKEY"));
                NWApplication.getInstance().getPrefs().setLoginType(false);
                NWApplication.getInstance().getPrefs().setOpenid(activity.openid);
                NWApplication.getInstance().getPrefs().setOpenType(activity.openType);
                NWApplication.getInstance().checkRegistration();
                // An empty userName skips requestAuth; userName must be non-null or equals throws.
                if(!activity.userName.equals("")){
                    activity.requestAuth();
                }

                // The upload runs only when the activity flags a saved avatar, and only after the
                // uid and userKey above are stored.
                if(activity.avatarSaved){
                    activity.uploadHeadImage();
                }
            } else {
                String msg = obj.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
