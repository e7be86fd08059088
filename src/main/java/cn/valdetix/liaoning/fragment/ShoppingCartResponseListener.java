/*
 * Parses the cart request's JSON reply into the fragment's state. Status 1 fills cartItems with
 * promotion groups from rg_pro_goods_list and plain goods from goods_list, then switches between
 * the content and empty views. Status 0 loads recommendations into the pager and shows the empty
 * view, and status 911 shows the login-expired dialog. New entries are appended to the existing
 * lists, since nothing here clears them.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.view.View;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Cart;
import cn.valdetix.liaoning.model.CommodityInfo;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.model.PromotionParam;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShoppingCartResponseListener implements Response.Listener<String> {
	final ShoppingCartFragment fragment;
	private final ProgressDialog progressDialog;

	ShoppingCartResponseListener(ShoppingCartFragment shoppingCartFragment, ProgressDialog progressDialog) {
		fragment = shoppingCartFragment;
		this.progressDialog = progressDialog;
	}

	/**
	 * onResponse hands every reply straight to this method.
	 */
	public void handleResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("status") == 1) {
						fragment.contentFrame.setVisibility(View.VISIBLE);
						fragment.reloadText.setVisibility(View.GONE);
						// Promotion groups; a failure here still lets the plain goods list load
						try {
							// A group is a CommodityInfo whose images list collects one Cart per
							// goods entry.
							JSONArray a = object.getJSONObject("data").getJSONArray("rg_pro_goods_list");
							for (int i = 0; i < a.length(); i++) {
								CommodityInfo ci = new CommodityInfo();
								// Each goods entry becomes a Cart whose promotion product holds
								// the row data; cart_id goes into the tag, which later travels as
								// the cart_id extra.
								for (int j = 0; j < a.getJSONObject(i).getJSONArray("goods_list").length(); j++) {
									JSONObject obj = a.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j);
									Cart cart = new Cart();
									cart.getPromotion().setName(obj.getString("goods_name"));
									cart.getPromotion().setUnit(obj.getString("attr_name"));
									cart.getPromotion().setPromotionType(obj.getInt("type"));
									cart.getPromotion().setQuantity(obj.getInt("num"));
									cart.getPromotion().setPic(obj.getString("pic"));
									cart.getPromotion().setPrice(obj.getDouble("pay_price"));
									cart.getPromotion().setTag(obj.getString("cart_id"));
									cart.getPromotion().setGoodsId(obj.getInt("goods_id"));
									cart.getPromotion().setGoodsAttrId(obj.getString("goods_attr_id"));
									cart.getPromotion().setPromotionsId(obj.getString("promotions_id"));
									cart.getPromotion().setPoints(obj.getInt("pay_point"));
									// pro_info is optional for each goods: a missing key only
									// stops the limit and parameter parsing for that goods, which
									// is still added.
									try {
										cart.setTotal(obj.getJSONObject("pro_info").getInt("rg_limit"));
										for (int k = 0; k < obj.getJSONObject("pro_info").getJSONArray("pro_param").length(); k++) {
											JSONObject object2 = obj.getJSONObject("pro_info").getJSONArray("pro_param").getJSONObject(k);
											PromotionParam promotionParam = new PromotionParam();
											promotionParam.setAttrName(object2.getDouble("attr_name"));
											promotionParam.setAttrPrice(object2.getDouble("attr_price"));
											cart.getItems().add(promotionParam);
										}
									} catch (JSONException e) {
									}
									ci.getImages().add(cart);
								}
								// Group fields are stored with CommodityInfo's own setters:
								// rg_type in pageNo and rg_limit in pageSize, and the fields read
								// next depend on rg_type.
								ci.setPageNo(a.getJSONObject(i).getJSONObject("pro").getInt("rg_type"));
								ci.setPageSize(a.getJSONObject(i).getJSONObject("pro").getInt("rg_limit"));
								ci.setName(a.getJSONObject(i).getJSONObject("pro").getString("name"));
								// rg_type 1 reads a pro_param list into comments; any other value
								// reads rg_limit_num, rg_limit_price and an optional gift_name,
								// whose absence is only logged.
								if (ci.getPageNo() == 1) {
									for (int k = 0; k < a.getJSONObject(i).getJSONObject("pro").getJSONArray("pro_param").length(); k++) {
										JSONObject object2 = a.getJSONObject(i).getJSONObject("pro").getJSONArray("pro_param").getJSONObject(k);
										PromotionParam promotionParam = new PromotionParam();
										promotionParam.setAttrName(object2.getDouble("attr_name"));
										promotionParam.setAttrPrice(object2.getDouble("attr_price"));
										ci.getComments().add(promotionParam);
									}
								} else {
									ci.setSortOrder(a.getJSONObject(i).getJSONObject("pro").getInt("rg_limit_num"));
									ci.setRating(a.getJSONObject(i).getJSONObject("pro").getDouble("rg_limit_price"));
									try {
										ci.setRemark(a.getJSONObject(i).getJSONObject("pro").getString("gift_name"));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								fragment.cartItems.getPromotions().add(ci);
							}
						} catch (JSONException e) {
							// A failure keeps the groups already added but drops the group being
							// parsed and all the groups after it.
							e.printStackTrace();
						}
						// Unlike the groups, a missing goods_list or a bad goods field jumps to
						// the outer catch, skipping the adapter refresh, the view toggling and the
						// badge update, while goods added before the error stay.
						JSONArray a = object.getJSONObject("data").getJSONArray("goods_list");
						for (int i = 0; i < a.length(); i++) {
							JSONObject obj = a.getJSONObject(i);
							Cart cart = new Cart();
							cart.getPromotion().setName(obj.getString("goods_name"));
							cart.getPromotion().setUnit(obj.getString("attr_name"));
							cart.getPromotion().setPromotionType(obj.getInt("type"));
							cart.getPromotion().setQuantity(obj.getInt("num"));
							cart.getPromotion().setPic(obj.getString("pic"));
							cart.getPromotion().setPrice(obj.getDouble("pay_price"));
							cart.getPromotion().setTag(obj.getString("cart_id"));
							cart.getPromotion().setGoodsId(obj.getInt("goods_id"));
							cart.getPromotion().setGoodsAttrId(obj.getString("goods_attr_id"));
							cart.getPromotion().setPromotionsId(obj.getString("promotions_id"));
							cart.getPromotion().setPoints(obj.getInt("pay_point"));
							try {
								cart.setTotal(obj.getJSONObject("pro_info").getInt("rg_limit"));
								for (int j = 0; j < obj.getJSONObject("pro_info").getJSONArray("pro_param").length(); j++) {
									JSONObject object2 = obj.getJSONObject("pro_info").getJSONArray("pro_param").getJSONObject(j);
									PromotionParam promotionParam = new PromotionParam();
									promotionParam.setAttrName(object2.getDouble("attr_name"));
									promotionParam.setAttrPrice(object2.getDouble("attr_price"));
									cart.getItems().add(promotionParam);
								}
							} catch (JSONException e) {
							}
							fragment.cartItems.getItems().add(cart);
						}
						fragment.cartAdapter.notifyDataSetChanged();
						// Only getItemCount decides visibility: zero shows the empty view,
						// anything else the content.
						if (fragment.cartItems.getItemCount() == 0) {
							fragment.emptyView.setVisibility(View.VISIBLE);
							fragment.contentView.setVisibility(View.GONE);
						} else {
							fragment.emptyView.setVisibility(View.GONE);
							fragment.contentView.setVisibility(View.VISIBLE);
						}
			} else if (object.getInt("status") == 0) {
				// Recommendations sit at the top level under recommend, not under data.
				JSONArray a = object.getJSONArray("recommend");
				for (int i = 0; i < a.length(); i++) {
					JSONObject obj = a.getJSONObject(i);
					Product product = new Product();
					product.setName(obj.getString("goods_name"));
					product.setPrice(obj.getDouble("attr_price"));
					product.setPic(obj.getString("pic"));
					product.setUnit(obj.getString("attr_name"));
					product.setGoodsAttrId(obj.getString("goods_attr_id"));
					fragment.pageItems.add(product);
				}
				fragment.pagerAdapter.notifyDataSetChanged();
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.contentView.setVisibility(View.GONE);
			} else if (object.getInt("status") == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity()).show();
			}
			// Also runs for statuses other than 0, 1 and 911, so the cart badge follows the
			// current goods count.
			NWApplication.getInstance().getMainActivity().setCartCount(fragment.cartItems.getItemCount());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed after the try so the dialog is also dismissed when a JSONException was caught.
		progressDialog.dismiss();
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
