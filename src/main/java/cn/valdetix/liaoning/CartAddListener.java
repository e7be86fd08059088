/*
 * Handles the reply to the add-to-cart request sent from OrderDetailActivity. On status 1 it
 * reloads the app-wide cart fragment, sets the main screen's cart count from cart_num and opens
 * the pay-confirm dialog. Status 911 opens the login-expired dialog, and other statuses toast the
 * server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class CartAddListener implements Response.Listener {
  final OrderDetailActivity activity;
  private final ProgressDialog dialog;

  CartAddListener(OrderDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onResponse(Object response) {
    this.handleCartResponse((String)response);
  }

  public void handleCartResponse(String response) {
    JSONObject json;
    try {
      json = new JSONObject(response);
      int status = json.getInt("status");
      if(status == 1) {
        NWApplication.getInstance().getCartFragment().clearAndReload();
        NWApplication.getInstance().getCartFragment().updateTotal();
        // cart_num is read only on success. If it is absent, getInt throws and the pay-confirm
        // dialog is skipped, but the progress dialog below still closes.
        NWApplication.getInstance().getMainActivity().setCartCount(json.getInt("cart_num"));
        NWApplication.getInstance().createPayConfirmDialog(this.activity).show();
      } else {
        if(status == 911) {
          NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
        } else {
          String message = json.getString("msg");
          ToastHelper.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This line is reached after every handled status and after a caught JSONException.
    this.dialog.dismiss();
  }
}
