/*
 * Handles the reply to adding a lead-up item to the cart. On status 1 it reloads the shared cart
 * fragment, recomputes its total and sets the main activity's cart count from cart_num; 911 opens
 * the login-expired dialog, and any other status toasts the server's msg. The progress dialog is
 * dismissed after each reply, even when parsing fails.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LeadUpCartResponseListener implements Response.Listener<String> {

    private final ProgressDialog dialog;

    final LeadUpActivity activity;

    LeadUpCartResponseListener(LeadUpActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        handleCartResponse(response);
    }

    public void handleCartResponse(String response) {

        try {
            JSONObject root = new JSONObject(response);
            int status = root.getInt("status");
            // 1 - success
            if (status == 1) {
                // The reload and total run before cart_num is read, so a reply lacking cart_num
                // still refreshes the cart but leaves the count unchanged.
                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                NWApplication.getInstance().getMainActivity()
                        .setCartCount(root.getInt("cart_num"));
            } else if (status == 911) {
                NWApplication.getInstance()
                        .createLoginExpiredDialog(activity)
                        .show();
            } else {
                // error
                String msg = root.getString("msg");
                Toast toast = ToastUtil.makeToast(
                        activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
