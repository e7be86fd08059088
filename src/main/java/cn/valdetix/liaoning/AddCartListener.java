/*
 * Parses the add-to-cart reply, where the JSON "status" chooses the outcome. Status 1 reloads the
 * cart fragment, updates its total and sets the cart badge count. Status 911 shows the
 * login-expired dialog. Any other status toasts the server's "msg".
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class AddCartListener implements Listener<String> {
	final GroupBuyingActivity activity;
	private final ProgressDialog dialog;

	AddCartListener(GroupBuyingActivity act, ProgressDialog d) {
		activity = act;
		dialog = d;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			int action = obj.getInt("status");
			if (action == 1) {
				NWApplication.getInstance().getCartFragment().clearAndReload();
				NWApplication.getInstance().getCartFragment().updateTotal();
				// cart_num from the reply sets the main screen's cart count. If that key is
				// missing, a JSONException skips straight to the dismiss below.
				NWApplication.getInstance().getMainActivity()
						.setCartCount(obj.getInt("cart_num"));
			}else if(action == 911){
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			}else {
				String errorMessage = obj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(),
						errorMessage, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after every status branch and after a JSON parse failure, so the progress dialog
		// always closes once a reply arrives.
		dialog.dismiss();
	}
}
