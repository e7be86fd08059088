/*
 * Handles the server's reply to an add-to-cart request for LeadupContentActivity. On status 1 it
 * reloads the cart fragment and refreshes its total, then sets the main activity's cart count and
 * this activity's badge from cart_num. Status 911 opens the login-expired dialog, and any other
 * status toasts the server's msg. The loading dialog is dismissed after the reply is handled or
 * fails to parse.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;


class CartResponseListener2
		implements Listener<String> {
	final LeadupContentActivity activity;

	CartResponseListener2(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onResponse(String response) {
		handleCartResponse(response);
	}

	public void handleCartResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// getInt throws JSONException when status is missing; control then skips to dismissing
			// the loading dialog.
			int status = jsonObject.getInt("status");
			if (status == 1) {
				// Reloads the cart from the server and refreshes its total.
				NWApplication.getInstance().getCartFragment()
						.clearAndReload();
				NWApplication.getInstance().getCartFragment()
						.updateTotal();
				NWApplication.getInstance().getMainActivity()
						.setCartCount(jsonObject.getInt("cart_num"));
				// A count of 0 hides the badge rather than showing "0".
				if (jsonObject.getInt("cart_num") != 0) {
					activity.badgeText.setText(""
							+ jsonObject.getInt("cart_num"));
					activity.badgeText.setVisibility(View.VISIBLE);
				} else {
					activity.badgeText.setVisibility(View.GONE);
				}
			} else if (status == 911) {
				NWApplication
						.getInstance().createLoginExpiredDialog(activity)
						.show();
			} else {
				String msg = jsonObject.getString("msg");
				ToastUtil
						.makeToast(
								activity.getApplicationContext(),
								msg, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.loadingDialog.dismiss();
	}
}
