/*
 * Turns one page of the my_order reply into GoodsDetail entries appended to the fragment's orders.
 * Each order's items become Products holding only their pictures, and their ids are joined for the
 * add-to-cart request. After the page, pageSize comes from filter.page_count, the adapter is
 * notified and pageNumber is incremented. Status 911 opens the login-expired dialog, and other
 * statuses toast msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.GoodsDetail;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class OrderListResponseListener implements Response.Listener<String> {

	final FinishedOrderFragment fragment;
	private final ProgressDialog dialog;

	OrderListResponseListener(FinishedOrderFragment finishedOrderFragment,
			ProgressDialog progressDialog) {
		this.fragment = finishedOrderFragment;
		this.dialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseOrders(response);
	}

	/**
	 * 解析订单列表JSON
	 */
	public void parseOrders(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");

			if (status == 1) {
				JSONArray array = jsonObject.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					GoodsDetail detail = new GoodsDetail();
					// GoodsDetail fields carry order data here: sold is the item count, title the
					// oid, imageUrl the order number, stock the order type and level the order
					// status. The adapter and requests read them back under those names.
					detail.setSold(object.getInt("goods_count")); // 商品数量
					detail.setTitle(object.getString("oid")); // 订单号
                    detail.setImageUrl(object.getString("order_no")); // 订单编号
					detail.setPrice(object.getDouble("total_price")); // 总金额
					detail.setStock(object.getInt("order_type")); // 订单类型
					detail.setLevel(object.getInt("order_status")); // 订单状态
					String ids = "";
					JSONArray itemArray = object.getJSONArray("item");
					for (int j = 0; j < itemArray.length(); j++) {
						JSONObject itemObject = itemArray.getJSONObject(j);
						Product product = new Product();
						product.setPic(itemObject.getString("pic"));
						detail.getOptions().add(product);
						// Item ids are joined with commas and no trailing separator, so ids 7 and
						// 9 give "7,9".
						if (j == 0) {
							ids = itemObject.getString("item_id");
						} else {
							ids = ids + "," + itemObject.getString("item_id");
						}
					}
					detail.setDescription(ids);
					fragment.orders.add(detail);
				}

				JSONObject filterObject = jsonObject.getJSONObject("filter");
				fragment.pageSize = filterObject.getInt("page_count"); // 总页数

				fragment.adapter.notifyDataSetChanged();

				fragment.pageNumber++; // 页数增加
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

		// Dismissed outside the try, so the dialog closes even when parsing fails partway. Orders
		// appended before the failure stay in the list, but pageNumber is not advanced.
		dialog.dismiss();
	}
}
