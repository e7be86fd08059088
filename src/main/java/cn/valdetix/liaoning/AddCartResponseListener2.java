/*
 * Handles the server's reply to an add-to-cart request from the commodity list by parsing its JSON
 * status. On success it reloads the cart screen and updates the cart count; on an expired session
 * it asks for a fresh login; otherwise it shows the server's message. The progress dialog passed
 * in is dismissed after any of these branches, and also after a JSON parse failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener2 implements Listener<String> {
    final CommodityListActivity activity;

    private final ProgressDialog progressDialog;

    AddCartResponseListener2(CommodityListActivity activity, ProgressDialog progress) {
        this.activity = activity;
        this.progressDialog = progress;
    }

    @Override
    public void onResponse(String response) {
        parseResponse(response);
    }

    public void parseResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");

            // Status 1 is success: the cart fragment reloads before its total is recomputed, and
            // the badge count comes from "cart_num".
            if (status == 1) {
                // update top cart count
                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                NWApplication
                        .getInstance()
                        .getMainActivity()
                        .setCartCount(object.getInt("cart_num"));
            } else if (status == 911) {
                // Status 911 marks an expired session, so a login dialog is shown instead of the
                // server message.
                NWApplication.getInstance()
                        .createLoginExpiredDialog(activity).show();
            } else {
                String msg = object.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after the catch, so a malformed reply still closes the dialog.
        progressDialog.dismiss();
    }
}
