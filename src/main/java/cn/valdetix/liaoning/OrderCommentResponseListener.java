/*
 * Handles the server reply to a submitted review. Status 1 toasts the server message, returns
 * RESULT_OK to the caller and finishes the activity. Status 911 opens the application's
 * login-expired dialog, and any other status toasts msg. The progress dialog is dismissed after
 * every branch and after a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCommentResponseListener implements com.android.volley.Response.Listener {
    private final ProgressDialog progressDialog;
    final OrderCommondActivity activity;

    OrderCommentResponseListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog1) {
        activity = orderCommondActivity;
        progressDialog = progressDialog1;
    }

    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int i = jsonObject.getInt("status");
            if (i == 1) {
                String s = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                // setResult runs before finish so that the activity which started this screen
                // receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (i == 911) {
                // The activity itself, not the application context, is passed to build the dialog,
                // and no message is toasted in this case.
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                String s1 = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
    }

}
