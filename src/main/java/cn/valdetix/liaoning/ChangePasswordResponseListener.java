/*
 * Handles the change-password reply. It parses the body as JSON, toasts the server's msg, and on
 * status 1 returns RESULT_OK and finishes SetNewPassWordActivity. The progress dialog is dismissed
 * afterwards whether or not parsing succeeded.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordResponseListener implements Response.Listener {
  final SetNewPassWordActivity activity;
  private final ProgressDialog dialog;

  ChangePasswordResponseListener(SetNewPassWordActivity setNewPassWordActivity, ProgressDialog progressDialog) {
    this.activity = setNewPassWordActivity;
    dialog = progressDialog;
  }

  @Override
  public void onResponse(Object response) {
    String result = (String) response;
    handleResponse(result);
  }

  /**
   * If status or msg is missing, or the body is not JSON, the JSONException is printed and no
   * toast appears. The dismiss below still runs because it sits outside the try.
   */
  public void handleResponse(String result) {
    JSONObject json;
    try {
      json = new JSONObject(result);
      int status = json.getInt("status");
      String msg = json.getString("msg");
      ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
      if (status == 1) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    dialog.dismiss();
  }
}
