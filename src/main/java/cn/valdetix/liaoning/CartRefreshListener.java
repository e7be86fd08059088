/*
 * Handles the reply to a cart-adding call: status 1 reloads the cart fragment and its total, sets
 * the main activity's cart count and the badge on shareButton, and closes the spec popup; 911
 * shows the login-expired dialog; other statuses toast the server msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;


import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CartRefreshListener implements Response.Listener {
	   final BuyerActivity activity;
	private final ProgressDialog progressDialog;

	CartRefreshListener(BuyerActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Object response) {
		handleCartResponse((String) response);
		
	}

	public void handleCartResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status==1) {
				
				// The cart is reloaded from the server and its total refreshed.
				NWApplication.getInstance().getCartFragment().clearAndReload();
				NWApplication.getInstance().getCartFragment().updateTotal();
				NWApplication.getInstance().getMainActivity().setCartCount(jsonObject.getInt("cart_num"));
				// A cart_num of 0 hides the badge; e.g. 5 shows "5".
				if (jsonObject.getInt("cart_num")!=0) {
					activity.shareButton.setText(""+jsonObject.getInt("cart_num"));
					activity.shareButton.setVisibility(View.VISIBLE);
				} else {
					activity.shareButton.setVisibility(View.GONE);
				}
				// The popup may never have been created, hence the null check.
				if (activity.specPopup != null && activity.specPopup.isShowing()) {
					activity.specPopup.dismiss();
				}
				
			} else if (status==911){
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			}
			else {
				// A reply without msg throws here and ends in the catch, so no toast appears.
				String message = jsonObject.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs on every status and after a parse error.
		progressDialog.dismiss();
	}
}
