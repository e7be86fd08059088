/*
 * Handles the reply to a delete-message request. It first closes the progress dialog. On status 1
 * it toasts success, sets RESULT_OK and finishes MessageActivity; on any other status it toasts
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;


class DeleteMessageListener implements Response.Listener<String> {
    final MessageActivity activity;
    private final ProgressDialog progressDialog;

    DeleteMessageListener(MessageActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onResponse(String s) {
        this.handleDeleteResponse(s);
    }

    public void handleDeleteResponse(String response) {
        // The dismiss comes before parsing, so the dialog closes even when the JSON is malformed.
        this.progressDialog.dismiss();

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            if (status == 1) {
                ToastUtil.makeToast(this.activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK is set before finish so the activity that started MessageActivity can
                // tell that the message was deleted.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            } else {
                response = json.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
