/*
 * Parses the add-to-cart reply for MyInterestActivity and branches on its status field. Status 1
 * refreshes the shared cart screen and the cart badge, 911 shows the login-expired dialog, and any
 * other value toasts the server's msg. The progress dialog is dismissed after every branch,
 * including a JSON parse failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class AddCartListener2 implements Response.Listener<String> {
    final MyInterestActivity activity;
    private final ProgressDialog dialog;

    AddCartListener2(MyInterestActivity myInterestActivity, ProgressDialog dialog) {
        this.activity = myInterestActivity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {

        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            if (status == 1) {

                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                // Runs after clearAndReload and updateTotal, so if cart_num is missing, the
                // exception comes only after the cart list has already been refreshed, and the
                // badge keeps its old count.
                NWApplication.getInstance().getMainActivity().setCartCount(jo.getInt("cart_num"));
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                String msg = jo.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
