/*
 * Handles the add-to-cart reply, where the JSON status picks one of three outcomes: refresh the
 * cart screen and cart badge, show the login-expired dialog, or toast the server's msg. The
 * progress dialog passed in is dismissed after any of these and after a parse failure.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener implements Listener {
    final SearchResultActivity activity;
    private final android.app.ProgressDialog dialog;

    AddCartResponseListener(SearchResultActivity searchresultactivity,
                            ProgressDialog progressdialog) {
        activity = searchresultactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        parseResponse((String) obj);
    }

    public void parseResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            int statusCode = jsonObj.getInt("status");
            // Status 1 reloads the cart fragment, recomputes its total, then sets the badge from
            // cart_num; if cart_num is missing, the fragment is already refreshed when the
            // exception is thrown.
            if (statusCode == 1) {
                NWApplication.getInstance().getCartFragment()
                        .clearAndReload();
                NWApplication.getInstance().getCartFragment()
                        .updateTotal();
                int cartNum = jsonObj.getInt("cart_num");
                NWApplication.getInstance().getMainActivity()
                        .setCartCount(cartNum);
            } else if (statusCode == 911) {
                Dialog overlayDialog = NWApplication
                        .getInstance().createLoginExpiredDialog(
                                activity);
                overlayDialog.show();
            } else {
                String errorMsg = jsonObj.getString("msg");
                ToastHelper.makeToast(
                        activity.getApplicationContext(), errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try so the spinner closes whether or not parsing succeeded.
        dialog.dismiss();
    }
}
