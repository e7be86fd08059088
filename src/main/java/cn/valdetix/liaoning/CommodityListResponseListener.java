/*
 * Parses a goods_list_v2 response and writes the result straight into CommodityListActivity2's
 * fields and views. With status 1 it updates the cart badge, then, if showCategories is set, the
 * category header and filter list, then the product grid, then, again only with showCategories,
 * the banner strip, and finally the page state. appendMode decides whether products are added to
 * activity.items or replace it, and whether the paging flags are set at once or by a
 * ScrollToTopRunnable2 after scrolling to the top. Any other status shows the server's msg as a
 * toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.RoundAngleImageView;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.model.StatsItem;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommodityListResponseListener implements Response.Listener<String> {

	final CommodityListActivity2 activity;
	/**
	 * showCategories gates both category and banner parsing; appendMode selects appending versus
	 * replacing the products.
	 */
	private final boolean showCategories;
	private final boolean appendMode;
	private final ProgressDialog progressDialog;

	CommodityListResponseListener(CommodityListActivity2 activity,
			boolean showCategories, boolean appendMode, ProgressDialog progressDialog) {
		this.activity = activity;
		this.showCategories = showCategories;
		this.appendMode = appendMode;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		try {

			JSONObject result = new JSONObject(response);
			int status = result.getInt("status");
			if (status == 1) {

				int cart_goods_num = 0;
				// A missing cart_goods_num hides the badge just as 0 does; any positive count is
				// shown as text.
				try {
					cart_goods_num = result.getInt("cart_goods_num");
					if (cart_goods_num > 0) {
						activity.cartCountText
								.setText(cart_goods_num + "");
						activity.cartCountText.setVisibility(View.VISIBLE);
					} else {
						activity.cartCountText.setVisibility(View.INVISIBLE);
					}
				} catch (JSONException e) {
					activity.cartCountText.setVisibility(View.INVISIBLE);
				}

				// 在banner模式下第一页会有分类,所以要解析分类信息
				try {
					// The 全部 entry with level -1, the same value the request treats as no cat_id,
					// is added before the categories; each category follows with its cat_id as
					// level and cate_pic as label.
					if (showCategories) {
						JSONObject cate_info = result.getJSONObject("cate_info");
						ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(activity.bannerImage,
								R.drawable.default_banner, R.drawable.default_banner);
						NWApplication
								.getInstance()
								.getImageLoader()
								.get("http://data.m.shop.example"
										+ cate_info.getString("temp_type"),
										imageListener);
						activity.title = cate_info.getString("cat_name");

						JSONArray cate_list = result.getJSONArray("cate_list");
						{
							Property property = new Property();
							property.setLevel(-1);
							property.setLabel("");
							property.setName("全部");
							activity.filterItems.add(property);
						}
						for (int j = 0; j < cate_list.length(); j++) {
							JSONObject categoryItem = cate_list.getJSONObject(j);

							Property subcategory = new Property();
							subcategory.setLevel(categoryItem.getInt("cat_id"));
							subcategory.setLabel(categoryItem.getString("cate_pic"));
							subcategory.setName(categoryItem.getString("cat_name"));

							activity.filterItems.add(subcategory);

						}
						activity.filterSpinner.setItems("分类:",activity. filterItems);
					}
				} catch (JSONException e) {
					// If cate_info, cate_list or a category field is missing, a 全部 entry is still
					// added and both spinners are reset; categories parsed before the failure stay
					// in filterItems.
					Property property = new Property();
					property.setLevel(-1);
					property.setLabel("");
					property.setName("全部");
					activity.filterItems.add(property);
					activity.filterSpinner.setItems("分类:",activity. filterItems);
					activity.filterSpinner.reset();
					activity.sortSpinner.reset();
					e.printStackTrace();
				}
				// 在banner模式下第一页会有分类,所以要解析分类信息结束
				// 解析产品清单
				try {
					JSONArray data = result.getJSONArray("data");

					// In append mode a missing required field in any entry stops the loop: entries
					// already added stay in activity.items and notifyDataSetChanged is not
					// reached. Only g_cart_num is optional, defaulting to 0.
					if (appendMode) { // 分页
						for (int i = 0; i < data.length(); i++) {
							JSONObject goodsItem = data.getJSONObject(i);
							Product product = new Product();
							product.setName(goodsItem.getString("goods_name"));
							product.setImageUrl(goodsItem.getString("sell_point"));
							product.setUnit(goodsItem.getString("attr_name"));
							product.setPic(goodsItem.getString("pic"));
							product.setGoodsAttrId(goodsItem.getString("goods_attr_id"));
							product.setGoodsId(goodsItem.getInt("goods_id"));
							product.setPromotionsId(goodsItem.getString("act_id"));
							product.setPrice(goodsItem.getDouble("attr_price"));
							product.setGoodsWeight(goodsItem.getString("goods_weight"));
							product.setPromotionType(goodsItem.getInt("type"));
							try {
								product.setQuantity(goodsItem.getInt("g_cart_num"));
							} catch (JSONException e) {
								product.setQuantity(0);
							}
							activity.items.add(product);
						}
						activity.gridAdapter.notifyDataSetChanged();
					} else {
						// Replace mode builds a fresh list and assigns it only after every entry
						// has parsed, so a bad entry leaves the previous activity.items in place.
						ArrayList<Product> newItems = new ArrayList<Product>();
						for (int i = 0; i < data.length(); i++) {
							JSONObject goodsItem = data.getJSONObject(i);
							Product product = new Product();
							product.setName(goodsItem.getString("goods_name"));
							product.setImageUrl(goodsItem.getString("sell_point"));
							product.setUnit(goodsItem.getString("attr_name"));
							product.setPic(goodsItem.getString("pic"));
							product.setPromotionsId(goodsItem.getString("act_id"));
							product.setGoodsAttrId(goodsItem.getString("goods_attr_id"));
							product.setGoodsId(goodsItem.getInt("goods_id"));
							product.setPrice(goodsItem.getDouble("attr_price"));
							product.setGoodsWeight(goodsItem.getString("goods_weight"));
							product.setPromotionType(goodsItem.getInt("type"));
							try {
								product.setQuantity(goodsItem.getInt("g_cart_num"));
							} catch (JSONException e) {
								product.setQuantity(0);
							}
							newItems.add(product);
						}
						activity.items = newItems;
						activity.gridAdapter.notifyDataSetChanged();

					}

				} catch (JSONException e2) {
					e2.printStackTrace();
				}
				if (showCategories) {
					try {
						JSONArray stats = result.getJSONArray("pic_list");

						// Each pic_list entry becomes a RoundAngleImageView in filterBar, sized by
						// createLinearLayoutParams(245, 124) with a scaled right margin of 15, and
						// loaded from a fixed host prefix plus its pic path, with default_banner
						// as placeholder and error image.
						activity.filterBar.setPadding(NWApplication
								.getInstance().scaleWidth(10), 
								NWApplication
								.getInstance().scaleWidth(10), 
								NWApplication
								.getInstance().scaleWidth(10), 0);
						for (int j = 0; j < stats.length(); j++) {
							JSONObject sta = stats.getJSONObject(j);
							StatsItem statsItem = new StatsItem();
							statsItem.setPic(sta.getString("pic"));
							statsItem.setType(sta.getInt("type"));
							// Both link ids share one try, so if link_id_1 is present but
							// link_id_2 is missing, only linkId1 is set; the item is still added
							// and clickable.
							try{
								statsItem.setLinkId1(sta.getInt("link_id_1"));
								statsItem.setLinkId2(sta.getInt("link_id_2"));
							}catch(JSONException e){
								e.printStackTrace();
							}
							activity.sortItems.add(statsItem);
							RoundAngleImageView bannerItemImage = new RoundAngleImageView(
									activity);
							bannerItemImage
									.setScaleType(ImageView.ScaleType.FIT_XY);
							activity.filterBar.addView(bannerItemImage);
							LinearLayout.LayoutParams linearLayoutParams = NWApplication
									.getInstance()
									.createLinearLayoutParams(245, 124);
							linearLayoutParams.rightMargin = NWApplication
									.getInstance()
									.scaleWidth(15);
							bannerItemImage
									.setLayoutParams(linearLayoutParams);
							ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(bannerItemImage,
									R.drawable.default_banner, R.drawable.default_banner);
							NWApplication
									.getInstance()
									.getImageLoader()
									.get("http://data.m.shop.example"
											+ statsItem.getPic(),
											imageListener);
							bannerItemImage.setOnClickListener(new BannerClickListener(this,statsItem));
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}

				// page_count is stored in loadMode, and currentPage advances only after the whole
				// response was handled; a missing page_count throws to the outer catch and skips
				// the increment.
				activity.loadMode = result.getInt("page_count");
				activity.currentPage++;
				// Append mode re-enables loading at once; replace mode defers the same flags to
				// ScrollToTopRunnable2, posted 100 ms later so the scroll to top happens first.
				if (appendMode) {
					activity.loading = true;
					activity.initialLoad = false;
				} else {
					activity.scrollView.postDelayed(new ScrollToTopRunnable2(this), 100);
				}
			} else {
				String msg = result.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after success, after an error status and after JSON failures, so the dialog does
		// not stay up.
		progressDialog.dismiss();
	}
}
