/*
 * Handles the server's reply to a red-packet request from BuyerActivity. The JSON status picks the
 * outcome: the share dialog, the login-expired dialog, or a toast with the server's msg. The
 * progress dialog is closed at the end.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class RedPacketResponseListener implements Response.Listener {
    private final ProgressDialog progressDialog;
    final BuyerActivity activity;

    RedPacketResponseListener(BuyerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String; any other type throws ClassCastException here.
        parseResponse((String) response);
    }

    public void parseResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            int status = jobj.getInt("status");

            if (status == 1) {
                // Status 1 must also carry rp_num, rp_price and url; if any of them is missing, a
                // JSONException is thrown and no dialog appears.
                int rpNum = jobj.getInt("rp_num");
                double rpPrice = jobj.getDouble("rp_price");
                String url = jobj.getString("url");

                Dialog dialog = activity.showShareDialog(activity, rpNum, rpPrice,
                        url);
                dialog.show();
            } else if (status == 911) {
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(activity);
                dialog.show();
            } else {
                String msg = jobj.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the try block, so a reply that fails to parse still closes the progress
        // dialog.
        progressDialog.dismiss();
    }

}
