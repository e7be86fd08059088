/*
 * Handles the server reply to deleting an address in EditAdrActivity. Status 1 toasts success,
 * sets RESULT_OK and finishes. Status 911 shows the dialog from createLoginExpiredDialog, and any
 * other status toasts the server's msg. The progress dialog is dismissed after every branch.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAddressSuccessListener implements Response.Listener<String> {
    DeleteAddressSuccessListener(EditAdrActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                ToastHelper.makeToast(activity.getApplicationContext(), "删除地址成功",
                        Toast.LENGTH_SHORT).show();
                // The result is set before finish so that it reaches the starting activity's
                // onActivityResult.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            }
            else {
                String msg = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the dialog also closes when the response is not valid JSON.
        progressDialog.dismiss();
    }

    final EditAdrActivity activity;
    private final ProgressDialog progressDialog;
}
