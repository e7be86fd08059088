/*
 * Parses one page of the group-buying list reply and merges it into the activity. On status 1 it
 * builds Product objects from data.list, replacing the list on a refresh and appending otherwise.
 * It then stores the banner picture and link, restarts the countdown tick for page 1, notifies the
 * adapter and advances pageIndex. Any other status toasts the server's msg, and every path ends
 * the pull-to-refresh state.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.Listener;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class GroupBuyingListListener implements Listener<String> {
	final GroupBuyingActivity activity;
	private final boolean autoRefresh;

	GroupBuyingListListener(GroupBuyingActivity act, boolean refresh) {
		activity = act;
		autoRefresh = refresh;
	}

	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}

	public void parseResponse(String response) {
		int flag = 0;
		try {
			NetworkUtil.log(response);
			JSONObject obj = new JSONObject(response);
			flag = obj.getInt("status");
			if (flag == 1) {
				JSONObject data = obj.getJSONObject("data");
				// Clearing isAlive makes a pending tick stop rescheduling until it is set again
				// for page 1 below.
				if (autoRefresh) {
					activity.isAlive = false;
					activity.goodsList.clear();
				}
				try {
					JSONArray array = data.getJSONArray("list");
					// Products collect in a temporary list, so a parse error partway through the
					// array adds none of that page's products.
					ArrayList<Product> lstTemp = new ArrayList<Product>();
					for (int i = 0; i < array.length(); ++i) {
						JSONObject product = array.getJSONObject(i);
						Product p = new Product();
						p.setName(product.getString("goods_name"));
						p.setUnit(product.getString("attr_name"));
						p.setMarketPrice(product.getDouble("market_price"));
						p.setGoodsAttrId(product.getString("goods_attr_id"));
						p.setPic(product.getString("pic"));
						p.setPrice(product.getDouble("attr_price"));
						p.setStartTime(product.getLong("start_time"));
						p.setEndTime(product.getLong("end_time"));
						// Every product gets the same current_time from data, not a per-product
						// value.
						p.setServerTime(data.getLong("current_time"));
						p.setPromotionsId(product.getString("promotions_id"));
						p.setPromotionType(product.getInt("type"));
						// Rank is read as an int from attr_name of the first gb_param entry. A
						// missing group_buy or an empty array throws, which drops the whole page.
						p.setRank(product.getJSONObject("group_buy")
								.getJSONArray("gb_param").getJSONObject(0)
								.getInt("attr_name"));
						lstTemp.add(p);
					}
					// later pages are appended; a refresh has cleared the list above
					activity.goodsList.addAll(lstTemp);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.makeToast(activity.getApplicationContext(),
							"没有商品", Toast.LENGTH_SHORT).show();
				}
				activity.subtitle = obj.getString("pro_banner_pic");
				activity.title = obj.getString("pro_banner_link");
				// Only the first page restarts the tick. removeMessages drops any pending tick so
				// two chains never run at once, and the next tick then comes one second later.
				if (activity.pageIndex == 1) {
					activity.isAlive = true;
					activity.handler.removeMessages(0);
					activity.handler.sendEmptyMessageDelayed(0, 1000);
				}
				activity.adapter.notifyDataSetChanged();
				// page_count bounds later pull-ups, and pageIndex moves to the next page to
				// request. For example, after page 1 of 3, pageIndex becomes 2.
				activity.pageCount = data.getInt("page_count");
				++activity.pageIndex;
			} else {
				String message = obj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs after success, a server error and a JSON failure alike.
		activity.goodsListView.onRefreshComplete();
	}
}
