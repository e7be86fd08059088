/*
 * Handles the server reply to a cart quantity change. Status 1 adds delta to numView, pushes the
 * new count to the cart fragment and sets RESULT_OK with the count as the intent data. Status 911
 * shows the login-expired dialog, and any other status shows a failure toast. The progress dialog
 * is dismissed on every path, including unparseable JSON.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.widget.Toast;


class CartNumberResponseListener implements Response.Listener<String> {
	private final int delta;
	private final ProgressDialog dialog;
	final CommodityDetailsActivity activity;

	CartNumberResponseListener(
			CommodityDetailsActivity commoditydetailsactivity, int i,
			ProgressDialog progressdialog) {
		activity = commoditydetailsactivity;
		delta = i;
		dialog = progressdialog;
	}

	public void onResponse(String s) {
		handleCartResult(s);
	}

	public void handleCartResult(String s) {
		try {
			JSONObject jsonobject = new JSONObject(s);
			int i = jsonobject.getInt("status");
			// The count changes only after the server confirms. Since the request sent delta plus
			// the shown number, this listener must get the same delta for the view to match what
			// was sent.
			if (i == 1) {
				activity.numView.setNumber(delta
						+ activity.numView.getNumber());
				NWApplication
						.getInstance()
						.getCartFragment()
						.setItemQuantity(activity.goodsAttrId,
								activity.numView.getNumber());
				StringBuilder stringbuilder = new StringBuilder();
				int j = activity.numView.getNumber();
				// The new count is the whole data URI, e.g. a quantity of 2 gives the Uri "2".
				Uri uri = Uri.parse(stringbuilder.append(j).toString());
				Intent intent = new Intent(null, uri);
				activity.setResult(Activity.RESULT_OK, intent);
			} else if (i == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
			} else {
				ToastUtil.makeToast(activity.getApplicationContext(), "修改失败",
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException jsonexception) {
			// Malformed JSON is only logged, leaving the count unchanged; the dialog is still
			// dismissed below.
			jsonexception.printStackTrace();
		}
		dialog.dismiss();
	}
}
