/*
 * Handles a goods-list response in which the server supplies the category context for
 * CommodityListActivity2. After the cart badge it stores parent_cate_id and cat_id on the
 * activity, where later page requests read them, builds the category filter with the matching
 * entry preselected, replaces the product list and builds the banner strip with ItemClickListener
 * handlers. It then records page_count, advances currentPage and posts a ScrollTopRunnable 100 ms
 * later; a status other than 1 shows msg as a toast, and the progress dialog is dismissed
 * afterwards.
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

class CommodityListResponseListener2 implements Response.Listener<String> {

	final CommodityListActivity2 activity;
	private final ProgressDialog progressDialog;

	CommodityListResponseListener2(CommodityListActivity2 activity,
			ProgressDialog progressDialog) {
		this.activity = activity;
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

				// parent_cate_id is required: if it is absent, the JSONException skips everything
				// below to the outer catch, leaving the list and page untouched. A missing cat_id
				// only sets selectedIndex to -1, which makes CommodityListRequest omit cat_id.
				activity.parentCateId = result.getInt("parent_cate_id");
				try {
					activity.selectedIndex = result.getInt("cat_id");
				} catch (JSONException e) {
					activity.selectedIndex = -1;
					e.printStackTrace();
				}

				// 解析分类信息
				try {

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
					// nowPosition maps cat_id to a spinner position, offset by one for the 全部
					// entry added first. Example: selectedIndex 57 and cate_list cat_ids 12, 57
					// give nowPosition 2; no match leaves 0, the 全部 entry, and a repeated id keeps
					// the last match.
					int nowPosition = 0;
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
						if(activity.selectedIndex == subcategory.getLevel()){
							nowPosition = j + 1;
						}

					}
					activity.filterSpinner.setItems("分类:",activity. filterItems);
					activity.filterSpinner.setItemPosition(nowPosition);
				} catch (JSONException e) {
					// On any category parse failure a 全部 entry is added and both spinners are
					// reset; setItemPosition is skipped.
					Property property = new Property();
					property.setLevel(-1);
					property.setLabel("");
					property.setName("全部");
					activity.filterItems.add(property);
					activity.filterSpinner.setItems("分类:",activity. filterItems);
					activity.filterSpinner.reset();
					activity.sortSpinner.reset();
				}
				// 解析产品清单
				try {
					JSONArray data = result.getJSONArray("data");

					// The new list is assigned only when every entry parses; otherwise the empty
					// catch keeps the old activity.items and skips notifyDataSetChanged. Only
					// g_cart_num defaults to 0 when absent.
					ArrayList<Product> newItems = new ArrayList<Product>();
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
						product.setGoodsWeight(goodsItem
								.getString("goods_weight"));
						product.setPromotionType(goodsItem
								.getInt("type"));
						try {
							product.setQuantity(goodsItem
									.getInt("g_cart_num"));
						} catch (JSONException e) {
							product.setQuantity(0);
						}
						newItems.add(product);
					}
					activity.items = newItems;
					activity.gridAdapter.notifyDataSetChanged();

				} catch (JSONException e2) {
				}
				// 解析banner信息
				JSONArray stats;
				try {
					// Unlike CommodityListResponseListener, banners are parsed on every call; each
					// becomes a 245 by 124 scaled RoundAngleImageView in filterBar, loaded from a
					// fixed host prefix plus its pic path.
					stats = result.getJSONArray("pic_list");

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
						// If link_id_1 parses but link_id_2 does not, only linkId1 is set; the
						// banner is still added.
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
						bannerItemImage.setOnClickListener(new ItemClickListener(this,statsItem));
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// currentPage advances only after a full pass; a missing page_count throws to the
				// outer catch before the increment and before the scroll is posted.
				activity.loadMode = result.getInt("page_count");
				activity.currentPage++;
				activity.scrollView.postDelayed(new ScrollTopRunnable(this), 100);
			} else {
				String msg = result.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Dismissed after any status and after JSON failures, since it sits outside the try.
		progressDialog.dismiss();
	}
}
