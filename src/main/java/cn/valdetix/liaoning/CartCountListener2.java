/*
 * Handles the server reply to a cart change made from the group-buying detail screen. On status 1
 * it reloads the shared cart fragment and its total, and pushes cart_num to the main activity and
 * to this screen's badge. Status 911 opens the login-expired dialog, and any other status toasts
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;


import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class CartCountListener2 implements Listener<String> {
    final GroupBuyingContentActivity activity;

    CartCountListener2(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onResponse(String response) {
        handleCartCount(response);
    }

    public void handleCartCount(String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            int status = jsonResp.getInt("status");
            if (status == 1) {
                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                NWApplication.getInstance().getMainActivity()
                        .setCartCount(jsonResp.getInt("cart_num"));

                // A count of zero hides the badge instead of showing 0, e.g. cart_num 3 shows "3"
                // while 0 removes the badge from the layout.
                if (jsonResp.getInt("cart_num") != 0) {
                    activity.cartCountView.setText("" + jsonResp.getInt("cart_num"));
                    activity.cartCountView.setVisibility(View.VISIBLE);
                } else {
                    activity.cartCountView.setVisibility(View.GONE);
                }
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity)
                        .show();
            } else {
                final String msg = jsonResp.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after each status branch and also after a JSON parse failure, so the progress
        // dialog opened for the request closes in all these cases.
        activity.progressDialog.dismiss();
    }
}
