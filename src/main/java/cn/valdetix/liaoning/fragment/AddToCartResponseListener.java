/*
 * Handles the server reply to the add-to-cart request. On status 1 it reloads the cart fragment,
 * refreshes its total, sets the main activity's cart count from cart_num and opens the pay-confirm
 * dialog. Status 911 opens the login-expired dialog, and any other status toasts the server's msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class AddToCartResponseListener implements Response.Listener<String> {

	final FinishedOrderFragment fragment;
	private final ProgressDialog dialog;

	AddToCartResponseListener(FinishedOrderFragment finishedOrderFragment,
			ProgressDialog progressDialog) {
		this.fragment = finishedOrderFragment;
		this.dialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseAddToCartResult(response);
	}

	/**
	 * 解析结果JSON
	 */
	public void parseAddToCartResult(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status == 1) {
				// 处理结果
				NWApplication.getInstance().getCartFragment()
						.clearAndReload();
				// The reload runs before the total refresh; keep this order when changing either
				// call.
				NWApplication.getInstance().getCartFragment().updateTotal();
				// cart_num must be present: if it is missing, getInt throws, the pay-confirm
				// dialog is not shown and only the stack trace is printed.
				NWApplication.getInstance().getMainActivity()
						.setCartCount(jsonObject.getInt("cart_num"));
				// 弹出对话框
				Dialog dialog = NWApplication.getInstance()
						.createPayConfirmDialog(fragment.getActivity());
				dialog.show();
			} else {
				if (status == 911) {
					Dialog loginExpiredDialog = NWApplication.getInstance()
							.createLoginExpiredDialog(fragment.getActivity());
					loginExpiredDialog.show();
				} else {
					String message = jsonObject.getString("msg");
					ToastUtil.makeToast(fragment.getActivity(), message,
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed after the try block so the progress dialog closes on success, on every error
		// status and when the JSON fails to parse.
		dialog.dismiss();
	}

}
