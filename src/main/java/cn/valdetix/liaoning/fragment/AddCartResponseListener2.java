/*
 * Handles the add-to-cart reply for the history search fragment, with the JSON status choosing the
 * outcome. Status 1 reloads the cart, shows a confirmation toast, refreshes the cart total and
 * sets the main activity's cart badge from cart_num. Status 911 shows the login-expired dialog,
 * and any other status shows the server's msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener2 implements Listener<String> {
	private final ProgressDialog progressDialog;
	final HistorySearchFragment fragment;

	AddCartResponseListener2(HistorySearchFragment fragment,
			ProgressDialog progressDialog) {
		this.fragment = fragment;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}

	public void parseResponse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			int status = json.getInt("status");
			if (status == 1) {
				// The cart reloads and its total is refreshed around the toast.
				NWApplication.getInstance().getCartFragment().clearAndReload();
				ToastHelper.makeToast(fragment.getActivity(), "已加入购物车",
						Toast.LENGTH_SHORT).show();
				NWApplication.getInstance().getCartFragment().updateTotal();
				int cartNum = json.getInt("cart_num");
				NWApplication.getInstance().getMainActivity()
						.setCartCount(cartNum);
			} else if (status == 911) {
				NWApplication.getInstance()
						.createLoginExpiredDialog(fragment.getActivity()).show();
			} else {
				String message = json.getString("msg");
				ToastHelper.makeToast(fragment.getActivity(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after every branch and after a JSONException, such as a missing cart_num, so the
		// dialog closes once any reply arrives.
		progressDialog.dismiss();
	}
}
