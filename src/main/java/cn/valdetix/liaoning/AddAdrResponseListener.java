/*
 * Handles the server reply to saving an address by parsing the JSON status, then closes the
 * progress dialog. Status 1 toasts a fixed success message, returns RESULT_OK to the caller and
 * finishes the activity. Status 911 shows the app's login-expired dialog. Any other status toasts
 * the server's msg text.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;

class AddAdrResponseListener implements Response.Listener<String> {

    private final ProgressDialog dialog;
    final AddAdrActivity activity;

    AddAdrResponseListener(AddAdrActivity paramAddAdrActivity, ProgressDialog paramProgressDialog)
    {
        this.activity = paramAddAdrActivity;
        this.dialog = paramProgressDialog;
    }

    public void onResponse(String paramString)
    {
        handleAddAdrResponse(paramString);
    }

    public void handleAddAdrResponse(String paramString)
    {
        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);
            int i = localJSONObject.getInt("status");
            if (i == 1)
            {
                ToastUtil.makeToast(this.activity.getApplicationContext(), "地址保存成功", Toast.LENGTH_SHORT).show();
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
            else if (i == 911)
            {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            }
            else
            {
                String str = localJSONObject.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        // Reached after every status branch and after a JSON parse failure, so the dialog closes
        // even when the reply is malformed or the activity has just finished.
        this.dialog.dismiss();
    }
}
