/*
 * Parses the charge-history list reply, appends each record to the activity's historyItems as a
 * Payment, then refreshes the adapter. Status 911 opens the login-expired dialog, and any other
 * status besides 1 shows the empty view.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Payment;
import cn.valdetix.liaoning.util.NetworkUtil;

class ChargeListListener implements Listener<String> {
	final DepositHistoryActivity activity;
	private final ProgressDialog dialog;

	ChargeListListener(DepositHistoryActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}

	public void parseResponse(String response) {
		int sta;
		try {
			NetworkUtil.log(response);
			JSONObject jsonObject = new JSONObject(response);
			sta = jsonObject.getInt("status");
			// On success rows are appended without clearing earlier ones; an empty data array
			// still hides the empty view.
			if (sta == 1) {
				activity.emptyView.setVisibility(View.GONE);
				JSONArray data = jsonObject.getJSONArray("data");
				Payment item;
				JSONObject order;
				for (int i = 0; i < data.length(); i++) {
					order = (JSONObject) data.getJSONObject(i);
					item = new Payment();
					item.setPayTime(order.getString("pay_date"));
					item.setOrderNo(order.getString("id"));
					// getDouble throws for an amount that is not numeric; records parsed before
					// that stay in the list, but the adapter is not notified.
					item.setAmount(order.getDouble("amount"));
					item.setPayMethod(order.getString("mphone"));
					activity.historyItems.add(item);
				}
				activity.historyAdapter.notifyDataSetChanged();
			} else {
				if (sta == 911) {
					NWApplication.getInstance().createLoginExpiredDialog(activity)
							.show();
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
				}
			}
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		// This sits outside the try, so the progress dialog closes on every path, including a
		// JSONException.
		dialog.dismiss();
	}
}
