/*
 * Shows a pricing note on FirmOrderActivity from a recharge-info response. Status 1 makes noteText
 * visible. Type 1 then shows the as_price value, and other types show recharge_amount and
 * give_amount with the resulting as_price. Status 911 shows the dialog from
 * createLoginExpiredDialog, and other statuses leave the note as it was.
 */
package cn.valdetix.liaoning;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeInfoResponseListener implements Response.Listener<String> {
    RechargeInfoResponseListener(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleRechargeInfoResponse(response);
    }

    public void handleRechargeInfoResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                activity.noteText.setVisibility(View.VISIBLE);
                // Visibility is already set, so a missing type or amount leaves the note visible
                // with its previous text.
                int type = jsonObject.getInt("type");
                if (type == 1) {
                    activity.noteText.setText("现在结算相当于￥"+jsonObject.getString("as_price"));
                }
                else {
                    activity.noteText.setText("充" + jsonObject.getString("recharge_amount") +
                            "送" + jsonObject.getString("give_amount") + "!充值后相当于￥" +
                            jsonObject.getString("as_price"));
                }
            }
            else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final FirmOrderActivity activity;
}
