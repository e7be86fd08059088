/*
 * Parses one page of the promotion goods list into Product objects appended to fragment.items. On
 * status 1, a refresh first turns off polling and clears the list, and each entry is mapped using
 * the shared current_time as server time. The adapter is then notified, polling restarts after
 * page 1, and pageIndex and page are updated. Any other status shows the server's msg as a toast.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastHelper;

class SearchResponseListener implements Listener<String> {
	private final boolean refresh;
	final HistorySearchFragment fragment;

	SearchResponseListener(HistorySearchFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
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
				if (refresh) {
					// Clearing active stops PollHandler from posting again; only the page-1 branch
					// below turns it back on.
					fragment.active = false;
					fragment.items.clear();
				}

				JSONObject data = json.getJSONObject("data");
				JSONArray arr = data.getJSONArray("list");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject obj = arr.getJSONObject(i);
					Product p = new Product();

					p.setName(obj.getString("goods_name"));
					p.setUnit(obj.getString("attr_name"));
					p.setMarketPrice(obj.getDouble("attr_price"));
					p.setGoodsAttrId(obj.getString("goods_attr_id"));
					p.setPic(obj.getString("pic"));
					p.setPrice(obj.getDouble("seckill_price"));

					p.setStartTime(obj.getLong("start_time"));
					p.setEndTime(obj.getLong("end_time"));

					p.setServerTime(data.getLong("current_time"));
					p.setPromotionsId(obj.getString("promotions_id"));
					p.setPromotionType(obj.getInt("type"));
					fragment.items.add(p);
				}
				fragment.adapter.notifyDataSetChanged();
				// Only the first page restarts the one-second poll. Any pending message 0 is
				// removed first, so just one poll message is queued.
				if (fragment.page == 1) {
					fragment.active = true;
					fragment.handler.removeMessages(0);
					fragment.handler.sendEmptyMessageDelayed(0, 1000);
				}
				fragment.pageIndex = data.getInt("page_count");
				// page advances only on success. A JSONException part-way through keeps the
				// products already added but leaves page and pageIndex unchanged.
				fragment.page++;
			} else {
				String message = json.getString("msg");
				ToastHelper.makeToast(fragment.getActivity(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fragment.listView.onRefreshComplete();
	}
}
