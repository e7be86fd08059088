/*
 * Parses the bargain list reply from the server. Status 1 appends one Product per element of
 * "data" to the activity's items and refreshes the adapter. Status 911 shows the login-expired
 * dialog, and any other status shows the server's "msg" as a toast. The progress dialog is
 * dismissed at the end of every path, including after a JSON error, which is only logged.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;

class BargainListResponseListener implements Listener {
	final MyBargainActivity activity;

	private final ProgressDialog progressDialog;

	BargainListResponseListener(final MyBargainActivity activity,
			final ProgressDialog progressDialog) {
		super();
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(final Object response) {
		// The raw Listener delivers an Object; the cast relies on the request being a string
		// request.
		parseResponse((String) response);
	}

	public void parseResponse(final String response) {
		try {
			final JSONObject object = new JSONObject(response);
			final int status = object.getInt("status");

			if (status == 1) {
				final JSONArray array = object.getJSONArray("data");
				// Items are appended, not replaced, so parsing a second reply without clearing the
				// list first would show duplicate rows.
				for (int index = 0; index < array.length(); index++) {
					final JSONObject couponObject = array.getJSONObject(index);
					final Product item = new Product();
					// A missing key throws JSONException and ends the loop. Items added before the
					// failing element stay in the list, but notifyDataSetChanged is skipped.
					item.setName(couponObject.getString("goods_name"));
					item.setUnit(couponObject.getString("attr_name"));
					item.setMarketPrice(couponObject.getDouble("attr_price"));
					item.setPrice(couponObject.getDouble("current_price"));
					item.setPic(couponObject.getString("pic"));
					// Product fields are reused for response keys as they stand. The adapter reads
					// pic back through getPic and status through getPosition.
					item.setGoodsAttrId(couponObject.getString("goods_attr_id"));
					item.setRank(couponObject.getInt("rp_nums"));
					item.setLimit(couponObject.getInt("id"));
					item.setPosition(couponObject.getInt("status"));
					activity.items.add(item);
				}
				activity.adapter.notifyDataSetChanged();
			} else if (status == 911) {
				final Dialog dialog = NWApplication.getInstance()
						.createLoginExpiredDialog(activity);
				dialog.show();
			} else {
				final String message = object.getString("msg");
				ToastHelper.makeToast(activity.getApplicationContext(),
						message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This call sits after the try/catch, so the dialog also closes when the reply could not
		// be parsed.
		progressDialog.dismiss();
	}
}
