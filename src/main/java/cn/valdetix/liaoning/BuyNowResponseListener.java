/*
 * Handles the server reply to a quantity change on BuyNowContentActivity. Status 1 adds position
 * to the quantity view, copies the new count to the cart fragment and sets it as the activity's OK
 * result. Status 911 opens the login-expired dialog, and any other status shows a fixed failure
 * toast. The progress dialog is dismissed after every reply, including one that fails to parse.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.widget.Toast;


class BuyNowResponseListener implements Response.Listener<String> {
    private final int position;
    private final ProgressDialog dialog;
    final BuyNowContentActivity activity;

    BuyNowResponseListener(BuyNowContentActivity buynowcontentactivity, int i, ProgressDialog progressdialog) {
        activity = buynowcontentactivity;
        position = i;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(String s) {
        parseResponse(s);
    }

    public void parseResponse(String s) {

        try {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.getInt("status");
            if (i != 1) {
                if (i == 911) {
                    NWApplication.getInstance().createLoginExpiredDialog(activity).show();
                } else {
                    ToastUtil.makeToast(activity.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Example: a shown number of 3 and a position of 1 give 4, and the next two lines
                // reuse that value.
                activity.quantityView.setNumber(position + activity.quantityView.getNumber());
                NWApplication.getInstance().getCartFragment().setItemQuantity(activity.goodsAttrId, activity.quantityView.getNumber());
                // The new count travels as the intent's data Uri, for example the text 4.
                Uri uri = Uri.parse((new StringBuilder(String.valueOf(activity.quantityView.getNumber()))).toString());
                Intent intent = new Intent(null, uri);
                activity.setResult(Activity.RESULT_OK, intent);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }

        dialog.dismiss();
    }
}
