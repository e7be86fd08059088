/*
 * Handles the server reply to a cart quantity change made from the detail screen. On status 1 it
 * applies the same delta to the on-screen quantity, pushes the new count to the cart fragment and
 * returns the count as the activity result. Status 911 shows the login-expired dialog, and any
 * other status shows a failure toast. The progress dialog is dismissed on every path, including a
 * reply that fails to parse.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class CartNumResponseListener implements Response.Listener<String> {

    private final ProgressDialog dialog;
    /**
     * Delta added to the displayed quantity only once the server confirms, e.g. a shown 2 with
     * quantity -1 becomes 1.
     */
    private final int quantity;
    final LeadupContentActivity activity;

    CartNumResponseListener(LeadupContentActivity activity, int quantity, ProgressDialog dialog) {
        this.activity = activity;
        this.quantity = quantity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        parseResponse(response);
    }

    public void parseResponse(String responseString) {
        try {
            JSONObject jobject = new JSONObject(responseString);
            int status = jobject.getInt("status");
            if (status == 1) {
                activity.quantityView.setNumber(activity.quantityView.getNumber()
                        + quantity);
                NWApplication
                        .getInstance()
                        .getCartFragment()
                        .setItemQuantity(activity.goodsAttrId,
                                activity.quantityView.getNumber());
                // The new count travels as the intent's data URI, e.g. a count of 3 becomes the
                // URI "3", and whoever receives the result reads it from there.
                Uri data = Uri.parse(activity.quantityView.getNumber() + "");
                Intent intent = new Intent(null, data);
                activity.setResult(Activity.RESULT_OK, intent);
            } else if (status == 911) {
                NWApplication.getInstance()
                        .createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil
                        .makeToast(activity.getApplicationContext(), "修改失败",
                                Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits after the try/catch so that a JSON error still closes the dialog.
        dialog.dismiss();
    }
}
