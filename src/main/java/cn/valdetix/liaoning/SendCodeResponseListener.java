/*
 * Handles the send-code reply. The progress dialog closes first. Status 1 stores the server's
 * userKEY in activity.phoneNumber, and any other status toasts msg. NextStepClickListener later
 * passes that stored value on as "userKEY", so a failed or unparsed reply leaves whatever value it
 * held before.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseListener implements Response.Listener<String> {
    SendCodeResponseListener(FindPassWordActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        handleSendCodeResponse(response);
    }

    public void handleSendCodeResponse(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                // Written only on success; this is the value forwarded to SetNewPassWordActivity.
                activity.phoneNumber = jsonObject.getString("userKEY");
            }
            else {
                String msg = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final FindPassWordActivity activity;
    private final ProgressDialog progressDialog;
}
