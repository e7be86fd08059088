/*
 * Parses one page of the flash-sale product list into the fragment's items and advances its
 * paging. When refresh is set, the list is emptied first. Each entry becomes a Product carrying
 * its prices, the activity's start and end times and the server's current time. The banner fields
 * are then stored and the adapter notified. A first page also queues a delayed message 0 on the
 * fragment's handler. Non-1 statuses toast msg, and the pull-to-refresh list is told the refresh
 * finished even when parsing fails.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class BuyNowPrepareResponseListener implements Response.Listener<String> {

	final BuyNowPrepareFragment fragment;
	private final boolean refresh;

	BuyNowPrepareResponseListener(BuyNowPrepareFragment buyNowPrepareFragment, boolean refresh) {
		this.fragment = buyNowPrepareFragment;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(String response) {
		parseBuyNowList(response);
	}

	/**
	 * 解析商品列表JSON
	 */
	public void parseBuyNowList(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status == 1) {
				if (refresh) {
					// 如果是刷新，清空数据
					fragment.firstLoad = false;
					fragment.items.clear();
				}
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONArray array = dataObject.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Product product = new Product();
					product.setName(object.getString("goods_name")); // 商品名称
                    product.setUnit(object.getString("attr_name"));
                    product.setMarketPrice(object.getDouble("market_price"));
					product.setGoodsAttrId(object.getString("goods_attr_id")); // 保存商品ID
					product.setPic(object.getString("pic")); // 商品图片名称
					product.setPrice(object.getDouble("seckill_price")); // 价格
					product.setStartTime(object.getLong("start_time")); // 活动开始时间
					product.setEndTime(object.getLong("end_time")); // 活动结束时间
					// Every product copies the same current_time from the data object rather than
					// a value from its own entry.
					product.setServerTime(dataObject.getLong("current_time")); // 服务器现在时间
					product.setPromotionsId(object.getString("promotions_id")); // 保存优惠编号
					product.setPromotionType(object.getInt("type")); // 保存秒杀状态
					fragment.items.add(product);
				}
				// Banner picture and link.
				fragment.bannerPic = jsonObject.getString("pro_banner_pic");
				fragment.bannerLink = jsonObject.getString("pro_banner_link");

				fragment.adapter.notifyDataSetChanged();

				// pageNumber still holds the page just loaded here, because it is incremented only
				// at the end. Calling removeMessages(0) before queueing keeps repeated first-page
				// loads from stacking pending message 0s; the new one fires after 1000 ms.
				if (fragment.pageNumber == 1) {
					fragment.firstLoad = true;
					fragment.handler.removeMessages(0);
					fragment.handler.sendEmptyMessageDelayed(0, 1000);
				}

				fragment.pageSize = dataObject.getInt("page_count"); // 总页数

				fragment.pageNumber++; // 页数增加
			} else {
				String message = jsonObject.getString("msg");
				ToastUtil.makeToast(fragment.getActivity(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		fragment.listView.onRefreshComplete();
	}

}
