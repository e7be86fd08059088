package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.OrderItem;
import android.widget.Toast;

/**
 * Handles one page of the pending-review order list. Status 1 appends each entry of data to
 * commentList as an OrderItem, takes page_count from filter as pageSize, shows record_count in the
 * title, refreshes the adapter and advances page by one. Status 911 shows the login-expired
 * dialog, and any other status shows the server's msg. The progress dialog is dismissed in every
 * case.
 */
class OrderListResponseListener implements Response.Listener<String> {
	private final ProgressDialog dialog;
	final CommentActivity activity;

	OrderListResponseListener(CommentActivity commentactivity,
			ProgressDialog progressdialog) {
		activity = commentactivity;
		dialog = progressdialog;
	}

	public void onResponse(String s) {
		parseOrders(s);
	}

	public void parseOrders(String s) {
		int j = 0;
		try {
			JSONObject jsonobject = new JSONObject(s);
			int i = jsonobject.getInt("status");
			if (i == 1) {
				JSONArray jsonarray = jsonobject.getJSONArray("data");
				do {
					if (j >= jsonarray.length())
						break;
					JSONObject jsonobject1 = jsonarray.getJSONObject(j);
					OrderItem orderitem = new OrderItem();
					orderitem.setName(jsonobject1.getString("goods_name"));
					orderitem.setGoodsAttrId(jsonobject1.getString("goods_attr_id"));
					orderitem.setPicUrl(jsonobject1.getString("pic"));
					orderitem.setItemId(jsonobject1.getString("item_id"));
					// Rows are appended, so pages accumulate. A key missing midway keeps the rows
					// already added but skips the page increment, so the next load fetches that
					// page again and adds those rows a second time.
					activity.commentList.add(orderitem);
					j++;
				} while (true);
				JSONObject jsonobject2 = jsonobject.getJSONObject("filter");
				// pageSize bounds CommentAdapter's paging check, page <= pageSize. Starting from
				// page 1 with page_count 2, the first reply sets page to 2, which still loads; the
				// second sets it to 3, which stops.
				activity.pageSize = jsonobject2.getInt("page_count");
				activity.titleView.setText((new StringBuilder("共有")).append(
						jsonobject2.getInt("record_count")).append("个商品等待评价")
						.toString());
				activity.adapter.notifyDataSetChanged();
				// Incremented last, so page advances only when the whole reply parsed, including
				// filter.
				activity.page = 1 + activity.page;
			} else if (i == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
			} else {
				String s1 = jsonobject.getString("msg");
				ToastHelper
						.makeToast(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		// Runs after success, a login expiry, a server message or a parse failure alike.
		dialog.dismiss();
	}
}
