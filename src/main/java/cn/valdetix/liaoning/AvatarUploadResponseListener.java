/*
 * Handles the server's reply to an upload. It parses the reply as JSON, toasts either a fixed
 * success text or the server's msg, and then dismisses the progress dialog that was shown for the
 * request.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class AvatarUploadResponseListener implements Response.Listener {
    final oauthSetPhoneActivity activity;
    private final ProgressDialog dialog;

    AvatarUploadResponseListener(oauthSetPhoneActivity oauthsetphoneactivity, ProgressDialog progressdialog) {
        activity = oauthsetphoneactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        handleUploadResponse((String) obj);
    }

    public void handleUploadResponse(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            int status = obj.getInt("status");
            // Status 1 means success; any other value shows the server's msg field, so status 0
            // with msg "x" toasts "x".
            if (status == 1) {
                ToastUtil.makeToast(activity.getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
            } else {
                String msg = obj.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A malformed body or a missing status or msg key ends up here with no toast, but the
            // dialog below is still dismissed.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
