/*
 * Handles the server's reply to a cancel-order request for OrderDetailActivity by parsing the JSON
 * string. On status 1 it marks the cancel button as cancelled, reports RESULT_OK to the caller and
 * closes the screen. Status 911 opens the app's login-expired dialog, and any other status shows
 * the server's msg as a toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.widget.Toast;

class CancelOrderListener implements Response.Listener {
  final OrderDetailActivity activity;
  private final ProgressDialog dialog;

  CancelOrderListener(OrderDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onResponse(Object response) {
    this.handleCancelResponse((String)response);
  }

  public void handleCancelResponse(String response) {
    JSONObject json;
    try {
      json = new JSONObject(response);
      int status = json.getInt("status");
      if(status == 1) {
        this.activity.cancelButton.setText("已取消");
        this.activity.cancelButton.setClickable(false);
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
      } else if(status == 911) {
        NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
      } else {
        String message = json.getString("msg");
        ToastHelper.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This line runs after a handled status and also after a caught JSONException, so the progress
    // dialog closes on either path.
    this.dialog.dismiss();
  }
}
