/*
 * Parses the server reply to an add-to-cart request and updates the UI to match. On status 1 it
 * reloads the cart fragment, recomputes its total and pushes cart_num to both the main activity
 * and the detail screen's badge. Status 911 opens the login-expired dialog, and any other status
 * toasts the server's msg. The progress dialog is dismissed after every reply, including one that
 * is not valid JSON.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;


import org.json.JSONException;
import org.json.JSONObject;

class CartResponseListener implements Response.Listener<String> {
	private final ProgressDialog dialog;

	CartResponseListener(CommodityDetailsActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleCartResponse(response);
	}

	public void handleCartResponse(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			int stauts = jObject.getInt("status");
			if (stauts==1){
			NWApplication.getInstance().getCartFragment().clearAndReload();
            NWApplication.getInstance().getCartFragment().updateTotal();
            NWApplication.getInstance().getMainActivity().setCartCount(jObject.getInt("cart_num"));
			// A cart_num of 3 shows "3" on the badge; 0 hides the badge instead of showing a zero.
			if (jObject.getInt("cart_num")!=0){
				activity.cartCountView.setText(""+jObject.getInt("cart_num"));
				activity.cartCountView.setVisibility(View.VISIBLE);
			}else{
				activity.cartCountView.setVisibility(View.GONE);
			} 
			}else if (stauts==911){
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
			}else{
				String show_msg = jObject.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(),
						show_msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	final CommodityDetailsActivity activity;
}
