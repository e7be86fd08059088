/*
 * Shows the reply to a message-info request in MessageActivity. It first closes the progress
 * dialog, then on status 1 reads the "data" object into the activity's views. On any other status
 * it toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class MessageInfoListener implements Response.Listener<String> {
    final MessageActivity activity;
    private final ProgressDialog progressDialog;

    MessageInfoListener(MessageActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onResponse(String s) {
        this.handleMessageInfoResponse(s);
    }

    public void handleMessageInfoResponse(String response) {
        // The dialog is dismissed before parsing, so it closes on malformed replies too.
        this.progressDialog.dismiss();

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            if (status == 1) {
                JSONObject jsonObject = json.getJSONObject("data");
                String title = jsonObject.getString("message_title");
                // An empty or missing-text title leaves whatever titleView already shows.
                if (!TextUtils.isEmpty(title)) {
                    this.activity.titleView.setText(title);
                }
                // The message body is written into dateView; a missing message_content key throws
                // and is only logged.
                this.activity.dateView.setText(jsonObject.getString("message_content"));
            } else {
                response = json.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
